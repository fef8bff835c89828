/*
 * Toast style that inflates the layout_toast_center layout as it is and centres it on screen,
 * leaving offsets and margins at the IToastStyle defaults.
 */
package com.qualador.framelibrary.utils.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.qualador.framelibrary.R

import com.hjq.toast.config.IToastStyle

class TextToastStyle : IToastStyle<View> {

    override fun createView(context: Context): View {
        // A new view is inflated on every call with no parent, so no view is shared between
        // toasts.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null)
        return layout
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getYOffset(): Int {
        return super<IToastStyle>.getYOffset()
    }

    override fun getXOffset(): Int {
        return super<IToastStyle>.getXOffset()
    }

    override fun getHorizontalMargin(): Float {
        return super<IToastStyle>.getHorizontalMargin()
    }

    override fun getVerticalMargin(): Float {
        return super<IToastStyle>.getVerticalMargin()
    }
}
