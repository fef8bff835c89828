/*
 * Turns update details into a launch of UpdateActivity. The showUpdate overloads skip the launch
 * when updatedType is 3, which matches UpdateType.IGNORE, while aboutUsUpdate always launches. The
 * callback overload reports false at once for an ignored update and true when UpdateActivity
 * invokes its completion lambda. A separate check hands the update to the Huawei app market once,
 * guarded by two AppStatus flags.
 */
package com.qualador.opt.optpublic.update

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.update.appmarket.HuaweiAppMarketUpdateAbility
import com.qualador.opt.optpublic.utils.GetSystemUtils

class ShowUpdateTip(
    val context: Context,
) {
    private val huaweiAppMarketUpdateClient by lazy {
        HuaweiAppMarketUpdateAbility(context)
    }

    private fun checkHuaweiUpdate(
        updatedType: Int,
        mSource: Int,
    ): Boolean {
        //华为更新检测
        if (GetSystemUtils.isHuawei() && mSource == 1) {
            // Both flags must be false, and the check flag is set right after, so later calls
            // return false without asking the market again.
            if (!AppStatus.isCheckHuaweiAppMarketUpdate && !AppStatus.isHuaweiUpdateTipShow) {
                huaweiAppMarketUpdateClient.updateCallback = { _, _ -> }
                // Choosing "later" clears the tip flag and records that version so it is not
                // offered again.
                huaweiAppMarketUpdateClient.updateLaterCallback = {
                    AppStatus.isHuaweiUpdateTipShow = false
                    AppUpdateCacheDataSP.notTipVersion(it)
                }
                huaweiAppMarketUpdateClient.checkVersionAtHuaweiAppMarket(updatedType == UpdateType.FORCE.value)
                AppStatus.isCheckHuaweiAppMarketUpdate = true
                return true
            }
        }
        return false
    }

    /**
     * Unlike showUpdate, this does not check updatedType, so even type 3 opens the screen.
     */
    fun aboutUsUpdate(
        updatedType: Int,
        downloadUrl: String,
        updateContent: String,
        updateVersion: String,
        updateMD5: String,
        source: Int,
        miniVersion: String,
        updatedRemarkUrl: String,
    ) {
        UpdateActivity.launch(
            context,
            updatedType,
            downloadUrl,
            updateContent,
            updateVersion,
            updateMD5,
            source,
            miniVersion,
            updatedRemarkUrl
        )
    }

    @JvmOverloads
    fun showUpdate(
        updatedType: Int,
        downloadUrl: String,
        updateContent: String,
        updateVersion: String,
        updateMD5: String,
        source: Int,
        miniVersion: String,
        updatedRemarkUrl: String,
    ) {
        // 3 为忽略更新
        if (updatedType != 3) {
            UpdateActivity.launch(
                context,
                updatedType,
                downloadUrl,
                updateContent,
                updateVersion,
                updateMD5,
                source,
                miniVersion,
                updatedRemarkUrl
            )
        }
    }

    @JvmOverloads
    fun showUpdate(
        updatedType: Int,
        downloadUrl: String,
        updateContent: String,
        updateVersion: String,
        updateMD5: String,
        source: Int,
        miniVersion: String,
        updatedRemarkUrl: String,
        callback: (Boolean) -> Unit,
    ) {
        // The context must be a FragmentActivity; the cast runs before the type check and throws
        // otherwise, even for an ignored update.
        val activity = context as FragmentActivity
        // 3 为忽略更新
        if (updatedType != 3) {
            UpdateActivity.launch(
                activity,
                updatedType,
                downloadUrl,
                updateContent,
                updateVersion,
                updateMD5,
                source,
                miniVersion,
                updatedRemarkUrl,
            ) {
                callback(true)
            }
        } else {
            callback(false)
        }
    }
}
