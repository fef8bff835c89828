package com.qualador.framelibrary.utils.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.qualador.framelibrary.R

import toaststyle.ToastStyle
import toaststyle.ToastStyleDefaults

/**
 * Centered toast that shows a fixed drawable in the frame_toast_logo layout.
 */
class IconTextStyle(
    @DrawableRes
    private val icon: Int
) : ToastStyle<View> {

    override fun createView(context: Context): View {
        // No parent is passed, so the root's layout attributes are dropped at inflation.
        val layout = LayoutInflater.from(context).inflate(R.layout.frame_toast_logo, null)
        val imageView: ImageView = layout.findViewById(R.id.iv_toast_icon)
        imageView.setImageResource(icon)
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

    /**
     * Shared instances, one per drawable; each createView call still inflates a new view.
     */
    companion object {
        val Success = IconTextStyle(R.drawable.frame_ic_success)

        val Error = IconTextStyle(R.drawable.frame_ic_error)

        val Warn = IconTextStyle(R.drawable.frame_ic_warn)
    }
}
