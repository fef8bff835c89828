/*
 * Contract for a home fragment: register an arrive listener, query or trigger arrive to top, tab
 * or under, and check or hide its filter.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

interface IHomeFragment {
    fun setArriveListener(listener: HomeArriveListener)

    fun isArriveUnder(): Boolean

    fun hideFilter()

    fun isFilterShowing(): Boolean

    fun arriveToTop()

    fun arriveToTab()

    fun arriveToUnder()
}
