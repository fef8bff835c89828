/*
 * Shows one tab whose look depends on a checked flag: a layout with top and center labels, a
 * background box and an indicator. initAttributes reads colors, backgrounds, texts, sizes, padding
 * and the initial flag from styled attributes, then inflates the content and applies the fixed
 * values. refreshState is the one place that maps the flag onto text color, bold or normal
 * typeface, background resource and indicator visibility. setChecked and state restore both set
 * the flag and then call it, and the flag is saved through SavedState as one byte.
 */
package com.raldabex.qrcodescanner

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

open class QRCodeTabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var checked: Boolean = false

    private var textColorNormal: Int = Color.WHITE// 文本未选中颜色

    private var textColorChecked: Int = Color.WHITE// 文本选中颜色

    private var paddingHorizontal = 0f // 文本的内边距

    /**
     * With no attributes set, both text colors are white and both backgrounds are the same
     * drawable, so checked and unchecked then differ only in typeface and indicator.
     */
    private var normalBackground: Int = R.drawable.tab_item_bg_normal// 普通的背景

    private var checkBackground: Int = R.drawable.tab_item_bg_normal// 选中时的背景

    private var topText = ""

    /**
     * Sizes are in pixels. getDimension converts the attribute to px and setTextSize uses
     * COMPLEX_UNIT_PX, so the default 14 means 14 px, not 14 sp.
     */
    private var topTextSize = 14f

    private var centerTextSize = 14f

    private var centerText = ""

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val tiArray = context.obtainStyledAttributes(attrs, R.styleable.QRCodeTabItem)

            textColorChecked = tiArray.getColor(
                R.styleable.QRCodeTabItem_qr_tab_item_text_color_checked,
                textColorChecked
            )

            textColorNormal = tiArray.getColor(
                R.styleable.QRCodeTabItem_qr_tab_item_text_color_normal,
                textColorNormal
            )

            normalBackground = tiArray.getResourceId(
                R.styleable.QRCodeTabItem_qr_tab_item_normal_background,
                normalBackground
            )

            checkBackground = tiArray.getResourceId(
                R.styleable.QRCodeTabItem_qr_tab_item_check_background,
                checkBackground
            )

            topText = tiArray.getString(R.styleable.QRCodeTabItem_qr_tab_item_text_top) ?: topText

            centerText = tiArray.getString(R.styleable.QRCodeTabItem_qr_tab_item_text_center) ?: centerText

            checked = tiArray.getBoolean(R.styleable.QRCodeTabItem_qr_tab_item_checked, checked)

            topTextSize = tiArray.getDimension(R.styleable.QRCodeTabItem_qr_tab_item_top_text_size, topTextSize)

            centerTextSize = tiArray.getDimension(R.styleable.QRCodeTabItem_qr_tab_item_top_center_size, centerTextSize)

            paddingHorizontal = tiArray.getDimension(
                R.styleable.QRCodeTabItem_qr_tab_item_text_padding_horizontal,
                paddingHorizontal
            )
            tiArray.recycle()
        }

        // The content is inflated with attachToRoot false and then added by hand. The findViewById
        // lookups below and in refreshState depend on this view already being a child.
        val contentView = LayoutInflater.from(context).inflate(R.layout.tab_item_qrcode, this, false)
        addView(contentView)

        findViewById<TextView>(R.id.tv_top).text = topText

        findViewById<TextView>(R.id.tv_center).text = centerText

        findViewById<TextView>(R.id.tv_top).setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize)
        findViewById<TextView>(R.id.tv_center).setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize)

        // Only left and right padding is set. toInt truncates, so 12.7 px becomes 12.
        findViewById<TextView>(R.id.tv_top).setPadding(paddingHorizontal.toInt(), 0, paddingHorizontal.toInt(), 0)
        findViewById<TextView>(R.id.tv_center).setPadding(paddingHorizontal.toInt(), 0, paddingHorizontal.toInt(), 0)

        // Applies the initial flag, which may come from the checked attribute.
        refreshState()
    }

    init {
        initAttributes(context, attrs)
    }

    private fun refreshState() {
        if (checked) {
            findViewById<TextView>(R.id.tv_top).setTextColor(textColorChecked)
            findViewById<TextView>(R.id.tv_top).setTypeface(null, Typeface.BOLD)
            findViewById<TextView>(R.id.tv_center).setTextColor(textColorChecked)
            findViewById<TextView>(R.id.tv_center).setTypeface(null, Typeface.BOLD)
            findViewById<FrameLayout>(R.id.box_tab).setBackgroundResource(checkBackground)
            findViewById<View>(R.id.view_indicator).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_top).setTextColor(textColorNormal)
            findViewById<TextView>(R.id.tv_top).setTypeface(null, Typeface.NORMAL)
            findViewById<TextView>(R.id.tv_center).setTextColor(textColorNormal)
            findViewById<TextView>(R.id.tv_center).setTypeface(null, Typeface.NORMAL)
            findViewById<FrameLayout>(R.id.box_tab).setBackgroundResource(normalBackground)
            findViewById<View>(R.id.view_indicator).visibility = View.INVISIBLE
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the state produced by onSaveInstanceState below.
        val realState = state as SavedState
        super.onRestoreInstanceState(realState.getSuperState())
        // The field is restored here and the views are updated to match it.
        checked = realState.checked
        refreshState()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is asserted non-null because the SavedState constructor takes a
        // non-null Parcelable.
        val superState = super.onSaveInstanceState()!!
        val ss = SavedState(superState)
        ss.checked = checked
        return ss
    }

    /**
     * QRCodeTab calls this for every item on each selection, and it redraws even when the flag is
     * unchanged.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshState()
    }

    class SavedState : BaseSavedState {
        var checked: Boolean = false

        constructor(parcel: Parcel) : super(parcel) {
            // Reads must mirror writeToParcel: the superclass state comes first, then one byte
            // where 1 means checked and any other value means unchecked.
            checked = parcel.readByte().toInt() == 1
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            super.writeToParcel(dest, flags)
            dest?.writeByte((if (checked) 1 else 0).toByte())
        }

        constructor(superState: Parcelable) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
