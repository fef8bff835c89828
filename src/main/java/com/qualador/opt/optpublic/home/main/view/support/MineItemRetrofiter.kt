/*
 * A retrofiter for the mine tab that binds its check button and a dot view from the mine menu
 * layout, and keeps redDot public for callers.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View
import android.widget.CompoundButton

import com.qualador.opt.optpublic.R

class MineItemRetrofiter : ItemRetrofiter {
    override val layoutId: Int = R.layout.menu_item_mine

    lateinit var radioButton: CompoundButton
    var redDot: View? = null
    override fun initView(view: View) {
        radioButton = view.findViewById(R.id.home_menu_mine_cb)
        redDot = view.findViewById(R.id.dot_mine)

    }

    /**
     * Mirrors the item's checked state on the bound button through a posted update.
     */
    override fun setChecked(checked: Boolean) {
        radioButton.post { radioButton.isChecked = checked }
    }
}
