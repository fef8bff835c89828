/*
 * Reset callback for the attribute filter group: sets the state at index to false in the bar, then
 * calls floatFilterBar(false) on the fragment.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar

class AttributeFilterResetAction(
    private val thisApply: FilterGroupStateBar,
    private val index: Int,
    private val fragment: HomeListFragment
) :
    () -> Unit {
    override fun invoke() {
        thisApply.setState(index, false)
        fragment.floatFilterBar(false)
    }

}
