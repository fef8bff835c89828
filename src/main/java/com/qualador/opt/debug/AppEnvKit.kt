/*
 * Debug-tool icon kit that labels the screen with the API environment, an RN or NATIVE marker and
 * the current activity's simple class name, and supplies the analytics screen URL.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.net.core.ApiConstant
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class AppEnvKit : IKit.IconKit() {
    override fun getIconText(activity: Activity): CharSequence {
        // The lines are joined with newlines: mode 1 in MainActivity gives
        // "TEST\nRN\nMainActivity", and an unmapped mode leaves the first line empty.
        var str = getEnvStr(ApiConstant.getDebugApiMode())
        str += "\n${getCurrentActivityType(activity.javaClass.simpleName)}"
        str += "\n${activity.javaClass.simpleName}"
        return str
    }

    override fun getSensorUrl(activity: Activity): String {
        // Activities that implement ScreenAutoTracker report their own screenUrl, and others fall
        // back to the base kit.
        if (activity is ScreenAutoTracker) {
            return activity.screenUrl
        }
        return super.getSensorUrl(activity)
    }

    private fun getEnvStr(mode: Int): String {
        return when (mode) {
            0 -> "PRO"
            1 -> "TEST"
            2 -> "UAT"
            3 -> "FAT"
            4 -> "DEV"
            5 -> "PRE_PRO"
            else -> ""
        }
    }

    private fun  getCurrentActivityType(className:String):String{
        // This is a substring match, so any class name containing MainActivity counts as RN.
        if (className.contains("MainActivity")) {
            return "RN"
        }
        return "NATIVE"
    }
}
