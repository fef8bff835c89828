package com.qualador.pjt.resource.extension

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shows a money amount as "[prefix]¥1,234.56": the whole text is [textSize] sp, the ¥ symbol and
 * the decimals are scaled by [scale]. [color] colours the text and [valueColor] the number (both
 * colour resources, 0 = unchanged / same as [color]). A null [value] shows [emptyTextRes] ("--"
 * when 0) at [emptyTextSize] sp. With [showDecimal] false a zero fraction (".00") is left out.
 * A [decimalTextSize] above 0 sets the decimals' size in sp instead; [showUnit] false leaves out ¥.
 */
fun TextView.setMoneyTextValue(
    value: BigDecimal?,
    textSize: Float = 14f,
    prefix: String? = null,
    @ColorRes color: Int = 0,
    @ColorRes valueColor: Int = 0,
    scale: Float = 0.75f,
    bold: Boolean = false,
    @StringRes emptyTextRes: Int = 0,
    emptyTextSize: Float = textSize,
    showDecimal: Boolean = true,
    decimalTextSize: Float = 0f,
    showUnit: Boolean = true
) {
    if (color != 0) setTextColor(ContextCompat.getColor(context, color))
    if (value == null) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, emptyTextSize)
        text = if (emptyTextRes != 0) context.getString(emptyTextRes) else "--"
        typeface = Typeface.DEFAULT
        return
    }
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    val (integer, decimal) = splitMoney(value, showDecimal)
    val builder = SpannableStringBuilder()
    prefix?.let { builder.append(it) }
    val symbolStart = builder.length
    if (showUnit) {
        builder.append("¥")
        builder.setSpan(RelativeSizeSpan(scale), symbolStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val numberStart = builder.length
    builder.append(integer)
    val decimalStart = builder.length
    builder.append(decimal)
    if (decimal.isNotEmpty()) {
        val decimalSpan = if (decimalTextSize > 0f) AbsoluteSizeSpan(decimalTextSize.toInt(), true) else RelativeSizeSpan(scale)
        builder.setSpan(decimalSpan, decimalStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (valueColor != 0) {
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, valueColor)),
            numberStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (bold) {
        builder.setSpan(StyleSpan(Typeface.BOLD), numberStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
}

/**
 * Shows "¥1,234.56[unit]" at [textSize] sp: the number in [color] (colour resource, null =
 * unchanged) at [valueWightSize] of the size, the ¥ symbol and [unit] in [unitColor] at [unitScale].
 * A null [value] shows [noneValueStringRes] ("--" when null) at [noneValueWightSize] of the size.
 */
fun TextView.setValueMoneyText(
    value: BigDecimal?,
    textSize: Float? = 14f,
    unit: String? = "",
    @ColorRes color: Int? = null,
    @ColorRes unitColor: Int = 0,
    unitScale: Float = 0.75f,
    isBold: Boolean = false,
    @StringRes noneValueStringRes: Int? = null,
    valueWightSize: Float = 1f,
    noneValueWightSize: Float = 1f,
    noneValueIsBold: Boolean = false
) {
    val size = textSize ?: 14f
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    color?.takeIf { it != 0 }?.let { setTextColor(ContextCompat.getColor(context, it)) }
    val builder = SpannableStringBuilder()
    if (value == null) {
        builder.append(noneValueStringRes?.takeIf { it != 0 }?.let { context.getString(it) } ?: "--")
        builder.setSpan(RelativeSizeSpan(noneValueWightSize), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (noneValueIsBold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
        return
    }
    val unitColorInt = if (unitColor != 0) ContextCompat.getColor(context, unitColor) else null
    builder.append("¥")
    builder.setSpan(RelativeSizeSpan(unitScale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    unitColorInt?.let { builder.setSpan(ForegroundColorSpan(it), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    val numberStart = builder.length
    val (integer, decimal) = splitMoney(value, true)
    builder.append(integer).append(decimal)
    builder.setSpan(RelativeSizeSpan(valueWightSize), numberStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isBold) {
        builder.setSpan(StyleSpan(Typeface.BOLD), numberStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (!unit.isNullOrEmpty()) {
        val unitStart = builder.length
        builder.append(unit)
        builder.setSpan(RelativeSizeSpan(unitScale), unitStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        unitColorInt?.let { builder.setSpan(ForegroundColorSpan(it), unitStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    text = builder
}

/** Short form: amount in [colorRes] at [textSize] sp with the ¥ symbol scaled by [scale]. */
fun TextView.setValueMoneyText(
    value: BigDecimal?,
    textSize: Float,
    @ColorRes colorRes: Int,
    scale: Float
) {
    setValueMoneyText(value, textSize, "", colorRes, 0, scale)
}

/**
 * Shows "¥" at [prefixSize] sp in [prefixColor] followed by [price] (two decimals, "--" when
 * null) at [priceSize] sp in [priceColor]; colours are colour ints.
 */
fun TextView.setPriceTextWithPrefix(
    prefixSize: Float,
    @ColorInt prefixColor: Int,
    price: Number?,
    priceSize: Float,
    @ColorInt priceColor: Int
) {
    val builder = SpannableStringBuilder("¥")
    builder.setSpan(AbsoluteSizeSpan(prefixSize.toInt(), true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(prefixColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val start = builder.length
    builder.append(price?.price2text() ?: "--")
    builder.setSpan(AbsoluteSizeSpan(priceSize.toInt(), true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(priceColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

/** Money text with thousands separators and two decimals, e.g. 1234.5 -> "1,234.50". */
fun Number.price2text(): String =
    DecimalFormat("#,##0.00").format(BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP))

/** Integer part with thousands separators and ".xx" decimals (empty when dropped). */
internal fun splitMoney(value: BigDecimal, showDecimal: Boolean): Pair<String, String> {
    val scaled = value.setScale(2, RoundingMode.HALF_UP)
    val formatted = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(scaled)
    val dot = formatted.lastIndexOf('.')
    val integer = formatted.substring(0, dot)
    val decimal = formatted.substring(dot)
    return if (!showDecimal && decimal == ".00") integer to "" else integer to decimal
}
