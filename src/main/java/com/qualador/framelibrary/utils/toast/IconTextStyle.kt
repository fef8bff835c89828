/*
 * Toast style that inflates the frame_toast_logo layout, sets a chosen drawable on its
 * iv_toast_icon image and centres the toast. Offsets and margins keep the IToastStyle defaults.
 */
package com.qualador.framelibrary.utils.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.qualador.framelibrary.R

import com.hjq.toast.config.IToastStyle

class IconTextStyle(
    @DrawableRes
    private val icon: Int
) : IToastStyle<View> {

    override fun createView(context: Context): View {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied from any container.
        val layout = LayoutInflater.from(context).inflate(R.layout.frame_toast_logo, null)
        val imageView: ImageView = layout.findViewById(R.id.iv_toast_icon)
        imageView.setImageResource(icon)
        return layout
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getYOffset(): Int {
        // The explicit super<IToastStyle> calls reach the interface's default bodies, so these
        // overrides return the library's own values.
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

    /**
     * Shared success, error and warning instances; createView inflates a new view on each call, so
     * one instance can serve many toasts.
     */
    companion object {
        val Success = IconTextStyle(R.drawable.frame_ic_success)

        val Error = IconTextStyle(R.drawable.frame_ic_error)

        val Warn = IconTextStyle(R.drawable.frame_ic_warn)
    }
}
