/*
 * Extension functions that turn numbers and millisecond or second timestamps into display strings:
 * grouped money amounts, fixed two-decimal text, countdown clocks, Chinese uppercase amounts, and
 * absolute or relative dates. The functions keep no shared state. formatToDays reads the current
 * date and hands off to formatHourAndMinute or formatToDate, and getStringTimeForLongTime reads
 * the current clock and falls back to formatToGMTDate. The nullable money formatters return "--"
 * for null or when formatting throws.
 */
package com.qualador.framelibrary.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Double类型保留两位小数点
 */
fun Double?.formatMoney(): String {
    // Null or a formatting failure gives "--". Otherwise the result has grouping separators and
    // always two decimals, e.g. 1234.5 -> "1,234.50", whatever the device locale.
    return if (this == null) {
        "--"
    } else {
        try {
            val format = DecimalFormat("##,###,###,###,##0.00", DecimalFormatSymbols(Locale.US))
            format.format(this)
        } catch (e: Exception) {
            "--"
        }
    }
}

/**
 * An Int gets no decimals, while any other Number type, including Long, gets two, so 1234 gives
 * "1,234" but 1234L gives "1,234.00".
 */
fun Number?.formatMoney(): String {
    if (this == null) return "--"
    return try {
        if (this is Int) {
            val format = DecimalFormat("##,###,###,###,##0", DecimalFormatSymbols(Locale.US))
            format.format(this)
        } else {
            val format = DecimalFormat("##,###,###,###,##0.00", DecimalFormatSymbols(Locale.US))
            format.format(this)
        }
    } catch (e: Exception) {
        "--"
    }
}

/**
 * Double 保留两位小数点
 */
fun Double.keepDecimalPlaces(): String {
    // "#.00" forces two decimals but no leading digit, so 0.5 gives ".50" and 3.456 gives "3.46".
    // The separator comes from the device locale.
    val df = DecimalFormat("#.00")
    return df.format(this)
}

/**
 * float保留两位小数点
 */
fun Float.keepDecimalPlaces(): String {
    val df = DecimalFormat("#.00")
    return df.format(this)
}

/**
 * Double类型格式化为整数金额
 */
fun Double?.formatIntegerMoney(): String {
    return if (this == null) {
        "--"
    } else {
        try {
            // There are no Locale.US symbols here, so the grouping character follows the device
            // locale. The value is rounded to a whole number, e.g. 1234.6 gives "1,235".
            val format = DecimalFormat("##,###,###,###,##0")
            format.format(this)
        } catch (e: Exception) {
            "--"
        }
    }
}

/**
 * 传入倒计时毫秒数 转化为标准时间 HH:mm:ss 格式  hourUnit: 时分秒分割单位
 */
fun Long.formatToCountDownTime(hourUnit: String = ":", minuteUnit: String = ":", secondUnit: String = ""): String {
    // Hours come from the whole value and minutes and seconds from the remainder, e.g. 3723000 ms
    // gives 1, 2 and 3, so the default result is "01:02:03".
    var hour: Int = (this / (60 * 60 * 1000)).toInt()
    var minute: Int = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
    var second: Int = ((this - hour * (60 * 60 * 1000L) - minute * (1000 * 60L)) / 1000).toInt()
    // A negative input makes every part negative, so each one clamps to zero and the result reads
    // "00:00:00".
    if (hour < 0) hour = 0
    if (minute < 0) minute = 0
    if (second < 0) second = 0
    var hourStr: String = hour.toString()
    var minuteStr: String = minute.toString()
    var secondStr: String = second.toString()
    // Only one-digit values are padded, so 100 hours or more keep all their digits.
    if (hour.toString().length == 1) {
        hourStr = "0${hour}"
    }
    if (minute.toString().length == 1) {
        minuteStr = "0${minute}"
    }
    if (second.toString().length == 1) {
        secondStr = "0${second}"
    }
    return "$hourStr$hourUnit$minuteStr$minuteUnit$secondStr$secondUnit"
}

/**
 * 传入倒计时毫秒数 转化为标准时间 HH:mm
 */
fun Long.formatToHMCountDownTime(hourUnit: String, minuteUnit: String): String {
    // This splits the value like formatToCountDownTime but without seconds, e.g. 5400000 ms with
    // "时" and "分" gives "01时30分".
    var hour: Int = (this / (60 * 60 * 1000)).toInt()
    var minute: Int = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
    if (hour < 0) hour = 0
    if (minute < 0) minute = 0
    var hourStr: String = hour.toString()
    var minuteStr: String = minute.toString()
    if (hour.toString().length == 1) {
        hourStr = "0${hour}"
    }
    if (minute.toString().length == 1) {
        minuteStr = "0${minute}"
    }
    return "$hourStr$hourUnit$minuteStr$minuteUnit"
}

/**
 * 传入倒计时毫秒数 转化为标准时间 HH:mm:ss
 */
fun Long.formatToDayCountDownTime(): String {
    var hour: Int = (this / (60 * 60 * 1000)).toInt()
    var minute: Int = ((this - hour * (60 * 60 * 1000L)) / (60 * 1000)).toInt()
    var second: Int = ((this - hour * (60 * 60 * 1000L) - minute * (1000 * 60L)) / 1000).toInt()
    if (hour < 0) hour = 0
    if (minute < 0) minute = 0
    if (second < 0) second = 0
    var dayStr: String = ""
    // The day prefix appears only from 24 hours on. 90000000 ms is 25 hours, so it gives "1天" plus
    // hour 1, i.e. "1天01:00:00".
    if (hour > 23) {
        val day = hour / 24
        dayStr = "${day.toString()}天"
    }
    var hourStr: String = getDayHour(hour).toString()
    var minuteStr: String = minute.toString()
    var secondStr: String = second.toString()
    if (hourStr.length == 1) {
        hourStr = "0${getDayHour(hour)}"
    }
    if (minute.toString().length == 1) {
        minuteStr = "0${minute}"
    }
    if (second.toString().length == 1) {
        secondStr = "0${second}"
    }
    return "$dayStr$hourStr:$minuteStr:$secondStr"
}

/**
 * 金额转换为中文大写 例如 9994000 返回 玖佰玖拾玖万肆千圆整
 */
fun Long.formatBigMoney(): String? {
    // There are 15 positions and the last one, "分", belongs to the rightmost cent digit.
    val digitUnit = arrayOf("万", "千", "佰", "拾", "亿", "千", "佰", "拾", "万", "千", "佰", "拾", "圆", "角", "分")
    val cnNums = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    if (this < 0 || this > 9999999999999.99) {
        return "参数非法!"
    }
    // The value is scaled to cents, so the final two digits of s stand for 角 and 分.
    val x = Math.round(this * 100.0)
    if (x == 0.toLong()) {
        return "零圆整"
    }
    val s = x.toString()
    val chineseStr = StringBuilder()
    val num = StringBuilder()
    var zeroSerNum = 0
    val start = s.length
    // The start index is offset so that the last digit of s lands on index 14. For 9994000 the
    // string "999400000" has 9 digits, so it starts at index 6.
    var j = 15 - start
    for (ch in s) {
        if (ch == '0') {
            // A zero on a 亿, 万 or 圆 position still writes that unit and drops any pending zeros,
            // so group markers are never lost.
            if (digitUnit[j] == "亿" || digitUnit[j] == "万" || digitUnit[j] == "圆") {
                chineseStr.append(digitUnit[j])
                zeroSerNum = 0
            } else {
                zeroSerNum++
            }
        } else {
            // A run of zeros becomes a single 零 before the next non-zero digit.
            if (zeroSerNum != 0) {
                chineseStr.append("零")
                zeroSerNum = 0
            }
            chineseStr.append(cnNums[ch.toString().toInt()])
            chineseStr.append(digitUnit[j])
        }
        j++
    }

    num.append(chineseStr)
    // Trace for 9994000: 玖佰, 玖拾, 玖万, 肆千, then the zero on 圆 writes 圆 and the other zeros are
    // skipped, so "整" is added to give "玖佰玖拾玖万肆千圆整".
    if (!num.contains("角") && !num.contains("分")) {
        num.append("整")
    }
    // When the whole 万 group is zero, both units were written next to each other, and this merges
    // "亿万" into "亿".
    return num.replace(Regex("亿万"), "亿")
}

/**
 * 小时数对24取余
 */
private fun getDayHour(hour: Int): Int {
    // This reduces the hour to 0..23, e.g. 25 gives 1, and the recursive call then returns it
    // unchanged.
    return if (hour > 23) {
        val tmp = hour % 24
        getDayHour(tmp)
    } else {
        hour
    }
}

/**
 * 获取String类型的时分时间
 */
fun Long.formatHourAndMinute(): String {
    // Calendar uses the device time zone. Both fields are padded to two digits, e.g. "09:05".
    val logCal = Calendar.getInstance()
    logCal.timeInMillis = this
    var logAM = ""
    logAM += if (logCal.get(Calendar.HOUR_OF_DAY) > 9) {
        logCal.get(Calendar.HOUR_OF_DAY).toString()
    } else {
        "0${logCal.get(Calendar.HOUR_OF_DAY)}"
    }
    logAM += ":"
    logAM += if (logCal.get(Calendar.MINUTE) > 9) {
        logCal.get(Calendar.MINUTE).toString()
    } else {
        "0${logCal.get(Calendar.MINUTE)}"
    }
    return logAM
}

/**
 * 时间戳转换为日期字符串 默认格式yyyy-MM-dd HH:mm:ss  用法  var blogCreatedTime = 1561178402000.formatToDate()
 */
fun Long.formatToDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): String {
    if (this == 0L) return ""
    val format = SimpleDateFormat(formatString, Locale.getDefault())
    // Values above the current time in seconds are taken as milliseconds, e.g. 1561178402000.
    // Smaller values are taken as seconds and scaled by 1000.
    return if (this > System.currentTimeMillis() / 1000) {
        format.format(this)
    } else {
        format.format(this * 1000)
    }
}

/**
 *
 * 今天返回 HH:mm，昨天返回 昨天H:mm，更早返回 yyyy-MM-dd HH:mm:ss
 */
fun Long.formatToDays(): String {
    //获取今天的凌晨时间
    val calTime = Calendar.getInstance()
    // This sets today's 00:00:00 in the device time zone. The one-day offset below then marks the
    // start of yesterday.
    calTime.set(calTime[Calendar.YEAR], calTime[Calendar.MONTH], calTime[Calendar.DATE], 0, 0, 0)
    //00:00:00的毫秒数
    val today = calTime.timeInMillis
    //00:00:00前一天的毫秒数
    val yesterday = calTime.timeInMillis - 24 * 60 * 60 * 1000
    return when
    /*今天 hh:mm*/ {
        // Yesterday's hour is not padded, e.g. "昨天9:05". A value equal to yesterday's midnight
        // fails the strict ">" and falls through to formatToDate.
        this >= today -> this.formatHourAndMinute()
        /*昨天 hh:mm*/ this > yesterday && this < today -> {
        val logCal = Calendar.getInstance()
        logCal.timeInMillis = this
        var logMin = if (logCal.get(Calendar.MINUTE) > 9) {
            logCal.get(Calendar.MINUTE).toString()
        } else {
            "0${logCal.get(Calendar.MINUTE)}"
        }
        "昨天${logCal.get(Calendar.HOUR_OF_DAY)}:$logMin"
    }
        /*yyyy-MM-dd HH:MM:ss*/ else -> this.formatToDate()
    }
}

/**
 * 将时间转换为伦敦时间 格式默认 "yyyy-MM-dd HH:mm:ss"
 */
fun Long.formatToGMTDate(formatString: String = "yyyy-MM-dd HH:mm:ss"): String {
    val format = SimpleDateFormat(formatString, Locale.getDefault())
    // The fixed GMT+0 zone makes the output the same on every device, whatever its time zone. The
    // input is treated as milliseconds.
    format.timeZone = TimeZone.getTimeZone("GMT+0")
    return format.format(this)
}

/**
 * 将时间转换为X小时前、天前 1小时内显示X分钟前 1天内显示X小时前 1月内显示X天前  超过30天返回转换伦敦时间
 */
fun Long.getStringTimeForLongTime(): String {
    // A future timestamp gives a negative distance and so shows "刚刚".
    val secondDistance = (System.currentTimeMillis() - this) / 1000
    return when {
        secondDistance < 60 -> "刚刚"
        secondDistance / 60 < 60 -> "${secondDistance / 60}分钟前"
        secondDistance / 3600 < 24 -> "${secondDistance / 3600}小时前"
        // For example, 200000 seconds is 55 hours, i.e. 2 days, which gives "2天前". From 30 days
        // on, the GMT date string is returned.
        secondDistance / 3600 / 24 < 30 -> "${secondDistance / 3600 / 24}天前"
        else -> this.formatToGMTDate()
    }
}

/**
 * 获取共用NumberFormat的方法
 * @param minimumDigits 最少小数位
 */
fun Any?.numberFormat(minimumDigits: Int = 0): String {
    if (this == null) return ""
    // The default-locale instance sets the grouping and decimal characters, and minimumDigits pads
    // decimals, e.g. 2 turns 5 into "5.00". Format.format throws for objects that are not numbers.
    val format = NumberFormat.getInstance()
    format.minimumFractionDigits = minimumDigits
    return format.format(this)
}
