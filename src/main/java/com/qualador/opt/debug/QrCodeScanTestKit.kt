/*
 * Debug tool entry that, when tapped, navigates through ARouter to the /scan/qrcode/test route and
 * ignores the activity argument.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.alibaba.android.arouter.launcher.ARouter

class QrCodeScanTestKit : IKit.ToolKit(
    name = "扫码测试",
    icon = R.drawable.ic_debug_scan
) {
    override fun onClick(context: Activity) {
        ARouter.getInstance()
            .build("/scan/qrcode/test")
            .navigation()
    }
}
