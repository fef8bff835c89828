package com.qualador.framelibrary.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Window-level status bar helpers: colour, transparency, layout behind the bar and icon colour.
 */
object StatusBarUtil {

    /** Status bar height in pixels from the framework dimen; 0 when it is not defined. */
    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /** Lays the content out behind a fully transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setLayoutFullscreen(window, true)
    }

    /** Solid status bar colour; content is no longer drawn behind the bar. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Adds or clears the translucent (dimmed) status bar flag. */
    @JvmStatic
    fun setStatusBarTranslucent(window: Window, translucent: Boolean) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /** Whether the content is laid out under the status bar. */
    @JvmStatic
    fun setLayoutFullscreen(window: Window, fullscreen: Boolean) {
        val decorView = window.decorView
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = if (fullscreen) {
            decorView.systemUiVisibility or flags
        } else {
            decorView.systemUiVisibility and flags.inv()
        }
    }

    /** [dark] true gives dark status bar icons and text, for a light bar background. */
    @JvmStatic
    fun setLightStatusBar(window: Window, dark: Boolean) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** [dark] true gives dark status bar text; ROM-specific handling is in StatusBarUtils. */
    @JvmStatic
    fun setStatusTextColor(dark: Boolean, activity: Activity) {
        StatusBarUtils.setLightStatusBar(activity, dark)
    }
}
