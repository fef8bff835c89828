/*
 * Debug-tool entry that opens the /test/test-center route, with no extras, when tapped.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.alibaba.android.arouter.launcher.ARouter

class EnvSwitchKit : IKit.ToolKit("切换环境", R.drawable.ic_debug_server, 0) {
    override fun onClick(context: Activity) {
        ARouter.getInstance().build("/test/test-center").navigation()
    }

}
