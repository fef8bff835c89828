/*
 * Debug tool entry that, when tapped, opens the /test/test-center/record route through ARouter and
 * ignores the activity argument.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.alibaba.android.arouter.launcher.ARouter

class RecordConfigKit : IKit.ToolKit(
    name = "视频举证", icon = R.drawable.ic_debug_evidence
) {

    override fun onClick(context: Activity) {
        ARouter.getInstance().build("/test/test-center/record").navigation()
    }
}
