/*
 * Builds a full-screen popup whose top panel holds three side-by-side lists and a reset row over a
 * dimmed background. The three ColumnAdapters feed each other through their click callbacks. A tab
 * tap loads its level-one list into the middle column and empties the right one, a level-one tap
 * loads its level-two list, and a level-two tap reports the tab, level-one and level-two items.
 * The chosen path lives in selectedTab, selectedOne and selectedTwo, which survive dismiss and are
 * all cleared together only by the reset row.
 */
package com.qualador.framelibrary.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Three-column drop-down (tab, level one, level two), e.g. category / brand / model. Choosing a
 * tab fills the middle column, choosing a level-one item fills the right column, and choosing a
 * level-two item reports the whole path. The reset button reports the current path and clears it.
 * [model] is read again on every show, so the caller can refill its lists in place.
 */
class MultiStageSelectPopupWindow(
    activity: Activity,
    private val model: MultiStageModel
) : CompatPopupWindow(activity) {

    /**
     * Each level owns the list of the next, so a column is filled by taking the chosen item's
     * list.
     */
    open class MultiStageModel(val list: List<TabModel>)

    open class TabModel(val data: String, val list: List<LevelOneModel>)

    open class LevelOneModel(val data: String, val list: List<LevelTwoModel>)

    open class LevelTwoModel(val data: String)

    interface OnItemSelectedListener {
        fun onItemSelected(tabModel: TabModel, oneModel: LevelOneModel, twoModel: LevelTwoModel)
    }

    interface OnResetListener {
        /**
         * Called with the path as it stands before the reset clears it; any of the three may be
         * null.
         */
        fun onReset(oneModel: TabModel?, twoModel: LevelOneModel?, threeModel: LevelTwoModel?)
    }

    private var itemSelectedListener: OnItemSelectedListener? = null
    private var resetListener: OnResetListener? = null

    private var selectedTab: TabModel? = null
    private var selectedOne: LevelOneModel? = null
    private var selectedTwo: LevelTwoModel? = null

    /**
     * This callback refers to oneAdapter and twoAdapter, which are initialised later. That works
     * because it only runs on a tap, after construction. Choosing a tab drops the lower choices.
     */
    private val tabAdapter = ColumnAdapter<TabModel>({ it.data }) { tab ->
        selectedTab = tab
        selectedOne = null
        selectedTwo = null
        oneAdapter.setItems(tab.list)
        twoAdapter.setItems(emptyList())
    }

    /**
     * setItems on the right column also clears its highlight; selectedTwo is left as it was.
     */
    private val oneAdapter = ColumnAdapter<LevelOneModel>({ it.data }) { one ->
        selectedOne = one
        twoAdapter.setItems(one.list)
    }

    private val twoAdapter = ColumnAdapter<LevelTwoModel>({ it.data }) { two ->
        selectedTwo = two
        val tab = selectedTab
        val one = selectedOne
        // The right column only has items after a tab and a level-one item were chosen, so this
        // normally holds.
        if (tab != null && one != null) {
            itemSelectedListener?.onItemSelected(tab, one, two)
        }
    }

    init {
        val density = activity.resources.displayMetrics.density
        val columns = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(column(activity, tabAdapter, Color.parseColor("#F5F5F5")))
            addView(column(activity, oneAdapter, Color.parseColor("#FAFAFA")))
            addView(column(activity, twoAdapter, Color.WHITE))
        }
        val reset = TextView(activity).apply {
            text = "重置"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.parseColor("#333333"))
            setBackgroundColor(Color.WHITE)
            setOnClickListener {
                resetListener?.onReset(selectedTab, selectedOne, selectedTwo)
                clearSelection()
            }
        }
        val panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The panel is clickable so that taps on it are consumed and do not reach the root's
            // dismiss listener.
            isClickable = true
            // At density 3 the columns are 900 px tall and the reset row is 144 px.
            addView(columns, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (300 * density).toInt()))
            addView(reset, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        }
        // The dimmed area below the panel closes the popup.
        contentView = FrameLayout(activity).apply {
            setBackgroundColor(Color.parseColor("#80000000"))
            addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setOnClickListener { dismiss() }
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    fun setOnResetListener(listener: OnResetListener?) {
        resetListener = listener
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // setItems clears every column's highlight, so a reopened popup shows the old path's lists
        // without a marked row. contains uses equals, which for these classes is identity unless a
        // subclass overrides it. If selectedTab is no longer in model.list, the middle and right
        // columns open empty. If selectedOne is no longer in that tab's list, only the right
        // column does.
        tabAdapter.setItems(model.list)
        // Keep the previous path visible when it still belongs to the refreshed data.
        val tab = selectedTab?.takeIf { model.list.contains(it) }
        oneAdapter.setItems(tab?.list ?: emptyList())
        twoAdapter.setItems(selectedOne?.takeIf { tab?.list?.contains(it) == true }?.list ?: emptyList())
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    private fun clearSelection() {
        selectedTab = null
        selectedOne = null
        selectedTwo = null
        // The tab column keeps its items and loses only its highlight; the other two columns are
        // emptied.
        tabAdapter.clearSelection()
        oneAdapter.setItems(emptyList())
        twoAdapter.setItems(emptyList())
    }

    private fun column(activity: Activity, columnAdapter: RecyclerView.Adapter<*>, background: Int): RecyclerView =
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = columnAdapter
            setBackgroundColor(background)
            // A width of 0 with weight 1 splits the row into three equal columns.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        }

    /**
     * Keeps its own copy of the items and one highlighted index, and reuses
     * DefaultSelectedAdapter's row view and colours.
     */
    private class ColumnAdapter<T>(
        private val label: (T) -> String,
        private val onClick: (T) -> Unit
    ) : RecyclerView.Adapter<DefaultSelectedAdapter.ViewHolder>() {

        private val items = ArrayList<T>()
        private var selected = RecyclerView.NO_POSITION

        fun setItems(newItems: List<T>) {
            items.clear()
            items.addAll(newItems)
            // Any new list starts with no highlighted row.
            selected = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

        fun clearSelection() {
            selected = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DefaultSelectedAdapter.ViewHolder(DefaultSelectedAdapter.createItemView(parent))

        override fun onBindViewHolder(holder: DefaultSelectedAdapter.ViewHolder, position: Int) {
            holder.textView.text = label(items[position])
            holder.textView.setTextColor(
                if (position == selected) DefaultSelectedAdapter.COLOR_SELECTED else DefaultSelectedAdapter.COLOR_NORMAL
            )
            holder.textView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selected = pos
                // All rows are rebound so the old highlight clears before the item is reported.
                notifyDataSetChanged()
                onClick(items[pos])
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
