/*
 * Exposes the device brand and model from Build, and joins them as brand(model) for a device name.
 */
package com.qualador.opt.ahs_kernel.util

import android.os.Build

/**
 * @Description:    手机信息工具
 */
object PhoneUtil {

    val brand: String
        get() = Build.BRAND

    val model: String
        get() = Build.MODEL

    val deviceName: String
        get() = "$brand($model)"
}
