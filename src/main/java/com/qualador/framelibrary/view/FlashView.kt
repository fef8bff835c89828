/*
 * Shows a list of strings one at a time, sliding each new item down into view on a repeating
 * timer. Two single-line TextViews are stacked in an inner vertical layout that is twice this
 * view's height, placed so only the lower one is visible, and an ObjectAnimator moves that layout
 * down by one height. When the animation starts, the upper view gets the next item and the lower
 * view the current one. When it ends, the index advances and the same animator is started again.
 * Layout or attachment starts the cycle, and detaching cancels it.
 */
package com.qualador.framelibrary.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 滚动切换的View
 */

class FlashView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle), Animator.AnimatorListener {
    /**
     * Inner column that holds both text views; its translationY is what the animator moves.
     */
    private val linearContent: LinearLayout = LinearLayout(context)
    /**
     * One params object is shared by both TextViews, and onMeasure overwrites its size so each
     * text fills exactly one frame of this view.
     */
    private var textLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    private lateinit var textView1: TextView
    private lateinit var textView2: TextView
    private var currentAnim: Animator? = null
    /**
     * Used as the animator's startDelay, so each slide waits this long before moving.
     */
    var intervalTime: Long = 3000               //播放间隔时间
    var durationTime: Long = 3000               //播放持续时间
    var interpolator: Interpolator = LinearInterpolator()   //播放过度动画
    /**
     * Index into data of the item shown in the lower TextView; it wraps to stay below data.size
     * and is reset by updateData.
     */
    private var currentPageIndex: Int = 0
    val data: MutableList<String> = mutableListOf()
    var onItemClickListener: OnItemClickListener? = null

    init {
        linearContent.orientation = LinearLayout.VERTICAL
        initView()
    }

    interface OnItemClickListener{
        fun onItemClick(position:Int)
    }

    private fun initView() {
        textView1 = TextView(context)
        textView2 = TextView(context)
        setSingleLine()
        currentPageIndex = 0
        textLayoutParams.gravity = Gravity.CENTER
        linearContent.addView(textView1)
        linearContent.addView(textView2)
        addView(linearContent)
    }

    /**
     * Wraps to the first item after the last, e.g. size 3 and current 2 gives 0; empty or
     * single-item data also gives 0.
     */
    private fun nextPageIndex(): Int {
        if (currentPageIndex >= data.size - 1) {
            return 0
        } else {
            return currentPageIndex + 1
        }
    }

    private fun setSingleLine(): FlashView {
        textView1.setSingleLine()
        textView2.setSingleLine()
        textView1.ellipsize = TextUtils.TruncateAt.END
        textView2.ellipsize = TextUtils.TruncateAt.END
        textView1.maxLines = 1
        textView2.maxLines = 1
        return this
    }

    private fun startAnimator(height: Float) {
        // isStarted stays true through the start delay, so layout passes during a cycle do not
        // start a second animator.
        if (currentAnim?.isStarted == true) {
            return
        }
        // Only the end value is given, so the start value comes from the current translationY.
        currentAnim = ObjectAnimator.ofFloat(linearContent, "translationY", height)?.apply {
            interpolator = this@FlashView.interpolator
            duration = durationTime
            // The view listens to its own animator so that each end advances the index and
            // restarts.
            addListener(this@FlashView)
            startDelay = intervalTime
            start()
        }
    }

    /**
     * Runs at each animation start, so changes to data only show from the next cycle.
     */
    private fun updateViews() {
        when (data.size) {
            0 -> {
                textView1.text = ""
                textView2.text = ""
                textView1.setOnClickListener(null)
                textView2.setOnClickListener(null)
                return
            }
            1 -> {
                textView1.text = data[0]
                textView2.text = data[0]
                textView1.setOnClickListener {
                    onItemClickListener?.onItemClick(0)
                }
                textView2.setOnClickListener {
                    onItemClickListener?.onItemClick(0)
                }
                return
            }
            else -> {
                // Children are read by position: child 0 is the upper view that slides in, child 1
                // the lower view that slides out.
                val textViewa = (linearContent.getChildAt(0) as TextView)
                val textViewb = (linearContent.getChildAt(1) as TextView)
                textViewa.text = data[nextPageIndex()]
                textViewb.text = data[currentPageIndex]
                // The click listeners read these tags when clicked, so they report the index set
                // at the most recent animation start.
                textViewa.tag = nextPageIndex()
                textViewb.tag = currentPageIndex
                textViewa.setOnClickListener {
                    onItemClickListener?.onItemClick(textViewa.tag as Int)
                }
                textViewb.setOnClickListener {
                    onItemClickListener?.onItemClick(textViewb.tag as Int)
                }
            }
        }

    }


    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Example: size 3 and index 2 becomes 3, then wraps to 0; with empty data, 1 wraps to 0.
     */
    override fun onAnimationEnd(animation: Animator) {
        currentPageIndex++
        if (currentPageIndex >= data.size) {
            currentPageIndex = 0
        }
        // Restarts the same animator, which again waits intervalTime before sliding.
        animation.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        updateViews()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Places the column from minus one height to plus one height, so at translationY 0 the
        // upper text sits above the visible area and the lower one fills it; translating by one
        // height brings the upper text in.
        linearContent.layout(0, -measuredHeight, measuredWidth, measuredHeight)
        // Starts only when the bounds change; startAnimator skips the call if a cycle is already
        // running.
        if (changed) startAnimator(measuredHeight.toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers reattaching a view that already has a measured height.
        if (measuredHeight > 0) startAnimator(measuredHeight.toFloat())
    }

    override fun onDetachedFromWindow() {
        // Listeners are removed first, so the end callback that cancel triggers does not advance
        // the index or restart the animator.
        currentAnim?.removeAllListeners()
        currentAnim?.cancel()
        currentAnim = null
        // A new animator reads its start from the current translation, so the next one starts at 0.
        linearContent.translationY = 0f
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // The spec sizes are used whatever the measure mode is.
        textLayoutParams.width = widthSize
        textLayoutParams.height = heightSize
        textView1.layoutParams = textLayoutParams
        textView2.layoutParams = textLayoutParams
        textView1.gravity = Gravity.CENTER_VERTICAL
        textView2.gravity = Gravity.CENTER_VERTICAL
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setTextColor(color: Int): FlashView {
        textView1.setTextColor(color)
        textView2.setTextColor(color)
        return this
    }

    fun setTextGravity(gravity: Int): FlashView {
        textView1.gravity = gravity
        textView2.gravity = gravity
        return this
    }

    fun setTextPadding(left: Int, top: Int, right: Int, bottom: Int): FlashView {
        textView1.setPadding(left, top, right, bottom)
        textView2.setPadding(left, top, right, bottom)
        return this
    }

    fun setTextSize(size: Float): FlashView {
        textView1.textSize = size
        textView2.textSize = size
        return this
    }
    /**
     * Resets to the first item; the shown text only changes at the next animation start.
     */
    fun updateData(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        this.currentPageIndex = 0
    }

    fun setTextSize(unit: Int, size: Float): FlashView {
        textView1.setTextSize(unit, size)
        textView2.setTextSize(unit, size)
        return this
    }
}
