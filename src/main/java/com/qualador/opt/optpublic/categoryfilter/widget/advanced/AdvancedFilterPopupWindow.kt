/*
 * Hosts an advanced filter list in a RecyclerView adapter inside a popup, where the user ticks
 * items and levels or picks a date range, then resets or confirms. Selections on each tab stay
 * pending until confirm. Confirm keeps only the tabs with something chosen, checks each date
 * range, hands the tabs to the pick callback and commits them. Every dismiss, including the one
 * after confirm, restores all tabs to their last committed state. The confirm label shows a count
 * of selected items and non-total levels and is refreshed on each item or level click and on
 * setData.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import java.util.Calendar

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.lubandatepicker.CardDatePickerDialog
import com.qualador.opt.optpublic.R

class AdvancedFilterPopupWindow constructor(
    val context: Context,
    val tabs: List<AdvancedTabData<*>>? = null
) : PopupWindow() {

    private var tvPrompt: TextView? = null
    private var tvConfirm: TextView? = null
    private var advancedFilterAdapter: AdvancedFilterAdapter? = null

    var defaultLevels: List<String>? = null
    private var onPickedListener:((List<AdvancedTabData<*>>?)->Unit)? = null
    private var onDismissListener:(()->Unit)? = null

    init {
        // This must run before setData, because it creates advancedFilterAdapter and setData does
        // nothing while the adapter is null.
        initContentView()
        setData(tabs)
    }

    /**
     * Clears only the pending selections, so a dismiss without confirm brings the committed ones
     * back through restoreData. The label is reset directly instead of recounted.
     */
    private fun cleanSelected(){
        advancedFilterAdapter?.getData()?.apply {
            forEach {
                it.cleanSelected()
            }
            advancedFilterAdapter?.setData(this)
        }

        tvConfirm?.text = "确认"
    }

    /**
     * Turns each tab's pending selection into its committed one, which is what restoreData later
     * falls back to.
     */
    private fun commitData(){
        advancedFilterAdapter?.getData()?.apply {
            forEach {
                it.commit()
            }
            advancedFilterAdapter?.setData(this)
        }
    }

    /**
     * Reverts each tab's pending selection to its committed one, dropping any edits not confirmed.
     */
    private fun restoreData(){
        advancedFilterAdapter?.getData()?.apply {
            forEach {
                it.restore()
            }
            advancedFilterAdapter?.setData(this)
        }
    }

    private fun initContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_multi_stage_wrap_select, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        val flContent = contentView.findViewById<FrameLayout>(R.id.fl_content)
        var advancedFilter = LayoutInflater.from(FrameCore.getContext()).inflate(R.layout.popup_advanced_filter, null)
        flContent.addView(advancedFilter)

        advancedFilter.findViewById<View>(R.id.tv_reset).setOnClickListener { cleanSelected() }

        tvPrompt = advancedFilter.findViewById(R.id.tv_prompt)
        tvConfirm = advancedFilter.findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {

            // Keeps a tab only if it has a selected item, a selected level, or a range for which
            // hasRange is true; any other tab type is dropped.
            val tempTabs = advancedFilterAdapter?.getData()?.filter {
                when(it){
                    is AdvancedTabItem ->{
                        it.data?.any { it.isSelect } == true
                    }
                    is AdvancedTabLevel ->{
                        it.data?.any { it.isSelect } == true
                    }
                    is AdvancedTabRange ->{
                        it.data?.hasRange() ?: false
                    }
                    else -> {
                        false
                    }
                }
            }

            tempTabs?.filter { it is AdvancedTabRange }?.forEach {
                var tempRange = (it as AdvancedTabRange).data
                // The bounds are not compared when rangeUpper is -1, and a null bound counts as 0.
                // If the lower bound is greater than the upper, a toast is shown and the click
                // returns without calling the listener, committing or dismissing.
                if(tempRange?.rangeUpper != -1L) {
                    if ((tempRange?.rangeLower?: 0) > (tempRange?.rangeUpper ?: 0)) {
                        ToastUtils.showToast("${tempRange?.rightHint}不能小于${tempRange?.leftHint}")
                        return@setOnClickListener
                    }
                }
            }

            // The order matters: dismiss calls restoreData, so commitData must run first or the
            // picks just made would be reverted.
            onPickedListener?.invoke(tempTabs)
            commitData()
            dismiss()
        }

        contentView.findViewById<View>(R.id.blank).setOnClickListener { dismiss() }
        // The empty listener makes the content area clickable, so taps inside it are consumed
        // instead of passing through.
        flContent.setOnClickListener { }

        advancedFilterAdapter = AdvancedFilterAdapter(this)
        advancedFilter.findViewById<RecyclerView>(R.id.rv_level)
            .apply {
                adapter = advancedFilterAdapter
            }

        advancedFilterAdapter?.setOnLevelClickListener { _, _, _ ->
            updateConfirmBtnText()
        }

        advancedFilterAdapter?.setOnItemClickListener { _, _, _ ->
            updateConfirmBtnText()
        }

        // For the start date, the picked time is truncated to midnight and cannot be later than
        // now. For the end date, the earliest allowed time is the current lower bound. The result
        // is written to both itemData and the EditText.
        advancedFilterAdapter?.setOnRangeClickListener { editText, start,itemData ->

            var cardDatePickerDialog = CardDatePickerDialog.builder(context)
                .setTitle(if(start) "请选择开始日期" else "请选择结束日期")
                .setDisplayType(listOf(0, 1, 2))
                .setWrapSelectorWheel(false)
                .showDateLabel(true)
                .setOnChoose("确认") {
                    // For example, a start picked at 15:30 is stored as 00:00 of that same day.
                    var time = if (start) getZeroClockTimestamp(it) else it
                    var timeStr = time.formatToDate("yyyy年MM月dd日")
                    if(start) itemData.setRangeLower(time,timeStr) else itemData.setRangeUpper(time,timeStr)
                    editText.setText(timeStr)
                }

            if(start)
                cardDatePickerDialog.maxTime = System.currentTimeMillis()
            else
                cardDatePickerDialog.minTime = itemData.rangeLower

            cardDatePickerDialog.build().show()
        }
    }

    /**
     * The pending state is restored before the window closes, so closing by any route discards
     * unconfirmed edits. Focus is turned off again after the popup is gone.
     */
    override fun dismiss() {
        restoreData()
        super.dismiss()
        isFocusable = false
        onDismissListener?.invoke()
    }

    // Truncates the timestamp to the start of its day (local time zone)
    internal fun getZeroClockTimestamp(time: Long): Long {
        // Only the start date is truncated; the end date keeps the picked time.
        return Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * This empties the list but leaves the confirm label as it was.
     */
    fun clear() {
        advancedFilterAdapter?.setData(null)
    }

    fun getData():List<AdvancedTabData<*>>? {
        return advancedFilterAdapter?.getData()
    }

    fun setData(data: List<AdvancedTabData<*>>?) {
        advancedFilterAdapter?.setData(data)
        updateConfirmBtnText()
    }

    /**
     * Reads the pending isSelect state. Selected items in every AdvancedTabItem tab are added to
     * selected non-total levels, and ranges are not counted. For example, 2 items, 1 level and a
     * selected total level give a count of 3.
     */
    fun updateConfirmBtnText(){
        var itemSelectCount = 0
        advancedFilterAdapter?.getData()?.filter { it is AdvancedTabItem }?.map { it as AdvancedTabItem }?.flatMap { it.data ?: mutableListOf() }?.apply {
            if (isNotEmpty()) {
                forEach { itemData ->
                    if (itemData.isSelect) {
                        itemSelectCount++
                    }
                }
            }
        }

        var levelSelectCount = 0
        advancedFilterAdapter?.getData()?.filter { it is AdvancedTabLevel }?.map { it as AdvancedTabLevel }?.flatMap { it.data ?: mutableListOf() }?.apply {
            if (isNotEmpty()) {
                forEach { levelData ->
                    if (!levelData.isTotal && levelData.isSelect) {
                        levelSelectCount++
                    }
                }
            }
        }
        
        var selectCount = itemSelectCount + levelSelectCount

        if(selectCount > 0){
            tvConfirm?.text = "确认($selectCount)"
        }else{
            tvConfirm?.text = "确认"
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    fun setOnPickCallback(callback:((List<AdvancedTabData<*>>?)->Unit)?){
        onPickedListener = callback
    }

    fun setPrompt(prompt:String?){
        tvPrompt?.text = prompt

        tvPrompt?.visibility = if(!prompt.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Focus is enabled only after the popup is shown, and update() applies it to the window that
     * is already displayed.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)

        isFocusable = true
        update()
    }

}
