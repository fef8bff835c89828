/*
 * Stores the app-update prompt choices in shared preferences: the update mode, a version skipped
 * for good, and a version silenced for three days along with when that happened.
 * isShowUpdateDialog reads the skipped and silenced entries to decide whether to prompt.
 * checkUpdateModeChanged clears the silenced entry whenever the stored mode changes.
 */
package com.qualador.opt.optpublic.update

import com.qualador.framelibrary.utils.SharedPreUtils

object AppUpdateCacheDataSP {

    fun checkUpdateModeChanged(updateMode: Int) {
        val cacheUpdateMode = SharedPreUtils.getPreference().getInt("SP_UPDATE_MODE", 0)
        // With no stored mode the default is 0, so the first call with any other mode counts as a
        // change.
        if (updateMode != cacheUpdateMode) {
            SharedPreUtils.getPreference().edit()?.putInt("SP_UPDATE_MODE", updateMode)?.apply()
            clearNotTipVersion()
        }
    }

    /// 判断是否要显示提示升级对话框
    fun isShowUpdateDialog(updateLevel: Int, updateVersion: String): Boolean {
        return when {
            updateLevel == UpdateType.FORCE.value -> {
                true//强制升级
            }
            updateLevel == UpdateType.ORDINARY.value -> {//普通升级
                // The skip lasts until skipThisVersion stores another name; the comparison is
                // trimmed and ignores case.
                if (updateVersion.trim().equals(getSkipThisVersion().trim(), true)) {
                    return false//跳过了
                }
                val (lastTime, version) = getCacheNotTipsTime()
                val containsVersion = version.trim().equals(updateVersion.trim(), true)
                // replace removes every capital V, so a stored "1.2.0" matches an update version
                // "V1.2.0".
                val containsVersionWithoutV =
                    version.trim().equals(
                        updateVersion.trim().replace("V", ""), true
                    )
                // 3 days is 259,200,000 ms; after clearNotTipVersion sets the time to 0, this is
                // false and the dialog shows.
                val inThreeDays =
                    System.currentTimeMillis() - lastTime < 3 * 24 * 60 * 60 * 1000
                // The dialog is hidden only when the version matches and was silenced less than 3
                // days ago; for example "1.2.0" silenced 1 day ago hides "V1.2.0".
                !(containsVersion || containsVersionWithoutV) || !inThreeDays
            }
            else -> {
                false
            }
        }
    }

    /// 清除被缓存的三天静默版本
    private fun clearNotTipVersion() {
        SharedPreUtils.getPreference().edit()?.putLong("SP_NOT_TIP_TIME", 0)?.apply()
        SharedPreUtils.getPreference().edit()?.putString("SP_NOT_TIP_VERSION", "")?.apply()
    }

    /// 3天内不再提示
    fun notTipVersion(notTipVersion: String) {
        // commit writes synchronously, and each value is saved in its own edit.
        SharedPreUtils.getPreference().edit()
            ?.putLong("SP_NOT_TIP_TIME", System.currentTimeMillis())?.commit()
        SharedPreUtils.getPreference().edit()
            ?.putString("SP_NOT_TIP_VERSION", notTipVersion)?.commit()
    }

    /// 获取到上次不再提示的缓存数据
    private fun getCacheNotTipsTime(): Pair<Long, String> {
        return Pair(
            SharedPreUtils.getPreference().getLong("SP_NOT_TIP_TIME", 0),
            SharedPreUtils.getPreference().getString("SP_NOT_TIP_VERSION", "") ?: ""
        )
    }

    /// 跳过该版本
    fun skipThisVersion(skipVersionName: String) {
        SharedPreUtils.getPreference().edit()
            ?.putString("SP_SKIP_UPDATE_VERSION", skipVersionName)?.apply()
    }

    /// 获取被跳过的版本
    private fun getSkipThisVersion(): String {
        return SharedPreUtils.getPreference().getString("SP_SKIP_UPDATE_VERSION", "") ?: ""
    }


}
