/*
 * A menu view that builds only OptBottomNavigationItemView children and decides the shifting mode.
 * Callers can fetch items by position, for example to attach retrofiters.
 */
package com.qualador.opt.optpublic.home.main.view

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_AUTO
import com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_SELECTED

@SuppressLint("RestrictedApi")
class OptBottomNavigationMenuView(context: Context) : BottomNavigationMenuView(context) {
    // Falls back to a fresh, detached item view if the child is missing or of another type
    fun getItemView(index: Int): OptBottomNavigationItemView {
        return try {
            getChildAt(index) as OptBottomNavigationItemView
        } catch (e: Exception) {
            OptBottomNavigationItemView(context)
        }
    }

    /**
     * In auto mode, shifting starts above five items, so 5 items stay fixed and 6 items shift.
     * Outside auto mode, only LABEL_VISIBILITY_SELECTED shifts.
     */
    override fun isShifting(labelVisibilityMode: Int, menuItemCount: Int): Boolean {
        return if (labelVisibilityMode == LABEL_VISIBILITY_AUTO) {
            menuItemCount > 5
        } else labelVisibilityMode == LABEL_VISIBILITY_SELECTED
    }

    /**
     * Every item the menu view creates is the custom type, which is what the cast in getItemView
     * relies on.
     */
    override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
        return OptBottomNavigationItemView(context)
    }
}
