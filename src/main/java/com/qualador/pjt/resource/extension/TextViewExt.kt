/*
 * Extensions for TextView text, drawables and spans: shrink text until it fits one line, attach
 * compound drawables at intrinsic or fixed square size, convert dp to px, highlight keywords
 * through HTML font tags or span objects, and style a yuan symbol or colored substrings. Fitting
 * runs in two stages: the public call sets a starting size and the text, then a posted task
 * measures with a copied paint once the view has a width. The formatSpannableString variants
 * differ in how keywords are searched and how span objects pair with matches; spanFor supplies
 * wrapped copies when one CharacterStyle must cover several ranges.
 */
package com.qualador.pjt.resource.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat

import com.example.lib_common_resource.R

/**
 * 与 TextView 相关的扩展
 */
fun TextView.setTextAndAutoJustSize(data: CharSequence, averWidth: Float) {
  // The current text is compared with whatever object is stored under this tag id; when equal,
  // neither size nor text changes.
  val tag = getTag(R.id.opt_public_textview_ext_tag)
  if (text == tag) {
    return
  }
  // The Kotlin textSize setter takes sp, so averWidth is the starting size that the posted pass
  // can only shrink.
  textSize = averWidth
  text = data
  // Width is zero before layout, hence the posted task; with no room left after padding, the size
  // stays as set.
  post {
    //计算，必须在控件绘制后才能调用才能计算,并且需要其最大
    adjustTvTextSize(this, width, data)
  }
}

private fun adjustTvTextSize(tv: TextView, maxWidth: Int, text: CharSequence): Float {
  val avaForWidth = maxWidth - tv.paddingLeft - tv.paddingRight
  if (avaForWidth > 0 && !TextUtils.isEmpty(text)) {
    // A copy of the view's paint is shrunk while measuring, so the view changes size once, at the
    // end.
    val paint = TextPaint(tv.paint)
    var textSize = paint.textSize
    // Drops one pixel per step until the whole text, measured as one line, fits the width inside
    // the padding.
    while (paint.measureText(text, 0, text.length) > avaForWidth) {
      textSize--
      paint.textSize = textSize
    }
    // The size found is in pixels, so it is applied with COMPLEX_UNIT_PX rather than the sp
    // setter.
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    return textSize
  }
  return tv.paint.textSize
}

fun TextView.drawableIconRes(
  @DrawableRes left: Int = 0,
  @DrawableRes right: Int = 0,
  @DrawableRes top: Int = 0,
  @DrawableRes bottom: Int = 0,
  drawablePadding: Int = dip2px(4f, context)
) {
  // A resource id of 0 means no drawable on that side.
  val drawableLeft = if (left != 0) ContextCompat.getDrawable(context, left) else null
  val drawableRight = if (right != 0) ContextCompat.getDrawable(context, right) else null
  val drawableTop = if (top != 0) ContextCompat.getDrawable(context, top) else null
  val drawableBottom = if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
  setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
  // A negative padding keeps the view's current drawable padding.
  if (drawablePadding >= 0) {
    compoundDrawablePadding = drawablePadding
  }
}

/**
 * dp 转 px
 */
fun dip2px(dpValue: Float, context: Context): Int {
  // Adding 0.5 before truncation rounds positive values to the nearest pixel: 4 dp at density 2.75
  // gives 11.0 + 0.5 = 11.5, truncated to 11.
  return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * This extension compiles to the same static JVM signature as dip2px(Float, Context), so it needs
 * its own JVM name.
 */
@JvmName("floatDip2px")
fun Float.dip2px(context: Context): Int = dip2px(this, context)

fun TextView.setDrawableWithExpectSize(
  context: Context,
  @DrawableRes drawableRes: Int = 0,
  @DrawableRes boundDrawableRes: Int = 0,
  @IntRange(from = 0) size: Int,
  @IntRange(from = 0) padding: Int = 0
) {
  // drawable goes to the left of the text and boundDrawable to the right.
  var boundDrawable = null as Drawable?
  val drawable = if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null
  if (boundDrawableRes != 0) {
    boundDrawable = ContextCompat.getDrawable(context, boundDrawableRes)?.apply {
      setBounds(0, 0, size, size)
    }
  }
  setDrawableWithExpectSize(drawable, boundDrawable, size, padding)
}

fun TextView.setDrawableWithExpectSize(
  leftDrawable: Drawable? = null,
  rightDrawable: Drawable? = null,
  @IntRange(from = 0) size: Int,
  @IntRange(from = 0) padding: Int = 0
) {
  // setCompoundDrawables uses the bounds already on each drawable, so both become size by size
  // squares whatever their intrinsic size.
  leftDrawable?.setBounds(0, 0, size, size)
  rightDrawable?.setBounds(0, 0, size, size)
  setCompoundDrawables(
    leftDrawable,
    null,
    rightDrawable,
    null
  )
  // Always assigned, so the default 0 clears any earlier drawable padding.
  compoundDrawablePadding = padding
}

fun getSpanned(
  text: String,
  keyword: String,
  colorValue: String
): Spanned {
  // Every occurrence of keyword is wrapped in a font tag, then the whole text is parsed as HTML,
  // so markup already in text also takes effect.
  return Html.fromHtml(text.replace(keyword, "<font color=$colorValue>$keyword</font>"))
}



fun TextView.setSpanned(
  text: String,
  keyword: String,
  colorValue: String
) {
  this.text = Html.fromHtml(text.replace(keyword, "<font color=$colorValue>$keyword</font>"))
}

fun formatSpannableString(
  whats: Array<Any>,
  message: String,
  vararg arg: String
): SpannableStringBuilder {
  return formatSpannableString(whats, message, arg.toList())
}

fun formatSpannableString(
  whats: Array<Any>,
  message: String,
  arg: List<String>
): SpannableStringBuilder {
  // Each search begins at startIndex, so keywords are found left to right; for "pay 10 of 20" with
  // "10" and "20", the first match is 4..6 and the second 10..12.
  var startIndex = 0
  var reused = false
  val spannableStringBuilder = SpannableStringBuilder(message)
  arg.forEach { keyword ->
    val keywordIndex = message.subSequence(startIndex, message.length)
      .indexOf(string = keyword)
    // A keyword that is not found gets no span and leaves startIndex and reused unchanged.
    if (keywordIndex >= 0) {
      whats.forEach { spannableString ->
        spannableStringBuilder.setSpan(
          spanFor(spannableString, reused),
          keywordIndex + startIndex,
          keywordIndex + startIndex + keyword.length,
          Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
      }
      // Later matches get wrapped CharacterStyle copies, because setting an already attached span
      // object again moves it instead of adding a second range.
      reused = true
      startIndex += (keywordIndex + keyword.length)
    }
  }
  return spannableStringBuilder
}

/**
 * Other span types are returned unchanged even when reused.
 */
private fun spanFor(what: Any, reused: Boolean): Any =
  if (reused && what is CharacterStyle) CharacterStyle.wrap(what) else what

fun formatSpannableStringFollowSpan(
  whats: Array<Any>,
  message: String,
  arg: List<String>
): SpannableStringBuilder {
  val spannableStringBuilder = SpannableStringBuilder(message)
  // Spans form the outer loop, so each span covers every found keyword, and reused restarts for
  // each span.
  whats.forEach { spannableString ->
    var reused = false
    arg.forEach { keyword ->
      val start = message.indexOf(keyword)
      if (start < 0) {
        return@forEach
      }
      spannableStringBuilder.setSpan(
        spanFor(spannableString, reused),
        start,
        start + keyword.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
      reused = true
    }
  }
  return spannableStringBuilder
}

/**
 * Pairs spans and keywords one to one in order until either runs out; with spans A, B and keywords
 * "x", "none", "y", A goes on "x" and B on "y".
 */
fun formatSpannableString(
  message: String,
  whats: Array<Any>,
  arg: List<String>
): SpannableStringBuilder {
  val spannableStringBuilder = SpannableStringBuilder(message)

  val whatIterator = whats.iterator()
  val argIterator = arg.iterator()
  // 未找到的关键字不消耗 span
  while (whatIterator.hasNext() && argIterator.hasNext()) {
    val key = argIterator.next()
    val startIndex = message.indexOf(string = key)
    if (startIndex < 0) {
      continue
    }
    spannableStringBuilder.setSpan(
      whatIterator.next(),
      startIndex,
      startIndex + key.length,
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
  }
  return spannableStringBuilder
}

fun TextView.setSpannableSb(
  whats: Array<Any>,
  message: String,
  vararg arg: String
) {
  setSpannableSb(whats, message, arg.toList())
}

fun TextView.setSpannableSb(
  what: Any,
  message: String,
  vararg arg: String
) {
  setSpannableSb(arrayOf(what), message, *arg)
}

fun TextView.setSpannableSb(
  what: Any,
  message: String,
  arg: List<String>
) {
  setSpannableSb(arrayOf(what), message, arg)
}

fun TextView.setSpannableSb(
  whats: Array<Any>,
  message: String,
  arg: List<String>
) {
  // Every setSpannableSb overload ends here, in the left-to-right sequential search.
  text = formatSpannableString(whats, message, arg)
}

/**
 * 将文本转换成 spannableString
 */
fun TextView.moneyText(
  money: String,
  sizeSp: Float = 12f,
  symbolColor: Int? = null,
  preFix: String = "",
  endFix: String = "",
  hasSpace: Boolean = true
) {
  val text = StringBuilder()
  // 将sp转px
  val textPixel = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sizeSp,
    Resources.getSystem().displayMetrics
  ).toInt()
  val result = SpannableStringBuilder()
  text.append(preFix)
  if (hasSpace) {
    text.append("¥ ")
  } else {
    text.append("¥")
  }
  text.append(money)
  text.append(endFix)
  // Only this one character gets size and color: the first ¥, which lies in preFix if that
  // contains one.
  val startIndex = text.indexOf("¥")
  result.append(text)
  result.setSpan(
    AbsoluteSizeSpan(textPixel),
    startIndex,
    startIndex + 1,
    Spannable.SPAN_INCLUSIVE_INCLUSIVE
  )
  // symbolColor is resolved as a color resource id through ContextCompat.
  symbolColor?.let {
    result.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(context, symbolColor)),
      startIndex,
      startIndex + 1,
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
  }
  this.text = result
}

fun TextView.showPartTextColor(
  @ColorInt
  textColor: Int,
  allString: String,
  partString: String
) {
  val spannableStringBuilder = SpannableStringBuilder(allString)
  // The search restarts at every index, so every occurrence is colored, some with several
  // identical spans; for "a-b-a" and "a", index 0 finds 0 and indices 1 to 4 find 4.
  allString.forEachIndexed { index, _ ->
    val start = allString.indexOf(partString, index)
    val end = start + partString.length
    if (start != -1) {
      // EXCLUSIVE_INCLUSIVE lets text inserted at a range's end take the color, but not text
      // inserted at its start.
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(textColor),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
      )
    }
  }
  text = spannableStringBuilder
}

fun TextView.showPartTextColors(
  textColors: Array<Int>,
  allString: String,
  partStrings: Array<String>
) {
  val spannableStringBuilder = SpannableStringBuilder(allString)
  // The count comes from textColors, so partStrings needs at least as many entries; each part is
  // colored only at its first occurrence.
  val actualCount = textColors.count()
  for (index in 0 until actualCount) {
    val partString = partStrings[index]
    val start = allString.indexOf(partString)
    val end = start + partString.length
    if (start != -1) {
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(textColors[index]),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
      )
    }
  }
  text = spannableStringBuilder
}
