/*
 * Shows a stable-sale strip in one of two modes and ties its tap to a prompt sheet. setOptLayout
 * shows a formatted amount and is gated by optStableSaleVisible; setPopLayout hides the amount,
 * picks a caption from the result type and is gated by popStableSaleVisible. Both switch the
 * background, icon and warning text on the LIMIT_STABLE type. Both also replace the bar's click
 * listener, so the last call decides which sheet opens. When a gate fails, the method returns
 * before touching any view, and the bar keeps whatever an earlier call set.
 */
package com.qualador.opt.optpublic.widget.stablesale

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.confirmsale.StableSaleResult
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity

class StableSaleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        // Inflates the child views into this FrameLayout. Both setters find them by id and need
        // this to have run.
        View.inflate(context, R.layout.layout_stable_sale_bar, this)
    }

    fun setOptLayout(integer: Int?, number: Number?, onClick: ((view: View) -> Unit)? = null) {
        // A null, zero or negative amount returns here. For example, number = 0 leaves the bar
        // unchanged, while number = 12.5 shows the formatted amount in color_feff26, or in white
        // when integer is the LIMIT_STABLE type.
        if (!optStableSaleVisible(number)) {
            return
        }
        val isLimit = integer != null && integer == StableSaleResult.LIMIT_STABLE.type
        // 更换背景
        findViewById<LinearLayout>(R.id.ll_stable_bar_bg).setBackgroundResource(if (isLimit) R.drawable.bg_stable_sale_bar_grey else R.drawable.bg_stable_sale_bar)
        // 更换icon
        findViewById<ImageView>(R.id.iv_stable_sale).setImageResource(if (isLimit) R.drawable.ic_stable_sale_grey else R.drawable.ic_stable_sale)
        // 更换文字
        findViewById<TextView>(R.id.tv_sell_warn_text).visibility =
            if (isLimit) View.VISIBLE else View.GONE
        // 显示金额
        findViewById<TextView>(R.id.tv_stable_sale_price).visible()
        findViewById<TextView>(R.id.tv_yuan_end_fix).visible()
        // number is non-null here because the gate above returned for null.
        findViewById<TextView>(R.id.tv_stable_sale_price).text = number.formatMoney()

        val fontColor =
            if (isLimit) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(
                context,
                R.color.color_feff26
            )
        findViewById<TextView>(R.id.tv_stable_sale_price).setTextColor(fontColor)
        findViewById<TextView>(R.id.tv_yuan_end_fix).setTextColor(fontColor)

        // 更换下方文字
        findViewById<TextView>(R.id.tv_sell_immediately_text).text = "急速到账"
        // Unlike setPopLayout, this method never touches line_stable_sale, so the divider keeps
        // whatever state it had before.
        findViewById<TextView>(R.id.tv_sell_immediately_text).visibility = if (isLimit) View.GONE else View.VISIBLE
        // 设置弹窗
        setOnClickListener {
            if (context is BaseActivity) {
                // The sheet opens only when the context is a BaseActivity, and the cast treats
                // that activity as a FragmentActivity. Otherwise only onClick runs.
                StableSalePromptSheet(context as FragmentActivity).setType(StableSaleType.OPT).show()
            }
            // onClick runs after the sheet is shown, and it runs in both cases.
            onClick?.invoke(it)
        }
    }

    fun setPopLayout(integer: Int?, onClick: ((view: View) -> Unit)? = null) {
        if (!popStableSaleVisible(integer)) {
            return
        }
        val isLimit = integer != null && integer == StableSaleResult.LIMIT_STABLE.type
        // Any type other than NOW_STABLE that passed the gate, WAIT_STABLE or LIMIT_STABLE, gets
        // the second caption and the authorize sheet below.
        val isNow = integer != null && integer == StableSaleResult.NOW_STABLE.type
        // 更换背景
        findViewById<LinearLayout>(R.id.ll_stable_bar_bg).setBackgroundResource(if (isLimit) R.drawable.bg_stable_sale_bar_grey else R.drawable.bg_stable_sale_bar)
        // 更换icon
        findViewById<ImageView>(R.id.iv_stable_sale).setImageResource(if (isLimit) R.drawable.ic_stable_sale_grey else R.drawable.ic_stable_sale)
        // 更换文字
        findViewById<TextView>(R.id.tv_sell_warn_text).visibility =
            if (isLimit) View.VISIBLE else View.GONE
        // 隐藏金额
        findViewById<TextView>(R.id.tv_stable_sale_price).gone()
        findViewById<TextView>(R.id.tv_yuan_end_fix).gone()
        findViewById<TextView>(R.id.tv_sell_immediately_text).text =
            if (isNow) "极速周转" else "48小时未售出可保卖"
        findViewById<TextView>(R.id.tv_sell_immediately_text).visibility = if (isLimit) View.GONE else View.VISIBLE
        // In the limit case the caption and the divider are both hidden, leaving the grey
        // background, grey icon and warning text.
        findViewById<View>(R.id.line_stable_sale).visibility = if (isLimit) View.GONE else View.VISIBLE
        // 设置弹窗
        setOnClickListener {
            if (context is BaseActivity) {
                StableSalePromptSheet(context as FragmentActivity)
                    .setType(if (isNow) StableSaleType.POP_PARTNER else StableSaleType.POP_AUTHORIZE)
                    .show()
            }
            onClick?.invoke(it)
        }
    }
}
