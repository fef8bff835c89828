package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.qualador.opt.debug.mock.AppInfoFragment
import g7.a_2

class AppInfoKit : IKit.ToolKit("App信息", R.drawable.ic_debug_app_info, 0) {

    override fun onClick(context: Activity) {
        // EXT_FRAGMENT carries a class name; DebugKeyActivity loads a fragment by that name.
        a_2.c().a("/app/test/debugkey")
            .S("EXT_FRAGMENT", AppInfoFragment::class.java.name)
            .A()
    }
}
