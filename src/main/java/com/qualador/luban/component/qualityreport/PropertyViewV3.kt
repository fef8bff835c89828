/*
 * Shows one PriceProperty as a row like PropertyView, with two differences: the jdx badge is a
 * separate image whose drawable follows inspectionType, and the picture icon loads the first
 * picture link as a thumbnail. Setting data, jdxBadgeChecked or inspectionType calls invalidate,
 * which rebinds the children and then caps the title width from measuredWidth. onMeasure and
 * onSizeChanged apply the same cap whenever new size information arrives. setTitleMaxWidth ignores
 * widths of zero or less, so calls before the first measure leave the title unchanged.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.imageloader.loadImage
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.addSpanIcon
import com.makeramen.roundedimageview.RoundedImageView

class PropertyViewV3 @JvmOverloads constructor(private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * An equal value is skipped. null still calls invalidate, but the children are only rebound
     * for non-null data.
     */
    var data: PriceProperty? = null
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private var onHelpIconClickCallback: ((View, PriceProperty) -> Unit)? = null

    private var onPictureClickCallback: ((PriceProperty) -> Unit)? = null

    var jdxBadgeChecked: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }
    private var mTextSize = 12f
    private var mTextColor = Color.parseColor("#333333")
    private lateinit var ivStatus: AppCompatImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvItemHelp: AppCompatImageView
    private lateinit var tvItemPic: RoundedImageView
    private lateinit var ivJdx: AppCompatImageView

    /**
     * Unlike the other setters, this one invalidates even when the value is unchanged.
     */
    var inspectionType: QualityReportTypeV2 = QualityReportTypeV2.official
    set(value) {
        field = value
        invalidate()
    }
    init {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, context.resources.displayMetrics)
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.PropertyViewV3).apply {
                mTextSize = getDimension(R.styleable.PropertyViewV3_pv3_text_size, mTextSize)
                mTextColor = getColor(R.styleable.PropertyViewV3_pv3_text_color, mTextColor)
                recycle()
            }
        }
        initView()
    }

    fun setOnHelpIconClickCallback(cb: (View, PriceProperty) -> Unit) {
        onHelpIconClickCallback = cb
    }

    fun setOnPictureClickCallback(cb: (PriceProperty) -> Unit) {
        onPictureClickCallback = cb
    }

    private fun jdxHighLight(): Boolean {
        // Reads only isJdxProperty, with false when no data is bound. Layout previews always show
        // the badge.
        return if (isInEditMode) true
        else data?.isJdxProperty ?: false
    }

    private fun setTitleMaxWidth(w: Int) {
        // measuredWidth is 0 before the first measure, and this guard keeps that from becoming a
        // negative maxWidth.
        if (w <= 0) return
        val picWidth = if (showPic()) 27 else 0
        val helpWidth = if (showHelp()) 17 else 0
        val jdxWidth = if (jdxHighLight()) 17 else 0
        val emptyWidth = 17
        // With picture, help and jdx all shown, 27+17+17+17 = 78 dp is reserved. At density 3 that
        // is 234 px, so a 1080 px row caps the title at 846 px.
        val dpWidth = w - dp2px(picWidth + helpWidth + jdxWidth + emptyWidth, context)
        tvTitle.maxWidth = dpWidth.toInt()
        Log.d(PropertyViewV3::class.java.simpleName, "setTitleMaxWidth: $dpWidth，$w，$picWidth，$helpWidth")
    }



    private fun showChangeTag(): Boolean {
        return if (isInEditMode) true
        else data?.containsChange ?: false
    }

    private fun showHelp(): Boolean {
        return if (isInEditMode) true
        else data?.showHelp ?: false
    }

    private fun showPic(): Boolean {
        return if (isInEditMode) true
        else data?.pictureLinks?.isNotEmpty() ?: false
    }

    override fun initView() {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(LayoutInflater.from(mContext).inflate(R.layout.property_view_content_v3, this, false), layoutParams)
        ivStatus = findViewById(R.id.iv_item_status)
        tvTitle = findViewById(R.id.tv_item_name)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        tvTitle.setTextColor(mTextColor)
        if (isInEditMode) tvTitle.text =
            "啊231大大卷阿大就啊激动2收到就啊激动撒娇的就啊姐姐2就啊数据大数据对接"
        tvItemHelp = findViewById<AppCompatImageView>(R.id.iv_item_help).apply {
            // The property's own listener fires first, then the callback set through
            // setOnHelpIconClickCallback. Without data, the click is ignored.
            setOnClickListener {
                data?.run {
                    onHelpClickListener?.invoke(it, this)
                    onHelpIconClickCallback?.invoke(it, this)
                }
            }
        }
        tvItemPic = findViewById<RoundedImageView>(R.id.iv_item_pic).apply {
            setOnClickListener {
                data?.run {
                    onPictureClickListener?.invoke(it, this)
                    onPictureClickCallback?.invoke(this)
                }
            }
        }
        ivJdx = findViewById(R.id.iv_jdx)
        // Posted, so the first bind runs from the message queue after construction finishes.
        post { invalidate() }
    }

    /**
     * Children are rebound before super.invalidate, so the redraw request follows the updated
     * content.
     */
    override fun invalidate() {
        data?.also {
            ivStatus.setImageResource(it.businessStatus.getIconResource())
            SpannableStringBuilder().also { builder ->
                if (showChangeTag())
                    builder.addSpanIcon(context, R.drawable.info_changed_icon, 22.0f, 12.0f, endMargin = 4f)
                builder.append(it.pricePropertyValue)
                tvTitle.text = SpannedString(builder)
            }

            val highLight = jdxHighLight()
            ivJdx.visibility = if (highLight) View.VISIBLE else View.GONE
            // authorize and third_party each get their own drawable. official and any other type
            // use the shared jdx icon. The drawable is set even while the badge is hidden.
            val imgRes = when (inspectionType) {
                QualityReportTypeV2.authorize -> R.drawable.ic_property_jdx_authority
                QualityReportTypeV2.third_party -> R.drawable.ic_property_jdx_third
                else -> R.drawable.quality_report_ic_jdx
            }
            ivJdx.setImageResource(imgRes)
            tvItemHelp.visibility = if (showHelp()) View.VISIBLE else View.GONE
            tvItemPic.visibility = if (showPic()) View.VISIBLE else View.GONE
            // This is null when pictureLinks is null or empty. The same drawable serves as both
            // the placeholder and the error image.
            val imageLink = it.pictureLinks?.firstOrNull()?.url
            tvItemPic.loadImage(url = imageLink, placeHolder = R.drawable.quality_report_view_pic_v3, errorHolder = R.drawable.quality_report_view_pic_v3)
        }
        // Runs whether or not data is bound. The zero-width guard covers calls made before layout.
        setTitleMaxWidth(measuredWidth)
        super.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is set once super.onMeasure returns, so the cap follows every measure
        // pass.
        setTitleMaxWidth(measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setTitleMaxWidth(w)
    }
}
