/*
 * Builds a horizontal quantity stepper: a minus button, a numeric field and a plus button, created
 * lazily and added in that order by initView, which every constructor calls. Button clicks read
 * the field, step the number by one within minNumber and maxNumber, and write it back. Each text
 * change, from a button or from typing, reaches afterTextChanged, which reports the parsed number
 * (0 when blank) to skuNumberChangeListener. The field starts unfocusable so taps go to onClick,
 * which then turns on focus for typing.
 */
package com.qualador.framelibrary.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import com.qualador.framelibrary.R
import com.qualador.framelibrary.utils.ScreenUtils

class ProductSkuNumView : LinearLayout, View.OnClickListener, TextWatcher {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    interface Listener {
        fun onSkuNumberChanged(number: Long)
    }

    /**
     * Both buttons are square at this pixel size, the result of ScreenUtils.dip2px on 32.
     */
    private val dip28 = ScreenUtils.dip2px(32f)
    private val dip16 = ScreenUtils.dip2px(16f)
    private val btnReduce: ImageButton by lazy {
        ImageButton(context).apply {
            setImageResource(R.drawable.ic_reduce)
            setBackgroundResource(R.color.transparent)
            layoutParams = ViewGroup.LayoutParams(dip28, dip28)
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    private val btnAdd: ImageButton by lazy {
        ImageButton(context).apply {
            setImageResource(R.drawable.ic_add)
            setBackgroundResource(R.color.transparent)
            layoutParams = ViewGroup.LayoutParams(dip28, dip28)
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    /**
     * Inclusive bounds, checked only by the buttons in onClick; text typed or set directly is not
     * clamped to them.
     */
    var minNumber = 1
    var maxNumber = Int.MAX_VALUE

    private val etSkuNum: EditText by lazy {
        EditText(context).apply {
            setBackgroundResource(R.drawable.shape_borde_corner)
            gravity = Gravity.CENTER
            inputType = InputType.TYPE_CLASS_NUMBER
            maxLines = 1
            // Unfocusable at first so a tap fires onClick instead of taking focus; the etSkuNum
            // branch of onClick turns focus on.
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener(this@ProductSkuNumView)
            textSize = 12f
            setText("1")
            // At most eight digits, which keeps the parsed value far below the Long range.
            filters = arrayOf(InputFilter.LengthFilter(8))
            val params = LinearLayout.LayoutParams(ScreenUtils.dip2px(80f), LinearLayout.LayoutParams.WRAP_CONTENT)
            params.apply {
                leftMargin = dip16
                rightMargin = dip16
            }
            layoutParams = params
        }
    }

    var skuNumberChangeListener: Listener? = null

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        btnAdd.setOnClickListener(this)
        btnReduce.setOnClickListener(this)
        // The lazy field has already set "1" by now, so the starting text triggers no listener
        // callback.
        etSkuNum.addTextChangedListener(this)

        addView(btnReduce)
        addView(etSkuNum)
        addView(btnAdd)
    }

    /**
     * Returns 0 instead of throwing when the text is blank or not a number.
     */
    fun getSkuNumber(): Long {
        return try {
            etSkuNum.text.toString().toLong()
        } catch (e: Exception) {
            0L
        }
    }

    override fun onClick(v: View?) {
        // Blank text counts as 0, so reduce gives minNumber and add gives 1 whenever maxNumber is
        // above 0.
        val number = if (etSkuNum.text.toString().isBlank()) 0L else etSkuNum.text.toString().toLong()
        when (v) {
            btnReduce -> {
                etSkuNum.clearFocus()
                // At or below the floor the field is reset to minNumber; with minNumber 1, text 1
                // stays 1 and text 5 becomes 4.
                if (number <= minNumber) {
                    etSkuNum.setText("$minNumber")
                } else {
                    etSkuNum.setText("${number - 1}")
                }
            }
            btnAdd -> {
                etSkuNum.clearFocus()
                if (number >= maxNumber) {
                    etSkuNum.setText("$maxNumber")
                } else {
                    etSkuNum.setText("${number + 1}")
                }
            }
            etSkuNum -> {
                etSkuNum.isFocusable = true
                etSkuNum.isFocusableInTouchMode = true
                etSkuNum.requestFocus()
                etSkuNum.findFocus()
                // Caret goes to the end so typing appends to the current digits.
                etSkuNum.setSelection(etSkuNum.text.toString().length)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Each setText from the buttons also lands here, so the listener hears about every button
        // step.
        if (!etSkuNum.text.toString().isBlank()) {
            skuNumberChangeListener?.onSkuNumberChanged(etSkuNum.text.toString().toLong())
        } else {
            skuNumberChangeListener?.onSkuNumberChanged(0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
