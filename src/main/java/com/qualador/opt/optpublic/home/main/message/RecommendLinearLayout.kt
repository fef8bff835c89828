package com.qualador.opt.optpublic.home.main.message

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row holding the recommend title image and the channel list on the message tab.
 */
class RecommendLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
