package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.opt.R
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

class RnBatmanTestPageKit : IKit.ToolKit(
    name = "RN batman 界面",
    icon = R.drawable.ic_debug_react
) {
    /**
     * Opens the Test page with component batman through the reactnative deep link. Nothing happens
     * if the string gives no Uri.
     */
    override fun onClick(context: Activity) {
        ("phtapp://reactnative?page=Test&component=batman").asUri()?.launch()
    }
}
