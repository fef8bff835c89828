/*
 * Uploads a batch of media files to Alibaba Cloud OSS and reports progress for each file and for
 * the whole batch to one listener. Callers set the files and the listener, then start one of the
 * two upload methods. A file whose filePath and fileCode are both set counts as already done.
 * Every other file is uploaded, and its serial number is written back into its model. A shared
 * counter, guarded by this object's monitor, decides when the batch is finished, and successful
 * uploads are collected in ossFilePathStrings.
 */
package com.qualador.opt.optpublic.tools.uploader

import android.app.Application
import android.text.TextUtils

import androidx.annotation.Keep

import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.oss.ALiYunOssUploader
import com.qualador.opt.net.oss.MyOssCompletedCallBack
import com.qualador.opt.net.oss.MyOssProgressCallBack
import com.qualador.opt.net.oss.NOssCallBackResp

import java.util.LinkedList

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest

class UploadUtils {
    /**
     * Batch to upload, replaced as a whole by setFiles.
     */
    val files = ArrayList<MediaFileModel>()
    private val queue = LinkedList<MediaFileModel>()
    private var listener: OnUploadListener? = null

    fun destroy() {
        files.clear()
        queue.clear()
        listener = null
    }

    fun setFiles(files: List<MediaFileModel>) {
        this.files.clear()
        this.files.addAll(files)
        index = 0
    }

    /**
     * Reset by setFiles, not by destroy.
     */
    @Volatile
    private var index = 0
    /**
     * Holds one entry per successful upload, appended under this object's lock because completions
     * arrive through separate callbacks.
     */
    val ossFilePathStrings = ArrayList<OssFilePath>()

    /**
     * Holds the OSS serial number, the local file name and the returned URL, in that order.
     */
    @Keep
    data class OssFilePath(val ossFilePathString: String = "",val ossFileKey: String = "" ,val url: String = "")

    /**
     * Counts one step and reports it. The first call happens before any file is handled, so
     * success fires only when index passes the file count. With two files, the start gives 1, the
     * files give 2 and 3, and 3 > 2 triggers onUploadSucceed.
     */
    @Synchronized
    fun updateProgress() {
        listener?.onUploadProgress(++index, files.size)
        if (index > files.size) listener?.onUploadSucceed()
    }

    /**
     * Reports the failure without moving index, so a batch with a failed file does not reach
     * onUploadSucceed.
     */
    @Synchronized
    fun uploadFailed(e: Throwable) {
        listener?.onUploadFailed(e)
    }

  fun   uploadFilesMultiThread(application: Application) {
        // An empty list still takes one step, moving index from 0 to 1, which already exceeds 0
        // and reports success.
        if (files.isEmpty()) return updateProgress()
        updateProgress()

        files.forEach { file ->
            if (!TextUtils.isEmpty(file.filePath) && !TextUtils.isEmpty(file.fileCode)) {
                updateProgress()
            } else {
                // The type name passed at the end depends on isVod, so videos and pictures are
                // sent under different names.
                ALiYunOssUploader(application).uploadFileToOss(file.sdPath, object : MyOssProgressCallBack<PutObjectRequest> {
                    override fun onProgress(o: Any?, request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                        // 上传进度返回
                    }

                }, object : MyOssCompletedCallBack<PutObjectRequest> {
                    override fun onFailed(o: Any?, request: PutObjectRequest?, exception: Exception) {
                        listener?.onItemFail(file.fileName, exception.message.toString())
                        uploadFailed(ApiException(500, exception.message))
                    }

                    override fun onSucceed(o: Any?, req: PutObjectRequest, respData: NOssCallBackResp.Data) {
                        (o as MediaFileModel).fileCode = respData.serialNo
                        synchronized(this@UploadUtils) {
                            ossFilePathStrings.add(OssFilePath(respData.serialNo,file.fileName,respData.url))
                        }
                        listener?.onItemSuccess(file.fileName, respData.serialNo)
                        updateProgress()
                    }

                }, file, if (file.isVod) "buyer_return_vedio" else "buyer_return_picture")

            }
        }
    }
    /**
     * Same flow as uploadFilesMultiThread, but it uploads through uploadFileToOssRecord with a
     * ResumableUploadRequest.
     */
    fun   uploadFilesMultiThreadRecord(application: Application) {
        if (files.isEmpty()) return updateProgress()
        updateProgress()
        files.forEach { file ->
            if (!TextUtils.isEmpty(file.filePath) && !TextUtils.isEmpty(file.fileCode)) {
                updateProgress()
            } else {
                ALiYunOssUploader(application).uploadFileToOssRecord(file.sdPath, object : MyOssProgressCallBack<ResumableUploadRequest> {
                    override fun onProgress(o: Any?, request: ResumableUploadRequest, currentSize: Long, totalSize: Long) {
                        // 上传进度返回
                    }

                }, object : MyOssCompletedCallBack<ResumableUploadRequest> {
                    override fun onFailed(o: Any?, request: ResumableUploadRequest?, exception: Exception) {
                        listener?.onItemFail(file.fileName, exception.message.toString())
                        uploadFailed(ApiException(500, exception.message))
                    }

                    override fun onSucceed(o: Any?, req: ResumableUploadRequest, respData: NOssCallBackResp.Data) {
                        (o as MediaFileModel).fileCode = respData.serialNo
                        synchronized(this@UploadUtils) {
                            ossFilePathStrings.add(OssFilePath(respData.serialNo,file.fileName,respData.url))
                        }
                        listener?.onItemSuccess(file.fileName, respData.serialNo)
                        updateProgress()
                    }

                }, file, if (file.isVod) "buyer_return_vedio" else "buyer_return_picture")

            }
        }
    }


    fun setListener(listener: OnUploadListener?) {
        this.listener = listener
    }

    interface OnUploadListener {
        fun onUploadProgress(index: Int, total: Int)
        fun onUploadFailed(e: Throwable)
        fun onUploadSucceed()
        fun onItemSuccess(path: String, serialNo: String)
        fun onItemFail(path: String, message: String,serialNo: String = "",url: String = "",extra: Any? = null,fileKey:String="",type:String="",remark:String="")
    }
}
