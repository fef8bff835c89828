/*
 * Turns prices, timestamps and millisecond durations into display text. Double prices go through
 * priceFormatter, which fixes two decimals with US separators and sizes the part before the '.'
 * and the part from it separately; Int prices get a plain grouped String. dateFormat decides
 * whether a timestamp is in seconds or milliseconds before formatting, and countDownTime splits a
 * duration into days, hours, minutes and padded seconds, with getDayHour reducing the hour to
 * within a day.
 */
package com.qualador.pjt.resource.extension

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 转换成以元为单位
 */
fun Double?.priceFormat(
  startSize: Float = 12f,
  endSize: Float = 10f,
  showSymbol: Boolean = true
) = priceFormatter(
  showSymbol = showSymbol,
  priceValue = this,
  startSize = startSize,
  endSize = endSize
)

/**
 * 转换成以元为单位（放大版）
 */
fun Double?.priceFormatBigger(
  showSymbol: Boolean = true
) = priceFormatter(
  showSymbol = showSymbol,
  priceValue = this,
  startSize = 16f,
  endSize = 14f
)

/**
 * 转换成以元为单位（缩小版）
 */
fun Double?.priceFormatSmaller(
  showSymbol: Boolean = true
) = priceFormatter(
  showSymbol = showSymbol,
  priceValue = this,
  startSize = 12f,
  endSize = 10f
)

fun priceFormatter(
  showSymbol: Boolean = true,
  priceValue: Double?,
  startSize: Float = 12f,
  endSize: Float = 10f
): SpannableString {
  // A null price shows as "--" with no spans.
  if (priceValue == null) {
    return SpannableString("--")
  }
  val priceStr = try {
    // US symbols give ',' for grouping and '.' for decimals on any device locale; two decimals are
    // kept, so 1234.5 becomes "1,234.50".
    DecimalFormat("#####,###,###,##0.00", DecimalFormatSymbols(Locale.US)).format(priceValue)
  } catch (e: Exception) {
    "0.00"
  }
  val spannableString: SpannableString
  // The '.' splits the sizes: "¥1,234.50" gets startSize on 0..6, the symbol and integer part, and
  // endSize on 6..9, ".50".
  if (showSymbol) {
    spannableString = SpannableString("¥$priceStr")
    // Sizes are sp converted by the system display metrics and truncated to whole pixels.
    val startSpan = AbsoluteSizeSpan(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, startSize, Resources.getSystem().displayMetrics
      ).toInt()
    )
    spannableString.setSpan(
      startSpan, 0,
      spannableString.indexOf('.'),
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    val endSpan = AbsoluteSizeSpan(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, endSize, Resources.getSystem().displayMetrics
      ).toInt()
    )
    spannableString.setSpan(
      endSpan, spannableString.indexOf('.'),
      spannableString.length,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
  } else {
    // Same split without the symbol, so the integer part alone takes startSize.
    spannableString = SpannableString(priceStr)

    val startSpan = AbsoluteSizeSpan(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, startSize, Resources.getSystem().displayMetrics
      ).toInt()
    )
    spannableString.setSpan(
      startSpan, 0,
      spannableString.indexOf('.'),
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    val endSpan = AbsoluteSizeSpan(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, endSize, Resources.getSystem().displayMetrics
      ).toInt()
    )
    spannableString.setSpan(
      endSpan, spannableString.indexOf('.'),
      spannableString.length,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
  }
  return spannableString
}

fun intPriceFormatter(
  showSymbol: Boolean = true, priceValue: Int?
): String {
  if (priceValue == null) {
    return "--"
  }
  val priceStr = try {
    // With no symbols given, the grouping separator follows the default locale; 1234567 gives
    // "1,234,567" where it is a comma.
    DecimalFormat("#####,###,###,##0").format(priceValue)
  } catch (e: Exception) {
    "0"
  }

  return if (showSymbol) {
    "¥$priceStr"
  } else {
    priceStr
  }
}

/**
 * 转换成以元为单位
 */
fun Int?.priceFormat(
  showSymbol: Boolean = true
): String = intPriceFormatter(
  showSymbol = showSymbol,
  priceValue = this
)

/**
 * Int and Int? map to different JVM types, so both overloads can exist; a non-null receiver picks
 * this one.
 */
fun Int.priceFormat(
  showSymbol: Boolean = true
): String = intPriceFormatter(
  showSymbol = showSymbol,
  priceValue = this
)

/**
 * 将时间戳解析成 年月日 形式
 */
fun Long.dateFormatter() =
  dateFormat(this, "yyyy-MM-dd")

/**
 * 将时间戳解析成 年月日时分秒 形式
 */
fun Long.dateFormatterWithHours() =
  dateFormat(this, "yyyy-MM-dd HH:mm:ss")

fun dateFormat(
  timestamp: Long,
  formatString: String = "yyyy-MM-dd HH:mm:ss"
): String {
  // 0 counts as no time and gives an empty string.
  if (timestamp == 0L) return ""
  // Each call makes its own formatter with the default locale and time zone.
  val formatter = SimpleDateFormat(
    formatString, Locale.getDefault()
  )
  // Timestamps later than the current time in seconds are milliseconds, formatted as given.
  if (timestamp > System.currentTimeMillis() / 1000) {
    return formatter.format(timestamp)
  }
  // 较小的时间戳按秒计，换算成毫秒
  return formatter.format(timestamp * 1000)
}

/**
 * 用来解析 countDown 拼接的 长整型的时间戳
 * @param dayEndFix 天之后的连接词
 * @param hourEndFix 小时之后的连接词
 * @param minuteEndFix 分之后的连接词
 * @param showSecond 是否显示秒钟
 */
fun Long.countDownTime(
  dayEndFix: String = "天",
  hourEndFix: String = ":",
  minuteEndFix: String = ":",
  secondEndFix: String = "",
  showSecond: Boolean = true,
): String {
  // The receiver is a duration in milliseconds; hour holds total hours, possibly above 23, and
  // minute and second the remainders.
  var hour = (this / (60 * 60 * 1000)).toInt()
  var minute = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
  var second =
    ((this - hour * (60 * 60 * 1000L) - minute * (60 * 1000L)) / 1000).toInt()
  // A negative duration gives negative parts, which are clamped to 0.
  if (hour < 0) hour = 0
  if (minute < 0) minute = 0
  if (second < 0) second = 0
  // Days come from total hours before getDayHour cuts hour to the rest of the day; 90061000 ms is
  // 25 h 1 min 1 s and prints "1天1:1:01" with the defaults.
  val dayString = if (hour > 23) {
    "${hour / 24}$dayEndFix"
  } else {
    ""
  }
  hour = getDayHour(hour)
  // Hours and minutes are left out when zero and are not padded, while shown seconds are padded to
  // two digits, so 5000 ms gives "05".
  val hourString = if (hour > 0) {
    "${hour}$hourEndFix"
  } else {
    ""
  }

  val minuteString = if (minute > 0) {
    "${minute}$minuteEndFix"
  } else {
    ""
  }

  val secondString = if (showSecond) {
    val secondBuilder = if (second.toString().length == 1) {
      "0$second"
    } else {
      "$second"
    }

    "${secondBuilder}$secondEndFix"
  } else {
    ""
  }

  return "$dayString$hourString$minuteString$secondString"
}

/**
 * One modulo brings the hour below 24, so the recursion ends after one step; 49 gives 1.
 */
private fun getDayHour(hour: Int): Int {
  if (hour > 23) {
    return getDayHour(hour % 24)
  }
  return hour
}
