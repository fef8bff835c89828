/*
 * Shows a bubble above the receiving view that breaks a price into the item amount, service fee,
 * delivery fee and discounts. Builder positions the bubble, and an anonymous
 * BubbleCustomViewAdapter fills the inflated layout from a ServiceFeeBubbleModel. Each row's
 * visibility depends on the model's nullable amounts, isProduct and showTransServiceFeeIfNotExist.
 */
package com.qualador.opt.optpublic.utils

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.BubbleCustomViewAdapter
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import java.math.BigDecimal

fun View.showServiceFeeBubble(data: ServiceFeeBubbleModel) {
    val builder = Builder().apply {
        boundOffsetX = dp2px(12)
        gravity = Gravity.TOP
        adapter = (object : BubbleCustomViewAdapter<ServiceFeeBubbleModel>(R.layout.view_buyer_order_service_fee,
            data) {
            override fun bindData(contentView: View, data: ServiceFeeBubbleModel) {
                // When a discounted amount exists, it becomes the main sum and the total is shown
                // struck through beside it.
                if (data.discountProductAmount != null) {
                    contentView.findViewById<TextView>(R.id.tv_sum).text =
                        "￥${data.discountProductAmount.formatMoney()}"
                    contentView.findViewById<TextView>(R.id.tv_ori_sum).text =
                        "￥${data.totalAmount.formatMoney()}"
                    // Assigning the flags replaces the paint's other flags rather than adding the
                    // strike-through.
                    contentView.findViewById<TextView>(R.id.tv_ori_sum).paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                    contentView.findViewById<TextView>(R.id.tv_ori_sum).visible()
                } else {
                    contentView.findViewById<TextView>(R.id.tv_sum).text =
                        "￥${data.totalAmount.formatMoney()}"
                    contentView.findViewById<TextView>(R.id.tv_ori_sum).gone()
                }
                contentView.findViewById<TextView>(R.id.tv_sum_title).text =
                    if (data.isProduct) "物品单价" else "物品总计"

                // Null fees become zero so that formatMoney and the later add calls get a value.
                var serviceFee = data.transServiceFee
                if (serviceFee == null) serviceFee = BigDecimal.ZERO
                var deliveryFee = data.deliveryServiceFee
                if (deliveryFee == null) deliveryFee = BigDecimal.ZERO
                var discountFee = data.deliveryServiceFeeDiscount

                contentView.findViewById<TextView>(R.id.tv_service_fee).apply {
                    visibility = if (data.showTransServiceFeeIfNotExist) View.VISIBLE else View.GONE
                    text = "￥${serviceFee.formatMoney()}"
                }
                contentView.findViewById<TextView>(R.id.tv_service_fee_title).apply {
                    visibility =
                        if (data.showTransServiceFeeIfNotExist) View.VISIBLE else View.GONE
                }
                contentView.findViewById<TextView>(R.id.tv_delivery_fee).apply {
                    // Delivery rows appear only for non-product bubbles.
                    visibility = if (!data.isProduct) View.VISIBLE else View.GONE
                    text = "￥${deliveryFee.formatMoney()}"
                }
                contentView.findViewById<TextView>(R.id.tv_delivery_fee_title).apply {
                    visibility = if (!data.isProduct) View.VISIBLE else View.GONE
                }


                // The struck-through delivery price is the discount plus the fee, so a fee of 5
                // with a discount of 3 shows ￥8 crossed out.
                val isDiscount = ((discountFee != null) &&
                    (discountFee > BigDecimal.ZERO)) &&
                    !data.isProduct

                contentView.findViewById<TextView>(R.id.tv_delivery_fee_discount).apply {
                    visibility = if (isDiscount) View.VISIBLE else View.GONE
                    text =
                        "￥${discountFee?.add(deliveryFee).formatMoney()}"
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // Reuses the same variable for the service fee discount.
                discountFee = data.transServiceFeeDiscount

                val isDiscount2 = (discountFee != null) &&
                    (discountFee > BigDecimal.ZERO)

                // The service fee discount row needs both a positive discount and the service fee
                // rows to be visible.
                contentView.findViewById<TextView>(R.id.tv_service_fee_discount).apply {
                    visibility =
                        if (isDiscount2 && data.showTransServiceFeeIfNotExist) View.VISIBLE else View
                            .GONE
                    text = "￥${discountFee?.add(serviceFee).formatMoney()}"
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                val isDiscount3 = (data.discountFee != null) && (data.discountFee > BigDecimal
                    .ZERO)
                contentView.findViewById<TextView>(R.id.tv_discount_fee_title).apply {
                    visibility = if (isDiscount3) View.VISIBLE else View.GONE
                }
                contentView.findViewById<TextView>(R.id.tv_discount_fee).apply {
                    // Follows the title row, so the amount and its title show or hide together.
                    visibility =
                        if (contentView.findViewById<TextView>(R.id.tv_discount_fee_title).visibility == View
                                .VISIBLE) View.VISIBLE else View.GONE
                    text = "-￥${data.discountFee?.formatMoney()}"
                }
            }
        })
    }
    // Builds the bubble and anchors it to this view.
    builder.build().show(this)
}
