/*
 * Loads the message-subscription list through the repository and splits it into a system group and
 * an app group, each exposed as its own LiveData of Result. Toggling one message also goes through
 * the repository and reports back the affected message number. Free-form setting changes go
 * straight to the API as a separate LiveData per call. The list and toggle LiveData first receive
 * Loading, then Success or Error(-1, ...).
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.launch

class MsgSubscribeViewModel : ViewModel() {

    /**
     * Used only by changeMessageSettings and created on first access.
     */
    private val msgApi: MsgSubscribeApi by lazy {
        MyRetrofit.createService(MsgSubscribeApi::class.java)
    }

    /**
     * Handles list loading and single-message toggles.
     */
    private val mRepository: MsgSubscribeRepository =
        MsgSubscribeRepository(MyRetrofit.createService(MsgSubscribeApi::class.java))

    val msgSystemListData = MutableLiveData<Result<List<AflMsgSystemRespModel>>>()

    // app消息列表
    private val msgAppListData = MutableLiveData<Result<List<AflMsgSystemRespModel>>>()

    val appListData: MutableLiveData<Result<List<AflMsgSystemRespModel>>>
        get() = msgAppListData

    val msgSystemUpdateResult = MutableLiveData<Result<MsgSystemUpdateResult>>()

    /**
     * Filled by updateMsgSystemListData and posted directly as the Success payloads.
     */
    private val appList = ArrayList<AflMsgSystemRespModel>()
    private val systemList = ArrayList<AflMsgSystemRespModel>()

    /**
     * 获取消息列表
     */
    fun updateMsgSystemListData() {
        // Cleared before the coroutine starts so that a reload never appends to the previous
        // grouping.
        appList.clear()
        systemList.clear()
        viewModelScope.launch {
            msgSystemListData.value = Result.Loading
            val response = mRepository.loadAflMsgSystemList()
            when (response) {
                is Result.Success -> {
                    // 根据grp分组：1为system组，其他为app组
                    response.data.forEach { model ->
                        if (model.grp == 1) {
                            systemList.add(model)
                        } else {
                            appList.add(model)
                        }
                    }
                    msgSystemListData.value = Result.Success(systemList)
                    // 更新app列表数据
                    msgAppListData.value = Result.success(appList)
                }
                else -> {
                    // Only the system LiveData gets the error, so the app LiveData keeps its last
                    // value.
                    msgSystemListData.value = Result.Error(-1, "网络错误")
                }
            }
        }
    }

    /**
     * 更改消息设置
     */
    fun changeMessageSettings(map: Map<String, Any>): LiveData<Result<BaseResponse<Any>>> {
        // Each call returns a new LiveData, and asLiveData collects the flow only while that
        // LiveData has an active observer.
        return flowOfResult {
            msgApi.settingChange(map)
        }.asLiveData()
    }

    fun updateMsgSystem(messageNo: String, isOpen: Boolean) {
        viewModelScope.launch {
            msgSystemUpdateResult.value = Result.Loading
            val map = HashMap<String, Any>()
            map["messageNo"] = messageNo
            // The status is sent as 1 for open and 0 for closed, so isOpen=false gives "status" 0.
            map["status"] = if (isOpen) 1 else 0
            val result = mRepository.updateMsgSystem(map)
            if (result is Result.Success) {
                // Echoes the messageNo so observers can tell which item's toggle succeeded.
                msgSystemUpdateResult.value = Result.Success(MsgSystemUpdateResult(messageNo))
            } else {
                msgSystemUpdateResult.value = Result.Error(-1, "网络错误")
            }
        }
    }
}
