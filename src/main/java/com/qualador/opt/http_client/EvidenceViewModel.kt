/*
 * Exposes the evidence recorder's operations (connecting, status, remarks, and saving, uploading
 * or deleting videos) as LiveData of HttpResult for the UI. When the caller passes local as true,
 * a method calls an in-process manager that returns JSON, and callLocal turns that JSON into
 * Success or Error; otherwise a Retrofit service from EvidenceClient is passed to flowRequest.
 * Status polling keeps its running state in the volatile loopStatus flag, which startLoopStatus
 * sets and stopLoopStatus clears. The suspend overloads near the end return the raw
 * BaseApiResponse and use request to choose between the embedded and HTTP paths.
 */
package com.qualador.opt.http_client

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.opt.http_client.error.HttpRequestException
import com.qualador.opt.http_client.model.Error
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.Success
import com.qualador.opt.http_client.service.ConnectService
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.FileListRsp
import com.qualador.opt.http_server.service.model.api.ProductRemarkListResp
import com.qualador.opt.http_server.service.model.api.ProductRemarkReq
import com.qualador.opt.http_server.service.model.api.ProgressListResp
import com.qualador.opt.http_server.service.model.api.RecordingResp
import com.qualador.opt.http_server.service.model.api.RemarkReq
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.VideoActionResp
import com.qualador.opt.http_server.service.model.api.VideoReq
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response
import com.qualador.opt.http_client.service.FileService
import com.qualador.opt.http_client.service.RecordService
import com.qualador.opt.http_client.service.RemarkListService
import com.qualador.opt.http_client.service.StatusService
import com.qualador.opt.http_server.service.impl.FileListManager
import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.impl.ProductRemarkListManager
import com.qualador.opt.http_server.service.impl.ProgressManager
import com.qualador.opt.http_server.service.model.api.FileActionBody

class EvidenceViewModel : ViewModel() {


    /**
     * The ConnectResp argument supplies model, brand and name as request parameters, and a new
     * service is created on every call.
     */
    fun connect(req: ConnectResp): LiveData<HttpResult<ConnectResp>> {
        val connectService = EvidenceClient.get().createService(ConnectService::class.java)
        return flowRequest { connectService.connect(req.model, req.brand, req.name) }.asLiveData()
    }

    fun disconnect(): LiveData<HttpResult<Boolean>> = flowRequest {
        EvidenceClient.get().createService(ConnectService::class.java).disconnect()
    }.asLiveData()

    /**
     * Only the remote branch reaches controlFile, so the local flag it forwards is always false
     * there.
     */
    fun deleteVideo(local: Boolean, id: String): LiveData<HttpResult<Any?>> {
        if (local) {
            // The flow emits exactly one result, and asLiveData starts it only once the LiveData
            // is observed.
            return flow { emit(callLocal<Any?> { FileManager.deleteVideoById(id) }) }.asLiveData()
        }
        return flowRequest {
            EvidenceClient.get().createService(FileService::class.java).controlFile(local, FileActionBody("delete", id))
        }.asLiveData()
    }

    /**
     * Always remote, with no local branch.
     */
    fun getLastedRecording(): LiveData<HttpResult<RecordingResp>> = flowRequest {
        EvidenceClient.get().createService(RecordService::class.java).getLastedRecording()
    }.asLiveData()

    fun getRemarkList(local: Boolean, videoId: String): LiveData<HttpResult<ProductRemarkListResp>> {
        if (local) {
            return flow { emit(callLocal<ProductRemarkListResp> { ProductRemarkListManager.getRemarkList(videoId) }) }.asLiveData()
        }
        return flowRequest {
            EvidenceClient.get().createService(RemarkListService::class.java).getRemarkList(local, videoId)
        }.asLiveData()
    }

    fun getStatus(): LiveData<HttpResult<StatusResp>> = flowRequest {
        requestStatus()
    }.asLiveData()

    /**
     * Follows the same pattern as deleteVideo: local true reads the manager's JSON, and anything
     * else goes through requestUnUploadList.
     */
    fun getUnUploadList(local: Boolean): LiveData<HttpResult<FileListRsp>> {
        if (local) {
            return flow { emit(callLocal<FileListRsp> { FileListManager.getUnUploadFileList() }) }.asLiveData()
        }
        return flowRequest {
            requestUnUploadList(local)
        }.asLiveData()
    }

    fun getUploadProgress(local: Boolean): LiveData<HttpResult<ProgressListResp>> {
        if (local) {
            return flow { emit(callLocal<ProgressListResp> { ProgressManager.getProcess() }) }.asLiveData()
        }
        return flowRequest {
            requestUploadProgress(local)
        }.asLiveData()
    }

    fun postVideoAction(body: VideoReq): LiveData<HttpResult<VideoActionResp>> = flowRequest {
        requestVideoAction(body)
    }.asLiveData()

    fun remark(req: RemarkReq): LiveData<HttpResult<RemarkInfo>> = flowRequest {
        requestRemark(req)
    }.asLiveData()


    fun remarkProduct(req: ProductRemarkReq): LiveData<HttpResult<ProductRemarkInfo>> = flowRequest {
        requestProductRemark(req)
    }.asLiveData()

    fun saveVideo(local: Boolean, id: String): LiveData<HttpResult<Any?>> {
        if (local) {
            return flow { emit(callLocal<Any?> { FileManager.saveVideoById(id) }) }.asLiveData()
        }
        return flowRequest {
            requestSaveVideo(local, id)
        }.asLiveData()
    }

    /**
     * Volatile so that a write made by stopLoopStatus on one thread is seen by the loop condition
     * evaluated on another.
     */
    @Volatile
    private var loopStatus = false

    // Polls the status while listening is active and the caller's condition holds; a second start is rejected.
    fun startLoopStatus(
        l: Long = 800L,
        loopCondition: () -> Boolean = { true },
    ): LiveData<HttpResult<StatusResp>> = when {
        // Example: a call to startLoopStatus sets the flag and returns a polling LiveData. A
        // second call made before stopLoopStatus sees true and gets this single Error, and the
        // first loop keeps running.
        loopStatus -> flowOf<HttpResult<StatusResp>>(Error(IllegalStateException("正在监听中，不可重复监听"))).asLiveData()
        else -> {
            // The flag is set before the loop is built, so the first condition check passes.
            loopStatus = true
            flowLoop({
                // The loop continues only while both the flag and the caller's condition are true,
                // so either one turning false ends it.
                loopStatus && loopCondition.invoke()
            }, l) {
                requestStatus()
            }.asLiveData()
        }
    }

    fun stopLoopStatus() {
        // Clearing the flag ends the current loop at its next condition check and allows
        // startLoopStatus to begin polling again.
        loopStatus = false
    }

    fun uploadVideo(local: Boolean, id: String): LiveData<HttpResult<Any?>> {
        if (local) {
            return flow { emit(callLocal<Any?> { FileManager.uploadVideoById(id) }) }.asLiveData()
        }
        return flowRequest {
            uploadVideoRequest(local, id)
        }.asLiveData()
    }

    // Runs the local call on the IO dispatcher and maps its JSON answer to an HttpResult.
    private suspend inline fun <reified T> callLocal(
        crossinline caller: () -> String,
    ): HttpResult<T> {
        val response = withContext(Dispatchers.IO) {
            // Both the manager call and the Gson parse run on the IO dispatcher, and the anonymous
            // TypeToken keeps T's full generic type for the data field.
            Gson().fromJson<BaseApiResponse<T>>(caller(), object : TypeToken<BaseApiResponse<T>>() {}.type)
        }
        return if (response.isSuccess()) {
            // isSuccess decides the branch, and data is cast to T without any check.
            Success(response.data as T)
        } else {
            // A failed answer becomes an HttpRequestException that carries the server's code and
            // resultMessage.
            Error(HttpRequestException(response.code, response.resultMessage))
        }
    }

    /**
     * A callback form for callers that do not observe LiveData.
     */
    fun <T> suspendRequest(
        apiRequest: suspend () -> Response<BaseApiResponse<T>>,
        onResult: (HttpResult<T>) -> Unit,
    ) {
        viewModelScope.launch {
            // Only the first emission of flowRequest is delivered. Because the work runs in
            // viewModelScope, it is cancelled when the ViewModel is cleared.
            onResult(flowRequest(apiRequest).first())
        }
    }

    // Calls the in-process server directly and parses its JSON answer into T.
    private suspend inline fun <reified T> callLocalJson(
        crossinline caller: () -> String
    ): T {
        // Unlike callLocal, no success check is made here, so the caller must inspect the returned
        // BaseApiResponse itself.
        val result = withContext(Dispatchers.IO) {
            val json = caller()
            // The reified T keeps its full generic type here, so Gson fills the data of
            // BaseApiResponse<T> as T rather than as plain maps. This is why callLocalJson must stay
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
     * Retrofit's body() is null for a non-2xx response, which is why both request overloads return
     * a nullable value.
     */
    private suspend fun <T> request(
        remoteCall: suspend () -> Response<BaseApiResponse<T>>
    ): BaseApiResponse<T>? = remoteCall().body()

    private suspend fun <T> requestLocal(
        localCall: suspend () -> BaseApiResponse<T>
    ): BaseApiResponse<T> = localCall()

    /**
     * embedded chooses the path, while local only reaches the remote service call. For example,
     * embedded false with local true still goes over HTTP.
     */
    suspend fun getRemarkList(embedded: Boolean, local: Boolean, videoId: String): BaseApiResponse<ProductRemarkListResp>? = request(
        embedded,
        { callLocalJson<BaseApiResponse<ProductRemarkListResp>> { ProductRemarkListManager.getRemarkList(videoId) } },
        { EvidenceClient.get().createService(RemarkListService::class.java).getRemarkList(local, videoId) }
    )

    /**
     * Follows the same embedded-or-HTTP choice as getRemarkList and sends a delete action for the
     * given id on the remote path.
     */
    suspend fun deleteVideo(embedded: Boolean, local: Boolean, id: String): BaseApiResponse<Any>? = request(
        embedded,
        { callLocalJson<BaseApiResponse<Any>> { FileManager.deleteVideoById(id) } },
        { EvidenceClient.get().createService(FileService::class.java).controlFile(local, FileActionBody("delete", id)) }
    )

    /**
     * Always takes the in-process path, so it cannot return null, although the response may still
     * report a failure code.
     */
    suspend fun getUnUploadList(): BaseApiResponse<FileListRsp> = requestLocal {
        callLocalJson<BaseApiResponse<FileListRsp>> { FileListManager.getUnUploadFileList() }
    }

}
