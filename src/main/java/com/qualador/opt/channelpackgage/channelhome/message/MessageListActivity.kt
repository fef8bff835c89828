/*
 * Shows a paged list of messages of one type, trade or notification, chosen by an int extra that
 * setArgument puts in the launch bundle. onCreate inflates the layout, and initData wires the
 * adapter, a load-more helper and two lazily created presenters. The helper's refresh and
 * load-more callbacks copy its page index into one shared request and ask the list presenter for
 * data, and the presenter's callbacks fill mListData. Tapping an item opens a link or a detail
 * screen and marks the item read through the read presenter, and trade lists add a menu that marks
 * all messages read. Both presenters are stopped in onDestroy.
 */
package com.qualador.opt.channelpackgage.channelhome.message

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.R
import com.qualador.opt.channelpackgage.channelhome.message.contract.MessageListContract
import com.qualador.opt.channelpackgage.channelhome.message.contract.MessageReadContract
import com.qualador.opt.channelpackgage.channelhome.message.model.MessageModel
import com.qualador.opt.channelpackgage.channelhome.message.presenter.MessageListPresenter
import com.qualador.opt.channelpackgage.channelhome.message.presenter.MessageReadPresenter
import com.qualador.opt.databinding.ActivityMessageListChannelBinding
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.PjtWebActivity

class MessageListActivity : BaseActivity(), MessageListContract.View, OnItemClickListener,
    MessageReadContract.View {
    private lateinit var binding: ActivityMessageListChannelBinding
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper
    private var messageType = 0
    /**
     * Backing list that the adapter is given, so every change here must be followed by a notify
     * call on the adapter.
     */
    private val mListData = mutableListOf<MessageModel>()

    //暂无消息标题
    private var noMessageTitle = ""
    /**
     * One request object is reused by every page load; its pageIndex and messageType are
     * overwritten before each use.
     */
    private val nMessageReq: NMessageReq by lazy {
        NMessageReq(pageIndex = 0, pageSize = 20)
    }

    /**
     * Built and attached to this view on first access, which can be the first load, a tap or
     * onDestroy.
     */
    private val messageListPresenter: MessageListPresenter by lazy {
        val messageListPresenter = MessageListPresenter()
        messageListPresenter.attachView(this)
        return@lazy messageListPresenter
    }

    private val messageReadPresenter: MessageReadPresenter by lazy {
        val messageListPresenter = MessageReadPresenter()
        messageListPresenter.attachView(this)
        return@lazy messageListPresenter
    }

    //初始化数据
    private fun initData() {
        // A missing extra gives 0, which matches neither branch, so no title or placeholder text
        // is set.
        messageType = intent.getIntExtra(MESSAGE_TYPE_KEY, 0)
        when(messageType) {
            MESSAGE_TYPE_TRADE -> {
                noMessageTitle = getString(R.string.no_transaction_news)
                setTitle(getString(R.string.transaction_news))
            }
            MESSAGE_TYPE_NOTIFICATION -> {
                noMessageTitle = getString(R.string.no_notification_message)
                setTitle(getString(R.string.notification_message))
            }
        }
        binding.tvNoMessage.text = noMessageTitle

        // Set before the helper exists, so every page request carries this message type.
        nMessageReq.messageType =messageType

        messageAdapter =  MessageAdapter(this, mListData)
        messageAdapter.setOnItemClickListener(this)
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = messageAdapter

        loadMoreHelper = RecyclerViewLoadMoreHelper(binding.rvMessage, binding.swipeRefresh, object :
            RecyclerViewLoadMoreHelper.Listener {
            override fun onStartLoadMore() {
                nMessageReq.pageIndex = loadMoreHelper.pageIndex
                messageListPresenter.loadMessageList(true, nMessageReq)
            }

            override fun onRefreshListener() {
                nMessageReq.pageIndex = loadMoreHelper.pageIndex
                messageListPresenter.loadMessageList(false, nMessageReq)
            }
        })

        //通知消息：进入页面时全部标记为已读
        if (messageType == MESSAGE_TYPE_NOTIFICATION) {
            // Notification lists mark every message read on entry, passing a null id instead of a
            // single message id.
            messageReadPresenter.messageRead(1, null, messageType)
        }
    }

    override fun loadMessageListFailed(e: Throwable) {
        handleError(e)
        loadMoreHelper.loadFailed()
    }

    override fun loadMessageListSuccess(refresh: Boolean, messageList: List<MessageModel>) {
        // The helper is told how many rows arrived so it can track its page index and decide
        // whether more pages exist.
        loadMoreHelper.loadCompleted(messageList.size)
        // The flag is true only from onStartLoadMore, so a further page is appended; a pull
        // refresh passes false and replaces the whole list.
        if (refresh) {
            mListData.addAll(messageList)
            messageAdapter.notifyDataSetChanged()
        } else {
            mListData.clear()
            mListData.addAll(messageList)
            messageAdapter.notifyDataSetChanged()
        }

        // The placeholder is checked against the merged list, so an empty further page does not
        // show it.
        if (mListData.size == 0) {
            binding.tvNoMessage.visible()
        } else {
            binding.tvNoMessage.gone()
        }
    }

    override fun clickMessageSuccess() {

    }

    override fun clickMessageFailed(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun toastMsg(msg: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Relies on initData having already set messageType, so only trade lists get the read-all
        // item.
        if (messageType == MESSAGE_TYPE_TRADE) {
            menuInflater.inflate(R.menu.menu_read_all, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListPresenter.onStop()
        messageReadPresenter.onStop()
    }
    private fun initListener() {

    }

    override fun onItemClick(position: Int) {
        val messageModel = mListData[position]
        val link = messageModel.link
        // Type 2 with a non-blank link opens the link; any other item opens the detail screen, and
        // a link with no scheme opens nothing.
        if (messageModel.jumpType == 2 && !messageModel.link.isNullOrBlank()) {
            val intent: Intent
            val uri = Uri.parse(link)
            val scheme = uri.scheme
            if (scheme != null) {
                // Any scheme starting with http, such as https, opens the in-app web page, titled
                // with this screen's current title.
                if (scheme.startsWith("http")) {
                    intent = Intent(this, PjtWebActivity::class.java)
                    val bundle = PjtWebActivity.setArguments(title.toString(), messageModel.link)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    // Other schemes go to whatever app handles them; if none does, the exception
                    // is caught and only the read marking below happens.
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        } else {
            val intent = Intent(this, MessageDetailActivity::class.java)
            val bundle = com.qualador.opt.optpublic.home.main.message.MessageDetailActivity.setArgument(
                messageModel.title, messageModel.content, messageType
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Runs after any navigation: a 0 flag triggers a read call for this id, and the flag is
        // set to 1 locally so the row redraws at once.
        if (messageModel.showRedPoint == 0) {
            messageReadPresenter.messageRead(1, messageModel.messageId, messageType)
            messageModel.showRedPoint = 1
            messageAdapter.notifyItemChanged(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_read_all) {
            messageReadPresenter.messageRead(1, null, messageType)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Starts the helper's refresh on every resume, including the first one after onCreate.
        loadMoreHelper.startSwipeRefresh()
    }

    override fun messageReadSuccess(refresh: Boolean) {
        // Only trade lists react here, clearing the adapter's read state and showing a toast;
        // notification lists ignore success.
        if (refresh && messageType == MESSAGE_TYPE_TRADE) {
            messageAdapter.notifyReadAll()
            ToastUtils.showToast(R.string.all_message_set_read)
        }
    }

    override fun messageReadFailed(refresh: Boolean, e: Throwable) {

    }

    companion object {
        //交易消息
        const val MESSAGE_TYPE_TRADE = 1
        //通知消息
        const val MESSAGE_TYPE_NOTIFICATION = 2
        const val MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY"

        /**
         * The default 0 matches no type constant.
         */
        fun setArgument(messageType: Int = 0): Bundle {
            val bundle = Bundle()
            bundle.putInt(MESSAGE_TYPE_KEY, messageType)
            return bundle
        }
    }
}
