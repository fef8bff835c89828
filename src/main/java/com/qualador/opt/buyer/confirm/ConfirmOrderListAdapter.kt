/*
 * Shows the confirm-order page as a RecyclerView of three row kinds: address, purchased item, and
 * a delivery and fee summary. Each entry's type becomes the view type, which onCreateViewHolder
 * turns into one of three holders. An unknown type falls back to the item layout. onBindViewHolder
 * then casts the entry at the holder's position to the model that matches that holder. Child views
 * are looked up on every bind through the private v helper. Coupon taps are passed to
 * onCouponSelectListener, which the caller sets.
 */
package com.qualador.opt.buyer.confirm

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.qualador.framelibrary.aider.image.GlideRoundTransform
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.load
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.confirm.ConfirmOrderPageModel.ConfirmOrderAddressModel
import com.qualador.opt.buyer.confirm.ConfirmOrderPageModel.ConfirmOrderDeliveryServiceFeeModel
import com.qualador.opt.buyer.confirm.ConfirmOrderPageModel.ConfirmOrderItemModel
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.pjt.resource.extension.priceFormat

/**
 * The data list is fixed at construction. isBeauty chooses whether item titles use the quality
 * name or the level name.
 */
class ConfirmOrderListAdapter(
    val data: List<ConfirmOrderPageData>,
    val isBeauty: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the coupon request and the current coupon instance number. It is only called when
     * the summary row has a non-null couponsReq.
     */
    internal var onCouponSelectListener: ((AvailableCouponsReq, String?) -> Unit)? = null

    /**
     * Calling with no argument clears the listener, so coupon taps are then ignored.
     */
    fun setOnCouponSelectListener(onCouponSelectListener: ((AvailableCouponsReq, String?) -> Unit)? = null) {
        this.onCouponSelectListener = onCouponSelectListener
    }

    inner class ConfirmOrderAddressViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    inner class ConfirmOrderItemDeliveryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Item rows keep their inflated bottom margin, because bindItem changes the margin and
     * recycled holders need it back.
     */
    inner class ConfirmOrderItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        // Bottom margin from the inflated layout, restored when the holder is not the last row.
        val baseBottomMargin = (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin
    }

    /**
     * Switches between the empty and filled address layouts. Both branches open the account
     * address routes, but the empty state makes the whole row clickable, while the filled state
     * responds only to the edit text.
     */
    private fun bindAddress(
        holder: ConfirmOrderAddressViewHolder,
        model: ConfirmOrderPageModel.ConfirmOrderAddressModel
    ) {
        if (model.isEmpty) {
            holder.itemView.v<RelativeLayout>(R.id.rl_normal).gone()
            holder.itemView.v<RelativeLayout>(R.id.rl_empty).visible()
            holder.itemView.setOnClickListener {
                // The router executor is set on the shared generator before AccountApi is
                // generated, and launch then runs the route built by getAccountBuyerAddressRouter.
                OptServiceGenerator
                    .apply { setNetExecutor(RouterExecutor()) }
                    .generateApi(AccountApi::class.java)
                    .getAccountBuyerAddressRouter()
                    .launch()
            }
        } else {
            holder.itemView.v<RelativeLayout>(R.id.rl_normal).visible()
            holder.itemView.v<RelativeLayout>(R.id.rl_empty).gone()
            holder.itemView.v<TextView>(R.id.tv_address).text = model.address
            // Name and phone are joined by two spaces into one line.
            holder.itemView.v<TextView>(R.id.tv_name_phone).text = model.name + "  " + model.phone
            holder.itemView.v<TextView>(R.id.tv_edit_address).setOnClickListener {
                // Opens the address list with the current receiveAddressId preselected and the
                // caller marked as ConfirmOrderList.
                OptServiceGenerator
                    .apply { setNetExecutor(RouterExecutor()) }
                    .generateApi(AccountApi::class.java)
                    .getAccountBuyerAddressListRouter(
                        AccountBuyerAddressListModel(
                            "",
                            KEY_FROM = "ConfirmOrderList",
                            KEY_PRE_SELECTED_ID = model.receiveAddressId,
                        )
                    ).launch()
            }
        }
    }

    /**
     * Fills the price and fee summary row. The total shows the activity price when there is one,
     * otherwise the origin price, and otherwise a sum computed from the items. Service and
     * shipment fees show the paid amount, with the original struck through when a reduction
     * applies. The coupon amount and hints follow, the coupon row is wired to the listener, and
     * the last-row margin is applied.
     */
    private fun bindDeliveryServiceFee(
        holder: ConfirmOrderItemDeliveryViewHolder,
        model: ConfirmOrderPageModel.ConfirmOrderDeliveryServiceFeeModel
    ) {
        // With an activity price, the title is shown, the origin price is shown struck through,
        // and the total is the activity price.
        if (model.activityAfterOriginPrice != null) {
            holder.itemView.v<TextView>(R.id.new_user_price_title).text =
                model.originActivityPriceDesc
            holder.itemView.v<TextView>(R.id.new_user_price_title).visible()
            if (model.originPrice != null) {
                holder.itemView.v<TextView>(R.id.origin_price).visible()
                holder.itemView.v<TextView>(R.id.origin_price).text =
                    "￥" + model.originPrice.formatMoney()
                holder.itemView.v<TextView>(R.id.origin_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // A missing origin price is displayed as zero.
                holder.itemView.v<TextView>(R.id.origin_price).text = "￥0.00"
            }
            holder.itemView.v<TextView>(R.id.tv_total_price_all).text =
                "￥" + model.activityAfterOriginPrice.formatMoney()
        } else {
            holder.itemView.v<TextView>(R.id.new_user_price_title).gone()
            holder.itemView.v<TextView>(R.id.origin_price).gone()
            // Worked example for the fallback: items at 50 × 2 and 30 × 1 give 130, which is
            // formatted with priceFormat instead of the "￥" plus formatMoney form used elsewhere.
            if (model.originPrice != null) {
                holder.itemView.v<TextView>(R.id.tv_total_price_all)
                    .text = "￥${model.originPrice.formatMoney()}"
            } else {
                // Without an origin price, show the sum of all item prices times their quantities
                holder.itemView.v<TextView>(R.id.tv_total_price_all).text =
                    data.filterIsInstance<ConfirmOrderItemModel>()
                        .sumOf { it.price.toDouble() * it.totalQuantity }
                        .priceFormat()
            }
        }
        // The paid service fee is always shown. The struck-through original fee appears only when
        // hasServiceFeeReduce is true.
        holder.itemView.v<TextView>(R.id.tv_total_server_fee).text =
            "￥${model.payTradeServiceFee?.formatMoney()}"
        holder.itemView.v<TextView>(R.id.tv_org_server_fee).text =
            "￥${model.totalTradeServiceFee?.formatMoney()}"
        holder.itemView.v<TextView>(R.id.tv_org_server_fee).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.v<TextView>(R.id.tv_org_server_fee).visibility =
            if (model.hasServiceFeeReduce()) View.VISIBLE else View.GONE
        // The text is set with toString, but the visibility check hides the view when the
        // description is null or empty.
        holder.itemView.v<TextView>(R.id.tv_prompt_price_delivery).text =
            model.shipmentServiceFeeDiscountDescription.toString()
        holder.itemView.v<TextView>(R.id.tv_prompt_price_delivery).visibility =
            if (model.shipmentServiceFeeDiscountDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Shipment fees follow the same paid versus original pattern, controlled by
        // hasShipmentFeeReduce.
        holder.itemView.v<TextView>(R.id.tv_total_price_delivery).text =
            "￥${model.payShipmentServiceFee?.formatMoney()}"
        holder.itemView.v<TextView>(R.id.tv_org_price_delivery).text =
            "￥${model.totalShipmentServiceFee?.formatMoney()}"
        holder.itemView.v<TextView>(R.id.tv_org_price_delivery).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.v<TextView>(R.id.tv_org_price_delivery).visibility =
            if (model.hasShipmentFeeReduce()) View.VISIBLE else View.GONE
        // A null coupon amount shows as a minus zero amount, so the row never shows empty text.
        holder.itemView.v<TextView>(R.id.tv_total_coupon).text =
            "-￥" + (model.couponSubtractAmount?.toDouble() ?: 0.0).formatMoney()
        holder.itemView.v<TextView>(R.id.tv_prompt_coupon).text =
            model.couponSubtractDescription.toString()
        holder.itemView.v<TextView>(R.id.tv_prompt_coupon).visibility =
            if (model.couponSubtractDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The whole coupon row is hidden when there is no coupon request to send.
        model.let { data ->
            holder.itemView.v<LinearLayout>(R.id.rl_coupon).visibility =
                if (data.couponsReq == null) View.GONE else View.VISIBLE
            // The text and visibility are written on every bind, so each bind shows the current
            // comparison description.
            holder.itemView.v<TextView>(R.id.tv_prompt_better).text = data.couponCompareDescription
            holder.itemView.v<TextView>(R.id.tv_prompt_better).visibility =
                if (data.couponCompareDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            // couponsReq is read again when the row is tapped, and a null value stops the tap
            // before the listener runs.
            holder.itemView.v<TextView>(R.id.tv_total_coupon).setOnClickListener {
                val couponReq = data.couponsReq
                if (couponReq == null) {
                    return@setOnClickListener
                }
                onCouponSelectListener?.invoke(couponReq, data.couponInstanceNo)
            }
        }
        // Both help links open the same service fee rule page.
        holder.itemView.v<TextView>(R.id.tv_service_fee_help).setOnClickListener {
            WebApi.toServiceFeeRuleWeb(holder.itemView.context)
        }
        holder.itemView.v<TextView>(R.id.tv_delivery_service_fee_help)
            .setOnClickListener {
                WebApi.toServiceFeeRuleWeb(holder.itemView.context)
            }

        // Only the last row gets the 20dp bottom margin, and adapterPosition decides which row is
        // last.
        if (holder.adapterPosition == itemCount - 1) {
            val params =
                holder.itemView.v<LinearLayout>(R.id.ll_item_delivery).layoutParams as RecyclerView.LayoutParams
            params.bottomMargin = dp2px(20f).toInt()
            holder.itemView.v<LinearLayout>(R.id.ll_item_delivery).layoutParams = params
        }
    }

    /**
     * Binds the picture, title, sku, quantity and price of an item, then sets its bottom margin
     * depending on whether it is the last row.
     */
    private fun bindItem(
        holder: ConfirmOrderItemViewHolder,
        model: ConfirmOrderPageModel.ConfirmOrderItemModel
    ) {
        // The default small image is used both while loading and on error, with corners rounded by
        // 2dp.
        holder.itemView.v<ImageView>(R.id.iv_pic).load(model.imgUrl) {
            setErrorResId(R.drawable.default_small_img)
            setPlaceHolderResId(R.drawable.default_small_img)
            setTransformation(
                GlideRoundTransform(
                    holder.itemView.context, ScreenUtils.dip2px(
                        2f
                    )
                )
            )
        }
        // The beauty variant passes qualityName and an extra argument of 2; the other variant
        // passes levelName.
        if (isBeauty) {
            holder.itemView.v<TextView>(R.id.tv_product_name)
                .setSkuLevelAndProduct(
                    model.qualityName, model.mainTitle, 2,
                    maxLines = 1,
                )
        } else {
            holder.itemView.v<TextView>(R.id.tv_product_name)
                .setSkuLevelAndProduct(
                    model.levelName, model.mainTitle,
                    maxLines = 1,
                )
        }
        holder.itemView.v<TextView>(R.id.tv_sku_name).text = model.skuName
        // parseBold gets the quantity as text together with the formatted count sentence that
        // contains it.
        holder.itemView.v<TextView>(R.id.tv_item_total_count).parseBold(
            model.totalQuantity.toString(),
            holder.itemView.context.getString(
                R.string.seller_confirm_order_total_count,
                model.totalQuantity
            )
        )
        holder.itemView.v<TextView>(R.id.tv_total_price).text =
            model.price.toDouble().priceFormat(16f, 14f)
        val params =
            holder.itemView.v<LinearLayout>(R.id.ll_item).layoutParams as RecyclerView.LayoutParams
        // Recycled holders need their margin reset. For example, a holder used for the last of 5
        // rows gets 20dp, and when it is reused for row 1 it gets baseBottomMargin back.
        params.bottomMargin = if (holder.adapterPosition == itemCount - 1) dp2px(20f).toInt() else holder.baseBottomMargin
        holder.itemView.v<LinearLayout>(R.id.ll_item).layoutParams = params
    }

    /**
     * The entry is read at adapterPosition, not at the position argument. The cast will fail if
     * the entry's type does not match the holder's kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConfirmOrderAddressViewHolder -> {
                bindAddress(holder, data[holder.adapterPosition] as ConfirmOrderAddressModel)
            }

            is ConfirmOrderItemViewHolder -> {
                bindItem(holder, data[holder.adapterPosition] as ConfirmOrderItemModel)
            }

            is ConfirmOrderItemDeliveryViewHolder -> {
                bindDeliveryServiceFee(
                    holder,
                    data[holder.adapterPosition] as ConfirmOrderDeliveryServiceFeeModel
                )
            }
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent; any type not in
     * ConfirmOrderPageEnum uses the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ConfirmOrderPageEnum.CONFIRM_ORDER_ADDRESS.type -> {
                ConfirmOrderAddressViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_confirm_order_address, parent, false)
                )
            }

            ConfirmOrderPageEnum.CONFIRM_ORDER_ITEM.type -> {
                ConfirmOrderItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_confirm_order_item, parent, false)
                )
            }

            ConfirmOrderPageEnum.CONFIRM_ORDER_ITEM_DELIVERY.type -> {
                ConfirmOrderItemDeliveryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_confirm_order_item_delivery, parent, false)
                )
            }

            else -> {
                ConfirmOrderItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_confirm_order_item, parent, false)
                )
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Each entry's type is used directly as its view type, so it must match the
     * ConfirmOrderPageEnum values.
     */
    override fun getItemViewType(position: Int) = data[position].type

}

// Looks up a typed child view of this item view by its id
private inline fun <reified T : View> View.v(id: Int): T = this.findViewById<T>(id)
