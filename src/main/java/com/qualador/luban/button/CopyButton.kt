/*
 * Text button that copies its own text to the clipboard when clicked and can then show a toast. It
 * forces the text-icon style and puts a copy icon on the right or the left, unless a drawable
 * already sits in that slot. The superclass constructor calls initView before this class's fields
 * are set, and init() runs after that from the init block.
 */
package com.qualador.luban.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.utils.showToast

class CopyButton @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LuBanButton(mContext, attrs, defStyleAttr) {

    private var copyInRight = true
    private var sayWhenClick: String? = null

    fun init() {
        attrs?.also {
            val array = mContext.obtainStyledAttributes(it, R.styleable.CopyButton)
            // Position value 1, which is also the default, puts the icon on the right; any other
            // value puts it on the left.
            copyInRight = array.getInt(R.styleable.CopyButton_copy_button_icon_position, 1) == 1
            sayWhenClick = array.getString(R.styleable.CopyButton_copy_button_say_when_click)
            array.recycle()
        }
        setButtonStyle(LubanButtonStyle.TEXT_ICON)
        setOnClickListener {
            text?.toString()?.also {
                it.clipboard(context)
            }
            // The toast appears only when a non-empty message was given in XML.
            if (sayWhenClick.isNullOrEmpty().not()) {
                sayWhenClick?.also {
                    showToast(it)
                }
            }
        }

        if (isInEditMode) {
            // 预览时，调整模式
            copyInRight = true
        }
        // 自定义的图标优先
        val drawableStart = if (copyInRight.not() && compoundDrawables[0] == null) {
            ContextCompat.getDrawable(context, R.drawable.luban_icon_copy)
        } else {
            compoundDrawables[0]
        }
        val drawableEnd = if (copyInRight && compoundDrawables[2] == null) {
            ContextCompat.getDrawable(context, R.drawable.luban_icon_copy)
        } else {
            compoundDrawables[2]
        }
        setCompoundDrawables(
            drawableStart,
            compoundDrawables[1],
            drawableEnd,
            compoundDrawables[3]
        )
    }

    init {
        init()
    }

    override fun initView() {
        super.initView()
        minimumHeight = 0
    }
}
