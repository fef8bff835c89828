/*
 * Describes one dialog button: its text, color, whether it closes the dialog, and an optional
 * click action.
 */
package com.qualador.opt.optpublic.widget

import androidx.annotation.ColorRes
import com.afollestad.materialdialogs.MaterialDialog

class DialogVerticalButton(val text: CharSequence, @ColorRes val colorRes: Int, val autoClose: Boolean, val onClick: ((MaterialDialog) -> Unit)? = null)
