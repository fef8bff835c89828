/*
 * Shows a labelled price row: a description text and an amount text, inflated from a binding into
 * this LinearLayout. The first label, amount and optional text colors come from the
 * MoneyInProductCell XML attributes. After that, callers either set the label and BigDecimal
 * amount directly, which keeps the getters in step with the screen, or pass formatting to the
 * moneyNumTv setValueMoneyText extension. setValueAndMoneyText also switches the
 * can-set-high-price and premium-rate rows on or off. setText and both setValue methods change
 * only the shown text, never the stored desc or money fields.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.ProductPriceItemViewBinding
import com.qualador.opt.optpublic.utils.setPremiumRate
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.dip2px
import java.math.BigDecimal

class ProductPriceItemView : LinearLayout {
    /**
     * Last label set by the constructor or setDesc; getDesc returns it.
     */
    private var desc: CharSequence? = null
    /**
     * Last amount set by the constructor or setMoney. setText and the setValue methods never
     * update it, so getMoney can differ from the amount on screen.
     */
    private var money: BigDecimal = BigDecimal(0)

    /**
     * Inflated with attachToRoot true, so the binding's views become children of this layout. As a
     * property initializer it runs after the super constructor and before the constructor body, so
     * the body below can already use viewBinding.
     */
    private val viewBinding = ProductPriceItemViewBinding
            .inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyInProductCell)
        desc = typedArray.getString(R.styleable.MoneyInProductCell_price_type)
        // The money attribute is read as a float and widened to double before it becomes a
        // BigDecimal; a missing attribute gives 0.
        money = BigDecimal(typedArray.getFloat(R.styleable.MoneyInProductCell_money, 0f).toDouble())
        // -1 is only a placeholder default; whether a color was given in XML is checked with
        // hasValue, and an absent attribute leaves the layout's own color in place.
        val titleColor = typedArray.getColor(R.styleable.MoneyInProductCell_title_color, -1)
        val priceColor = typedArray.getColor(R.styleable.MoneyInProductCell_price_color, -1)

        titleColor.takeIf { typedArray.hasValue(R.styleable.MoneyInProductCell_title_color) }?.let {
            viewBinding.moneyDescTv.setTextColor(it)
        }
        priceColor.takeIf { typedArray.hasValue(R.styleable.MoneyInProductCell_price_color) }?.let {
            viewBinding.moneyNumTv.setTextColor(it)
        }

        // Every attribute read comes before this call, because the TypedArray must not be used
        // once it is recycled.
        typedArray.recycle()

        viewBinding.moneyDescTv.text = desc
        // The amount text is the prefix character followed by formatMoney of the stored
        // BigDecimal; setMoney builds the same string.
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
     * Updates the field and the text together, so getMoney matches what is shown.
     */
    fun setMoney(money: BigDecimal) {
        this.money = money
        viewBinding.moneyNumTv.text = "\u00A5${money.formatMoney()}"
    }

    /**
     * 设置描述颜色
     */
    fun setDescColor(@ColorInt color: Int) {
        viewBinding.moneyDescTv.setTextColor(color)
    }

    /**
     * 设置item的值
     */
    fun setText(value: String?) {
        // Writes the raw string into the amount view with no prefix or formatting, and leaves
        // money unchanged.
        viewBinding.moneyNumTv.text = value
    }

    /**
     * 设置金额为null或0时，显示为自定义的文案
     */
    fun setValueAndMoneyText( //覆盖style中定义的属性
            value: Double?,
            @FloatRange(from = 12.toDouble())
            textSize: Float? = null,
            textPrefix: String? = "",//金额前面的文字,eg:预计成交单价
            textColor: Int? = R.color.black3,
            suffixTextColor: Int = R.color.black3,
            suffixRatio: Float = 0.75f,
            suffixInParentheses: Boolean = false,
            noSetText: Int? = R.string.no_set,
            //物价说高价使用，
            isShowCanSetHighPrice: Boolean = false,
            isShowStrikethrough: Boolean = false,
            //相对参考价比率
            premiumRate: Double = 0.0
    ) {
        // The Double is converted as given, so only null becomes null here; 0.0 reaches the
        // extension as a zero BigDecimal. This view fixes suffixRatioSize at 1f.
        viewBinding.moneyNumTv.setValueMoneyText(
                value = value?.let { BigDecimal(it) },
                textSize = textSize,
                textPrefix = textPrefix,
                textColor = textColor,
                suffixTextColor = suffixTextColor,
                suffixRatio = suffixRatio,
                suffixInParentheses = suffixInParentheses,
                noSetText = noSetText,
                suffixRatioSize = 1f
        )

        viewBinding.llCanSetHighPrice.visibility = if (isShowCanSetHighPrice) View.VISIBLE else View.GONE
        // The premium row is shown only for a rate above zero. setPremiumRate still runs on every
        // call, even for zero or negative rates.
        viewBinding.flPremiumRate.visibility = if (premiumRate>0) View.VISIBLE else View.GONE
        viewBinding.flPremiumRate.setPremiumRate(premiumRate = premiumRate, isShowStrikethrough = isShowStrikethrough)
        // Each call replaces the click listener. Each click builds a new bubble tip placed above
        // the label, shifted by 4dp converted to pixels, with a fixed message.
        viewBinding.tvCanSetHigherPrice.setOnClickListener {
            val tips: BubbleTips = Builder().apply {
                gravity = Gravity.TOP
                floatOffset = dip2px(4f, context)
            }.build()
            tips.showTip(viewBinding.tvCanSetHigherPrice, "该物品本次以定高价方式上拍")
        }
    }

    /**
     * 设置金额为null或0时，显示为自定义的文案
     */
    fun setValueMoneyText(
            //覆盖style中定义的属性
            value: Int?,
            @FloatRange(from = 12.toDouble())
            textSize: Float? = null,
            textPrefix: String? = "",//金额前面的文字,eg:预计成交单价
            textColor: Int? = R.color.black3,
            suffixTextColor: Int = R.color.black3,
            suffixRatio: Float = 0.75f,
            suffixInParentheses: Boolean = false,
            noSetText: Int? = R.string.no_set
    ) {
        // Null, zero and negative amounts become null, which per the method doc makes the
        // extension show noSetText. For example 0 or -3 become null, and 250 becomes
        // BigDecimal(250). This overload leaves the high-price and premium rows untouched.
        viewBinding.moneyNumTv.setValueMoneyText(
                value = if (value != null && value > 0) BigDecimal(value) else null,
                textSize = textSize,
                textPrefix = textPrefix,
                textColor = textColor,
                suffixTextColor = suffixTextColor,
                suffixRatio = suffixRatio,
                suffixInParentheses = suffixInParentheses,
                noSetText = noSetText,
                suffixRatioSize = 1f
        )
    }

}
