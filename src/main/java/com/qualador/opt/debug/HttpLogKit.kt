/*
 * Debug tool entry that starts the activity from `Chuck.getLaunchIntent`, using the tapped-from
 * activity as both context and launcher.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.qualador.opt.chuck.Chuck

class HttpLogKit : IKit.ToolKit(
    name = "请求抓包",
    icon = R.drawable.ic_debug_http_log
) {
    override fun onClick(context: Activity) {
        context.startActivity(Chuck.getLaunchIntent(context))
    }
}
