/*
 * Shows a paged list of price bargains that can be filtered by two tags: one for bargains waiting
 * to be handled and one for accepted bargains. Both filters share one item list and one adapter. A
 * tag click sets fixedPriceType and starts a swipe refresh. The load-more listener then asks the
 * activity-scoped view model for the page that matches that type. Two observers append the
 * results, and each one drops any result that belongs to the other type. initView looks up views
 * with requireView, so it runs from onViewCreated, after onCreateView has inflated the layout.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.tagfilter.TagFilterAdapter
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.StatusLayout
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.pop.product.productlist.adapter.FixePriceItemAdapter
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainReq
import com.qualador.opt.pop.product.productlist.vm.FixedPriceEnum
import com.qualador.opt.pop.product.productlist.vm.FixedPriceModel
import com.qualador.opt.pop.product.productlist.vm.PopFixedPriceViewModel
import com.qualador.opt.seller.order.waitconfirm.ScrollFollower

/**
 * 描述:议价列表
 */
class FixedPriceBargainingFragment : BaseFragment() {
    /**
     * Stores the type under the "UNCONFIRMED" key, which the lazy type property reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: WaitConfirmType) =
            FixedPriceBargainingFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("UNCONFIRMED", type)
                arguments = bundle
            }
    }

    /**
     * Falls back to POP when there are no arguments or the stored value is not a WaitConfirmType.
     */
    private val type: WaitConfirmType by lazy {
        arguments?.getSerializable("UNCONFIRMED") as? WaitConfirmType ?: WaitConfirmType.POP
    }
    /**
     * The first entry starts selected, and initView copies its name into the list adapter's tag,
     * so the order of the entries matters.
     */
    private val tagList = listOf(
        TagStatus(FixedPriceEnum.WAIT_HANDLE.type, "待处理", true),
        TagStatus(FixedPriceEnum.ACCEPTED.type, "已接受", false)
    )
    private val tagAdapter by lazy {
        TagFilterAdapter(tagList)
    }
    private lateinit var adapter: FixePriceItemAdapter
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    /**
     * This view model is scoped to the activity, so it and its streams outlive this fragment's
     * view and are shared with anything else that requests it from the same activity.
     */
    private val viewModel: PopFixedPriceViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopFixedPriceViewModel::class.java)
    }
    /**
     * The adapter holds this same instance, and the observers change it in place before calling
     * notifyDataSetChanged. Reassigning the field would leave the adapter on the old list.
     */
    private var list: MutableList<FixedPriceModel> = ArrayList()
    /**
     * Decides which request the listener sends and which observer accepts results. It starts as
     * WAIT_HANDLE to match the first request sent at the end of initView.
     */
    private var fixedPriceType: FixedPriceEnum = FixedPriceEnum.WAIT_HANDLE

    /**
     * Joins the canonical names of ProductUnconfirmedActivity and the runtime class, separated by
     * "|".
     */
    val screenName: String by lazy {
        "${ProductUnconfirmedActivity::class.java.canonicalName}|${javaClass.canonicalName}"
    }

    private fun initView() {
        val sortLayout=requireView().findViewById<View>(com.qualador.opt.pop.R.id.sort_layout)
        sortLayout.findViewById<RecyclerView>(com.qualador.opt.pop.R.id.rv_sort_tags).apply {
            layoutManager =
                LinearLayoutManager(this@FixedPriceBargainingFragment.context, LinearLayoutManager.HORIZONTAL, false)

            val padding = 12f.dp2px().toInt()
            setPadding(padding, padding, padding, 0)
            addItemDecoration(PjtDividerItemDecoration(8f.dp2px().toInt(), Color.TRANSPARENT, false, false, false, 0))
            adapter = tagAdapter

            tagAdapter.selectedCode = 1
            tagAdapter.notifyDataSetChanged()
            // A tag id that matches neither enum type keeps the previous fixedPriceType. Even so,
            // the selected code and the adapter tag still change and a refresh still starts.
            // startSwipeRefresh leads to onRefreshListener, which sends the request.
            tagAdapter.onStatusClickCallback = {
                tagAdapter.selectedCode = it.id
                if (it.id == FixedPriceEnum.WAIT_HANDLE.type) {
                    this@FixedPriceBargainingFragment.fixedPriceType = FixedPriceEnum.WAIT_HANDLE
                } else if (it.id == FixedPriceEnum.ACCEPTED.type) {
                    this@FixedPriceBargainingFragment.fixedPriceType = FixedPriceEnum.ACCEPTED
                }
                // the list adapter may not be created yet when a tag is clicked
                if (this@FixedPriceBargainingFragment::adapter.isInitialized) {
                    this@FixedPriceBargainingFragment.adapter.tag = it.name ?: ""
                }
                loadMoreHelper.startSwipeRefresh()
            }
        }

        // The adapter gets the shared list and the fragment's type. Its screenName is built from
        // the hosting activity's class name, or from an empty string when the fragment is
        // detached.
        adapter = FixePriceItemAdapter(type, list)
        adapter.tag = tagList[0].name.toString()
        adapter.screenName =
            "${activity?.javaClass?.canonicalName ?: ""}|${FixedPriceBargainingFragment::class.java.canonicalName}"
        requireView().findViewById<RecyclerView>(com.qualador.opt.pop.R.id.rv_fix_price_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(com.qualador.opt.pop.R.id.rv_fix_price_list).adapter = adapter

        loadMoreHelper = RecyclerViewLoadMoreHelper(
            requireView().findViewById<RecyclerView>(com.qualador.opt.pop.R.id.rv_fix_price_list),
            requireView().findViewById(com.qualador.opt.pop.R.id.swipe_refresh),
            object : RecyclerViewLoadMoreHelper.Listener {
                // Asks for the helper's current page index for the active type only, and shows the
                // loading footer while it waits.
                override fun onStartLoadMore() {
                    if (fixedPriceType == FixedPriceEnum.ACCEPTED) {
                        viewModel.updateAcceptedReq(FixedPriceBargainReq(loadMoreHelper.getPageIndex()))
                    }
                    if (fixedPriceType == FixedPriceEnum.WAIT_HANDLE) {
                        viewModel.updateConfirmReq(FixedPriceBargainReq(loadMoreHelper.getPageIndex()))
                    }
                    adapter.changeFooterStatus(FooterStatus.LOADING)
                }

                // Sends the same request as load-more, using whatever page index the helper
                // reports at that point.
                override fun onRefreshListener() {
                    if (fixedPriceType == FixedPriceEnum.ACCEPTED) {
                        viewModel.updateAcceptedReq(FixedPriceBargainReq(loadMoreHelper.getPageIndex()))
                    }
                    if (fixedPriceType == FixedPriceEnum.WAIT_HANDLE) {
                        viewModel.updateConfirmReq(FixedPriceBargainReq(loadMoreHelper.getPageIndex()))
                    }
                }
            },
        )


        // Any page that arrives while the accepted tag is not active is ignored, so it never mixes
        // into the pending list. Page 0 clears the list before items are appended. If the result
        // or its list is null, nothing is added, but the empty state and the redraw still run. A
        // page of 20 or more items keeps the loading footer; for example, 7 items sets COMPLETE.
        viewModel.acceptedList.asLiveData().observe(viewLifecycleOwner, Observer { result ->
            if (fixedPriceType != FixedPriceEnum.ACCEPTED) {
                return@Observer
            }
            if (result?.pageIndex == 0) {
                list.clear()
            }
            result?.list?.run {
                list.addAll(this)
                loadMoreHelper.loadCompleted(this.size)
                if (this.size < 20) {
                    adapter.changeFooterStatus(FooterStatus.COMPLETE)
                } else {
                    adapter.changeFooterStatus(FooterStatus.LOADING)
                }
            }
            setEmpty()
            adapter.notifyDataSetChanged()
        })

        // Works the same way as the accepted observer, but for the pending stream and the
        // WAIT_HANDLE type.
        viewModel.waitConfirmList.asLiveData().observe(viewLifecycleOwner, Observer { result ->
            if (fixedPriceType != FixedPriceEnum.WAIT_HANDLE) {
                return@Observer
            }
            if (result?.pageIndex == 0) {
                list.clear()
            }
            result?.list?.run {
                list.addAll(this)
                loadMoreHelper.loadCompleted(this.size)
                if (this.size < 20) {
                    adapter.changeFooterStatus(FooterStatus.COMPLETE)
                } else {
                    adapter.changeFooterStatus(FooterStatus.LOADING)
                }
            }
            setEmpty()
            adapter.notifyDataSetChanged()
        })

        // Mirrors the view model's loading flag onto the refresh spinner. A null value would throw
        // here.
        viewModel.loadingStatus.asLiveData().observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(com.qualador.opt.pop.R.id.swipe_refresh).isRefreshing = it!!
        }

        // errorMsg is observed directly without asLiveData, and each message is shown as a toast.
        viewModel.errorMsg.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it)
        }

        // The empty view is set up once here; setEmpty later switches between it and the content.
        requireView().findViewById<StatusLayout>(com.qualador.opt.pop.R.id.status_layout).also {
            val emptyView = TipsView(requireContext())
            emptyView.setTipsImage(com.qualador.opt.pop.R.drawable.bg_base_empty)
            emptyView.setTipsText("没有相关的议价")
            emptyView.setBackgroundColor(Color.WHITE)
            it.setEmptyView(emptyView)
        }
        // Ties the tag row inside the content container to the scrolling of the list.
        ScrollFollower(
            requireView().findViewById<FrameLayout>(com.qualador.opt.pop.R.id.content_container),
            requireView().findViewById<View>(com.qualador.opt.pop.R.id.sort_layout),
            requireView().findViewById<RecyclerView>(com.qualador.opt.pop.R.id.rv_fix_price_list)
        ).bindFollow()

        // Sends the first request with the default page. Its result reaches the waitConfirmList
        // observer, because fixedPriceType starts as WAIT_HANDLE.
        viewModel.updateConfirmReq(FixedPriceBargainReq())
    }

    /**
     * Runs after every accepted batch, so a page 0 with no items shows the empty view.
     */
    private fun setEmpty() {
        if (list.isEmpty()) {
            requireView().findViewById<StatusLayout>(com.qualador.opt.pop.R.id.status_layout).onEmpty()
        } else {
            requireView().findViewById<StatusLayout>(com.qualador.opt.pop.R.id.status_layout).onContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.qualador.opt.pop.R.layout.fragment_fixed_price_bargaining, container, false)
    }
}
