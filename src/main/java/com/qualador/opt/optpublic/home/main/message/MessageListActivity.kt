/*
 * Shows a paged list of messages for one message type, which is read from the launching intent.
 * Type 5 loads pages through MessageViewModel.rollingQuery, using the id of the last loaded item
 * as the cursor. Every other type loads through MessageListPresenter, using a page index taken
 * from RecyclerViewLoadMoreHelper. Both paths fill the same mListData that MessageAdapter renders,
 * and both toggle the empty-state view. Messages are marked read per item on click or all at once
 * from the menu, with type 5 again going to the view model and other types going to
 * MessageReadPresenter.
 */
package com.qualador.opt.optpublic.home.main.message

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.AflMsgBannerReq
import com.qualador.opt.net.model.AflOneReadReq
import com.qualador.opt.net.model.MessageDeleteReq
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.message.contract.MessageListContract
import com.qualador.opt.optpublic.home.main.message.contract.MessageReadContract
import com.qualador.opt.optpublic.home.main.message.model.MessageModel
import com.qualador.opt.optpublic.home.main.message.presenter.MessageListPresenter
import com.qualador.opt.optpublic.home.main.message.presenter.MessageReadPresenter
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.pjt.resource.extension.visible
import kotlinx.android.synthetic.main.activity_message_list.*

class MessageListActivity : BaseActivity(), MessageListContract.View, OnItemClickListener,
    MessageReadContract.View {
    // Read from the MESSAGE_TYPE_KEY extra and defaults to 0. It picks the titles in initData, the
    // load path (5 or not 5) and the read-marking calls. A value outside 1..6 matches no branch,
    // so the titles stay unset.
    private var messageType: Int = 0

    // Set per type in initData and copied into tvNoMessage, which shows while the list is empty.
    private var noMessageTitle: String = ""

    // The one list backing the adapter, which receives it in its constructor. Both load paths
    // change it in place and then notify the adapter, so it must not be replaced by a new list.
    private val mListData = arrayListOf<MessageModel>()

    lateinit var messageAdapter: MessageAdapter

    // Built in initData. The refresh and load-more callbacks read its pageIndex for the presenter
    // path.
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    // A single request object reused for every presenter load, with pages of 20. Its messageType
    // is set once in initData and its pageIndex is overwritten before each call.
    private val nMessageReq: NMessageReq by lazy {
        NMessageReq(pageIndex = 0, pageSize = 20)
    }

    // Created and attached to this view on first access. Because onDestroy calls onStop on it, it
    // is also created there if no load ever used it.
    private val messageListPresenter: MessageListPresenter by lazy {
        MessageListPresenter().apply {
            attachView(this@MessageListActivity)
        }
    }

    private val messageReadPresenter: MessageReadPresenter by lazy {
        MessageReadPresenter().apply {
            attachView(this@MessageListActivity)
        }
    }

    // Scoped to this activity through ViewModelProvider(this).
    private val messageViewModel: MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        // Must run after setContentView, because initData reads views such as tvNoMessage and
        // rvMessage.
        initData()
        initListener()

    }

    private fun initData() {
        messageType = intent.getIntExtra("MESSAGE_TYPE_KEY", 0)

        when (messageType) {
            1 -> {
                noMessageTitle = getString(R.string.no_transaction_logistics)
                title = getString(R.string.transaction_logistics)
            }
            2 -> {
                noMessageTitle = getString(R.string.no_notification_message)
                title = getString(R.string.notification_message)
            }
            3 -> {
                noMessageTitle = getString(R.string.no_after_sale_message)
                title = getString(R.string.after_sale_message)
            }
            4 -> {
                noMessageTitle = getString(R.string.no_found_account)
                title = getString(R.string.fund_account)
            }
            5 -> {
                noMessageTitle = getString(R.string.no_notice_message)
                title = getString(R.string.notice_board_notice)
            }
            6 -> {
                noMessageTitle = getString(R.string.no_activity)
                title = getString(R.string.activity_price)
            }
        }
        // Runs after the when block so the tracked page property carries the title chosen for the
        // type.
        SensorsDataTrackUtils2.trackCustomDefinedPage(MessageListActivity::class.java.canonicalName, "message_type" to title.toString())
        tvNoMessage.text = noMessageTitle
        nMessageReq.messageType = messageType
        messageAdapter = MessageAdapter(messageType, this, mListData).apply {
            onItemClickListener = this@MessageListActivity
            // Shows progress, then sends a MessageDeleteReq built from 1, the model's messageId
            // and the callback's messageId. The row at position is removed only inside the success
            // observer.
            onDeleteClickListener = { position, messageId, model ->
                showProgressLoading()
                messageViewModel.deleteMessage(MessageDeleteReq(1,model.messageId,messageId)).observe(this@MessageListActivity, safeResultObserver{
                    messageAdapter.delete(position)
                })
            }
        }

        rvMessage.layoutManager = LinearLayoutManager(this)
        rvMessage.adapter = messageAdapter
        // Connects the swipe_refresh view and the list scrolling to the listener below.
        loadMoreHelper = RecyclerViewLoadMoreHelper(rvMessage, swipe_refresh,
            object : RecyclerViewLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    // Type 5 refresh passes no lastId, so it queries from the start instead of by
                    // page index.
                    if (messageType == 5) {
                        getDataList(false)
                    } else {
                        // Copies the helper's current page into the shared request before calling
                        // the presenter.
                        nMessageReq.pageIndex = loadMoreHelper.pageIndex
                        messageListPresenter.loadMessageList(false, nMessageReq)
                    }
                }

                override fun onStartLoadMore() {
                    if (messageType == 5) {
                        // Uses the id of the last item in mListData as the cursor for the next
                        // type 5 page.
                        getDataList(true, mListData[mListData.size-1].messageId.toString())
                    } else {
                        nMessageReq.pageIndex = loadMoreHelper.pageIndex
                        messageListPresenter.loadMessageList(true, nMessageReq)
                    }
                }
            })
        loadMoreHelper.startSwipeRefresh()
    }

    // Tracks the read-all click with the message type title. The event name is the activity title
    // joined to a fixed literal suffix.
    private fun microspotParam(item: View, title: String) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            item,
            arrayOf("message_type" to title),
            "${this.title}_全部已读"
        )
    }


    // Handles type 5 loading. It requests 20 messages after lastId, maps each returned item into a
    // MessageModel and then either appends them (load more) or replaces the list (refresh). For
    // example, a refresh returning 3 items clears mListData, adds 3 models, notifies the adapter
    // and hides fl_no_message.
    fun getDataList(isLoadMore: Boolean,lastId: String? = null){
        messageViewModel.rollingQuery(AflMsgBannerReq(msgPushWin = 1,lastId = lastId, unreadedNumCaled = false, 20)).observe(
            this) {
            when (it) {
                is Result.Success -> {
                    hideProgressLoading()
                    // Reports the size of the returned page to the helper before the list is
                    // updated.
                    loadMoreHelper.loadCompleted(it.data.data.messages.size)
                    if (isLoadMore) {
                        it.data.data.messages.forEach { item ->
                            mListData.add(
                                MessageModel(
                                    item.msgContent,
                                    messageId = item.id,
                                    sendDate = TimeUtils.isoToMillis(item.createDt),
                                    jumpType = item.msgAdjustType,
                                    link = item.msgAdjustUrl,
                                    showRedPoint = item.readed,
                                    title = item.msgTitle
                                )
                            )
                        }
                        messageAdapter.notifyDataSetChanged()
                    } else {
                        // A refresh discards all earlier rows before the new page is added.
                        mListData.clear()
                        it.data.data.messages.forEach { item ->
                            mListData.add(
                                MessageModel(
                                    item.msgContent,
                                    messageId = item.id,
                                    sendDate = TimeUtils.isoToMillis(item.createDt),
                                    jumpType = item.msgAdjustType,
                                    link = item.msgAdjustUrl,
                                    showRedPoint = item.readed,
                                    title = item.msgTitle
                                )
                            )
                        }
                        messageAdapter.notifyDataSetChanged()
                    }
                    // Shows the empty-state frame only when nothing is loaded after this page.
                    if (mListData.size == 0) {
                        fl_no_message.visible()
                    } else fl_no_message.gone()
                }
                is Result.Error -> {
                    ToastUtils.showToast(it.msg)
                    loadMoreHelper.loadFailed()
                }
                else -> ""
            }
        }
    }

    // Styles the menu item's action view as a text button. A click first tracks the event and then
    // marks everything read.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_read_all, menu)
        (MenuItemCompat.getActionView(menu?.findItem(R.id.menu_read_all)) as TextView).apply {
            text = "全部已读"
            setTextColor(ContextCompat.getColor(this@MessageListActivity, R.color.black3))
            textSize = 12f
            setPadding(0, 12, 30, 16)
            setOnClickListener {
                // Type 2 has no branch here, so no click event is tracked for it.
                when (messageType){
                    1 -> microspotParam(it, getString(R.string.transaction_logistics))
                    3 -> microspotParam(it, getString(R.string.after_sale_message))
                    4 -> microspotParam(it, "资金账户")
                    5 -> microspotParam(it, getString(R.string.notice_board_notice))
                    6 -> microspotParam(it, "活动优惠")

                }
                // Type 5 calls allRead with msgPushWin 1 and updates the adapter directly on
                // success. Other types pass a null id to the presenter, and the result arrives in
                // messageReadSuccess.
                if (messageType == 5)
                    messageViewModel.allRead(hashMapOf("msgPushWin" to 1)).observe(this@MessageListActivity,Observer {r ->
                        when (r) {
                            is Result.Success -> {
                                messageAdapter.notifyReadAll()

                            }
                            is Result.Error -> {
                                ToastUtils.showToast(r.msg)
                            }
                            else -> {}
                        }

                    })
                else
                    messageReadPresenter.messageRead(1, null,messageType)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are stopped after super.onDestroy.
        messageListPresenter.onStop()
        messageReadPresenter.onStop()
    }

    private fun initListener() {

    }

    override fun toastMsg(msg: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun loadMessageListSuccess(isLoadMore: Boolean, messageModelList: List<MessageModel>) {
        // Passes the page size to the helper first, then appends the page for load more or
        // replaces the list on refresh.
        loadMoreHelper.loadCompleted(messageModelList.size)
        if (isLoadMore) {
            mListData.addAll(messageModelList)
            messageAdapter.notifyDataSetChanged()
        } else {
            mListData.clear()
            mListData.addAll(messageModelList)
            messageAdapter.notifyDataSetChanged()

        }
        // The empty-state view is toggled here for the presenter path. The type 5 path in
        // getDataList toggles fl_no_message the same way.
        if (mListData.size == 0) {
            fl_no_message.visible()
        } else fl_no_message.gone()
    }

    override fun loadMessageListFailed(throwable: Throwable) {
        // The error goes to handleError, then the helper is told the load failed.
        handleError(throwable)
        loadMoreHelper.loadFailed()
    }

    override fun clickMessageSuccess() {
    }

    override fun clickMessageFailed(throwable: Throwable) {
        handleError(throwable)
    }

    // Opens the link when jumpType is 1 and the link is not blank. If the item's showRedPoint is
    // 0, it also marks the item read.
    override fun onItemClick(position: Int) {
        mListData[position].apply {
            if (jumpType == 1 && !link.isBlank()) {
                link.asUri()?.launch()
            }
        }

        mListData[position].apply {
            if (showRedPoint == 0) {
                if (messageType ==5){
                    // The result of the single-read call is observed but ignored.
                    messageViewModel.oneRead(AflOneReadReq(1, messageId)).observe(this@MessageListActivity,Observer {

                    })
                }else messageReadPresenter.messageRead(1, messageId.toInt(), messageType)
                // The flag becomes 1 locally right after the request is sent, without waiting for
                // the outcome, and only this row is redrawn.
                showRedPoint = 1
                messageAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun messageReadSuccess(refresh: Boolean) {
        // Only calls where refresh is true update every row and show the all-read toast.
        if (refresh) {
            messageAdapter.notifyReadAll()
            ToastUtils.showToast(R.string.all_message_set_read)
        }
    }

    override fun messageReadFailed(refresh: Boolean, throwable: Throwable) {

    }

    companion object {

        /**
         * Builds launch arguments under the same MESSAGE_TYPE_KEY that initData reads. The
         * message_type string is not read anywhere in this class.
         */
        fun setArgument(messageType:Int = 0,messageTypeStr:String): Bundle{
            val bundle = Bundle()
            bundle.putInt("MESSAGE_TYPE_KEY",messageType)
            bundle.putString("message_type",messageTypeStr)
            return bundle
        }
    }
}
