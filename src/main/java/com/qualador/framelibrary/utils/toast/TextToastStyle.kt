package com.qualador.framelibrary.utils.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.qualador.framelibrary.R

import toaststyle.ToastStyle
import toaststyle.ToastStyleDefaults

/**
 * Plain toast centered on screen; offsets and margins come from ToastStyleDefaults.
 */
class TextToastStyle : ToastStyle<View> {

    override fun createView(context: Context): View {
        // No parent is passed, so the root's layout attributes are dropped at inflation.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_center, null)
        return layout
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getYOffset(): Int {
        return ToastStyleDefaults.getYOffset(this)
    }

    override fun getXOffset(): Int {
        return ToastStyleDefaults.getXOffset(this)
    }

    override fun getHorizontalMargin(): Float {
        return ToastStyleDefaults.getHorizontalMargin(this)
    }

    override fun getVerticalMargin(): Float {
        return ToastStyleDefaults.getVerticalMargin(this)
    }
}
