/*
 * A retrofiter for the VIP tab whose initView binds only the check button from the VIP menu
 * layout.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View
import android.widget.CompoundButton

import com.qualador.opt.optpublic.R

class VIPItemRetrofiter : ItemRetrofiter {
    override val layoutId: Int = R.layout.menu_item_vip
    lateinit var radioButton: CompoundButton
    var flScrollBg: View? = null
    lateinit var llScrollTrans: View

    /**
     * Posting defers the change until the button's queue runs it, and initView must have run
     * first.
     */
    override fun setChecked(checked: Boolean) {
        radioButton.post { radioButton.isChecked = checked }
    }

    override fun initView(view: View) {
        radioButton = view.findViewById(R.id.home_menu_vip_cb)
    }
}
