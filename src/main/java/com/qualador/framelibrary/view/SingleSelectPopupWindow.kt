/*
 * Full-screen popup made of a dimmed FrameLayout with a white RecyclerView of
 * DefaultSelectedAdapter rows at its top. A row tap is forwarded to the listener, and the popup
 * itself does not dismiss on it. A tap on the dimmed area dismisses the popup.
 */
package com.qualador.framelibrary.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Drop-down list with one choice. [data] is read again on every show, so the caller can refill the
 * same list in place; a tap is reported to the [OnItemSelectedListener].
 */
class SingleSelectPopupWindow(
    activity: Activity,
    private val data: List<DefaultSelectedAdapter.DefaultSelectedModel>
) : CompatPopupWindow(activity) {

    interface OnItemSelectedListener {
        fun onItemSelected(model: DefaultSelectedAdapter.DefaultSelectedModel)
    }

    private var listener: OnItemSelectedListener? = null

    /**
     * The lambda reads listener on each tap, so a listener set after construction still receives
     * the taps.
     */
    private val adapter = DefaultSelectedAdapter(data) { listener?.onItemSelected(it) }

    init {
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@SingleSelectPopupWindow.adapter
            setBackgroundColor(Color.WHITE)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The dimmed area below the list closes the popup.
        val root = FrameLayout(activity).apply {
            // Half-transparent black that fills the screen below the list.
            setBackgroundColor(Color.parseColor("#80000000"))
            addView(recyclerView)
            setOnClickListener { dismiss() }
        }
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Every row is rebound because data may have been changed in place. The adapter keeps its
        // selected index, so the previously tapped position stays highlighted.
        adapter.notifyDataSetChanged()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
