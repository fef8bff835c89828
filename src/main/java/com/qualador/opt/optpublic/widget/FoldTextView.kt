/*
 * Shows text cut to a set number of lines, with a tappable tag that toggles between the cut text
 * and the full text. Text set from outside is stored as rawText and a layout pass is requested.
 * onMeasure then builds a spanned replacement: the trimmed text plus "..." and foldTag when
 * folded, or the full text plus expendTag when expanded. It sets needReDraw, and onDraw swaps the
 * replacement in through setTextInner, whose updateInner flag stops setText from treating it as
 * new text. A tap on the tag flips isFold and sets rawText again, so the cycle runs in the other
 * state.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet
? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * 折叠状态
     */
    private var isFold = true

    /**
     * 折叠行数
     */
    private var foldLine = 2
    /**
     * Spanned text built by onMeasure for onDraw to show: a prefix of rawText or the whole of it,
     * followed by a tag.
     */
    var resetSpannableString: CharSequence? = null
    /**
     * Prefix of the text through the end of line foldLine. Once set, later measures in the folded
     * state return at once, so the swapped-in text is not folded again. An outside setText clears
     * it.
     */
    private var foldText: String? = null
    /**
     * Set by onMeasure when a replacement was built; onDraw acts on it, and setTextInner clears
     * it.
     */
    private var needReDraw = false
    private val clickSpan: ClickableSpan
    /**
     * True while the view sets its own text, so setText keeps rawText and foldText and skips its
     * requestLayout; onDraw resets it afterwards.
     */
    private var updateInner = false

    /**
     * 展开颜色
     */
    private var clickColor = Color.parseColor("#4A90E2")
    private var foldTag = "详情"
    private var expendTag = "收起"
    private var newLayout: Layout? = null
    /**
     * Text last set from outside, without tags; each toggle displays it again.
     */
    private var rawText: CharSequence? = null
    private var mLineSpacingMultiplier = 1.0f
    private var mLineSpacingExtra = 0.0f

    /**
     * 初始化 clickSpan
     */
    init {
        // Covers only the tag. It flips the state and sets rawText again, which runs setText with
        // updateInner false and so starts a fresh measure.
        clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                isFold = !isFold
                text = rawText
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickColor
            }
        }
    }

    /**
     * Lays out at the content width, the measured width minus horizontal padding, so it is only
     * meaningful after super.onMeasure; the stored line spacing keeps its heights equal to the
     * view's own.
     */
    private fun makeTextLayout(text: CharSequence): Layout {
        return StaticLayout(text, paint, measuredWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier, mLineSpacingExtra, true)
    }

    private fun setTextInner(text: CharSequence?) {
        updateInner = true
        needReDraw = false
        setText(text)
    }

    override fun onDraw(canvas: Canvas?) {
        if (needReDraw) {
            if (!getText().isNullOrEmpty()) {
                setTextInner(resetSpannableString)
                // Taps on the tag reach clickSpan only through a movement method such as
                // LinkMovementMethod.
                movementMethod = LinkMovementMethod.getInstance()
            } else {
                super.onDraw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
        updateInner = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isFold) {
            if (!foldText.isNullOrEmpty()) {
                return
            }
            val lineCount = getLayout().lineCount
            if (foldLine < lineCount) {
                // Example: with foldLine 2 and text wrapping to 5 lines, getLineEnd(1) is the
                // offset after the second line. foldText then holds the first two lines, and the
                // view's height becomes their layout height plus vertical padding.
                var indexEnd = getLayout().getLineEnd(foldLine - 1)
                if (indexEnd > 0) {
                    foldText = getText().subSequence(0, indexEnd).toString()
                    newLayout = makeTextLayout(foldText as CharSequence)
                    needReDraw = true
                    setMeasuredDimension(measuredWidth, newLayout!!.height + paddingTop + paddingBottom)
                    // Drops one trailing character per pass and appends "..." plus foldTag until
                    // the result lays out in at most two lines; a 40-character foldText is tried
                    // with 39 characters, then 38. If i reaches 0, the last attempt is kept.
                    var i = foldText!!.length - 1
                    while (i > 0) {
                        val start = foldText!!.subSequence(0, i)
                        val sb = SpannableStringBuilder()
                        sb.append(start)
                        sb.append("...")
                        // startIndex equals length here, so the colour span and the click span
                        // both cover just foldTag.
                        val startIndex = sb.length
                        val foregroundColorSpan = ForegroundColorSpan(clickColor)
                        val length = sb.length
                        sb.append(foldTag)
                        sb.setSpan(foregroundColorSpan, length, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        sb.setSpan(clickSpan, startIndex, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        resetSpannableString = SpannedString(sb)
                        newLayout = makeTextLayout(resetSpannableString as CharSequence)
                        if (newLayout!!.lineCount > 2) {
                            i--
                            continue
                        }
                        break
                    }
                    return
                }
            }
        } else {
            // When the full text fits in foldLine lines, no tag is added and needReDraw stays
            // false.
            val lineCount = getLayout().lineCount
            if (lineCount > foldLine) {
                needReDraw = true
                val sb = SpannableStringBuilder()
                sb.append(rawText)
                val startIndex = sb.length
                val foregroundColorSpan = ForegroundColorSpan(clickColor)
                val length = sb.length
                sb.append(expendTag)
                sb.setSpan(foregroundColorSpan, length, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sb.setSpan(clickSpan, startIndex, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                resetSpannableString = SpannedString(sb)
                newLayout = makeTextLayout(resetSpannableString!!)
                // Reads the character that ends line lineCount - 1 of the tagged layout. If it is
                // the last character of expendTag, or is empty, the text is rebuilt with the tag
                // on its own line after "\n...".
                val indexEnd = newLayout!!.getLineEnd(lineCount - 1)
                val lastExpendTag: CharSequence = resetSpannableString!!.subSequence(indexEnd - 1, indexEnd)
                val subTag = expendTag.substring(expendTag.length - 1)
                // 防止最后一个词语跨行，导致第二行只剩一个收起的情况
                if (lastExpendTag == subTag || lastExpendTag.isNullOrEmpty()) {
                    val sb2 = SpannableStringBuilder()
                    sb2.append(rawText)
                    val startIndex2 = sb2.length
                    val foregroundColorSpan2 = ForegroundColorSpan(clickColor)
                    val length2 = sb2.length
                    sb2.append("\n..." + expendTag)
                    sb2.setSpan(foregroundColorSpan2, length2, sb2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    sb2.setSpan(clickSpan, startIndex2, sb2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    resetSpannableString = SpannedString(sb2)
                }
            }
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        mLineSpacingExtra = add
        mLineSpacingMultiplier = mult
        super.setLineSpacing(add, mult)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // 非内部设置 text 时，需要重新处理文字
        if (!updateInner) {
            foldText = null
            needReDraw = false
            rawText = text
        }
        super.setText(text, type)
        // Only outside text forces the layout pass in which onMeasure rebuilds the tagged text.
        if (!updateInner) {
            requestLayout()
        }
    }

}
