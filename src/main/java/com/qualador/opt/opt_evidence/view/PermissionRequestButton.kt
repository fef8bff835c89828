/*
 * A RelativeLayout button with a centred text and left icon, and a done icon placed after the
 * text, whose look follows the enabled state. The init block reads the icons and text from the
 * PermissionRequestButton styleable before building the children, so initView can use them. When
 * enabled, it shows white text, the normal left icon and no done icon. When disabled, it shows
 * translucent text, the disabled left icon and the done icon; setEnabled reapplies this mapping to
 * the existing children.
 */
package com.qualador.opt.opt_evidence.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.opt_evidence.R

class PermissionRequestButton @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    /**
     * Each of these stays null when its attribute is absent or the view is built without attrs; a
     * null drawable simply shows no icon.
     */
    private var leftDrawableDisable: Drawable? = null
    private var leftDrawable: Drawable? = null
    private var doneDrawable: Drawable? = null
    private var buttonText: String? = null

    init {
        // 获取自定义属性
        attrs?.let {
            val typedArray =
                mContext.obtainStyledAttributes(it, R.styleable.PermissionRequestButton)
            leftDrawableDisable =
                typedArray.getDrawable(R.styleable.PermissionRequestButton_ppb_drawable_left_disable)
            leftDrawable = typedArray.getDrawable(R.styleable.PermissionRequestButton_ppb_drawable_left)
            doneDrawable = typedArray.getDrawable(R.styleable.PermissionRequestButton_ppb_drawable_done)
            buttonText = typedArray.getString(R.styleable.PermissionRequestButton_ppb_button_text)
            // Recycle returns the TypedArray to the pool, so every value must be read before this
            // call.
            typedArray.recycle()
        }
        initView()
    }

    /**
     * These are assigned only in initView; setEnabled reads them, so calling it before init
     * finishes would throw for an uninitialised lateinit property.
     */
    private lateinit var tvButton: AppCompatTextView
    private lateinit var ivDone: AppCompatImageView

    // 初始化视图
    private fun initView() {
        tvButton = AppCompatTextView(context).apply {
            // The done icon is placed END_OF this id.
            id = View.generateViewId()
            textSize = 16f
            // Inside apply, isEnabled belongs to the new text view, not to this layout, so it
            // reflects that child's own default state.
            if (isEnabled) {
                setTextColor(Color.WHITE)
                setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
            } else {
                // 0x33 alpha makes white about 20% opaque for the disabled look.
                setTextColor(Color.parseColor("#33ffffff"))
                setCompoundDrawablesWithIntrinsicBounds(leftDrawableDisable, null, null, null)
            }
            text = buttonText
        }
        val textParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        textParams.addRule(CENTER_IN_PARENT)
        addView(tvButton, textParams)

        ivDone = AppCompatImageView(context).apply {
            // Like the text view above, this isEnabled is the image view's own state, so the done
            // icon is cleared when that child is enabled.
            if (isEnabled) {
                setImageDrawable(null)
            } else {
                setImageDrawable(doneDrawable)
            }
        }

        val imageParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        imageParams.addRule(CENTER_VERTICAL)
        imageParams.addRule(END_OF, tvButton.id)
        // setMargins takes pixels, so the 10 dp gap is converted for the current density.
        imageParams.setMargins(10.0.dp2px(context).toInt(), 0, 0, 0)
        addView(ivDone, imageParams)
    }

    // 设置按钮是否可用
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // These branches must stay identical to those in initView, so the view looks the same
        // whether its state is set at build time or later.
        if (enabled) {
            tvButton.setTextColor(Color.WHITE)
            tvButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
            ivDone.setImageDrawable(null)
        } else {
            tvButton.setTextColor(Color.parseColor("#33ffffff"))
            tvButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawableDisable, null, null, null)
            ivDone.setImageDrawable(doneDrawable)
        }
    }
}
