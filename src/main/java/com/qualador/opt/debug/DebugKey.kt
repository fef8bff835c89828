/*
 * Debug-tool entry that opens the /app/test/debugkey route with no extras, the case in which
 * DebugKeyActivity shows SettingsFragment.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.alibaba.android.arouter.launcher.ARouter

class DebugKey : IKit.ToolKit("调试模式", R.mipmap.ic_launcher, 0) {
    override fun onClick(context: Activity) {
        ARouter.getInstance().build("/app/test/debugkey").navigation()
    }
}
