/*
 * Drives an on-screen keypad laid out in a supplied view, standing in for the system soft keyboard
 * for an EditText. attach stores the mode flags, suppresses the soft input, caps the length and
 * binds every key. Keys append to one shared StringBuilder and then call changeData, which checks
 * the buffer and hands the result to OnKeyBoardClickListener. Handlers read the listener only when
 * a key is tapped, so setOnKeyBoardClickListener works before or after attach.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.R

import java.util.regex.Matcher
import java.util.regex.Pattern

class KeyboardTools {

    /**
     * Holds the typed characters; attach replaces it with an empty builder each time, and
     * changeData reports only from it.
     */
    private var dataBuilder: java.lang.StringBuilder? = null

    private var listener: OnKeyBoardClickListener? = null

    //数据是否为数字
    private var isNumber = true

    private var editText: EditText? = null

    /**
     * In number mode the regex check also needs regex to be non-null; in text mode regex is
     * dereferenced with !! whenever this is true and the buffer is non-blank.
     */
    private var isUseRegex = false

    private var regex: String? = null


    /**
     * limit both sets an InputFilter on the EditText and blocks the digit keys once the buffer
     * reaches that length; showDot and showDown only switch to INVISIBLE, so hidden keys keep
     * their space in the layout.
     */
    fun attach(
        view: View, editText: EditText,
        isNumber: Boolean = true, limit: Int = 8, autoRequestFocus: Boolean = true,
        showDot:Boolean = false,showDown:Boolean = false,isUseRegex:Boolean = false,regex: String? = null
    ):KeyboardTools {
        this.isNumber = isNumber
        this.editText = editText
        this.isUseRegex = isUseRegex
        this.regex = regex
        view.findViewById<TextView>(R.id.tv_dot).visibility = if (showDot) View.VISIBLE else View.INVISIBLE
        view.findViewById<LinearLayout>(R.id.ll_keyboard_down).visibility = if (showDown) View.VISIBLE else View.INVISIBLE
        hideSoftInput(editText)

        editText.filters = arrayOf(InputFilter.LengthFilter(limit))
        if (autoRequestFocus) {
            editText.requestFocus()
        }

        dataBuilder = java.lang.StringBuilder()
        view.findViewById<TextView>(R.id.tv_one).setOnClickListener {
            // Each digit key appends its own TextView's label, so the character added follows the
            // layout's text for that key.
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_one).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_two).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_two).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_three).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_three).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_four).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_four).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_five).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_five).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_six).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_six).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_seven).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_seven).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_eight).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_eight).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_nine).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_nine).text)
                changeData()
            }
        }
        view.findViewById<TextView>(R.id.tv_zero).setOnClickListener {
            if ((dataBuilder?.length ?: 0) < limit) {
                dataBuilder?.append(view.findViewById<TextView>(R.id.tv_zero).text)
                changeData()
            }
        }
        // The dot key ignores limit and appends only when the buffer has no dot yet.
        view.findViewById<TextView>(R.id.tv_dot).setOnClickListener {
            dataBuilder?.let {
                if (!it.contains(view.findViewById<TextView>(R.id.tv_dot).text)) {
                    dataBuilder?.append(view.findViewById<TextView>(R.id.tv_dot).text)
                    changeData()
                }
            }
        }
        view.findViewById<RelativeLayout>(R.id.rl_delete).setOnClickListener {
            dataBuilder?.let {
                // Deleting from an empty or one-character buffer clears it, so changeData then
                // sees a blank buffer.
                if (it.length <= 1) {
                    it.clear()
                } else {
                    it.deleteCharAt(it.length - 1)
                }
            }
            changeData()
        }

        view.findViewById<RelativeLayout>(R.id.rl_confirm).setOnClickListener {
            // Confirm leaves the buffer untouched; the listener decides what to do with the
            // current value.
            listener?.onConfirm()
        }

        return this
    }

    fun setOnKeyBoardClickListener(listener: OnKeyBoardClickListener):KeyboardTools {
        this.listener = listener
        return this
    }


    private fun changeData() {
        if (isNumber) {
            // Number mode removes the first '.', so after a dot tap '12.' goes back to '12' in the
            // buffer.
            if (dataBuilder?.contains(".") == true) {
                val index = dataBuilder?.toString()?.indexOf(".") ?: 0
                dataBuilder?.replace(index, index + 1, "")
            }
            if (dataBuilder?.toString()?.isBlank() == false) {
                // toLong drops leading zeros: a buffer of '007' is reported as '7' while the
                // buffer itself still holds '007'.
                val number = dataBuilder?.toString()?.toLong()
                if (number != null) {
                    if (isUseRegex&&regex!=null){
                        // On a mismatch the last character is cut from the buffer and the listener
                        // is not called, so the last reported value stands; with pattern
                        // [0-9]{1,3} a buffer of '1234' reverts to '123'.
                        if (isMatchRegex(number.toString(), regex!!)) {
                            listener?.onDataChange(number.toString())
                            // The cursor goes to the end of whatever the EditText holds after the
                            // listener ran.
                            editText?.setSelection(editText?.text?.length ?: 0)
                        } else {
                            val length = dataBuilder?.toString()?.length?:0
                            dataBuilder?.replace(length-1,length,"")
                            editText?.setSelection(editText?.text?.length ?: 0)
                        }
                    }else{
                        listener?.onDataChange(number.toString())
                        editText?.setSelection(editText?.text?.length ?: 0)
                    }

                }
            } else {
                // A blank buffer reports the builder's own string, normally empty, and puts the
                // cursor at the start; '0' is used only if the builder is null.
                listener?.onDataChange(dataBuilder?.toString() ?: "0")
                editText?.setSelection(0)
            }

        } else {
            //是文字输入
            if (isUseRegex) {
                // In text mode a blank buffer skips the regex and is reported unchanged.
                if (dataBuilder?.toString()?.isBlank() == false) {
                    if (isMatchRegex(dataBuilder.toString(), regex!!)) {
                        listener?.onDataChange(dataBuilder.toString())
                        editText?.setSelection(editText?.text?.length ?: 0)
                    } else {
                        //不匹配正则则删除当前的字符
                        val length = dataBuilder?.toString()?.length?:0
                        dataBuilder?.replace(length-1,length,"")
                        editText?.setSelection(editText?.text?.length ?: 0)
                    }
                } else {
                    listener?.onDataChange(dataBuilder?.toString()?:"0")
                    editText?.setSelection(editText?.text?.length ?: 0)
                }
            } else {
                listener?.onDataChange(dataBuilder?.toString()?:"0")
                editText?.setSelection(editText?.text?.length ?: 0)
            }
        }
    }


    /**
     * Keeps the system keyboard from opening when the EditText takes focus, by reflection on two
     * method names; getMethod also finds public methods inherited from TextView. Each attempt has
     * its own try, so a missing method is only logged and the other is still tried.
     */
    private fun hideSoftInput(text: EditText) {
        try {
            val setShowSoftInputOnFocus = EditText::class.java
                .getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(text, false)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

        try {
            val setSoftInputShownOnFocus = EditText::class.java
                .getMethod("setSoftInputShownOnFocus", Boolean::class.java)
            setSoftInputShownOnFocus.isAccessible = true
            setSoftInputShownOnFocus.invoke(text, false)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Only empties the buffer; the EditText and the listener see no change until the next key
     * press.
     */
    fun clear() {
        dataBuilder?.clear()
    }

    /**
     * 是否能够被正则
     */
    private fun isMatchRegex(input: String?, regex: String): Boolean {
        if (input.isNullOrBlank()) {
            return false
        }
        // The pattern is compiled on every call, and matches() requires the whole input to fit the
        // pattern, not just part of it.
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(input)
        return matcher.matches()
    }


    /**
     * onDataChange gets the value parsed and re-printed in number mode and raw in text mode;
     * onConfirm comes only from the confirm key.
     */
    interface OnKeyBoardClickListener {
        fun onDataChange(longData: String)
        fun onConfirm()
    }
}
