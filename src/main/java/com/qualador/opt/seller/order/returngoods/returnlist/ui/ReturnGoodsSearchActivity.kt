/*
 * Hosts a pull-to-refresh list of return records and the actions its rows offer. A swipe resets
 * paging and asks the list presenter to load. The presenter answers through loadReturnListSuccess
 * or loadReturnListFailed, which stop the spinner, switch between the empty view and the list, and
 * feed the adapter. Row callbacks cancel a return through a second presenter, created on first
 * use, or open a fee bubble over the window. A successful cancel reloads from the first page, and
 * onStop stops both presenters.
 */
package com.qualador.opt.seller.order.returngoods.returnlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.CancelReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListAdapterProvider
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListContract
import com.qualador.opt.seller.order.returngoods.returnlist.ReturnGoodsListPresenter
import com.qualador.pjt.resource.extension.dip2px
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_order_list_search_v2.*

import java.util.regex.Pattern

class ReturnGoodsSearchActivity : BaseActivity(), ReturnGoodsListContract.View, CancelReturnGoodsContract.View, ReturnGoodsListAdapterProvider.CancelReturnListener, ReturnGoodsListAdapterProvider.ShowReturnFeePopupListener {

    /**
     * Attached in initView; loads go through it only after that.
     */
    private val presenter: ReturnGoodsListContract.Presenter by lazy { ReturnGoodsListPresenter() }
    /**
     * Stays null until the first cancel, which is why onStop uses a safe call.
     */
    private var cancelReturnPresenter: CancelReturnGoodsContract.Presenter? = null
    /**
     * Only ever reset to 0 here and copied into req before a load.
     */
    private var pageIndex: Int = 0
    /**
     * One request object reused for every load; only its pageIndex is set in this class.
     */
    private val req: NReturnListReqModel by lazy {
        NReturnListReqModel()
    }
    /**
     * The row-changed lambda passed in initListView reads this field, so it refreshes rows only
     * once assignment is done.
     */
    private var adapter: BaseAdapterWrapper.BaseRecyclerAdapter<ReturnListItemModel, BaseViewHolder>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list_search_v2)
        // Attaching the presenter first means it is ready before the refresh listener can start a
        // load.
        initView()
        initListView()
    }

    override fun onStop() {
        super.onStop()
        cancelReturnPresenter?.onStop()
        presenter.onStop()
    }

    private fun initView() {
        presenter.attachView(this)
    }

    private fun initListView() {
        val listView = rl_order_list
        adapter = ReturnGoodsListAdapterProvider.provideAdapter(this, listView, null, "没有相关的宝贝", null, true, this, { position ->
            adapter?.notifyItemChanged(position)
        }, this)
        // The adapter's own empty view is turned off because loadReturnListSuccess toggles
        // ll_empty itself.
        adapter?.isUseEmpty(false)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default.
        ContextCompat.getDrawable(this, R.drawable.divider_order)?.let {
            itemDecoration.setDrawable(it)
        }
        listView.addItemDecoration(itemDecoration)
        with(swipe_refresh_layout) {
            setColorSchemeResources(R.color.default_swip_color)
            setOnRefreshListener {
                startSwipeRefresh()
            }
        }

    }

    private fun startSwipeRefresh() {
        // Restarts from the first page; the success callback passes the negation of its refresh
        // flag to updateData.
        pageIndex = 0
        req.pageIndex = pageIndex
        presenter.loadReturnList(false, req)
    }

    override fun cancelReturn(returnListItemModel: ReturnListItemModel) {
        // Created and attached once; later cancels reuse the same presenter.
        if (cancelReturnPresenter == null) {
            cancelReturnPresenter = CancelReturnGoodsPresenter()
            cancelReturnPresenter?.attachView(this)
        }
        cancelReturnPresenter?.cancelReturnGoods(returnListItemModel.productSerialNo)
    }

    override fun cancelReturnGoodsFailed(e: Throwable) {
        AlertDialog.Builder(this).setMessage(e.message).setPositiveButton(R.string.ok, null).show()
    }

    override fun cancelReturnGoodsSuccess() {
        ToastUtils.showToast(R.string.cancel_return_success)
        // Reloads page 0 so the cancelled return is shown in its new state.
        startSwipeRefresh()
    }

    override fun loadReturnListFailed(e: Throwable) {
        // Cleared on failure too, or the spinner would keep turning.
        swipe_refresh_layout?.isRefreshing = false
        handleError(e)
    }

    override fun loadReturnListSuccess(refresh: Boolean, returnList: List<ReturnListItemModel>, totalPage: Int) {
        swipe_refresh_layout?.isRefreshing = false
        // The empty view shows only when both are empty: an empty page with totalPage 3 still
        // keeps the list visible.
        if (returnList.isNotEmpty() || totalPage != 0) {
            gone(ll_empty)
            visible(rl_order_list)
        } else {
            visible(ll_empty)
            gone(rl_order_list)

        }
        adapter?.updateData(!refresh, returnList, total = totalPage)
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    // Drops an all-zero fractional part, e.g. "12.00" becomes "12".
    private fun sublitDemical(text: String): String {
        // Blank input is returned as is.
        if (text.isEmpty() || text.isBlank()) {
            return text
        }
        val parts = text.split(".")
        // "12.00" splits into ["12","00"], matches the all-zero rule and yields "12"; "12.50" and
        // "12" come back unchanged.
        if (parts.size > 1 && Pattern.compile("[0]+").matcher(parts[1]).matches()) {
            return parts[0]
        }
        return text
    }

    override fun returnFeeClick(item: ReturnListItemModel, location: IntArray) {
        val root = window.decorView as ViewGroup
        val layoutInflater = LayoutInflater.from(this)
        val bubbleView = layoutInflater.inflate(R.layout.layout_return_fee_bubble, root, false)
        val contentText = StringBuilder("本次退货扣款包含")
        // Each charge gets its own line only when its amount is above zero, so a record with no
        // charges shows just the heading.
        if (item.settlementAmount > 0) {
            contentText.append("\n")
            contentText.append("货款： ¥${sublitDemical(item.settlementAmount.formatMoney())}")
        }
        if (item.refundServiceFee > 0) {
            contentText.append("\n")
            contentText.append("售后服务费： ¥${sublitDemical(item.refundServiceFee.formatMoney())}")
        }
        if (item.aftersaleFee > 0) {
            contentText.append("\n")
            contentText.append("售后服务费： ¥${sublitDemical(item.aftersaleFee.formatMoney())}")
        }
        if (item.returnCheckFee > 0) {
            contentText.append("\n")
            contentText.append("质检服务费： ¥${sublitDemical(item.returnCheckFee.formatMoney())}")
        }
        val feeTv = bubbleView.findViewById<TextView>(R.id.bubble_return_fee)
        feeTv.text = contentText.toString()
        // Filling the whole window lets any tap on the overlay dismiss it.
        root.addView(bubbleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Deferred to after layout; measure(0, 0) gives the text its natural size so its width is
        // known.
        bubbleView.post {
            feeTv.measure(0, 0)
            val lp = feeTv.layoutParams as FrameLayout.LayoutParams
            // Places the bubble 20dp below the tapped point's y.
            lp.topMargin = location[1] + dip2px(20f, this)
            // Aligns the bubble's right edge 20dp from the screen's right. With a 1080px screen,
            // 20dp = 60px and a 400px-wide text, the start margin is 620.
            lp.marginStart = ScreenUtils.getScreenWidth() - (dip2px(20f, this) + feeTv.measuredWidth)
            feeTv.layoutParams = lp
            // Shown only after the margins are set.
            visible(bubbleView)
        }
        bubbleView.setOnClickListener {
            root.removeView(bubbleView)
        }
    }
}
