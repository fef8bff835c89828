/*
 * Converts between epoch milliseconds, Date, Calendar, Timestamp and formatted strings, and turns
 * millisecond or second durations into whole units or clock-style text. Every function sits in the
 * companion object of a class with a private constructor, so callers use them statically and never
 * create an instance. The string helpers getCurrentTimeFormat, getTimeFormat and getDateFormat all
 * pass through createDateFormat, which builds a new SimpleDateFormat in the given or default
 * locale on each call. formatLeftTime builds on the timeMillis2* divisions, taking days, hours,
 * minutes and seconds off a running remainder in that order.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeUtils private constructor() {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun aflTimestamp(dateStr: String):Long{
            // Expects text with milliseconds and a numeric offset or Z, such as 12:30:45.678+08:00
            // after the date and a T.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
            return try {
                val ts = sdf.parse(dateStr).time
                ts
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure is printed and turned into 0L, so callers cannot tell an error apart
                // from epoch zero.
                0L
            }
        }

        /**
         * 根据时间的长短显示今天、昨天或者日期
         */

        @SuppressLint("SimpleDateFormat")
        fun formatToDaysAndMinute(dateTime: Long): String{
            val currentTimeMillis = System.currentTimeMillis()
            var date  =  Date(currentTimeMillis);
            // Today's local midnight is found by subtracting the elapsed hours, minutes and
            // seconds of the current Date; the current milliseconds are left in. At 10:30:15.250
            // it subtracts 37815000 ms, which leaves 00:00:00.250.
            val startTime = currentTimeMillis -
                    (date.getHours()*60*60+date.getMinutes() * 60+date.getSeconds()) * 1000;
            var format = SimpleDateFormat("HH:mm")
            val toHourMinute = format.format(Date(dateTime))
            // Anything at or after that point, future times included, counts as today; the
            // 86400000 ms before it counts as yesterday; anything older gets the full date and
            // time.
            return if(dateTime >= startTime){
                "今天 $toHourMinute"
            }else if(dateTime<startTime && dateTime>= (startTime - 86400000)){
                "昨天 $toHourMinute"
            }else{
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(dateTime))
            }
        }

          /**
        * @param startTimeText 带 formatPattern 的字符串时间
        * @param millis 处于开始时间和现在之间的时间间隔
        * @return boolean 现在距开始时间是否不超过该时间间隔
        */
          @Throws(ParseException::class)
          fun currentInSpecificPeriod(startTimeText: String,millis: Long):Boolean{
              // Uses the default pattern; a ParseException from a badly formed text reaches the
              // caller.
              return currentInSpecificPeriod(startTimeText,"yyyy-MM-dd HH:mm:ss",millis)
          }

          @Throws(ParseException::class)
          fun currentInSpecificPeriod(startTimeText: String,timePattern:String,millis: Long):Boolean{
              // An empty or null text or pattern gives false without any parsing.
              if (TextUtils.isEmpty(startTimeText)||TextUtils.isEmpty(timePattern)){
                  return false
               }
              val time = SimpleDateFormat(timePattern, Locale.getDefault()).parse(startTimeText)
              // True when the time since the start is no more than millis. A start 10 minutes ago
              // with millis of 15 minutes gives true, and a start in the future gives a negative
              // difference, so it is true for any millis of zero or more.
              return System.currentTimeMillis()-time.time<=millis;
          }
        /**
     * 获取当前时间, 格式自定义
     * @param format    时间格式
     * @return String 当前时间
     */
          fun getCurrentTimeFormat(format:String="yyyy-MM-dd HH:mm:ss",locale: Locale=Locale.getDefault()): String{
             // Formats the current epoch milliseconds. The pattern and locale defaults match
             // getTimeFormat and getDateFormat.
             return createDateFormat(format,locale).format(getCurrentTimeMillis())
        }


         /**
        * 获取某一天的开始时间
        */
          fun getDayBeginTimestamp(date: Date?): Timestamp? {
            if (date==null){
                return  null
            }
            // The Calendar uses the default time zone, so the day boundary is the local one.
            val calendar = Calendar.getInstance()
            //起始时分秒毫秒
            calendar.time=date;
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return Timestamp(calendar.getTime().time)
           }

           /**
        * 获取某一天的结束时间
        */
           fun getDayEndTimestamp(date: Date?): Timestamp? {
            if (date==null){
                return  null
            }
            val calendar = Calendar.getInstance()
            calendar.time=date;
            // Sets the same local day to its last millisecond, 23:59:59.999, so it pairs with
            // getDayBeginTimestamp as an inclusive range.
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            return Timestamp(calendar.time.time)
           }

    /**
     * 获取当前时间戳(精确到豪秒)
     *
     * @return 时间戳
     */
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 获取当前时间戳(精确到秒)
     *
     * @return 时间戳
     */
    fun getCurrentTimeSeconds(): Long {
        // Integer division rounds down, so 1999 ms gives 1.
        return getCurrentTimeMillis() / 1000
    }

    /**
     * 将时间戳转换成时间
     *
     * @param timeMillis 时间戳
     * @param format     时间格式
     * @param locale     语言
     * @return 时间
     */
    fun getTimeFormat(timeMillis: Long, format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): String {
        // DateFormat.format(Object) takes a Number as epoch milliseconds, so the Long is formatted
        // with no Date created here.
        return createDateFormat(format, locale).format(timeMillis)
    }

    /**
     * 将日期格式化成时间字符串
     *
     * @param date   日期
     * @param format 时间格式
     * @param locale 语言
     * @return 时间
     */
    fun getDateFormat(date: Date, format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): String {
        return createDateFormat(format, locale).format(date)
    }

    /**
     * 创建自定义时间格式转换器
     *
     * @param format 时间格式
     * @param locale 语言
     * @return 时间格式转换器SimpleDateFormat
     */
    fun createDateFormat(format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): SimpleDateFormat {
        // Each call returns its own instance, so no formatter is shared between callers.
        return SimpleDateFormat(format, locale)
    }
          /**
        * 判断时间是否在时间段内
        * @param nowTime
        * @param beginTime
        * @param endTime
        * @return
        */
        @JvmStatic
        fun belongCalendar(nowTime: Date, beginTime: Date, endTime: Date): kotlin.Boolean {
            val date = Calendar.getInstance()
            date.setTime(nowTime)

            //设置开始时间
            val begin = Calendar.getInstance()
            begin.setTime(beginTime)

            //设置结束时间
            val end = Calendar.getInstance()
            end.setTime(endTime)

            //处于开始时间之后，和结束时间之前的判断
            return date.after(begin) && date.before(end)
          }

        /**
     * 毫秒转秒
     *
     * @param timeMillis 传入时间的毫秒值
     * @param ceil       向上取整。true 秒数+1。1秒5毫秒则返回2；1秒0毫秒则返回1
     * @return 多少秒
     */
    fun timeMillis2Seconds(timeMillis: Long, ceil: Boolean = true): Long {
        // The remainder decides whether to round up: 1005 gives 1 + 1 = 2, while 1000 gives 1. For
        // negative input the remainder is not positive, so the result only rounds toward zero.
        val result = timeMillis % 1000
        return if (!ceil) {
            timeMillis / 1000
        } else {
            timeMillis / 1000 + if (result > 0) 1 else 0
        }
    }

    /**
     * 毫秒转分钟
     *
     * @param timeMillis 传入时间的毫秒值
     * @param ceil       向上取整。true 分钟数+1。1分5秒则返回2；1分0秒则返回1
     * @return 多少分钟数
     */
    fun timeMillis2Minutes(timeMillis: Long, ceil: Boolean = true): Long {
        // Rounds the same way per 60000 ms: 65000 gives 2 when ceil is set and 1 when it is not.
        val result = timeMillis % (60 * 1000)
        return if (!ceil) {
            timeMillis / (60 * 1000)
        } else {
            timeMillis / (60 * 1000) + if (result > 0) 1 else 0
        }
    }

    /**
     * 毫秒转小时
     *
     * @param timeMillis 传入时间的毫秒值
     * @param ceil       向上取整。true 小时数+1。60分1秒则返回2；60分0秒则返回1
     * @return 多少小时数
     */
    fun timeMillis2Hours(timeMillis: Long, ceil: Boolean = true): Long {
        val result = timeMillis % (60 * 60 * 1000)
        return if (!ceil) {
            timeMillis / (60 * 60 * 1000)
        } else {
            timeMillis / (60 * 60 * 1000) + if (result > 0) 1 else 0
        }
    }

    /**
     * 毫秒转天
     *
     * @param timeMillis 传入时间的毫秒值
     * @param ceil       向上取整。true 天数+1。24小时1秒则返回2；24小时0秒则返回1
     * @return 多少天数
     */
    fun timeMillis2Days(timeMillis: Long, ceil: Boolean = true): Long {
        // The day length 86400000 fits in an Int, and the result is widened to Long in the
        // division.
        val result = timeMillis % (24 * 60 * 60 * 1000)
        return if (!ceil) {
            timeMillis / (24 * 60 * 60 * 1000)
        } else {
            timeMillis / (24 * 60 * 60 * 1000) + if (result > 0) 1 else 0
        }
    }
    /**
     * Takes seconds and returns zero-padded hours:minutes:seconds. Zero or negative input returns
     * 00:00:00, and hours above 99 keep all their digits. 125 gives 00:02:05 and 3725 gives
     * 01:02:05.
     */
    fun seconds2hour(diff: Long): String {
        var back = "00:00:00"
        if (diff <= 0) return back
        var s: String
        if (diff < 3600) {
            var min = diff / 60
            var sec = diff % 60
            s = if (min < 10) {
                "00:0$min"
            } else {
                "00:$min"
            }
            s = s + ":" + if (sec < 10) "0$sec" else "$sec"
        } else {
            var h = diff / 3600
            val rest = diff % 3600
            var min = rest / 60
            var sec = rest % 60
            var hh = if (h < 10) "0$h" else "$h"
            var mm = if (min < 10) "0$min" else "$min"
            var ss = if (sec < 10) "0$sec" else "$sec"
            s = "$hh:$mm:$ss"
        }
        return s
    }

    fun formatLeftTime(
        millis: Long,
        withDatys: Boolean = true,
        withSeconds: Boolean = true,
        isChineseUnit: Boolean = true
    ): String {
        // When withDatys is false, days stay 0 and whole days stay in the hours count.
        var days = if (withDatys) timeMillis2Days(millis, false) else 0L
        var result = millis
        result -= days * 24 * 3600 * 1000
        var hours = timeMillis2Hours(result, false)
        result -= hours * 3600 * 1000
        // Minutes round up only when seconds are left out. With withSeconds false, 3661000 ms
        // gives 1 hour, then 61000 ms rounds up to 2 minutes, so the result is 01:02:00 without
        // Chinese units.
        var minutes = timeMillis2Minutes(result, !withSeconds)
        var seconds = 0L
        if (withSeconds) {
            result -= minutes * 60 * 1000
            seconds = timeMillis2Seconds(result, false)
        }
        val resultBuilder = StringBuilder()
        // A day part appears only when it is non-zero. 90061000 ms gives 1天01小时01分钟01秒, or
        // 1:01:01:01 without Chinese units.
        if (days != 0L) {
            resultBuilder.append(if (isChineseUnit) "${days}天" else "$days:")
        }
        if (hours == 0L) {
            resultBuilder.append("00:")
        } else if (hours > 0 && hours < 10) {
            resultBuilder.append(if (isChineseUnit) "0${hours}小时" else "0$hours:")
        } else {
            resultBuilder.append(if (isChineseUnit) "${hours}小时" else "$hours:")
        }
        if (minutes in 0..9) {
            resultBuilder.append(if (isChineseUnit) "0${minutes}分钟" else "0$minutes:")
        } else {
            resultBuilder.append(if (isChineseUnit) "${minutes}分钟" else "$minutes:")
        }
        if (withSeconds) {
            if (seconds in 0..9) {
                resultBuilder.append(if (isChineseUnit) "0${seconds}秒" else "0$seconds")
            } else {
                resultBuilder.append(if (isChineseUnit) "${seconds}秒" else "$seconds")
            }
        } else {
            resultBuilder.append("00")
        }
        return resultBuilder.toString()
    }

    fun convertToBeijingTime(inputTime: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The input needs an offset and may carry a region zone. The instant moves to
            // Asia/Shanghai and is printed with no zone. A bad input throws
            // DateTimeParseException.
            return ZonedDateTime.parse(inputTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                .withZoneSameInstant(ZoneId.of("Asia/Shanghai"))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } else {
            // Below API 26 the text is returned unchanged.
            return inputTime
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun isoToMillis(isoTime:String):Long{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Takes ISO text with an offset, such as ...T10:00:00+08:00, and returns the epoch
            // milliseconds of that instant.
            return  OffsetDateTime.parse(isoTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .toInstant().toEpochMilli()
        }
        return 0
    }

    @JvmStatic
    fun getTodyTime(hour:Int, minute:Int=0, second:Int=0):java.util.Date{
        var todayTime = java.util.Calendar.getInstance()
        todayTime.set(java.util.Calendar.HOUR_OF_DAY, hour)
        todayTime.set(java.util.Calendar.MINUTE, minute)
        todayTime.set(java.util.Calendar.SECOND, second)
        return todayTime.time
    }

    /**
         * <p>Checks if two dates are on the same day ignoring time.</p>
         *
         * @param date1  the first date, not altered, not null
         * @param date2  the second date, not altered, not null
         * @return true if they represent the same day
         * @throws IllegalArgumentException if either date is <code>null</code>
         */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        // Both Dates are read in the default zone, so being on the same day is judged by local
        // dates.
        if (date1 == null || date2 == null) {
            throw IllegalArgumentException("The dates must not be null")
        }
        val cal1 = Calendar.getInstance()
        cal1.setTime(date1)
        val cal2 = Calendar.getInstance()
        cal2.setTime(date2)
        return isSameDay(cal1,cal2)
    }
        /**
         * <p>Checks if two calendars represent the same day ignoring time.</p>
         *
         * @param cal1  the first calendar, not altered, not null
         * @param cal2  the second calendar, not altered, not null
         * @return true if they represent the same day
         * @throws IllegalArgumentException if either calendar is <code>null</code>
         */
    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        if (cal1 == null || cal2 == null) {
            throw IllegalArgumentException("The dates must not be null")
        }
        // Same year and day-of-year means same day. 31 Dec and 1 Jan differ in both fields.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }
    }
}
