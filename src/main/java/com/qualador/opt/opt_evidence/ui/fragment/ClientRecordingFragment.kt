/*
 * Shows the latest recording on the client side and lets the user attach item numbers to it as
 * remarks. When the view is created, the fragment fetches the latest recording from the evidence
 * view model, keeps it in videoResp and passes it to setUI, which fills the labels and the remark
 * list. A scanned or typed number is posted as a remark carrying that recording's video id, and
 * each successful remark is added to the shared RemarkAdapter. The host calls onVideoStatusChange
 * to show the scan row only while a video is recording.
 */
package com.qualador.opt.opt_evidence.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.RemarkReq
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.ui.BaseEvidenceFragment
import com.qualador.opt.opt_evidence.ui.RemarkAdapter
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode

class ClientRecordingFragment : BaseEvidenceFragment(), IRecordPage {

    /**
     * Set only by the latest-recording observer; its video id is attached to every remark posted
     * from a scan.
     */
    private var videoResp: RecordingResp? = null

    /**
     * Starts empty; setUI replaces its whole list, and each successful remark is inserted at the
     * front, each change followed by a full refresh.
     */
    private val adapter: RemarkAdapter = RemarkAdapter(mutableListOf())

    override fun onVideoStatusChange(status: Int) {
        // Skips calls that arrive before the view exists or after it is destroyed, when
        // requireView would throw.
        if (isAdded && view != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_package_scan)
                .visibility = if (status == VideoStatus.RECORDING.status) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_products).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview_products).adapter = adapter
        requireView().findViewById<TextView>(R.id.btn_scan_product_number).setOnClickListener {
            // The result is sent as a remark whether it was scanned or typed in; this observer is
            // bound to the activity rather than the view lifecycle.
            requireActivity().scanQrCode(
                tips = "请扫描物品编号",
                editTips = "请输入物品编号",
                onResult = {
                    getEvidenceViewModel().remark(
                        RemarkReq(
                            videoId = videoResp?.videoInfo?.id ?: "",
                            remark = it,
                        )
                    )
                        .observe(
                            requireActivity(), safeEvidenceObserver(
                                errorBlock = {
                                    it?.let {
                                        MTLogan.writeByType(
                                            EvidenceKit.get().getMTLoganType() + "打点失败：${it.message}",
                                            MTLogan.LogRowType.EXCEPTION
                                        )
                                    }
                                },
                                successBlock = {
                                    it?.let {
                                        MTLogan.write(EvidenceKit.get().getMTLoganType() + "打点成功：$it")
                                        // Inserting at index 0 puts the newest remark at the top
                                        // of the list.
                                        adapter.data.add(0, it)
                                        adapter.notifyDataSetChanged()
                                    }
                                })
                        )
                }
            )
        }
        // Shows a loading indicator while fetching; the response is stored before setUI runs so
        // that later scans can read its video id.
        getEvidenceViewModel().getLastedRecording()
            .observe(viewLifecycleOwner, safeEvidenceObserver(needShowLoading = true, successBlock = {
                it?.let {
                    videoResp = it
                    setUI(it)
                }
            }))
    }

    private fun setUI(resp: RecordingResp) {
        val bizType = resp.videoInfo?.bizType
        val recordType: String
        val productNumberTitle: String
        // Each known biz code maps to its type's title for the record-type label and to its own
        // title for the number label; any other value, including a missing videoInfo, gets fixed
        // fallback text.
        when (bizType) {
            VideoBizType.SELLER_PRODUCT.code -> {
                recordType = VideoBizType.SELLER_PRODUCT.type.title
                productNumberTitle = VideoBizType.SELLER_PRODUCT.title
            }
            VideoBizType.SELLER_EXPRESS.code -> {
                recordType = VideoBizType.SELLER_EXPRESS.type.title
                productNumberTitle = VideoBizType.SELLER_EXPRESS.title
            }
            VideoBizType.SELLER_IMEI.code -> {
                recordType = VideoBizType.SELLER_IMEI.type.title
                productNumberTitle = VideoBizType.SELLER_IMEI.title
            }
            VideoBizType.BUYER_EXPRESS.code -> {
                recordType = VideoBizType.BUYER_EXPRESS.type.title
                productNumberTitle = VideoBizType.BUYER_EXPRESS.title
            }
            VideoBizType.BUYER_PRODUCT.code -> {
                recordType = VideoBizType.BUYER_PRODUCT.type.title
                productNumberTitle = VideoBizType.BUYER_PRODUCT.title
            }
            else -> {
                recordType = "未知"
                productNumberTitle = "物品编号"
            }
        }
        requireView().findViewById<TextView>(R.id.tv_product_number).text =
            productNumberTitle
        requireView().findViewById<TextView>(R.id.tv_record_type).text = recordType
        requireView().findViewById<TextView>(R.id.tv_product_type).text =
            resp.videoInfo?.bizInfo
        // The open-box row is visible only for BUYER_EXPRESS recordings.
        requireView().findViewById<LinearLayout>(R.id.ll_open_box).visibility =
            if (bizType == VideoBizType.BUYER_EXPRESS.code) View.VISIBLE else View.GONE
        // Replaces the adapter's list with the server's remarks, or an empty list when none come
        // back, dropping any remarks added earlier in this view.
        adapter.data = (resp.remarks ?: arrayListOf()) as MutableList<RemarkInfo>
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.evidence_fragment_client_record, group, false)
    }
}
