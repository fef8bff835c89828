/*
 * Shows one month as a seven-column grid of day numbers and lets the user pick a date range by
 * tapping two days. The outer view keeps the shown year and month. Whenever the month changes,
 * initData rebuilds the shared cell list mListData and updateDate refreshes the heading. The inner
 * adapter binds that list and counts taps. It turns the first and second tapped days into
 * start-of-day and end-of-day timestamps and reports them in ascending order to
 * SelectDateListener, while highlighted cells are matched by yyyymmdd integers kept in its
 * arrayList.
 */
package com.qualador.framelibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.R
import java.util.Calendar

/**
 * Every constructor runs initAll, so the view works the same whether built from code or inflated
 * from XML.
 */
class SelectDateView : LinearLayout {

    /**
     * Each child view is looked up on first use, so inflateView must be assigned before any of
     * these are read; initAll does that first.
     */
    private val rvDate by lazy { inflateView.findViewById<RecyclerView>(R.id.rv_date) }
    private val ivUpDate by lazy { inflateView.findViewById<ImageView>(R.id.iv_up_date) }
    private val ivNextDate by lazy { inflateView.findViewById<ImageView>(R.id.iv_next_date) }
    private val tvYmd by lazy { inflateView.findViewById<TextView>(R.id.tv_ymd) }
    /**
     * One entry per grid cell: a day number as text, or an empty string for padding cells before
     * day 1 and after the last day.
     */
    private val mListData: MutableList<String> = mutableListOf()
    /**
     * Shown year and 1-based month (Calendar.MONTH is 0-based, hence the +1); both start at the
     * current month and change only through the arrow buttons.
     */
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
    private var firstSelectTime: Long = System.currentTimeMillis()
    /**
     * Counts day taps since creation or the last setClearSelectDate; odd counts mark a start day,
     * even counts an end day.
     */
    private var selectCount = 0
    private var secondSelectTime: Long = System.currentTimeMillis()
    private var flagSelectPosition = 0
    var selectDateListener: SelectDateListener? = null

    /**
     * Being an inner class, the adapter reads year, month and mListData straight from this view.
     */
    private val dateAdapter by lazy { DateAdapter(context) }

    lateinit var inflateView: View

    constructor(context: Context) : super(context) {
        initAll(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAll(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAll(context)
    }


    /**
     * 根据年月获取每月的天数
     */
    private fun getDayOfMonth(
        year: Int,
        month: Int
    ): Int {
        val calendar = Calendar.getInstance()
        // The 1-based month, used as Calendar's 0-based index, addresses the following month, and
        // day 0 rolls back to the last day of the wanted one; for month 2 this sets March day 0,
        // giving February's last day.
        calendar[year, month] = 0
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * 根据时间戳获取yyyymmdd格式的int值
     */
    private fun getTimeIntValueForLongTime(
        dateTime: Long
    ): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        return getTimeIntValue(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * 根据年月日获取时间戳
     */
    private fun getTimeStampForYmd(
        year: Int,
        month: Int,
        date: Int,
        begin: Boolean
    ): Long {
        val calendar = Calendar.getInstance()
        if (begin) {
            // Start of day, 00:00:00, with the month turned back into Calendar's 0-based index.
            calendar[year, month - 1, date, 0, 0] = 0
        } else {
            // End of day, 23:59:59, so a range ending on this day covers the whole day.
            calendar[year, month - 1, date, 23, 59] = 59
        }
        return calendar.timeInMillis
    }

    /**
     * 根据年月获取当月第1天星期是多少
     */
    private fun getWeekOfMonth(
        year: Int,
        month: Int
    ): Int {
        val calendar = Calendar.getInstance()
        calendar[year, month - 1] = 1
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this yields 0 to 6: the blank
        // cells before day 1 in a Sunday-first grid.
        return calendar[Calendar.DAY_OF_WEEK] - 1
    }

    private fun initAll(context: Context) {
        // Attaches the layout to this view; the steps below need it done first because every lazy
        // child view reads inflateView.
        inflateView = LayoutInflater.from(context).inflate(R.layout.view_select_date_picker, this, true)
        initView()
        initData(year, month)
        initListener()
        updateDate(year, month)
    }

    private fun initData(
        year: Int,
        month: Int
    ) {
        mListData.clear()
        val week = getWeekOfMonth(year, month)
        val totalDayNum = calculationLatticeNumber(year, month)
        // 1-X天是上个月的天数，此处补空 ,
        // 当天数大于本月天数，并且小于等于1-X+本月的天数，本身数据
        // 大于当前本月的天数。补空
        for (index in 1..totalDayNum) {
            // With week 5 in a 31-day month: indexes 1 to 5 give blanks, index 6 gives "1", index
            // 36 gives "31", and indexes 37 to 42 give blanks.
            val tempDayIndex = index.minus(1)
            mListData.add(if (tempDayIndex < getDayOfMonth(year, month).plus(week)) {
                if (tempDayIndex >= week) {
                    index.minus(week).toString()
                } else {
                    ""
                }
            } else {
                ""
            })
        }
        // The adapter reads mListData directly, so it must be told the whole list changed.
        dateAdapter.notifyDataSetChanged()
    }

    private fun initListener() {
        //上月
        ivUpDate.setOnClickListener {
            if (month <= 1) {
                // January steps back to December of the previous year: year is decremented before
                // being passed, and apply sets the month field to 12 while passing 12.
                initData(--year, 12.apply { month = 12 })
            } else {
                month = month.minus(1)
                initData(year, month)
            }
            updateDate(year, month)
        }

        //下月
        ivNextDate.setOnClickListener {
            if (month >= 12) {
                // December rolls over to January of the next year in the same way.
                initData(++year, 1.apply { month = 1 })
            } else {
                month = month.plus(1)
                initData(year, month)
            }
            updateDate(year, month)
        }
    }

    private fun initView() {
        // Seven columns, one per weekday, matching the Sunday-first offset from getWeekOfMonth.
        rvDate.layoutManager = GridLayoutManager(context, 7)
        rvDate.adapter = dateAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateDate(year: Int, month: Int) {
        // Pads the month to two digits, so March shows as 03 after the year.
        tvYmd.text = "$year-${if (month > 9) "$month" else "0$month"}"
    }

    /**
     * Removes both highlighted days and resets the tap count so the next tap starts a new range;
     * the shown month stays.
     */
    fun setClearSelectDate() {
        dateAdapter?.arrayList?.clear()
        selectCount = 0
        initData(year, month)
    }

    /**
     * Highlights the days holding the two timestamps by storing their yyyymmdd values; the shown
     * month, tap count and stored timestamps are untouched and no listener is called.
     */
    fun setStartAndEndTime(startTime: Long, endTime: Long) {
        val startYmd = getTimeIntValueForLongTime(startTime)
        val endYmd = getTimeIntValueForLongTime(endTime)
        dateAdapter?.arrayList?.clear()
        dateAdapter?.arrayList?.add(startYmd)
        dateAdapter?.arrayList?.add(endYmd)
        dateAdapter.notifyDataSetChanged()
    }

    inner class DateAdapter(context: Context) :
        RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

        private val inflateView by lazy { LayoutInflater.from(context) }
        val arrayList = arrayListOf<Int>()

        private fun addSelectPosition(selectPosition: Int) {
            // A third pick clears the pair and starts over with just the new day.
            if (arrayList.size >= 2) {
                arrayList.clear()
                arrayList.add(selectPosition)
            } else {
                arrayList.add(selectPosition)
            }
        }

        /**
         * 判断是否是选中的位置
         */
        private fun isSelectPosition(selectTime: Int): Boolean {
            return if (arrayList.contains(selectTime)) {
                true
            } else {
                false
            }
        }

        override fun onBindViewHolder(
            holder: DateViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            holder.tvDate.text = mListData[position]
            // Blank cells are never selected; a day cell is compared by the yyyymmdd built from
            // the shown year and month, so only the two end days are marked, not the days between.
            if (!holder.tvDate.text.isNullOrBlank()
                && isSelectPosition(getTimeIntValue(year, month, holder.tvDate.text.toString().toInt()))
            ) {
                //高亮
                holder.tvDate.isSelected = false
                holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                //置灰
                holder.tvDate.isSelected = true
                holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.date_text_color))
            }

            holder.tvDate.setOnClickListener {
                if (holder.tvDate.text.isNullOrBlank()) return@setOnClickListener
                val selectDate = holder.tvDate.text.toString().toInt()
                // Taps 1, 3, 5 start a range and taps 2, 4, 6 end it; firstSelectTime waits for
                // the matching end tap, which may come after moving to another month.
                selectCount++
                if (selectCount % 2 != 0) { //第一次选择
                    flagSelectPosition = position
                    firstSelectTime = getTimeStampForYmd(year, month, selectDate, true)
                    selectDateListener?.selectStartTime()
                } else if (selectCount % 2 == 0 && selectCount != 0) { //第二次选择
                    secondSelectTime = getTimeStampForYmd(year, month, selectDate, false)
                    selectDateListener?.selectEndTime()
                    // The days may be tapped in either order; the listener always receives the
                    // earlier timestamp first.
                    if (firstSelectTime > secondSelectTime) {
                        selectDateListener?.selectSuccess(
                            secondSelectTime,
                            firstSelectTime
                        )
                    } else {
                        selectDateListener?.selectSuccess(
                            firstSelectTime,
                            secondSelectTime
                        )
                    }
                }
                // Stores the day as year*10000 + month*100 + day, so day 7 of month 3 adds 307.
                addSelectPosition(getTimeIntValue(year, month, selectDate))
                // Rebinds every cell so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DateViewHolder {
            return DateViewHolder(
                inflateView.inflate(
                    R.layout.item_select_date_view,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mListData.size
        }

        inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val tvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date) }


        }

    }

    /**
     * Each start tap calls selectStartTime; each end tap calls selectEndTime, then selectSuccess.
     */
    interface SelectDateListener {
        fun selectStartTime()
        fun selectEndTime()
        fun selectSuccess(firstTime: Long, secondTime: Long)
    }


    /**
     * 回调
     */
    fun setListener(listener: SelectDateListener) {
        // Same as assigning selectDateListener; a later call replaces the earlier listener.
        selectDateListener = listener
    }

    /**
     * 计算得出每个月显示多少个方格
     */
    private fun calculationLatticeNumber(year: Int, month: Int): Int {
        // Day count plus leading blanks, rounded up to whole weeks: a 31-day month starting on
        // Friday gives 31 + 5 = 36, which yields 42 cells, six rows. A total below 29 falls to the
        // last branch and gives 28 cells.
        val totalDay = getDayOfMonth(year, month) + getWeekOfMonth(year, month)
        return when {
            totalDay in 29 until 36 -> {
                35
            }
            totalDay in 36 until 43 -> {
                42
            }
            totalDay in 43 until 50 -> {
                49
            }
            else -> {
                28
            }
        }
    }

    /**
     * 根据年月日计算得出int时间（yyyymmdd）
     */
    private fun getTimeIntValue(year: Int, month: Int, date: Int) =
        year.times(10000).plus(month.times(100)).plus(date)
}
