/*
 * Wires a React Native host into the app's service lifecycle. onAsyncInit first registers the
 * bridge configuration and then seeds bundles packaged in assets; openMain later launches
 * MainActivity for a component, optionally fetching its bundle first. initAssetsBundle reads
 * assets/components.json and compares each listed bundle version with the stored BundleConfig
 * through compareVersion. For each packaged bundle that is newer, it copies the zip out of assets,
 * unzips it and records a new BundleConfig. The bridge environment comes from the domain string
 * that updateDomain and getDomain keep in SharedPreUtils, and initAssetsBundle ends by switching
 * on the online flag that openMain reads.
 */
package com.qualador.opt.rn

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.RNFetchBlob.RNFetchBlobPackage
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.MainActivity
import com.qualador.opt.OptReactNativePackage
import com.qualador.opt.optpublic.rn.NewOPTRNService
import com.qualador.opt.rn.component.blur.ShadowViewPackage
import com.qualador.opt.rn.model.PkgConfigsModel
import com.qualador.opt.rn.model.PkgModel
import com.velsavik.rn.sdk.RNBridge
import com.velsavik.rn.sdk.config.BridgeConfig
import com.velsavik.rn.sdk.config.BundleConfig
import com.velsavik.rn.sdk.config.RouteConfig
import com.velsavik.rn.sdk.download.FileDownloadManager
import com.velsavik.rn.sdk.pre.BundleDownloadManager
import com.velsavik.rn.sdk.pre.BundleUpdateType
import com.velsavik.rn.sdk.pre.ReactNativePreLoader
import com.velsavik.rn.sdk.util.BundleUtil
import com.velsavik.rn.sdk.util.LogManager
import com.velsavik.rn.sdk.util.RNBundleUtil
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.google.gson.Gson
import com.horcrux.svg.SvgPackage
import com.imagepicker.ImagePickerPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.drasazo.PagerViewPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import reactextension.ExtensionReactPackage
import io.sentry.react.RNSentryPackage
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import okio.buffer
import okio.sink
import okio.source
import org.reactnative.maskedview.RNCMaskedViewPackage
import reactvendor.VendorReactPackage

class NewOptRNServiceImpl: NewOPTRNService {
    companion object

    /**
     * Epoch milliseconds of the last accepted openMain call; it is per instance and changes only
     * when a call passes the throttle.
     */
    private var lastClickTime: Long = 0

    override fun onInit(application: Application) {
        super.onInit(application)
    }

    override suspend fun onAsyncInit(application: Application) {
        LogManager.logDebug(" onAsyncInit 初始化RN 相关内容   init: ")
        super.onAsyncInit(application)
        initRNConfig(application)
        initAssetsBundle(application)
    }

    override fun onActivityChanged(
        from: Class<*>?,
        to: Class<*>
    ) {
        super.onActivityChanged(from, to)
    }

    override fun onUserBaseInfoChanged() {
        super.onUserBaseInfoChanged()
    }

    override fun onLoginStatusChanged(isLogin: Boolean) {
        super.onLoginStatusChanged(isLogin)
    }

    override fun onAppInFront() {
        super.onAppInFront()
    }

    override fun onAppInBackground() {
        super.onAppInBackground()
    }

    override val isAutoUpdateEnable: Boolean
        get() = true

    override fun openMain(
        context: Context, page: String,
        params: HashMap<String, *>?, component: String
    ) {
        // Calls within 2000 ms of the last accepted one are dropped: after one accepted at 10000,
        // a call at 11500 gives 1500 < 2000 and returns, while a call at 12000 passes.
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < 2000L) {
            print("请稍等，操作过于频繁")
            return
        }
        // Stamped before any download starts, so a second tap during a slow download is still
        // throttled from this moment.
        lastClickTime = currentClickTime
        // True once initAssetsBundle has called setUseOnLineSupport; until then the component is
        // opened directly with whatever bundle is already on disk.
        val isUseOnLineSupport = RNDebugTool().getUseOnLineSupport(context)
        if (isUseOnLineSupport) {
            BundleDownloadManager.getInstance().downloadBundle(context, component,
                object : BundleDownloadManager.BundleDownloadListener {
                    override fun onSuccess(type: BundleUpdateType) {
                        print("下载成功--$type")
                        // MainActivity starts only on success, and a failed download opens
                        // nothing; params travel as a JSON string, or null when absent.
                        MainActivity.start(context, component, page, if (params != null) GsonUtils.getGson().toJson(params) else null)
                    }

                    override fun onFailed() {
                        print("下载失败")
                    }
                })
        } else {
            MainActivity.start(context, component, page, if (params != null) GsonUtils.getGson().toJson(params) else null)
        }
    }

    override fun updateDomain(domain: String) {
        SharedPreUtils.saveString("KEY_REACT_DOMAIN",domain)
    }

    override fun getDomain(): String {
        // Falls back to "0" when no domain was saved, which getEnvironment maps to environment 0;
        // the empty string only covers a null returned by the preferences.
        return SharedPreUtils.getPreference().getString("KEY_REACT_DOMAIN", "0") ?: ""
    }

    /**
     * 版本比较方法
     *
     * @param version1 版本1
     * @param version2 版本2
     * @return 如果版本1大，返回正数；如果版本2 大，返回负数，版本相等返回0
     */
    private fun compareVersion(version1: String, version2: String): Int {
        // Segments are compared by length first, so numeric segments without leading zeros order
        // correctly: "1.10.2" vs "1.9.5" stops at the second segment with 2 - 1 = 1. Equal lengths
        // fall back to string order ("1.2" vs "1.3" gives -1), and when all shared segments match,
        // the longer list wins ("1.2" vs "1.2.1" gives 2 - 3 = -1).
        var result = 0
        // 把version1和version2按“.”分开，可得到字符类型的数组
        val versionArr1 = version1.split("\\.".toRegex()).toTypedArray()
        val versionArr2 = version2.split("\\.".toRegex()).toTypedArray()
        // 取数组长度最小的值避免 ArrayIndexOutOfBound
        val length = versionArr1.size.coerceAtMost(versionArr2.size)
        // 循环判断每位的大小
        for (i in 0 until length) {
            if (versionArr1[i].length - versionArr2[i].length != 0) {
                result = versionArr1[i].length - versionArr2[i].length
                break
            }
            if (versionArr1[i].compareTo(versionArr2[i]) != 0) {
                result = versionArr1[i].compareTo(versionArr2[i])
                break
            }
        }
        // 如果循环结束后，还是没有比较出大小，那就看数组的长度
        // 数组长的版本号高，数组短的版本号低
        if (result == 0) {
            result = versionArr1.size - versionArr2.size
        }
        return result
    }

    // 该方法负责 初始化 RN 配置
    override fun initRNConfig(application: Application){
        RNBridge.getInstance().initRNConfig(
            application,
            object : BridgeConfig {
                override fun getEnvironment(): Int {
                    // Any value other than "0", "1" or "2", including the empty string, selects
                    // environment 0.
                    return when (getDomain()) {
                        "0" -> 0
                        "1" -> 1
                        "2" -> 2
                        else -> 0
                    }
                }

                override fun isDebug(): Boolean {
                    // Read from preferences each time this is called rather than captured when the
                    // config is registered.
                    return RNDebugTool().getUseDeveloperSupport(application)
                }

                override fun getAppScheme(): String {
                    return "pht://reactnative"
                }

                override fun getApiHost(): String {
                    return "https://api.example/sj-api/"
                }

                override fun getJSMainModulePath(): String {
                    return "debug-index"
                }

                override fun getReactPackages(): List<ReactPackage> {
                    //rn依赖的package
                    return listOf(
                        MainReactPackage(),
                        VendorReactPackage(),
                        AsyncStoragePackage(),
                        RNGestureHandlerPackage(),
                        ImagePickerPackage(),
                        ReanimatedPackage(),
                        RNScreensPackage(),
                        RNFetchBlobPackage(),
                        SafeAreaContextPackage(),
                        RNCMaskedViewPackage(),
                        FastImageViewPackage(),
                        PagerViewPackage(),
                        SvgPackage(),
                        RNDeviceInfo(),
                        ShadowViewPackage(),
                        ExtensionReactPackage(),
                        RNSentryPackage(),
                        OptReactNativePackage(),
                    )
                }

                override fun getAppRouteList(): Map<String, RouteConfig> {
                    return LinkedHashMap()
                }

                override fun getNativeAppVersion(): String {
                    return "1.10.2"
                }
            }
        )
    }

    /**
     * 初始化携带包数据
     */
    private fun initAssetsBundle(application: Application) {
        LogManager.logDebug(" initAssetsBundle   init: ")
        // assets.open throws if components.json is missing, which propagates out of onAsyncInit
        // before the preloader is set up.
        val pkgConfigsModelAssets = loadBundlesConfigsFromAssets(application)
        System.out.println(
            " startReactApplication 初始化携带包数据 initAssetsBundle  loadBundlesConfigsFromAssets init: "
                    + pkgConfigsModelAssets
        )
        // 遍历循环 读取version 比较版本大小触发插包进行更新
        pkgConfigsModelAssets.components?.let {
            it.forEach { pkgModel ->
                // 获取相应的 版本 比较版本大小触发插包进行更新
                val bundleConfig = BundleUtil.getBundleConfig(pkgModel.pkgName)
                System.out.println(" startReactApplication 初始化携带包数据版本-${pkgModel.pkgVersion}  最新版本-${bundleConfig.pkgVersion}+${bundleConfig.pkgName}")
                // Copies only when the packaged version is strictly newer; equal versions give 0
                // and are skipped. A non-empty packaged version beats a missing stored one: "1.0"
                // against "" splits the latter to [""], and the first segment lengths give 1 - 0 =
                // 1.
                if (compareVersion(
                        pkgModel.pkgVersion?:"",
                        bundleConfig.pkgVersion?:""
                    ) > 0) {
                    System.out.println(" startReactApplication 初始化携带包数据版本 copy 资源文件到最新版本文件夹")
                    // 触发 生效 包
                    // 拷贝 assets 内的文件到指定 包名 里面
                    // 创建目录信息
                    val parentFileDir = File(
                        FileDownloadManager.getDownloadFilePath(
                            application
                        )
                    )
                    // Creates the download root so the copied zip has a parent directory to be
                    // written into.
                    if (!parentFileDir.exists()) {
                        parentFileDir.mkdirs()
                    }
                    // Same path that copyAssetsToFile writes to, checked after the copy so unzip
                    // runs only when the zip is on disk.
                    val file =
                        File(FileDownloadManager.getDownloadFilePath(application), pkgModel.resourcezip)
                    // 将 assets 里的内容 copy到文件里面
                    copyAssetsToFile(application, pkgModel.resourcezip?:"", FileDownloadManager.getDownloadFilePath(application)+"/"+pkgModel.resourcezip)
                    if (file.exists()) {
                        // The unzip target name comes from pkgName via getFileNameNoExt; a name
                        // without ".zip" passes through unchanged.
                        val unzip = RNBundleUtil.unzip(file, getFileNameNoExt(pkgModel.pkgName?:""))
                        // If unzip reports failure, the stored config is left as it was, so the
                        // previous bundle entry stays in effect.
                        if (unzip) {
                            // 将解压好的内容 写入 bundle
                            val bundleConfig = BundleConfig.BundleConfigBuild().apply {
                                setPkgName(pkgModel.pkgName)
                                setPkgVersionId(pkgModel.pkgVersionId)
                                setPkgVersion(pkgModel.pkgVersion)
                                setModuleName(pkgModel.displayName)
                                setPkgPath(FileDownloadManager.getDownloadFilePath(application)+"/"+pkgModel.pkgName+"/"+"index.android.bundle")
                            }.build()
                            // lastUpdateTime is set on the built config before it is saved under
                            // pkgName, replacing the entry read at the top of the loop.
                            bundleConfig.lastUpdateTime = System.currentTimeMillis()
                            BundleUtil.setBundleConfig(
                                pkgModel.pkgName,
                                bundleConfig
                            )
                        }
                    }
                } else {
                    System.out.println("startReactApplication: 不需要进行 assets 文件copy " + pkgModel.pkgName)
                }
            }
        }

        // Runs after the loop, so any configs written above are already stored when the preloader
        // is initialised with the "alita" bundle.
        ReactNativePreLoader.setIsPreLoader(true)
        ReactNativePreLoader.setPerLoaderBundles(listOf("alita"))
        ReactNativePreLoader.init(application)
        // Turns on the flag that openMain reads, so each later openMain call that passes the
        // throttle first requests a download.
        RNDebugTool().setUseOnLineSupport(application)
    }
    /**
     * 加载本地资源文件信息
     */
    private fun loadBundlesConfigsFromAssets(application: Application): PkgConfigsModel {
        return parseJsonToObject(application.assets.open("components.json"))
    }

    /**
     * 解析文件 json
     */
    private fun parseJsonToObject(inStream: InputStream): PkgConfigsModel {
        // use closes the stream even when Gson throws on malformed JSON.
        return inStream.use {
            val reader = InputStreamReader(it)
            val gson = Gson()
            gson.fromJson(reader,PkgConfigsModel::class.java)
        }
    }

    /**
     * okio's File.sink truncates an existing file, so a previous zip of the same name is
     * overwritten; the inner use closes the asset stream.
     */
    private fun copyAssetsToFile(application: Application, assetsFileName: String, toFilePath: String) {
        val open = application.assets.open(assetsFileName)

        val file = File(toFilePath)
        file.sink().buffer().use { sink ->
            open.source().buffer().use { source -> sink.writeAll(source) }
            sink.flush()
        }
    }

    private fun getFileNameNoExt(filename: String): String {
        // 这里校验是否为 zip 文件
        var resultAfterRemove = if (!TextUtils.isEmpty(filename) && filename?.contains(".zip") == true) {
            // "pkg.zip" becomes "pkg"; because lastIndexOf is used, "a.zip.zip" becomes "a.zip".
            filename.substring(0, filename.lastIndexOf(".zip"))
        } else {
            filename
        }
        return resultAfterRemove
    }

    /**
     * Reads a components.json kept in the app-private "pjt_rn" directory and returns null instead
     * of throwing when that file does not exist.
     */
    fun loadBundlesConfigsFromFile(application: Application): PkgConfigsModel? {
        val componentConfigFilePath = getConfigFilePath(application)

        val fileExist = File(getConfigFilePath(application)).exists()
        if (fileExist) {
            return parseJsonToObject(FileInputStream(componentConfigFilePath))
        }
        return null
    }

    private fun getConfigFilePath(application: Application): String {
        // getDir creates the directory when it is absent, so only the file itself can be missing.
        val dir = application.getDir("pjt_rn", Context.MODE_PRIVATE)
        return File(dir, "components.json").absolutePath
    }
}
