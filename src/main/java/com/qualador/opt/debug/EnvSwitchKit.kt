package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import g7.a_2

class EnvSwitchKit : IKit.ToolKit("切换环境", R.drawable.ic_debug_server, 0) {
    override fun onClick(context: Activity) {
        // Only opens the test-center route; nothing here changes ApiConstant.debugApiMode.
        a_2.c().a("/test/test-center").A()
    }

}
