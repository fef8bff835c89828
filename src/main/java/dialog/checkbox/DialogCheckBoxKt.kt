package dialog.checkbox

import android.widget.CheckBox

import y2.c_2

/**
 * Throws IllegalStateException when no buttons layout is attached; never returns null.
 */
fun c_2.getCheckBoxPrompt(): CheckBox =
  j().buttonsLayout?.checkBoxPrompt
      ?: error("The dialog does not have an attached buttons layout.")
