/*
 * Kotlin extensions that build styled text for product titles, SKU tags, icons and prices. Most
 * builder helpers record start = length, let a lambda append text, then cover [start, length) with
 * one span, so the span wraps exactly what the lambda appended. The TextView helpers combine these
 * builders into one text, store an immutable SpannedString and set text size, style and line
 * limits.
 */
package com.qualador.luban.widget.span

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.max

/**
 * 只能在SpannableStringBuilder上进行其他扩展功能
 * eg：标记span不能断裂，适用于<正品>，穿插span，适用于sku规格等
 */
fun SpannableStringBuilder.addSpanIcon(
    context: Context,
    @DrawableRes icon: Int,
    width: Float = 0f,
    height: Float = 0f,
    startMargin: Float = 0f,
    endMargin: Float = 0f
) {
    // The !! throws if the resource cannot be loaded as a drawable.
    val drawable = AppCompatResources.getDrawable(context, icon)
    val span = CenteredImageSpan(
        drawable!!, width.dp2px().toInt(), height.dp2px().toInt(),
        startMargin.dp2px().toInt(), endMargin.dp2px().toInt()
    )
    val start = this.length
    this.setSpan(StyleSpan(Typeface.BOLD), start, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // A single space is the character the image span replaces; TextView.ofIcon drops a leading
    // space so a repeated call does not stack start icons.
    this.append(" ") // 添加占位后期修改
    this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.clickable(
    clickEvent: View.() -> Unit,
    @ColorInt linkColor: Int? = null,
    underLine: Boolean = false,
    builderAction: SpannableStringBuilder.() -> Unit
) {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickEvent.invoke(widget)
        }

        // super applies the default link colour and underline. Afterwards the colour is replaced
        // only when linkColor is given, and the underline is always set from the flag, so by
        // default it is turned off.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            linkColor?.let {
                ds.color = it
            }
            ds.isUnderlineText = underLine
        }
    }
    val start = length
    builderAction.invoke(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * -1 means no icon. The left icon's margin goes after it and the right icon's margin before it, so
 * the gap always falls between icon and text.
 */
fun String.ofIcon(
    context: Context,
    @DrawableRes leftIconResId: Int = -1,
    @DrawableRes rightIconResId: Int = -1,
    widthDp: Float = 0f,
    heightDp: Float = 0f,
    margin: Float
): CharSequence = SpannableStringBuilder().apply {
    if (leftIconResId != -1)
    addSpanIcon(context, leftIconResId, widthDp, heightDp, 0f, margin)
    append(this@ofIcon)
    if (rightIconResId != -1)
        addSpanIcon(context, rightIconResId, widthDp, heightDp, margin, 0f)
}.let(::SpannedString)

fun TextView.ofIcon(
    @DrawableRes startIcon: Int = -1,
    @DrawableRes endIcon: Int = -1,
    width: Float,
    margin: Float
) {
    // width is used for both sides, giving a square icon.
    ofIcon(startIcon, endIcon, width, width, margin)
}

fun TextView.ofIcon(
    @DrawableRes startIcon: Int = -1,
    @DrawableRes endIcon: Int = -1,
    width: Float = 0f,
    height: Float = 0f,
    margin: Float
) {
    // 去掉开头的空格占位，避免重复添加图标
    val content = if (text.indexOf(" ") == 0) text.subSequence(1, text.length) else text
    // If text is null, the result is null and the view is cleared.
    text = content?.toString()?.ofIcon(context, startIcon, endIcon, width, height, margin)
}

fun SpannableStringBuilder.priceSpan(price: Number, relativeSize: Float = 0.75f, withYen: Boolean = true) {
    if (withYen) {
        val start = length
        // The currency sign and its space are shrunk by relativeSize; the number keeps the view's
        // full size.
        append("¥ ")
        this.setSpan(
            RelativeSizeSpan(relativeSize),
            start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    append(DecimalFormatFactory.zeroDecimalFormat.format(price))
}

fun SpannableStringBuilder.qualityTag(builderAction: SpannableStringBuilder.() -> Unit) {
    val tagSpan = TagSpan(
        Color.parseColor("#FFECED"),
        4f.dp2px(),
        2f.dp2px(),
        12f.sp2px(),
        Color.parseColor("#ED464C"),
    ).apply {
        yPadding = 1f.dp2px()
        marginRight = 6f.dp2px()
    }

    val start = length
    builderAction()
    setSpan(tagSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun TextView.setSkuLevel(level: String?) {

    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    // The one-argument setTextSize takes sp; the tag's own size is converted separately below.
    textSize = 13f // 采用固定字号,副标题的级别和sku名称是统一的

    val sizePx = context.dip2px(13f)

    // A null level yields empty text.
    setText(SpannableStringBuilder().run {
        if (level != null) {
            this.skuTag(sizePx.toFloat()) {
                append(level)
            }
        }
        SpannedString(this)
    }, TextView.BufferType.SPANNABLE)


}

fun TextView.setSkuLevelAndProduct(
    skuLevel: String?,
    productName: String,
    maskType: Int = 1,
    showMask: Boolean = false,
    cultivateType: String? = "正品",
    isLine: Boolean = false,
    maxLines: Int = 2,
    textSize: Float = 14f
) {

    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    // 规格字号大字号显示
    this.textSize = max(textSize, 13f) // 不要比等级name小
    // Long names are cut after maxLines lines and end with an ellipsis.
    this.maxLines = maxLines
    this.ellipsize = TextUtils.TruncateAt.END

    setText(SpannableStringBuilder().run {

        if (skuLevel != null) {
            // With showMask, maskType 2 puts a goods tag titled cultivateType over the level text.
            // maskType 1 puts a default-titled goods tag over a placeholder space, then the level
            // in a gradient tag. Any other maskType adds nothing for the level.
            if (showMask) { // 展示等级之前的特殊标记

                when (maskType) {

                    2 -> {
                        unbrokenTag(
                            context,
                            8f.dp2px().toInt(),
                            cultivateType ?: "", isLine
                        ) {
                            this.append(skuLevel)
                        }

                    }
                    1 -> {

                        // 仅仅需要一个icon占位即可
                        unbrokenTag(
                            context,
                            4f.dp2px().toInt(),
                            isLine = isLine
                        ) {
                            this.append(" ")
                        }

                        skuTagV2(context.dip2px(11f).toFloat()) {
                            append(skuLevel)
                        }
                    }
                }


            } else { // 展示默认标记
                // Without the mask, type 1 uses the plain SKU tag and type 2 the quality tag; the
                // quality tag also sets 2dp of extra line spacing.
                when (maskType) {
                    1 -> {
                        skuTag(context.dip2px(11f).toFloat()) {
                            append(skuLevel)
                        }
                    }
                    2 -> {
                        this.qualityTag {
                            append(skuLevel)

                        }
                        setLineSpacing(2f.dp2px(), 1f)
                    }
                }

            }
        }

        // The product name is always appended in bold, even when no level tag came before it.
        val start = length
        append(productName)
        setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        SpannedString(this)
    }, TextView.BufferType.SPANNABLE)


}

fun TextView.setSkuPrice(
    minPrice: Double,
    maxPrice: Double? = null,
    symbolSize: Float = 12f,
    priceSize: Float = 17f
) {
    textSize = priceSize

    text = SpannableStringBuilder().run {

        // Ratio of symbol size to price size; 12 over 17 shrinks the currency sign to about 0.71
        // of the price text.
        val spanSize = symbolSize / priceSize
        this.priceSpan(minPrice, spanSize)
        // A second price is shown only when it differs, joined with " ~ "; an equal or null
        // maxPrice shows the single price.
        if (maxPrice != null && minPrice != maxPrice) { // 卖价和买价不一致，显示回收的范围
            append(" ~ ")
            this.priceSpan(maxPrice, spanSize)
        }
        SpannedString(this)
    }


}

/**
 *
 * 展示整体的规格&品名，适用于新的商详以及新品的商详
 * @param maxLines 最大的行数
 * @param customTxtSize 某些界面中，字号需要单独处理
 */
fun TextView.showProductName(
    clientProductName: String?,
    clientSkuLevel: String?,
    reqProductName: String?,
    reqSkuLevel: String?,
    maxLines: Int = 2,
    customTxtSize: Float = 14f
) {
    // 传参的数据使用传参的，客户端的数据使用客户端的
    setSkuLevelAndProduct(
        reqSkuLevel ?: clientSkuLevel, reqProductName ?: clientProductName
        ?: "",
        if (!reqSkuLevel.isNullOrEmpty()) 2 else 1,
        maxLines = maxLines, textSize = customTxtSize
    )

}

fun TextView.showSkuName(
    skuName: String?,
    reqSkuName: String?,
    reqProductName: String?,
    showAll: Boolean = false
) {
    val txtSkuName = skuName // 客户端现处理的sku

    // 判定算法，是否需要相应展示
    text = if (txtSkuName.isNullOrEmpty()) reqProductName else reqSkuName

    // Empty text hides the view unless showAll forces it visible.
    visibility = if (text.isNullOrEmpty() && !showAll) View.GONE else View.VISIBLE

}

fun SpannableStringBuilder.skuTag(
    tagHeight: Float =
        13f.dp2px(),
    builderAction: SpannableStringBuilder.() -> Unit
) {
    val span = SkuTagSpan(tagHeight)

    val start = length
    builderAction()
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.skuTagV2(
    tagHeight: Float =
        13f.dp2px(),
    builderAction: SpannableStringBuilder.() -> Unit
) {
    // tagHeight is passed on as the tag's text size in pixels, not as a height.
    val span = SkuTagSpanV2(tagHeight)

    val start = length
    builderAction()
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.unbrokenTag(
    context: Context,
    lPadding: Int,
    tagTitle: String = "正品",
    isLine: Boolean,
    builderAction: SpannableStringBuilder.() -> Unit
) {

    // The goods tag covers whatever builderAction appends; callers pass either a single space or
    // the level text.
    val span = GoodsTagSpan(
        context,
        0f,
        tagTitle,
        lPadding,
        false,
        isLine, 0f
    )

    val start = length
    builderAction()
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

}
