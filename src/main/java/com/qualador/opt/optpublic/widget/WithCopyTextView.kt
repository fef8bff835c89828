/*
 * A text view that copies text to the clipboard when clicked and confirms with a toast.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.utils.ToastUtils
import com.google.android.material.textview.MaterialTextView

class WithCopyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialTextView(context, attrs) {
    var copyText: String? = null
        get() {
            // Falls back to the displayed text when unset or empty, so reading it never yields
            // null.
            return if (field.isNullOrEmpty()) text.toString() else field
        }

    init {
        setOnClickListener {
            if (copyText != null) {
                copyText!!.clipboard(context)
            }
            ToastUtils.showToast("复制成功")
        }
    }
}
