/*
 * Debug-tool info kit that lists build details: the version name from ActivityController plus
 * fixed branch, commit and build-time values.
 */
package com.qualador.opt.debug

import android.content.Context
import android.util.ArrayMap
import com.qualador.debugtool.model.IKit
import com.qualador.opt.optpublic.base.ActivityController
import java.text.SimpleDateFormat
import java.util.Date

class AppNativeInfoKit : IKit.InfoKit("App信息") {
    override fun getInfoList(context: Context): Map<String, String> {
        return ArrayMap<String, String>().apply {
            put("appVersion", ActivityController.VERSION_NAME)
            put("appGitBranch", "")
            put("appGitVersion", "e1a6a8d")
            // The build time is a fixed epoch-millisecond constant, formatted in the device's
            // default time zone and locale.
            put("appBuildTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(1776342211480L)))
        }
    }
}
