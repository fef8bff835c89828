/*
 * Info panel listing every React Native bundle known to `BundleUtil`, followed by request settings
 * from `RNBridge`. Each stored value is parsed as a `BundleConfig`, and its fields become rows
 * prefixed with the package name.
 */
package com.qualador.opt.debug

import android.content.Context
import android.util.Log
import com.qualador.debugtool.model.IKit
import com.velsavik.rn.sdk.RNBridge
import com.velsavik.rn.sdk.config.BundleConfig
import com.velsavik.rn.sdk.util.BundleUtil

class RNInfoKit : IKit.InfoKit(
    title = "RN信息"
) {
    override fun getInfoList(context: Context): Map<String, String> {
        val infoMap = mutableMapOf<String, String>()
        try {
            val rnInfoMap = BundleUtil.getAllData()
            // This key in `getAllData()` is not a bundle entry, so it is skipped.
            val  cooling_time = "cooling_time"
            rnInfoMap.forEach { rnItemMap ->
                if (rnItemMap.key == cooling_time) {
                    return@forEach
                }
                // Parses the value's `toString()` text as JSON with the RN SDK's own `GsonUtils`,
                // not the app's.
                val bundleInfo = com.velsavik.rn.sdk.util.GsonUtils.parseJson(rnItemMap.value.toString(), BundleConfig::class.java)
                // Falls back to the map key when the config has no `pkgName`. Bundles that resolve
                // to the same prefix overwrite each other's rows.
                val pkgName = bundleInfo.pkgName ?: rnItemMap.key
                println("RNInfoKit-----pkgName: ${pkgName}")
                // Header row with an empty value that marks where this bundle's rows start.
                infoMap["${pkgName} 分包"] = ""
                infoMap["${pkgName} pkgName"] = bundleInfo.pkgName
                infoMap["${pkgName} moduleName"] = bundleInfo.moduleName
                infoMap["${pkgName} pkgVersion"] = bundleInfo.pkgVersion
                infoMap["${pkgName} pkgVersionId"] = bundleInfo.pkgVersionId.toString()
                infoMap["${pkgName} pkgFilePath"] = bundleInfo.pkgFilePath ?: ""
                infoMap["${pkgName} bundleAssetName"] = bundleInfo.bundleAssetName ?: ""
                infoMap["${pkgName} jsMainMoudlePath"] = bundleInfo.jsMainMoudlePath ?: ""
                infoMap["${pkgName} lastUpdateTime"] = bundleInfo.lastUpdateTime.toString()
            }
            // The separator and the three bridge rows come after all bundle rows, because the map
            // keeps insertion order.
            infoMap["--------请求参数-------"] = ""
            infoMap["---nativeAppVersion--"] = RNBridge.getInstance().nativeAppVersion ?: ""
            infoMap["---environment--"] = RNBridge.getInstance().environment.toString()
            infoMap["---apiHost--"] = RNBridge.getInstance().apiHost.toString()
        }catch (e:Exception){
            println("RNInfoKit------RNInfoKit error: ${e.message}")
            Log.e("RNInfoKit", "RNInfoKit error: ${e.message}")
        }
        return infoMap
    }
}
