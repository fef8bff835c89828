package com.qualador.luban.lubandatepicker

import android.content.Context
import android.util.AttributeSet

/**
 * 日期时间选择用的数字滚轮
 */
open class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.NumberPicker(context, attrs, defStyleAttr)
