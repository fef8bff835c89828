/*
 * Shows a coupon-style ticket with an amount and a label, in one of two layouts picked once from
 * the ticket_style XML attribute. The constructor inflates exactly one binding and leaves the
 * other null. showPrice fills whichever binding exists, switching the label text, text color and
 * both background drawables between an expired look and an active look. The two layouts differ
 * only in the amount's text size and in which set of drawables they use.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.RaisePriceTicketView2Binding
import com.qualador.opt.optpublic.databinding.RaisePriceTicketViewBinding
import com.qualador.pjt.resource.extension.setValueMoneyText
import java.math.BigDecimal

class RaisePriceTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Set only when ticket_style is 0 and null otherwise; showPrice relies on this to tell the
     * layouts apart.
     */
    private var viewBinding: RaisePriceTicketViewBinding? = null
    private var viewBinding2: RaisePriceTicketView2Binding? = null

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.RaisePriceTicketView)
        // The default of 0, used when the attribute is absent, selects the first layout. Any other
        // value selects the second.
        val style = styledAttributes.getInt(R.styleable.RaisePriceTicketView_ticket_style, 0)
        if (style == 0) {
            viewBinding = RaisePriceTicketViewBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            viewBinding2 = RaisePriceTicketView2Binding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    fun showPrice(price: BigDecimal?, expire: Boolean = false, title: String = "加价券") {
        // Copying the fields into locals lets Kotlin smart-cast them to non-null inside the
        // branches.
        val viewBinding = viewBinding
        val viewBinding2 = viewBinding2
        if (viewBinding != null) {
            // The first layout passes 12f here and the second passes 10f. How the price, including
            // null, is rendered is up to setValueMoneyText.
            viewBinding.raisePriceCouponTv.setValueMoneyText(price, 12f, colorRes = R.color.white, scale = 1f)
            // When expire is true, the title argument is ignored and a fixed expired label is
            // shown instead.
            if (expire) {
                viewBinding.ticketDesc.apply {
                    text = "加价券已失效"
                    setTextColor(Color.parseColor("#C1C1C1"))
                    setBackgroundResource(R.drawable.bg_raise_price_ticket_expiry_left_bg)
                }
                viewBinding.raisePriceCoupon.setBackgroundResource(R.drawable.bg_raise_price_ticket_expiry_right_bg)
            } else {
                viewBinding.ticketDesc.apply {
                    text = title
                    setTextColor(Color.parseColor("#FF542A"))
                    setBackgroundResource(R.drawable.bg_raise_price_ticket_left_bg)
                }
                viewBinding.raisePriceCoupon.setBackgroundResource(R.drawable.bg_raise_price_ticket_right_bg)
            }
        } else if (viewBinding2 != null) {
            // Same steps as the first layout, with a smaller amount size and the drawables ending
            // in 2.
            viewBinding2.raisePriceCouponTv.setValueMoneyText(price, 10f, colorRes = R.color.white, scale = 1f)
            if (expire) {
                viewBinding2.ticketDesc.apply {
                    text = "加价券已失效"
                    setTextColor(Color.parseColor("#C1C1C1"))
                    setBackgroundResource(R.drawable.bg_raise_price_ticket_expiry_left_bg2)
                }
                viewBinding2.raisePriceCoupon.setBackgroundResource(R.drawable.bg_raise_price_ticket_expiry_right_bg2)
            } else {
                viewBinding2.ticketDesc.apply {
                    text = title
                    setTextColor(Color.parseColor("#FF542A"))
                    setBackgroundResource(R.drawable.bg_raise_price_ticket_left_bg2)
                }
                viewBinding2.raisePriceCoupon.setBackgroundResource(R.drawable.bg_raise_price_ticket_right_bg2)
            }
        }
    }
}
