/*
 * Detects the soft keyboard showing and hiding by checking the decor view's visible frame height
 * on every global layout pass. The first pass records a baseline. Later passes compare against it,
 * fire the listener only on jumps above 200 while the activity is neither finishing nor destroyed,
 * and then move the baseline to the new height.
 */
package com.qualador.framelibrary.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 软键盘是否打开监听
 */

class SoftKeyboardListener private constructor(val activity: Activity) {

    private var rooView: View? = null//activity的根视图
    private var rootViewVisibleHeight = 0//纪录根视图的显示高度
    private var keyboardChangedListener: OnSoftKeyboardChangedListener? =
        null//软键盘状改变态监听器

    /**
     * 软键盘状态改变时回调接口
     */
    interface OnSoftKeyboardChangedListener {
        //当键盘弹出隐藏的时候会 调用此方法
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    init {
        //获取activity的根视图
        rooView = activity.window.decorView
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rooView?.viewTreeObserver?.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rooView?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // A zero stored height means no baseline yet, so the first pass only records and never
            // reports.
            if (rootViewVisibleHeight == 0) {//初始化
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    keyboardChangedListener?.onKeyboardShow()
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    keyboardChangedListener?.onKeyboardHide()
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }


    companion object {
        //设置监听器
        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyboardChangedListener?) {
            // Each call adds a new layout listener to the decor view, and only that listener holds
            // the instance; calling twice for one activity gives two independent detectors.
            val softKeyboardStateHelper = SoftKeyboardListener(
                activity
            )
            softKeyboardStateHelper.keyboardChangedListener = listener
        }
    }


}
