package com.qualador.opt.optpublic.utils

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import bh.f_2
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.BubbleCustomViewAdapter
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import java.math.BigDecimal

/**
 * Shows a fee-breakdown bubble above this view, offset 12dp horizontally.
 */
fun View.showServiceFeeBubble(data: ServiceFeeBubbleModel) {
    val builder = Builder().apply {
        setBoundOffsetX(12.dp2px())
        setGravity(Gravity.TOP)
        setAdapter(object : BubbleCustomViewAdapter<ServiceFeeBubbleModel>(R.layout.view_buyer_order_service_fee,
            data) {
            override fun bindData(contentView: View, data: ServiceFeeBubbleModel) {
                // With a discounted amount, that amount becomes the main sum and the original
                // total is struck through beside it. Otherwise the total stands alone.
                if (data.discountProductAmount != null) {
                    f_2.a(contentView, R.id.tv_sum, TextView::class.java).text =
                        "￥${data.discountProductAmount.formatMoney()}"
                    f_2.a(contentView, R.id.tv_ori_sum, TextView::class.java).text =
                        "￥${data.totalAmount.formatMoney()}"
                    f_2.a(contentView, R.id.tv_ori_sum, TextView::class.java).paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                    f_2.a(contentView, R.id.tv_ori_sum, TextView::class.java).visible()
                } else {
                    f_2.a(contentView, R.id.tv_sum, TextView::class.java).text =
                        "￥${data.totalAmount.formatMoney()}"
                    f_2.a(contentView, R.id.tv_ori_sum, TextView::class.java).gone()
                }
                f_2.a(contentView, R.id.tv_sum_title, TextView::class.java).text =
                    if (data.isProduct) "物品单价" else "物品总计"

                // Null fees count as zero so their rows show ￥0 and can be added to the discounts
                // below.
                var serviceFee = data.transServiceFee
                if (serviceFee == null) serviceFee = BigDecimal.ZERO
                var deliveryFee = data.deliveryServiceFee
                if (deliveryFee == null) deliveryFee = BigDecimal.ZERO
                var discountFee = data.deliveryServiceFeeDiscount

                f_2.a(contentView, R.id.tv_service_fee, TextView::class.java).apply {
                    // The service fee row depends only on this flag and shows even when the fee is
                    // zero.
                    visibility = if (data.showTransServiceFeeIfNotExist) View.VISIBLE else View.GONE
                    text = "￥${serviceFee.formatMoney()}"
                }
                f_2.a(contentView, R.id.tv_service_fee_title, TextView::class.java).apply {
                    visibility =
                        if (data.showTransServiceFeeIfNotExist) View.VISIBLE else View.GONE
                }
                f_2.a(contentView, R.id.tv_delivery_fee, TextView::class.java).apply {
                    // Delivery rows appear only in the total view, not for a single product.
                    visibility = if (!data.isProduct) View.VISIBLE else View.GONE
                    text = "￥${deliveryFee.formatMoney()}"
                }
                f_2.a(contentView, R.id.tv_delivery_fee_title, TextView::class.java).apply {
                    visibility = if (!data.isProduct) View.VISIBLE else View.GONE
                }


                // The struck-out price is discount plus fee. For example, delivery 5 with discount
                // 3 shows ￥8 struck through next to ￥5.
                val isDiscount = ((discountFee != null) &&
                    (discountFee > BigDecimal.ZERO)) &&
                    !data.isProduct

                f_2.a(contentView, R.id.tv_delivery_fee_discount, TextView::class.java).apply {
                    visibility = if (isDiscount) View.VISIBLE else View.GONE
                    text =
                        "￥${discountFee?.add(deliveryFee).formatMoney()}"
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }

                // discountFee is reused here for the service fee discount.
                discountFee = data.transServiceFeeDiscount

                val isDiscount2 = (discountFee != null) &&
                    (discountFee > BigDecimal.ZERO)

                f_2.a(contentView, R.id.tv_service_fee_discount, TextView::class.java).apply {
                    // The original service fee appears only if the service fee row itself is
                    // visible.
                    visibility =
                        if (isDiscount2 && data.showTransServiceFeeIfNotExist) View.VISIBLE else View
                            .GONE
                    text = "￥${discountFee?.add(serviceFee).formatMoney()}"
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                val isDiscount3 = (data.discountFee != null) && (data.discountFee > BigDecimal
                    .ZERO)
                f_2.a(contentView, R.id.tv_discount_fee_title, TextView::class.java).apply {
                    visibility = if (isDiscount3) View.VISIBLE else View.GONE
                }
                f_2.a(contentView, R.id.tv_discount_fee, TextView::class.java).apply {
                    // Follows the title's visibility so label and amount toggle together.
                    visibility =
                        if (f_2.a(contentView, R.id.tv_discount_fee_title, TextView::class.java).visibility == View
                                .VISIBLE) View.VISIBLE else View.GONE
                    text = "-￥${data.discountFee?.formatMoney()}"
                }
            }
        })
    }
    builder.build().show(this)
}
