/*
 * Picks the app-store update check by the ROM name that GetSystemUtils.systemRom reports. "miui"
 * goes to the Xiaomi market SDK and "emui" to HuaweiAppMarketUpdateAbility; any other value
 * reports (false, false) at once. Callers set the callback fields before calling check. For Huawei
 * they are copied onto the client on each check, so changes take effect on the next one.
 */
package com.qualador.opt.optpublic.update.appmarket

import android.content.Context
import com.qualador.opt.optpublic.utils.GetSystemUtils
import com.xiaomi.market.sdk.XiaomiUpdateAgent

class UpdateAppAtAppMarketClient(val activity: Context) {

    //更新小米应用商店的不提示更新时的回调方法
    var appMarketNoNewVersionCallback: (() -> Unit)? = null

    //获取是否有有新版本的回调方法
    var updateCallback: ((Boolean, Boolean) -> Unit)? = null

    var updateLaterCallback: ((String) -> Unit)? = null

    /**
     * Created on first Huawei check and reused afterwards.
     */
    private val huaweiAppMarketClient by lazy {
        HuaweiAppMarketUpdateAbility(activity)
    }

    companion object {
        private const val UPDATE_APP_MARKET_XIAOMI = "miui"
        private const val UPDATE_APP_MARKET_HUAWEI = "emui"
    }

    private fun checkVersionAtXiaomiAppMarket(isManualCheck: Boolean) {

        // A new listener replaces the old one on each call. Status 0 reports (true, false), unlike
        // Huawei's (true, true).
        XiaomiUpdateAgent.setUpdateListener { updateStatus, _ ->
            // 0: a new version is available, 1: no new version
            when (updateStatus) {
                0 -> updateCallback?.invoke(true, false)
                1 -> appMarketNoNewVersionCallback?.invoke()
                else -> updateCallback?.invoke(false, false)
            }
        }
        // The SDK shows no popup of its own; update() calls arrange() when the caller chooses to
        // proceed.
        XiaomiUpdateAgent.setUpdateAutoPopup(false)
        XiaomiUpdateAgent.update(activity)
    }

    fun check(isManualCheck: Boolean) {

        when (GetSystemUtils.systemRom) {
            UPDATE_APP_MARKET_XIAOMI -> checkVersionAtXiaomiAppMarket(isManualCheck)
            UPDATE_APP_MARKET_HUAWEI -> {
                huaweiAppMarketClient.updateCallback = updateCallback
                huaweiAppMarketClient.updateLaterCallback = updateLaterCallback
                huaweiAppMarketClient.checkVersionAtHuaweiAppMarket(isManualCheck)
            }
            else -> updateCallback?.invoke(false, false)
        }
    }

    fun update() {
        when (GetSystemUtils.systemRom) {
            UPDATE_APP_MARKET_XIAOMI -> XiaomiUpdateAgent.arrange()
            // Huawei needs nothing here, because its dialog is already shown during the check.
            UPDATE_APP_MARKET_HUAWEI -> {}
        }
    }
}
