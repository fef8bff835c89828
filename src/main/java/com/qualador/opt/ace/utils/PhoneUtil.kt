/*
 * Reads device and OS facts from android.os.Build, and the screen size from the context's
 * DisplayMetrics, and returns each one as a String. Nothing is cached, so every call reads the
 * current values.
 */
package com.qualador.opt.ace.utils

import android.content.Context
import android.os.Build

object PhoneUtil {

    fun getPhoneNameByBlueTooth():String?{
        return Build.PRODUCT
    }

    fun getBrand(): String{
        return Build.BRAND
    }

    fun getModel(): String{
        return Build.MODEL
    }

    fun getDeviceName(): String{
        return Build.DEVICE
    }

    fun getName(): String {
        return getPhoneNameByBlueTooth() ?: ""
    }

    fun getSdkVersion(): String {
        return Build.VERSION.SDK_INT.toString() + ""
    }
    fun getSdkName(): String {
        return Build.VERSION.RELEASE
    }

    fun getResolution(context: Context): String{
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // The result is width then height in pixels, e.g. 1080 and 2340 give "1080 x 2340".
        return "$width x $height"
    }

}
