/*
 * Backs the message screen by loading every message through the notification repository whenever a
 * refresh trigger fires, and shaping the result into a MessageView of category entries plus
 * bulletin details exposed as LiveData. The isRefresh flag starts true and is cleared each time
 * the shared flow emits, so refresh() does nothing until the first load has produced a result. The
 * remaining public methods each wrap one network call from the message API, the notification
 * repository or the learning-center repository, returning a fresh LiveData per call.
 */
package com.qualador.opt.optpublic.home.main.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.AflJPushBindReq
import com.qualador.opt.net.model.AflMsgBannerReq
import com.qualador.opt.net.model.AflOneReadReq
import com.qualador.opt.net.model.HomePageMessageResp
import com.qualador.opt.net.model.MessageDeleteReq
import com.qualador.opt.net.model.MessageDetails
import com.qualador.opt.net.model.NMessageReadReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.repo.NotificationRepo
import com.qualador.opt.net.service.MessageApi
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.message.model.MessageCenterItem
import com.qualador.opt.optpublic.home.main.message.model.MessageView
import com.qualador.opt.optpublic.home.studycenter.LearningCenterApi
import com.qualador.opt.optpublic.home.studycenter.LearningCenterRepository
import com.qualador.opt.optpublic.home.studycenter.model.RecommendResp
import com.qualador.opt.optpublic.home.studycenter.model.UpdateReadStatusReq
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@OptIn(ExperimentalCoroutinesApi::class)
class MessageViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = NotificationRepo(MyRetrofit.createService(MessageApi::class.java))

    private val msgApi by lazy {
        MyRetrofit.createService(MessageApi::class.java)
    }

    @Volatile
    private var isRefresh = true
    /**
     * Starting with a value makes asFlow emit at once, so the eagerly shared flow begins the first
     * load when the view model is created.
     */
    private val refreshTrigger = MutableLiveData(isRefresh)
    private val learningService =
        LearningCenterRepository(MyRetrofit.client.create(LearningCenterApi::class.java))

    // Each refresh trigger reloads all messages; the flag blocks new refreshes until a result arrives
    private val allMessageFlow =
        refreshTrigger.asFlow().flatMapLatest { repo.getAllMsg() }.onEach { isRefresh = false }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Any result other than Success, including errors, is rendered as fillAllMsg(null), giving a
     * view with zero counts and no bulletins.
     */
    val allMessage: LiveData<MessageView> = allMessageFlow.map { result ->
        if (result is Result.Success) {
            // The inner payload is cast to HomePageMessageResp and may be null, which fillAllMsg
            // treats like a failed load.
            fillAllMsg(result.data.data as HomePageMessageResp?)
        } else {
            fillAllMsg(null)
        }
    }.shareIn(viewModelScope, SharingStarted.Eagerly).asLiveData()

    /**
     * Returns the category entries, the bulletin list and the bulletin count; with a null
     * response, counts fall back to 0 and the bulletin list is empty.
     */
    private fun fillAllMsg(resp: HomePageMessageResp?): MessageView {
        val contents = arrayListOf<MessageCenterItem>()
        // When this flag is set, the transaction entry is left out and the category list is empty.
        if (!AppStatus.isVestBagForAuditors) {
            contents.add(
                MessageCenterItem(
                    icon = R.drawable.ic_message_transaction_afl,
                    title = getApplication<Application>().getString(R.string.transaction_logistics),
                    redDotCount = resp?.tradeMessage?.messageCount ?: 0,
                    content = msgTitleSub(
                        resp?.tradeMessage?.title ?: "",
                        resp?.tradeMessage?.content ?: ""
                    ) ?: ""
                )
            )
        }
        // Each bulletin is copied field by field into a MessageDetails for the view.
        val messages: List<MessageDetails> = resp?.bulletins?.map {
            MessageDetails(
                content = it.content,
                messageCount = it.messageCount,
                messageId = it.messageId,
                pushTime = it.pushTime,
                link = it.link,
                jumpType = it.jumpType,
                title = it.title,
                digest = it.digest,
                joinType = it.joinType,
                joinTemplateId = it.joinTemplateId
            )
        } ?: emptyList()
        return MessageView(contents, messages, resp?.bulletinCount ?: 0)
    }


    /**
     * For example, title "Order shipped" with empty content gives "Order shipped"; both empty
     * gives the no-message string; both present are formatted together through msg_list_title_sub.
     */
    private fun msgTitleSub(title: String?, content: String?): String? {
        return when {
            title.isNullOrEmpty() && content.isNullOrEmpty() -> getApplication<Application>().getString(R.string.now_no_message)
            title.isNullOrEmpty() -> content
            content.isNullOrEmpty() -> title
            else -> getApplication<Application>().getString(R.string.msg_list_title_sub, title, content)
        }
    }

    /**
     * Re-posting true emits again even though the value is unchanged; flatMapLatest then cancels
     * any load still running and starts a new one.
     */
    fun refresh() {
        if (!isRefresh) {
            refreshTrigger.value = true
        }
    }


    /**
     * The map is passed to allRead unchanged as the request body.
     */
    fun allRead(map: Map<String, Any>) =
        flowOfResult { msgApi.allRead(map) }.asLiveData()

    fun deleteMessage(req: MessageDeleteReq) = repo.deleteMessage(req).asLiveData()

    fun getRecommend(): LiveData<Result<BaseResponse<RecommendResp>>> =
        learningService.getRecommend().asLiveData()

    fun jpushBind(req: AflJPushBindReq) = flowOfResult { msgApi.jpushBind(req) }
        .asLiveData()

    fun messageNoReadCount() = repo.messageNoReadCount().asLiveData()

    fun messageRead(info: NMessageReadReq) = repo.messageRead(info).asLiveData()

    fun oneRead(req: AflOneReadReq) = flowOfResult { msgApi.oneRead(req) }
        .asLiveData()

    fun rollingQuery(req: AflMsgBannerReq) =
        flowOfResult { msgApi.rollingQuery(req) }.asLiveData()

    fun updateReadStatus(req: UpdateReadStatusReq): LiveData<Result<BaseResponse<Boolean>>> =
        learningService.updateReadStatus(req).asLiveData()


}
