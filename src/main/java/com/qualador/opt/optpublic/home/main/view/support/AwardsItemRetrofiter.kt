/*
 * A retrofiter for the awards tab that binds the check button from the simple menu item layout and
 * hides its task count label.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.qualador.opt.optpublic.R

class AwardsItemRetrofiter : ItemRetrofiter {

    override val layoutId: Int = R.layout.menu_item_simple;
    lateinit var radioButton: CompoundButton
    var countTv: TextView? = null

    override fun initView(view: View) {
        radioButton = view.findViewById(R.id.home_menu_cb)
        countTv = view.findViewById(R.id.tv_task_count)

        countTv?.visibility = View.GONE
    }

    /**
     * The check state is posted, so it is applied on a later pass of the view's message queue.
     */
    override fun setChecked(checked: Boolean) {
        radioButton.post { radioButton.isChecked = checked }
    }
}
