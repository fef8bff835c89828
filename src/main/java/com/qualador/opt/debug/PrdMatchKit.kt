/*
 * Debug tool for comparing against a UI design. It offers either a QR scan or the last saved
 * design, stored as "scan_prd_name" and "scan_prd_url" in shared preferences. The dialog is built
 * on the top activity, and either choice then finishes an activity.
 */
package com.qualador.opt.debug

import android.app.Activity
import androidx.activity.ComponentActivity
import com.qualador.debugtool.model.IKit
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.R
import com.qualador.opt.optpublic.UiViewActivity
import com.qualador.opt.optpublic.base.ActivityController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.launcher.ARouter

class PrdMatchKit : IKit.ToolKit(
    name = "UI稿对比",
    icon = R.drawable.ic_debug_contrast
) {
    override fun onClick(context: Activity) {
        val activity = ActivityController.getTopActivity() ?: return
        val componentActivity = activity as ComponentActivity
        var defaultPrdDesc = listOf("扫一扫")
        val defaultPrdName = SharedPreUtils.getPreference().getString("scan_prd_name", "")
        val defaultPrdUrl = SharedPreUtils.getPreference().getString("scan_prd_url", "")
        // The saved-design row shows only when both name and URL are non-empty. The defaults are
        // "" when a key is missing, so `!!` throws only if a null is stored.
        if (defaultPrdName!!.isNotEmpty() && defaultPrdUrl!!.isNotEmpty()) {
            defaultPrdDesc += defaultPrdName
        }
        MaterialDialog(activity).listItems(items = defaultPrdDesc.toSet().toList()) { _, _, text ->
            if (text == "扫一扫") {
                ARouter.getInstance()
                    .build("/ui/qrcode/scan")
                    .navigation()
                // Finishes the activity passed as `context`, which may differ from the top
                // activity used for the dialog.
                context.finish()
            } else {
                // Reuses the top activity's own intent: adds the name and URL extras, retargets it
                // to `UiViewActivity`, starts it, and then finishes the top activity.
                componentActivity.intent.putExtra("prd_name", defaultPrdName)
                componentActivity.intent.putExtra("prd_url", defaultPrdUrl)
                componentActivity.intent.setClass(context, UiViewActivity::class.java)
                componentActivity.startActivity(componentActivity.intent)
                componentActivity.finish()
            }
        }.show()
    }
}
