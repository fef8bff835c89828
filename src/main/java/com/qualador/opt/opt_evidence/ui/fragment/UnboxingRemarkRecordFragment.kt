/*
 * Shows the products linked to the latest unboxing recording and lets the user link more by
 * scanning or typing a product number. The latest recording from the evidence view model fills
 * videoResp and a list grouped by product number. Scanned codes are checked against the package
 * through apiViewModel, then passed to remark, which sends the link request and merges the
 * returned record into the adapter. Tapping an item loads product detail for a quality report.
 * Scanning and linking are refused once EvidenceKit reports isServerRecording.
 */
package com.qualador.opt.opt_evidence.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.ahs_kernel.tracking.trackByLogan
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.adapter.ProductRemarkAdapter
import com.qualador.opt.opt_evidence.adapter.ProductRemarkUIData
import com.qualador.opt.opt_evidence.model.buildProductRemarkInfo
import com.qualador.opt.opt_evidence.model.transRemarkReq
import com.qualador.opt.opt_evidence.ui.BaseEvidenceFragment
import com.qualador.opt.opt_evidence.ui.EvidenceApiViewModel
import com.qualador.opt.opt_evidence.vm.OptApiViewModel
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.optpublic.widget.showQualityReport

/**
 * 拆箱视频备注页
 */
class UnboxingRemarkRecordFragment : BaseEvidenceFragment(), IRecordPage {

    /**
     * The adapter starts empty and is filled by setUI and remark. The first callback sends the
     * clicked info back through remark. The second opens the report only when the item carries a
     * product number.
     */
    private val adapter: ProductRemarkAdapter by lazy {
        ProductRemarkAdapter(ArrayList(), VideoBizType.BUYER_EXPRESS, {
            remark(it)
        }, {
            it.productNo?.also { no ->
                showReportWindow(no)
            }
        })
    }
    private val apiViewModel: EvidenceApiViewModel by lazy {
        ViewModelProvider(this)[EvidenceApiViewModel::class.java]
    }
    private val optApiViewModel: OptApiViewModel by lazy {
        ViewModelProvider(this)[OptApiViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.evidence_fragment_unboxing_remark_record, container, false)
    }

    /**
     * Holds the latest recording and stays null until the first non-null emission. openScanQrCode
     * and remark do nothing while it is null.
     */
    private var videoResp: RecordingResp? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerview_products).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UnboxingRemarkRecordFragment.adapter
        }
        requireView().findViewById<LinearLayout>(R.id.btn_scan_problem_point).setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), clickName = "记录问题点")
            openScanQrCode()
        }
        // Null responses are skipped, so an earlier recording and its list stay on screen.
        getEvidenceViewModel().getLastedRecording().observe(
            viewLifecycleOwner,
            safeEvidenceObserver (true){ resp ->
                resp?.also {
                    videoResp = it
                    setUI(it)
                }
            })

        requireView().findViewById<TextView>(R.id.tv_tips).apply {
            val span = SpannableString(
                "当您发现机器有问题时，请务必扫码记录时间，避免售后环节出现异常"
            )
            // The end index is exclusive, so the colour covers the first 21 characters of the tip.
            // Editing the text means keeping this bound within its length.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff542a")),
                0,
                21,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = span
        }
        // Page tracking sends the publish-extension pairs built from the activity intent, plus one
        // name pair, spread into the vararg.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            screenName = UnboxingRemarkRecordFragment::class.java.simpleName,
            *(
                    SensorsPublishExt.createSensorPublishExt(true, requireActivity().intent) +
                            listOf("name" to "批量录制控制端页面")
                    ).toTypedArray()
        )
    }

    private fun openScanQrCode() {
        videoResp?.also {
            // The check runs before the scanner opens, so a finished recording never starts a
            // scan.
            if (EvidenceKit.get().isServerRecording) {
                showToast("录制已完成，无法继续扫描")
                return
            }
            requireActivity().scanQrCode(
                tips = "请扫描物品编号绑定物品", editTips = "请输入物品编号"
            ) { scanRes ->
                showProgressLoading()
                trackByLogan("买家质检扫码结果：$scanRes")
                // The scan is checked against the recording's bizInfo, or an empty string if there
                // is none. The result is observed with the activity as lifecycle owner.
                apiViewModel.productExistsInExpress(videoResp?.videoInfo?.bizInfo ?: "", scanRes)
                    .observe(requireActivity(), safeResultObserver {
                        it.data?.run {
                            // A scan counts as found only when productNo is non-empty. Null data
                            // or an empty number falls through to the not-found toast, and the
                            // labelled return skips that toast on success.
                            if (!productNo.isNullOrEmpty()) {
                                remark(
                                    buildProductRemarkInfo(
                                        qualityName,
                                        mainTitle,
                                        viceTitle,
                                        productName,
                                        skuName,
                                        levelName,
                                        productNo,
                                        videoResp?.videoInfo?.id ?: ""
                                    )
                                )
                                return@safeResultObserver
                            }
                        }
                        showToast("包裹中未找到物品 \"$scanRes\"")
                    })
            }
        }
    }

    /**
     * 物品关联视频请求
     */
    private fun remark(info: ProductRemarkInfo) {
        // The guards are repeated because remark is also reached from the adapter callback, not
        // only after a scan.
        videoResp ?: return
        if (EvidenceKit.get().isServerRecording) {
            showToast("录制已完成，无法继续扫描")
            return
        }

        showProgressLoading()
        getEvidenceViewModel().remarkProduct(info.transRemarkReq())
            .observe(requireActivity(), safeEvidenceObserver {
                it?.run {
                    val data = ProductRemarkUIData(productNo)
                    // contains compares a fresh ProductRemarkUIData holding only productNo, so the
                    // match depends on that class's equals. On a match, find locates the entry by
                    // productNo and appends the returned record to it.
                    if (adapter.datas.contains(data)) {
                        // 列表中已存在当前productNo的记录，关联之
                        adapter.datas.find { it.productNo == productNo }?.remarkInfo?.add(this)
                    } else {
                        // 列表不存在当前productNo的记录，新增之
                        data.remarkInfo.add(this)
                        adapter.appendData(data)
                    }

                    // The label counts adapter.itemCount, taken after the merge. Two remarks on
                    // the same product add one entry, not two.
                    requireView().findViewById<TextView>(R.id.tv_relate_products).text =
                        "视频已关联${adapter.itemCount}件物品"
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Remarks are grouped by productNo in first-seen order. Remarks for A, B, A give two entries,
     * with A holding two records. The title reads videoResp, which is assigned just before this
     * call, and setData replaces the whole list.
     */
    private fun setUI(resp: RecordingResp) {
        requireView().findViewById<TextView>(R.id.tv_top_title).text =
            "买家拆箱-${videoResp?.videoInfo?.bizInfo}"
        val dataList = ArrayList<ProductRemarkUIData>()
        resp.productRemarks?.forEach { info ->
            dataList.find { it.productNo == info.productNo }?.also {
                it.remarkInfo.add(info)
                // The labelled return acts as continue, so a matched remark never creates a second
                // entry.
                return@forEach
            }

            dataList.add(
                ProductRemarkUIData(
                    info.productNo,
                    mutableListOf(info)
                )
            )
        }
        adapter.setData(dataList)
        requireView().findViewById<TextView>(R.id.tv_relate_products).text =
            "视频已关联${dataList.size}件物品"
        adapter.notifyDataSetChanged()
    }

    /**
     * Product detail is observed with the fragment as owner, and whatever data comes back is
     * passed to the quality report.
     */
    private fun showReportWindow(productNo: String) {
        showProgressLoading()
        optApiViewModel.getProductDetail(OrderProductDetailReq(productNo))
            .observe(this, safeResultObserver {
                requireActivity().showQualityReport(it.data)
            })
    }

    /**
     * The status can arrive while the view is absent. The isAdded and view check keeps requireView
     * from throwing. The scan area is visible only for RECORDING and hidden for every other
     * status.
     */
    override fun onVideoStatusChange(status: Int) {
        if (isAdded && view != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_package_scan).visibility =
                if (status == VideoStatus.RECORDING.status) View.VISIBLE
                else View.GONE
        }
    }
}
