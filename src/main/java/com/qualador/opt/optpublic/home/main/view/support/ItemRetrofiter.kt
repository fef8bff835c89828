/*
 * A contract for a custom bottom navigation item: the layout to inflate, the view binding and the
 * checked-state updates.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View

interface ItemRetrofiter {
    fun initView(view: View)

    fun setChecked(checked: Boolean)

    val layoutId: Int
}
