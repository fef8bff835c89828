/*
 * Runs the client side of a live recording session, showing its status and offering stop, delete,
 * upload or save. onCreate registers the activity with EvidenceClient and fetches the latest
 * recording into videoResp, which sets the upload button's label. On a first start it also
 * attaches a page fragment chosen by bizType under the "my_fragment" tag. Status pushes arrive in
 * update, which passes them to that fragment, swaps the recording and recorded panels, or
 * finishes. Delete, upload and save all read videoResp and quietly do nothing while it or its id
 * is null.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.db.model.durationInt
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.VideoActionResp
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoReq
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.ui.fragment.ClientRecordingFragment
import com.qualador.opt.opt_evidence.ui.fragment.IRecordPage
import com.qualador.opt.opt_evidence.ui.fragment.ProductRemarkRecordFragment
import com.qualador.opt.opt_evidence.ui.fragment.UnboxingRemarkRecordFragment
import com.qualador.opt.opt_evidence.util.AlertData
import com.qualador.opt.opt_evidence.util.showCenterAlert
import com.qualador.opt.optpublic.utils.TimeUtils
import kotlinx.android.synthetic.main.evidence_activity_client_recording.*

import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so that EvidenceClient can push HttpResult status updates into
 * update while the activity is registered.
 */
class ClientRecordingActivity : BaseEvidenceActivity(), Observer {
    /**
     * Latest recording from getLastedRecording, only ever replaced by a non-null response; its
     * duration string is later overwritten by the stop response and by RECORDING status pushes.
     */
    private var videoResp: RecordingResp? = null
    private var videoActionResp: VideoActionResp? = null
    /**
     * Set to true after a stop or a PREVIEWING status, and back to false when a RECORDING status
     * arrives.
     */
    private var recordingStopped = false

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_client_recording)
        // Paired with deleteObserver in onDestroy, so status pushes reach this activity only while
        // it is alive.
        EvidenceClient.get().addObserver(this)
        SharedPreUtils.saveBoolean("last_record_type_collaborate", true)
        getPjtToolbar()?.setNavigationOnClickListener {
            finish()
        }
        btn_end_record.setOnClickListener {
            showFinishDialog()
        }
        btn_delete_video.setOnClickListener {
            val alertData = AlertData(message = "是否删除本段视频?", positiveActionText = "确认")
            alertData.showCenterAlert(this) {
                deleteVideo()
            }
        }
        btn_upload_video.setOnClickListener {
            // Recordings where isOptImei is true are saved locally and others are uploaded; either
            // way the success page opens and the activity finishes only after the request's
            // observer fires.
            val optImei = isOptImei(videoResp)
            val promptTitle = if (optImei) "视频已保存在本地" else "视频正在上传中"
            val promptDesc =
                if (optImei) "请在客服指导后上传，您可同时录制其他视频" else "视频已在后台为您上传，您可以点击查看按钮了解上传进度，也可同时录制其他视频"
            if (optImei.not()) {
                uploadVideo {
                    openRecordSuccessPage(promptTitle, promptDesc)
                    finish()
                }
            } else {
                saveVideo {
                    openRecordSuccessPage(promptTitle, promptDesc)
                    finish()
                }
            }
        }

        // The tag looked up here is the same one bindFragment uses and getRecordPage relies on.
        val fragment = supportFragmentManager.findFragmentByTag("my_fragment")
        // After recreation the fragment already exists under the "my_fragment" tag, so it is
        // reused and only the recording data is fetched again. Adding a new one here would stack a
        // second fragment in fl_content.
        if (savedInstanceState != null && fragment != null) {
            // A restored fragment that is not attached is added back under the same tag, so later
            // lookups still find it.
            if (fragment.isAdded) {
                supportFragmentManager.beginTransaction().show(fragment).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, fragment, "my_fragment").commitAllowingStateLoss()
            }
            // bindFragment is not called in this branch, because the restored fragment already
            // fills fl_content.
            getEvidenceViewModel().getLastedRecording().observe(
                this,
                safeEvidenceObserver(needShowLoading = true) { resp ->
                    if (resp != null) {
                        videoResp = resp
                    }
                    // A null response makes isOptImei false, so the button falls back to the
                    // upload label.
                    btn_upload_video.text = if (isOptImei(resp)) {
                        "本地保存"
                    } else {
                        "上传视频"
                    }
                }
            )
        } else {
            //首次没有缓存的情况下，需要首先获取当前是否有正在进行的实况视频录制
            getEvidenceViewModel().getLastedRecording().observe(
                this,
                safeEvidenceObserver(needShowLoading = true) { resp ->
                    if (resp != null) {
                        videoResp = resp
                    }
                    btn_upload_video.text = if (isOptImei(resp)) {
                        "本地保存"
                    } else {
                        "上传视频"
                    }
                    // A null response or an unknown bizType falls through to
                    // ClientRecordingFragment.
                    bindFragment(resp?.videoInfo?.bizType)
                }
            )
        }
    }

    /**
     * The message and button text switch only for BUYER_PRODUCT recordings; onEndClick runs after
     * the stop succeeds, before recordingStopped is set.
     */
    private fun showFinishDialog(onEndClick: (() -> Unit)? = null) {
        val msg =
            if (videoResp?.videoInfo?.bizType != VideoBizType.BUYER_PRODUCT.code) "是否结束视频录制?" else "请确认您需要售后的机器均已扫码绑定并结束录制"
        val leftText =
            if (videoResp?.videoInfo?.bizType != VideoBizType.BUYER_PRODUCT.code) "结束录制" else "确认"
        val alertData = AlertData(message = msg, positiveActionText = leftText)
        alertData.showCenterAlert(this) {
            MTLogan.writeByType(
                EvidenceKit.get().getMTLoganType() + "结束视频录制，" + videoResp
            )
            // Sends the stop action; the observer then copies the returned videoLength into
            // videoResp's duration, so later displays use the final length.
            getEvidenceViewModel().postVideoAction(VideoReq(action = "stop"))
                .observe(this, safeEvidenceObserver(true) {
                    MTLogan.writeByType(
                        EvidenceKit.get().getMTLoganType() + "拍摄视频成功，视频信息：" + it
                    )
                    videoActionResp = it
                    videoResp?.videoInfo?.duration = it?.videoLength.toString()
                    // The duration is divided by 1000 before seconds2hour, so it is treated as
                    // milliseconds; 95000 becomes 95 seconds.
                    tv_recorded_time.text =
                        getString(
                            R.string.evidence_recording_status,
                            TimeUtils.seconds2hour((videoResp?.videoInfo?.durationInt() ?: 0) / 1000)
                                .toString()
                        )

                    // After a stop, the upload and delete controls replace the stop control.
                    ll_operate_upload.visibility = View.VISIBLE
                    ll_operate_stop_record.visibility = View.GONE
                    onEndClick?.invoke()
                    recordingStopped = true
                })
        }
    }

    private fun openRecordSuccessPage(promptTitle: String, promptDesc: String) {
        Intent(this@ClientRecordingActivity, UploadResultActivity::class.java).apply {
            putExtras(UploadResultActivity.setArguments(promptTitle, promptDesc))
            startActivity(this)
        }
    }

    /**
     * Only HttpResult arguments are handled. A DisconnectException shows the disconnect popup,
     * while any other error falls back to showing the recording panel.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is HttpResult<*>) {
            arg.error({
                if (it is DisconnectException) {
                    showDisconnectPop()
                } else {
                    ll_recorded_time.visibility = View.GONE
                    ll_recording_time.visibility = View.VISIBLE
                }
            }).success({
                val resp = (it as? StatusResp)
                // The fragment hears of the status before this activity changes its own layout;
                // with no IRecordPage fragment, this step is skipped.
                resp?.videoStatus?.let { status ->
                    getRecordPage()?.onVideoStatusChange(status)
                }
                val data = resp
                // A success payload that is not a StatusResp leaves data null, so the status is
                // null and the else branch toasts and finishes.
                when (data?.videoStatus) {
                    // PREVIEWING shows the recorded length from videoResp and the upload controls,
                    // just as a local stop does.
                    VideoStatus.PREVIEWING.status -> {
                        recordingStopped = true
                        ll_recorded_time.visibility = View.VISIBLE
                        tv_recorded_time.text = getString(
                            R.string.evidence_recording_status,
                            TimeUtils.seconds2hour((videoResp?.videoInfo?.durationInt() ?: 0) / 1000).toString()
                        )
                        ll_recording_time.visibility = View.GONE
                        ll_operate_upload.visibility = View.VISIBLE
                        ll_operate_stop_record.visibility = View.GONE
                    }
                    VideoStatus.RECORDING.status -> {
                        recordingStopped = false
                        ll_recorded_time.visibility = View.GONE
                        ll_recording_time.visibility = View.VISIBLE
                        // currentTime is divided by 1000 like the stored duration; 61000 shows as
                        // 61 seconds.
                        tv_recording_time.text = TimeUtils.seconds2hour((data?.currentTime ?: 0) / 1000).toString()
                        ll_operate_upload.visibility = View.GONE
                        ll_operate_stop_record.visibility = View.VISIBLE

                        // Saving currentTime as the duration lets a later PREVIEWING push show the
                        // length reached so far.
                        videoResp?.videoInfo?.duration = data?.currentTime.toString()
                    }
                    // A NORMAL status ends the screen without a message.
                    VideoStatus.NORMAL.status -> {
                        finish()
                    }
                    else -> {
                        showToast("拍摄端已退出拍摄，请重新扫码")
                        finish()
                    }
                }

            })
        }
    }

    /**
     * BUYER_EXPRESS gets the unboxing page, BUYER_PRODUCT the product page, and anything else,
     * including null, the plain recording page. commitAllowingStateLoss lets the add go through
     * even when the observer fires after the state is saved.
     */
    private fun bindFragment(bizType: Int?) {
        val fragment = when (bizType) {
            VideoBizType.BUYER_EXPRESS.code -> UnboxingRemarkRecordFragment()
            VideoBizType.BUYER_PRODUCT.code -> {
                ProductRemarkRecordFragment()
            }
            else -> ClientRecordingFragment()
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment, "my_fragment").commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy, so no push reaches views that are being
        // torn down.
        EvidenceClient.get().deleteObserver(this)
        super.onDestroy()
    }

    /**
     * Returns without a request when videoResp or its id is null. On success the activity
     * finishes.
     */
    private fun deleteVideo() {
        videoResp ?: return
        MTLogan.writeByType(
            EvidenceKit.get().getMTLoganType() + "，预览页面删除视频：" + videoResp
        )
        val id = videoResp?.videoInfo?.id ?: return
        // local is sent as true whenever EvidenceKit's isClient is false or null. uploadVideo
        // and saveVideo pass it the same way.
        getEvidenceViewModel().deleteVideo(local = EvidenceKit.get().isClient != true, id = id)
            .observe(
                this,
                safeEvidenceObserver(true) {
                    MTLogan.writeByType(
                        EvidenceKit.get().getMTLoganType() + "，预览页面删除视频成功：" + videoResp
                    )
                    finish()
                }
            )
    }

    /**
     * The callback runs only after the upload request's observer fires; with no videoResp or id,
     * nothing happens and the caller's callback never runs.
     */
    private fun uploadVideo(callback: () -> Unit) {
        videoResp ?: return
        MTLogan.writeByType(
            EvidenceKit.get().getMTLoganType() + "，预览页面上传视频：" + videoResp
        )
        val id = videoResp?.videoInfo?.id ?: return
        getEvidenceViewModel().uploadVideo(local = EvidenceKit.get().isClient != true, id = id)
            .observe(
                this,
                safeEvidenceObserver(true) {
                    callback.invoke()
                }
            )
    }

    /**
     * Same flow as uploadVideo, but it calls the view model's saveVideo; the upload button uses it
     * when isOptImei is true.
     */
    private fun saveVideo(callback: () -> Unit) {
        videoResp ?: return
        MTLogan.writeByType(
            EvidenceKit.get().getMTLoganType() + "，预览页面保存视频：" + videoResp
        )
        val id = videoResp?.videoInfo?.id ?: return
        getEvidenceViewModel().saveVideo(local = EvidenceKit.get().isClient != true, id = id)
            .observe(
                this,
                safeEvidenceObserver(true) {
                    callback.invoke()
                }
            )
    }


    /**
     * Returns null when no fragment holds the tag or the one found does not implement IRecordPage.
     */
    private fun getRecordPage(): IRecordPage? {
        val fragment = supportFragmentManager.findFragmentByTag("my_fragment")
        if (fragment is IRecordPage) {
            return fragment
        }
        return null
    }

    //当前是否是opt手机机型
    private fun isOptImei(resp: RecordingResp?): Boolean {
        // Both the OPT scene and the SELLER_IMEI bizType must match; a null response or videoInfo
        // gives false.
        return resp?.videoInfo?.sceneType == VideoBizScene.OPT.code && resp.videoInfo?.bizType == VideoBizType.SELLER_IMEI.code
    }

    /**
     * Nothing of this activity's own is added to the bundle, so videoResp is fetched again in
     * onCreate after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

}
