package com.qualador.opt.net.oss

import android.app.Application
import android.os.Build
import android.os.Environment
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.google.gson.Gson
import j7.d_2
import java.io.File
import k7.a_2
import m7.b_2
import m7.g_2
import q7.p_2
import q7.q_2
import q7.r_2
import q7.s_2

/**
 * 阿里云OSS文件上传器
 */
class ALiYunOssUploader(private val applicationContext: Application) {
    /**
     * Stays null until a token response succeeds, and is replaced by each later successful token
     * fetch.
     */
    private var oss: d_2? = null
    private lateinit var credentialProvider: b_2

    /**
     * 为OSS上传文件生成ObjectKey
     * @param filePath 文件本地路径
     * @param filePrefix 自定义文件目录
     */
    private fun generateObjectKey(filePath: String, filePrefix: String): String {
        // Example: filePath "/sdcard/a.jpg" with prefix "photos/" gives "photos/" + random name +
        // "a.jpg", with no separator between the random name and the file name.
        val file = File(filePath)
        // A prefix that is empty or only whitespace is dropped.
        return if (!filePrefix.isBlank()) {
            filePrefix + IDUtils.genRandomImageName() + file.name
        } else {
            IDUtils.genRandomImageName() + file.name
        }
    }


    private fun initOss(
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        endPoint: String
    ) {
        // Rebuilt on every upload call, so each client uses the temporary credentials from the
        // most recent token response.
        credentialProvider =
            g_2(accessKeyId, accessKeySecret, securityToken)
        val conf = j7.a_2()
        conf.p(30 * 1000) // 连接超时
        conf.s(30 * 1000) // socket超时
        conf.q(5) // 最大并发请求数
        conf.r(2) // 失败后最大重试次数
        oss = d_2(
            applicationContext,
            endPoint,
            credentialProvider,
            conf
        )
    }

    private fun uploadFileToOSSBySDK(
        bucketName: String,
        objectKey: String,
        uploadTag: Any?,
        filePath: String,
        callbackUrl: String,
        callBackBody: String,
        progressCallBack: MyOssProgressCallBack<p_2>,
        completedCallback: MyOssCompletedCallBack<p_2>
    ) {
        val put = p_2(bucketName, objectKey, filePath)
        put.o(object : HashMap<String?, String?>() {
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
        put.r { request: p_2?, currentSize: Long, totalSize: Long ->
            progressCallBack.onProgress(
                uploadTag,
                request!!,
                currentSize,
                totalSize
            )
        }

        // When oss has not been built, nothing is uploaded and neither callback is called.
        oss?.b(put, object : a_2<p_2, q_2> {
            override fun onSuccess(
                request: p_2?,
                result: q_2?
            ) {
                try {
                    // Gson returns null for a null string, so a missing result makes the field
                    // access below throw, which is reported through onFailed.
                    val nOssCallBackResp = Gson().fromJson(
                        result?.k(),
                        NOssCallBackResp::class.java
                    )
                    // Only code 200 in the parsed callback response counts as success. Any other
                    // code, or a body that fails to parse, ends in onFailed.
                    if (nOssCallBackResp.code == 200) {
                        completedCallback.onSucceed(
                            uploadTag,
                            request!!,
                            nOssCallBackResp.data
                        )
                    } else {
                        // Thrown only to reach the catch below, so a rejected response and a parse
                        // error share one failure path.
                        throw RuntimeException(nOssCallBackResp.resultMessage)
                    }
                } catch (e: Exception) {
                    // Reports the request built here rather than the callback argument, so the
                    // failure always carries a non-null request.
                    completedCallback.onFailed(uploadTag, put, e)
                }
            }

            override fun onFailure(
                request: p_2?,
                clientExcepion: j7.b_2?,
                serviceException: j7.f_2?
            ) {
                // The two checks are independent. When both exceptions are set, onFailed is called
                // twice. When neither is set, it is not called.
                if (clientExcepion != null) {
                    completedCallback.onFailed(uploadTag, put, clientExcepion)
                }
                if (serviceException != null) {
                    completedCallback.onFailed(uploadTag, put, serviceException)
                }
            }
        })
    }


    private fun uploadFileToOSSBySDKRecord(
        bucketName: String,
        objectKey: String,
        uploadTag: Any?,
        filePath: String,
        callbackUrl: String,
        callBackBody: String,
        progressCallBack: MyOssProgressCallBack<r_2>,
        completedCallback: MyOssCompletedCallBack<r_2>
    ) {
        // From Android Q on, the app-specific external folder is used. Older versions use a folder
        // under the shared external storage root.
        var recordDirectory: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applicationContext.getExternalFilesDir("oss_record")?.absolutePath.orEmpty()
            } else {
                Environment.getExternalStorageDirectory().absolutePath + "/oss_record/"
            }


        // 创建断点续传文件夹
        val file = File(recordDirectory)
        // The record directory is created before the request that is given it is built.
        if (!file.exists()) {
            file.mkdirs()
        }

        val request = r_2(
            bucketName,
            objectKey,
            filePath,
            recordDirectory,
        )

        request.x(false)


        // callback上传
        request.o(object : HashMap<String?, String?>() {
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
        request.s { request: r_2?, currentSize: Long, totalSize: Long ->
            progressCallBack.onProgress(
                uploadTag,
                request!!,
                currentSize,
                totalSize
            )
        }


        // 异步上传
        var task: p7.f_2<s_2>? = null
        // The task exists only when oss was built, so task?.c() below does nothing otherwise.
        oss?.let {
            task = it.c(request,
                object : a_2<r_2?, s_2?> {
                    override fun onSuccess(
                        uploadRequest: r_2?,
                        result: s_2?
                    ) {
                        try {
                            val nOssCallBackResp = Gson().fromJson(
                                result?.o(),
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
                            // Reports the outer request, not uploadRequest, so the failure carries
                            // the request built in this method.
                            completedCallback.onFailed(uploadTag, request, e)
                        }
                    }

                    override fun onFailure(
                        uploadRequest: r_2?,
                        clientExcepion: j7.b_2?,
                        serviceException: j7.f_2?
                    ) {
                        // As in the plain upload, both exceptions may produce two onFailed calls,
                        // and neither produces none.
                        if (clientExcepion != null) {
                            completedCallback.onFailed(uploadTag, request, clientExcepion)
                        }
                        if (serviceException != null) {
                            completedCallback.onFailed(uploadTag, request, serviceException)
                        }
                    }
                })
        }
        task?.c()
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
        progressCallBack: MyOssProgressCallBack<p_2>,
        completedCallback: MyOssCompletedCallBack<p_2>,
        uploadTag: Any?,
        client: String = "pop_app_android"
    ) {
        // Every call fetches a fresh token and rebuilds the shared oss client before uploading.
        MyRetrofit.getClient().create(AliYunTokenApi::class.java)
            .getAliYunOssToken(client)
            .subscribeOn(kl.a_2.b())
            .doOnNext { nAliYunOSSTokenResp ->
                // 初始化OSS
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    // doOnNext runs before the observeOn switch, so oss is built before the
                    // subscribe block starts the upload. On a failed token code, oss keeps
                    // whatever client it held before.
                    initOss(
                        nAliYunOSSTokenResp.data.accessKeyId,
                        nAliYunOSSTokenResp.data.accessKeySecret,
                        nAliYunOSSTokenResp.data.securityToken,
                        nAliYunOSSTokenResp.data.endPoint
                    )
                }
            }
            .observeOn(pk.a_2.a())
            .subscribe({ nAliYunOSSTokenResp ->
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    //生成上传文件ObjectKey
                    val objectKey = generateObjectKey(filePath, nAliYunOSSTokenResp.data.fileNamePrefix)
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
                    // No upload request exists yet, so null is passed as the request.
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
     * Same flow as uploadFileToOss, but uses the resumable request that keeps its record under
     * oss_record. Progress and results are typed to that request.
     */
    fun uploadFileToOssRecord(
        filePath: String,
        progressCallBack: MyOssProgressCallBack<r_2>,
        completedCallback: MyOssCompletedCallBack<r_2>,
        uploadTag:Any?,
        client: String = "pop_app_android"
    ) {
        MyRetrofit.getClient().create(AliYunTokenApi::class.java)
            .getAliYunOssToken(client)
            .subscribeOn(kl.a_2.b())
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
            .observeOn(pk.a_2.a())
            .subscribe({ nAliYunOSSTokenResp ->
                if (ErrorCodeCheck.succeed(nAliYunOSSTokenResp.code)) {
                    //生成上传文件ObjectKey
                    val objectKey = generateObjectKey(filePath, nAliYunOSSTokenResp.data.fileNamePrefix)
                    // The upload starts only after a successful token code, on the scheduler
                    // chosen by observeOn.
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
                } else {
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
