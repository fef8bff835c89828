/*
 * Uploads a local file to Aliyun OSS in two ways: a single put request, or a resumable upload that
 * keeps a record directory so it can continue later. Each public entry point first fetches a
 * temporary STS token from the app server through Retrofit and RxJava. It builds a fresh OSSClient
 * from that token on an io thread, then builds an object key and starts the SDK upload. Every
 * outcome reaches the caller through MyOssCompletedCallBack, with the caller's uploadTag passed
 * back unchanged. The shared oss field is set by initOss and must be in place before either
 * private upload method runs.
 */
package com.qualador.opt.net.oss

import android.app.Application
import android.os.Build
import android.os.Environment
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.google.gson.Gson
import com.alibaba.sdk.android.oss.OSSClient
import java.io.File
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.ClientException
import io.reactivex.schedulers.Schedulers

/**
 * 阿里云OSS文件上传器
 */
class ALiYunOssUploader(private val applicationContext: Application) {
    /**
     * Stays null until a token response with a successful code reaches initOss, and each later
     * token fetch replaces it; while it is null both upload methods return without calling any
     * callback.
     */
    private var oss: OSSClient? = null
    /**
     * Set by initOss and then handed to the OSSClient; nothing else here reads it.
     */
    private lateinit var credentialProvider: OSSCredentialProvider

    /**
     * 为OSS上传文件生成ObjectKey
     * @param filePath 文件本地路径
     * @param filePrefix 自定义文件目录
     */
    private fun generateObjectKey(filePath: String, filePrefix: String): String {
        // The File is used only for its name, so the path does not have to exist at this point.
        val file = File(filePath)
        // Example: prefix "img/", random name R and path "/sdcard/a.jpg" give "img/" + R +
        // "a.jpg". No separator is added between the parts, and a blank or whitespace-only prefix
        // is dropped.
        return if (!filePrefix.isBlank()) {
            filePrefix + IDUtils.genRandomImageName() + file.name
        } else {
            IDUtils.genRandomImageName() + file.name
        }
    }


    /**
     * Builds the STS credential provider and the client from the token fields. It runs in doOnNext
     * on the io thread, so the client exists before the main-thread subscriber starts an upload.
     */
    private fun initOss(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        endPoint: String
    ) {
        credentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds: 30 * 1000 = 30000 ms, which is 30 seconds.
        conf.connectionTimeout = 30 * 1000 // 连接超时
        conf.socketTimeout = 30 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        // A new client is created on every call, so each upload uses the credentials from its own
        // token fetch.
        oss = OSSClient(
            applicationContext,
            endPoint,
            credentialProvider,
            conf
        )
    }

    /**
     * Simple put upload. The result counts as a success only when the OSS server callback reply
     * parses and carries code 200.
     */
    private fun uploadFileToOSSBySDK(
        bucketName: String,
        objectKey: String,
        uploadTag: Any?,
        filePath: String,
        callbackUrl: String,
        callBackBody: String,
        progressCallBack: MyOssProgressCallBack<PutObjectRequest>,
        completedCallback: MyOssCompletedCallBack<PutObjectRequest>
    ) {
        val put = PutObjectRequest(bucketName, objectKey, filePath)
        // An anonymous HashMap subclass whose init block fills the callback parameters. OSS posts
        // callbackBody as JSON to callbackUrl and returns that server's reply in
        // serverCallbackReturnBody.
        put.setCallbackParam(object : HashMap<String?, String?>() {
            init {
                // callbackUrl为上传回调的URL
                put("callbackUrl", callbackUrl)
                // callbackBody为自定义传入的信息
                put("callbackBody", callBackBody)
                // callbackBodyType指定回调请求的Content-Type
                put("callbackBodyType", "application/json")
            }
        })

        // 异步上传时可以设置进度回调
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            progressCallBack.onProgress(
                uploadTag,
                request!!,
                currentSize,
                totalSize
            )
        }

        // Safe call on oss: with no client, no request is sent and neither callback fires.
        oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?
            ) {
                try {
                    // A null or unparseable body makes the access to code throw. That exception,
                    // or the RuntimeException carrying resultMessage for a code other than 200, is
                    // caught below and reported through onFailed.
                    val nOssCallBackResp = Gson().fromJson(
                        result?.serverCallbackReturnBody,
                        NOssCallBackResp::class.java
                    )
                    if (nOssCallBackResp.code == 200) {
                        completedCallback.onSucceed(
                            uploadTag,
                            request!!,
                            nOssCallBackResp.data
                        )
                    } else {
                        throw RuntimeException(nOssCallBackResp.resultMessage)
                    }
                } catch (e: Exception) {
                    // Reports the locally built put request, not the request passed in by the SDK.
                    completedCallback.onFailed(uploadTag, put, e)
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // Each non-null exception gets its own onFailed call, so a single failure can
                // produce two calls.
                if (clientExcepion != null) {
                    completedCallback.onFailed(uploadTag, put, clientExcepion)
                }
                if (serviceException != null) {
                    completedCallback.onFailed(uploadTag, put, serviceException)
                }
            }
        })
    }


    /**
     * Resumable variant. Progress is recorded in recordDirectory, and the method blocks its thread
     * until the task finishes.
     */
    private fun uploadFileToOSSBySDKRecord(
        bucketName: String,
        objectKey: String,
        uploadTag: Any?,
        filePath: String,
        callbackUrl: String,
        callBackBody: String,
        progressCallBack: MyOssProgressCallBack<ResumableUploadRequest>,
        completedCallback: MyOssCompletedCallBack<ResumableUploadRequest>
    ) {
        // On Android Q and above the app-specific external directory is used, and orEmpty yields
        // an empty path when it is unavailable. Older versions use an oss_record folder at the
        // root of shared external storage.
        var recordDirectory: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applicationContext.getExternalFilesDir("oss_record")?.absolutePath.orEmpty()
            } else {
                Environment.getExternalStorageDirectory().absolutePath + "/oss_record/"
            }


        // 创建断点续传文件夹
        val file = File(recordDirectory)
        // Creates the directory before the request is built; the method goes on even if mkdirs
        // fails.
        if (!file.exists()) {
            file.mkdirs()
        }

        val request = ResumableUploadRequest(
            bucketName,
            objectKey,
            filePath,
            recordDirectory,
        )

        // Passing false means cancelling does not delete the upload, so a later run with the same
        // record directory can continue it.
        request.setDeleteUploadOnCancelling(false)


        // callback上传
        request.setCallbackParam(object : HashMap<String?, String?>() {
            init {
                // callbackUrl为上传回调的URL
                put("callbackUrl", callbackUrl)
                // callbackBody为自定义传入的信息
                put("callbackBody", callBackBody)
                // callbackBodyType指定回调请求的Content-Type
                put("callbackBodyType", "application/json")
            }
        })


        // 异步上传时可以设置进度回调
        request.setProgressCallback { _: Any?, currentSize: Long, totalSize: Long ->
            progressCallBack.onProgress(
                uploadTag,
                request!!,
                currentSize,
                totalSize
            )
        }


        // 异步上传
        var task: OSSAsyncTask<ResumableUploadResult>? = null
        // When oss is null, task stays null and the waitUntilFinished call below is skipped, so
        // the method returns at once.
        oss?.let {
            task = it.asyncResumableUpload(request,
                object : OSSCompletedCallback<ResumableUploadRequest?, ResumableUploadResult?> {
                    override fun onSuccess(
                        uploadRequest: ResumableUploadRequest?,
                        result: ResumableUploadResult?
                    ) {
                        // Same parsing rule as the put path: only code 200 counts as success, and
                        // every other case goes to onFailed.
                        try {
                            val nOssCallBackResp = Gson().fromJson(
                                result?.serverCallbackReturnBody,
                                NOssCallBackResp::class.java
                            )
                            if (nOssCallBackResp.code == 200) {
                                completedCallback.onSucceed(
                                    uploadTag,
                                    uploadRequest!!,
                                    nOssCallBackResp.data
                                )
                            } else {
                                throw RuntimeException(nOssCallBackResp.resultMessage)
                            }
                        } catch (e: Exception) {
                            // Reports the outer request captured by this closure, not
                            // uploadRequest.
                            completedCallback.onFailed(uploadTag, request, e)
                        }
                    }

                    override fun onFailure(
                        uploadRequest: ResumableUploadRequest?,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        if (clientExcepion != null) {
                            // As in the put path, client and service exceptions are reported
                            // separately.
                            completedCallback.onFailed(uploadTag, request, clientExcepion)
                        }
                        if (serviceException != null) {
                            completedCallback.onFailed(uploadTag, request, serviceException)
                        }
                    }
                })
        }
        // Blocks the current thread until the asynchronous upload task ends.
        task?.waitUntilFinished()
    }

    /**
     * 单文件OSSSDK上传，调用OSSSDK接口之前，需要获取到ossToken
     * @param filePath 需要上传的文件
     * @param progressCallBack OSS上传进度回调
     * @param completedCallback OSS上传结果回调
     * @param uploadTag 回调时原样返回的上传标记
     * @param client 获取ossToken时使用的客户端标识
     */
    fun uploadFileToOss(
        filePath: String,
        progressCallBack: MyOssProgressCallBack<PutObjectRequest>,
        completedCallback: MyOssCompletedCallBack<PutObjectRequest>,
        uploadTag: Any?,
        client: String = "pop_app_android"
    ) {
        // The token request runs on the io scheduler. doOnNext initialises the client there first,
        // then observeOn moves the same response to the main thread, where the key is built and
        // the put upload starts.
        MyRetrofit.getClient().create(AliYunTokenApi::class.java)
            .getAliYunOssToken(client)
            .subscribeOn(Schedulers.io())
            .doOnNext { nAliYunOSSTokenResp ->
                // 初始化OSS
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    initOss(
                        nAliYunOSSTokenResp.data.accessKeyId,
                        nAliYunOSSTokenResp.data.accessKeySecret,
                        nAliYunOSSTokenResp.data.securityToken,
                        nAliYunOSSTokenResp.data.endPoint
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nAliYunOSSTokenResp ->
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    //生成上传文件ObjectKey
                    val objectKey = generateObjectKey(filePath, nAliYunOSSTokenResp.data.fileNamePrefix)
                    // Runs on the main thread; asyncPutObject does not block, so no scheduler
                    // switch is needed here.
                    uploadFileToOSSBySDK(
                        nAliYunOSSTokenResp.data.bucketName,
                        objectKey,
                        uploadTag,
                        filePath,
                        nAliYunOSSTokenResp.data.callbackUrl,
                        nAliYunOSSTokenResp.data.callbackBody,
                        progressCallBack,
                        completedCallback
                    )
                } else {
                    // No request exists yet, so null is passed with a RuntimeException holding the
                    // server's resultMessage.
                    completedCallback.onFailed(
                        uploadTag,
                        null, RuntimeException(nAliYunOSSTokenResp.resultMessage)
                    )
                }
            }, { throwable: Throwable ->
                completedCallback.onFailed(
                    uploadTag,
                    null, RuntimeException(throwable.message)
                )
            })
    }

    /**
     * Same token flow as uploadFileToOss, but it ends in the resumable upload, using the same
     * default client identifier.
     */
    fun uploadFileToOssRecord(
        filePath: String,
        progressCallBack: MyOssProgressCallBack<ResumableUploadRequest>,
        completedCallback: MyOssCompletedCallBack<ResumableUploadRequest>,
        uploadTag:Any?,
        client: String = "pop_app_android"
    ) {
        MyRetrofit.getClient().create(AliYunTokenApi::class.java)
            .getAliYunOssToken(client)
            .subscribeOn(Schedulers.io())
            .doOnNext { nAliYunOSSTokenResp ->
                // 初始化OSS
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    // Same client setup on the io thread as in uploadFileToOss, done before the
                    // main-thread subscriber runs.
                    initOss(
                        nAliYunOSSTokenResp.data.accessKeyId,
                        nAliYunOSSTokenResp.data.accessKeySecret,
                        nAliYunOSSTokenResp.data.securityToken,
                        nAliYunOSSTokenResp.data.endPoint
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nAliYunOSSTokenResp ->
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    //生成上传文件ObjectKey
                    val objectKey = generateObjectKey(filePath, nAliYunOSSTokenResp.data.fileNamePrefix)
                    // The upload starts only after a successful token code, on an io scheduler
                    // thread, since it waits until the upload finishes.
                    Schedulers.io().scheduleDirect {
                        uploadFileToOSSBySDKRecord(
                            nAliYunOSSTokenResp.data.bucketName,
                            objectKey,
                            uploadTag,
                            filePath,
                            nAliYunOSSTokenResp.data.callbackUrl,
                            nAliYunOSSTokenResp.data.callbackBody,
                            progressCallBack,
                            completedCallback
                        )
                    }
                } else {
                    // A token response with a failed code is reported with a null request; stream
                    // errors are wrapped in a RuntimeException that keeps only the original
                    // message.
                    completedCallback.onFailed(
                        uploadTag,
                        null, RuntimeException(nAliYunOSSTokenResp.resultMessage)
                    )
                }
            }, { throwable: Throwable ->
                completedCallback.onFailed(
                    uploadTag,
                    null, RuntimeException(throwable.message)
                )
            })
    }

    companion object {

    }

}
