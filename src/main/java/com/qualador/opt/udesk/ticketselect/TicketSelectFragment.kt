/*
 * Shows a searchable, paged list of tickets and hands the ticket the user taps back to the calling
 * screen. initView wires the RecyclerView, pull-to-refresh, status views and a debounced search
 * box. refresh and loadMore each ask TicketViewModel for a page of 20 using the current search
 * text and the shared pageNo. The scroll listener calls loadMore at the end of the list, while
 * refresh restarts from page 0 and bumps requestGeneration so that older load-more replies are
 * ignored. A tap goes to notifyUDesk, which posts the result to the React Native side and finishes
 * the activity.
 */
package com.qualador.opt.udesk.ticketselect

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.optpublic.base.BaseLayoutFragment
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.udesk.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.fragment_udesk_order_select_child.*
import org.greenrobot.eventbus.EventBus

internal class TicketSelectFragment : BaseLayoutFragment() {

    /**
     * Built on first access by calling the factory's create directly, so the view model gets the
     * ticketType and evidenceProductType read from the arguments.
     */
    private val viewModel: TicketViewModel by lazy {
        TicketViewModelFactory(requireActivity().application).create(TicketViewModel::class.java)
    }

    companion object {
        private const val ARGS_KEY_TICKET_TYPE = "ticket_type"
        private const val ARGS_KEY_EVIDENCE_PRODUCT_TYPE = "evidence_product_type"
        /**
         * Stores the ticket type by its code and the evidence type by its enum name; ticketType
         * and evidenceProductType below read these keys back.
         */
        fun getInstance(
            type: RNTicketTypeParam,
            evidenceProductType: EvidenceProductType? = null
        ): TicketSelectFragment {
            val fragment = TicketSelectFragment()
            val args = Bundle().apply {
                putInt(ARGS_KEY_TICKET_TYPE, type.code)
                evidenceProductType?.let {
                    putString(ARGS_KEY_EVIDENCE_PRODUCT_TYPE, it.name)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: TicketSelectAdapter? = null

    /**
     * Index of the next page to request; it rises by one only after a non-empty page arrives, so a
     * failed or empty request is retried with the same index.
     */
    private var pageNo: Int = 0
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * Bumped by each refresh; loadMore captures it so a reply that arrives after a newer refresh
     * is ignored.
     */
    private var requestGeneration = 0
    private var searchTimer: Timer? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        private var lastVisibleItemPos = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Loads only once scrolling stops, when no request is running, the last visible
            // position is the final adapter position, and the adapter does not report loading as
            // complete.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val totalCount = layoutManager?.itemCount ?: 0
                if (!isLoadingMore && !isRefreshing) {
                    if (lastVisibleItemPos == totalCount - 1) {
                        if (adapter?.isLoadingComplete() != true) {
                            loadMore()

                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition() ?: 0
        }
    }

    /**
     * Tapping the footer after an error retries loadMore with the unchanged pageNo.
     */
    private val footerErrorClickListener: () -> Unit = {
        loadMore()
    }

    private val ticketType by lazy {
        // Falls back to UNKNOWN when the argument is missing or its code matches no enum value.
        val code = arguments?.getInt(ARGS_KEY_TICKET_TYPE, RNTicketTypeParam.UNKNOWN.code)
            ?: RNTicketTypeParam.UNKNOWN.code
        RNTicketTypeParam.values().firstOrNull { it.code == code } ?: RNTicketTypeParam.UNKNOWN
    }

    private val evidenceProductType: EvidenceProductType? by lazy {
        arguments?.getString(ARGS_KEY_EVIDENCE_PRODUCT_TYPE)?.let {
            EvidenceProductType.valueOf(it)
        }
    }

    private val keywords: String?
        get() {
            // Gives null instead of an empty string when the search box is empty.
            return et_search_bar.text.takeIf {
                !it.isNullOrEmpty()
            }?.toString()
        }

    override fun getLayoutId(): Int = R.layout.fragment_udesk_order_select_child

    override fun onDestroyView() {
        // Cancels the search timer so a pending debounced refresh does not fire after the view is
        // gone.
        searchTimer?.cancel()
        searchTimer = null
        super.onDestroyView()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val context = requireContext()
        layoutManager = LinearLayoutManager(context)
        adapter = TicketSelectAdapter(ticketType, evidenceProductType, ArrayList<TicketUIItem>()).apply {
            onItemClickListener = { data, _ ->
                (data as? TicketUIItem)?.let { notifyUDesk(it) }
            }
        }.also {
            it.footerErrorClickListener = footerErrorClickListener
        }
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter
        recycler_view.addOnScrollListener(onScrollListener)
        refresh_layout.setOnRefreshListener {
            refresh()
        }
        /*
        * 没有数据，默认加载
        * */
        refresh_layout.post {
            refresh()
        }
        status_layout.setEmptyView(TipsView(context).apply {
            setTipsImage(R.drawable.bg_base_empty)
            setTipsText("暂无数据")
        })
        status_layout.setErrorView(TipsView(context).apply {
            setTipsImage(R.drawable.bg_base_empty)
            setTipsText("加载数据失败")
            setTipsButtonText("重新加载")
            setOnTipsButtonClickListener {
                refresh()
            }
        })
        et_search_bar.hint = when (ticketType) {
            RNTicketTypeParam.URGE_DAIPAI_RECEIVE -> "请输入代拍单号"
            else -> "请输入物品编号"
        }
        et_search_bar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val now = System.currentTimeMillis()
                // Debounce: lastChangeStamp starts at Long.MAX_VALUE, so the first difference is
                // negative and cancel is called on the still-null task. After that, a keystroke
                // within 800 ms cancels the pending search. Typing "a" at t=0 and "b" at t=500
                // leaves one refresh, at t=1300.
                if (now - lastChangeStamp <= REFRESH_INTERVAL) {
                    task?.cancel()
                }
                lastChangeStamp = now
                task = object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so refresh is moved to
                        // the main thread before it touches views.
                        runInMain {
                            refresh()
                        }
                    }
                }
                timer.schedule(task, REFRESH_INTERVAL)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            var task: TimerTask? = null
            var timer = Timer().also { searchTimer = it }
            var lastChangeStamp = Long.MAX_VALUE
            val REFRESH_INTERVAL = 800L
        })
    }

    /**
     * Buyer evidence maps to 1, the other three listed types map to 2, and anything else,
     * including no type, maps to null.
     */
    private fun notifyUDesk(item: TicketUIItem) {
        val useType: Int? = when (evidenceProductType) {
            EvidenceProductType.buyer -> 1
            EvidenceProductType.helpsell, EvidenceProductType.pop, EvidenceProductType.daipai -> 2
            else -> null
        }
        val intent = requireActivity().intent
        val resultBody = ReturnRNResponse(item.ticketNo, useType, item.statusName)
        // The result goes out twice: as JSON on the React Native emitter event, and as the
        // "result" extra in the activity's result intent, before the activity finishes.
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeGoWorkOrderEmitter", JsonProcessor.toJson(resultBody)))
        intent.putExtra("result", resultBody)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun showEmpty() {
        // Chooses the empty view or the content view from the adapter's item count after each
        // finished load.
        if (adapter?.getItemSize() ?: 0 == 0) {
            status_layout.onEmpty()
        } else {
            status_layout.onContent()
        }
    }

    fun refresh() {
        // Debounced or posted calls can arrive after the view is torn down, so this bails out when
        // the fragment is detached or the refresh layout is gone.
        if (isDetached || refresh_layout == null) {
            return
        }
        pageNo = 0
        refresh_layout.isRefreshing = true
        status_layout.onContent()
        isRefreshing = true
        isLoadingMore = false
        // Invalidates any in-flight loadMore so its page cannot be appended to the list reset by
        // this refresh.
        requestGeneration++
        adapter?.changeFooterStatus(FooterStatus.LOADING)
        viewModel.request(keywords, pageNo, 20).observe(this, safeResultObserver({
            handleError(it)
            refresh_layout.isRefreshing = false
            isRefreshing = false
            status_layout.onError()
        }, {
            if (!it.dataIsEmpty) {
                // pageNo was just set to 0, so a non-empty first page replaces the adapter
                // contents. Example: 13 items are shown, the footer is set to COMPLETE because 13
                // < 20, and pageNo becomes 1.
                if (pageNo == 0) {
                    adapter?.resetData(it.data)
                } else {
                    adapter?.appendData(it.data)
                }
                if (it.data.size < 20) {
                    adapter?.changeFooterStatus(FooterStatus.COMPLETE)
                }
                pageNo++
            }
            refresh_layout.isRefreshing = false
            isRefreshing = false
            showEmpty()
        }))
    }

    fun loadMore() {
        isLoadingMore = true
        adapter?.changeFooterStatus(FooterStatus.LOADING)
        val generation = requestGeneration
        viewModel.request(keywords, pageNo, 20).observe(this, safeResultObserver({
            // Example: loadMore starts at generation 3, the user pulls to refresh (generation 4),
            // and when the old reply arrives 3 != 4, so it is dropped without touching pageNo or
            // the footer.
            if (generation != requestGeneration) return@safeResultObserver
            handleError(it)
            isLoadingMore = false
            // A failed page leaves the footer in the error state, whose click listener calls
            // loadMore again.
            adapter?.changeFooterStatus(FooterStatus.ERROR)
        }, {
            if (generation != requestGeneration) return@safeResultObserver
            if (!it.dataIsEmpty) {
                // Reached only if no page has loaded yet, such as after an empty first result;
                // later pages are appended.
                if (pageNo == 0) {
                    adapter?.resetData(it.data)
                } else {
                    adapter?.appendData(it.data)
                }
                if (it.data.size < 20) {
                    adapter?.changeFooterStatus(FooterStatus.COMPLETE)
                }
                pageNo++
            }
            isLoadingMore = false
            showEmpty()
        }))
    }

    /**
     * Inner so create can read the fragment's ticketType and evidenceProductType. Any other class
     * is handed to the standard AndroidViewModelFactory.
     */
    inner class TicketViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TicketViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TicketViewModel(ticketType, evidenceProductType) as T
            }
            return super.create(modelClass)
        }
    }
}
