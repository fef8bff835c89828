package com.qualador.framelibrary.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that takes the height of its content, for use inside a scroll container, optionally
 * capped by [setMaxHeight] (the page then scrolls inside the view).
 */
class HeightWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    /** Maximum height in pixels; 0 or less means no limit. */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
