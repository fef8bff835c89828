/*
 * Builds the list adapter for one tab of the buyer's package list and binds each PackageCardModel
 * to the package card view in layout_my_order_package_item_v2. provideAdapter wraps convertView in
 * a BaseAdapterWrapper holder, then configures the item layout, load-more, an empty view, header
 * views and the recycler view. Each bind wires the card's callbacks to the detail screen,
 * clipboard copy, analytics tracking and the caller's listener. The package number comes from the
 * item's extra.
 */
package com.qualador.opt.buyer.orderpackage.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.packageview.PackageCardModel
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderpackage.models.MyPackageListModeResp
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.utils.toReceiveRule
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.framelibrary.extension.clipboard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.layout_my_order_package_item_v2.view.package_card_view

class MyOrderPackageListAdapterProvider {
    private var mContext: Context? = null
    private var searchKey: String? = null

    /**
     * Implemented by the screen that owns the list. Both methods receive the package number, which
     * is an empty string when the item's extra is not a MyPackageListModeResp.
     */
    interface MyOrderPackageListClickListener {
        fun onConfirmReceive(packageNo: String)
        fun onHandleAbnormal(packageNo: String)
    }

    fun updateSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    /**
     * Runs on every bind through the holder created in provideAdapter. Each reused view therefore
     * gets fresh callbacks that capture this item's package number and the given tab name.
     */
    fun convertView(
            tabName: String,
            viewHolder: BaseViewHolder,
            item: PackageCardModel,
            onConfirmReceive: MyOrderPackageListClickListener
    ) {
        // The safe cast yields null for any other extra type. packageNo is then null, and every
        // navigation or listener call below receives "" through orEmpty.
        val extra = item.extra as? MyPackageListModeResp
        val packageNo = extra?.packageNo
        viewHolder.itemView.apply {
            package_card_view.setOnClickListener {
                OrderPackageDetailActivityV2.start(
                        context,
                        packageNo.orEmpty()
                )
            }
            // Copies only when extra, logistics and logisticsNo are all non-null, but the success
            // toast is shown in every case.
            package_card_view.onCopyLabelClick = {
                extra?.logistics?.logisticsNo?.clipboard(context)
                ToastUtils.showToast("复制成功")
            }
            // Opens the same detail screen as tapping the card itself.
            package_card_view.onStatisticsAllClick = {
                OrderPackageDetailActivityV2.start(
                        context,
                        packageNo.orEmpty()
                )
            }
            package_card_view.onBottomQuestionClick = {
               toReceiveRule()
            }
            // The tap is tracked with the tab name before the listener is told, so the event is
            // recorded even if the listener leaves the screen.
            package_card_view.onBottomButtonClick = {
                SensorSet.trackPackageListConfirmReceiver(package_card_view, tabName)
                onConfirmReceive.onConfirmReceive(packageNo.orEmpty())
            }
            // Same order as the confirm button: track first, then hand the package number to
            // onHandleAbnormal.
            package_card_view.onBottomButton2Click = {
                SensorSet.trackPackageListHandleAbnormal(package_card_view, tabName)
                onConfirmReceive.onHandleAbnormal(packageNo.orEmpty())
            }
            package_card_view.onProductItemClick = {
                SensorSet.trackPackageListCheckDetail(package_card_view, tabName)
                OrderPackageDetailActivityV2.start(
                        context,
                        packageNo.orEmpty()
                )
            }
            // The card draws itself from this model; the callbacks above are already in place when
            // it is assigned.
            package_card_view.packageModel = item
        }
    }


    /**
     * The views passed as emptyViews are added as header views, not as the empty view; null
     * becomes an empty list.
     */
    fun provideAdapter(
            context: Context,
            tabName: String,
            recyclerView: RecyclerView,
            loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener,
            onConfirmReceive: MyOrderPackageListClickListener,
            emptyMsg: String,
            emptyViews: List<View>? = null
    ): BaseAdapterWrapper.BaseRecyclerAdapter<PackageCardModel, BaseViewHolder> {
        mContext = context
        // Every bind is delegated to convertView with this call's tab name and click listener.
        val holder = BaseAdapterWrapper(object : BaseAdapterWrapper.IAdapterHolder<PackageCardModel, BaseViewHolder> {
            override fun convert(viewHolder: BaseViewHolder, item: PackageCardModel, adapter: BaseQuickAdapter<PackageCardModel, BaseViewHolder>) {
                convertView(tabName, viewHolder, item, onConfirmReceive)
            }
        })
        val config = BaseAdapterWrapper.BaseAdapterBuilder().apply {
            addLayoutResId(R.layout.layout_my_order_package_item_v2)
            // Load-more is enabled, using MyLoadMoreViewV2 as its footer and the caller's listener
            // for paging.
            addLoadMore(true, MyLoadMoreViewV2(), loadMoreListener)
            // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's
            // layout params be resolved without attaching it anywhere. The background is cleared
            // and the caller's message is shown.
            val empty = LayoutInflater.from(context).inflate(R.layout.product_code_base_list_empty_layout, FrameLayout(context), false).apply {
                setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(R.id.base_empty_tip_msg).text = emptyMsg
            }
            addEmptyView(empty)
            addHeaderViews(emptyViews ?: arrayListOf())
            addRecyclerView(recyclerView, FixLinearLayoutManager(context))
        }
        // The configuration is attached to the wrapper first, and build then creates the adapter
        // from it.
        holder.attachView(config.buildConfig())
        return holder.build()
    }

}
