/*
 * Shows a web page inside an activity with a custom toolbar. A caller fills intent extras through
 * setArguments. onCreate reads those extras and the URL's query flags, then initView configures
 * the OptWebView, registers the JS bridges and loads the URL once WebViewCookie.refreshToken calls
 * back, but only if the host passes the whitelist. Link clicks go through webViewClient, which
 * sends them to other apps, to the schema parser or back into the view. For file uploads,
 * webChromeClient stores the page's ValueCallback and shows a chooser dialog; after a permission
 * check and a picker activity, onActivityResult answers the callback and clears it. Subclasses
 * hook in through the open members near the end.
 */
package com.qualador.opt.optpublic.web.support.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import app.dialog.PopupAlert

import com.qualador.navigationbar.PjtToolbar
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.support.IWebViewSchemaParser
import com.qualador.opt.optpublic.web.support.OptionMenu
import com.qualador.opt.optpublic.web.support.ThirdPartyAppTransfer
import com.qualador.opt.optpublic.web.support.UriPathUtil
import com.qualador.opt.optpublic.web.support.UserWebViewSetting
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.optpublic.web.support.WebViewCookie
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.cache.CacheMode
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ImagePicker
import com.qualador.framelibrary.utils.StatusBarUtil
import com.lzy.imagepicker.bean.ImageItem
import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.net.URLDecoder

open class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Request codes passed to startActivityForResult and ImagePicker.takePicture.
         * onActivityResult dispatches on them, so they must stay distinct (45, 3 and 4).
         */
        const val REQUEST_SELECT_FILE = 45
        const val REQUEST_IMAGE_PICKER = 3
        const val WEB_TITLE_KEY = "WEB_TITLE_KEY"
        const val WEB_URL_KEY = "WEB_URL_KEY"
        /**
         * Stored as a string, with "false" as the default in setArguments, and read into webNew in
         * onCreate.
         */
        const val WEB_NEW_KEY = "WEB_NEW_KEY"
        const val WEB_FORCE_TITLE = "WEB_FORCE_TITLE"
        const val WEB_CAN_BACK_PRESSED_KEY = "WEB_CAN_BACK_PRESSED_KEY"
        /**
         * Read by webviewSetting, but setArguments never writes it, so a caller who wants
         * non-default WebView settings must put a UserWebViewSetting parcelable under this key.
         */
        const val WEB_SETTING = "WEB_SETTING"
        const val REQUEST_IMAGE_TAKE = 4


        /**
         * Builds the extras that onCreate and the lazy fields read from the launching intent. For
         * example, setArguments("Help", url) gives canBackPressed true, webNew "false" and
         * forceShowTitle false.
         */
        @JvmStatic
        fun setArguments(
            title: String,
            webUrl: String,
            canBackPressed: Boolean = true,
            webNew: String = "false",
            forceShowTitle: Boolean = false,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(WEB_TITLE_KEY, title)
            bundle.putString(WEB_URL_KEY, webUrl)
            bundle.putString(WEB_NEW_KEY, webNew)
            bundle.putBoolean(WEB_FORCE_TITLE, forceShowTitle)
            bundle.putBoolean(WEB_CAN_BACK_PRESSED_KEY, canBackPressed)
            return bundle
        }

    }

    /**
     * Pending answer for the older chooser entry points, set by the openFileChooser overloads.
     * onShowFileChooser sets the array form below instead. Each path that ends a chooser request
     * calls onReceiveValue on whichever is set; the page's file input stays pending until it is
     * answered.
     */
    private var mLegacyFilePathCallback: ValueCallback<Uri>? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set at the end of initView and reported with the finish time at the first onPageFinished.
     * Reset to 0 in onDestroy.
     */
    private var startTimeStamp = 0L


    /**
     * When true, both the back key and the toolbar navigation button close the activity even if
     * the page has history.
     */
    var replaceBackWithClose = false

    /**
     * When set, the toolbar navigation and close buttons only call it with null and do neither
     * goBack nor finish.
     */
    var closeCallback: OnBridgeCallback? = null

    /**
     * Keeps showLoadDisableTip from stacking popups. The popup's dismiss listener sets it back to
     * false.
     */
    private var isTipShowing = false

    /**
     * Taken from WebViewConfig in onCreate. It receives wrapped deep links and URLs with custom
     * schemes from shouldOverrideUrlLoading.
     */
    private var optAppParser: IWebViewSchemaParser? = null

    /**
     * Comes from the launch URL's hasTitle query flag and defaults to true. When false, the action
     * bar is hidden.
     */
    private var hasToolBar = false

    private var immersiveStatusBar = false

    /**
     * Colour for always-shown menu items and their icons. When null, onCreateOptionsMenu uses
     * black.
     */
    protected var titleTextColor: Int? = null

    /**
     * Makes sure the load time is reported only for the first page that finishes in this activity,
     * even if later pages or redirects finish too.
     */
    private var hasStatisticsTimeConsuming = false

    /**
     * Replaced through setOptionMenus and turned into menu items in onCreateOptionsMenu.
     */
    private var optionMenus = listOf<OptionMenu>()

    /**
     * When false, onBackPressed returns at once, so the back key does nothing.
     */
    var canBackPressedFromH5 = true

    private var webUrl: String? = null
    private var title: String = ""
    private var webNew: String? = null
    private var popupWindow: PopupAlert? = null
    /**
     * One builder is reused for every chooser dialog. Each call to showFileSelectDialog sets its
     * items and cancel listener again before showing it.
     */
    private val fileChooseAlert by lazy {
        AlertDialog.Builder(this)
    }

    private val canBackPressed by lazy {
        intent.getBooleanExtra(WEB_CAN_BACK_PRESSED_KEY, true)
    }

    private val forceShowTitle by lazy {
        intent.getBooleanExtra(WEB_FORCE_TITLE, false)
    }

    /**
     * Falls back to a default UserWebViewSetting when the extra is missing.
     */
    private val webviewSetting by lazy {
        intent.getParcelableExtra<UserWebViewSetting>(WEB_SETTING) ?: UserWebViewSetting()
    }

    /**
     * Reloads by loading a javascript: URL that runs location.reload inside the page, passing
     * isForce as its argument.
     */
    fun refresh(isForce: Boolean = false) = if (isForce) {
        findViewById<OptWebView>(R.id.webview).loadUrl("javascript:window.location.reload( true )")
    } else {
        findViewById<OptWebView>(R.id.webview).loadUrl("javascript:window.location.reload( false )")
    }

    // The page's JS bridge trusts the same hosts.
    var whitelist: List<String>? = null
        set(value) {
            // The setter pushes the list to the view's trustedHosts through findViewById, so it
            // can only be assigned after setContentView in onCreate. A null or empty list makes
            // isWhiteListUrl accept every host.
            field = value
            findViewById<OptWebView>(R.id.webview).trustedHosts = value
        }

    /**
     * Read-only private alias of whitelist. isWhiteListUrl reads whitelist directly.
     */
    private val whiteList: List<String>?
        get() = whitelist

    /**
     * photoTakeWrapper requests camera and storage access; photoPickWrapper uses the storage-only
     * list below.
     */
    private val permissionCameraStorage = arrayListOf(
        android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val permissionStorage = arrayListOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Display names used to build the denial toast. A denied permission missing from this map adds
     * an empty name to the joined text.
     */
    private val permissionNameMap = hashMapOf(
        android.Manifest.permission.CAMERA to "相机",
        android.Manifest.permission.RECORD_AUDIO to "录音",
        android.Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
    )

    /**
     * Runs callBack only when the granted list is as long as the requested list, i.e. every
     * permission was granted. On denial it shows a toast naming the denied permissions. If the
     * permission prompt is closed, it answers any pending chooser callback with null but leaves
     * the fields set.
     */
    private fun getChooseFilePermission(
        permissionItem: ArrayList<String>, message: String, callBack: () -> Unit
    ) {
        AhsPermission.from(this)
            .param(
                PermissionRequestParam(
                    permissions = permissionItem,
                    rationale = message,
                    topFloatModel = PermissionFloatModel("权限提示", message)
                )
            )
            .grantedCallback { granted ->
                if (granted.size == permissionItem.size) {
                    callBack()
                }
            }
            .deniedCallback { _, deniedPermissions, _ ->
                if (deniedPermissions.isNotEmpty()) {
                    // For example, denying CAMERA and WRITE_EXTERNAL_STORAGE joins their two
                    // mapped names with "、" before the fixed message.
                    val name =
                        deniedPermissions.joinToString(separator = "、", transform = {
                            permissionNameMap[it] ?: ""
                        })
                    Toast.makeText(this, "$name" + "权限已经被永久禁用，请前往设置中打开。", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .permissionCloseCallback {
                // Closing the permission prompt releases the page's file input with an empty
                // answer.
                mLegacyFilePathCallback?.onReceiveValue(null)
                mFilePathCallback?.onReceiveValue(null)
            }
            .startRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // The PjtToolbar's inner Toolbar becomes the action bar, so setTitle and
        // supportActionBar.hide below act on it.
        setSupportActionBar(findViewById<PjtToolbar>(R.id.web_tool_bar).getToolbar())

        optAppParser = WebViewConfig.config.webViewSchemaParser

        webUrl = intent.getStringExtra(WEB_URL_KEY)
        title = intent.getStringExtra(WEB_TITLE_KEY) ?: ""

        webNew = intent.getStringExtra(WEB_NEW_KEY)
        // finish only schedules closing, so onCreate still runs to the end, including initView.
        if (webUrl.isNullOrBlank()) {
            this.finish()
        }
        hasToolBar = try {
            Uri.parse(webUrl).getBooleanQueryParameter("hasTitle", true)
        } catch (e: Exception) {
            true
        }

        immersiveStatusBar = try {
            Uri.parse(webUrl).getBooleanQueryParameter("immersiveStatusBar", false)
        } catch (e: Exception) {
            false
        }
        // With immersiveStatusBar=true in the URL, the status bar becomes translucent.
        if (immersiveStatusBar) {
            StatusBarUtil.setStatusBarTranslucent(this.window, true)
            StatusBarUtil.setLayoutFullscreen(this.window, false)
        }

        if (hasToolBar) {
            this.setTitle(title)
        } else {
            supportActionBar?.hide()
        }
        // The checks run in priority order: closeCallback first, then going back in page history
        // unless replaceBackWithClose is set, and otherwise finish.
        findViewById<PjtToolbar>(R.id.web_tool_bar).setNavigationOnClickListener {
            if (closeCallback != null) {
                closeCallback?.onCallBack(null)
            } else if (findViewById<OptWebView>(R.id.webview).canGoBack()) {
                if (replaceBackWithClose) {
                    finish()
                } else {
                    findViewById<OptWebView>(R.id.webview).goBack()
                }
            } else {
                finish()
            }
        }

        // The close button skips page history: it calls closeCallback if one is set, otherwise
        // finishes.
        findViewById<PjtToolbar>(R.id.web_tool_bar).setCloseOnClickListener {
            if (closeCallback != null) {
                closeCallback?.onCallBack(null)
            } else {
                finish()
            }
        }

        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Remote debugging of the page follows the app's isDebug config.
        WebView.setWebContentsDebuggingEnabled(WebViewConfig.config.isDebug);

        // Settings come from webviewSetting. The two clients are this activity's private objects,
        // which are already built because property initializers run before onCreate.
        findViewById<OptWebView>(R.id.webview).apply {
            setCacheMode(CacheMode.DEFAULT)
            settings.javaScriptCanOpenWindowsAutomatically =
                webviewSetting.javaScriptCanOpenWindowsAutomatically
            settings.javaScriptEnabled = webviewSetting.javaScriptEnabled
            settings.setSupportZoom(webviewSetting.supportZoom)
            settings.builtInZoomControls = webviewSetting.builtInZoomControls
            settings.useWideViewPort = webviewSetting.useWideViewPort
            settings.loadWithOverviewMode = webviewSetting.loadWithOverviewMode
            settings.domStorageEnabled = webviewSetting.domStorageEnabled
            webChromeClient = this@WebViewActivity.webChromeClient
            webViewClient = this@WebViewActivity.webViewClient
        }
        // Appends appid and appVersion tokens to the default user agent, for example "<default>
        // appid/X appVersion/Y", so the page can identify the host app.
        val userAgent = findViewById<OptWebView>(R.id.webview).settings.userAgentString
        findViewById<OptWebView>(R.id.webview).settings.userAgentString =
            "$userAgent appid/${WebViewConfig.config.appId} appVersion/${WebViewConfig.config.appVersion}"
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        findViewById<OptWebView>(R.id.webview).settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //Cookies
        CookieManager.getInstance().apply {
            // Third-party cookies are accepted for this WebView.
            setAcceptThirdPartyCookies(findViewById<OptWebView>(R.id.webview), true)
        }

        // Every configured bridge registrar receives the view and this activity before the page is
        // loaded, so handlers are in place when the page's script starts.
        WebViewConfig.config.jsBridgeRegister?.apply {
            if (isNotEmpty()) {
                forEach {
                    it.registerHandler(findViewById<OptWebView>(R.id.webview), this@WebViewActivity)
                }
            }
        }

        // The page loads only after refreshToken calls back, and only when the launch URL's host
        // passes the whitelist. Otherwise the risk tip is shown and nothing is loaded.
        WebViewCookie.refreshToken(this, webUrl ?: "", WebViewConfig.config.headers) {
            if (isWhiteListUrl(webUrl)) {
                findViewById<OptWebView>(R.id.webview).loadUrl(webUrl ?: "")
            }
        }



        // Taken when initView returns, which may be before the refreshToken callback issues
        // loadUrl.
        startTimeStamp = System.currentTimeMillis()
    }

    /**
     * 白名单链接
     * @return Boolean
     * *         true: 是白名单链接
     * *         false: 不是白名单链接
     */
    private fun isWhiteListUrl(url: String?): Boolean {
        var censorHost: String? = null
        if (url.isNullOrEmpty()) {
            return true
        }
        try {
            censorHost = Uri.parse(url).host
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (whitelist.isNullOrEmpty()) {
            true -> {
            }
            else -> if (censorHost != null && !isInWhiteList(
                    whitelist!!, censorHost
                )
            ) {
                Ace.report(
                    AceEvent(
                        eventName = "web_security", properties = hashMapOf(
                            "originUrl" to (webUrl ?: ""), "url" to url
                        )
                    )
                )
                showLoadDisableTip()
                return false
            }
        }
        return true
    }

    // Called with a non-empty list only; the page's bridge matches hosts the same way.
    private fun isInWhiteList(list: List<String>, s: String): Boolean = OptWebView.isHostAllowed(list, s)


    /**
     * Rebuilds the items on every menu creation. isAlwaysShow items get flag 2
     * (SHOW_AS_ACTION_ALWAYS) with titleTextColor on text and icon; the others get 0 (overflow)
     * with a black icon. The icon comes from createIcon, which returns null unless overridden. A
     * click passes the view and the item to the item's callback and is consumed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionMenus.forEach { menuItem ->
            val order = ((if (menuItem.isAlwaysShow) 2 else 0))
            val title = SpannableString(menuItem.text)
            val mainTextColor = titleTextColor ?: Color.BLACK
            val iconColor = when (menuItem.isAlwaysShow) {
                true -> {
                    mainTextColor
                }
                else -> {
                    Color.BLACK
                }
            }
            val icon: Drawable? = createIcon(menuItem.icon, iconColor)
            if (menuItem.isAlwaysShow) {
                //app bar 中的主色
                title.setSpan(ForegroundColorSpan(mainTextColor), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            menu.add(title).setShowAsActionFlags(order).setIcon(icon).setOnMenuItemClickListener {
                menuItem.callback.invoke(findViewById<OptWebView>(R.id.webview), menuItem)
                true
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * After AhsPermission grants, it checks again with EasyPermissions. It opens the camera under
     * REQUEST_IMAGE_TAKE, or otherwise answers the pending callback with null.
     */
    private fun photoTakeWrapper() {
        getChooseFilePermission(
            permissionCameraStorage,
            "为了正常使用上传图片功能，示例应用需要相机和存储权限"){
            if (EasyPermissions.hasPermissions(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                )
            ) {
                ImagePicker.getInstance().takePicture(this, REQUEST_IMAGE_TAKE)
            } else {
                mLegacyFilePathCallback?.onReceiveValue(null)
                mFilePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Opens the image grid in pick mode; the "TAKE" extra set to false keeps it from opening the
     * camera directly. The result arrives in onActivityResult under REQUEST_IMAGE_PICKER.
     */
    private fun photoPickWrapper() {
        getChooseFilePermission(
            permissionStorage,
            "为了正常使用选择图片功能，示例应用需要存储权限"){
            if (EasyPermissions.hasPermissions(
                    this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val intent = Intent(this, ImageGridActivity::class.java)
                intent.putExtra("TAKE", false) // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_IMAGE_PICKER)
            } else {
                mLegacyFilePathCallback?.onReceiveValue(null)
                mFilePathCallback?.onReceiveValue(null)
            }
        }

    }


    /**
     * Item index 0 takes a photo, 1 picks from the album and 2 opens the system content picker for
     * any MIME type. Each choice answers the callback later in onActivityResult. Cancelling the
     * dialog answers with null and clears both fields right away.
     */
    private fun showFileSelectDialog(acceptImage: Boolean) {
        val items = arrayOf("拍照", "相册", "文件选择")
        fileChooseAlert.setItems(items) { dialog, which ->
            when (which) {
                0 -> this@WebViewActivity.photoTakeWrapper()
                1 -> this@WebViewActivity.photoPickWrapper()
                2 -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_SELECT_FILE)
                }
            }
        }.setOnCancelListener {
            mLegacyFilePathCallback?.onReceiveValue(null)
            mFilePathCallback?.onReceiveValue(null)
            mLegacyFilePathCallback = null
            mFilePathCallback = null
        }.show()
    }

    /**
     * Shows a one-button warning popup at most once at a time.
     */
    private fun showLoadDisableTip() {
        if (isTipShowing) return

        val pw = PopupAlert(this)
        // Sets the activity title again from the launch title before showing the popup.
        if (title.isNotEmpty()) {
            setTitle(title)
        }
        pw.setMessage("您使用的网络可能存在风险，建议更换WiFi，或使用本机数据流量访问")
        setFinishOnTouchOutside(false)
        pw.setConfirm("确定", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        pw.setOnDismissListener { isTipShowing = false }
        popupWindow = pw
        // If the decor view has no window token yet (for example, during onCreate), showing is
        // posted until the view is attached, because a popup needs an attached window.
        // isTipShowing is set only after showing.
        if (window.decorView.windowToken != null) {
            popupWindow!!.showAtCenter(window.decorView)
            isTipShowing = true
        } else {
            window.decorView.post {
                popupWindow!!.showAtCenter(window.decorView)
                isTipShowing = true
            }
        }
    }

    /**
     * Each access looks the view up again with findViewById. Subclasses may override it.
     */
    open val webView: OptWebView
        get() = findViewById<OptWebView>(R.id.webview)

    open val toolBar: Toolbar
        get() = findViewById<PjtToolbar>(R.id.web_tool_bar).getToolbar()

    /**
     * The view's current URL, which can differ from the launch webUrl after navigation.
     */
    val webViewUrl: String?
        get() = findViewById<OptWebView>(R.id.webview).url

    /**
     * webView provide outer call
     */
    @Suppress("UNUSED_PARAMETER")
    open fun updateTitle(title: String?, subTitle: String?, url: String?, canClose: Boolean?) {}

    /**
     * Each request code answers whichever chooser callback is pending and then clears it. Other
     * codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_IMAGE_PICKER -> {
                if (data == null) {
                    mLegacyFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback?.onReceiveValue(null)
                    return
                }
                // The picker returns its selection under "extra_result_items". Only the first item
                // is used, and a missing list becomes an empty one, which answers with null.
                val bitList = (data.getSerializableExtra("extra_result_items")
                    ?: ArrayList<ImageItem>()) as ArrayList<ImageItem>
                var uri: Uri? = null

                if (bitList.isNotEmpty()) {
                    val path = bitList[0].path
                    uri = Uri.fromFile(File(path))
                } else {
                    mLegacyFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback?.onReceiveValue(null)
                }
                uri?.let { mLegacyFilePathCallback?.onReceiveValue(it) }
                uri?.let {
                    mFilePathCallback?.onReceiveValue(arrayOf(it))
                }

                mLegacyFilePathCallback = null
                mFilePathCallback = null
            }
            REQUEST_IMAGE_TAKE -> {
                if (resultCode != Activity.RESULT_OK) {
                    mLegacyFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback?.onReceiveValue(null)
                    mLegacyFilePathCallback = null
                    mFilePathCallback = null
                    return
                }
                ImagePicker.galleryAddPic(this, ImagePicker.getInstance().takeImageFile)
                val path = ImagePicker.getInstance().takeImageFile.absolutePath
                var uri: Uri? = null

                if (path.isNotEmpty()) {
                    uri = Uri.fromFile(File(path))
                } else {
                    mLegacyFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback?.onReceiveValue(null)
                }
                mLegacyFilePathCallback?.onReceiveValue(uri!!)
                uri?.let {
                    mFilePathCallback?.onReceiveValue(arrayOf(it))
                }

                mLegacyFilePathCallback = null
                mFilePathCallback = null

            }
            REQUEST_SELECT_FILE -> {
                if (mLegacyFilePathCallback != null) {
                    var results: Uri? = null
                    if (null != data && resultCode == Activity.RESULT_OK) {
                        results = data.data
                    }
                    if (results != null) {
                        val path = UriPathUtil.getPath(this, results)!!
                        val uri = Uri.fromFile(File(path))
                        mLegacyFilePathCallback?.onReceiveValue(uri)
                    } else {
                        mLegacyFilePathCallback?.onReceiveValue(null)
                    }
                }
                if (mFilePathCallback != null) {
                    var results: Uri? = null
                    if (null != data && resultCode == Activity.RESULT_OK) {
                        results = data.data
                    }
                    if (results != null) {
                        val path = UriPathUtil.getPath(this, results)!!
                        val uri = Uri.fromFile(File(path))
                        mFilePathCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
                mLegacyFilePathCallback = null
                mFilePathCallback = null
            }


            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Goes back in page history unless replaceBackWithClose is set. At the root, the default back
     * handling runs only if the launch extra allowed it; otherwise the key does nothing.
     */
    override fun onBackPressed() {
        if (!canBackPressedFromH5) {
            return
        }

        if (findViewById<OptWebView>(R.id.webview).canGoBack() && !this.replaceBackWithClose) {
            findViewById<OptWebView>(R.id.webview).goBack()
        } else {
            if (canBackPressed) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Closes the cookie session for the launch URL before webUrl is cleared. Then it blanks, hides
     * and destroys the view. Exceptions are swallowed so that super.onDestroy always runs.
     */
    override fun onDestroy() {
        WebViewCookie.closeUrl(webUrl ?: "")
        try {
            val webView = findViewById<OptWebView>(R.id.webview)
            webView?.apply {
                loadUrl("about:blank")
                settings?.let {
                    if (it.builtInZoomControls) {
                        it.builtInZoomControls = true
                        visibility = View.GONE
                    }
                }
                destroy()
            }

            webUrl = null
            mLegacyFilePathCallback = null
            mFilePathCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startTimeStamp = 0
        super.onDestroy()
    }

    /**
     * isDarkStatusBar goes to setLightStatusBar, and color sets the status bar background.
     */
    fun setStatusBar(color: Int, isDarkStatusBar: Boolean = false) {
        StatusBarUtil.setLightStatusBar(window, isDarkStatusBar)
        StatusBarUtil.setStatusBarColor(this, color)
    }

    /**
     * Sends load progress to the toolbar, takes file chooser requests from the page and keeps the
     * toolbar title in step with the page title.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            findViewById<PjtToolbar>(R.id.web_tool_bar).setProgress(newProgress)
        }

        // Legacy file chooser entry points
        fun openFileChooser(valueCallback: ValueCallback<Uri>?) {
            mLegacyFilePathCallback = valueCallback
            try {
                this@WebViewActivity.showFileSelectDialog(false)
            } catch (e: Exception) {
                Toast.makeText(this@WebViewActivity, "选择文件失败", Toast.LENGTH_SHORT).show()
            }
        }

        // Stores the legacy callback and opens the chooser dialog. If the dialog throws, only a
        // toast appears and the callback stays pending.
        fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?) {
            mLegacyFilePathCallback = valueCallback
            try {
                this@WebViewActivity.showFileSelectDialog("image/*" == acceptType)

            } catch (e: Exception) {
                Toast.makeText(this@WebViewActivity, "选择文件失败", Toast.LENGTH_SHORT).show()
            }
        }

        // Keeps the callback and returns true, telling WebView this activity will answer it. If
        // showing the dialog throws, it answers with null right away.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            mFilePathCallback = filePathCallback
            try {

                val acceptImage = fileChooserParams?.acceptTypes?.contains("image/*") == true
                this@WebViewActivity.showFileSelectDialog(acceptImage)

            } catch (e: Exception) {
                Toast.makeText(this@WebViewActivity, "选择文件失败", Toast.LENGTH_SHORT).show()
                mFilePathCallback?.onReceiveValue(null)
            }
            return true
        }

        // The three-argument form also stores only the legacy single-Uri callback, and capture is
        // not used.
        override fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            mLegacyFilePathCallback = valueCallback
            try {
                this@WebViewActivity.showFileSelectDialog("image/*" == acceptType)
            } catch (e: Exception) {
                Toast.makeText(this@WebViewActivity, "选择文件失败", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (forceShowTitle) {
                return
            }
            val tile = title ?: ""
            if (!tile.startsWith("http://") && !tile.startsWith("https://")) {
                findViewById<PjtToolbar>(R.id.web_tool_bar).setTitle(tile)
            }
        }

        override fun onJsPrompt(
            view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // Shows the alert text as a toast, then lets the default handling take over.
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(this@WebViewActivity, message, Toast.LENGTH_SHORT).show()
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onRequestFocus(view: WebView?) {
            super.onRequestFocus(view)
        }


    }

    /**
     * Decides where each navigation goes, shows load progress and titles, and reports the first
     * page's load time.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val originUrl = try {
                URLDecoder.decode(url?.replace("optapp://", "phtapp://"), "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Two fixed app schemes are opened with ACTION_VIEW. Launch failures are swallowed,
            // and the URL is always consumed.
            if (originUrl.startsWith("baiduboxapp://") || originUrl.startsWith("baiduboxlite://")) {
                try {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(originUrl))
                    startActivity(webIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (ThirdPartyAppTransfer.isThirdPartyScheme(originUrl)) {
                ThirdPartyAppTransfer.goThirdPartyApp(this@WebViewActivity, originUrl)
                return true
            } else if (WebViewConfig.config.thirdRedirectUrl.any { item -> originUrl.contains(item) }) {
                return interceptorRedirectUrl(originUrl)
            }
            return try {
                val uri = Uri.parse(originUrl)
                val scheme = uri.scheme!!
                // For http and https, the wrapped deep-link host passes its decoded link parameter
                // to the parser. A whitelisted URL is loaded again with the raw url when present.
                // A non-whitelisted URL loads nothing and shows the tip, yet still returns true.
                when {
                    ("http".equals(scheme, true) || "https".equals(scheme, true)) -> {
                        // The wrapped deep link is handed to the schema parser
                        if (uri.host == "deeplink.example") {
                            val deepLink = Uri.decode(uri.getQueryParameter("link"))
                            optAppParser?.parcel(this@WebViewActivity, Uri.parse(deepLink))
                        } else if (isWhiteListUrl(originUrl) && view != null) {
                            view.loadUrl(url ?: originUrl)
                        }
                    }
                    else -> {
                        // Schemes are matched against customerSchemas without regard to case. Any
                        // other scheme returns false, so WebView handles it itself.
                        var isCustomerSchema = false
                        WebViewConfig.config.customerSchemas.forEach {
                            if (it.equals(scheme, true)) {
                                isCustomerSchema = true
                            }
                        }
                        if (isCustomerSchema) {
                            optAppParser?.parcel(this@WebViewActivity, uri)
                        } else {
                            return false
                        }
                    }
                }
                true
            } catch (e: Exception) {
                false
            }
        }

        // The activity hook only observes the request. Its Unit result is dropped, and super's
        // response is returned, so the hook cannot replace the response.
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            this@WebViewActivity.shouldInterceptRequest(view, request)
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The result is ignored. This call only reports and shows the risk tip when a finished
            // page's host is not whitelisted.
            isWhiteListUrl(url)
            Log.d("CashierDeskUrl", url!!)
            findViewById<PjtToolbar>(R.id.web_tool_bar).hideProgressBar()
            // The title is updated unless it starts with "http" or the launch extra forces the
            // title.
            if (view?.title?.startsWith("http") != true && !forceShowTitle) {
                findViewById<PjtToolbar>(R.id.web_tool_bar).setTitle(view?.title ?: "")
            }

            if (!hasStatisticsTimeConsuming) {
                hasStatisticsTimeConsuming = true
                val finishTimeStamp = System.currentTimeMillis()
                WebViewConfig.config.urlLoadCallBack?.onLoadFinish(webUrl.toString(), startTimeStamp, finishTimeStamp)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            findViewById<PjtToolbar>(R.id.web_tool_bar).showProgressBar()
        }

        // Any certificate error cancels the load, and the whitelist check on the current URL may
        // show the risk tip.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            isWhiteListUrl(view?.url)
            handler?.cancel()
        }

        override fun onLoadResource(view: WebView?, url: String?) {}

    }

    /**
     * Hook for menu icons. Returning null adds items without an icon.
     */
    open fun createIcon(char: String, iconColor: Int): Drawable? {
        return null
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again with the new list.
     */
    fun setOptionMenus(list: List<OptionMenu>) {
        optionMenus = list
        invalidateOptionsMenu()
    }

    /**
     * Refreshes cookies and headers for the launch URL without reloading the page.
     */
    fun refreshHeaders() {
        WebViewCookie.refreshToken(this, webUrl ?: "", WebViewConfig.config.headers)
    }

    /**
     * Hook for URLs matched by thirdRedirectUrl. Its result is returned from
     * shouldOverrideUrlLoading, so true stops WebView from loading the URL.
     */
    open fun interceptorRedirectUrl(url: String): Boolean {
        return true
    }

    open fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) {}

    /**
     * Forwards to WebViewCookie. This list is separate from whitelist, which checks page hosts.
     */
    fun setCookieWhitelist(list: List<String>?) {
        WebViewCookie.setCookieWhitelist(list)
    }
}
