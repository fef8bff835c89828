/*
 * Debug tool entry that, when tapped, navigates through ARouter to the /test/test-center/header
 * route and ignores the activity passed in.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.alibaba.android.arouter.launcher.ARouter

class HeaderTestKit : IKit.ToolKit(
    name = "请求头",
    icon = R.drawable.ic_debug_header
) {
    override fun onClick(context: Activity) {
        ARouter.getInstance()
            .build("/test/test-center/header")
            .navigation()
    }
}
