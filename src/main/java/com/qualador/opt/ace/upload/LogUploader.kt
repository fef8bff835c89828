package com.qualador.opt.ace.upload

import android.content.Context
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

typealias LOG_UPLOAD_HOME = LogUploadApi

class LogUploader(private val context: Context){

    private var config: LogProducerConfig? = null

    var client: LogProducerClient? = null

    @Volatile
    private var curToken: UploadTokenResp? = null

    private fun getToken(context: Context, failure: ((Throwable)->Unit)?=null, success: (()->Unit)?=null){
        // A cached token skips the request. It is cleared only by an UNAUTHORIZED send result, and
        // expiration is not read here.
        if (curToken != null){
            success?.invoke()
            return
        }
        // Credentials are fetched on GlobalScope. Only a Success with non-null data builds the
        // client and then runs success. Any other result runs failure and skips this log.
        GlobalScope.launch {
            flowOfResult { api.getCredentials() }.first().also { res ->
                when (res) {
                    is Result.Success -> {
                        val data = res.data.data
                        if (data != null){
                            with(data) {
                                // The client is built before curToken is set and success runs. So
                                // when creation succeeds, success finds the new client.
                                initProducer(context, accessKeyId, accessKeySecret, securityToken)// 初始化客户端(首次获取token)
                                curToken = data
                                success?.invoke()
                            }
                        } else failure?.invoke(IllegalStateException("日志上传凭证为空"))
                    }
                    is Result.Error -> failure?.invoke(res.exception ?: IllegalStateException(res.msg))
                    else -> {}
                }
            }
        }
    }

    internal val api: LOG_UPLOAD_HOME by lazy {
        MyRetrofit.client.create(LOG_UPLOAD_HOME::class.java)
    }

    private fun initProducer(context: Context, accessKeyId: String?, accessKeySecret: String?, securityToken: String?) {
        try {
            val config = LogProducerConfig(
                context,
                "https://cn-hangzhou.log.aliyuncs.com",
                "pro-ahs-app",
                "paijitang-app"
            ) // 控制台上对应Logstore的上传地址、所属Project名称、Logstore名称
            this.config = config

            config.resetSecurityToken(accessKeyId, accessKeySecret, securityToken)

            // Only UNAUTHORIZED results are handled. Clearing curToken makes the next addLog
            // rebuild the config and client with fresh credentials.
            val oldClient = client
            client = LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
                if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == LogProducerResult.fromInt(resultCode)){
                    // token 过期 -> 忽略某次日志发送 -> 重设token(next time)
                    curToken = null
                }
            }
            oldClient?.destroyLogProducer()

        } catch (e: LogProducerException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call copies params into a new Log. Without a cached token, the log is added only after
     * the credential request returns. The returned Deferred completes once the client took the log,
     * or fails with the credential request's error or when no client took it.
     */
    fun addLog(params: HashMap<String, String>): Deferred<Unit> {
        val added = CompletableDeferred<Unit>()
        try {
            getToken(context, { added.completeExceptionally(it) }){
                val log = Log().apply {
                    params.forEach { (key, value) ->
                        putContent(key, value)
                    }
                }
                val result = client?.addLog(log)
                if (result == LogProducerResult.LOG_PRODUCER_OK) added.complete(Unit)
                else added.completeExceptionally(IllegalStateException("日志未加入: $result"))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            added.completeExceptionally(e)
        }
        return added
    }
}
