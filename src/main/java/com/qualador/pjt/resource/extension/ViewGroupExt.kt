/*
 * Inflates a layout with this group's layout params but leaves attaching the returned view to the
 * caller.
 */
package com.qualador.pjt.resource.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 以下Extension 实现了在代码中生成布局
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
