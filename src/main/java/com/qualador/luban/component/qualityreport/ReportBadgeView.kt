/*
 * Shows one quality report badge as a checkable view, with an image, a description and an arrow.
 * The constructor reads optional colors and arrow icons from XML, then inflates the layout and
 * finds the child views. A click flips the checked flag, which is stored on the bound
 * QualityReportBadge itself. Each change of check state, data or color redraws through the
 * overridden invalidate(), which takes the text style, the arrow and the image from that flag.
 * Setting inspectionType picks a new arrow pair and the placeholder image.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.qualador.imageloader.loadImage
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView

class ReportBadgeView @JvmOverloads constructor(
    private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), ILuBanView, Checkable {

    private lateinit var ivTop: AppCompatImageView
    private lateinit var ivArrow: AppCompatImageView
    private lateinit var tvDescription: AppCompatTextView

    var mTextColorNormal = Color.parseColor("#333333")
        set(value) {
            field = value
            invalidate()
        }
    var mTextColorChecked = Color.parseColor("#333333")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The setter writes straight to tvDescription, so it is only valid once initView has assigned
     * that lateinit view.
     */
    var mTextSize = 12f
        set(value) {
            field = value
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }
    private var mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_view_arrow_up_icon)
    private var mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_view_arrow_down_icon)

    /**
     * Called with the bound badge after its checked flag has been written, or with null when no
     * data is bound.
     */
    var onCheckChangeListener : ((QualityReportBadge?) ->Unit)? = null

    var data: QualityReportBadge? = null
        set(value) {
            field = value
            invalidate()
        }

    var inspectionType: QualityReportTypeV2 = QualityReportTypeV2.official
        set(value) {
            field = value
            refreshArrow()
            invalidate()
        }

    init {
        if (attrs != null) {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ReportBadgeView)
            mTextColorNormal =
                typedArray.getColor(R.styleable.ReportBadgeView_badge_text_color_normal, mTextColorNormal)
            mTextColorChecked =
                typedArray.getColor(R.styleable.ReportBadgeView_badge_text_color_checked, mTextColorChecked)
            mArrowUpDrawable = typedArray.getDrawable(R.styleable.ReportBadgeView_badge_arrow_up_icon)
            mArrowDownDrawable = typedArray.getDrawable(R.styleable.ReportBadgeView_badge_arrow_down_icon)
            typedArray.recycle()
        }
        initView()
    }

    /**
     * Picks the checked ("up") and unchecked ("down") arrow drawables for each inspection type.
     * The two retail types use a white pair; the others pair a colored right arrow with a grey
     * down arrow, and official and any unlisted type get the red one. It only updates the fields,
     * so a caller must invalidate() to show the change.
     */
    private fun refreshArrow() {
        when (inspectionType) {
            QualityReportTypeV2.authorize -> {
                mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_right_yellow)
                mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_down_grey)
            }
            QualityReportTypeV2.third_party -> {
                mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_right_blue)
                mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_down_grey)
            }
            QualityReportTypeV2.qualador_self_support -> {
                mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_right_yellow2)
                mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_down_grey)
            }
            QualityReportTypeV2.retail_official, QualityReportTypeV2.retail_machine -> {
                mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_white)
                mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_white)
            }
            else -> {
                mArrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_right_red)
                mArrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.quality_report_ic_arrow_down_grey)
            }
        }
    }

    /**
     * Inflates without attaching, then adds the content full-size and centered. It must run before
     * any setter that touches the child views.
     */
    override fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_report_badge, this, false)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        addView(contentView, layoutParams)
        ivTop = findViewById(R.id.iv_badge_source)
        ivArrow = findViewById(R.id.iv_arrow)
        tvDescription = findViewById(R.id.tv_badge_description)
        tvDescription.setTextColor(mTextColorNormal)
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize)
        setOnClickListener { toggle() }
        refreshArrow()

    }

    /**
     * Rebinds every child from data on each call. When data is null it only does the normal
     * invalidate, and the children keep what they last showed. For example, checked=true gives the
     * checked color, the up arrow, bold text and lightUpImage; false gives the normal color, the
     * down arrow and defaultImage.
     */
    override fun invalidate() {
        data?.let {
            tvDescription.text = it.description
            tvDescription.setTextColor(if (it.checked) mTextColorChecked else mTextColorNormal)
            ivArrow.setImageDrawable(if (it.checked) mArrowUpDrawable else mArrowDownDrawable)
            if (it.checked) {
                tvDescription.typeface = Typeface.DEFAULT_BOLD
            } else {
                tvDescription.typeface = Typeface.DEFAULT
            }
            //占位图
            val placeholder = when (inspectionType) {
                QualityReportTypeV2.retail_official -> R.drawable.placaholder_badge_retail_official
                QualityReportTypeV2.third_party -> R.drawable.placaholder_badge_third_party
                QualityReportTypeV2.authorize -> R.drawable.placaholder_badge_authorize
                else -> R.drawable.placaholder_badge_official
            }

            //加载图片
            ivTop.loadImage(if (it.checked) it.lightUpImage else it.defaultImage,
                placeholder,
                placeholder)
        }
        super.invalidate()
    }


    /**
     * The listener fires on every call, even when the value does not change. With no data bound,
     * the write is skipped, but the listener is still invoked with null.
     */
    override fun setChecked(checked: Boolean) {
        data?.checked = checked
        onCheckChangeListener?.invoke(data)
        invalidate()
    }

    /**
     * Reports unchecked when no data is bound.
     */
    override fun isChecked(): Boolean {
        return data?.checked?:false
    }

    /**
     * Goes through the isChecked property and so through setChecked, which means a click also
     * notifies the listener and redraws the view.
     */
    override fun toggle() {
        isChecked = !isChecked
    }
}
