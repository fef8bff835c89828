package com.qualador.opt.optpublic.login.findpassword

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty callbacks, so a caller overrides only the ones it needs.
 */
open class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
