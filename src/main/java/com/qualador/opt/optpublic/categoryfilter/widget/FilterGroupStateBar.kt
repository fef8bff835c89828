/*
 * Builds a row of checkable filter tabs inside this FrameLayout and tracks each tab's checked
 * state, count badge and enabled state. Tabs are inflated into the bar's inner LinearLayout. A
 * click toggles the tab and reports its index and new state to the bar-wide listener, then to the
 * tab's own listener. Each tab keeps its first name and enabled flag as a tag, which the reset
 * methods use to undo later text and enable changes. Position-based methods address children by
 * index and do nothing when the index has no child.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.pjt.bubbleview.dp2px

class FilterGroupStateBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onStateChangeListener: ((position: Int, isChecked: Boolean) -> Unit)? = null

    init {
        initView()
        // Sample tabs appear only in the layout editor, never at runtime.
        if (isInEditMode) {
            preview()
        }
    }

    private fun preview() {
        addItem("品类型号")
        addItem("等级")
        addItem("高级筛选", R.drawable.selector_category_shape_2, 2)
    }

    /**
     * Uses the default icon, padding 5 and weight 1, and appends the tab at the end.
     */
    fun addItem(name: String, clickListener: ((position: Int, isChecked: Boolean) -> Unit)? = null) {
        addItem(name, index = -1, clickListener = clickListener)
    }

    /**
     * 添加item
     *
     * @param name item string
     * @param iconRes  item icon
     * @param clickListener
     */
    fun addItem(
        name: String,
        @DrawableRes iconRes: Int? = R.drawable.selector_category_shape,
        iconPadding: Int = 5,
        weight: Float = 1f,
        index: Int = -1,
        shouldEnabled: Boolean = true,
        clickListener: ((position: Int, isChecked: Boolean) -> Unit)? = null
    ) {
        // Passes the bar as parent so the root gets layout params, but does not attach it; addView
        // below inserts it at index, where -1 appends.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_filter_state_bar_item, findViewById<LinearLayout>(R.id.ll_filter_state_bar), false)
        view.findViewById<CheckedTextView>(R.id.tv_state_name).text = name
        view.findViewById<CheckedTextView>(R.id.tv_state_name).isEnabled = shouldEnabled
        // Stores the initial name and enabled flag so resetAllItem and resetAt can restore them.
        view.findViewById<CheckedTextView>(R.id.tv_state_name).setTag(R.id.public_filter_default_text, ItemCache(name, shouldEnabled))
        if (iconRes != null) {
            view.findViewById<CheckedTextView>(R.id.tv_state_name).drawableIconRes(0, iconRes, 0, 0, dp2px(iconPadding))
        }
        // 设置Item的权重
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight)

        // 设置点击事件
        view.setOnClickListener {
            // Toggles first, so both listeners receive the new checked state.
            it.findViewById<CheckedTextView>(R.id.tv_state_name).isChecked = !it.findViewById<CheckedTextView>(R.id.tv_state_name).isChecked
            val p = view.parent as ViewGroup
            val childCount = p.childCount
            val position = p.indexOfChild(it)
            // If indexOfChild returns -1, the child count is reported instead of the index.
            onStateChangeListener?.invoke(if (position < 0 || position > childCount) childCount else position, it.findViewById<CheckedTextView>(R.id.tv_state_name).isChecked)
            clickListener?.invoke(if (position < 0 || position > childCount) childCount else position, it.findViewById<CheckedTextView>(R.id.tv_state_name).isChecked)
        }
        // Set after setOnClickListener, which makes the view clickable; this keeps a disabled tab
        // from reacting to taps.
        view.isClickable = shouldEnabled
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).addView(view, index)
    }


    /**
     * 隐藏某一个tab
     *
     * @param position  tab 下标
     * @param visibility if true gone else invisible
     */
    fun hideItem(position: Int, visibility: Boolean = false) {
        // true collapses the tab with GONE so its neighbours take its space; false hides it with
        // INVISIBLE and keeps its slot.
        if (visibility) {
            findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.gone()
        } else {
            findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.invisible()
        }
    }

    fun addEmptyItem() {
        // The empty tab has no icon but still takes weight 1, is clickable and toggles like any
        // other.
        addItem(name = "", iconRes = null, iconPadding = 0)
    }

    fun setOnStateChangeListener(listener: ((position: Int, isChecked: Boolean) -> Unit)) {
        this.onStateChangeListener = listener
    }

    /**
     * Unlike setEnable, this needs no count view, and neither method changes the cached enabled
     * flag.
     */
    fun enableItem(position: Int, isEnable: Boolean) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            findViewById<View>(R.id.tv_state_name)?.isEnabled = isEnable
            isClickable = isEnable
        }
    }

    fun getItemCount(): Int {
        return findViewById<LinearLayout>(R.id.ll_filter_state_bar).childCount
    }

    /**
     * Restores each tab's cached name and enabled flag, unchecks it and hides its badge; a tab
     * without the tag ends up with no text, disabled and not clickable.
     */
    fun resetAllItem() {
        (0 until findViewById<LinearLayout>(R.id.ll_filter_state_bar).childCount).forEach { position ->
            findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
                if (findViewById<CheckedTextView>(R.id.tv_state_name) != null) {
                    findViewById<CheckedTextView>(R.id.tv_state_name).isChecked = false
                    val cache = findViewById<CheckedTextView>(R.id.tv_state_name).getTag(R.id.public_filter_default_text) as? ItemCache
                    findViewById<CheckedTextView>(R.id.tv_state_name).text = cache?.name
                    findViewById<CheckedTextView>(R.id.tv_state_name).isEnabled = cache?.enable ?: false
                    findViewById<TextView>(R.id.tv_state_count).visibility = View.GONE
                    isClickable = cache?.enable ?: false
                }
            }
        }
    }

    /**
     * Only unchecks tabs; text, counts and enabled state stay as they are.
     */
    fun resetAllState() {
        (0 until findViewById<LinearLayout>(R.id.ll_filter_state_bar).childCount).forEach { position ->
            findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
                if (findViewById<CheckedTextView>(R.id.tv_state_name) != null) {
                    findViewById<CheckedTextView>(R.id.tv_state_name).isChecked = false
                }
            }
        }
    }

    /**
     * Restores one tab's cached name, unchecks it and hides its badge, but leaves its enabled and
     * clickable state unchanged.
     */
    fun resetAt(position: Int) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            if (findViewById<CheckedTextView>(R.id.tv_state_name) != null) {
                findViewById<CheckedTextView>(R.id.tv_state_name).isChecked = false
                val cache = findViewById<CheckedTextView>(R.id.tv_state_name).getTag(R.id.public_filter_default_text) as? ItemCache
                findViewById<CheckedTextView>(R.id.tv_state_name).text = cache?.name
                findViewById<TextView>(R.id.tv_state_count).visibility = View.GONE
            }
        }
    }


    fun setBarColor(@ColorInt color: Int) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).setBackgroundColor(color)
    }


    fun setCount(position: Int, count: Int) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            if (findViewById<TextView>(R.id.tv_state_count) != null) {
                // A count of 0 or less hides the badge: setCount(1, 3) shows 3 on the second tab,
                // and setCount(1, 0) hides it.
                findViewById<TextView>(R.id.tv_state_count).visibility = if (count > 0) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.tv_state_count).text = count.toString()
            }
        }
    }

    fun setEnable(position: Int, isEnable: Boolean) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            // Acts only when the tab has a count view.
            if (findViewById<TextView>(R.id.tv_state_count) != null) {
                findViewById<CheckedTextView>(R.id.tv_state_name).isEnabled = isEnable
                isClickable = isEnable
            }
        }
    }

    /**
     * Sets the state directly without a click, so no listener is called.
     */
    fun setState(position: Int, isChecked: Boolean) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            if (findViewById<CheckedTextView>(R.id.tv_state_name) != null) {
                findViewById<CheckedTextView>(R.id.tv_state_name).isChecked = isChecked
            }
        }
    }

    /**
     * The cached name is not updated, so resetAt and resetAllItem bring back the name given to
     * addItem.
     */
    fun setText(position: Int, text: String) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.apply {
            if (findViewById<TextView>(R.id.tv_state_name) is TextView) {
                findViewById<TextView>(R.id.tv_state_name).text = text
            }
        }
    }


    /**
     * Sets VISIBLE, which undoes either hideItem mode.
     */
    fun showItem(position: Int) {
        findViewById<LinearLayout>(R.id.ll_filter_state_bar).getChildAt(position)?.visible()
    }


    private fun initView() {
        // Attaches the bar layout to this view; every ll_filter_state_bar lookup depends on it.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_state_bar, this, true)
    }


    /**
     * The tag value for each tab, holding the name and enabled flag given to addItem.
     */
    private data class ItemCache(val name: String, val enable: Boolean)
}
