/*
 * Asks the Huawei app store, through the HMS JosApps update client, whether a newer build exists,
 * and turns the answer into calls on the caller's callbacks. checkVersionAtHuaweiAppMarket sets a
 * process-wide flag in AppStatus, builds a CheckUpdateCallBack and passes it to checkAppUpdate.
 * The store later answers through onUpdateInfo or one of the error methods. onUpdateInfo shows the
 * store's update dialog when upgrade info arrives, may end the process, and reports through
 * updateCallback or updateLaterCallback.
 */
package com.qualador.opt.optpublic.update.appmarket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.qualador.opt.optpublic.AppStatus
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import java.lang.ref.WeakReference

class HuaweiAppMarketUpdateAbility(val activity: Context?) {

    /**
     * Keeps the last upgrade info received, so a later answer that carries none can still report
     * its version_.
     */
    var updateInfo: ApkUpgradeInfo? = null

    lateinit var checkUpdateCallBack: CheckUpdateCallBack
    /**
     * Called as (true, true) once the dialog is shown, (false, true) when the store answered with
     * neither info nor a fail cause, and (false, false) on any failure.
     */
    var updateCallback: ((Boolean, Boolean) -> Unit)? = null
    var updateLaterCallback: ((String) -> Unit)? = null

    fun checkVersionAtHuaweiAppMarket(isManualCheck: Boolean) {
        activity ?: return
        // Process-wide guard: while a check is pending, further calls return at once. onUpdateInfo
        // and the store error callbacks clear it.
        if (!AppStatus.isHuaweiAppMaketApiExcuting) {
            AppStatus.isHuaweiAppMaketApiExcuting = true
        } else {
            return
        }
        checkUpdateCallBack = object : CheckUpdateCallBack {
            private val mContextWeakReference: WeakReference<Context?> = WeakReference(activity)
            // Weak references let a pending store call skip work once the context is gone; the
            // callback is captured now, so assigning updateCallback after the check starts has no
            // effect on it.
            private val callbackWeakReference: WeakReference<((Boolean, Boolean) -> Unit)?> = WeakReference(updateCallback)

            override fun onUpdateInfo(intent: Intent) {
                AppStatus.isHuaweiAppMaketApiExcuting = false
                Log.i("AppUpdateAtMarketClient", "check update status is:" + intent.getIntExtra("status", -99))
                // -99 marks an absent extra and is the test below for telling a failure apart from
                // a plain answer.
                val rtnCode: Int = intent.getIntExtra("failcause", -99)
                val rtnMessage: String? = intent.getStringExtra("failreason")
                val isExit: Boolean = intent.getBooleanExtra("compulsoryUpdateCancel", false) //强制更新第三方应用如果点击取消，需要退出应用时
                val buttonstatus = intent.getIntExtra("buttonstatus", -99)
                Log.i("AppUpdateAtMarketClient", "rtnCode = $rtnCode" + "rtnMessage = $rtnMessage")

                //获取更新信息，并弹出更新框
                val serializedExtra: Any? = intent.getSerializableExtra("updatesdk_update_info")
                if (serializedExtra is ApkUpgradeInfo) {
                    updateInfo = serializedExtra
                    val context = mContextWeakReference.get()
                    // This return also skips the isExit handling and the reset of
                    // isCheckHuaweiAppMarketUpdate at the end.
                    if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                        return
                    }
                    //show dialog by development client
                    context?.let {
                        JosApps.getAppUpdateClient(it).showUpdateDialog(it, serializedExtra, true)
                        AppStatus.isHuaweiUpdateTipShow = true
                        callbackWeakReference.get()?.invoke(true, true)
                    }
                    Log.i("AppUpdateAtMarketClient", "check update success and there is a new update")
                }
                Log.i("AppUpdateAtMarketClient", "check update isExit=$isExit")
                if (isExit) {
                    System.exit(0)
                } else if (rtnCode == -99 && serializedExtra == null && buttonstatus == 100) {
                    updateLaterCallback?.invoke(updateInfo!!.version_)
                } else {
                    // A real fail cause reports (false, false); no cause and no info report
                    // (false, true); when info was found, nothing more is reported here.
                    if (rtnCode != -99) {
                        callbackWeakReference.get()?.invoke(false, false)
                    } else if (serializedExtra == null) {
                        callbackWeakReference.get()?.invoke(false, true)
                    }
                }

                // Only reached when onUpdateInfo did not return early.
                AppStatus.isCheckHuaweiAppMarketUpdate = false
            }

            override fun onMarketInstallInfo(intent: Intent) {

            }

            // Both error paths clear the guard and report failure but leave
            // isCheckHuaweiAppMarketUpdate unchanged.
            override fun onMarketStoreError(i: Int) {
                AppStatus.isHuaweiAppMaketApiExcuting = false
                callbackWeakReference.get()?.invoke(false, false)
            }
            override fun onUpdateStoreError(i: Int) {
                AppStatus.isHuaweiAppMaketApiExcuting = false
                callbackWeakReference.get()?.invoke(false, false)
            }
        }
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, checkUpdateCallBack)
    }
}
