/*
 * Keeps the caller's full text and lays it out at the content width after each measure. When the
 * text needs more lines than maxLines, the view trims it with an ellipsis, sets the trimmed copy
 * and measures again. Nothing is trimmed while the width is unknown or maxLines is unset.
 */
package com.qualador.luban.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that ends over-long text with "…" on its last allowed line while keeping the spans of
 * the visible part (the platform ellipsize drops them with several lines or spanned text).
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fullText: CharSequence? = null
    /**
     * True only during the view's own setText of the trimmed copy, so that copy never replaces
     * fullText.
     */
    private var settingEllipsized = false

    init {
        // The super constructor's setText ran before the fields above were initialised.
        fullText = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!settingEllipsized) {
            fullText = text
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val source = fullText ?: return
        val availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        val lines = maxLines
        if (availableWidth <= 0 || lines <= 0 || lines == Int.MAX_VALUE) return

        val layout = buildLayout(source, availableWidth)
        val shown = if (layout.lineCount <= lines) source else ellipsize(source, layout, lines, availableWidth)
        // Comparing strings stops a re-measure of already trimmed text from setting it again and
        // looping through layout.
        if (shown.toString() != text.toString()) {
            settingEllipsized = true
            setText(shown, BufferType.SPANNABLE)
            settingEllipsized = false
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun ellipsize(source: CharSequence, layout: Layout, lines: Int, width: Int): CharSequence {
        // Starts at the end of the last allowed line and drops one character at a time until text
        // plus ellipsis fits; e.g. maxLines 2 with line end 40 tries 40, 39 and so on, and returns
        // the ellipsis alone if nothing fits.
        var end = layout.getLineEnd(lines - 1)
        while (end > 0) {
            val candidate = SpannableStringBuilder(source, 0, end).append(ELLIPSIS)
            if (buildLayout(candidate, width).lineCount <= lines) return candidate
            end--
        }
        return ELLIPSIS
    }

    private fun buildLayout(text: CharSequence, width: Int): Layout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

    private companion object {
        const val ELLIPSIS = "…"
    }
}
