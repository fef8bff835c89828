package com.qualador.framelibrary.view.tablayout.listener

/**
 * Tab taps of a SlidingTabLayout: [onTabSelect] for a newly chosen tab, [onTabReselect] when the
 * current tab is tapped again.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
