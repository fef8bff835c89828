/*
 * Runs a NanoHTTPD server that hands each request to one service, chosen by exact match between
 * the request URI and the path in that service's WebService annotation, and falls back to an
 * unknown-path service when nothing matches. The path map is built once in the constructor from a
 * fixed service list, and serve only reads it. Any exception raised while dispatching becomes a
 * 500 response with a JSON error body. The server also builds a QR code bitmap holding its own URL
 * and a token, on the IO dispatcher, and delivers it on the main thread; stop cancels that work
 * before shutting down.
 */
package com.qualador.opt.http_server.server

import android.content.Context
import android.graphics.Bitmap

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.util.QRCodeUtil
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.ConnectService
import com.qualador.opt.http_server.service.DisConnectService
import com.qualador.opt.http_server.service.FileListService
import com.qualador.opt.http_server.service.FileService
import com.qualador.opt.http_server.service.ProductRemarkListService
import com.qualador.opt.http_server.service.ProductRemarkService
import com.qualador.opt.http_server.service.ProgressService
import com.qualador.opt.http_server.service.RecordService
import com.qualador.opt.http_server.service.RemarkService
import com.qualador.opt.http_server.service.StatusService
import com.qualador.opt.http_server.service.UnKnownService
import com.qualador.opt.http_server.service.VideoService
import com.qualador.opt.http_server.service.delegate.IWebService
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.QrCodeResp
import com.qualador.opt.http_server.util.MTLogan

import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvidenceWebServer(port: Int) : SimpleWebServer(port) {

    /**
     * 业务处理
     */
    private val logicServices: List<IWebService> = listOf(
        ConnectService(),
        DisConnectService(),
        VideoService(),
        StatusService(),
        RecordService(),
        ProductRemarkListService(),
        RemarkService(),
        FileListService(),
        FileService(),
        ProgressService(), ProductRemarkService()
    )

    /**
     * 业务服务映射 key:path value:业务服务
     */
    private val mapLogicService = LinkedHashMap<String, IWebService>()
    /**
     * 未知路径服务
     */
    private val unknownWebService: IWebService = UnKnownService()

    /**
     * 初始化
     */
    init {
        // A service without the annotation gets the key "", which serve can never match; when two
        // services share a path, the later one in the list replaces the earlier.
        logicServices.forEach { webService ->
            mapLogicService[(webService.javaClass.getAnnotation(WebService::class.java)?.path ?: "")] =
                webService
        }
    }

    /**
     * Cancelled in stop; after that, launches from createQRCode no longer run their bodies.
     */
    private var mainScope: CoroutineScope = MainScope()

    /**
     * 处理请求
     *
     * @param session 会话
     */
    override fun serve(session: IHTTPSession?): Response {
        try {
            // A null session is treated as "/", whose length is 1, so it always resolves to the
            // unknown-path service.
            val url = session?.uri ?: "/"
            // 寻找业务处理器
            var bzWebService = unknownWebService
            mapLogicService.forEach {
                // 匹配支持的URL
                if (url == it.key && it.key.length > 1) {
                    bzWebService = it.value
                    // This ends only the current lambda call, not the loop; map keys are unique,
                    // so at most one entry can match anyway.
                    return@forEach
                }
            }
            // 处理请求
            return bzWebService.processRequest(session)
        } catch (e: Exception) {
            e.printStackTrace()
            MTLogan.writeByType("接受控制端请求失败，失败原因：" + e.message)
            // Sent as status 500 with content type text/plain; the body is JSON built from
            // UNKNOWN_ERROR and the exception message.
            return newFixedLengthResponse(
                Response.Status.INTERNAL_ERROR,
                "text/plain",
                JsonProcessor.toJson(
                    ResponseFactory.getErrorResponse(
                        ResponseCode.UNKNOWN_ERROR, e.message
                    )
                )
            )
        }
    }

    fun createQRCode(token: String, context: Context, size: Int, logoRes: Int?, callback: (Bitmap?) -> Unit) {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                val bitmap = if (getDomainName(context) != null) {
                    val domain = getDomainName(context) + "/"

                    val strConnect = JsonProcessor.toJson(QrCodeResp(domain, token))
                    MTLogan.writeByType("开始生成二维码，域名：$domain，token：$token，二维码文本信息：$strConnect")
                    QRCodeUtil.createQRCode(context, strConnect, size, logoRes)
                } else {
                    null
                }
                // The callback runs on the main thread in both cases, receiving null when no
                // address was found.
                withContext(Dispatchers.Main) {
                    callback(bitmap)
                }
            }
        }
    }

    override fun stop() {
        // Cancelling first means no pending QR callback fires after the server has stopped.
        mainScope.cancel()
        super.stop()
    }

}
