/*
 * Wraps the GeTui push SDK and the ZX identifier SDK behind one process-wide instance. with must
 * run before init, getClientId or openNotification, because those read the stored context through
 * checkNotNull and throw IllegalStateException while it is null. getZxId turns the ZX permission
 * check and ID lookup callbacks into one suspending call, and dealWithOfflineMessage opens a
 * pushed URL as a deep link.
 */
package com.qualador.opt.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.igexin.sdk.PushManager
import com.zx.sdk.api.PermissionCallback
import com.zx.sdk.api.ZXID
import com.zx.sdk.api.ZXIDListener
import com.zx.sdk.api.ZXManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class GeTuiManager {

    private var mContext: Context? = null

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GeTuiManager() }
    }

    fun with(context: Context): GeTuiManager {
        // Keeps only the first context given, and later calls return the same instance unchanged.
        // Storing the application context means no activity is held.
        if (mContext == null) {
            mContext = context.applicationContext
        }
        return this
    }

    fun init(logPrefix: String = "") {
        val context = checkNotNull(mContext)
        PushManager.getInstance().run {
            initialize(context)
            Timber.d("个推是否开启通知权限：${areNotificationsEnabled(context)}")
        }

        ZXManager.init(context)
        ZXManager.setDebug(false)
    }

    fun getClientId(): String = PushManager.getInstance().getClientid(checkNotNull(mContext))

    /**
     * Resumes with the ID only when permission is granted and a non-blank value arrives. Denial, a
     * null or blank value, or an SDK failure each resume with an exception instead.
     */
    suspend fun getZxId(activity: Activity) = suspendCancellableCoroutine<String> { cont ->
        ZXManager.checkPermission(activity, object : PermissionCallback {
            override fun onAuthorized() {
                ZXManager.getZXID(object : ZXIDListener {
                    override fun onSuccess(zxid: ZXID?) {
                        zxid?.value?.let {
                            if (!it.isBlank()) {
                                cont.resume(it)
                                return
                            }
                        }
                        cont.resumeWithException(NullPointerException())
                    }

                    override fun onFailed(code: Int, message: String?) {
                        cont.resumeWithException(RuntimeException("getZXID failed，code:$code，message：$message"))
                    }
                })
            }

            override fun onUnauthorized() {
                cont.resumeWithException(RuntimeException("permission not authorized"))
            }
        })
    }

    fun dealWithOfflineMessage(activity: Activity, intent: Intent) {
        intent.getStringExtra("url")?.also { url ->
            Timber.d("推送自定义页面打开，url：$url")
            // Builds a main-tab deep link with index 0 around the URL. If no URI results, nothing
            // launches, but the activity still finishes below.
            DeepLinkContract.mainTab(0, url).asUri()?.let {
                it.launch()
            }
        }
        activity.finish()
    }

    fun zxEnabled() = ZXManager.isEnable()

    fun allowPermissionDialog(allow: Boolean) {
        ZXManager.allowPermissionDialog(allow)
    }

    fun setZxEnable(enable: Boolean) {
        ZXManager.setEnable(enable)
    }

    fun openNotification() {
        PushManager.getInstance().openNotification(checkNotNull(mContext))
    }
}
