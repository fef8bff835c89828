/*
 * Works out whether the screen shows a navigation bar or uses gesture navigation, and if so pushes
 * a view down by the navigation bar height through its top margin. fitNavigationBar is the only
 * public entry point: it asks the two private checks and changes the margin only when one of them
 * returns true.
 */
package com.qualador.opt.optpublic.categoryfilter.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import com.qualador.framelibrary.utils.RomUtils
import com.qualador.framelibrary.utils.ScreenUtils

/** 做一些组件适配的工具 */
object FitUtils {

    /** 是否存在导航手势 */
    private fun hasNavigationBar(context: Context): Boolean {
        // Stays false below API 29, when the context is not an Activity (the failed cast is
        // caught), or when the decor view has no root insets yet, such as before it is attached.
        var result = false
        try {
            val app = context as Activity
            if (Build.VERSION.SDK_INT >= 30) {
                app.window.decorView.rootWindowInsets?.let {
                    result = it.isVisible(WindowInsets.Type.navigationBars())
                }

            } else if (Build.VERSION.SDK_INT >= 29) {
                result = app.window.decorView
                    .rootWindowInsets?.systemGestureInsets?.let { gestureInsets ->
                        gestureInsets.bottom > 0
                    } ?: false
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun isMiUiGestureNav(context: Context): Boolean {
        val miuiGestureVersion = 12
        return if (RomUtils.isMiui()) {
            // A version such as "V12" becomes 12 and passes, "V11" fails, and a string that is not
            // a whole number once "V" is removed gives null and so false.
            RomUtils.getVersion()?.replace("V", "")?.toIntOrNull()?.let { version ->
                version >= miuiGestureVersion && Settings.Global.getInt(
                    context.contentResolver,
                    "force_fsg_nav_bar",
                    0
                ) != 0
            } ?: false
        } else {
            false
        }
    }

    /** 适配导航手势的情况 */
    fun fitNavigationBar(context: Context, contentView: View) {
        try {
            if (hasNavigationBar(context) || isMiUiGestureNav(context)) {
                (contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.topMargin = lp.topMargin + ScreenUtils.getNavigationBarHeight(context)
                    contentView.layoutParams = lp
                }
            }
        } catch (e: Exception) {
        }
    }
}
