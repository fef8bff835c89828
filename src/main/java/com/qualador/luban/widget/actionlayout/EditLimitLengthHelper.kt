/*
 * Attaches a text watcher to an EditText that cuts input down to maxLength characters. It shows or
 * hides a clear view only when hasClearIcon is true, and reports the current length to an optional
 * OnInputListener set after construction.
 */
package com.qualador.luban.widget.actionlayout

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class EditLimitLengthHelper(
    editText: EditText, clearEditView: View,
    /**
     * 输入框可以输入的最大长度
     * 默认长度10
     */
    maxLength: Int = 10,
    /**
     * 是否显示清除按钮
     * 默认false
     */
    hasClearIcon: Boolean = false
) {
    private var onInputListener:OnInputListener?=null
    interface OnInputListener{
        /**
         *@param length 当前输入文字的长度，用于设置输入长度提示
         */
        fun onInput(length:Int,maxLength:Int)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Truncating calls setText, which runs this watcher again on the shortened text. That
            // nested pass reports the length, so the outer pass returns. Example: with maxLength
            // 10, typing an 11th character leaves 10 characters with the cursor at 10 and sends
            // one onInput(10, 10).
            override fun afterTextChanged(editable: Editable?) {
                when {
                    editable == null || editable.isEmpty() -> {
                        // Empty text reports a length of zero to onInputListener.
                        if (hasClearIcon) clearEditView.visibility = View.GONE
                        onInputListener?.onInput(0, maxLength)

                    }
                    else -> {
                        if (hasClearIcon) clearEditView.visibility = View.VISIBLE

                        // A maxLength of zero or below turns off truncation, but lengths are still
                        // reported.
                        if (maxLength > 0) {
                            if (editable.toString().length > maxLength) {
                                editText.setText(editable.toString().subSequence(0, maxLength))
                                editText.setSelection(maxLength)
                                return
                            }

                        }
                        onInputListener?.onInput(editable.length,maxLength)

                    }

                }
            }
        })





    }


}
