/*
 * Makes a smooth scroller that aligns its target with the top of the RecyclerView on vertical
 * scrolls.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class HomeListFragmentSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
