/*
 * Shows the user's task list filtered by task status and by task category, with two drop-down
 * popups on a filter bar driving a single fragment. The launching intent's "STATUS" extra picks
 * the initial category, and it is used both as a position in activityTagList and as the category
 * value passed on. A pick in either popup stores the chosen type in statusType or activityTag and
 * calls updateFragment. updateFragment then replaces the fragment in task_fragment with a new
 * MyTaskFragment built from both filters. Both popups are created lazily and reconfigured every
 * time they open.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow

import androidx.viewpager.widget.ViewPager

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.categoryfilter.widget.StatusFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel
import com.qualador.opt.optpublic.databinding.ActivityMyTasksBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortType
import com.qualador.opt.optpublic.home.main.taskcenter.model.MyTaskItem
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.dealtask.net.FrontedStatus
import com.qualador.opt.optpublic.widget.dealtask.net.TaskDetailModel

class MyTasksActivity : BaseActivity() {

    private lateinit var binding: ActivityMyTasksBinding

    /**
     * Read once on first use and defaults to 0 when the extra is absent, which selects the first
     * entry, "全部". It must be a valid index into activityTagList, or the lookups in onCreate
     * throw.
     */
    private val defaultActivityTag by lazy {
        intent.getIntExtra("STATUS", 0)
    }

    /**
     * Stays null until a category is picked, so updateFragment falls back to defaultActivityTag.
     */
    var activityTag: Int? = null  // 任务分类
    var statusType: Int? = 0 // 任务状态

    private val statusPopupWindow by lazy {
        StatusFilterPopupWindow(context = this)
    }

    /**
     * List order is the popup order, and the first entry, type 0, is passed as the default
     * selection each time the status popup opens.
     */
    val statusList: List<StatusModel> =
        listOf(
            SortType(0, "全部"),
            SortType(FrontedStatus.TO_BE_AWARD.value, "待领取"),
            SortType(FrontedStatus.HISTORY.value, "已领取"),
            SortType(FrontedStatus.TO_BE_DISTRIBUTE_AWARDS.value, "奖励待发放"),
            SortType(FrontedStatus.AWARDED.value, "奖励已到账"),
            SortType(FrontedStatus.OUT_OF_DATE.value, "已过期"),
        )

    private val sortPopupWindow by lazy {
        StatusFilterPopupWindow(context = this)
    }

    /**
     * Holds one entry per TaskDetailModel.TaskType in enum order, with value 0 relabelled "全部",
     * and is indexed by defaultActivityTag.
     */
    private val activityTagList: List<SortType> =
        TaskDetailModel.TaskType.values().map {
            if (it.value == 0) SortType(0, "全部")
            else SortType(it.value, it.desc)
        }

    companion object {
        /**
         * Stores index under "STATUS", the key that defaultActivityTag reads.
         */
        fun launch(context: Context, index: Int) {
            context.startActivity(Intent(context, MyTasksActivity::class.java).apply {
                putExtra("STATUS", index)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val filterStatusBar = binding.filterStatusBar
        binding.filterStatusBar.addItem("任务状态") { index, highlight ->
            if (highlight || !statusPopupWindow.isShowing) {
                statusPopupWindow.apply {
                    // Data, default selection and callbacks are set again on every opening, with
                    // statusList[0] always given as the default.
                    setData(statusList.toMutableList())
                    setDefaultSelectedStatus(statusList[0])
                    setOnPickCallback {
                        filterStatusBar.setState(index, false)
                        filterStatusBar.setText(index, it.getName().toString())
                        statusType = it.getType()
                        updateFragment()
                        SensorSet.trackClick(statusPopupWindow.contentView, it.getName().toString(),screenUrl)
                    }
                    setOnDismissListener {
                        // Clears the bar highlight however the popup closes, including after a
                        // pick.
                        filterStatusBar.setState(index, false)
                    }
                    showStatusPopupWindow(statusPopupWindow, filterStatusBar)
                }
            } else {
                statusPopupWindow.dismiss()
            }
        }

        binding.filterStatusBar.addItem("任务分类") { index, highlight ->
            if (highlight || !sortPopupWindow.isShowing) {
                sortPopupWindow.apply {
                    setData(activityTagList.toMutableList())
                    // The default comes from the launch extra, not from the last pick.
                    setDefaultSelectedStatus(activityTagList[defaultActivityTag])
                    setOnPickCallback {
                        filterStatusBar.setState(index, false)
                        filterStatusBar.setText(index, it.getName().toString())
                        activityTag = it.getType()
                        updateFragment()
                        // A category pick of "全部" is tracked as "全部分类", which keeps it apart from
                        // the status filter's "全部".
                        if (it.getName() =="全部"){
                            SensorSet.trackClick(sortPopupWindow.contentView, "全部分类",screenUrl)
                        }else{
                            SensorSet.trackClick(sortPopupWindow.contentView, it.getName().toString(),screenUrl)
                        }
                    }
                    setOnDismissListener {
                        filterStatusBar.setState(index, false)
                    }
                    showStatusPopupWindow(sortPopupWindow, filterStatusBar)
                }
            } else {
                sortPopupWindow.dismiss()
            }
        }

        // Labels the category item with the initial category before any pick, and relies on the
        // category item being the second one added.
        binding.filterStatusBar.setText(1, activityTagList[defaultActivityTag].name.toString())
        // Loads the first list with status 0 and the launch category.
        updateFragment()

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sets the title only when getPjtToolbar returns a toolbar.
        getPjtToolbar()?.run {
            title = "我的任务"
        }
    }

    fun updateFragment() {
        // With no pick yet and an extra of 2, the category is 2, while a category of 0 becomes
        // null in MyTaskItem, meaning no category filter.
        val activityTag = activityTag ?: defaultActivityTag
        val fragment = MyTaskFragment.newInstance(
            MyTaskItem(
                statusType ?: 0,
                if (activityTag == 0) null else activityTag,
            )
        )
        // replace discards the previous fragment, so every filter change shows a fresh fragment
        // instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.task_fragment, fragment)
            .commit()
    }


    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Anchors the popup directly below the filter bar.
     */
    private fun showStatusPopupWindow(window: PopupWindow, leftParent: View) {

        window.showAsDropDown(leftParent)

    }

}
