/*
 * Exposes navigation calls to React Native JavaScript under the module name OptNavigator. Most
 * methods act on the Activity currently hosting React Native and quietly do nothing when none is
 * attached; pushNewReactNativeComponent hands off to DeepLinkContract instead. Every method
 * catches exceptions and logs them, so failures are not reported back to the JavaScript caller.
 */
package com.qualador.opt.rnmodules

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class OptNativeProtocol(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun modalNavigate(optUrl: String) {
        try {
            // With no current Activity the call is a no-op, and nothing is logged.
            currentActivity?.let {
                // Uri.parse accepts any string; if no app handles the VIEW intent, startActivity
                // throws and the catch below logs it.
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optUrl)))
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    @ReactMethod
    fun navigate(optUrl: String) {
        try {
            // Starts the same implicit ACTION_VIEW intent as modalNavigate.
            currentActivity?.let {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optUrl)))
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    @ReactMethod
    fun openWebView(url: String, title: String) {
        try {
            currentActivity?.let {
                // Explicit intent to the in-app web screen; setArguments takes the title before
                // the url.
                val intent = Intent(currentActivity, PjtWebActivity::class.java)
                intent.putExtras(PjtWebActivity.setArguments(title, url))
                it.startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }


    override fun getName() = "OptNavigator"


    @ReactMethod
    fun popToRoot() {
        try {
            // Zero resource ids turn off the transition animation.
            currentActivity?.overridePendingTransition(0, 0)
            // The result must be set before finish, which hands it to the caller.
            currentActivity?.setResult(Activity.RESULT_OK)
            currentActivity?.finish()
        } catch (e: Exception) {
            // Shows a toast to the user as well as logging, unlike the other methods.
            ToastUtils.showToast("不能结束Activity")
            LogUtils.e("RNError", e.message)
        }
    }

    @ReactMethod
    fun pushNewReactNativeComponent(
        component: String,
        page: String,
        params: ReadableMap
    ) {
        try {
            val hashMap = params.toHashMap()
            // Arguments go in the order page, map, component, which differs from the
            // JavaScript-facing order.
            DeepLinkContract.toReactNativeMainWithBundle(
                page, hashMap, component)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }


}
