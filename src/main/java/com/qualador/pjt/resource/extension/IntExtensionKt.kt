/*
 * Formatting helpers that turn Long, Double, Float and Number values into display strings: Chinese
 * uppercase amounts, grouped money, clock and countdown text, dates and relative times.
 * formatToDays chooses between formatHourAndMinute, a 昨天 form and formatToDate, and
 * getStringTimeForLongTime falls back to formatToGMTDate. The money formatters return "--" for
 * null input or a formatting exception.
 */
@file:JvmName("IntExtensionKt")

package com.qualador.pjt.resource.extension

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun Long.formatBigMoney(): String {
    val upDownNumber = arrayOf("万", "千", "佰", "拾", "亿", "千", "佰", "拾", "万", "千", "佰", "拾", "圆", "角", "分")
    val upNumber = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    var result = ""
    // The upper bound keeps the cent-scaled value at 15 digits or fewer, so lastIndex never drops
    // below 0.
    if (this < 0 || this > 9999999999999.99) {
        return "参数非法!"
    }
    // Scales to cents so the last two digits line up with 角 and 分; for example 105 becomes 10500.
    val money = Math.round(this.toDouble() * 100).toLong()
    if (money == 0L)
        return "零圆整"
    val str = money.toString()
    // 前面是否有尚未输出的0
    var isLastZero = false
    // 当前数字对应的单位下标
    var lastIndex = 15 - str.length

    for (i in str.indices) {
        val digit = str[i].toString().toInt()
        if (digit == 0) {
            // A zero on 亿, 万 or 圆 still prints its unit; for example 100000 gives 壹拾万圆整.
            if (upDownNumber[lastIndex] == "亿" || upDownNumber[lastIndex] == "万" || upDownNumber[lastIndex] == "圆") {
                // 0落在亿、万、圆位上时只输出单位
                result += upDownNumber[lastIndex]
                isLastZero = false
            } else {
                isLastZero = true
            }
        } else {
            //如果上一位是0，结果添加零
            if (isLastZero) {
                result += "零"
                isLastZero = false
            }
            result += upNumber[digit] + upDownNumber[lastIndex]
        }
        lastIndex++
    }

    //如果以角或者分结尾说明不需要添加整
    if (!(result.endsWith("角") || result.endsWith("分"))) {
        result += "整"
    }
    // If every digit from 千 to 拾 below 亿 is zero, 亿 and 万 are printed next to each other; for
    // example 100000000 would read 壹亿万圆整 and becomes 壹亿圆整.
    result = Regex("亿万").replace(result, "亿")
    return result
}

/**
 * Shows the hour and minute of a millisecond timestamp in the default time zone, padded to two
 * digits each, so 9:05 becomes 09:05.
 */
fun Long.formatHourAndMinute(): String {
    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = this
    val hour = if (calendar2[Calendar.HOUR_OF_DAY] > 9) calendar2.get(Calendar.HOUR_OF_DAY).toString() else "0" + calendar2.get(Calendar.HOUR_OF_DAY)
    val minute = if (calendar2[Calendar.MINUTE] > 9) calendar2.get(Calendar.MINUTE).toString() else "0" + calendar2.get(Calendar.MINUTE)
    return "$hour:$minute"
}

fun Double?.formatIntegerMoney(): String {
    this ?: return "--"
    return try {
        // Groups by thousands with no fraction digits; for example 1234567.6 becomes 1,234,568 in
        // an English locale.
        val decimalFormat = DecimalFormat("##,###,###,###,##0")
        decimalFormat.format(this)
    } catch (e: Exception) {
        "--"
    }
}

fun Double?.formatMoney(): String {
    this ?: return "--"
    return try {
        val decimalFormat = DecimalFormat("##,###,###,###,##0.00")
        decimalFormat.format(this)
    } catch (e: Exception) {
        "--"
    }
}

/**
 * Splits a millisecond duration into hours, minutes and seconds and clamps negatives to 0. Hours
 * are not wrapped, so 90061000 ms gives 25:01:01.
 */
fun Long.formatToCountDownTime(): String {
    var hour = (this / (60 * 60 * 1000)).toInt()
    var minute = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
    var second = ((this - hour * (60 * 60 * 1000L) - minute * (60 * 1000L)) / 1000).toInt()
    hour = if (hour < 0) 0 else hour
    minute = if (minute < 0) 0 else minute
    second = if (second < 0) 0 else second

    var hText = hour.toString()
    var mText = minute.toString()
    var sText = second.toString()

    hText = if (hText.length == 1) "0$hText" else hText
    mText = if (mText.length == 1) "0$mText" else mText
    sText = if (sText.length == 1) "0$sText" else sText

    return "$hText:$mText:$sText"
}

fun Long.formatToDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): String {
    if (this == 0L) return ""
    val formatter = SimpleDateFormat(formatString, Locale.getDefault())
    // Values above the current time in seconds are taken as milliseconds; smaller ones are treated
    // as seconds and multiplied by 1000.
    return if (this > System.currentTimeMillis() / 1000) {
        formatter.format(this)
    } else {
        formatter.format(this * 1000)
    }
}

/**
 * Moves whole days into a 天 prefix, so 90061000 ms gives 1天01:01:01.
 */
fun Long.formatToDayCountDownTime(): String {
    var hour = (this / (60 * 60 * 1000)).toInt()
    var minute = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
    var second = ((this - hour * (60 * 60 * 1000L) - minute * (60 * 1000L)) / 1000).toInt()
    hour = if (hour < 0) 0 else hour
    minute = if (minute < 0) 0 else minute
    second = if (second < 0) 0 else second
    var hText = ""
    if (hour > 23) {
        val day = (hour / 24).toString()
        hText = "${day}天"
    }

    hText += getDayHour(hour).let {
        if (it.toString().length == 1) "0${it}" else it.toString()
    }

    var mInt: Int = minute
    var mText = mInt.toString()
    mInt = second
    var sText = mInt.toString()

    mText = if (mText.length == 1) "0$mText" else mText
    sText = if (sText.length == 1) "0$sText" else sText

    return "$hText:$mText:$sText"
}

/**
 * hour % 24 is at most 23, so the recursive call returns at once.
 */
private fun getDayHour(hour: Int): Int {
    return if (hour > 23) {
        return getDayHour(hour % 24)
    } else hour
}

fun Long.formatToDays(): String {

    val calendar = Calendar.getInstance()
    // Sets today's date with hour, minute and second at 0 to mark the start of today in local
    // time.
    calendar[calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0] = 0

    // 今天开始的时间戳毫秒数
    val start = calendar.timeInMillis

    // 昨天开始的时间戳毫秒数
    val yesterdayStart = calendar.timeInMillis - 24 * 60 * 60 * 1000

    // Today gives HH:mm. Yesterday gives 昨天 with an unpadded hour, such as 昨天9:05. Anything older
    // goes to formatToDate.
    return when {
        // 今天时间：
        this >= start -> formatHourAndMinute()

        // 昨天时间
        (yesterdayStart + 1) <= this && this < start -> {
            val calendar2 = Calendar.getInstance()
            calendar2.timeInMillis = this
            val minute = if (calendar2[Calendar.MINUTE] > 9) calendar2.get(Calendar.MINUTE).toString() else "0" + calendar2.get(Calendar.MINUTE)
            "昨天" + calendar2[Calendar.HOUR_OF_DAY] + ":" + minute
        }

        else -> formatToDate()
    }
}

fun Long.formatToGMTDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): String {
    val formatter = SimpleDateFormat(formatString, Locale.getDefault())
    // Always formats in UTC, while formatToDate uses the device's default zone.
    formatter.timeZone = TimeZone.getTimeZone("GMT+0")
    return formatter.format(this)
}

fun Long.getStringTimeForLongTime(): String {
    // Age in whole seconds. A future timestamp makes it negative, so it shows as 刚刚. For example
    // 7200 s gives 2小时前, and an age of 30 days or more falls back to a UTC date.
    val time = (System.currentTimeMillis() - this) / 1000
    return when {
        time < 60 -> "刚刚"
        time / 60 < 60 -> "${time / 60}分钟前"
        time / 3600 < 24 -> "${time / 3600}小时前"
        time / 3600 / 24 < 30 -> "${time / 3600 / 24}天前"
        else -> formatToGMTDate()
    }
}

fun Float.keepDecimalPlaces(): String {
    // #.00 always prints two decimals but drops a leading zero: 0.5 gives .50.
    return DecimalFormat("#.00").format(this)
}

fun Any?.numberFormat(minimumDigits: Int = 0): String {
    if (this == null) return ""
    val format = NumberFormat.getInstance()
    format.minimumFractionDigits = minimumDigits
    // minimumDigits pads the fraction with zeros, so 1.5 with 2 gives 1.50 in an English locale;
    // null gives an empty string.
    return format.format(this)
}

fun Double.keepDecimalPlaces(): String {
    return DecimalFormat("#.00").format(this)
}

fun Number?.formatMoney(): String {
    val value = this ?: return "--"
    return try {
        // Only Int prints without decimals; every other Number, Long included, prints two, so 1234
        // gives 1,234 and 1234L gives 1,234.00.
        if (value is Int) DecimalFormat("##,###,###,###,##0").format(value)
        else DecimalFormat("##,###,###,###,##0.00").format(value)
    } catch (e: Exception) {
        "--"
    }
}
