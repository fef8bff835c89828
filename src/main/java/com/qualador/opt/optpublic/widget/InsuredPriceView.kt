/*
 * A FrameLayout that inflates a price-entry layout holding an insurance checkbox, an integer
 * amount field with a clear button, a help icon, a prompt line and a predicted-price label. All
 * listeners are wired once in init. The edit field, the checkbox and the clear button all report
 * to one optional callback, which gets the parsed amount or null. Hiding the soft keyboard clears
 * focus from the field, and the focus listener then hides the clear button. Callers drive the view
 * through the public setters for texts, checked state and callback.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.opt.optpublic.R
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import kotlinx.android.synthetic.main.layout_insured_price.view.*

/**
 * 保价价格输入自定义view
 * @see R.layout.layout_insured_price
 */
class InsuredPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Receives getPrice() on every text change and when the box is checked, and null when it is
    // unchecked; it stays unset until setOnPriceChangeListener is called.
    private var onPriceChangeListener: ((Int?) -> Unit)? = null

    init {
        // Inflation must come before initListener, because every listener looks up child views
        // that exist only once the layout is attached to this view.
        inflate(context, R.layout.layout_insured_price, this)
        initListener()
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_edit_price).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text switches to the 14 font size and hides the clear button; any text
                // switches to 22 and shows it.
                if (s.isNullOrEmpty()) {
                    et_edit_price.setTextSize(14F)
                    iv_edit_clear.gone()
                } else {
                    et_edit_price.setTextSize(22F)
                    iv_edit_clear.visible()
                }
                // Fires on every edit, whatever the checkbox state, so typing "12" reports 1 and
                // then 12, and clearing the field reports null.
                onPriceChangeListener?.invoke(getPrice())
            }
        })
        // The clear button shows only while the field is focused and non-empty, so losing focus
        // hides it even if text remains.
        findViewById<EditText>(R.id.et_edit_price).setOnFocusChangeListener { v, hasFocus ->
            iv_edit_clear.visibility = if (hasFocus && et_edit_price.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The keyboard listener needs an Activity; with any other context the field keeps its
        // focus after the keyboard hides.
        if (context is Activity) {
            SoftKeyboardListener.setListener(context as Activity, object : SoftKeyboardListener.OnSoftKeyboardChangedListener {
                override fun onKeyboardShow() {

                }

                override fun onKeyboardHide() {
                    if (et_edit_price.isFocused) {
                        // Clearing focus here triggers the focus listener above, which hides the
                        // clear button.
                        et_edit_price.clearFocus()
                    }
                }
            })
        }
        // Checking shows the edit area and price row and hides the tag image, and unchecking
        // reverses this. When checked with empty text, the callback still receives null through
        // getPrice.
        findViewById<CheckBox>(R.id.cb_insured).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                iv_insured_tag.gone()
                ll_edit_area.visible()
                ll_insured_price.visible()
            } else {
                iv_insured_tag.visible()
                ll_edit_area.gone()
                ll_insured_price.gone()
            }
            if(isChecked){
                onPriceChangeListener?.invoke(getPrice())
            }else{
                onPriceChangeListener?.invoke(null)
            }
        }
        findViewById<ImageView>(R.id.iv_edit_clear).setOnClickListener {
            // Setting null text goes through onTextChanged, which resets the font size, hides this
            // button and reports null.
            et_edit_price.setText(null)
        }
    }

    fun setHelpText(helpText: String?) {
        // The click listener is installed either way, but with null or empty text the icon is gone
        // and cannot be tapped.
        iv_help.visibility = if (helpText.isNullOrEmpty()) View.GONE else View.VISIBLE
        iv_help.setOnClickListener {
            helpText?.let {
                if (context is Activity) {
                    (context as Activity?)?.hideKeyBoard()
                }
                // A new bubble is built on each tap and placed above the help icon, with offsets
                // of 12dp and 6.5dp converted to pixels.
                val bubbleTips = Builder()
                    .apply {
                        gravity = Gravity.TOP
                        boundOffsetX = dp2px(12F).toInt()
                        floatOffset = dp2px(6.5F).toInt()
                    }.build()
                bubbleTips.showTip(iv_help, it)
            }
        }
    }

    fun setPromptText(promptText: String?, isLine: Boolean = false) {
        tv_insured_prompt.text = promptText
        // Passing isLine true removes the spacer below the prompt; the default false keeps it
        // visible.
        space_prompt.visibility = if (isLine) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setPredictPrice(predictPrice: Number?) {
        // A null price shows the same currency prefix followed by a dash instead of a formatted
        // amount.
        if (predictPrice != null) {
            tv_predict_price.text = "\uffe5${predictPrice.formatMoney()}"
        } else {
            tv_predict_price.text = "\uffe5-"
        }
    }

    fun getPrice(): Int? {
        // Returns null for empty text, non-digit text or a value beyond Int range; for example ""
        // gives null and "0500" gives 500.
        return et_edit_price.text.toString().toIntOrNull()
    }

    fun setChecked(isChecked: Boolean) {
        // CompoundButton notifies its listener only when the state actually changes, so the
        // callback fires here only on a change.
        cb_insured.isChecked = isChecked
    }

    fun isChecked(): Boolean {
        return cb_insured.isChecked
    }

    fun setOnPriceChangeListener(onPriceChangeListener: (Int?) -> Unit) {
        this.onPriceChangeListener = onPriceChangeListener
    }

}
