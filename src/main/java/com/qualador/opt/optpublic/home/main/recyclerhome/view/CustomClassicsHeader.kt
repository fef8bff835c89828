/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates a layout holding a hammer image
 * and a progress bar. While the user drags, onMoving scales the hammer from the pull offset and
 * passes that offset to an optional move listener. Entering Refreshing swaps the hammer for the
 * progress bar, and returning to None calls resetView to undo it. Views are looked up by id on
 * every call, so the layout must hold both ids.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.qualador.opt.optpublic.R
import com.qualador.luban.kernel.utils.dp2px
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class CustomClassicsHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {
    init {
        View.inflate(context, R.layout.srl_custom_classics_header, this)
    }

    /**
     * Width and height get the same value, so the hammer stays square; the cast throws unless the
     * hammer's parent is a LinearLayout.
     */
    private fun changeHammerSize(offset: Float) {
        val hammerView = findViewById(R.id.iv_hammer) as ImageView
        val hammerParams = hammerView.layoutParams as LinearLayout.LayoutParams
        hammerParams.width = offset.dp2px().toInt()
        hammerParams.height = offset.dp2px().toInt()
        hammerView.layoutParams = hammerParams
    }

    private fun resetView() {
        val pb_progress = findViewById(R.id.pb_progress) as ProgressBar
        pb_progress.visibility = View.GONE
        val iv_hammer = findViewById(R.id.iv_hammer) as ImageView
        iv_hammer.visibility = View.VISIBLE
        val hammerParams = iv_hammer.layoutParams as LinearLayout.LayoutParams
        hammerParams.width = 30f.dp2px().toInt()
        hammerParams.height = 30f.dp2px().toInt()
        iv_hammer.layoutParams = hammerParams
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(layout, success)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // The hammer icon grows with the pull distance
        changeHammerSize((offset / 9).toFloat())
        moveListener?.onMove(offset)
    }

    /**
     * Other states leave the views untouched, so the hammer keeps the size onMoving last set.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when(newState) {
            RefreshState.None -> {
                resetView()
            }
            RefreshState.Refreshing -> {
                val pb_progress = findViewById(R.id.pb_progress) as ProgressBar
                pb_progress.visibility = View.VISIBLE
                val iv_hammer = findViewById(R.id.iv_hammer) as ImageView
                iv_hammer.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    interface OnMoveListener {
        fun onMove(offset: Int)
    }

    /**
     * Holds at most one listener, and a later setOnMoveListener call replaces it. With none set,
     * onMove is skipped.
     */
    private var moveListener: OnMoveListener? = null
    fun setOnMoveListener(listener: OnMoveListener){
        this.moveListener = listener
    }

}
