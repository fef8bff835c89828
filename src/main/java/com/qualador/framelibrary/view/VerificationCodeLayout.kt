/*
 * Shows a row of six digit slots, each a TextView over an underline, plus one shared EditText that
 * onLayout places over the slot at currentPosition. A typed digit reaches afterTextChanged, is
 * copied into the current slot, the EditText is cleared and the index advances; requestLayout then
 * moves the EditText to the next slot. Deleting while the EditText is empty steps back and clears
 * the previous slot. Filling the last slot passes the joined code to verificationListener.
 */
package com.qualador.framelibrary.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

class VerificationCodeLayout : ViewGroup, TextWatcher, View.OnKeyListener {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    var verificationListener: VerificationCodeListener? = null
    private var verificationCodeCount = 6
    /**
     * Index of the slot the EditText covers, from 0 to verificationCodeCount; the top value means
     * every slot is filled.
     */
    private var currentPosition = 0
    private val underLineHeight = dip2px(1f)

    private var textViews = mutableListOf<TextView>()
    private var underLines = mutableListOf<View>()

    /**
     * Joins the slot texts with the EditText's pending text; with 12345 in slots 0 to 4 and 6
     * still in the EditText, this returns 123456.
     */
    private fun appendString(): String {
        val builder = StringBuilder()
        textViews.forEach { builder.append(it.text.toString()) }
        return builder.append(etText.text.toString()).toString()
    }

    /**
     * Called from each constructor body, which Kotlin runs after all property initializers, so dp8
     * and filter are already set when etText is built by the addView below.
     */
    private fun initView() {
        repeat((0 until verificationCodeCount).count()) {
            val title = TextView(context)
            title.setTextColor(Color.BLACK)
            title.setBackgroundColor(Color.TRANSPARENT)
            title.textSize = 18f
            title.gravity = Gravity.CENTER
            title.setPadding(dp8, 0, dp8 / 2, dp8)

            val underLine = View(context)
            underLine.setBackgroundColor(Color.BLACK)
            underLine.setPadding(dp8, 0, dp8, 0)

            addView(title)
            addView(underLine)
            underLines.add(underLine)
            textViews.add(title)
        }
        addView(etText)
    }

    private val etText: EditText by lazy {
        EditText(context).apply {
            addTextChangedListener(this@VerificationCodeLayout)
            setOnKeyListener(this@VerificationCodeLayout)
            this.inputType = InputType.TYPE_CLASS_NUMBER
            this.textSize = 18f
            this.setTextColor(Color.BLACK)
            this.gravity = Gravity.CENTER
            // The one-character length filter limits each edit to one digit, so each slot receives
            // at most one character.
            this.filters = filter
            this.setBackgroundColor(Color.TRANSPARENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.focusable = View.FOCUSABLE
            }
            this.isFocusableInTouchMode = true
            this.showSoftInputOnFocus = true
            this.requestFocus()

            setPadding(dp8, 0, dp8, dp8)
        }
    }

    internal var dp8 = dip2px(8f)

    /**
     *
     * dp2px
     */
    private fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    var filter = arrayOf<InputFilter>(InputFilter.LengthFilter(1))

    /**
     * On a press, lays the row out again and asks the input method to show the keyboard for
     * etText.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            requestLayout()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(etText, 1)

            performClick()
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each slot gets an equal share of the width; at 600 px wide, slot 2 spans x 200 to 300,
        // and its TextView spans 200 + dp8/2 to 300 - dp8/2.
        val availableWidth = measuredWidth / verificationCodeCount

        var l = 0
        repeat(verificationCodeCount) {
            val item = textViews[it]
            val underLine = underLines[it]

            if (currentPosition == it) {
                // Only the current slot hosts the EditText. Once currentPosition reaches
                // verificationCodeCount, no index matches and the EditText keeps its last bounds.
                etText.layout(l + 2 * dp8, dp8, l + availableWidth - dp8 / 4, measuredHeight - underLineHeight - dp8)
            }

            item.layout(l + dp8 / 2, dp8, l + availableWidth - dp8 / 2, measuredHeight - underLineHeight - dp8)
            underLine.layout(l + dp8, measuredHeight - underLineHeight, l + availableWidth - dp8 / 2, measuredHeight)

            l += availableWidth
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Blank text returns early, which also keeps the setText("") calls below from running this
        // logic again.
        if (editable.toString().isBlank()) return

        Log.d("verification_code", "current position = $currentPosition")
        if (currentPosition < verificationCodeCount - 1) {
            nextFocus(editable)
        } else if (currentPosition == verificationCodeCount - 1) {
            verificationListener?.onVerificationCodeInputReady(appendString())
            nextFocus(editable)
        } else {
            etText.setText("")
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            // While the EditText still has text, the key is left unconsumed so it deletes that
            // character normally.
            if (v is EditText && !v.text.toString().isBlank()) return false

            preFocus()
        }
        return false
    }

    private fun nextFocus(editable: Editable?) {
        if (currentPosition < verificationCodeCount) {
            textViews[currentPosition].text = editable
            currentPosition++
            etText.setText("")
            requestLayout()
        }
    }

    private fun preFocus() {
        // The lower bound of 1 keeps the index from going negative; from the full state 6, it goes
        // back to slot 5 and clears it.
        if (currentPosition in 1..verificationCodeCount) {
            currentPosition--
            textViews[currentPosition].text = ""
            requestLayout()
        }
    }

    interface VerificationCodeListener {
        fun onVerificationCodeInputReady(code: String)
    }
}
