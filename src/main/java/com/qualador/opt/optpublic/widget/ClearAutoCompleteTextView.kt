/*
 * Adds an end-side clear icon to an auto-complete field: the icon sits in the right
 * compound-drawable slot whenever the view has focus and non-empty text. Focus and text changes
 * recompute that flag through setClearShowing, which also stores it in clearShowing. Touch
 * handling reads the flag: a press and release inside the icon area clear the text, and any other
 * touch reaches the normal handling. The flag is carried across instance-state save and restore in
 * SavedState, written as one byte after the superclass state.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.R

class ClearAutoCompleteTextView : AppCompatAutoCompleteTextView {
    /**
     * Set on ACTION_DOWN to record whether the gesture began inside the icon area; read on
     * ACTION_UP.
     */
    private var isDownInClear = false
    /**
     * Mirrors whether clearDrawable is currently attached, so touches and saved state match what
     * is drawn.
     */
    private var clearShowing = false
    private var clearDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        i: Int
    ) : super(context, attributeSet, i) {
        init(attributeSet = attributeSet, context = context)
    }

    private fun init(attributeSet: AttributeSet?, context: Context) {
        attributeSet?.let {
            context.obtainStyledAttributes(attributeSet, R.styleable.ClearEditText).run {
                clearDrawable = getDrawable(R.styleable.ClearEditText_cedit_clear_drawable)
                recycle()
            }
        }
        // Falls back to the bundled icon when no attribute set is given or the attribute is
        // absent.
        when (clearDrawable == null) {
            true -> clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel)
            else -> {}
        }
    }

    /**
     * Replaces only the right slot and keeps the other three drawables, using each drawable's
     * intrinsic size as its bounds.
     */
    private fun setClearShowing(show: Boolean) {
        when (show) {
            true -> setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                clearDrawable,
                compoundDrawables[3]
            )
            false -> setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                null,
                compoundDrawables[3]
            )
        }
        clearShowing = show
    }

    override fun onFocusChanged(
        hasWindowFocus: Boolean,
        i: Int,
        rect: Rect?
    ) {
        super.onFocusChanged(hasWindowFocus, i, rect)
        // The first parameter is the focus flag passed to View.onFocusChanged, so losing focus
        // always hides the icon.
        setClearShowing(hasWindowFocus && length() > 0)
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Expects the SavedState built by onSaveInstanceState below and reapplies its flag after
        // the superclass state.
        val state = savedState as SavedState
        super.onRestoreInstanceState(state.superState)
        setClearShowing(state.clearShowing)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()!!).apply {
            this.clearShowing = this@ClearAutoCompleteTextView.clearShowing
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter)
        // Recomputed on every text change, so clearing the text or typing the first character
        // toggles the icon.
        setClearShowing(hasFocus() && length() > 0)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With the icon hidden, every touch goes to the default handling.
        if (!clearShowing) {
            return super.onTouchEvent(event)
        } else {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val width = width
                    // totalPaddingRight includes the icon and its drawable padding, so this is
                    // where the icon area starts. Example: width 300, icon 24, drawable padding 8
                    // and paddingRight 16 give 300 - 48 = 252, so hits fall between 252 and
                    // 300 - 16 = 284.
                    val leftEdge = width - totalPaddingRight
                    isDownInClear = x > leftEdge && x < width - paddingRight
                    if (isDownInClear) {
                        // A press inside the icon is consumed here and not passed to the default
                        // text handling.
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isDownInClear) {
                        // Emptying the text runs onTextChanged, which hides the icon because the
                        // length becomes 0.
                        setText("")
                        return true
                    }
                    isDownInClear = false
                }
                MotionEvent.ACTION_CANCEL -> isDownInClear = false
                else -> Unit
            }
            return super.onTouchEvent(event)
        }
    }

    /**
     * Adds the icon flag after the superclass fields; the Parcel constructor must read it in the
     * same order writeToParcel writes it.
     */
    class SavedState : View.BaseSavedState {
        var clearShowing: Boolean = false

        constructor(parcel: Parcel) : super(parcel) {
            clearShowing = parcel.readByte().toInt() == 1
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(
            parcel: Parcel,
            i: Int
        ) {
            super.writeToParcel(parcel, i)
            parcel.writeByte((if (clearShowing) 1 else 0).toByte())
        }

        companion object {
            /**
             * The Parcelable contract needs this static CREATOR to rebuild the state from a
             * Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(i: Int): Array<SavedState?> {
                        return arrayOfNulls(i)
                    }
                }
        }
    }
}
