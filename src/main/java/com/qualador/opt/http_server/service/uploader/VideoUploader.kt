/*
 * Uploads log files, thumbnails and videos to Alibaba OSS with its resumable multipart upload,
 * using short-lived STS credentials fetched from a backend API for each upload. Each public upload
 * method launches a GlobalScope coroutine that calls getToken, which builds an OSS client and then
 * runs resumableUpload; that method starts an async task and blocks until it ends. Running tasks
 * are kept in taskList by caller tag, and failed requests move to failList so cancel can abort
 * their uploaded parts. Progress and results go to progressCallBack and completedCallBack, and the
 * last prefix from the token API is saved in SharedPreferences.
 */
package com.qualador.opt.http_server.service.uploader

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever

import com.qualador.opt.ahs_kernel.tracking.EvidenceUploadEvent
import com.qualador.opt.ahs_kernel.tracking.EvidenceUploadFailEvent
import com.qualador.opt.ahs_kernel.tracking.EvidenceUploadSuccessEvent
import com.qualador.opt.ahs_kernel.tracking.TrackData
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.ahs_kernel.util.AppInfoUtil
import com.qualador.opt.ahs_kernel.util.FileUtil
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.model.OSSRequest

import timber.log.Timber

import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale

class VideoUploader(val context: Context) {

    /**
     * Most recently built client, replaced on every token fetch; deleteParts also uses it to abort
     * multipart uploads.
     */
    private var oss: OSS?=null
    /**
     * Per-thread client set by initOss and cleared when getToken's success callback returns, so
     * resumableUpload on that thread uses the client built from the credentials it just fetched
     * rather than one another coroutine assigned to oss.
     */
    private val tokenOss = ThreadLocal<OSS?>()
    /**
     * Used only to construct the OSS client; uploadSuccessEvent also reads this field, while
     * onSucceed reports the host that came from the token.
     */
    private val endpoint = "oss-cn-hangzhou.aliyuncs.com"

    /**
     * Tag to running task. Only non-null tags are inserted. It is synchronized because SDK
     * callback threads remove entries while callers may run cancel or containsVideo.
     */
    private val taskList=Collections.synchronizedMap(HashMap<Any?,OSSAsyncTask<ResumableUploadResult>>())
    /**
     * Tag to request whose upload failed, kept so cancel can abort the parts already on the
     * server.
     */
    private val failList=Collections.synchronizedMap(HashMap<Any?,ResumableUploadRequest>())

    var progressCallBack: ProgressCallBack?=null
    var completedCallBack:CompletedCallBack?=null

    private val sp by lazy {
        context.getSharedPreferences("video-uploader",Context.MODE_PRIVATE)
    }

    private val api by lazy {
        MyRetrofit.getClient().create(VideoUploadApi::class.java)
    }

    /**
     * Read once at construction and updated by each log upload's token; uploadMTLog uses it to
     * predict the object path before its own token arrives.
     */
    private var previousUploadPrefix:String?=sp.getString("previousUploadPrefix",null)

    /**
     * Aborts the multipart upload on the server by uploadId. The local record file is deleted only
     * if the abort throws. When oss is null nothing is thrown, so neither step runs.
     */
    private fun deleteParts(request:ResumableUploadRequest){
        try {
            oss?.abortMultipartUpload(AbortMultipartUploadRequest(request.bucketName,request.objectKey, request.uploadId))
        }catch (e:Exception){
            try {
                val recordPath: String = getRecordPath(request)
                val recordFile = File(recordPath)
                if (recordFile.exists()) {
                    recordFile.delete()
                }
            }catch (e:Exception){

            }
        }
    }

    /**
     * Drops everything up to and including the first slash, not the last. With prefix "p/",
     * "/sdcard/a.mp4" has index 0 and becomes "p/sdcard/a.mp4", while "a.mp4" becomes "p/a.mp4".
     */
    internal fun getObjectName(prefix:String,path: String): String {
        val index = path.indexOf("/")
        return if (index!=-1){
            val fileName = path.substring(index+1)
            "$prefix${fileName}"
        }else{
            "$prefix$path"
        }
    }

    /**
     * 取消上传
     */
    fun cancel(tag:Any){
        // A running task is cancelled and forgotten; a tag found in failList has its server-side
        // parts aborted instead.
        if (taskList.containsKey(tag)){
            taskList[tag]?.cancel()
            taskList.remove(tag)
        }
        if (failList.containsKey(tag)){
            failList.remove(tag)?.let {
                deleteParts(it)
            }
        }
    }

    /**
     * True only while the task for this tag is running, because both completion callbacks remove
     * it.
     */
    fun containsVideo(tag: Any)= taskList.containsKey(tag)

    /**
     * 上传日志
     */
    fun uploadMTLog(merchantId:String?, logFilePath:String,uploadTag:Any?=null):String?{
        // Returns the expected object path at once; the actual result arrives later through
        // completedCallBack.
        return try {
            val serverCache = EvidenceServerCache.get()
            val localMerchantId = serverCache.merchantId
            // Fails only when both ids are empty. An empty but non-null merchantId is then used as
            // is in the file name, not replaced by the cached one.
            if (merchantId.isNullOrEmpty() && localMerchantId.isNullOrEmpty()){
                completedCallBack?.onFailed(uploadTag,RuntimeException("merchantId不能为空"))
                return null
            }
            // Date, hour, minute and milliseconds, with no seconds field.
            val format = SimpleDateFormat("yyyy-MM-dd_HH_mm_SSS", Locale.getDefault()).format(Date())
            val merchantLong = merchantId ?: EvidenceServerCache.get().merchantId ?: ""
            val suffix = "opt/applog/${format}_${merchantLong}_android.log"
            GlobalScope.launch {
                getToken(context,1,uploadTag){
                    // Saved for later calls; this call's return value was already computed from
                    // the previous prefix.
                    previousUploadPrefix=it.prefix
                    sp.edit().putString("previousUploadPrefix",previousUploadPrefix).apply()
                    val objectName="${it.prefix}$suffix"
                    val host =  it.availableCdnDomain ?: it.endpoint
                    resumableUpload(context,uploadTag,host, it.bucket,objectName,logFilePath)
                }
            }
            // On the very first upload, with nothing stored, only the suffix is returned; if the
            // server prefix changes, the returned path can differ from the uploaded one.
            return if (previousUploadPrefix.isNullOrEmpty()) suffix else "$previousUploadPrefix$suffix"
        }catch (e:Exception){
            // Catches only the synchronous part; errors inside the coroutine surface through
            // getToken or the upload callbacks.
            completedCallBack?.onFailed(uploadTag,e)
            null
        }
    }

    /**
     * 上传日志文件，通过标记
     */
    fun uploadMTLogByTag(merchantId: String?):Int{
        // Counts the days whose log path exists, from 0 to 3, whatever the uploads' outcomes. Each
        // upload is tagged with its DateType name so concurrent callbacks can be told apart.
        var effectDay=0
        val todayFilePath = MTLogan.getTodayFilePath()
        val yesterdayFilePath = MTLogan.getYesterdayFilePath()
        val dayBeforeYesterdayFilePath = MTLogan.getDayBeforeYesterdayFilePath()
        //今日日志上传
        todayFilePath?.let {
            effectDay+=1
            uploadMTLog(merchantId,it,MTLogan.DateType.TODAY.name)
        }
        //昨日日志上传
        yesterdayFilePath?.let {
            effectDay+=1
            uploadMTLog(merchantId,it,MTLogan.DateType.YESTERDAY.name)
        }
        //前日日志上传
        dayBeforeYesterdayFilePath?.let {
            effectDay+=1
            uploadMTLog(merchantId,it,MTLogan.DateType.DAY_BEFORE_YESTERDAY.name)
        }
        return effectDay
    }

    /**
     * Uses token source 1, like logs, with no retry and no tracking events.
     */
    fun uploadThumbnail(imagePath:String,uploadTag:Any?=null){
        try {
            GlobalScope.launch {
                getToken(context,1,uploadTag){
                    val objectName=getObjectName(it.prefix,imagePath)
                    val host =  it.availableCdnDomain ?: it.endpoint
                    resumableUpload(context,uploadTag,host, it.bucket,objectName,imagePath)
                }
            }
        }catch (e:Exception){
            completedCallBack?.onFailed(uploadTag,e)
        }
    }

    fun uploadTodayMTLogByTag(merchantId:String?){
        MTLogan.getTodayFilePath()?.let {
            uploadMTLog(merchantId,it,MTLogan.DateType.TODAY.name)
        }
    }

    /**
     * Token source 2. needRetry defaults to true, and the retry path calls this again with false,
     * so a video gets at most one retry.
     */
    fun uploadVideo(videoPath:String,uploadTag:Any?=null,needRetry:Boolean=true ){
        try {
            GlobalScope.launch {
                getToken(context,2,uploadTag){
                    val objectName=getObjectName(it.prefix,videoPath)
                    val host = it.availableCdnDomain ?: it.endpoint
                    resumableUpload(context,uploadTag,host, it.bucket,objectName,videoPath,needRetry,true)
                }
            }
        }catch (e:Exception){
            completedCallBack?.onFailed(uploadTag,e)
        }
    }

    @SuppressLint("CheckResult")
    private suspend fun getToken(context: Context,source:Int,uploadTag:Any?,success: (UploadTokenResp) -> Unit){
        // Only the first emission of the flow is handled. A Result that is neither Success nor
        // Error ends silently, with no callback.
        flowOfResult { api.getToken(source) }.first().let {result->
            when(result){
                is Result.Success->{
                    val data = result.data.data
                    // No suspension point lies between initOss, success and remove, so all three
                    // run on the same thread and the ThreadLocal stays valid throughout. Because
                    // resumableUpload blocks until the task ends, the client stays set for the
                    // whole upload.
                    initOss(context,data.accessKeyId,data.accessKeySecret,data.securityToken)
                    try {
                        success(data)
                    } finally {
                        tokenOss.remove()
                    }
                }
                is Result.Error->{
                    val exception = result.exception
                    // API errors are passed as they are; any other exception is wrapped in a
                    // RuntimeException.
                    if (exception is ApiException){
                        completedCallBack?.onFailed(uploadTag,exception)
                    }else{
                        completedCallBack?.onFailed(uploadTag,RuntimeException(exception))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A fresh client is built for every token: 30-second connection and socket timeouts, up to 5
     * retries on error, and at most 2 concurrent requests per client.
     */
    private fun initOss(context: Context,accessKeyId:String,accessKeySecret:String,securityToken:String){
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret,securityToken)
        val ossConfig = ClientConfiguration().apply {
            connectionTimeout=30000
            socketTimeout=30000
            maxErrorRetry=5
            maxConcurrentRequest=2
        }
        val client = OSSClient(context, endpoint, credentialProvider, ossConfig)
        oss = client
        tokenOss.set(client)
    }

    /**
     * Blocks the calling thread until the upload ends. The endpoint parameter is only the host in
     * the URL reported on success; the client keeps the field endpoint.
     */
    internal fun resumableUpload(context: Context
                                 ,uploadTag:Any?
                                 ,endpoint:String
                                 ,bucketName:String
                                 ,objectName:String
                                 ,uploadFilePath:String
                                 ,needRetry:Boolean=false
                                 ,needBuryPoint:Boolean=false){
        // Falls back to the shared client when called on a thread where getToken has not set one.
        val ossClient = tokenOss.get() ?: oss
        if (ossClient==null){
            completedCallBack?.onFailed(uploadTag,RuntimeException("OSS初始化异常"))
            return
        }
        val file = context.getExternalFilesDir("oss_record")
        // If external storage is unavailable, the record directory path becomes an empty string.
        val recordDirectoryPath =file?.absolutePath ?: ""
        val recordDirectory = File(recordDirectoryPath)
        if (!recordDirectory.exists()){
            recordDirectory.mkdirs()
        }
        // The record directory holds upload progress so the SDK can resume a multipart upload of
        // the same file.
        val resumableUploadRequest = ResumableUploadRequest(bucketName, objectName, uploadFilePath, recordDirectoryPath)
        // Case-sensitive suffix match with no dot, so "clip.MP4" gets no video metadata.
        if (uploadFilePath.endsWith("mp4")){
            //保存时长信息
            val metaDataSource = MediaMetadataRetriever()
            // A metadata failure is only logged and the upload still proceeds; the retriever is
            // released in every case.
            try {
                metaDataSource.setDataSource(uploadFilePath)
                val date = metaDataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
                val duration = metaDataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                MTLogan.write("文件实际信息:$date $duration")
                resumableUploadRequest.metadata.addUserMetadata("x-opt-video-length",duration)
                resumableUploadRequest.metadata.addUserMetadata("x-opt-app-platform","android")
                resumableUploadRequest.metadata.addUserMetadata("x-opt-app-version",AppInfoUtil.getVersionName(context))
                resumableUploadRequest.metadata.addUserMetadata("x-opt-video-time",date)
            }catch (e:Exception){
                Timber.e("保存上传时长失败")
            }finally {
                metaDataSource.release()
            }
        }
        resumableUploadRequest.setProgressCallback { _, currentSize, totalSize ->
            progressCallBack?.onProgress(uploadTag,currentSize,totalSize)
        }
        val resumableTask = ossClient.asyncResumableUpload(resumableUploadRequest,object : OSSCompletedCallback<ResumableUploadRequest,ResumableUploadResult> {
            override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                try {
                    // A null result or a status other than 200 is thrown into the catch below and
                    // handled as a failure.
                    if (result == null || result.statusCode != 200){
                        throw RuntimeException("$result")
                    }
                    if (needBuryPoint) uploadSuccessEvent(uploadFilePath, objectName)
                    // The reported URL is host/objectName, for example "cdn.host/p/a.mp4".
                    completedCallBack?.onSucceed(uploadTag,"${endpoint}/$objectName")
                    if (taskList.containsKey(uploadTag)){
                        taskList.remove(uploadTag)
                    }
                    if (failList.containsKey(uploadTag)){
                        failList.remove(uploadTag)
                    }
                }catch (e:Exception){
                    completedCallBack?.onFailed(uploadTag,e)
                    // A request moves to failList only if its tag was still in taskList, so cancel
                    // can later abort its parts.
                    if (uploadTag!=null){
                        if (taskList.containsKey(uploadTag)){
                            taskList.remove(uploadTag)
                            if (request!=null){
                                failList[uploadTag]=request
                            }
                        }
                    }
                    if (needBuryPoint)  uploadFailEvent(e.message.toString())
                }
            }

            override fun onFailure(
                request: ResumableUploadRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // Both exception messages are joined; a missing one appears as "null".
                if (needBuryPoint)  uploadFailEvent("${clientException?.message} ${serviceException?.message}")
                if (uploadTag!=null){
                    if (taskList.containsKey(uploadTag)){
                        taskList.remove(uploadTag)
                        if (request!=null){
                            failList[uploadTag]=request
                        }
                    }
                }
                // Retries only when the service message says the security token expired. The retry
                // goes through uploadVideo, which fetches a new token with source 2.
                if (needRetry && isRetryMessage(serviceException?.message)){
                    uploadVideo(uploadFilePath,uploadTag,false)
                }else completedCallBack?.onFailed(uploadTag,clientException ?: serviceException ?: RuntimeException("未知异常"))

            }
        })
        //将结果添加到上传列表
        if (uploadTag!=null) taskList[uploadTag]=resumableTask
        // Tracked after the task has started, so the task runs while the file is measured and
        // hashed.
        if (needBuryPoint) uploadStartEvent(bucketName, uploadFilePath)
        // Keeps the coroutine thread, and with it tokenOss, busy until the SDK finishes.
        resumableTask.waitUntilFinished()
    }

    /**
     * 是否需要重试
     */
    private fun isRetryMessage(msg:String?) = msg?.contains("The security token you provided has expired") == true

    /**
     * The name is the MD5 of a key built from the file path's MD5, bucket, object key and file
     * path, plus "-crc64" when CRC64 is enabled; the file sits in the request's record directory.
     */
    private fun getRecordPath(removeRequest: ResumableUploadRequest): String {
        val isCrcEnabled = removeRequest.getCRC64() == OSSRequest.CRC64Config.YES
        val cacheKey = (StringBuilder().append(BinaryUtil.calculateMd5Str(removeRequest.uploadFilePath))
            .append(removeRequest.bucketName)
            .append(removeRequest.objectKey)
            .append(removeRequest.uploadFilePath)
            .append(if (isCrcEnabled) "-crc64" else "")
            .toString()
            .toByteArray(Charsets.UTF_8))
        return removeRequest.recordDirectory + File.separator + BinaryUtil.calculateMd5Str(
            cacheKey
        )
    }

    private fun uploadFailEvent(errorMsg:String){
        trackEvent {
            TrackEvent("evidence_upload_fail", this::class.java.simpleName)
                .withParam(EvidenceUploadFailEvent(errorMsg, 0))
        }
    }

    /**
     * Hashes the whole file, which takes longer for large videos.
     */
    private fun uploadStartEvent(bucket:String,uploadFilePath:String){
        trackEvent {
            val fileLength = FileUtil.getFileLength(uploadFilePath)
            val fileMd5 = FileUtil.fileMD5(context, uploadFilePath)
            TrackEvent("evidence_upload_start", this::class.java.simpleName)
                .withParam(EvidenceUploadEvent(bucket, fileLength, fileMd5))
        }
    }

    /**
     * The URL here uses the endpoint field, because this method has no host parameter.
     */
    private fun uploadSuccessEvent(uploadFilePath:String,objectName:String){
        trackEvent {
            val fileLength = FileUtil.getFileLength(uploadFilePath)
            val fileMd5 = FileUtil.fileMD5(context, uploadFilePath)
            TrackEvent("evidence_upload_success", this::class.java.simpleName)
                .withParam(EvidenceUploadSuccessEvent("${endpoint}/$objectName", fileLength, fileMd5))
        }
    }

    /**
     * Exceptions thrown by TrackManager.track are logged and not rethrown, so tracking errors do
     * not reach the upload callbacks.
     */
    private fun trackEvent(block:()->TrackData){
        try {
            TrackManager.track {
                block.invoke()
            }
        }catch (e:Exception){
            Timber.e(e)
        }
    }
}
