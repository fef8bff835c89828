/*
 * Gives a plain edit field an end-side clear icon with the same rules as the auto-complete
 * variant. The icon occupies the right compound-drawable slot only while the view is focused and
 * holds text. Focus and text callbacks decide that through setClearShowing, which records the
 * result in clearShowing. onTouchEvent uses the flag to turn a press and release inside the icon
 * area into clearing the text, and SavedState keeps the flag across instance-state restore as a
 * single byte.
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.R

class ClearEditText : AppCompatEditText {
    /**
     * True between an ACTION_DOWN that landed inside the icon area and the ACTION_UP that follows
     * it.
     */
    private var isDownInClear = false
    /**
     * Tracks whether the icon is attached; touch handling and saved state both read it.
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
        // An attribute-free inflation or a missing attribute leaves the bundled icon in place.
        when (clearDrawable == null) {
            true -> clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel)
            else -> {}
        }
    }

    /**
     * Only the right slot changes; the left, top and bottom drawables are passed back as they are.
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
        // The first parameter is the view's own gain-focus flag, so the icon hides whenever focus
        // leaves.
        setClearShowing(hasWindowFocus && length() > 0)
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Assumes the state came from onSaveInstanceState below, which always wraps the superclass
        // state in SavedState.
        val state = savedState as SavedState
        super.onRestoreInstanceState(state.superState)
        setClearShowing(state.clearShowing)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()!!).apply {
            this.clearShowing = this@ClearEditText.clearShowing
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter)
        // Keeps the icon in step with the text, showing it on the first character and hiding it
        // when the text empties.
        setClearShowing(hasFocus() && length() > 0)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // No icon means no hit area, so touches go straight to the default handling.
        if (!clearShowing) {
            return super.onTouchEvent(event)
        } else {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val width = width
                    // The icon area starts at the width minus the icon, its drawable padding and
                    // the right padding, e.g. 300 - (16 + 24 + 8) = 252, and ends at 300 - 16 =
                    // 284.
                    val leftEdge = width - totalPaddingRight
                    isDownInClear = x > leftEdge && x < width - paddingRight
                    if (isDownInClear) {
                        // Consuming the press keeps it away from the default text handling.
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isDownInClear) {
                        // The empty text then hides the icon through onTextChanged.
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
     * writeToParcel appends one flag byte after the superclass data, and the Parcel constructor
     * reads it back in that order.
     */
    class SavedState : View.BaseSavedState {
        override fun writeToParcel(
            parcel: Parcel,
            i: Int
        ) {
            super.writeToParcel(parcel, i)
            parcel.writeByte((if (clearShowing) 1 else 0).toByte())
        }

        var clearShowing: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            clearShowing = parcel.readByte().toInt() == 1
        }

        companion object {
            /**
             * Required by the Parcelable contract to recreate SavedState when the view state is
             * restored.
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
