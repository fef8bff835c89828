/*
 * Debug-tool entry that opens the /app/test/debugkey route and passes AppInfoFragment's class name
 * under EXT_FRAGMENT, the extra that DebugKeyActivity reads to choose its fragment.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.qualador.opt.debug.mock.AppInfoFragment
import com.alibaba.android.arouter.launcher.ARouter

class AppInfoKit : IKit.ToolKit("App信息", R.drawable.ic_debug_app_info, 0) {

    override fun onClick(context: Activity) {
        ARouter.getInstance().build("/app/test/debugkey")
            .withString("EXT_FRAGMENT", AppInfoFragment::class.java.name)
            .navigation()
    }
}
