/*
 * Lets the user pick local or collaborative video recording on a two-page pager, where page 1
 * means collaborative. The start button scans a business code and then takes one of two paths. The
 * local path checks permissions and storage, inserts a VideoInfo row and hands off to
 * MediaRecorderManager, whose listener uploads, saves or deletes that row. The collaborative path
 * posts a "start" VideoReq, stores the returned video id in EvidenceClient and opens the client
 * recording page or the preview router. The chosen mode is kept in the preference
 * "last_record_type_collaborate", which restores the selected page on the next launch.
 */
package com.qualador.opt.opt_evidence.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.mediarecoder.MediaConfirmButton
import com.qualador.mediarecoder.MediaInfoModel
import com.qualador.mediarecoder.MediaRecorderButton
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.evidence.EvidenceRecorderListener
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.EvidenceViewModel
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.RecordType
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoReq
import com.qualador.opt.http_server.service.model.api.VideoReqRemark
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.BitmapUtil
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.MTLogan.LogRowType
import com.qualador.opt.http_server.util.SdCardUtil
import com.qualador.opt.opt_evidence.databinding.EvidenceActivityRecordMethodV2Binding
import com.qualador.opt.opt_evidence.model.buildProductRemarkInfo
import com.qualador.opt.opt_evidence.model.ScanCodeInfo
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.permissionCameraAudio
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.hasPermission
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.evidence.EvidenceApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMethodActivity : BaseEvidenceActivity(), IRecordPageParent {

    /**
     * The mode is read once, before scanning, so the callback uses the page that was selected when
     * the scan began even if the page changes later.
     */
    private fun mixScan() {
        val isCollaborate = currentIsCollaborate()
        MixScanActivity.scan(this, isCollaborate, "为了正常使用视频举证功能，示例助手需要以下权限") { scene, type, bizList ->
            if (isCollaborate) onRemoteScan(scene, type, bizList) else onLocalScan(scene, type, bizList)
            // Tracking runs after both branches, including when a branch returned early for an
            // empty scan. trackScanOver applies the same empty-list guard itself.
            trackScanOver(type.code, bizList)
        }
    }

    /**
     * 协同录制买家运单号场景
     */
    private fun onBuyerExpressRemoteScan(bizInfo: String) {
        // The products linked to the express number are fetched first, and the start request is
        // built only from their result. If data is null the product list in the remark is null
        // rather than empty.
        apiViewModel.getProductsFromExpressNo(bizInfo).observe(requireActivity(),
            safeResultObserver { productsByExpressProduct ->
                getEvidenceViewModel().postVideoAction(
                    VideoReq(
                        "start",
                        VideoReqRemark(
                            VideoBizScene.AUTO.code,
                            VideoBizType.BUYER_EXPRESS.code,
                            bizInfo,
                            productsByExpressProduct.data?.map {
                                buildProductRemarkInfo(
                                    it.qualityName,
                                    it.mainTitle,
                                    it.viceTitle,
                                    it.productName,
                                    it.skuName,
                                    it.levelName,
                                    it.productNo)
                            },
                            recordType = RecordType.COOPERATE.code
                        ),
                        userService.getMerchantId().toString(),
                        userService.getMerchantName()
                    )
                ).observe(requireActivity(), safeEvidenceObserver {
                    // If the response or its id is null, no id is stored but
                    // ClientRecordingActivity still opens.
                    it?.id?.let { videoId ->
                        EvidenceClient.get().setRecordingVideoId(videoId)
                    }
                    startActivity(Intent(requireActivity(), ClientRecordingActivity::class.java))
                })
            }
        )
    }

    /**
     * 协同录制买家拍货场景
     */
    private fun onBuyerProductRemoteScan(value: List<ScanCodeInfo>?) {
        // A null list returns before the loading indicator is shown.
        val bizList = value ?: return

        showProgressLoading()

        // The first scanned code is the business id. It is an empty string when the list is empty
        // or that code is null, while the product list below still covers every entry.
        val bizId = bizList.firstOrNull()?.scanCode ?: ""

        viewModel.postVideoAction(
            VideoReq(
                "start",
                VideoReqRemark(
                    VideoBizScene.AUTO.code,
                    VideoBizType.BUYER_PRODUCT.code,
                    bizId,
                    bizList.map {
                        // Each scanned entry adds one remark item. When productInfo is null, every
                        // field passed is null.
                        buildProductRemarkInfo(it.productInfo?.qualityName, it.productInfo?.mainTitle, it.productInfo?.viceTitle, it.productInfo?.productName, it.productInfo?.skuName, it.productInfo?.levelName, it.productInfo?.productNo)
                    },
                    recordType = RecordType.COOPERATE.code
                ),
                userService.getMerchantId().toString(),
                userService.getMerchantName()
            )
        ).observe(this,
            safeEvidenceObserver {
                it?.id?.let { videoId ->
                    EvidenceClient.get().setRecordingVideoId(videoId)
                }
                // The executor is set before generateApi, so the EvidenceApi generated here is
                // built after RouterExecutor is in place. The preview router call is then
                // launched.
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator
                    .generateApi(EvidenceApi::class.java)
                    .getClientRecordPreviewRouter().launch()
            }
        )
    }

    /**
     * 本机录制
     */
    internal fun onLocalScan(scene: VideoBizScene, type: VideoBizType, value: List<ScanCodeInfo>?) {
        // Only the first scan result is used. A null list, an empty list or a null code ends the
        // method silently.
        val id = value?.getOrNull(0)?.scanCode ?: return
        MTLogan.write("本机录制开始录制视频，业务类型：${type.title}，扫码业务单号结果：$id")
        // If camera and audio are both granted, recording starts at once. Otherwise
        // startRecorderPage runs only from the grant callback.
        if (hasAllPermission()) {
            startRecorderPage(scene, type, id)
        } else{
            getPermission(permissionCameraAudio, "为了正常使用视频举证功能，示例助手需要相机和录音权限") {
                startRecorderPage(scene, type, id)
            }
        }
    }

    /**
     * 协同录制
     */
    internal fun onRemoteScan(scene: VideoBizScene, type: VideoBizType, value: List<ScanCodeInfo>?) {
        // This uses the same first-code guard as the local path, so nothing is posted for an empty
        // scan.
        val id = value?.getOrNull(0)?.scanCode ?: return
        MTLogan.write("协同录制开始录制视频，业务类型：${type.title}，扫码业务单号结果：$id")
        showProgressLoading()
        // Buyer-product scans pass the whole list because each entry carries product info.
        // Buyer-express scans pass only the code, because their products are looked up from it.
        when (type) {
            VideoBizType.BUYER_PRODUCT -> onBuyerProductRemoteScan(value)
            VideoBizType.BUYER_EXPRESS -> onBuyerExpressRemoteScan(id)
            else -> onNormalRemoteScan(scene, type, id)
        }
    }

    /**
     * Used for every type other than the two buyer types. It sends scene, type and code with no
     * product list.
     */
    private fun onNormalRemoteScan(scene: VideoBizScene, type: VideoBizType, id: String) {
        getEvidenceViewModel().postVideoAction(
            VideoReq(
                "start",
                VideoReqRemark(scene.code, type.code, id, recordType = RecordType.COOPERATE.code),
                userService.getMerchantId().toString(),
                userService.getMerchantName()
            )
        ).observe(requireActivity(), safeEvidenceObserver(needShowLoading = true) {
            // As in the express branch, the recording page opens even when no id comes back.
            it?.id?.let { videoId ->
                EvidenceClient.get().setRecordingVideoId(videoId)
            }
            startActivity(Intent(requireActivity(), ClientRecordingActivity::class.java))
        })
    }

    /**
     * The title and description are packed with UploadResultActivity.setArguments, which lets that
     * page read them from its extras.
     */
    internal fun openRecordSuccessPage(title: String, description: String) {
        val intent = Intent(this, UploadResultActivity::class.java)
        intent.putExtras(UploadResultActivity.setArguments(title, description))
        startActivity(intent)
    }

    private fun showMaxTimeAlert() {
        val alertRecordMaxTimeKey = "alert_record_max_time"
        // The flag is written only in the confirm handler, so the notice keeps appearing on later
        // launches until it is confirmed.
        if (!SharedPreUtils.getPreference().getBoolean(alertRecordMaxTimeKey, false)) {
            showAskDialog(
                "温馨提示",
                "为了保障录制稳定，单个视频录制时长已调整为不超过1小时",
                null,
                clickConfirm = {
                    SharedPreUtils.saveBoolean(alertRecordMaxTimeKey, true)
                }
            )
        }
    }


    private fun startRecorderPage(scene: VideoBizScene, type: VideoBizType, bizInfo: String) {
        // Recording on this device records the mode as local, so the next launch opens page 0.
        SharedPreUtils.saveBoolean(lastRecordTypeKey, false)
        uiScope.launch {
            // A null value is treated as storage not mounted. A value below 5 * 1024 = 5120 stops
            // recording for lack of space; for example, a result of 4000 shows the low-space toast
            // and no row is inserted.
            val freeSpace = SdCardUtil.getVideoRemainingSpace()
            if (null == freeSpace) {
                showToast("无法启动视频录制服务，拍摄端SD卡未挂载")
                return@launch
            } else if (freeSpace < 5 * 1024) {
                showToast("拍摄端启动拍摄失败，存储空间不足")
                return@launch
            }

            val videoInfo = VideoInfo(
                status = VideoStatus.RECORDING.status,
                sceneType = scene.code,
                bizType = type.code,
                bizInfo = bizInfo,
                operatorId = userService.getMerchantId().toString(),
                operatorName = userService.getMerchantName(),
                recordType = RecordType.LOCAL.code
            )
            // The row is inserted off the main thread. A returned id above 0 counts as success,
            // and anything else skips the recorder and logs a database error.
            val innerId = withContext(Dispatchers.IO) {
                EvidenceDBManager.get().repo.insertVideoInfo(videoInfo)
            }
            if (innerId > 0) {
                MediaRecorderManager.run {
                    // The model's title is the type title plus the business code, and its subtitle
                    // comes from the type's category. It carries videoInfo.id, which the cancel
                    // and fail callbacks use to delete the row.
                    this.videoInfo = MediaInfoModel(type.title + " " + bizInfo, "视频类型 " + type.type.title, videoInfo.id)
                    mediaRecorderListener = object : EvidenceRecorderListener() {
                        override fun onRecorderButtonClick(button: MediaRecorderButton, id: String) {
                            super.onRecorderButtonClick(button, id)
                            // Only the confirm button triggers the upload or save and the result
                            // page; other buttons get just the base handling.
                            if (button is MediaConfirmButton) {
                                // Only the OPT scene with SELLER_IMEI keeps the video on the
                                // device, and every other combination uploads it. The work is
                                // launched in the database scope, so the result page opens without
                                // waiting for it.
                                val save = scene == VideoBizScene.OPT && type == VideoBizType.SELLER_IMEI
                                val description = if (save) "视频已保存在本地" else "视频正在上传中"
                                val desc = if (save) "请在客服指导后上传，您可同时录制其他视频" else "视频已在后台为您上传，您可以点击查看按钮了解上传进度，也可同时录制其他视频"
                                EvidenceDBManager.get().scope.launch {
                                    if (!save) {
                                        FileManager.uploadVideoById(id)
                                    } else {
                                        FileManager.saveVideoById(id)
                                    }
                                }
                                openRecordSuccessPage(
                                    description,
                                    desc
                                )
                            }
                        }

                        override fun onRecorderCancel(model: MediaInfoModel) {
                            super.onRecorderCancel(model)
                            // A cancelled recording removes its pending row, so no RECORDING entry
                            // is left behind.
                            EvidenceDBManager.get().repo.deleteVideoInfo(model.videoId)
                        }

                        override fun onRecorderFail(error: String, model: MediaInfoModel) {
                            super.onRecorderFail(error, model)
                            MTLogan.writeByType("录制视频失败，$error", LogRowType.EXCEPTION)
                            // On failure the row is deleted as well, after the error is logged.
                            EvidenceDBManager.get().repo.deleteVideoInfo(model.videoId)
                            showToast("录制视频失败")
                        }

                        override fun onRecorderSuccess(path: String, model: MediaInfoModel) {
                            super.onRecorderSuccess(path, model)
                            // This passes the VideoInfo captured for this recording, so the
                            // success update changes the same object that was inserted.
                            this@RecordMethodActivity.onRecorderSuccess(videoInfo, path, model)
                        }
                    }
                    // This uses the same condition as the confirm handler, so the button label
                    // matches what confirming will actually do.
                    previewConfirmText = if (scene == VideoBizScene.OPT && type == VideoBizType.SELLER_IMEI) "本地保存" else "上传视频"
                    autoStart = true
                    isClient = true
                    // Inside run, this one-argument call resolves to MediaRecorderManager's own
                    // startRecorderPage, not the three-argument method of this activity. The
                    // settings above must be assigned before it.
                    startRecorderPage(requireActivity())
                }
            } else {
                MTLogan.writeByType("无法保存录制数据，数据库发生问题", LogRowType.EXCEPTION)
                showToast("无法保存录制数据，数据库发生问题")
            }
        }
    }

    /**
     * Nothing is tracked when the list is null or empty or the first code is null. The status
     * parameter is always "1".
     */
    internal fun trackScanOver(businessType: Int, bizList: List<ScanCodeInfo>?) {
        val first = bizList?.getOrNull(0) ?: return
        val scanCode = first.scanCode ?: return
        TrackManager.track(
            TrackEvent("evidence_scan_over", RecordMethodActivity::class.java.simpleName)
                .pendingParam("result", scanCode)
                .pendingParam("status", "1")
                .pendingParam("type", businessType)
        )
    }

    private lateinit var viewBinding: EvidenceActivityRecordMethodV2Binding
    private lateinit var mPagerAdapter: MyPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = EvidenceActivityRecordMethodV2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The adapter is attached before the tab layout is bound to the pager. Page 0 is local
        // recording and page 1 is collaborative, as currentIsCollaborate reads it.
        mPagerAdapter = MyPagerAdapter(supportFragmentManager)
        viewBinding.viewPager.adapter = mPagerAdapter
        viewBinding.slidingTabLayout.setViewPager(viewBinding.viewPager)

        //进入页面埋点(扩展属性，当前页)
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            RecordMethodActivity::class.java.simpleName,
            *(SensorsPublishExt.createSensorPublishExt(true, intent) + listOf("name" to "视频录制选择页")).toTypedArray()
        )

        // The page is restored from the saved mode. It is false after a local recording and
        // otherwise whatever page was selected when start was last pressed.
        viewBinding.viewPager.currentItem = if (lastIsCollaborate()) 1 else 0

        showMaxTimeAlert()
    }

    /**
     * Obtained through the activity's ViewModelProvider, so it is scoped to this activity.
     */
    private val apiViewModel: EvidenceApiViewModel by lazy {
        ViewModelProvider(this).get(EvidenceApiViewModel::class.java)
    }

    private val viewModel: EvidenceViewModel by lazy {
        // The factory's create builds a new instance that is not kept in this activity's
        // ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory(application).create(EvidenceViewModel::class.java)
    }

    private fun hasAllPermission(): Boolean {
        // Both audio and camera must be granted; missing either one sends onLocalScan to the
        // permission request.
        return Manifest.permission.RECORD_AUDIO.hasPermission(this) && Manifest.permission.CAMERA.hasPermission(this)
    }

    private val userService: OptUserService = ServiceManager.getService(OptUserService::class.java)

    private val lastRecordTypeKey = "last_record_type_collaborate"

    /**
     * The page is saved before any check, so the mode is remembered even if scanning never
     * finishes.
     */
    override fun onStartButtonClicked() {
        SharedPreUtils.saveBoolean(lastRecordTypeKey, currentIsCollaborate())
        if (currentIsCollaborate()) {
            getEvidenceViewModel().getStatus().observe(this, safeEvidenceObserver(needShowLoading = true) {
                // If a collaborative video is already recording or previewing, its recording page
                // is reopened instead of starting a new scan. Any other status, or a null
                // response, goes on to scanning.
                if (it?.videoStatus == VideoStatus.RECORDING.status || it?.videoStatus == VideoStatus.PREVIEWING.status) {
                    startActivity(Intent(requireActivity(), ClientRecordingActivity::class.java))
                } else {
                    mixScan()
                }
            })
        } else {
            mixScan()
        }
    }

    private fun lastIsCollaborate(): Boolean {
        return SharedPreUtils.getPreference().getBoolean(lastRecordTypeKey, false)
    }

    private fun currentIsCollaborate(): Boolean {
        return viewBinding.viewPager.currentItem == 1
    }

    /**
     * Finishes the row inserted in startRecorderPage. It sets status to NORMAL and fills in path,
     * thumbnail, duration in milliseconds and file size in bytes, all as strings, then updates the
     * row.
     */
    internal fun onRecorderSuccess(info: VideoInfo, path: String, model: MediaInfoModel) {
        uiScope.launch {
            try {
                showProgressLoading()
                // The snapshot, file size and database update run on the IO dispatcher. An
                // exception thrown there reaches the catch below, which hides the loading
                // indicator.
                withContext(Dispatchers.IO){
                    val snapshotSync = BitmapUtil.getSnapshotSync(path, info.id)

                    info.run {
                        status = VideoStatus.NORMAL.status
                        this.path = path
                        thumbnail = snapshotSync
                        duration = model.durationMillis.toString()
                        videoSize = File(path).length().toString()
                    }
                    val result = EvidenceDBManager.get().repo.updateVideoReturnId(info)

                    // The switch back to Main is needed because the indicator and toast touch the
                    // UI. A result above 0 means the update returned a row id.
                    withContext(Dispatchers.Main){
                        hideProgressLoading()
                        if (result > 0) {
                            MTLogan.writeByType("本机拍摄视频成功，视频id：$result，视频信息：$info")
                        } else {
                            showToast("生成记录失败")
                            MTLogan.writeByType("本机拍摄视频失败，无法插入数据到数据库", LogRowType.EXCEPTION)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
                hideProgressLoading()
                showToast("生成记录失败")
                MTLogan.writeByType("本机拍摄视频失败：${e.message}", LogRowType.EXCEPTION)
            }
        }
    }

    /**
     * Returns this activity, for code that takes a host activity via requireActivity().
     */
    internal fun requireActivity(): AppCompatActivity {
        return this
    }

    companion object

}
