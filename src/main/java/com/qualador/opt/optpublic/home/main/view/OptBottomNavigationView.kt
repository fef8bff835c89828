/*
 * A bottom navigation view that installs OptBottomNavigationMenuView as its menu view, so every
 * item is the custom item type, and lifts the limit on item count.
 */
package com.qualador.opt.optpublic.home.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarMenuView

class OptBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {
    @SuppressLint("RestrictedApi")
    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        return OptBottomNavigationMenuView(context)
    }

    /**
     * Int.MAX_VALUE means the menu is never rejected for having too many items.
     */
    override fun getMaxItemCount(): Int {
        return Int.MAX_VALUE
    }

    // The requested size is ignored; icons always wrap their content
    override fun setItemIconSize(iconSize: Int) {
        super.setItemIconSize(ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
