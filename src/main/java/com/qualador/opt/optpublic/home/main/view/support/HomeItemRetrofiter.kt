/*
 * A retrofiter for the home tab that binds its check button and two scroll views, fl_scroll_bg and
 * ll_scroll_trans, from the home menu layout.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View
import android.widget.CompoundButton

import com.qualador.opt.optpublic.R

class HomeItemRetrofiter :ItemRetrofiter {
    override val layoutId: Int = R.layout.menu_item_home

    lateinit var radioButton: CompoundButton
    var flScrollBg: View?=null
    lateinit var llScrollTrans: View

    /**
     * initView must run before setChecked, since radioButton is lateinit.
     */
    override fun initView(view: View) {
        radioButton = view.findViewById(R.id.home_menu_cb)

        flScrollBg = view.findViewById(R.id.fl_scroll_bg)
        llScrollTrans = view.findViewById(R.id.ll_scroll_trans)
    }

    override fun setChecked(checked: Boolean) {
        radioButton.post { radioButton.isChecked = checked }
    }
}
