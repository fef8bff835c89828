/*
 * A draggable view added to an activity through WindowManager, showing the icon text of the first
 * registered IconKit and opening DebugActivity from its touch listener. The constructor attaches
 * it hidden, at a cached position or near the right edge, and show() makes it visible. Drags
 * update the window layout and save to Cache. updateViewPosition(x, y) lets the lifecycle
 * callbacks apply FloatPosition.
 */
package com.qualador.debugtool.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.qualador.debugtool.Cache
import com.qualador.debugtool.OnDoubleClickListener
import com.qualador.debugtool.R
import com.qualador.debugtool.activity.DebugActivity
import com.qualador.debugtool.kit.QualaDorDebugKit
import com.qualador.debugtool.model.IKit

class FloatingWindowView(internal val activity: Activity) : RelativeLayout(activity) {


    internal var x: Float = 0.toFloat()
    internal var y: Float = 0.toFloat()
    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted so the view does not jump under the
     * finger.
     */
    private var mTouchStartX: Float = 0.toFloat()
    private var mTouchStartY: Float = 0.toFloat()
    private var isScroll = false

    private val wm: WindowManager
    private val screenWidth: Int //手机屏幕宽度
    private val screenHeight: Int //手机屏幕高度

    val wmParams: WindowManager.LayoutParams // 设置窗口的参数

    private val dpi: Int

    init {
        LayoutInflater.from(activity).inflate(R.layout.view_floating_window, this)
        val kit = QualaDorDebugKit.getAllKits().filterIsInstance(IKit.IconKit::class.java).firstOrNull()
        // let runs even with no IconKit, so the text is then set to null.
        kit?.getIconText(activity).let {
            findViewById<TextView>(R.id.tv_ico).text = it
        }
        setOnTouchListener(OnDoubleClickListener({
            // Without an IconKit the page id sent to the debug screen is an empty string.
            val sensorUrl = kit?.getSensorUrl(activity) ?: ""
            //进入到DebugKit的调试界面
            val intent = Intent(activity.applicationContext, DebugActivity::class.java)
            intent.putExtra("currentActivity", activity.javaClass.name)
            intent.putExtra("sensorUrl", sensorUrl)
            activity.startActivity(intent)
        }, 300))

        wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //手机屏幕的尺寸
        val outMetrics = DisplayMetrics()
        //获取默认的显示器
        val defaultDisplay = activity.windowManager.defaultDisplay
        //输出当前显示器的尺寸到outMetrics中
        defaultDisplay.getMetrics(outMetrics)

        screenWidth = wm.defaultDisplay.width
        screenHeight = wm.defaultDisplay.height
        wmParams = WindowManager.LayoutParams()
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        wmParams.gravity = Gravity.LEFT or Gravity.TOP
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Maps the density to a fixed size; for example, 480 dpi reaches the last branch and gives
        // 108.
        dpi = dpi(outMetrics.densityDpi)
        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        //透明
        wmParams.format = PixelFormat.RGBA_8888
        // Inside run, x and y refer to FloatPosition, not this view's touch fields. A cached x of
        // 0 counts as unset: with screenWidth 1080 and 480 dpi the view goes to x 972, y 500.
        FloatPosition.run {
            x = Cache.getX(activity)
            y = Cache.getY(activity)
            if (x != 0) {
                wmParams.x = x
                wmParams.y = y
            } else {
                wmParams.x = screenWidth - dpi
                wmParams.y = 500
            }
        }
        // 显示myFloatView图像
        wm.addView(this, wmParams)
        // The view is attached but stays GONE until show() is called.
        hide()
    }

    fun destory() {
        hide()
        // Removes synchronously, so the view is out of the window manager when this returns.
        wm.removeViewImmediate(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        x = event.rawX
        y = event.rawY
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                //记录按下时的位置

                mTouchStartX = event.x
                mTouchStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (isScroll) {
                    // The first move only sets isScroll. Later moves drag the view once more than
                    // 200 ms have passed since the press.
                    if (event.eventTime - event.downTime > 200) {
                        updateViewPosition()
                    }
                }
                isScroll = true
            }
            MotionEvent.ACTION_UP -> {
                isScroll = false
                mTouchStartX = 0f
                mTouchStartY = mTouchStartX
            }
            else -> {
            }
        }
        return false
    }

    fun show() {
        if (isShown) return
        visibility = View.VISIBLE
    }

    /**
     * Moves the window without writing to Cache.
     */
    fun updateViewPosition(x: Int, y: Int) {
        wmParams.x = x
        wmParams.y = y
        wm.updateViewLayout(this, wmParams)
    }

    /**
     * Keeps the touch point under the finger and lifts y by a twenty-fifth of the screen height.
     * With screenHeight 2400, rawY 800 and offset 20, y = 800 - 20 - 96 = 684. Only Cache is
     * written here; FloatPosition takes the position when the activity pauses.
     */
    private fun updateViewPosition() {
        //更新浮动窗口位置参数
        wmParams.x = (x - mTouchStartX).toInt()
        //减去屏幕高度的1/25作为状态栏的高度
        wmParams.y = (y - mTouchStartY - screenHeight / 25).toInt()
        //刷新
        wm.updateViewLayout(this, wmParams)
        //保存当前的位置
        Cache.saveX(activity, wmParams.x)
        Cache.saveY(activity, wmParams.y)
    }

    private fun dpi(densityDpi: Int): Int {
        return when {
            densityDpi <= 120 -> 36
            densityDpi <= 160 -> 48
            densityDpi <= 240 -> 72
            densityDpi <= 320 -> 96
            else -> 108
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    companion object
}
