/*
 * Applies a chosen sort option. It resets the bar slot's state and shows the option's name there.
 * It then stores the option's type as the fragment's sort type, calls onFilterChanged and tracks
 * the confirm click.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel

class FilterStatusLambda(
    private val bar: FilterGroupStateBar,
    private val index: Int,
    private val fragment: HomeListFragment
) : (StatusModel) -> Unit {

    override operator fun invoke(it: StatusModel) {
        bar.setState(index, false)
        bar.setText(index, it.getName().toString())

        fragment.mSortType = it.getType()
        fragment.onFilterChanged()

        fragment.trackSortConfirmClick(bar, it.getName().toString())
    }
}
