/*
 * PopupWindow that, when shown as a drop-down below a non-null anchor, sets its height to the
 * space from the anchor's bottom edge to ScreenUtils.getScreenHeight(). It subtracts the
 * navigation bar height when the bar is judged visible. That judgement compares the gap between
 * ScreenUtils.getScreenHeight() and the display metrics height with the navigation bar height,
 * alone or plus the status bar. The constructors only forward to PopupWindow.
 */
package com.qualador.framelibrary.view

import android.content.Context
import android.graphics.Rect
import android.provider.Settings
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.qualador.framelibrary.utils.ScreenUtils

open class CompatPopupWindow : PopupWindow {
    constructor() : super()
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(contentView: View?) : super(contentView)
    constructor(width: Int, height: Int) : super(width, height)
    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height)
    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean) : super(
        contentView,
        width,
        height,
        focusable
    )

    /**
     * Returns 0 when the global force_fsg_nav_bar setting is nonzero. Otherwise it returns the
     * gap, e.g. 2340 minus a metrics height of 2214 gives 126.
     */
    private fun getHeightOfFullScreenNavigationBar(context: Context): Int {
        val forceFsgNavBar = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
        if (forceFsgNavBar != 0) {
            return 0
        }
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = manager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        return ScreenUtils.getScreenHeight() - displayMetrics.heightPixels
    }

    /**
     * A gap of 126 with a bar height of 126 matches the first test. With a status bar of 63, a gap
     * of 189 matches the second test. Any other gap, including 0, returns false.
     */
    private fun hasShowNavigationBar(context: Context) : Boolean{
        val heightFull = getHeightOfFullScreenNavigationBar(context)
        if (heightFull == ScreenUtils.getNavigationBarHeight(context)) {
            return true
        }
        if (heightFull == (ScreenUtils.getNavigationBarHeight(context) + ScreenUtils.getStatusBarHeight())) {
            return true
        }
        return false
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (anchor != null) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val anchorContext = anchor.context
            //如果是全面屏手机，需要根据控件位置获取弹窗的高度
            val navigationHeight = if (hasShowNavigationBar(anchorContext)) {
                ScreenUtils.getNavigationBarHeight(anchor.context)
            } else {
                0
            }
            // With a screen of 2340, a visible bar of 126 and an anchor bottom of 600, the height
            // is 1614. This replaces any height set earlier and remains after dismissal.
            height = ScreenUtils.getScreenHeight() - navigationHeight - rect.bottom
        }
        // A null anchor skips the resize and goes straight to PopupWindow.
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

}
