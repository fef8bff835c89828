package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.ConnectService
import com.qualador.opt.http_client.service.FileService
import com.qualador.opt.http_client.service.RecordService
import com.qualador.opt.http_client.service.RemarkListService
import com.qualador.opt.http_client.service.StatusService
import com.qualador.opt.http_server.service.impl.FileListManager
import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.impl.ProductRemarkListManager
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.FileActionBody
import com.qualador.opt.http_server.service.model.api.FileListRsp
import com.qualador.opt.http_server.service.model.api.ProductRemarkListResp
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class EvidenceViewModel {

    // Calls the in-process server directly and parses its JSON answer into T.
    private suspend inline fun <reified T> callLocal(
        crossinline caller: () -> String
    ): T {
        // The local manager call and the JSON parsing both run on Dispatchers.IO, not on the
        // caller's thread.
        val result = withContext(Dispatchers.IO) {
            val json = caller()
            // The reified T keeps its full generic type here, so Gson fills the data of
            // BaseApiResponse<T> as T rather than as plain maps. This is why callLocal must stay
            // inline.
            val type = object : TypeToken<T>() {}.type
            Gson().fromJson<T>(json, type)
        }
        return result
    }

    // Uses the local call when the server is embedded, otherwise the HTTP call.
    private suspend fun <T> request(
        embedded: Boolean,
        localCall: suspend () -> BaseApiResponse<T>,
        remoteCall: suspend () -> Response<BaseApiResponse<T>>
    ): BaseApiResponse<T>? = if (embedded) localCall() else remoteCall().body()

    /**
     * For endpoints reached only over HTTP, whatever the server mode.
     */
    private suspend fun <T> request(
        remoteCall: suspend () -> Response<BaseApiResponse<T>>
    ): BaseApiResponse<T>? = remoteCall().body()

    /**
     * Result is never null. The call goes straight to the in-process managers.
     */
    private suspend fun <T> requestLocal(
        localCall: suspend () -> BaseApiResponse<T>
    ): BaseApiResponse<T> = localCall()

    suspend fun connect(req: ConnectResp): BaseApiResponse<ConnectResp>? {
        val api = EvidenceClient.get().createService(ConnectService::class.java)
        return request { api.connect(req.model, req.brand, req.name) }
    }

    suspend fun disconnect(): BaseApiResponse<Boolean>? = request {
        EvidenceClient.get().createService(ConnectService::class.java).disconnect()
    }

    suspend fun getStatus(): BaseApiResponse<StatusResp>? = request {
        EvidenceClient.get().createService(StatusService::class.java).getStatus()
    }

    suspend fun getLastedRecording(): BaseApiResponse<RecordingResp>? = request {
        EvidenceClient.get().createService(RecordService::class.java).getLastedRecording()
    }

    /**
     * local is sent only on the HTTP path. The embedded path ignores it.
     */
    suspend fun getRemarkList(embedded: Boolean, local: Boolean, videoId: String): BaseApiResponse<ProductRemarkListResp>? = request(
        embedded,
        { callLocal<BaseApiResponse<ProductRemarkListResp>> { ProductRemarkListManager.getRemarkList(videoId) } },
        { EvidenceClient.get().createService(RemarkListService::class.java).getRemarkList(local, videoId) }
    )

    /**
     * Over HTTP the delete goes through the generic file action endpoint as the "delete" action.
     */
    suspend fun deleteVideo(embedded: Boolean, local: Boolean, id: String): BaseApiResponse<Any>? = request(
        embedded,
        { callLocal<BaseApiResponse<Any>> { FileManager.deleteVideoById(id) } },
        { EvidenceClient.get().createService(FileService::class.java).controlFile(local, FileActionBody("delete", id)) }
    )

    /**
     * This list always comes from the local file manager, even when the server is not embedded.
     */
    suspend fun getUnUploadList(): BaseApiResponse<FileListRsp> = requestLocal {
        callLocal<BaseApiResponse<FileListRsp>> { FileListManager.getUnUploadFileList() }
    }

}
