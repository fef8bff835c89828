/*
 * A dismissible home-screen banner with an icon, a title, an optional description and an action
 * button, drawn in one of two inflated layouts. The constructor reads the tip_style attribute and
 * inflates the matching layout. setTipStyle can swap layouts later, which replaces every child and
 * rewires the button and close clicks to the stored listeners. The setters write straight into the
 * current children, so text or an icon set before a style change is not carried over to the new
 * layout.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.opt.optpublic.R
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.widget.span.CenterRelativeSizeSpan
import com.qualador.pjt.resource.extension.setSpannableSb

class HomeBottomTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until the first setTipStyle call, so that call never returns early.
     */
    private var curStyle: Int? = null
    private var btnClickListener: View.OnClickListener? = null
    private var onCloseListener:View.OnClickListener?=null

    init {
        val params = context.obtainStyledAttributes(attrs, R.styleable.BottomTipView)
        val style = params.getInteger(R.styleable.BottomTipView_tip_style, 1)
        params.recycle()
        setTipStyle(style)
    }

    private fun getTvEnter() = findViewById<TextView>(R.id.tv_enter)
    private fun getTvDesc() = findViewById<TextView>(R.id.tv_tip_desc)
    private fun getTvTip() = findViewById<TextView>(R.id.tv_tip_title)

    fun getIvIcon(): ImageView = findViewById(R.id.iv_icon)

    private var icon = 0

    /**
     * Builds a new ImageView showing the last icon passed to setIcon, sized to the live icon's
     * current width and height. Before layout, both of those are 0.
     */
    fun fakeCloneIcon(): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(icon)
        imageView.layoutParams = ViewGroup.LayoutParams(getIvIcon().width, getIvIcon().height)
        return imageView
    }

    fun setDesc(desc: String) {
        getTvDesc().text = desc
        getTvDesc().visibility = if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the title's existing text and passes tip to setSpannableSb with a
     * CenterRelativeSizeSpan, using spanSpace converted from dp as the spacing.
     */
    fun setHighlight(tip: String, spanSize: Int = 14, spanSpace: Int = 0) {
        getTvTip()?.let { tvTip ->
            tvTip.setSpannableSb(CenterRelativeSizeSpan(spanSize, spanSpace.dp2px().toInt()), tvTip.text.toString(), tip)
        }
    }

    fun setIcon(icon: Int) {
        getIvIcon().setImageResource(icon)
        this.icon = icon
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        this.btnClickListener = listener
    }

    fun setOnCloseListener(listener: View.OnClickListener){
        this.onCloseListener = listener
    }

    fun setOnCloseListener(autoCloseable:Boolean,listener: View.OnClickListener){
        this.onCloseListener = listener
        this.autoCloseable = autoCloseable
    }

    /**
     * Defaults to true, so the close button hides the whole banner after calling the listener.
     * Only the two-argument setOnCloseListener can turn this off.
     */
    private var autoCloseable = true

    fun setEnterText(enter: String) {
        getTvEnter().text = enter
    }

    fun setTip(tip: CharSequence) {
        getTvTip().text = tip
    }

    fun setTipStyle(style: Int) {
        if (this.curStyle != null && this.curStyle == style) return
        this.curStyle = style
        removeAllViews()
        when (style) {
            2 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_view_home_bottom_tip2, this)
            }
            1 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_view_home_bottom_tip, this)
            }
            else -> {
                LayoutInflater.from(context).inflate(R.layout.layout_view_home_bottom_tip, this)
            }
        }
        setBackgroundColor(Color.TRANSPARENT)
        // The empty listener makes the banner consume taps, so they do not reach views beneath it.
        setOnClickListener { }
        // Listeners are read at click time, so setButtonClickListener works whether it is called
        // before or after a style change.
        findViewById<View>(R.id.tv_enter).setOnClickListener { view -> view.preventDoubleClick { btnClickListener?.onClick(view) } }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            onCloseListener?.onClick(it)
            if (autoCloseable){
                gone()
            }

        }
        
    }
}
