/*
 * Shows a labelled price row like ProductPriceItemView, built from its own binding and the same
 * MoneyInProductCell attributes. Amounts are shown through two setValueMoneyText overloads. The
 * Double overload maps non-positive values to null and forwards to the BigDecimal overload. That
 * overload formats the text with a 0.75 suffix ratio size and shows or hides the premium-rate row.
 * Only setDesc and setMoney keep the stored fields in step with the text.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.ProductPriceItemView2Binding
import com.qualador.opt.optpublic.utils.setPremiumRate
import java.math.BigDecimal

/**
 * 物品价格显示小条目
 */
class ProductPriceItemView2 : LinearLayout {
    /**
     * Last label from the constructor or setDesc; getDesc returns it.
     */
    private var desc: CharSequence? = null
    /**
     * Last amount from the constructor or setMoney. The setValueMoneyText overloads and setText
     * never change it.
     */
    private var money: BigDecimal = BigDecimal(0)

    /**
     * Runs after the super constructor and before the constructor body, so the binding is ready
     * when the attributes are applied.
     */
    private val viewBinding = ProductPriceItemView2Binding
            .inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyInProductCell)
        desc = typedArray.getString(R.styleable.MoneyInProductCell_price_type)
        money = BigDecimal(typedArray.getFloat(R.styleable.MoneyInProductCell_money, 0f).toDouble())
        // A color is applied only when it is not -1, which is also the default for a missing
        // attribute. A given color equal to -1 is treated as missing, and the layout's color
        // stays.
        val titleColor = typedArray.getColor(R.styleable.MoneyInProductCell_title_color, -1)
        val priceColor = typedArray.getColor(R.styleable.MoneyInProductCell_price_color, -1)

        titleColor.takeIf { it != -1 }?.let {
            viewBinding.moneyDescTv.setTextColor(it)
        }
        priceColor.takeIf { it != -1 }?.let {
            viewBinding.moneyNumTv.setTextColor(it)
        }

        // Recycled only after all reads, since the array must not be touched afterwards.
        typedArray.recycle()

        viewBinding.moneyDescTv.text = desc
        // Same amount format as setMoney: the prefix character plus formatMoney.
        viewBinding.moneyNumTv.text = "\u00A5${money.formatMoney()}"

    }

    /**
     * 设置标题
     */
    fun setDesc(desc: CharSequence?) {
        this.desc = desc
        viewBinding.moneyDescTv.text = desc
    }

    fun getDesc(): CharSequence? = desc

    fun getMoney(): BigDecimal = money
    /**
     * Keeps the field and the text in step, so getMoney matches the screen.
     */
    fun setMoney(money: BigDecimal) {
        this.money = money
        viewBinding.moneyNumTv.text = "\u00A5${money.formatMoney()}"
    }


    /**
     * 设置item的值
     */
    fun setText(value: String?) {
        // Replaces the amount text with no formatting and does not update money.
        viewBinding.moneyNumTv.text = value
    }

    /**
     * 设置金额为null或0时，显示为自定义的文案
     */
    fun setValueMoneyText(
            value: Double?,
            @FloatRange(from = 12.toDouble())
            textSize: Float? = 16f,
            textPrefix: String? = "",//金额前面的文字,eg:预计成交单价
            textColor: Int? = R.color.black3,
            suffixTextColor: Int = R.color.black3,
            suffixRatio: Float = 0.75f,
            suffixInParentheses: Boolean = false,
            noSetText: Int? = R.string.no_set,

            //相对于参考价的溢价率
            premiumRate: Double = 0.0,
            //是否显示删除线
            isShowStrikethrough: Boolean = false,
            //是否显示溢价率
            showPremiumRate: Boolean = true,
    ) {
        // Null and non-positive values become null before the call. For example, 0.0 or -1.5
        // become null, so the noSetText resource is passed on, and 12.5 becomes BigDecimal(12.5).
        // All other arguments pass through unchanged.
        setValueMoneyText(
                value = if (value != null && value > 0) BigDecimal(value) else null,
                textSize = textSize,
                textPrefix = textPrefix,
                textColor = textColor,
                suffixTextColor = suffixTextColor,
                suffixRatio = suffixRatio,
                suffixInParentheses = suffixInParentheses,
                noSetText = noSetText,
                premiumRate = premiumRate,
                isShowStrikethrough = isShowStrikethrough,
                showPremiumRate = showPremiumRate,
        )
    }

    /**
     * 设置金额为null或0时，显示为自定义的文案
     */
    fun setValueMoneyText(
            value: BigDecimal?,
            @FloatRange(from = 12.toDouble())
            textSize: Float? = 16f,
            textPrefix: String? = "",//金额前面的文字,eg:预计成交单价
            textColor: Int? = R.color.black3,
            suffixTextColor: Int = R.color.black3,
            suffixRatio: Float = 0.75f,
            suffixInParentheses: Boolean = false,
            noSetText: Int? = R.string.no_set,
            //相对于参考价的溢价率
            premiumRate: Double = 0.0,
            //是否显示删除线
            isShowStrikethrough: Boolean = false,
            //是否显示溢价率
            showPremiumRate: Boolean = true,
    ) {
        // The BigDecimal is passed as given, so a zero BigDecimal is not turned into null here,
        // unlike in the Double overload. The suffix uses a 0.75 size ratio, and textSize defaults
        // to 16f.
        viewBinding.moneyNumTv.setValueMoneyText(
                value = value,
                textSize = textSize,
                textPrefix = textPrefix,
                textColor = textColor,
                suffixTextColor = suffixTextColor,
                suffixRatio = suffixRatio,
                suffixInParentheses = suffixInParentheses,
                noSetText = noSetText,
                suffixRatioSize = 0.75f,
        )
        // A rate of zero or below, or showPremiumRate false, hides the premium row and skips
        // setPremiumRate, so the row keeps its earlier content while hidden.
        if (showPremiumRate && premiumRate > 0) {
            viewBinding.flPremiumRate.visible()
            viewBinding.flPremiumRate.setPremiumRate(premiumRate = premiumRate, isShowStrikethrough = isShowStrikethrough)
        } else {
            viewBinding.flPremiumRate.gone()
        }
    }

}
