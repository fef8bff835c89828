/*
 * Shows a paged, searchable list of one document type in one status and returns the item the user
 * taps to the calling activity. newInstance stores the document and status in the arguments, and
 * initView reads them to pick an adapter and a page loader built over that same adapter. refresh
 * and loadMore each observe a result from the loader, pass any non-empty data back to
 * loader.requestSuccess, and then switch the status layout between content, empty and error. The
 * isLoadingMore and isRefreshing flags stop the scroll listener from starting a second load while
 * one is running. Search text goes to the loader on each edit, followed by a refresh debounced by
 * 800 ms.
 */
package com.qualador.opt.udesk.orderselect

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseLayoutFragment
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.optpublic.widget.ClearEditText
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.StatusLayout
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyReturnProductDocument
import com.qualador.opt.udesk.model.DocumentInfo
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.DocumentType
import com.qualador.opt.udesk.model.HelpSellReturnProdDocument
import com.qualador.opt.udesk.model.IOrderSelectDocument
import com.qualador.opt.udesk.model.OrderSelectResult
import com.qualador.opt.udesk.model.PopAfterSaleProdDocument
import com.qualador.opt.udesk.model.PpHelpSellReturnProdDocument
import com.qualador.opt.udesk.model.UDeskDocument
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectAdapter
import com.qualador.opt.udesk.orderselect.adapter.BuyOrderAdapter
import com.qualador.opt.udesk.orderselect.adapter.BuyProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.CommonProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.HelpSellOrderAdapter
import com.qualador.opt.udesk.orderselect.adapter.HelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PaiPaiHelpSellOrderAdapter
import com.qualador.opt.udesk.orderselect.adapter.PaiPaiHelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PopProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PpHelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.loader.BuyOrderPageLoader
import com.qualador.opt.udesk.orderselect.loader.BuyProductPageLoader
import com.qualador.opt.udesk.orderselect.loader.BuyReturnProdPageLoader
import com.qualador.opt.udesk.orderselect.loader.HelpSellOrderPageLoader
import com.qualador.opt.udesk.orderselect.loader.HelpSellProductPageLoader
import com.qualador.opt.udesk.orderselect.loader.HelpSellReturnProdPageLoader
import com.qualador.opt.udesk.orderselect.loader.IPageLoader
import com.qualador.opt.udesk.orderselect.loader.PaiPaiHelpSellOrderPageLoader
import com.qualador.opt.udesk.orderselect.loader.PaiPaiHelpSellProductPageLoader
import com.qualador.opt.udesk.orderselect.loader.PopAfterSaleProdPageLoader
import com.qualador.opt.udesk.orderselect.loader.PopProductPageLoader
import com.qualador.opt.udesk.orderselect.loader.PpReturnProdPageLoader
import com.qualador.opt.udesk.orderselect.loader.UnknownPageLoader
import java.util.Timer
import java.util.TimerTask

class OrderSelectChildFragment : BaseLayoutFragment() {
    /**
     * 所属订单模块
     */
    private val document: UDeskDocument? by lazy {
        // The key must match the one newInstance writes. If the argument is missing, this is null,
        // so initView takes the else branch, uses UnknownPageLoader and leaves adapter null.
        arguments?.getParcelable("document_type")
    }
    /**
     * 所属状态模块
     */
    private val status: DocumentStatus by lazy {
        // Without a status argument this falls back to DocumentStatus(-1, ""), so loaders always
        // receive a non-null status.
        arguments?.getParcelable("status") ?: DocumentStatus(-1, "")
    }

    private val viewModel: OrderSelectViewModel by lazy {
        // Calling create on the factory directly builds a new instance on first access, and that
        // instance is not registered in any ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(OrderSelectViewModel::class.java)
    }

    /**
     * Every branch of the when in initView assigns this, so refresh, loadMore and the scroll
     * listener must not run before initView.
     */
    private lateinit var pageLoader: IPageLoader<*>
    /**
     * 内容列表适配器
     */
    private var adapter: BaseOrderSelectAdapter<*, *>? = null
    /**
     * 布局管理器
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * 加载更多操作标志位
     */
    private var isLoadingMore = false
    /**
     * 刷新List的操作标志位
     */
    private var isRefreshing = false
    /**
     * 搜索防抖计时器
     */
    private var searchTimer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_udesk_order_select_child
    }

    override fun onDestroyView() {
        // Cancels the debounce timer thread so no queued search refresh runs after the view is
        // gone. refresh also checks for a missing view.
        searchTimer?.cancel()
        searchTimer = null
        super.onDestroyView()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        // The scroll listener reads positions from this same layoutManager, so the RecyclerView
        // must keep using it.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager

        // 根据所选单据类型初始化ADAPTER
        when (document?.getDocumentType()) {
            // Each branch builds the adapter first and then hands that same instance, cast to its
            // concrete type, to the loader. The loader fills the list and the fragment only reads
            // it.
            DocumentType.BUY_PRODUCT -> {
                adapter = BuyProductAdapter()
                pageLoader = BuyProductPageLoader(viewModel, status, adapter as BuyProductAdapter)
            }
            DocumentType.BUY_ORDER -> {
                adapter = BuyOrderAdapter()
                pageLoader = BuyOrderPageLoader(viewModel, status, adapter as BuyOrderAdapter)
            }
            DocumentType.HELP_SELL_ORDER -> {
                adapter = HelpSellOrderAdapter()
                pageLoader = HelpSellOrderPageLoader(viewModel, status, adapter as HelpSellOrderAdapter)
            }
            DocumentType.HELP_SELL_PRODUCT -> {
                adapter = HelpSellProductAdapter()
                pageLoader = HelpSellProductPageLoader(viewModel, status, adapter as HelpSellProductAdapter)
            }
            DocumentType.POP_PRODUCT -> {
                adapter = PopProductAdapter()
                pageLoader = PopProductPageLoader(viewModel, status, adapter as PopProductAdapter)
            }
            DocumentType.PAIPAI_HELP_SELL_ORDER -> {
                adapter = PaiPaiHelpSellOrderAdapter()
                pageLoader = PaiPaiHelpSellOrderPageLoader(viewModel, status, adapter as PaiPaiHelpSellOrderAdapter)
            }
            DocumentType.PAIPAI_HELP_SELL_PRODUCT -> {
                adapter = PaiPaiHelpSellProductAdapter()
                pageLoader = PaiPaiHelpSellProductPageLoader(viewModel, status, adapter as PaiPaiHelpSellProductAdapter)
            }
            DocumentType.BUY_RETURN_PRODUCT -> {
                adapter = CommonProductAdapter<BuyReturnProductDocument>()
                pageLoader = BuyReturnProdPageLoader(viewModel, status, adapter as CommonProductAdapter<BuyReturnProductDocument>)
            }
            DocumentType.HELP_SELL_RETURN_PRODUCT -> {
                adapter = CommonProductAdapter<HelpSellReturnProdDocument>()
                pageLoader = HelpSellReturnProdPageLoader(viewModel, status, adapter as CommonProductAdapter<HelpSellReturnProdDocument>)
            }
            DocumentType.POP_AFTERSALE_PRODUCT -> {
                adapter = CommonProductAdapter<PopAfterSaleProdDocument>()
                pageLoader = PopAfterSaleProdPageLoader(viewModel, status, adapter as CommonProductAdapter<PopAfterSaleProdDocument>)
            }
            DocumentType.PAIPAI_HELP_SELL_AFTERSALE_PRODUCT -> {
                adapter = PpHelpSellProductAdapter<PpHelpSellReturnProdDocument>()
                pageLoader = PpReturnProdPageLoader(viewModel, status, adapter as PpHelpSellProductAdapter<PpHelpSellReturnProdDocument>)
            }
            else -> pageLoader = UnknownPageLoader()
        }
        // When the document type is unknown, adapter stays null, so these safe calls do nothing
        // and the RecyclerView gets no adapter.
        adapter?.onItemClickListener = { item, _ ->
            if (item is IOrderSelectDocument<*>) {
                // Only items that implement IOrderSelectDocument end the screen with a result;
                // other items are ignored.
                notifyUDesk(item)
            }
        }
        // Tapping the footer in its error state retries loadMore.
        adapter?.footerErrorClickListener = footerErrorClickListener

        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(onScrollListener)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refresh()
        }
        // Posting defers the first load until the layout has been attached, so the refresh spinner
        // can show.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).post {
            refresh()
        }
        requireView().findViewById<StatusLayout>(R.id.status_layout)
                .setEmptyView(TipsView(requireContext()).apply {
                    setTipsImage(R.drawable.bg_base_empty)
                    setTipsText("暂无数据")
                })
        requireView().findViewById<StatusLayout>(R.id.status_layout)
                .setErrorView(TipsView(requireContext()).apply {
                    setTipsImage(R.drawable.bg_base_empty)
                    setTipsText("加载数据失败")
                    setTipsButtonText("重新加载")
                    // The retry button reruns the full refresh, not loadMore.
                    setOnTipsButtonClickListener { refresh() }
                })

        // 设置输入框相关
        requireView().findViewById<ClearEditText>(R.id.et_search_bar).hint = document?.searchHint
                ?: "请输入搜索关键字"
        requireView().findViewById<ClearEditText>(R.id.et_search_bar)
                .addTextChangedListener(object : TextWatcher {
                    // One Timer is created per watcher and stored in searchTimer so that
                    // onDestroyView can cancel it. Its tasks run on the timer thread, which is why
                    // the refresh is wrapped in runInMain.
                    var timer: Timer = Timer().also { searchTimer = it }
                    var task: TimerTask? = null
                    // Starting at Long.MAX_VALUE makes the first difference negative, so the check
                    // passes, but task is still null and nothing is cancelled.
                    var lastChangeStamp = Long.MAX_VALUE
                    val REFRESH_INTERVAL = 800L
                    override fun afterTextChanged(s: Editable?) {
                        // The loader gets the text on every edit, before the debounce, so
                        // whichever refresh finally runs uses the latest text.
                        pageLoader.onSearchTextChange(s.toString())
                        val now = System.currentTimeMillis()
                        // A pending task is cancelled only if the previous edit was at most 800 ms
                        // ago. Edits at 0 and 500 ms leave one refresh at 1300 ms. Edits at 0 and
                        // 900 ms give two, because the first task already fired at 800 ms.
                        if (now - lastChangeStamp <= REFRESH_INTERVAL) {
                            task?.cancel()
                        }
                        lastChangeStamp = now
                        val newTask = object : TimerTask() {
                            override fun run() {
                                runInMain { refresh() }
                            }
                        }
                        task = newTask
                        // Each task is one-shot: it calls refresh once after the interval unless a
                        // later edit cancels it.
                        timer.schedule(newTask, REFRESH_INTERVAL)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
    }

    /**
     * isLoadingMore stays true until the result arrives, so the scroll listener cannot start a
     * second page request meanwhile.
     */
    fun loadMore() {
        isLoadingMore = true
        adapter?.changeFooterStatus(FooterStatus.LOADING)
        // The observer is tied to the fragment's lifecycle, not the view's, and its callbacks call
        // requireView.
        pageLoader.loadMore().observe(this, safeResultObserver(
                errorBlock = {
                    handleError(it)
                    isLoadingMore = false
                    adapter?.changeFooterStatus(FooterStatus.ERROR)
                },
                block = {
                    if (!it.dataIsEmpty) {
                        // pageLoader is an IPageLoader<*>, so requestSuccess accepts only Nothing.
                        // This unchecked cast lets the data through, and the element type actually
                        // delivered depends on the loader.
                        pageLoader.requestSuccess(it.data as List<Nothing>)
                    }
                    isLoadingMore = false
                    showEmpty()
                }
        ))
    }

    fun refresh() {
        // Returns early when the debounced timer or a posted call arrives after the view has been
        // destroyed; view?. is used here because requireView would throw.
        if (isDetached || view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) == null) {
            return
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        // Hides any earlier empty or error view while the new load runs.
        requireView().findViewById<StatusLayout>(R.id.status_layout).onContent()
        isRefreshing = true
        // The footer shows loading while the first page is requested.
        adapter?.changeFooterStatus(FooterStatus.LOADING)
        // On failure the spinner stops and the error view with its reload button replaces the
        // list. On success showEmpty decides between the empty view and the content.
        pageLoader.refresh().observe(this, safeResultObserver(
                errorBlock = {
                    handleError(it)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    isRefreshing = false
                    requireView().findViewById<StatusLayout>(R.id.status_layout).onError()
                },
                block = {
                    if (!it.dataIsEmpty) {
                        pageLoader.requestSuccess(it.data as List<Nothing>)
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    isRefreshing = false
                    showEmpty()
                }
        ))
    }

    /**
     * Declared as a field so initView can hand the same lambda to the adapter.
     */
    private val footerErrorClickListener: (() -> Unit) = {
        loadMore()
    }

    /**
     * loadMore runs only when scrolling stops on the last item, nothing is loading and the adapter
     * reports loading is not complete. With 20 items, a last visible position of 19 loads more and
     * 18 does not.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        var lastVisibleItemPos = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val itemCount = layoutManager?.itemCount ?: 0
                // itemCount falls back to 0 when layoutManager is null, so the target becomes -1
                // and no load starts.
                if (isLoadingMore || isRefreshing || lastVisibleItemPos != itemCount - 1) {
                    return
                }
                if (adapter?.isLoadingComplete() == true) {
                    return
                }
                loadMore()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Stores the last visible position on every scroll step so that onScrollStateChanged
            // can compare it once scrolling stops.
            lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition() ?: 0
        }
    }

    private fun notifyUDesk(item: IOrderSelectDocument<*>) {
        // Adds the result to the activity's own launching intent and returns that intent as the
        // result data.
        val intent = requireActivity().intent.apply {
            putExtra("result", OrderSelectResult(
                    documentType = document,
                    status = status,
                    documentInfo = DocumentInfo(
                                        documentNo = item.documentNo,
                                        statusCode = item.serverStatusCode,
                                        statusName = item.serverStatusName
            )))
        }
        // finish follows setResult so the caller receives the OK result together with the chosen
        // document number and its server status.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun showEmpty() {
        // A null adapter counts as zero items, so the unknown-type case always shows the empty
        // view after a load.
        if ((adapter?.itemSize ?: 0) == 0) {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onEmpty()
        } else {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onContent()
        }
    }

    companion object {
        /**
         * The keys here must match the ones the lazy document and status properties read. document
         * may be null.
         */
        fun newInstance(document: UDeskDocument?, status: DocumentStatus) = OrderSelectChildFragment().apply {
            arguments = bundleOf(
                    "document_type" to document,
                    "status" to status
            )
        }
    }
}
