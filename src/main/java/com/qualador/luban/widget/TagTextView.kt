/*
 * Shows a tag label in front of the view's text. The tag gets a RoundedBackgroundSpan built from
 * the tag size, colors and 10f, followed by a plain space and then the body text. The tag and its
 * colors come from attributes in initView, which runs from init and rebuilds the text that was
 * already set. setTagText strips the previous tag prefix before building the text with the new
 * tag.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.widget.span.RoundedBackgroundSpan

class TagTextView @JvmOverloads constructor(
    private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(mContext, attrs, defStyleAttr), ILuBanView {

    private var tagText: String? = null
    private var tagTextSize = 14.0F
    private var tagTextColor = Color.WHITE
    private var tagTextBgStartColor: Int = Color.parseColor("#FF7348")
    private var tagTextBgEndColor: Int = Color.parseColor("#FF542A")

    private fun invalidateText(sequence: CharSequence?) {
        val newText = SpannableStringBuilder()
        if (!tagText.isNullOrEmpty()) {
            newText.append("${tagText}")
            val roundSpan = RoundedBackgroundSpan(
                tagTextSize,
                tagTextColor,
                tagTextBgStartColor,
                tagTextBgEndColor,
                10.0F
            )
            // The span covers only the tag characters; with SPAN_INCLUSIVE_EXCLUSIVE, text
            // inserted at its end stays outside it, so the space appended next is unstyled.
            newText.setSpan(
                roundSpan,
                0,
                tagText?.length ?: 0,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            newText.append(" ")
        }
        if (sequence != null) {
            newText.append(sequence)
        }
        text = newText
    }

    override fun initView() {
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(it, R.styleable.TagTextView)
            tagTextSize = typedArray.getDimension(R.styleable.TagTextView_lw_tag_text_tag_text_size, tagTextSize)
            tagTextColor = typedArray.getColor(R.styleable.TagTextView_lw_tag_text_tag_text_color, Color.WHITE)
            tagTextBgStartColor = typedArray.getColor(R.styleable.TagTextView_lw_tag_text_tag_bg_start_color, tagTextBgStartColor)
            tagTextBgEndColor = typedArray.getColor(R.styleable.TagTextView_lw_tag_text_tag_bg_end_color, tagTextBgEndColor)
            tagText = typedArray.getString(R.styleable.TagTextView_lw_tag_text_tag_text)
            typedArray.recycle()
        }
        invalidateText(text)
    }

    fun setTagText(tagName: String) {
        val oldTag = tagText
        val current: CharSequence = text
        // With tag "New" and text "New hello" the body is "hello"; if the text no longer starts
        // with the old tag and a space, all of it is kept as the body.
        val body: CharSequence = if (!oldTag.isNullOrEmpty() && current.startsWith("$oldTag ")) {
            current.subSequence(oldTag.length + 1, current.length)
        } else {
            current
        }
        this.tagText = tagName
        invalidateText(body)
    }

    /**
     * Placed after the property initializers so their defaults exist before initView reads
     * attributes over them.
     */
    init {
        initView()
    }
}
