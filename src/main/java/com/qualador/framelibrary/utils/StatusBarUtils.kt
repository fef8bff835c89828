/*
 * Controls an activity's status bar: its colour, full transparency, and whether its icons are
 * dark. setLightStatusBar picks one path. On API 23 and up it toggles the standard
 * light-status-bar visibility flag. Below that it tries a flag chosen by RomUtils checks, through
 * systemUiVisibility or reflection. When no flag can be applied it falls back to
 * addTranslucentStatusView, which puts a semi-transparent view of status-bar height in the content
 * view. That view is found again by a fixed id, so repeated calls reuse it instead of stacking
 * views.
 */
package com.qualador.framelibrary.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.qualador.framelibrary.R

/**
 * 状态栏设置
 */

//Android 6及以上的系统与在这之前的系统应对方式不一样，其中小米和魅族为私有方法，非小米、魅族及Android 6及以上的系统增加一个与状态栏一样高度的独立view
class StatusBarUtils {
    companion object {
        /**
         * Marks the added status-bar view; addTranslucentStatusView looks it up to decide between
         * creating a view and showing the existing one again.
         */
        private val ID_TRANSLUCENT_STATUS_BAR_VIEW =
            R.id.translucent_status_bar_view

        /**
         * 用于增加一个与状态栏一样高度的 view
         */
        @JvmStatic
        private fun addTranslucentStatusView(activity: Activity?) {
            if (activity == null) {
                return
            }
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // An existing view is made visible and given the same colour createStatusBarView uses,
            // so repeated calls leave exactly one such view.
            val find: View? = content.findViewById(ID_TRANSLUCENT_STATUS_BAR_VIEW)
            if (find == null) {
                val fakeStatusBar: View? = createStatusBarView(activity)
                fakeStatusBar?.let {
                    content.addView(
                        fakeStatusBar
                    )
                }
            } else {
                find.visibility = View.VISIBLE
                find.setBackgroundColor(Color.parseColor("#35000000"))
            }
        }

        @JvmStatic
        private fun createStatusBarView(activity: Activity?): View? {
            if (activity == null) {
                return null
            }
            val statusBarView = View(activity)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight()
            )
            statusBarView.layoutParams = lp
            statusBarView.id = ID_TRANSLUCENT_STATUS_BAR_VIEW
            statusBarView.setBackgroundColor(Color.parseColor("#35000000"))
            return statusBarView
        }

        /** Sets the status bar colour (API 21+). */
        @JvmStatic
        fun setStatusBarColor(activity: Activity?, color: Int) {
            activity?.window?.statusBarColor = color
        }

        /**
         * 设置状态栏深色浅色切换
         */
        @JvmStatic
        fun setLightStatusBar(activity: Activity?, dark: Boolean) {
            if (activity == null) {
                return
            }

            val sdkInt = Build.VERSION.SDK_INT

            val window = activity.window
            if (window == null) {
                return
            }
            // Lets the window draw its own status bar background, which every path below relies
            // on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (RomUtils.isMiui()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            val decorView = window.decorView ?: return
            var current = decorView.systemUiVisibility
            // On API 23 and up, dark=true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark
            // icons, and false clears only that bit; every other bit already in systemUiVisibility
            // is kept.
            if (sdkInt >= Build.VERSION_CODES.M) {
                current = if (dark) {
                    current or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    current and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = current
            } else {
                // Below API 23 the branches are tried in order: isOppo, then isMiui, then isFlyme.
                // Only the isOppo branch with a version string equal to "V3.0" gets the visibility
                // bit; any other version there gets the overlay view.
                if (RomUtils.isOppo() && sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!TextUtils.equals("V3.0", RomUtils.getVersion())) {
                        addTranslucentStatusView(activity)
                    } else {
                        current = if (dark) {
                            current or 0x00000010
                        } else {
                            current and 0x00000010.inv()
                        }
                        decorView.systemUiVisibility = current
                    }
                } else if (RomUtils.isMiui()) {
                    // Both the flag value and setExtraFlags are looked up by reflection, and any
                    // exception routes to the overlay view. The flag is always passed as the
                    // second argument and as the first only when dark, so false passes 0.
                    try {
                        val layoutParams =
                            Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                        val darkModeFlag =
                            layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                                .getInt(layoutParams)
                        val extraFlagField = window.javaClass.getMethod(
                            "setExtraFlags",
                            Int::class.java, Int::class.java
                        )
                        extraFlagField.invoke(
                            window,
                            if (dark) darkModeFlag else 0,
                            darkModeFlag
                        )
                    } catch (e: Exception) {
                        addTranslucentStatusView(activity)
                    }

                } else if (RomUtils.isFlyme()) {
                    // Reads the static bit from the declared field and toggles it in meizuFlags of
                    // the current attributes; assigning window.attributes afterwards is what
                    // pushes the change to the window. Any missing field falls back to the overlay
                    // view.
                    try {
                        val wmParams = window.attributes
                        val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField(
                            "MEIZU_FLAG_DARK_STATUS_BAR_ICON"
                        )
                        val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField(
                            "meizuFlags"
                        )
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        val bit = darkFlag.getInt(null)
                        var value = meizuFlags.getInt(wmParams)
                        value = if (dark) {
                            value or bit
                        } else {
                            value and bit.inv()
                        }
                        meizuFlags.setInt(wmParams, value)
                        window.attributes = wmParams
                    } catch (e: Exception) {
                        addTranslucentStatusView(activity)
                    }

                } else {
                    // Any other system below API 23 only gets the overlay view, which tints the
                    // bar whatever the value of dark.
                    addTranslucentStatusView(activity)
                }
            }
        }

        /**
         * 透明状态栏
         */
        @JvmStatic
        fun setTransparentStatusBar(activity: Activity?) {
            if (activity == null) {
                return
            }
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                // Assigning instead of or-ing replaces all visibility flags, so a light-status-bar
                // bit set earlier by setLightStatusBar is cleared; call that afterwards to keep
                // dark icons. LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the
                // bar, and the transparent colour lets it show through.
                val visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = visibility
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = android.graphics.Color.TRANSPARENT
            }
        }
    }

}
