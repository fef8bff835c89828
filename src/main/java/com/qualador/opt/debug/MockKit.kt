/*
 * Debug tool entry that opens the /app/test/debugkey route through ARouter. It passes the fully
 * qualified class name of `MockFragment` as the string extra EXT_FRAGMENT.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.qualador.opt.debug.mock.MockFragment
import com.alibaba.android.arouter.launcher.ARouter

class MockKit : IKit.ToolKit(
    name = "Mock配置",
    icon = R.drawable.ic_debug_http_log
) {
    override fun onClick(context: Activity) {
        ARouter.getInstance()
            .build("/app/test/debugkey")
            .withString("EXT_FRAGMENT", MockFragment::class.java.name)
            .navigation()
    }
}
