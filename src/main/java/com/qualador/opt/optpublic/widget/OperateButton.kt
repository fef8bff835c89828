/*
 * A text view that stores the last click listener set on it and exposes it read-only through
 * onClickListener.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class OperateButton @JvmOverloads constructor(private val mContext: Context, val attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(mContext, attrs, defStyle) {

    var onClickListener: View.OnClickListener? = null
        private set

    /**
     * The listener is stored as well as passed on. Passing null clears the stored value.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        onClickListener = listener
    }

}
