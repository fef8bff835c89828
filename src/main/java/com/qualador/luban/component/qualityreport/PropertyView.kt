/*
 * Shows one PriceProperty as a row: a status icon, a title made of optional icon spans plus the
 * property value, and optional help and picture icons that forward clicks. Setting data or
 * jdxBadgeChecked rebinds the row through the overridden invalidate. That method also schedules a
 * cap on the title width, which keeps room for the trailing icons. init reads the styled text size
 * and color before initView inflates the layout and assigns the lateinit child views that
 * invalidate writes to.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.addSpanIcon

class PropertyView @JvmOverloads constructor(private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * An equal value is ignored. Any other value, null included, calls invalidate, but null leaves
     * the children as they were because binding only runs for non-null data.
     */
    var data: PriceProperty? = null
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    private var onHelpIconClickCallback: ((View, PriceProperty) -> Unit)? = null

    private var onPictureClickCallback: ((PriceProperty) -> Unit)? = null

    /**
     * Only matters when the bound property also reports isJdxProperty; see jdxHighLight.
     */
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
    private lateinit var tvItemPic: AppCompatImageView

    init {
        // The 12 default is treated as sp, e.g. 24 px at a scaled density of 2. getDimension also
        // returns pixels, which is why the title uses COMPLEX_UNIT_PX.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, context.resources.displayMetrics)
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.PropertyView).apply {
                mTextSize = getDimension(R.styleable.PropertyView_pv_text_size, mTextSize)
                mTextColor = getColor(R.styleable.PropertyView_pv_text_color, mTextColor)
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
        // Elvis binds tighter than &&, so this is (isJdxProperty, or false without data) &&
        // jdxBadgeChecked. Layout previews always show the badge.
        return if (isInEditMode) true
        else data?.isJdxProperty ?: false && jdxBadgeChecked
    }

    private fun setTitleMaxWidth() {
        val picWidth = if (showPic()) 22 else 0
        val helpWidth = if (showHelp()) 17 else 0
        val emptyWidth = 17
        // With both icons shown the reserve is 22+17+17 = 56 dp. At density 2 that is 112 px, so a
        // 600 px row caps the title at 488 px.
        val dpWidth = measuredWidth - dp2px(picWidth + helpWidth + emptyWidth, context)
        tvTitle.maxWidth = dpWidth.toInt()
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
        addView(LayoutInflater.from(mContext).inflate(R.layout.property_view_content, this, false), layoutParams)
        ivStatus = findViewById(R.id.iv_item_status)
        tvTitle = findViewById(R.id.tv_item_name)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        tvTitle.setTextColor(mTextColor)
        if (isInEditMode) tvTitle.text =
            "啊231大大卷阿大就啊激动2收到就啊激动撒娇的就啊姐姐2就啊数据大数据对接"
        tvItemHelp = findViewById<AppCompatImageView>(R.id.iv_item_help).apply {
            // The property's own listener fires first, then the callback. With no data bound, a
            // click does nothing.
            setOnClickListener {
                data?.run {
                    onHelpClickListener?.invoke(it, this)
                    onHelpIconClickCallback?.invoke(it, this)
                }
            }
        }
        tvItemPic = findViewById<AppCompatImageView>(R.id.iv_item_pic).apply {
            setOnClickListener {
                data?.run {
                    onPictureClickListener?.invoke(it, this)
                    onPictureClickCallback?.invoke(this)
                }
            }
        }
        // data is still null here, so this only queues the width update.
        invalidate()
    }

    override fun invalidate() {
        super.invalidate()
        data?.also {
            ivStatus.setImageResource(it.businessStatus.getIconResource())
            // Spans go in order: jdx badge, then change tag, then the value text.
            SpannableStringBuilder().also { builder ->
                if (jdxHighLight())
                    builder.addSpanIcon(context, R.drawable.quality_report_ic_jdx, 12.0f, 12.0f, endMargin = 4f)
                if (showChangeTag())
                    builder.addSpanIcon(context, R.drawable.info_changed_icon, 22.0f, 12.0f, endMargin = 4f)
                builder.append(it.pricePropertyValue)
                tvTitle.text = SpannedString(builder)
            }

            tvItemHelp.visibility = if (showHelp()) View.VISIBLE else View.GONE
            tvItemPic.visibility = if (showPic()) View.VISIBLE else View.GONE
        }
        // Posted so that measuredWidth is read later, not mid-bind. It is queued even when data is
        // null.
        post {
            setTitleMaxWidth()
        }

    }

}
