/*
 * Fetches the check box prompt from a dialog's buttons layout and throws IllegalStateException
 * through error() when the dialog has no buttons layout.
 */
package dialog.checkbox

import android.widget.CheckBox

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getCheckBoxPrompt(): CheckBox =
  view.buttonsLayout?.checkBoxPrompt
      ?: error("The dialog does not have an attached buttons layout.")
