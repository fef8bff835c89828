/*
 * Shows the products bound to the latest collaborative recording and lets the user bind more by
 * scanning a code. When the view is created, it fetches the latest recording, keeps it in
 * videoResp, and groups that recording's product remarks by productNo into the adapter. A scan
 * needs that stored recording. It looks up the scanned product, posts a remark tied to the video
 * id, then merges the returned remark into the matching group or appends a new group. The
 * adapter's callback loads product detail for a productNo and opens a quality report, while
 * onVideoStatusChange toggles the scan area.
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
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.net.Result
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
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.widget.showQualityReport
import java.util.ArrayList
import java.util.Date

/**
 * As an IRecordPage, the host can push video status changes into this fragment, and the fragment
 * only uses them to show or hide the scan layout.
 */
class ProductRemarkRecordFragment : BaseEvidenceFragment(), IRecordPage {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is created on first access
     * and shared by every later use in the fragment.
     */
    private val apiViewModel: EvidenceApiViewModel by lazy {
        ViewModelProvider(this).get(EvidenceApiViewModel::class.java)
    }

    private val optApiViewModel: OptApiViewModel by lazy {
        ViewModelProvider(this).get(OptApiViewModel::class.java)
    }

    /**
     * Starts with an empty list. The item callback does nothing when productNo is null and
     * otherwise passes it to showReportWindow.
     */
    private val adapter by lazy {
        ProductRemarkAdapter(ArrayList(), VideoBizType.BUYER_PRODUCT, null,
            { info -> info.productNo?.let { showReportWindow(it) } })
    }
    /**
     * Assigned only by a successful getLastedRecording result and null until then, so
     * openScanQrCode returns silently if it is called before loading.
     */
    private var videoResp: RecordingResp? = null

    private fun openScanQrCode() {
        videoResp ?: return
        // While EvidenceKit reports isServerRecording, scanning is refused with a toast.
        if (EvidenceKit.get().isServerRecording) {
            showToast("录制已完成，无法继续扫描")
            return
        }
        requireActivity().scanQrCode(
            "请扫描物品编号或密封袋编号绑定物品",
            editTips = "请输入物品编号或密封袋编号"
        ) { rel ->
            showProgressLoading()
            trackByLogan("买家质检扫码结果：$rel")
            // Observed with the activity as lifecycle owner, not the view, so this observer lives
            // as long as the activity.
            apiViewModel.getProductDetail(rel).observe(requireActivity()) {
                if (it is Result.Success) {
                    val qualityName = it.data.data.qualityName
                    val mainTitle = it.data.data.mainTitle
                    val viceTitle = it.data.data.viceTitle
                    val productName = it.data.data.productName
                    val skuName = it.data.data.skuName
                    val levelName = it.data.data.levelName
                    val productNo = it.data.data.productNo
                    // The video id falls back to an empty string when the stored recording has no
                    // videoInfo.
                    getEvidenceViewModel().remarkProduct(
                        buildProductRemarkInfo(
                            qualityName,
                            mainTitle,
                            viceTitle,
                            productName,
                            skuName,
                            levelName,
                            productNo,
                            videoResp?.videoInfo?.id ?: ""
                        ).transRemarkReq()
                    ).observe(requireActivity(), safeEvidenceObserver(successBlock = { info ->
                        info ?: return@safeEvidenceObserver
                        // 将ProductRemarkInfo放入对应的UIData中
                        val uiData = ProductRemarkUIData(info.productNo)
                        val exitUIData = adapter.datas.contains(uiData)
                        if (exitUIData) {
                            // Example: groups A and B exist and A is scanned again, so the remark
                            // joins A's remarkInfo and the product count stays 2.
                            adapter.datas
                                .firstOrNull { it.productNo == info.productNo }
                                ?.remarkInfo?.add(info)
                        } else {
                            // A productNo not yet shown gets a new group holding this first
                            // remark.
                            uiData.remarkInfo.add(info)
                            adapter.appendData(uiData)
                        }
                        requireView().findViewById<TextView>(R.id.tv_relate_products).text =
                            "视频已关联${adapter.itemCount}件物品"
                        adapter.notifyDataSetChanged()
                    }))
                } else if (it is Result.Error) {
                    // Other Result kinds show nothing, but they still reach hideProgressLoading
                    // below.
                    showToast("未找到物品 \"$rel\"")
                }
                // Runs for every emission, whatever its type.
                hideProgressLoading()
            }
        }

    }

    private fun setUI(resp: RecordingResp) {
        // A missing or non-numeric createStamp becomes 0, so the title shows the formatted time of
        // Date(0).
        val createTime = (resp.videoInfo?.createStamp ?: "0").toLongOrNull() ?: 0L
        val createTimeStr = TimeUtils.getDateFormat(Date(createTime), "yyyy-MM-dd HH:mm")
        requireView().findViewById<TextView>(R.id.tv_top_title).text =
            "买家质检-协同录制-$createTimeStr"

        val remarkDataList = ArrayList<ProductRemarkUIData>()
        // Groups remarks by productNo in arrival order with a linear search per remark, for
        // example remarks [A1, B1, A2] give A:[A1, A2] and B:[B1].
        resp.productRemarks?.forEach {
            val uiData = remarkDataList.firstOrNull { info -> info.productNo == it.productNo }
            if (uiData == null) {
                remarkDataList.add(ProductRemarkUIData(it.productNo, arrayListOf(it)))
            } else uiData.remarkInfo.add(it)

        }
        // Replaces the adapter's data with the rebuilt groups.
        adapter.setData(remarkDataList)

        // The count shown is distinct products (groups), not individual remarks.
        requireView().findViewById<TextView>(R.id.tv_relate_products).text =
            "视频已关联${remarkDataList.size}件物品"

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.evidence_fragment_product_remark_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_products).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ProductRemarkRecordFragment.adapter
        }
        // This button and the next start the same scan flow and differ only in the tracked click
        // name.
        requireView().findViewById<LinearLayout>(R.id.btn_scan_product_number).apply {
            setOnClickListener {
                SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), clickName = "绑定更多物品")
                openScanQrCode()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.btn_scan_problem_point).apply {
            setOnClickListener {
                SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), clickName = "记录问题点")
                openScanQrCode()
            }
        }

        // Bound to viewLifecycleOwner so setUI only runs while the view exists, and a null success
        // value is ignored.
        getEvidenceViewModel().getLastedRecording().observe(viewLifecycleOwner,
            safeEvidenceObserver(true, successBlock = {
                it?.let { resp ->
                    videoResp = resp
                    setUI(resp)
                }
            })
        )
        requireView().findViewById<TextView>(R.id.tv_tips).apply {
            val text = SpannableString("当您发现机器有问题时，请务必扫码记录时间，避免售后环节出现异常")
            // The span covers the first 21 characters, up to and including the second comma, so
            // the end index must change whenever the text does.
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff542a")),
                0,
                21,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            this.text = text
        }

        // Page tracking sends the publish extras built from the activity intent plus a name entry,
        // spread as varargs.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            ProductRemarkRecordFragment::class.java.simpleName,
            *SensorsPublishExt.createSensorPublishExt(true, requireActivity().intent)
                .plus(listOf("name" to "批量录制控制端页面")).toTypedArray()
        )

    }

    override fun onVideoStatusChange(status: Int) {
        // Can be called while detached or after the view is destroyed, and requireView would throw
        // then.
        if (!isAdded || view == null) return
        // Only the RECORDING status shows the scan area, and any other status hides it.
        val vis = if (status == VideoStatus.RECORDING.status) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_package_scan).visibility = vis
    }

    /**
     * Loads product detail for the given productNo, observed with the fragment as owner, and
     * passes the response data to the activity's quality report.
     */
    internal fun showReportWindow(productNo: String) {
        showProgressLoading()
        optApiViewModel.getProductDetail(OrderProductDetailReq(productNo))
            .observe(this, safeResultObserver {
                requireActivity().showQualityReport(it.data)
            })
    }


}
