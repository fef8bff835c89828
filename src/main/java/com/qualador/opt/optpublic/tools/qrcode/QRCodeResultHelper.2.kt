package com.qualador.opt.optpublic.tools.qrcode

import androidx.fragment.app.FragmentActivity
import com.qualador.opt.optpublic.permission.getPermission
import app.scan.ScanType
import scanner.ScanLauncher

/**
 * scanQrCode: 扫码页面入口方法
 * @param  tips 扫描页中提示语
 * @param showEdit 是否显示编辑面板
 * @param showTabs 是否显示标签页
 * @param  editTips 扫描编辑面板中可添加的提示语
 * @param  onNewResult 扫码实时回调
 * @param  onResult 扫码结果非空时回调
 * @param  onEmpty 扫码结果为空时回调
 */
fun FragmentActivity.scanQrCode(
    tips: String = "将二维码/条码放入框内,即可自动扫描",
    showEdit: Boolean = true,
    showTabs: Boolean = false,
    onEmpty: () -> Unit = {},
    editTips: String = "",
    onNewResult: ((index: Int, content: String) -> Unit)? = null,
    onResult: ((content: String) -> Unit)
) {
    // Scanning starts only inside this callback, so nothing opens until getPermission invokes it.
    getPermission {
        //请求运行时权限申请启动扫码
        ScanLauncher.startScan(
            fragmentActivity = this@scanQrCode,
            scanType = ScanType.SCAN_HUAWEI,
            showEdit = showEdit,
            showTabs = showTabs,
            tips = tips,
            editTips = editTips,
            onNewResult = { index, content ->
                onNewResult?.invoke(index, content)
            },
            onResult = {
                if (it.isEmpty()) {
                    // An empty result goes only here, so onResult never receives an empty string.
                    onEmpty.invoke()
                } else {
                    onResult.invoke(it)
                }
            })
    }
}
