/*
 * Debug-tool entry that lists the files in the "crash" folder of the app's external cache in a
 * dialog, then shows the chosen file's text in a second dialog. Both dialogs attach to
 * ActivityController's top activity, and when there is none, a click does nothing.
 */
package com.qualador.opt.debug

import android.app.Activity
import com.qualador.debugtool.model.IKit
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.R
import com.qualador.opt.optpublic.base.ActivityController
import com.afollestad.materialdialogs.list.listItems
import java.io.File
import com.afollestad.materialdialogs.MaterialDialog

class CrashKit : IKit.ToolKit("闪退信息", R.drawable.ic_debug_error, 0) {
    override fun onClick(context: Activity) {
        val topActivity = ActivityController.getTopActivity() ?: return
        val dir = File(context.externalCacheDir, "crash")
        // A missing or empty folder only shows a toast and returns.
        if (!dir.exists() || dir.listFiles().isEmpty()) {
            ToastUtils.showToast("不存在闪退")
            return
        }
        val list = dir.listFiles().toList()
        // The names are mapped from list in order, so the tapped index selects the matching File.
        list.map { it.name }.let { list1 ->
            MaterialDialog(topActivity).listItems(null, list1) { _, index, _ ->
                    val json = list[index].readText()
                    MaterialDialog(topActivity).title(null, "闪退日志")
                            .message(null, json)
                            .show()
                }.show()
        }
    }

}
