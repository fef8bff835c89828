/*
 * Installs a React Native bundle shipped in the APK assets. copyAssetsBundle reads
 * components.json, finds the entry for the requested package, and copies its resource zip into the
 * download directory. It then unzips that file, and on success stores a BundleConfig whose path is
 * index.android.bundle inside a folder named after the package. The whole sequence holds one lock,
 * so concurrent calls run one after another.
 */
package com.velsavik.rn.sdk.pre

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.velsavik.rn.sdk.config.BundleConfig
import com.velsavik.rn.sdk.download.FileDownloadManager
import com.velsavik.rn.sdk.util.BundleUtil
import com.velsavik.rn.sdk.util.RNBundleUtil
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import okio.buffer
import okio.sink
import okio.source

object CopyAssetsBundleToFile {
    private val lock = Any()

    /**
     * Overwrites the file at filePath with the asset's bytes; use closes the asset stream and the
     * sink even when copying throws.
     */
    private fun copyAssetsToFile(application: Application, assetName: String, filePath: String) {
        application.assets.open(assetName).use { `is` ->
            val file = File(filePath)
            file.sink().buffer().use { sink ->
                sink.writeAll(`is`.source().buffer())
                sink.flush()
            }
        }
    }

    /**
     * Removes only a trailing .zip, so "shop.zip" gives "shop" while "shop.tar" is returned
     * unchanged.
     */
    private fun getFileNameNoExt(filename: String): String {
        if ((!TextUtils.isEmpty(filename)) && filename.endsWith(".zip")) {
            val dot = filename.lastIndexOf(".zip")
            return filename.substring(0, dot)
        }
        return filename
    }


    private fun loadBundlesConfigsFromAssets(application: Application): PkgConfigsModel {
        val `is` = application.assets.open("components.json")
        return parseJsonToObject(`is`)
    }

    /**
     * The stream is closed after parsing, and malformed JSON makes Gson throw out of
     * copyAssetsBundle.
     */
    private fun parseJsonToObject(`is`: InputStream): PkgConfigsModel {
        val gson = Gson()
        return `is`.use {
            gson.fromJson(InputStreamReader(it), PkgConfigsModel::class.java)
        }
    }

    fun copyAssetsBundle(application: Application, pkgName: String) {
        synchronized(lock) {
            Log.d("copyAssetsBundle", "pkgName=" + pkgName)
            val cfg = loadBundlesConfigsFromAssets(application)
            val configs = cfg.components
            var bundle: PkgModel? = null
            if (configs != null) {
                for (cfgItem in configs) {
                    // Takes the first entry whose name matches; a null entry in the list throws
                    // here.
                    if (cfgItem!!.pkgName == pkgName) {
                        bundle = cfgItem
                        break
                    }
                }
            }
            // With no matching entry, or no components list at all, nothing is copied.
            if (bundle == null) {
                return
            }

            println("startReactApplication: 资源中的 bundle 信息 $bundle")

            val bundleDir = File(FileDownloadManager.getDownloadFilePath(application))
            if (!bundleDir.exists()) {
                bundleDir.mkdirs()
            }
            val oldFile = File(FileDownloadManager.getDownloadFilePath(application), bundle.resourcezip)
            // The copy runs before the existence check below, so that check looks at the zip just
            // written.
            copyAssetsToFile(application, bundle.resourcezip ?: "", FileDownloadManager.getDownloadFilePath(application) + "/" + bundle.resourcezip)
            if (oldFile.exists()) {
                val flag = RNBundleUtil.unzip(oldFile, getFileNameNoExt(bundle.pkgName ?: ""))
                // The config is stored only when unzip reports success.
                if (flag) {
                    val bundleConfig = BundleConfig.BundleConfigBuild()
                        .setPkgName(bundle.pkgName)
                        .setPkgVersionId(bundle.pkgVersionId)
                        .setPkgVersion(bundle.pkgVersion)
                        .setModuleName(bundle.displayName)
                        .setPkgPath(FileDownloadManager.getDownloadFilePath(application) + "/" + bundle.pkgName + "/index.android.bundle")
                        .build()
                    // Stamps the install time in epoch milliseconds before the config is saved
                    // under the package name.
                    bundleConfig.lastUpdateTime = System.currentTimeMillis()
                    BundleUtil.setBundleConfig(bundle.pkgName, bundleConfig)
                }
            }
        }
    }
}
