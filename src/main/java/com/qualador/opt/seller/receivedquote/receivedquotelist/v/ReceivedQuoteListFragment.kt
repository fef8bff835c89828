/*
 * Shows one page-by-page list of received quotes for the type and status passed in the fragment
 * arguments, and lets the seller confirm a buyer's price. Loading runs from the list presenter to
 * loadListSuccess or loadListFailed, which update the adapter and the load-more helper. Confirming
 * starts in the adapter's confirm handler, which fills the shared confirmReq and calls the confirm
 * presenter. The outcome comes back as confirmPriceSuccess, needReConfirmPrice, clinchFailed or
 * confirmPriceFailed. The `data` list is owned here and shared with the adapter, so every change
 * to it must be followed by an adapter notify call.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.v

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.TypeEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.c.ConfirmPriceContract
import com.qualador.opt.seller.receivedquote.receivedquotelist.c.ReceivedQuoteListContract
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteCountModel
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NConfirmPriceReq
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NReceivedQuoteReq
import com.qualador.opt.seller.receivedquote.receivedquotelist.p.ConfirmPricePresenter
import com.qualador.opt.seller.receivedquote.receivedquotelist.p.ReceivedQuoteListPresenter
import com.qualador.pjt.resource.extension.priceFormatBigger

import kotlinx.android.synthetic.main.p_received_quote_fragment_received_quote_list.*
import kotlinx.android.synthetic.main.p_received_quote_layout_confirm_price_alert_view.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceivedQuoteListFragment : BaseViewFragment(), ReceivedQuoteListContract.View, ConfirmPriceContract.View {

    companion object {
        /**
         * The two ids go into the arguments bundle rather than fields, so they are still there
         * when the system recreates the fragment; typeId and statusId read them back.
         */
        fun newInstance(typeId: Int, statusId: Int): ReceivedQuoteListFragment {
            return ReceivedQuoteListFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TYPE_ID", typeId)
                    putInt("KEY_STATUS_ID", statusId)
                }
            }
        }
    }

    /**
     * Each presenter is built and attached to this view on first access only, so nothing is
     * attached until a load or confirm is first requested.
     */
    private val loadListPresenter: ReceivedQuoteListContract.Presenter by lazy { ReceivedQuoteListPresenter().apply { attachView(this@ReceivedQuoteListFragment) } }
    private val confirmPricePresenter: ConfirmPriceContract.Presenter by lazy { ConfirmPricePresenter().apply { attachView(this@ReceivedQuoteListFragment) } }

    /**
     * The fallback applies only when arguments is null; if a bundle exists but lacks the key,
     * getInt returns 0 instead of the enum value.
     */
    private val typeId: Int by lazy { arguments?.getInt("KEY_TYPE_ID") ?: TypeEnum.POP.type }
    private val statusId: Int by lazy { arguments?.getInt("KEY_STATUS_ID") ?: StatusEnum.PROCESSED.id }
    private val loadListReq: NReceivedQuoteReq by lazy { NReceivedQuoteReq(typeId, statusId) }
    private val confirmReq: NConfirmPriceReq by lazy { NConfirmPriceReq(type = typeId) }

    private val data: MutableList<QuoteItem> = ArrayList()
    private val adapter by lazy { ReceivedQuoteAdapter(data, statusId) }
    /**
     * Built lazily because it wraps rv_list and srl_list, which exist only after onCreateView;
     * both listeners copy the helper's current page index into the shared request before
     * reloading.
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper by lazy {
        RecyclerViewLoadMoreHelper(rv_list, srl_list, object : RecyclerViewLoadMoreHelper.Listener {
            override fun onRefreshListener() {
                loadListReq.pageIndex = loadMoreHelper.pageIndex
                loadListPresenter.loadList(loadListReq)
            }

            override fun onStartLoadMore() {
                loadListReq.pageIndex = loadMoreHelper.pageIndex
                loadListPresenter.loadList(loadListReq)
            }
        })
    }

    /**
     * Shown when the deal cannot close at the given price; acknowledging it pulls to refresh, so
     * the list reloads from the first page.
     */
    override fun clinchFailed(price: Double) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.p_received_quote_clinch_fail)
            .setMessage(getString(R.string.p_received_quote_clinch_fail_message, price))
            .setPositiveButton(R.string.p_received_quote_i_know) { dialog, _ ->
                loadMoreHelper.startSwipeRefresh()
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * A successful confirm changes the item's state, so the list is refreshed rather than patched
     * in place.
     */
    override fun confirmPriceSuccess() {
        toastMsg(R.string.p_received_quote_confirm_success)
        loadMoreHelper.startSwipeRefresh()
    }

    /**
     * loadFailed lets the helper end its spinner or load-more state before the error is reported.
     */
    override fun loadListFailed(e: Throwable) {
        loadMoreHelper.loadFailed()
        handleError(e)
    }

    override fun loadListSuccess(data: List<QuoteItem>, countModel: QuoteCountModel) {
        // Page 0 means a refresh, which replaces the whole list; any other page appends.
        if (loadMoreHelper.pageIndex == 0){
            if (statusId == StatusEnum.PROCESSED.id) tv_top_tips.visible() else tv_top_tips.gone() //有效报价标识
            if (data.isEmpty()){//为空
                tv_count.gone()
                ll_empty.visible()
            }else{
                tv_count.visible()
                ll_empty.gone()
            }
            tv_count.text = when (statusId) { //总价格计算
                StatusEnum.PROCESSED.id -> getString(R.string.p_received_quote_processed_total, countModel.totalCount, countModel.totalStartPrice, countModel.totalHighestPrice)
                StatusEnum.ACCEPTED.id -> getString(R.string.p_received_quote_received_total, countModel.totalCount)
                StatusEnum.EXPIRED.id -> getString(R.string.p_received_quote_expired_total, countModel.totalFailureCount)
                else -> ""
            }
            // Cleared and refilled in place because the adapter holds this same list object.
            this.data.clear()
            this.data.addAll(data)
            adapter.notifyDataSetChanged()
        }else{
            // Here `data` is the parameter; for example 20 items already shown plus 10 received
            // inserts the range starting at 20 with count 10.
            val preSize = this.data.size
            this.data.addAll(data)
            adapter.notifyItemRangeInserted(preSize, data.size)
        }
        // Passes the size of the page just received, not the whole list, so the helper can judge
        // whether more pages remain.
        loadMoreHelper.loadCompleted(data.size)
    }


    /**
     * Called when the price has changed since the seller saw it; cancelling refreshes the list,
     * confirming resends with the new price.
     */
    override fun needReConfirmPrice(matchNo: String, productNo: String, oldPrice: Double, newPrice: Double) {
        // Double.toString gives values like 120.0 in the message.
        val message = String.format(getString(R.string.p_received_quote_confirm_new_price_message), oldPrice.toString(), newPrice.toString())
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.p_received_quote_confirm_new_price)
                .setMessage(message)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    loadMoreHelper.startSwipeRefresh()
                }
                .setPositiveButton(R.string.confirm_btn) { dialog, _ ->
                    dialog.dismiss()
                    // The single confirmReq is reused, so all three fields are overwritten on each
                    // confirm before the call.
                    confirmReq.matchNo = matchNo
                    confirmReq.productNo = productNo
                    // toInt truncates toward zero, so 99.9 is sent as 99.
                    confirmReq.confirmPrice = newPrice.toInt()
                    confirmPricePresenter.confirmPrice(confirmReq)
                }
                .create().show()
    }

    /**
     * Handlers are set on the adapter before it is attached, then the first page is requested
     * once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus()
        // 确认价格
        adapter.confirmPriceHandler = { getProcessedItem->
            val confirmPriceAlertView = LayoutInflater.from(requireContext()).inflate(R.layout.p_received_quote_layout_confirm_price_alert_view, null)
            confirmPriceAlertView.tv_product_name.setSkuLevelAndProduct(getProcessedItem.levelName, getProcessedItem.productName, maxLines = 1)
            confirmPriceAlertView.tv_sku_name.text = getProcessedItem.skuName
            confirmPriceAlertView.tv_buyer_quote.text = getProcessedItem.highestPrice.priceFormatBigger()
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.p_received_quote_confirm_price)
                .setView(confirmPriceAlertView)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.confirm_btn) { dialog, _ ->
                    dialog.dismiss()
                    // Sends the item's highestPrice, the same value shown in the dialog as the
                    // buyer quote.
                    confirmReq.matchNo = getProcessedItem.matchNo
                    confirmReq.productNo = getProcessedItem.productNo
                    confirmReq.confirmPrice = getProcessedItem.highestPrice.toInt()
                    confirmPricePresenter.confirmPrice(confirmReq)
                }
                .create().show()
        }
        // 跳转商品详情页
        adapter.routeHandler = {
            if (typeId == TypeEnum.POP.type) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopProductDetail(it))))
            else if (typeId == TypeEnum.DAIPAI.type) {
                // For the DAIPAI type the item goes to the native detail screen through its
                // argument bundle; POP opens a deep link, and any other type does nothing.
                val intent = Intent(requireActivity(), ProductDetailActivity::class.java)
                intent.putExtras(ProductDetailActivity.setArguments(it))
                startActivity(intent)
            }
        }
        // The layout manager is set right after the adapter, before the first load result can
        // arrive.
        rv_list.adapter = adapter
        rv_list.layoutManager = FixLinearLayoutManager(requireContext())
        loadListPresenter.loadList(loadListReq)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.p_received_quote_fragment_received_quote_list,container,false)
    }

    /**
     * Touching a lazy presenter here constructs and attaches it if it was never used, before its
     * onStop runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        loadListPresenter.onStop()
        confirmPricePresenter.onStop()
    }

    /**
     * Unlike the other confirm outcomes, a failure only reports the error and does not refresh the
     * list.
     */
    override fun confirmPriceFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * ThreadMode.MAIN delivers posted String events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: String) {

    }

}
