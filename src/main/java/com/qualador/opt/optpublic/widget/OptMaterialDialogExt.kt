/*
 * Adds helpers for a non-cancelable MaterialDialog with a title, a message and up to three stacked
 * buttons. createVerticalButton packs a button's text, color, auto-close flag and click callback.
 * verticalButton inflates a custom layout, then fills it each time the dialog is shown: null
 * arguments hide their view and, for buttons, the divider line too.
 */
package com.qualador.opt.optpublic.widget

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.R
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow

/**
 * color is a color resource id, resolved with ContextCompat.getColor only when the dialog is
 * shown. The default onClick of null makes a button that only closes the dialog, since autoClose
 * defaults to true.
 */
fun MaterialDialog.createVerticalButton(text: CharSequence, color: Int = R.color.black_333, autoClose: Boolean = true, onClick: ((MaterialDialog) -> Unit)? = null) = DialogVerticalButton(text, color, autoClose, onClick)

fun MaterialDialog.verticalButton(title: CharSequence? = null,
                       msg: CharSequence? = null,
                       button1: DialogVerticalButton? = null,
                       button2: DialogVerticalButton? = null,
                       button3: DialogVerticalButton? = null) {
    // Back and outside touches do not dismiss the dialog, so only buttons with autoClose, or
    // callbacks, close it.
    cancelable(false)
    cornerRadius(15f)
    customView(R.layout.dialog_three_button_alert, null, false, true, false, true)
    // Views are filled in onShow, so texts and listeners are set again every time this dialog is
    // shown.
    onShow { dia ->
        val view = this@verticalButton.getCustomView()
        view.findViewById<TextView>(R.id.tv_dialog_title).apply {
            // Only null hides the view; an empty string still leaves it visible.
            visibility = if (title == null) View.GONE else View.VISIBLE
            text = title
        }
        view.findViewById<TextView>(R.id.tv_dialog_msg).apply {
            visibility = if (msg == null) View.GONE else View.VISIBLE
            text = msg
        }
        view.findViewById<TextView>(R.id.tv_dialog_button1).apply {
            visibility = if (button1 == null) View.GONE else View.VISIBLE
            // The divider line follows its button's visibility, so no stray line shows for a
            // missing button.
            view.findViewById<View>(R.id.dialog_line1).visibility = if (button1 == null) View.GONE else View.VISIBLE
            if (button1 == null) return@apply
            text = button1.text
            setTextColor(ContextCompat.getColor(view.context, button1.colorRes))
            setOnClickListener {
                // cancel runs before the callback, so onClick receives an already-cancelled
                // dialog. With autoClose false, closing is left to the callback.
                if (button1.autoClose) dia.cancel()
                button1.onClick?.invoke(dia)
            }
        }
        view.findViewById<TextView>(R.id.tv_dialog_button2).apply {
            visibility = if (button2 == null) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.dialog_line2).visibility = if (button2 == null) View.GONE else View.VISIBLE
            if (button2 == null) return@apply
            text = button2.text
            setTextColor(ContextCompat.getColor(view.context, button2.colorRes))
            setOnClickListener {
                if (button2.autoClose) dia.cancel()
                button2.onClick?.invoke(dia)
            }
        }
        view.findViewById<TextView>(R.id.tv_dialog_button3).apply {
            visibility = if (button3 == null) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.dialog_line3).visibility = if (button3 == null) View.GONE else View.VISIBLE
            if (button3 == null) return@apply
            text = button3.text
            setTextColor(ContextCompat.getColor(view.context, button3.colorRes))
            setOnClickListener {
                if (button3.autoClose) dia.cancel()
                button3.onClick?.invoke(dia)
            }
        }
    }
}
