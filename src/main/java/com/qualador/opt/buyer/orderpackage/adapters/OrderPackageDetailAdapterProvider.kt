/*
 * Builds the multi-type adapter for the package detail list, which holds order title rows, product
 * rows, "view more" rows and divider rows. provideAdapter registers a layout for each
 * MyOrderPackageDetailModel type and routes each bind by view type to convertTitleView,
 * convertItemView or convertViewMore; divider rows get no binding. The package status in
 * mCurrentPackageStatus starts at 1, is set through upDatePackageStatus and is read each time a
 * product row binds. When it is 1, the after-sale button is hidden. Other statuses let the row's
 * return status decide the button. Product and "view more" taps go back to the caller's lambdas,
 * while title taps open the order detail screen directly.
 */
package com.qualador.opt.buyer.orderpackage.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailMoreModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailOrderMode
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailProductMode
import com.qualador.opt.buyer.orderpackage.models.ReturnStatus
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper.BaseAdapterBuilder
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper.BaseMultiRecyclerAdapter
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper.IAdapterHolder
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper.MultiItemType
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.framelibrary.extension.clipboard
import com.qualador.pjt.resource.extension.priceFormat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.android.synthetic.main.layout_package_detail_item_product.view.*
import kotlinx.android.synthetic.main.layout_package_detail_item_title.view.*

/**
 *  邮包详情adapter
 */
class OrderPackageDetailAdapterProvider {
    //邮包状态
    private var mCurrentPackageStatus = 1

    /**
     * 产品信息
     */
    fun convertItemView(holder: BaseViewHolder,
                        mode: MyOrderPackageDetailProductMode?,
                        onItemClickListener: (View, MyOrderPackageDetailProductMode) -> Unit,
                        onPackageDetailClickListener: OnPackageDetailClickListener,
                        currentStatus: Int,
                        onApplyAfterSale: (View, MyOrderPackageDetailProductMode, Boolean) -> Unit) {
        // When mode is null nothing is rebound, so the reused view keeps whatever the previous
        // item set.
        holder.itemView.apply {
            mode?.apply {
                // isFirst and isLast pick one of four background shapes so consecutive product
                // rows look like one card. The divider line is hidden on the last row. For
                // example, a single product has both flags true, so it gets both_shape with no
                // line.
                if (mode.isFirst) {
                    // 首位
                    if (mode.isLast) {
                        // 首位末位
                        rl_order_item.setBackgroundResource(R.drawable.package_detail_item_both_shape)
                        line.gone()
                    } else {
                        //首位
                        rl_order_item.setBackgroundResource(R.drawable.package_detail_item_top_shape)
                        line.visible()
                    }
                } else {
                    // 非首位
                    if (mode.isLast) {
                        //末位
                        rl_order_item.setBackgroundResource(R.drawable.package_detail_item_bottom_shape)
                        line.gone()
                    } else {
                        // 非第一个或者最后一个
                        rl_order_item.setBackgroundResource(R.drawable.package_detail_item_middle_shape)
                        // A middle row flagged lastWithViewMore sits directly above a "view more"
                        // row, so its divider is hidden like a last row's.
                        if (mode.lastWithViewMore) {
                            line.gone()
                        } else {
                            line.visible()
                        }
                    }
                }

                //产品属性
                tv_product_name.showProductName(productName, levelName, mainTitle, qualityName)
                //产品价格
                tv_product_price.text = productAmount?.toDouble().priceFormat(12f, 10f)

                //内部sku
                tv_sku.showSkuName(mainTitle, viceTitle, skuName)
                // Tapping the product code copies productNo, but only when it is non-null.
                tv_product_code.text = context.getString(R.string.order_package_detail_item_product, productNo)
                tv_product_code.setOnClickListener { productNo?.clipboard(context) }

                // The label is reset on every bind because the in-progress branch below replaces
                // it with a cancel label. Without this, a reused view would keep showing that
                // label for other return statuses.
                btn_apply_aftersale.text = context.getString(R.string.order_package_detail_item_apply_aftersale)
                // Status 1 hides the button whatever the product's return status is.
                if (currentStatus == 1) {
                    btn_apply_aftersale.gone()
                } else {
                    // Matched against the status values of ReturnStatus entries. Any value that
                    // matches none of them hides the button.
                    when (returnStatus) {
                        // For these two statuses the button is visible and enabled, and a normal
                        // tap calls onApplyAfterSale with the flag false.
                        ReturnStatus.unwork.status, ReturnStatus.again.status -> {
                            //申请售后
                            btn_apply_aftersale.visible()
                            btn_apply_aftersale.isEnabled = true
                            //点击事件
                            btn_apply_aftersale.setOnClickListener {
                                onApplyAfterSale(btn_apply_aftersale, this, false)
                            }
                        }

                        // Visible but disabled. A tap on the disabled button only shows a toast
                        // and never reaches the caller.
                        ReturnStatus.cloudStore.status -> {
                            //申请售后--不可点击
                            btn_apply_aftersale.visible()
                            btn_apply_aftersale.isEnabled = false
                            //点击事件
                            btn_apply_aftersale.setOnClickWhenDisableListener {
                                ToastUtils.showToast("抱歉，此订单为【拍货堂直转拍拍订单】，故不支持售后")
                            }
                        }

                        // Disabled, yet a tap while disabled still calls onApplyAfterSale. This is
                        // the only branch that passes true as the third argument.
                        ReturnStatus.reject.status -> {
                            //申请售后
                            btn_apply_aftersale.visible()
                            btn_apply_aftersale.isEnabled = false
                            //点击事件
                            btn_apply_aftersale.setOnClickWhenDisableListener {
                                onApplyAfterSale(btn_apply_aftersale, this, true)
                            }
                        }

                        // Same as the reject branch except that the flag passed is false.
                        ReturnStatus.fail.status -> {
                            //申请售后
                            btn_apply_aftersale.visible()
                            btn_apply_aftersale.isEnabled = false
                            //点击事件
                            btn_apply_aftersale.setOnClickWhenDisableListener {
                                onApplyAfterSale(btn_apply_aftersale, this, false)
                            }
                        }

                        // During after-sale the button becomes a cancel action. It shows only when
                        // showReturnCancelBtn is set, and a tap goes to onAfterSaleCancel instead
                        // of onApplyAfterSale.
                        ReturnStatus.ing.status -> {
                            //售后中
                            btn_apply_aftersale.visibility = if (mode.showReturnCancelBtn) View.VISIBLE else View.GONE
                            btn_apply_aftersale.text = "取消售后"
                            btn_apply_aftersale.isEnabled = true
                            //点击事件
                            btn_apply_aftersale.setOnClickListener {
                                onPackageDetailClickListener.onAfterSaleCancel(mode)
                            }
                        }

                        else -> {
                            //未知状态，默认不显示
                            btn_apply_aftersale.gone()
                        }
                    }
                }

                //跳转item点击
                rl_order_item.setOnClickListener {
                    // The tap is tracked before the caller's item handler runs.
                    SensorSet.trackOrderPackageDetailItemGoodsDetail(it)
                    onItemClickListener(it, this)
                }

            }
        }
    }

    /**
     * adapter的头item
     */
    fun convertTitleView(holder: BaseViewHolder, mode: MyOrderPackageDetailOrderMode?) {
        // Binds an order title row with its order number, copy action and total count.
        holder.itemView?.apply {
            mode?.apply {
                tv_order_no.text = context.getString(R.string.order_package_detail_item_title, orderNo)
                tv_order_no_crop.setOnClickListener { orderNo?.clipboard(context) }
                tv_order_count.text = orderTotalCount.toString()

                // The cast assumes the row's root view is rl_order_head, since only a direct
                // RecyclerView child has RecyclerView.LayoutParams. Only the first title gets a
                // 14dp top margin. Setting it back to 0 otherwise stops reused views keeping it,
                // and assigning the params again applies the change.
                val params = rl_order_head.layoutParams as RecyclerView.LayoutParams
                if (isFirst) {
                    params.topMargin = 14f.dp2px().toInt()
                } else {
                    params.topMargin = 0
                }
                rl_order_head.layoutParams = params
            }
            // This listener is set even when mode is null. The tap is tracked, and then the order
            // detail screen opens for the row's order number.
            holder.itemView.setOnClickListener {
                SensorSet.trackOrderPackageDetailItemOrderDetail(it)
                NewOrderDetailActivity.start(holder.itemView.context, mode?.orderNo.toString())
            }
        }
    }

    /**
     * 展开更多adapter
     */
    fun convertViewMore(holder: BaseViewHolder,
                        item: MyOrderPackageDetailMoreModel,
                        onViewMoreClickListener: (MyOrderPackageDetailMoreModel, Int) -> Unit) {
        // The callback receives the adapter position minus one; a row at adapter position 5
        // reports 4. If the holder has no position, RecyclerView.NO_POSITION (-1) becomes -2.
        holder.itemView.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                //点击事件
                onViewMoreClickListener(item, holder.adapterPosition - 1)
            }
        })
    }

    /**
     * 邮包详情的Adapter
     * list 头部的headerView列表
     */
    fun provideAdapter(context: Context,
                       recyclerView: RecyclerView,
                       list: List<View>? = null,
                       onItemClickListener: (View, MyOrderPackageDetailProductMode) -> Unit,
                       onPackageDetailClickListener: OnPackageDetailClickListener,
                       onViewMoreClickListener: (MyOrderPackageDetailMoreModel, Int) -> Unit,
                       onApplyAfterSale: (View, MyOrderPackageDetailProductMode, Boolean) -> Unit): BaseMultiRecyclerAdapter<MultiItemEntity, BaseViewHolder> {

        // Binding is chosen by the holder's view type, and the item's class is also checked. An
        // item whose class does not match its view type is left unbound.
        val orderPackageDetailAdapter = BaseMultiAdapterWrapper<MultiItemEntity, BaseViewHolder>(object : IAdapterHolder<MultiItemEntity, BaseViewHolder> {
            override fun convert(viewHolder: BaseViewHolder,
                                 item: MultiItemEntity,
                                 adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
                when (viewHolder.itemViewType) {
                    MyOrderPackageDetailModel.ORDER_DETAIL_TITLE.type -> {
                        if (item is MyOrderPackageDetailOrderMode) {
                            convertTitleView(viewHolder, item)
                        }
                    }
                    MyOrderPackageDetailModel.ORDER_DETAIL_ITEM.type -> {
                        if (item is MyOrderPackageDetailProductMode) {
                            // The status is read at bind time, so only rows bound after
                            // upDatePackageStatus reflect a new status.
                            convertItemView(viewHolder, item, onItemClickListener, onPackageDetailClickListener, mCurrentPackageStatus, onApplyAfterSale)
                        }
                    }
                    MyOrderPackageDetailModel.ORDER_DETAIL_MORE.type -> {
                        if (item is MyOrderPackageDetailMoreModel) {
                            convertViewMore(viewHolder, item, onViewMoreClickListener)
                        }
                    }
                    // Divider rows are static layouts and need no data.
                    MyOrderPackageDetailModel.ORDER_DETAIL_DIVIDER.type -> {
                        //展示分割线的
                    }
                }
            }
        })

        // Load-more is turned off for this list, and a null header list becomes empty.
        val builder = BaseAdapterBuilder()
        //不加加载更多
        builder.addLoadMore(false, null, null)
        //设置头部View
        builder.addHeaderViews(list ?: mutableListOf())

        //配置基础信息
        builder.addRecyclerView(recyclerView, FixLinearLayoutManager(context))
        // Each MultiItemType pairs a view type with its layout. These four types are the ones
        // handled in convert above.
        builder.addMultiLayoutList(mutableListOf(
            MultiItemType(
                MyOrderPackageDetailModel.ORDER_DETAIL_TITLE.type,
                R.layout.layout_package_detail_item_title),
            MultiItemType(
                MyOrderPackageDetailModel.ORDER_DETAIL_ITEM.type,
                R.layout.layout_package_detail_item_product),
            MultiItemType(
                MyOrderPackageDetailModel.ORDER_DETAIL_MORE.type,
                R.layout.layout_package_detail_item_more),
            MultiItemType(
                MyOrderPackageDetailModel.ORDER_DETAIL_DIVIDER.type,
                R.layout.layout_package_detail_item_divider)))

        // The configuration is attached before build creates the adapter with the given context.
        orderPackageDetailAdapter.attachView(builder.buildConfig())

        return orderPackageDetailAdapter.build(context)
    }

    // Implemented by the detail screen; called only from the cancel button of an in-progress
    // after-sale row.
    interface OnPackageDetailClickListener {
        fun onAfterSaleCancel(mode: MyOrderPackageDetailProductMode)
    }

    // Rows already on screen keep their old button state until they are bound again.
    fun upDatePackageStatus(status: Int) {
        mCurrentPackageStatus = status
    }
}
