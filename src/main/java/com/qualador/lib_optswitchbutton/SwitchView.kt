package com.qualador.lib_optswitchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The on/off switch that layouts name as com.qualador.lib_optswitchbutton.SwitchView; callers read
 * isChecked.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
