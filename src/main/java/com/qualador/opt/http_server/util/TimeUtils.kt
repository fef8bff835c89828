/*
 * Converts and formats times. Millisecond durations become counts or display strings, timestamps
 * become today/yesterday labels or patterned text, and dates become day-start or day-end
 * Timestamps or range checks. formatLeftTime is built on the timeMillis2* converters and the
 * millisecond constants, and the pattern helpers go through createDateFormat. Calendar and
 * SimpleDateFormat run in the default time zone, and the locale falls back to Locale.getDefault()
 * where a parameter allows it.
 */
package com.qualador.opt.http_server.util

import android.text.TextUtils
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/****
 * 日 期 1970-01-01 08:00:00
1 毫秒 ms 1 / 1000 秒
1 秒 s 1 秒
1 分钟 min 60 秒
1 小时 h 60 分钟 3600 秒
1 天 日 24 小时 86400 秒
 */
class TimeUtils private constructor() {
    companion object {
        /***
         * 判断当前时间是否在(beginTime,endTime)区间
         * @param nowTime 当前时间
         * @param beginTime 开始时间
         * @param endTime 结束时间
         */
        @JvmStatic
        fun belongCalendar(nowTime: Date, beginTime: Date, endTime: Date): Boolean {
            // Both bounds are exclusive because Calendar.after and before are strict, so a nowTime
            // equal to beginTime or endTime returns false.
            val date = Calendar.getInstance()
            date.time = nowTime

            //设置开始时间
            val begin = Calendar.getInstance()
            begin.time = beginTime

            //设置结束时间
            val end = Calendar.getInstance()
            end.time = endTime

            //处于开始时间之后，和结束时间之前的判断
            return date.after(begin) && date.before(end)
        }

        /**
         * Only hour, minute and second are set on today's Calendar, so milliseconds keep the
         * current clock's value: getTodyTime(9) called at 14:30:12.345 gives today at
         * 09:00:00.345. Calendar is lenient by default, so an hour of 24 rolls over into the next
         * day.
         */
        @JvmStatic
        fun getTodyTime(hour: Int, minute: Int = 0, second: Int = 0): Date {
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            return calendar.time
        }

        /**
         * @param startTimeText yyyy-MM-dd HH:mm:ss
         */
        @Throws(ParseException::class)
        fun currentInSpecificPeriod(startTimeText: String, periodTimeMillis: Long): Boolean {
            // An empty text returns false, and text not matching the fixed pattern throws
            // ParseException.
            return currentInSpecificPeriod(startTimeText, "yyyy-MM-dd HH:mm:ss", periodTimeMillis)
        }

        /**
         * Millisecond constants for the converters; the day value works out to 1000 × 60 × 60 × 24
         * = 86,400,000.
         */
        private const val MILLI_SECONDS_PER_SECOND: Long = 1000L
        private const val SECONDS_PER_MINUTE: Long = 60L
        private const val MINUTES_PER_HOUR: Long = 60L
        private const val HOURS_PER_DAY: Long = 24L
        private const val MILLI_SECONDS_PER_MINUTE: Long =
            MILLI_SECONDS_PER_SECOND * SECONDS_PER_MINUTE
        private const val MILLI_SECONDS_PER_HOUR: Long =
            MILLI_SECONDS_PER_SECOND * SECONDS_PER_MINUTE * MINUTES_PER_HOUR
        private const val MILLI_SECONDS_PER_DAY: Long =
            MILLI_SECONDS_PER_SECOND * SECONDS_PER_MINUTE * MINUTES_PER_HOUR * HOURS_PER_DAY

        /**
         * Peels off whole days (only when showDays), then hours and minutes, truncating each and
         * subtracting it from the remainder. Zero days and zero hours are left out, but minutes
         * always appear, and values under 10 get a leading zero. For example, 90,061,000 ms with
         * the defaults gives "1天01小时01分钟01秒", or "1:01:01:01" when useChinese is false. With
         * showDays false, hours are not capped, so 25 hours prints as 25.
         */
        fun formatLeftTime(
            leftTime: Long,
            showDays: Boolean = true,
            showSeconds: Boolean = true,
            useChinese: Boolean = true
        ): String {
            var left = leftTime
            val days = if (showDays) (timeMillis2Days(left, false)) else 0L
            left -= days * MILLI_SECONDS_PER_DAY
            val hours = (timeMillis2Hours(left, false))
            left -= hours * MILLI_SECONDS_PER_HOUR
            // With seconds hidden, leftover seconds round the minute up, so 61,000 ms gives 2
            // minutes.
            val minutes = timeMillis2Minutes(left, !showSeconds)
            left -= minutes * MILLI_SECONDS_PER_MINUTE
            val seconds = if (showSeconds) (timeMillis2Seconds(left, false)) else 0L
            var dayStr = if (0.toLong() == days)
                ""
            else
                if (useChinese) "${days}天" else "$days:"
            dayStr += if (0.toLong() == hours)
                ""
            else
                if (1.toLong() <= hours && hours < 10.toLong()) if (useChinese) "0$hours" + "小时" else "0$hours:"
                else if (useChinese) "$hours" + "小时" else "$hours:"
            val minuteStr =
                if (0 <= minutes && minutes < 10) if (useChinese) "0$minutes" + "分钟" else "0$minutes:"
                else if (useChinese) "$minutes" + "分钟" else "$minutes:"

            val secondStr = if (showSeconds) (if (0 <= seconds && seconds < 10)
                if (useChinese) "0$seconds" + "秒" else "0$seconds"
            else if (useChinese) "$seconds" + "秒" else "$seconds") else ""

            return dayStr + minuteStr + secondStr

        }

        /**
         * 格式化时间（今天某时刻、昨天某时刻、yyyy-MM-dd HH:mm ）
         *
         * @param timeStamp
         */
        fun formatToDaysAndMinute(timeStamp: Long): String {
            val todayStr: String
            var lastTimeStr: String?
            var todayTimeStamp = System.currentTimeMillis()
            val calendar: Date = Date(todayTimeStamp)
            // The start of today is taken as now minus the elapsed hours, minutes and seconds of
            // the local clock, read through the deprecated Date getters.
            val todayStampOffset: Int =
                calendar.hours * 60 * 60 +
                        calendar.minutes * 60 +
                        calendar.seconds
            todayTimeStamp -= todayStampOffset.toLong() * 1000
            todayStr = SimpleDateFormat("HH:mm").format(Date(timeStamp))
            // Timestamps at or after that point are labelled today, including future ones.
            if (timeStamp >= todayTimeStamp) {    // 今天
                return "今天 $todayStr"
            }
            // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an Int, so anything in the day
            // before the start of today is yesterday; older times get the full date.
            if (timeStamp >= todayTimeStamp - 24 * 60 * 60 * 1000) {      // 昨天
                return "昨天 $todayStr"
            }
            lastTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeStamp))
            return lastTimeStr
        }

        fun getCurrentTimeFormat(format:String = "yyyy-MM-dd HH:mm:ss",locale: Locale = Locale.getDefault()):String{
            // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the Long
            // can be passed directly.
            return createDateFormat(format,locale).format(getCurrentTimeMillis())
        }

        fun getDayBeginTimestamp(date: Date?): Timestamp? {
            // A null date returns null; otherwise the result is local midnight of that date.
            if (date == null) return null
            val cal = Calendar.getInstance()
            cal.time = date
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return Timestamp(cal.time.time)
        }

        fun getDayEndTimestamp(date: Date?): Timestamp? {
            if (date == null) return null
            val cal = Calendar.getInstance()
            cal.time = date
            // This is the last millisecond of the local day, so the range from
            // getDayBeginTimestamp to this value covers the whole day inclusively.
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            return Timestamp(cal.time.time)
        }

        fun seconds2hour(seconds: Long): String {
            var seconds = seconds
            // Zero or negative input gives "00:00". Under an hour the result is mm:ss, otherwise
            // HH:mm:ss: 125 gives "02:05" and 3725 gives "01:02:05".
            if (seconds <= 0L) return "00:00"
            val min = 60L
            val hour = min * min
            var rstStr: String? = null
            if (seconds < hour) {
                val min = seconds / 60
                val sec = seconds % 60
                rstStr = (if (min < 10) "0$min" else "" + min) + ":" +
                        if (sec < 10) "0$sec" else "" + sec
            } else {
                val hour = seconds / 3600
                val min = (seconds % 3600 / 60)
                val sec = seconds % 3600 % 60
                rstStr = (if (hour < 10) "0$hour" else "" + hour) + ":" +
                        (if (min < 10) "0$min" else "" + min) + ":" +
                        if (sec < 10) "0$sec" else "" + sec
            }
            return rstStr
        }

        /**
         * With round, any positive remainder adds one unit, so 1 ms gives 1 day, while round =
         * false gives 0. For negative input the remainder is negative, so both modes truncate
         * toward zero. The three converters below follow the same rule for their own unit.
         */
        fun timeMillis2Days(timeMillis: Long, round: Boolean = true): Long {
            if (round) {
                val leftLong = timeMillis % MILLI_SECONDS_PER_DAY
                return timeMillis / MILLI_SECONDS_PER_DAY + (if (leftLong > 0) 1 else 0)
            }
            return timeMillis / MILLI_SECONDS_PER_DAY
        }

        fun timeMillis2Hours(timeMillis: Long, round: Boolean = true): Long {
            if (round) {
                val leftLong = timeMillis % MILLI_SECONDS_PER_HOUR
                return timeMillis / MILLI_SECONDS_PER_HOUR + (if (leftLong > 0) 1 else 0)
            }
            return timeMillis / MILLI_SECONDS_PER_HOUR
        }

        fun timeMillis2Minutes(timeMillis: Long, round: Boolean = true): Long {
            if (round) {
                val leftLong = timeMillis % MILLI_SECONDS_PER_MINUTE
                return timeMillis / MILLI_SECONDS_PER_MINUTE + (if (leftLong > 0) 1 else 0)
            }
            return timeMillis / MILLI_SECONDS_PER_MINUTE
        }

        /**
         * For example, 1,500 ms gives 2 with round and 1 without.
         */
        fun timeMillis2Seconds(timeMillis: Long, round: Boolean = true): Long {
            if (round) {
                val leftLong = timeMillis % MILLI_SECONDS_PER_SECOND
                return timeMillis / MILLI_SECONDS_PER_SECOND + (if (leftLong > 0) 1 else 0)
            }
            return timeMillis / MILLI_SECONDS_PER_SECOND
        }

        fun isSameDay(c1: Calendar?, c2: Calendar?): Boolean {
            // Compares year and day-of-year as each Calendar reads them in its own time zone; a
            // null argument throws instead of returning false.
            if (c1 == null || c2 == null) {
                throw IllegalArgumentException("The dates must not be null")
            }
            return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                    c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
        }

        fun isSameDay(d1: Date?, d2: Date?): Boolean {
            if (d1 == null || d2 == null) {
                throw java.lang.IllegalArgumentException("The dates must not be null")
            }
            // Both dates are placed in default-zone Calendars before the field comparison.
            val c1: Calendar = Calendar.getInstance()
            c1.setTime(d1)
            val c2: Calendar = Calendar.getInstance()
            c2.setTime(d2)
            return isSameDay(c1, c2)
        }

        fun createDateFormat(format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): SimpleDateFormat {
            // A new instance per call means callers never share a SimpleDateFormat, which is not
            // thread-safe.
            return SimpleDateFormat(format, locale)
        }

        fun getCurrentTimeMillis(): Long {
            return System.currentTimeMillis()
        }

        fun getCurrentTimeSeconds(): Long {
            // Integer division truncates, so 1,999 ms counts as 1 second.
            return getCurrentTimeMillis() / 1000
        }

        fun getDateFormat(date: Date, format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): String {
            return createDateFormat(format, locale).format(date)
        }

        fun getTimeFormat(timeMillis: Long, format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): String {
            return createDateFormat(format, locale).format(timeMillis)
        }

        @Throws(ParseException::class)
        fun currentInSpecificPeriod(
            startTimeText: String,
            timePattern: String,
            periodTimeMillis: Long
        ): Boolean {
            // If either string is empty, this returns false without parsing.
            if (TextUtils.isEmpty(startTimeText) || TextUtils.isEmpty(timePattern)) return false
            val dateFormat = SimpleDateFormat(timePattern, Locale.getDefault())
            val offsetDate = dateFormat.parse(startTimeText)
            // A start time in the future makes elapsed negative, which counts as inside the
            // period. The bound is inclusive, so a start exactly periodTimeMillis ago still
            // returns true.
            val elapsed = System.currentTimeMillis() - offsetDate.time
            return elapsed <= periodTimeMillis
        }
    }
}
