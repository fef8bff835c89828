/*
 * Hosts one React Native screen inside RNContainerActivity, building its launch properties from
 * either a deep-link URI or the extras put in by start, and sending native results back to
 * JavaScript. Results from IntentIntegrator scans, the IMEI OCR view callbacks and EventBus events
 * are each turned into an emitter post through a new OptNativeModule on the current React context,
 * and are dropped when that context is not ready. EventBus registration in onCreate and removal in
 * onDestroy bound when the subscriber methods receive events. Font scale is pinned to 1 both when
 * the base context is attached and on every getResources call.
 */
package com.qualador.opt

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.text.format.Formatter
import android.view.Gravity
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.imeiscanner.ImeiScanHelper
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.eventbus.RNViewDidStopEvent
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.utils.toJsonElement
import com.qualador.opt.optpublic.web.ImeiOcrContract
import com.qualador.opt.optpublic.wrapDefaultFontScale
import com.qualador.opt.optrouter.toHashMap
import com.qualador.opt.rnmodules.OptNativeModule
import com.qualador.pjt.loading.MyProgressDialog
import com.velsavik.rn.sdk.RNContainerActivity
import com.velsavik.rn.sdk.util.BundleUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.UUID

class MainActivity : RNContainerActivity(), ImeiOcrContract.View {

    private var progressDialog: MyProgressDialog? = null
    /**
     * Stays false until the window is first attached, which on a first launch comes after
     * onResume, so only later resumes emit ReactNativeResumeRefresh.
     */
    private var isCreate = false


    /**
     * A new random UUID per initIntent call, sent to JavaScript as appUniqueId and appKey and
     * posted with RNViewDidStopEvent on stop.
     */
    private var modulesKey = ""
    /**
     * Returned by getPropertiesBundle; holds the JSON string under "initialProperties", plus
     * "appKey" only on the extras path.
     */
    private val initialProperties = Bundle()
    /**
     * Also returned by getPkgName; falls back to "alita" when the "component" extra is missing.
     */
    var componentName = ""
        private set
    /**
     * Sent as the parameter of ReactNativeResumeRefresh; a missing page becomes the text "null"
     * because of toString on a null String?.
     */
    var currentPage = ""
        private set

    override fun goBackAction(goBack: Boolean) {
    }

    override fun getPkgName(): String {
        return componentName
    }

    /**
     * Runs on every read, so a configuration that has gone back to a system font scale is reset to
     * 1 the next time resources are fetched.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration != null && configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    companion object {

        var sWeakInstance: WeakReference<MainActivity>? = null

        /**
         * The extras written here are read back by initIntent; extraBundle is a string that
         * initIntent parses into a map when it is not blank.
         */
        fun start(context: Context, component: String, page: String, extraBundle: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("component", component)
            intent.putExtra("page", page)
            intent.putExtra("extraBundle", extraBundle)
            context.startActivity(intent)
        }
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun showToast(message: String?) {
        ToastUtils.showToast(message)
    }

    override fun toastMsg(message: String?) {
        ToastUtils.showToast(message)
    }

    fun hideProgressLoading() {
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * One dialog is created lazily and reused; each call updates cancelable and message even if it
     * is already showing, and nothing is shown once the activity is finishing or destroyed.
     */
    fun showProgressLoading(msg: CharSequence? = null, cancelable: Boolean = true) {
        if (isFinishing || isDestroyed) {
            return
        }
        val dialog = progressDialog ?: MyProgressDialog(this).also {
            this.progressDialog = it
        }
        dialog.setCancelable(cancelable)
        dialog.setMsg(msg)
        dialog.window?.setGravity(Gravity.CENTER)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun getPropertiesBundle() = initialProperties

    override fun imeiOcrV2Failed(e: Throwable?) {
        handleError(e)
    }

    /**
     * Only the first entry is posted, and a null or empty list posts nothing.
     */
    override fun imeiOrcV2Succeed(imei: List<String>?) {
        if (imei.isNullOrEmpty()) {
            return
        }
        (mReactInstanceManager.currentReactContext as? ReactApplicationContext)?.let {
            val reactNativeModule = OptNativeModule(it)
            reactNativeModule.post("ReactNativeScanImeiEmitter", imei[0])
        }
    }

    private fun handleError(throwable: Throwable?) {
        BaseErrorHandler.handleError(throwable)
    }

    /**
     * With no data URI, properties are built only when a "page" extra exists, otherwise the bundle
     * stays empty; with a URI, every query parameter except page goes into params as a string. For
     * "?page=home&id=7" the result is
     * {"page":"home","appUniqueId":"<uuid>","params":{"id":"7","root":true}}.
     */
    override fun initIntent() {
        componentName = intent.getStringExtra("component") ?: "alita"
        modulesKey = UUID.randomUUID().toString()
        val uri = intent?.data
        if (null == uri) {
            val page = intent?.getStringExtra("page")
            currentPage = page.toString()
            if (null != page) {
                var extra: Map<String, Any?> = kotlin.collections.HashMap()
                // A blank or absent extraBundle keeps the empty map, so params holds only root.
                if (!intent?.getStringExtra("extraBundle").isNullOrBlank()) {
                    extra = intent?.getStringExtra("extraBundle")?.toHashMap() as HashMap<String, Any>
                }
                initialProperties.putString("initialProperties", formatBundleString(page, extra))
                initialProperties.putString("appKey", modulesKey)
            }
        } else {
            val page = uri.getQueryParameter("page")
            currentPage = page.toString()
            val paramMap = HashMap<String, String>()
            uri.queryParameterNames?.forEach {
                if (it != "page") {
                    val value = uri.getQueryParameter(it) ?: ""
                    paramMap[it] = value
                }
            }
            initialProperties.putString("initialProperties", formatBundleString(page ?: "", paramMap))
        }
    }

    /**
     * Nests the map under "params" and always adds root=true to it, so an empty map yields
     * "params":{"root":true}.
     */
    private fun formatBundleString(page: String, extraBundle: Map<String, Any?>): String {
        val requestObj = JsonObject()
        requestObj.addProperty("page", page)
        requestObj.addProperty("appUniqueId", modulesKey)
        val paramsObj = extraBundle.toJsonElement().asJsonObject
        paramsObj.addProperty("root", true)
        requestObj.add("params", paramsObj)
        return requestObj.toJson()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The React instance manager sees every result first, before the scan-specific handling
        // below.
        mReactInstanceManager.onActivityResult(
            this,
            requestCode,
            resultCode,
            intent
        )
        if ((requestCode == IntentIntegrator.REQUEST_CODE)) {
            val barcode = intent?.getStringExtra("SCAN_RESULT")
            if (barcode != null) {
                // An empty SCAN_RESULT returns at once, skipping the scan-code path and the super
                // call.
                if (barcode.isEmpty()) {
                    return
                }
                (mReactInstanceManager.currentReactContext as? ReactApplicationContext)?.let {
                    val reactNativeModule = OptNativeModule(it)
                    reactNativeModule.post("ReactNativeScanImeiEmitter", barcode)
                }
            }
        }
        //原生扫码回调
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        // parseActivityResult gives null for other request codes, so only a result with contents
        // is posted; a null result or null contents falls through to super, while blank contents
        // return without calling it.
        if (result?.contents != null) {
            val barcode = result.contents
            if (barcode.isNullOrBlank()) {
                return
            }
            (mReactInstanceManager.currentReactContext as? ReactApplicationContext)?.let {
                val reactNativeModule = OptNativeModule(it)
                reactNativeModule.post("ReactNativeScanCodeEmitter", barcode)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isCreate = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so no saved view or fragment state is
        // restored and the screen is rebuilt from the intent alone.
        super.onCreate(null)
        //设置透明状态栏
        StatusBarUtils.setTransparentStatusBar(this)
        // Needed before any @Subscribe method can receive events; it is matched by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
        // A non-empty value is parsed as a Long; text such as "abc" throws NumberFormatException,
        // which is caught and printed, so no cooling time is set.
        OptCaseManager.getKeyValue("reactnative_checkcooldown_android")?.value.takeIf { !TextUtils.isEmpty(it) }
            ?.let {
                try {
                    BundleUtil.setCoolingTime(it.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        // Any Throwable from the superclass pause is swallowed so the activity keeps going.
        try {
            super.onPause()
        } catch (e: Throwable) {
            // Errors raised while pausing are ignored
        }

    }

    override fun onResume() {
        super.onResume()
        if (isCreate) {
            postReactNativeEmmiter(
                ReactNativeEmitterEvent(
                    "ReactNativeResumeRefresh",
                    currentPage
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The size is measured by writing the bundle into a Parcel; above 300 KiB (307200 bytes),
        // for example 350000, the formatted size is logged and the view hierarchy state is removed
        // to shrink the bundle handed to the system.
        val size = sizeAsParcel(outState)
        if (size > 300 * 1024) {
            val sizeStr = Formatter.formatShortFileSize(this, size.toLong())
            TrackManager.get().tracking?.log("onSaveInstanceState Size Too Large $sizeStr")
            outState.remove("android:viewHierarchyState")
        }
    }

    override fun onStop() {
        super.onStop()
        // Lets other subscribers know which screen, by its key and component, has stopped.
        EventBus.getDefault().post(RNViewDidStopEvent(modulesKey, componentName))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postReactNativeEmmiter(reactEventEmitter: ReactNativeEmitterEvent) {
        (mReactInstanceManager.currentReactContext as? ReactApplicationContext)?.let {
            val reactNativeModule = OptNativeModule(it)
            reactNativeModule.post(reactEventEmitter.emitterString, reactEventEmitter.emitterParam)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startQrCodeActivity(string: String) {
        if (string == "EVENT_SCAN_QR_CODE") {
            //启动原生扫码界面
            IntentIntegrator(this).apply {
                initiateScan()
            }
        } else if (string == "EVENT_SCAN_IMEI") {
            // The IMEI scanner starts only inside the getPermission callback.
            getPermission {
                val imeiScanHelper = ImeiScanHelper(this@MainActivity)
                imeiScanHelper.initiateScan()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.wrapDefaultFontScale())
    }

    /**
     * Returns 0 when writing fails, which keeps onSaveInstanceState from trimming; the parcel is
     * recycled in finally on both paths.
     */
    private fun sizeAsParcel(bundle: Bundle): Int {
        val p = Parcel.obtain()
        return try {
            p.writeBundle(bundle)
            p.dataSize()
        } catch (e: Exception) {
            0
        } finally {
            p.recycle()
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        // Logs the target component before every startActivityForResult call.
        TrackManager.get().tracking?.log("startActivityForResult -> ${intent?.component}")
        super.startActivityForResult(intent, requestCode, options)
    }

}
