/*
 * A retrofiter for the message tab that binds its check button and the message count label, which
 * is kept in msgRedDot where callers can reach it.
 */
package com.qualador.opt.optpublic.home.main.view.support

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.qualador.opt.optpublic.R

public class MessageItemSupport : ItemRetrofiter {
    override val layoutId: Int = R.layout.menu_item_message
    private lateinit var radioButton: CompoundButton
    var msgRedDot: TextView? = null

    override fun initView(view: View) {
        radioButton = view.findViewById(R.id.home_menu_msg_rb)
        msgRedDot = view.findViewById(R.id.tv_message_count)
    }

    /**
     * The update is posted, so the button changes only after work already queued on it has run.
     */
    override fun setChecked(checked: Boolean) {
        radioButton.post { radioButton.isChecked = checked }
    }
}
