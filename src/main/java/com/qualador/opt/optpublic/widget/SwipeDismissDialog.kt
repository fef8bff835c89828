/*
 * Shows a banner-like view over an activity's decor view that slides in from the top and leaves by
 * itself or by an upward swipe. show fills in the texts, attaches the view, starts a three-second
 * countdown and runs the entry animation. When the countdown ends, the exit animation detaches the
 * view. A touch listener on the card scrolls the content up with the finger and removes the view,
 * cancelling the countdown, once the release point is more than 80 px above the press point;
 * shorter swipes scroll back. Tapping the card removes it and invokes the caller's callback.
 */
package com.qualador.opt.optpublic.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R
import com.qualador.pjt.resource.extension.dip2px
import java.lang.ref.WeakReference
import kotlin.math.abs

class SwipeDismissDialog(context: Context) : LinearLayout(context) {
    private var myCountDownTimer: DismissCountDown? = null
    /**
     * Touch tracking state in raw screen pixels; previousmoveY holds the Y of the last upward
     * step, so each move scrolls only by the new delta.
     */
    var previousmoveY = 0
    var originY: Int = 0
    var upY: Int = 0
    var moveY: Int = 0
    var afterY: Int = 0 //移动后的坐标Y
    var pressY: Int = 0
    var originX: Int = 0

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dailog_pricing_wait_deal, null)
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        contentView.findViewById<View>(R.id.card_content).setOnTouchListener { v, event ->
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            originX = layoutParams.leftMargin
            val layoutParams1 = this@SwipeDismissDialog.layoutParams as FrameLayout.LayoutParams
            originY = layoutParams1.topMargin
            when (event.action) {
                MotionEvent.ACTION_MOVE //移动事件
                -> {
                    afterY = event.rawY.toInt()
                    // Only upward motion is followed: previous 500 and now 490 gives -10, and
                    // scrollBy(0, 10) shifts the content 10 px up. Downward moves change nothing
                    // and leave previousmoveY as it was.
                    moveY = afterY - previousmoveY
                    if (moveY < 0) { //位置上划
                        moveViewByScroll(moveY)//移动View
                        previousmoveY = afterY
                    }
                }
                MotionEvent.ACTION_UP //弹起事件
                -> {
                    upY = event.rawY.toInt()
                    // Upward travel over 80 px from the press dismisses: press 600 and release 500
                    // gives -100, so the view is removed and the timer stopped.
                    if (upY - pressY < 0 && abs(upY - pressY) > 80) {  //上划界值大于80  让该view消失
                        if (parent != null) {
                            (parent as ViewGroup).removeView(this)
                            myCountDownTimer?.cancel()
                        }
                    } else {
                        scrollViewTo(originX, originY) //不大于 恢复原位
                    }
                }
                MotionEvent.ACTION_DOWN //按下事件
                -> {
                    pressY = event.rawY.toInt() //记录点击时Y的位置
                    previousmoveY = pressY
                }

            }
            // Returning false leaves the event unconsumed, so the card's click listener set in
            // show still receives it.
            false
        }

    }

    private fun moveViewByScroll(y: Int) {
        scrollBy(0, -y)
    }

    private fun scrollViewTo(x: Int, y: Int) {
        scrollTo(x, y)
    }

    /**
     * With a single value, ObjectAnimator animates from the current translationY. Entry moves the
     * view to startY, exit moves it from there to -startY and detaches the view when the animation
     * ends.
     */
    private fun startMoveAnimation(startY: Float, isExit: Boolean) {
        val translationRawY = if (isExit) ObjectAnimator.ofFloat(this, "translationY", -startY)
        else ObjectAnimator.ofFloat(
            this, "translationY",
            startY
        )
        translationRawY.interpolator = DecelerateInterpolator()
        translationRawY.duration = 200L
        translationRawY.start()
        translationRawY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (isExit) {
                    if (parent != null) {
                        (parent as ViewGroup).removeView(this@SwipeDismissDialog)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    /**
     * 展示
     *@param activity
     *@param onClick
     */
    fun show(
        activity: Activity,
        title: String = "",
        content: String = "",
        onClick: () -> Unit
    ) {
        val decorView = activity.window.decorView as ViewGroup
        this.findViewById<TextView>(R.id.tv_title).setText(title)
        this.findViewById<TextView>(R.id.tv_content).setText(content)
        decorView.addView(this)
        // Three seconds with 100 ms ticks; only onFinish does any work.
        myCountDownTimer = DismissCountDown(this, 3000L, 100L)
        myCountDownTimer!!.start()

        // Slides the view down to just below the status bar plus 12 dp.
        startMoveAnimation(
            ScreenUtils.getStatusBarHeight().toFloat() + dip2px(12.0f, context),
            false
        )
        this.findViewById<CardView>(R.id.card_content).setOnClickListener {
            decorView.removeView(this)
            onClick()
        }
    }

    inner class DismissCountDown(
        dialog: SwipeDismissDialog,
        millisInFuture: Long = 3000,
        countDownInterval: Long = 100
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * onFinish reads the view through this reference and does nothing once the reference has
         * been cleared.
         */
        private val weakDialog: WeakReference<SwipeDismissDialog> = WeakReference(dialog)
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (weakDialog.get() != null) {
                weakDialog.get()!!.startMoveAnimation(
                    ScreenUtils.getStatusBarHeight()
                        .toFloat() + dip2px(12.0f, context),
                    true
                )
            }
        }

    }
}
