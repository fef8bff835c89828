/*
 * A FrameLayout that inflates one of nine banner layouts, chosen by the style attribute, and fills
 * in its tip text and button text. Child views are looked up by id with safe calls, so a layout
 * without tv_tips, iv_close or tv_button is skipped for that view. The close icon hides this whole
 * view, and the button forwards clicks to the lambda from setOnButtonClickListener. That lambda is
 * read at click time, so it can be set after inflation.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.opt.optpublic.R

/**

最外层套了一个FrameLayout , onClick事件在里面View里面处理

 */
class BannerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var onButtonClick: (() -> Unit)? = null

    init {

        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerTextView, defStyleAttr, 0)
        // The style defaults to 1 when the attribute is absent. Values outside 1 to 9 fall through
        // to the style1 layout below.
        val style = ta.getInt(R.styleable.BannerTextView_style, 1)
        val text = ta.getString(R.styleable.BannerTextView_text)
        // When the button_text attribute is unset, a built-in default label is used.
        val buttonText = ta.getString(R.styleable.BannerTextView_button_text) ?: "查看"
        ta.recycle()

        when (style) {
            // Passing attachToRoot true makes the inflated layout a child of this FrameLayout, so
            // the findViewById calls below search it.
            1 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style1, this, true)
            2 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style2, this, true)
            3 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style3, this, true)
            4 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style4, this, true)
            5 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style5, this, true)
            6 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style6, this, true)
            7 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style7, this, true)
            8 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style8, this, true)
            9 -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style9, this, true)
            else -> LayoutInflater.from(context).inflate(R.layout.layout_banner_textview_style1, this, true)
        }

        findViewById<TextView>(R.id.tv_tips)?.text = text
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            // This hides the outer FrameLayout itself, not just the inflated content.
            this.gone()
        }
        findViewById<TextView>(R.id.tv_button)?.text = buttonText
        findViewById<TextView>(R.id.tv_button)?.setOnClickListener {
            onButtonClick?.invoke()
        }

    }

    fun setButtonText(text: CharSequence?) {
        // This only has an effect if the inflated style contains tv_button; otherwise the safe
        // call does nothing.
        findViewById<TextView>(R.id.tv_button)?.text = text
    }

    /**
     * 监听按钮点击事件
     */
    fun setOnButtonClickListener(listener: () -> Unit) {
        onButtonClick = listener
    }

    fun setText(text: CharSequence?) {
        findViewById<TextView>(R.id.tv_tips)?.text = text
    }
}
