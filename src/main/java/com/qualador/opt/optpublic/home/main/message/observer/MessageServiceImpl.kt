/*
 * Holds the unread-message count as LiveData that starts at 0, and refreshes it from the
 * notification repository on a main-dispatcher scope. Each call to updateMsgCounts launches a new
 * coroutine that collects the repository flow.
 */
package com.qualador.opt.optpublic.home.main.message.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.NotificationRepo
import com.qualador.opt.net.service.MessageApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MessageServiceImpl : MessageService, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /**
     * lazy: the API service and repository are built on the first refresh, not when this object is
     * constructed.
     */
    private val repo by lazy { NotificationRepo(MyRetrofit.createService(MessageApi::class.java)) }

    private val counts = MutableLiveData(0)

    override val msgCounts: LiveData<Int> = counts

    override fun updateMsgCounts() {
        launch {
            repo.messageNoReadCount().collect {
                if (it is Result.Success) {
                    // Only successful results change the count, and a null payload becomes 0. Any
                    // other result leaves the last value shown.
                    counts.value = it.data.data ?: 0
                }
            }
        }
    }
}
