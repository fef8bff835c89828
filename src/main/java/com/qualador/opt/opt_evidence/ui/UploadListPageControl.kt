/*
 * Backs an upload-list page with default behaviour for deleting, uploading, playing and annotating
 * evidence videos. The implementer supplies the activity, error handling and list refresh hooks,
 * and these defaults call the activity's view model and observe the results with the activity as
 * lifecycle owner. Server responses are turned into FileModel rows by the trans* converters. A
 * once-per-second poll fetches upload progress and hands it to refreshProgressItems, and
 * mergeProgress can fold that progress into the rows. Row state (status, progress) is changed in
 * place, so the implementer must redraw the affected positions.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Context
import android.content.Intent
import android.widget.PopupWindow
import androidx.lifecycle.asLiveData
import app.dialog.PopupAlert
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.playerview.PlayerActivity
import com.qualador.opt.http_server.service.RemarkService
import com.qualador.opt.http_server.service.model.api.BindFileResp
import com.qualador.opt.http_server.service.model.api.FileListRsp
import com.qualador.opt.http_server.service.model.api.ProductRemarkListResp
import com.qualador.opt.http_server.service.model.api.ProgressResp
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.model.FileModel
import com.qualador.opt.opt_evidence.widget.BindingListDialog
import com.qualador.opt.opt_evidence.widget.ProductRemarkData
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

interface UploadListPageControl {

    /**
     * Supplies the lifecycle owner, the view model and the window that every default method here
     * relies on.
     */
    fun getEvidenceActivity(): BaseEvidenceActivity

    fun handleError(error: Result.Error)

    fun refreshProgressItems(progressList: List<ProgressResp>)

    //从列表里删除视频
    fun removeItemById(videoId: String)

    /**
     * Gates polling: while this returns false the poll loop still ticks every second but emits
     * nothing, so no progress request is made.
     */
    fun needReceiveProgress(): Boolean

    fun notifyItemChanged(position: Int)

    /**
     * A null isClient counts as local, because only an explicit true makes this false.
     */
    fun isLocal() = EvidenceKit.get().isClient != true

    fun deleteVideo(id: String) {
        val evidenceActivity = getEvidenceActivity()
        // The row is removed only after the delete call succeeds. On failure the list is left
        // unchanged and the error goes to handleError.
        evidenceActivity.getEvidenceViewModel().deleteVideo(isLocal(), id)
            .observe(evidenceActivity, evidenceActivity.safeEvidenceObserver(
                needShowLoading = true,
                errorBlock = { e -> handleError(Result.error(e)) },
                successBlock = {
                    removeItemById(id)
                }
            ))
    }

    //每秒定时轮询上传进度
    fun receiveProgress() {
        val evidenceActivity = getEvidenceActivity()
        // The flow never completes. asLiveData collects it on behalf of the activity-bound
        // observer, and each emitted 0 only serves as a tick that triggers one progress request.
        val rxJava = flow<Int> {
            while (true) {
                if (needReceiveProgress()) {
                    emit(0)
                }
                delay(1000)
            }
        }
        rxJava.asLiveData().observe(evidenceActivity) {
            // Each tick starts a separate progress request and observation. A failed request
            // (null) is ignored, so the rows keep their last progress.
            getProgress { progress ->
                if (progress != null) {
                    refreshProgressItems(progress)
                }
            }
        }
    }

    /**
     * 获取上传进度，接口失败时回调null
     */
    fun getProgress(callback: (List<ProgressResp>?) -> Unit) {
        val evidenceActivity = getEvidenceActivity()
        // The callback gets null on error. If the response or its fileList is null on success, the
        // callback is not called at all.
        evidenceActivity.getEvidenceViewModel().getUploadProgress(isLocal()).observe(
            evidenceActivity, evidenceActivity.safeEvidenceObserver(
                errorBlock = { callback(null) },
                successBlock = { video ->
                    video?.fileList?.apply { callback(this) }
                })
        )
    }

    fun transUnUpload(fileResp: FileListRsp?): List<FileModel> {
        // Files with status 1 are left out, and a null response or list gives an empty list. Rows
        // are built as not uploaded with zero progress and no remark.
        return fileResp?.fileList?.filter { it.status != 1 }
            ?.map {
                FileModel(
                    false,
                    it.id,
                    it.path,
                    it.status,
                    it.url,
                    null,
                    it.bizType,
                    it.bizInfo,
                    it.createStamp,
                    it.duration,
                    it.thumbnail,
                    0.0,
                    it.videoSize,
                    it.recordType
                )
            } ?: mutableListOf()
    }

    /**
     * Groups scan times by product number in first-seen order, because mutableMapOf keeps
     * insertion order. A null scan time becomes "00:00:00" and remarks with no product number are
     * dropped. For example, (A,10:00), (B,null), (A,11:00) becomes A→[10:00, 11:00] and
     * B→[00:00:00].
     */
    private fun transUnUploadRemarkData(rsp: ProductRemarkListResp): ArrayList<ProductRemarkData> {
        val remarks = rsp.remarks
        val map = mutableMapOf<String, ArrayList<String>>()
        remarks.forEach {
            val scanStamp = it.scanStamp ?: "00:00:00"
            it.productNo?.apply {
                if (map[this] != null) {
                    map[this]?.add(scanStamp)
                } else {
                    map[this] = arrayListOf(scanStamp)
                }
            }
        }
        return map.entries.mapTo(ArrayList()) { ProductRemarkData(it.key, it.value) }
    }


    fun transUploaded(fileResp: ArrayList<BindFileResp>?): List<FileModel> {
        // Every row is marked uploaded with status 4. Only the first resource supplies url, remark
        // and dot list. Duration is end minus begin, so begin 100 and end 160 give "60", and
        // createStamp is the begin value as text.
        return fileResp?.map {
            FileModel(
                true,
                it.businessNo,
                "",
                4,
                if (it.resources.isNotEmpty()) it.resources[0].resourceUrl else "",
                if (it.resources.isNotEmpty()) it.resources[0].remark else "",
                it.businessRegionId,
                it.businessNo,
                it.operateBeginDt.toString(),
                (it.operateEndDt - it.operateBeginDt).toString(),
                "",
                0.0,
                "",
                0,
                it.effective,
                if (it.resources.isNotEmpty()) it.resources[0].dotList
                else ArrayList()
            )
        } ?: mutableListOf()
    }

    private fun transUploadedRemarkData(fileModel: FileModel): ArrayList<ProductRemarkData> {
        val data: ArrayList<ProductRemarkData> = arrayListOf()
        //买家商品、卖家IMEI类型从打点列表取数据，其余类型解析备注
        val isImei =
            fileModel.biz_type == VideoBizType.BUYER_PRODUCT.code || fileModel.biz_type == VideoBizType.SELLER_IMEI.code
        // For these two types the entries are built from the dot list: dotKey becomes the name and
        // the converted begin seconds become the times. Dots with a null key or an unconvertible
        // time are skipped.
        if (isImei) {
            val map: MutableMap<String, ArrayList<String>> = mutableMapOf()
            fileModel.dotList?.apply {
                forEach {
                    val scanTime = RemarkService.seconds2hour(it.begin)
                    val imei = it.dotKey
                    if (imei != null && scanTime != null) {
                        if (map[imei] != null) {
                            map[imei]?.add(scanTime)
                        } else {
                            map[imei] = arrayListOf(scanTime)
                        }
                    }
                }
            }
            map.entries.forEach {
                data.add(ProductRemarkData(it.key, it.value))
            }
        } else {
            // Each ";"-separated entry has its full-width opening parenthesis turned into a space
            // and its closing one removed, and is then split on spaces. For example, "ProdA（x、y）"
            // becomes ["ProdA", "x、y"], giving name ProdA with values [x, y]. Entries without a
            // parenthesis give one token and are dropped, and tokens after the second are ignored.
            fileModel.remark?.split(";")?.forEach {
                val split =
                    it.replace("（", " ").replace("）", "")
                        .split(" ")
                if (split.size >= 2) {
                    val name = split[0]
                    val info = split[1]
                    val infoSplit = info.split("、")
                    if (infoSplit.isNotEmpty()) {
                        data.add(ProductRemarkData(name, infoSplit))
                    } else {
                        data.add(ProductRemarkData(name, arrayListOf(split[1])))
                    }
                }
            }

        }
        return data
    }


    //根据文件id匹配进度，返回列表位置到进度的映射
    fun mergeProgress(
        fileList: List<FileModel>,
        progressList: List<ProgressResp>
    ): HashMap<Int, ProgressResp> {
        val progressMap: HashMap<Int, ProgressResp> = HashMap<Int, ProgressResp>()
        // Every progress item is compared against every row by id. If two progress items match the
        // same row, the later one sets its status and map entry.
        progressList.forEach { progressItem ->
            fileList.forEachIndexed { index, file ->
                if (progressItem.id == file.id) {
                    // Status mapping: progress of 1 or more gives 4, 0 up to below 1 gives 3, and
                    // a negative value gives 0. For example, 0.4 gives 3 and -1 gives 0.
                    when {
                        //已上传
                        progressItem.progress >= 1.toDouble() -> file.status = 4
                        //上传中
                        progressItem.progress >= 0 -> file.status = 3
                        //上传失败
                        else -> {
                            file.status = 0
                        }
                    }
                    // Rows are changed in place, so the caller must redraw the positions that are
                    // keys in the returned map.
                    file.progress = progressItem.progress
                    //复用progressItem
                    progressMap[index] = progressItem
                }
            }
        }
        return progressMap;
    }

    /**
     * 播放视频，通过路径看是否存在
     */
    fun playVideo(context: Context, fileModel: FileModel) {
        val uploaded = fileModel.uploaded
        val videoUrl = fileModel.url
        val videoPath = fileModel.path
        var fileIsExist = false
        videoPath?.apply {
            // A null path leaves fileIsExist false, so only the url can make the video playable.
            fileIsExist = File(videoPath).exists()
        }
        // The video plays if it has a non-blank url or an existing local file. The url is
        // preferred over the path whenever it is not blank.
        if (videoUrl.isNullOrBlank() && !fileIsExist) {
            // Client mode shows its own message for any missing video. Otherwise the missing-file
            // message is shown.
            if (EvidenceKit.get().isClient == true) {
                ToastUtils.showToast("未上传视频请在拍摄端查看")
            } else if (!fileIsExist) {
                ToastUtils.showToast("文件不存在")
            } else {
                ToastUtils.showToast("视频无法查看")
            }
        } else {
            MTLogan.writeByType(
                "${EvidenceKit.get().getMTLoganType()}，${if (uploaded) "已上传列表" else "未上传列表"}播放视频：${fileModel}"
            )
            val intent = Intent(
                context,
                PlayerActivity::class.java
            ).putExtra(
                "VIDEO_URL",
                videoUrl?.takeIf { it.isNotBlank() } ?: videoPath
                ?: ""
            ).putExtra(
                "VIDEO_TITLE",
                ""
            ).putExtra("VIDEO_USE_FALLBACK", true)
            context.startActivity(intent)
        }
    }


    fun uploadVideo(file: FileModel, position: Int) {
        // The row is shown as uploading at 0 progress before the request starts, so the user sees
        // feedback at once.
        file.status = 3
        file.progress = 0.toDouble()
        notifyItemChanged(position)
        MTLogan.writeByType(
            EvidenceKit.get().getMTLoganType() + "，上传视频：" + file
        )
        val evidenceActivity = getEvidenceActivity()
        evidenceActivity.getEvidenceViewModel().uploadVideo(
            isLocal(),
            file.id
        ).observe(
            evidenceActivity,
            evidenceActivity.safeEvidenceObserver(
                errorBlock = { e ->
                    handleError(Result.error(e))
                    file.progress = -1.toDouble()
                    file.status = 0
                    notifyItemChanged(position)
                },
                successBlock = {
                }
            )
        )
    }

    /**
     * 删除确认弹框
     */
    fun showDeleteDialog(id: String, path: String?) {
        val evidenceActivity = getEvidenceActivity()
        PopupAlert(evidenceActivity)
            .setMessage("是否删除视频")
            .setConfirm(
                "删除",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        // The path is used only for this log line, and the delete itself uses only
                        // the id.
                        MTLogan.writeByType(
                            EvidenceKit.get().getMTLoganType()+"，删除视频：${id}" +" "+ "$path"
                        )
                        // The dialog is dismissed right away, while the delete result arrives
                        // later through deleteVideo's observer.
                        deleteVideo(id)
                        popupWindow?.dismiss()
                    }
                }
            )
            .setCancel(
                "取消",
                object : PopupAlert.PopupCancelListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        popupWindow?.dismiss()
                    }
                }
            )
            .apply {
                this.showAtCenter(evidenceActivity.window.decorView)
            }
    }

    fun showRemarkDialog(file: FileModel) {
        val evidenceActivity = getEvidenceActivity()
        // Uploaded rows already carry their remark and dot list, so their dialog is built locally
        // without a request. Rows that are not uploaded fetch their remark list first.
        if (file.uploaded) {
            val data = transUploadedRemarkData(file)
            val bindingListDialog = BindingListDialog(evidenceActivity)
            bindingListDialog.setData(data)
            bindingListDialog.show()
        } else {
            evidenceActivity.getEvidenceViewModel().getRemarkList(
                isLocal(),
                file.id
            )
                .observe(
                    evidenceActivity,
                    evidenceActivity.safeEvidenceObserver(
                        errorBlock = { e -> handleError(Result.error(e)) },
                        successBlock = {
                            it?.let { remarksResp ->
                                val data = transUnUploadRemarkData(remarksResp)
                                // A null remark response shows no dialog and raises no error.
                                val bindingListDialog = BindingListDialog(evidenceActivity)
                                bindingListDialog.setData(data)
                                bindingListDialog.show()
                            }
                        }
                    )
                )
        }
    }
}
