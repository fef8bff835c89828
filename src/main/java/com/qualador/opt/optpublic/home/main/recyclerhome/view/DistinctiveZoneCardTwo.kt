/*
 * A FrameLayout that inflates layout_distinctive_zone_card_two into itself when built and adds no
 * behavior of its own. The @JvmOverloads constructor lets code or XML create it with any of the
 * four view arguments.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R

class DistinctiveZoneCardTwo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_distinctive_zone_card_two, this, true)
    }
}
