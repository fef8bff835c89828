/*
 * Builds a tip panel of an image, a message and a button from XML attributes or setters, hiding
 * each part that has nothing to show. The constructor reads the attributes, inflates the child
 * layout and passes the values through the same setters used at runtime, so both paths apply one
 * visibility rule. Button clicks go to a separately stored listener, which may be set at any time.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualador.opt.optpublic.R

class TipsView @JvmOverloads constructor(
    private val mContext: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private var tvTips: TextView? = null
    private var ivTips: ImageView? = null
    private var btnTips: TextView? = null
    /**
     * -1 marks no image; the attribute reading turns a missing resource into null, which initView
     * maps back to -1.
     */
    private var imageRes: Int? = -1
    private var tipsText: String? = ""
    private var buttonText: String? = ""

    private var onTipsButtonClickListener: ((v: View) -> Unit)? = null

    init {
        val array = mContext.obtainStyledAttributes(attrs,R.styleable.TipsView)
        imageRes = array.getResourceId(R.styleable.TipsView_tips_image_res,-1)
        if (imageRes!! < 0) imageRes = null
        tipsText = array.getString(R.styleable.TipsView_tips_text)
        buttonText = array.getString(R.styleable.TipsView_tips_button_text)
        array.recycle()
        initView()
    }

    private fun initView(){
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.tips_view,this,false)
        addView(contentView)
        tvTips = contentView.findViewById(R.id.tv_tips)
        ivTips = contentView.findViewById(R.id.iv_tips)
        btnTips = contentView.findViewById(R.id.btn_tips)
        setTipsImage(imageRes ?: -1)
        setTipsButtonText(buttonText)
        setTipsText(tipsText)
        btnTips?.setOnClickListener {
            // The stored listener is read at click time, so a listener set after construction
            // still takes effect; with none set, the click is ignored.
            onTipsButtonClickListener?.let { listener ->
                listener(it)
            }
        }
    }

    fun setTipsButtonText(buttonText:String?){
        this.buttonText = buttonText
        btnTips?.text = this.buttonText
        // Null or empty text hides the button entirely instead of showing a blank one.
        btnTips?.visibility = if (this.buttonText.isNullOrEmpty())
            View.GONE else View.VISIBLE
    }

    fun setTipsImage(imageRes: Int){
        this.imageRes = imageRes
        // Any negative id, such as the -1 default, hides the image instead of loading a resource.
        if (this.imageRes!! < 0) {
            ivTips?.visibility = View.GONE
            return
        }
        ivTips?.visibility = View.VISIBLE
        ivTips?.setImageResource(this.imageRes!!)
    }

    fun setTipsText(tipsText: String?){
        this.tipsText = tipsText
        this.findViewById<TextView>(R.id.tv_tips)?.text = this.tipsText
        tvTips?.visibility = if (this.tipsText.isNullOrEmpty())
            View.GONE else View.VISIBLE
    }

    fun setOnTipsButtonClickListener(onTipsButtonClickListener: ((v: View) -> Unit)){
        this.onTipsButtonClickListener = onTipsButtonClickListener
    }
}
