package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of the home list's loading skeleton (layout_home_shimmer): it holds the skeleton
 * views that stand in for the list while it loads.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
