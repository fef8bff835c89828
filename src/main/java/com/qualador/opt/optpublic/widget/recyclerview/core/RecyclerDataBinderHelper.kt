/*
 * Binds a header, a paged list and an optional footer status row into one ConcatAdapter on the
 * RecyclerView, and drives the list controller's paging from scroll, swipe-refresh and
 * nested-scroll events. Init first hands each controller's data handler the activity's
 * lifecycleScope, then builds the adapter chain and gives every controller the same RenderQueue.
 * It then installs a receiver that turns list load results into adapter status, footer cell state
 * and the refresh spinner. Scroll events set isSliding, and each idle state compares the last
 * fully visible position against a loadFactor threshold before requesting the next page.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RecyclerViewAdapter
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RenderQueue

/**
 * 列表
 *
 * @property recyclerView 要显示新表的recyclerview
 * @property swipeRefreshLayout 下拉刷新容器，可以为空
 * @property loadFactor 加载更多时机的因子（0-1）此数越大处于列表靠下时加载更多数据，默认0.9
 * @property footerCell 默认的底部状态cell
 */
class RecyclerDataBinderHelper<T, C, F>(
    val nestedScrollView: MyNestedScrollView? = null,
    val swipeRefreshLayout: SwipeRefreshLayout? = null,
    val recyclerView: RecyclerView,
    var loadFactor: Float = 0.9f,
    val headerController: AdapterReceiverController<T>?,
    val listController: AdapterReceiverController<C>,
    val footerController: AdapterReceiverController<F>?,
    val footerCell: AbsFooterCell? = null,
    var errorHandler: ((Result.Error) -> Unit)? = null
) {
	/**
	 * Set only when the RecyclerView's context is an AppCompatActivity; onFailed shows its default
	 * toast only when this is non-null.
	 */
	private var activity: AppCompatActivity? = null
	/**
	 * Position at which the last page request fired; another request needs the fully visible
	 * position to reach at least this again, and refresh resets it to 0.
	 */
	private var lastVisiblePosition = 0

	/**
	 * Set by refresh(); the next success scrolls back to the top, and a failure also clears it.
	 */
	private var isReset: Boolean = false

	// 是否正在滑动
	private var isSliding: Boolean = false

	/**
	 * Previous scrollY from the nested scroll view, used only to detect downward movement.
	 */
	private var preY: Int = 0

	/**
	 * Single-row adapter hosting footerCell: it holds one Unit while the footer is shown and is
	 * empty while hidden.
	 */
	private var footerViewAdapter: RecyclerViewAdapter<Unit>? = null
	private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

	/**
	 * Shared with all three controllers in configRecyclerView, so footer row changes go through
	 * the same queue as their renders.
	 */
	private var renderQueue = RenderQueue()

	init {
		checkAttach()
		configRecyclerView()
		// An out-of-range factor falls back to 1, so the threshold becomes the full item count
		// minus the footer row.
		if (loadFactor < 0 || loadFactor > 1) {
			loadFactor = 1f
		}
		// True while the footer row is absent; the first non-empty success adds it once, and
		// onEmpty removes it and re-arms this flag.
		var attachFooter = true
		listController.iDataReceiver = (object : IDataReceiverCallback<C> {
			override fun onEmpty() {
				listController.adapter.status = AdapterStatus.Empty
				listController.adapter.currentList.clear()
				listController.notifyDataSetChanged()
				attachFooter = true
				val order = RenderQueue.ORDER.FOOTER
				// The footer slot is marked before the change is queued and unmarked inside the
				// block, after the clear has been notified.
				renderQueue.mark(order.order)
				renderQueue.notifyDataSetChanged(order.order) {
					footerViewAdapter?.currentList?.clear()
					footerViewAdapter?.notifyDataSetChanged()
					renderQueue.unMark(RenderQueue.ORDER.FOOTER.order)
				}
			}

			override fun onFailed(code: Int, e: Result.Error) {
				isReset = false
				// With no rows yet, the whole list shows the failed state; otherwise only the
				// footer cell shows failure and, once its view exists, tapping it retries
				// nextPage.
				if (listController.data.isEmpty()) {
					listController.adapter.status = AdapterStatus.Failed
					listController.notifyDataSetChanged()
				}else{
					footerCell?.footerStatus = FooterStatus.Failed
					if (footerCell?.isCreated == true) {
						footerCell.viewHolder.itemView.setOnClickListener {
							nextPage()
						}
					}
				}
				swipeRefreshLayout?.isRefreshing = false
				// A supplied errorHandler replaces the toast entirely.
				if (errorHandler != null) {
					errorHandler?.invoke(e)
				}else{
					if (activity != null) {
						ToastUtils.showToast(e.msg)
					}
				}
			}

			override fun onSuccess(code: Int, dataList: List<C>) {
				listController.adapter.status = AdapterStatus.Normal
				if (attachFooter && dataList.isNotEmpty()) {
					attachFooter = false
					val order = RenderQueue.ORDER.FOOTER
					renderQueue.mark(order.order)
					renderQueue.notifyDataSetChanged(order.order) {
						footerViewAdapter?.currentList?.add(Unit)
						footerViewAdapter?.notifyDataSetChanged()
						renderQueue.unMark(RenderQueue.ORDER.FOOTER.order)
					}
				}
				if (isReset) {
					isReset = false
					recyclerView.scrollToPosition(0)
				}
				// 判断列表内容是否能充满控件
				if (!isRecyclerViewShowEnd() && recyclerView.canScrollVertically(0)) {
					footerCell?.footerStatus = FooterStatus.Success
				} else {
					footerCell?.footerStatus = FooterStatus.Finish
				}
				swipeRefreshLayout?.isRefreshing = false
			}

			override fun onFinish(code: Int) {
				footerCell?.footerStatus = FooterStatus.Finish
			}

			override fun onLoading(code: Int) {
				footerCell?.footerStatus = FooterStatus.Loading
			}
		})
		// Clickable empty and failed views reload through listController.refresh(), which bypasses
		// the helper's own reset of isReset and lastVisiblePosition.
		if (listController.adapter.emptyStatus != null && listController.adapter.emptyStatus?.clickable == true) {
			listController.adapter.emptyStatus?.view?.setOnClickListener {
				listController.refresh()
			}
		}
		if (listController.adapter.failedStatus != null && listController.adapter.failedStatus?.clickable == true) {
			listController.adapter.failedStatus?.view?.setOnClickListener {
				listController.refresh()
			}
		}

		registerLoadListener()
	}

	private fun checkAttach() {
		if (recyclerView.context is AppCompatActivity) {
			activity = recyclerView.context as AppCompatActivity
		}
		activity?.apply {
			// Without an activity context, no data handler is given a coroutine scope here.
			lifecycleScope.let { coroutineScope ->
				headerController?.dataHandler?.runOnCoroutine(coroutineScope)
				listController.dataHandler.runOnCoroutine(coroutineScope)
				footerController?.dataHandler?.runOnCoroutine(coroutineScope)
			}
		}
	}

	/**
	 * 配置recyclerview
	 */
	private fun configRecyclerView() {
		// isRecyclerViewShowEnd casts the layout manager to LinearLayoutManager without checking,
		// so any other manager type would throw there.
		if (recyclerView.layoutManager == null) {
			recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		}
		// Adapter order is header, list, footer cell, footer controller.
		ConcatAdapter().apply {
			headerController?.adapter?.let { addAdapter(it) }
			headerController?.renderQueue = renderQueue
			addAdapter(listController.adapter)
			// Routed through the helper's refresh so that isReset and lastVisiblePosition are
			// reset as well.
			listController.adapter.onClickRefreshListener = {
				this@RecyclerDataBinderHelper.refresh()
			}
			if (footerCell != null) {
				// One view-holder creator that always returns the same footerCell instance.
				footerViewAdapter = AdapterBuilder<Unit>().apply {
					addIdViewHolderCreator<Unit> {
						footerCell
					}
				}.build()
				addAdapter(footerViewAdapter!!)
			}
			listController.renderQueue = renderQueue
			footerController?.adapter?.let { addAdapter(it) }
			footerController?.renderQueue = renderQueue
			recyclerView.adapter = this
		}
	}

	private fun isRecyclerViewShowEnd(): Boolean {
		val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
		val lastCompletelyVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
		// Example: 20 items, loadFactor 0.9 and one footer row give (20 * 0.9).toInt() - 1 = 17,
		// so the end counts as shown once position 17 is fully visible.
		val count = (layoutManager.itemCount * loadFactor).toInt() - (footerViewAdapter?.itemCount ?: 0)
		return lastCompletelyVisibleItemPosition >= count && lastVisiblePosition <= lastCompletelyVisibleItemPosition
	}

	/**
	 * 配置recyclerview加载监听
	 */
	private fun registerLoadListener() {
		swipeRefreshLayout?.setColorSchemeResources(R.color.default_swip_color)
		// Swipe refresh resets lastVisiblePosition but leaves isReset untouched, so there is no
		// scroll to top; the external listener runs after the list refresh.
		swipeRefreshLayout?.setOnRefreshListener {
			lastVisiblePosition = 0
			listController.refresh()
			refreshListener?.onRefresh()
		}
		recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				this@RecyclerDataBinderHelper.onScrollStateChanged(recyclerView, newState)
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				this@RecyclerDataBinderHelper.onScrolled(recyclerView, dx, dy)
			}
		})
		// scrollY is passed as dy, so isSliding stays true whenever the view is scrolled away from
		// the top; each downward move then runs the idle load check.
		nestedScrollView?.myNestedScrollListener = (object : MyNestedScrollListener {
			override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
				onScrolled(recyclerView, scrollX, scrollY)
				val movedDown = scrollY > preY
				preY = scrollY
				if (movedDown) {
					onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
				}
			}
		})
	}

	fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		println("recyclerView.scrollY: ${recyclerView.scrollY}")
		when (newState) {
			RecyclerView.SCROLL_STATE_IDLE -> {
				if (recyclerView.layoutManager is  LinearLayoutManager) {
					// 拿到当前屏幕完全可见的最后一个view的位置
					val layoutManager = recyclerView.layoutManager as LinearLayoutManager
					val lastCompletelyVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
					val count = (layoutManager.itemCount * loadFactor).toInt() - (footerViewAdapter?.itemCount ?: 0)
					// A page is requested only if movement happened since the previous idle state;
					// isSliding is cleared below, so a repeated idle state without scrolling does
					// nothing.
					if (isSliding) {
						if (lastCompletelyVisibleItemPosition >= count && lastVisiblePosition <= lastCompletelyVisibleItemPosition) {
							// 列表未加载完时才加载下一页
							if (!listController.isFinish) {
								lastVisiblePosition = lastCompletelyVisibleItemPosition
								listController.nextPage()
							}
						}
					}
				}
				isSliding = false
			}

			RecyclerView.SCROLL_STATE_DRAGGING -> {
			}
			RecyclerView.SCROLL_STATE_SETTLING -> {
			}
		}
	}

	/**
	 * Passing false refreshes without scrolling back to the top on success.
	 */
	fun refresh(isReset: Boolean = true){
		this.isReset = isReset
		this.lastVisiblePosition = 0
		listController.refresh()
	}

	fun getData(): List<C> {
		return listController.data
	}

	fun nextPage() {
		listController.nextPage()
	}

	fun notifyDataSetChanged() {
		listController.notifyDataSetChanged()
	}

	/**
	 * Position is relative to the list adapter alone, not to the concatenated adapter that
	 * includes the header rows.
	 */
	fun notifyItemChanged(position: Int) {
		listController.adapter.notifyItemChanged(position)
	}

	/**
	 * Horizontal movement is ignored.
	 */
	fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		// 有纵向位移即视为正在滑动
		isSliding = dy != 0
	}

	/**
	 * The listener is called only on swipe refresh, not by refresh().
	 */
	fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
		refreshListener = listener
	}
}
