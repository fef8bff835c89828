/*
 * Shows a paged list of return-goods records filtered by a return status passed in the arguments.
 * It adds an optional dismissible top notice, pull-to-refresh, load-more paging and a cancel
 * action on each item. The fragment is the view for two presenters: ReturnGoodsListPresenter fills
 * the list through loadReturnListSuccess or loadReturnListFailed, and a
 * CancelReturnGoodsPresenter, created on first use, reports cancel results, after which the list
 * reloads from page 0. Every request reuses one NReturnListReqModel whose pageIndex and
 * returnStatus are set before each call. Tapping an item's fee opens a bubble overlay on the
 * activity's decor view, which closes when tapped.
 */
package com.qualador.opt.seller.order.returngoods.returnlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.CancelReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListAdapterProvider
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListContract
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListPresenter
import com.qualador.pjt.resource.extension.dip2px
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 退货列表
 */
class ReturnGoodsListFragment : BaseFragment(), ReturnGoodsListContract.View,
    ReturnGoodsListAdapterProvider.CancelReturnListener,
    ReturnGoodsListAdapterProvider.ShowReturnFeePopupListener, CancelReturnGoodsContract.View {

    companion object {

        fun newInstance() = ReturnGoodsListFragment()

        /**
         * Stores the status under the key that the lazy returnStatus reads; without this argument
         * returnStatus falls back to -1, which requests every status.
         */
        fun newInstance(returnStatus: Int): ReturnGoodsListFragment {
            val args = Bundle()
            args.putInt("KEY_RETURN_STATUS_FLAG", returnStatus)
            val fragment = ReturnGoodsListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Also passes the notice flag and text that onCreate reads back; the flag only decides the
         * first showing, because a saved state overrides it.
         */
        fun newInstance(
            returnStatus: Int,
            showTopTip: Boolean,
            topTip: String
        ): ReturnGoodsListFragment {
            val args = Bundle()
            args.putInt("KEY_RETURN_STATUS_FLAG", returnStatus)
            args.putBoolean("extra_show_top_tip", showTopTip)
            args.putString("extra_top_tip", topTip)
            val fragment = ReturnGoodsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built in onActivityCreated and null before that, so the callbacks reach it through safe
     * calls.
     */
    private var adapter: BaseAdapterWrapper.BaseRecyclerAdapter<ReturnListItemModel, BaseViewHolder>? = null
    //退货状态
    private val returnStatus by lazy { requireArguments().getInt("KEY_RETURN_STATUS_FLAG", -1) }
    /**
     * Zero-based page counter that is reset to 0 on refresh and raised by one for each load-more
     * request, then copied into returnListReq.pageIndex.
     */
    private var pageIndex = 0
    private val presenter: ReturnGoodsListContract.Presenter by lazy { ReturnGoodsListPresenter() }
    /**
     * One request object shared by every load, so its returnStatus stays set across refreshes and
     * pages.
     */
    private val returnListReq = NReturnListReqModel()
    /**
     * Null until the first cancel, then created and attached once and reused for later cancels.
     */
    private var cancelReturnPresenter: CancelReturnGoodsContract.Presenter? = null
    /**
     * Inflated once without a parent and handed to the adapter as the list header;
     * loadReturnListSuccess writes the total count into it.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(requireActivity())
            .inflate(R.layout.fragment_return_goods_list_v2_count_header, null, false)
    }
    private var showTopTip: Boolean = false
    private var topTipText: String = ""

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
    }

    //顶部公告
    private fun initTips() {
        // The notice shows only when the flag is on and the text has non-whitespace characters, so
        // flag true with text "  " still hides it.
        if (showTopTip && topTipText.isNotBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_top_tip).visible()
            requireView().findViewById<TextView>(R.id.tv_top_tips).text = topTipText
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_top_tip).gone()
        }

        requireView().findViewById<ImageView>(R.id.iv_tip_close).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.cl_top_tip).gone()
            // Clearing the flag makes onSaveInstanceState store false, so a recreated fragment
            // keeps the notice hidden.
            this@ReturnGoodsListFragment.showTopTip = false
        }

    }

    /**
     * A refresh restarts at page 0 and passes false, so the adapter replaces its data instead of
     * appending.
     */
    private fun startSwipeRefresh() {
        pageIndex = 0
        returnListReq.pageIndex = pageIndex
        presenter.loadReturnList(false, returnListReq)
    }

    override fun cancelReturn(returnListItemModel: ReturnListItemModel) {
        if (cancelReturnPresenter == null) {
            cancelReturnPresenter = CancelReturnGoodsPresenter()
            cancelReturnPresenter!!.attachView(this)
        }
        cancelReturnPresenter?.cancelReturnGoods(returnListItemModel.productSerialNo)
    }

    override fun cancelReturnGoodsFailed(e: Throwable) {
        AlertDialog.Builder(requireActivity()).setMessage(e.message).setPositiveButton(R.string.ok, null).show()
    }

    override fun cancelReturnGoodsSuccess() {
        ToastUtils.showToast(R.string.cancel_return_success)
        startSwipeRefresh()
        returnListReq.pageIndex = pageIndex
        presenter.loadReturnList(false, returnListReq)
    }

    override fun loadReturnListFailed(e: Throwable) {
        // The refresh spinner is stopped on failure as well as on success, otherwise it keeps
        // spinning after a failed pull-to-refresh.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        handleError(e)
    }

    override fun loadReturnListSuccess(
        isLoadMore: Boolean,
        returnList: List<ReturnListItemModel>,
        count: Int
    ) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        headerView.findViewById<TextView>(R.id.tv_total_num)?.text = "共计 $count 件物品"


        // Posted to ll_data so the toggle runs after the current layout pass; a count of 0 shows
        // ll_empty and any other count shows ll_data.
        view?.findViewById<LinearLayout>(R.id.ll_data)?.post {
            when {
                count == 0 -> {
                    view?.findViewById<LinearLayout>(R.id.ll_empty)?.also {
                        it.visible()
                    }
                    view?.findViewById<LinearLayout>(R.id.ll_data)?.also {
                        it.gone()
                    }
                }
                else -> {
                    view?.findViewById<LinearLayout>(R.id.ll_empty)?.also {
                        it.gone()
                    }
                    view?.findViewById<LinearLayout>(R.id.ll_data)?.also {
                        it.visible()
                    }
                }
            }
        }
        // On refresh !isLoadMore is true, so the page replaces the list; on load-more it is added
        // to the rows already shown.
        adapter?.updateData(!isLoadMore, returnList, 0, count)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTips()
        presenter.attachView(this)
        // The load-more lambda raises pageIndex and loads with isLoadMore true, the item-changed
        // lambda redraws the row at the given position, and the fragment itself serves as both the
        // cancel listener and the fee-popup listener.
        adapter = ReturnGoodsListAdapterProvider.provideAdapter(
            requireContext(), requireView().findViewById(R.id.recycler_view), {
                pageIndex++
                returnListReq.pageIndex = pageIndex
                presenter.loadReturnList(true, returnListReq)
            }, "没有相关的宝贝", listOf(headerView), showTopTip, this, { pos ->
                adapter?.notifyItemChanged(pos)
            }, this)
        // The adapter's own empty view is switched off because loadReturnListSuccess shows
        // ll_empty instead.
        adapter?.isUseEmpty(false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(activity)
        // -1 becomes null, so the request carries no status filter and covers all statuses.
        returnListReq.returnStatus = if (returnStatus == -1) null else returnStatus
        presenter.loadReturnList(false, returnListReq)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.also {
            it.setColorSchemeResources(R.color.default_swip_color)
            it.setOnRefreshListener {
                startSwipeRefresh()
            }
        }
        //状态
        if (returnStatus == -1) {
            //全部
            returnListReq.returnStatus = null
        } else {
            returnListReq.returnStatus = returnStatus
        }

        startSwipeRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved flag wins over the argument so a dismissed notice stays dismissed after
        // recreation; the text is always read from the arguments and is empty when absent.
        if (savedInstanceState != null) {
            showTopTip = savedInstanceState.getBoolean("extra_show_top_tip")
        } else if (arguments != null) {
            showTopTip = requireArguments().getBoolean("extra_show_top_tip", false)
        }
        if (arguments != null) {
            topTipText = requireArguments().getString("extra_top_tip", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            "extra_show_top_tip", showTopTip
        )
    }

    /**
     * Both presenters are told to stop with the fragment; the cancel presenter only when it was
     * created.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        cancelReturnPresenter?.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_return_goods_list_v2, container, false)
    }

    override
    /**
     * location holds the tapped view's screen coordinates and only location[1], the y value, is
     * used. A fee line is added only for amounts above zero, so settlementAmount 0 with
     * returnCheckFee 5 gives the heading plus one quality-check line.
     */
    fun returnFeeClick(item: ReturnListItemModel, location: IntArray) {
        val rootView = requireActivity().window.decorView

        val bubbleParentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_return_fee_bubble, rootView as ViewGroup, false)
        val sb = StringBuilder()
        sb.append("本次退货扣款包含")
        if (item.settlementAmount > 0) {
            sb.append("\n").append("货款：").append(" ¥").append(
                item.settlementAmount.formatMoney().sublitDemical()
            )
        }
        if (item.refundServiceFee > 0) {
            sb.append("\n").append("售后服务费：").append(" ¥").append(item.refundServiceFee.formatMoney().sublitDemical())
        }
        if (item.aftersaleFee > 0) {
            sb.append("\n").append("售后服务费：").append(" ¥").append(item.aftersaleFee.formatMoney().sublitDemical())
        }
        if (item.returnCheckFee > 0) {
            sb.append("\n").append("质检服务费：").append(" ¥").append(item.returnCheckFee.formatMoney().sublitDemical())
        }
        val bubbleReturnFeeTv = bubbleParentView.findViewById<TextView>(R.id.bubble_return_fee)
        bubbleReturnFeeTv.text = sb.toString()

        // Added invisible so the bubble does not flash at its default position before its margins
        // are computed.
        bubbleParentView.invisible()
        rootView.addView(bubbleParentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Position the bubble below the tapped item once the view has been laid out
        bubbleParentView.post {
            // measure(0, 0) uses UNSPECIFIED specs to get the text's natural width. The top margin
            // puts the bubble 20dp below the tapped y, and the start margin leaves its right edge
            // 20dp from the screen edge: with a 1080px screen, 20dp = 60px and width 400, the
            // start margin is 1080 - 460 = 620.
            bubbleReturnFeeTv.measure(0, 0)
            val layoutParams = bubbleReturnFeeTv.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = location[1] + 20f.dip2px(requireContext())
            layoutParams.marginStart = ScreenUtils.getScreenWidth() - (20f.dip2px(requireContext()) +
                    bubbleReturnFeeTv.measuredWidth)

            bubbleReturnFeeTv.layoutParams = layoutParams
            bubbleParentView.visible()
        }

        // The overlay fills the screen, so a tap anywhere on it removes the bubble.
        bubbleParentView.setOnClickListener {
            rootView.removeView(bubbleParentView)
        }
    }


}
