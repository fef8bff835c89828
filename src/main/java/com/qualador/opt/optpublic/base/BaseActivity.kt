/*
 * Shared base for the app's activities that sets up the window before super.onCreate, pins font
 * scale to 1 and wires an optional common toolbar as the action bar. It owns one progress dialog.
 * showProgressLoading shows it, hideProgressLoading hides it, every safeResultObserver emission
 * and suspendResultAsSuccess call hides it, and onDestroy dismisses it. safeResultObserver and
 * suspendResultAsSuccess turn Result values into success callbacks, error handling or
 * settled-extension handling. EventBus registration is opt-in through registerEventBus, and
 * onDestroy undoes it.
 */
package com.qualador.opt.optpublic.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.navigationbar.PjtToolbar
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.GetSystemUtils
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.wrapDefaultFontScale
import com.qualador.pjt.loading.MyProgressDialog
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), ScreenAutoTracker, LoadingViewer {

    /**
     * Defaults to the lifecycle scope, and subclasses may replace it through the protected setter.
     * uiScope() returns whatever it currently holds.
     */
    var uiScope: LifecycleCoroutineScope = lifecycleScope
        protected set
    /**
     * Read from the runtime class, so onResume logs the concrete subclass name.
     */
    private val name = this::class.java.simpleName

    /**
     * Null until the first showProgressLoading call, after which the same instance is reused.
     */
    private var progressDialog: MyProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26 exactly, and only for a translucent or floating window, the requested
        // orientation is reset to unspecified before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 在当前分辨率的显示模式中选用刷新率最高的一个
            val display = window.windowManager.defaultDisplay
            // Stays null unless more than one mode matches the current resolution.
            var mode: Display.Mode? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val point = Point()
                display.getRealSize(point)
                // Keeps modes whose physical size equals the real display size, sorted ascending
                // by refresh rate. For example, 60 Hz and 90 Hz modes at 1080x2400 give the 90 Hz
                // mode as last.
                val validModes = display.supportedModes.filter {
                    it.physicalWidth == point.x && it.physicalHeight == point.y
                }.sortedBy {
                    it.refreshRate
                }
                // With a single matching mode nothing is chosen, and the window keeps its default
                // mode.
                if (validModes.size > 1) {
                    mode = validModes.last()
                }
            }
            if (mode?.modeId != null) {
                // The attributes are reassigned because changing the copy alone does not reach the
                // window.
                val layoutParams = window.attributes
                layoutParams.preferredDisplayModeId = mode.modeId
                window.attributes = layoutParams
            }
        }
        super.onCreate(savedInstanceState)
        Timber.d("#${javaClass.simpleName} onCreate  state = ${savedInstanceState != null}")
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            elevation = 0f
        }
        // The MIUI status-bar call runs only when the ROM is reported as "miui".
        if (GetSystemUtils.systemRom == "miui") {
            setStatusBarDarkMode(true, this)
        }
    }

    protected open fun statusBarToTransparent(): Boolean {
        return false
    }


    /**
     * Reads the platform's internal Window styleable array by reflection and calls the static
     * ActivityInfo.isTranslucentOrFloating on it. Any reflection failure is logged and the method
     * returns false.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyleable = styleableClass.getField("Window").get(null)
            val typedArray = obtainStyledAttributes(windowStyleable as IntArray)
            val isTranslucentOrFloating =
                ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            isTranslucentOrFloating.isAccessible = true
            result = isTranslucentOrFloating.invoke(null, typedArray) as Boolean
            isTranslucentOrFloating.isAccessible = false
        } catch (e: java.lang.Exception) {
            LogUtils.e(e.message)
        }
        return result
    }

    /**
     * Every context this activity uses is wrapped with the default font scale. A null base passes
     * through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.wrapDefaultFontScale())
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("page_path", name)
        // getScreenName defaults to empty, so only subclasses that override it send a custom
        // page-tracking event.
        if (!TextUtils.isEmpty(getScreenName())) {
            SensorsDataTrackUtils2.trackCustomDefinedPage(getScreenName())
        }
    }

    @Suppress("DEPRECATION")
    fun setFullScreen() {
        // Lays content out behind the status bar with dark status icons and a transparent bar.
        // Below API 23 it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun changeWindowAlpha(alpha: Float) {
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    /**
     * Uses the MIUI-specific setExtraFlags(value, mask) by reflection. Dark mode sets the flag
     * bits inside the mask, and light mode clears them by passing 0. Any failure is only logged.
     */
    @SuppressLint("PrivateApi")
    private fun setStatusBarDarkMode(isDarkMode: Boolean, activity: Activity) {
        val clazz: Class<out Window> = activity.window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
            val tmp: Int = darkModeFlag
            val extraFlagField =
                clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            if (isDarkMode) {
                extraFlagField.invoke(activity.window, tmp, tmp)
            } else {
                extraFlagField.invoke(activity.window, 0, tmp)
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed so a showing dialog is not left attached to a destroyed window.
        // EventBus is unregistered before super.onDestroy.
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getScreenUrl(): String = SensorsDataTrackUtils2.getScreenUrl(this::class.java)

    open fun getScreenName(): String = ""

    /**
     * Built from the launching intent plus provideExtProperties, which is null unless a subclass
     * overrides it.
     */
    override fun getTrackProperties(): JSONObject =
        SensorsDataTrackUtils2.getTrackProperties(intent, provideExtProperties())

    open fun provideExtProperties(): Map<String, String>? {
        return null
    }

    override fun showProgressLoading(msg: CharSequence, cancelable: Boolean) {
        // Does nothing once the activity is finishing or destroyed. Otherwise each call updates
        // the cancelable flag and the message on the same dialog, and show is called only when it
        // is not already showing.
        if (!this.isFinishing && !this.isDestroyed) {
            if (progressDialog == null) {
                progressDialog = MyProgressDialog(this)
            }
            progressDialog?.setCancelable(cancelable)
            progressDialog?.setMsg(msg)
            progressDialog?.window?.setGravity(Gravity.CENTER)
            if (progressDialog?.isShowing == false) {
                progressDialog?.show()
            }
        }
    }

    override fun hideProgressLoading() {
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar home item acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toolbar is looked up by id first, then by tag on the decor view. If neither finds
        // it, no support action bar is set.
        val toolbar = findViewById<PjtToolbar>(R.id.public_common_toolbar)
            ?: window.decorView.findViewWithTag<PjtToolbar>("public_common_toolbar")
        if (toolbar != null) {
            setSupportActionBar(toolbar.getToolbar())
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Uses the same id-then-tag lookup as onPostCreate and returns null when neither matches.
     */
    protected fun getPjtToolbar(): PjtToolbar? {
        return findViewById(R.id.public_common_toolbar) ?: window.decorView.findViewWithTag(
            "public_common_toolbar"
        )
    }

    /**
     * 跳转到[cls]页面
     */
    fun startPage(cls: Class<out Any>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }



    fun registerEventBus(){
        try {
            // The check prevents double registration. Exceptions from register are logged instead
            // of thrown, for example when EventBus finds no subscriber methods.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this)
            }
        }catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
    fun unregisterEventBus(){
        // onDestroy calls this, so subclasses that registered do not need to unregister
        // themselves.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Convenience overload: errors go to handleError(Result.Error) by default, and extensions go
     * to ExtensionUtil.checkSettled.
     */
    fun <T : Any> safeResultObserver(
        errorBlock: (Result.Error) -> Unit = { error -> handleError(error)},
        block: (T) -> Unit
    ) = safeResultObserver(errorBlock, {
        ExtensionUtil.checkSettled(this, it)
    }, block)

    /**
     * Hides the loading dialog on every emission, then passes an Error to errorBlock. A Success
     * holding a BaseResponse is handled in one of two ways, depending on its code. If the code
     * needs extension parsing, the "extension" element is parsed with the response's own gson and
     * passed to extensionBlock, and block is skipped. Otherwise block runs only if isSuccessful.
     * Any other data type goes straight to block.
     */
    fun <T : Any> safeResultObserver(
        errorBlock: (Result.Error) -> Unit,
        extensionBlock: (SettledExtensionModel?) -> Unit,
        block: (T) -> Unit
    ) = Observer<Result<T>> { source ->
        hideProgressLoading()

        (source as? Result.Error)?.apply { errorBlock(this) }

        (source as? Result.Success)?.let {
            val data = it.data
            if (data is BaseResponse<*>) {
                if (ExtensionUtil.needParseExtension(data.code)) {
                    // The value is null when the origin, the "extension" element or the response's
                    // gson is absent.
                    val extension: SettledExtensionModel? = data.origin?.get("extension")?.let { element ->
                        data.gson?.fromJson<SettledExtensionModel>(
                            element,
                            object : TypeToken<SettledExtensionModel>() {}.type
                        )
                    }
                    extensionBlock(extension)
                } else if (data.isSuccessful()) {
                    block(data)
                }
            } else {
                block(data)
            }
        }

    }

    fun intentToLogin() {
        // A stored third-party union id means the phone-binding flow runs instead of the login
        // deep link. The login link launches only if its URI parses.
        if (needCheckingPhone()) {
            DeepLinkContract.bindPhone()
        } else {
            DeepLinkContract.loginUri().asUri()?.apply { launch(this@BaseActivity) }
        }
    }

    fun handleError(e: Throwable?) {
        BaseErrorHandler.handleError(e)
    }

    fun handleExceptionToast(error: Throwable) {
        this.handleError(error)
    }

    /**
     * For suspend-style calls: it hides the loading dialog and returns the success data. An Error
     * is passed to handleError, and null is returned for anything that is not a Success.
     */
    fun <T : Any> Result<T>.suspendResultAsSuccess(): T? {
        hideProgressLoading()
        return if (this is Result.Success) {
            data
        } else {
            if (this is Result.Error) {
                handleError(this)
            }
            null
        }
    }


    protected open fun handleError(error: Result.Error, forceToast: Boolean = false) {

        // An attached exception goes to the Throwable handler. Without one, a toast shows the
        // error code followed by the message, for example "500 Server busy".
        error.exception?.apply { handleError(this) } ?: if (forceToast) {
            ToastUtils.showToast("${error.code} ${error.msg}")
        } else {
            ToastUtils.showToast("${error.code} ${error.msg}")
        }
    }

    fun uiScope(): CoroutineScope = uiScope

    /**
     * Not logged in means no stored refresh token, and a blank token counts as missing.
     */
    val isNotLogin: Boolean
        get() = TokenSpUtils.getRefreshToken().isNullOrBlank()

    fun needCheckingPhone(): Boolean {
        return TokenSpUtils.getThirdPartyUnionId().isNotEmpty()
    }

    fun checkNoticePageAlert() {
        // Shows the notice check at most once per activity instance. The flag is an instance
        // field, so a recreated activity checks again.
        if (noticeHasShowed) return
        NoticeAlertManager.checkNativePageAlert(this)
        noticeHasShowed = true
    }
    private var noticeHasShowed = false

    /**
     * 清空WebView Cookie
     */
    fun clearWebViewCookie(callback: ((Boolean) -> Unit)? = null) {
        android.webkit.CookieManager.getInstance().apply {

            acceptCookie()

            // Cookie removal is asynchronous, so the callback receives the removal result later.
            // flush then persists the cookie store.
            removeAllCookies { result ->
                callback?.invoke(result)
            }

            flush()
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res?.configuration
        // Any font scale other than 1, for example 1.3, is rewritten to 1.0 on the returned
        // resources' configuration. This check runs on every getResources call.
        if (config != null && config.fontScale != 1.toFloat()) {//非默认值
            config.fontScale = 1.toFloat()
            res?.updateConfiguration(config, res.displayMetrics)
        }
        return res!!
    }
}
