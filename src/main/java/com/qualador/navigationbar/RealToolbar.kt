/*
 * Toolbar subclass that passes title, title color, background and navigation icon settings to
 * assignable callbacks instead of applying them, while visibility and navigation click changes are
 * both applied and reported. A host must assign the callbacks before these calls, since a call
 * made while its callback is null is dropped. getActionMenuView reaches the superclass's menu view
 * through reflection.
 */
package com.qualador.navigationbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

// Hands background, navigation and title changes to the callbacks instead of drawing them itself
class RealToolbar @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(mContext, attrs, defStyleAttr) {

    var onBackgroundSetCallback: ((drawable: Drawable?) -> Unit)? = null
    var onTitleSetCallback: ((sequence: CharSequence?) -> Unit)? = null
    var onTitleTextColorSetCallback: ((color: ColorStateList) -> Unit)? = null
    var onVisibleChangeCallback: ((visibility: Int) -> Unit)? = null
    var onNavigationSetCallback: ((drawable: Drawable?) -> Unit)? = null
    var onNavigationClickSetCallback: ((onClickListener: OnClickListener?) -> Unit)? = null

    // Reads the toolbar's private menu view by reflection
    fun getActionMenuView(): ActionMenuView? {
        try {
            val declaredField = RealToolbar::class.java.superclass?.getDeclaredField("mMenuView")
            declaredField?.isAccessible = true
            // The non-null cast throws when the field holds null, and the catch below handles
            // that, so the method returns null then as well as when the field lookup fails.
            return declaredField?.get(this) as ActionMenuView
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        super.setNavigationOnClickListener(listener)
        onNavigationClickSetCallback?.invoke(listener)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onVisibleChangeCallback?.invoke(visibility)
    }

    /**
     * There is no super call, so the view itself keeps no background; the navigation icon, title
     * and title color overrides likewise skip super.
     */
    override fun setBackground(background: Drawable?) {
        onBackgroundSetCallback?.invoke(background)
    }

    override fun setNavigationIcon(icon: Drawable?) {
        onNavigationSetCallback?.invoke(icon)
    }

    override fun setTitle(title: CharSequence?) {
        onTitleSetCallback?.invoke(title)
    }

    /**
     * Subtitles are ignored entirely.
     */
    override fun setSubtitle(subtitle: CharSequence?) {
    }

    override fun setTitleTextColor(color: ColorStateList) {
        onTitleTextColorSetCallback?.invoke(color)
    }
}
