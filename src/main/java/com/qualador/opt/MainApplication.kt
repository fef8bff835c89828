/*
 * Application class that builds the React Native host with a fixed package list and runs app-wide
 * setup. attachBaseContext wraps the base context for default font scale and registers
 * LazyInitManager before onCreate runs. onCreate then initializes FrameCore and
 * ActivityController, forces light mode, and starts lazy initialization except in one case. Memory
 * callbacks are passed on to the Glide image loader, and the companion object holds the shared
 * coroutine scope that appLaunch launches into.
 */
package com.qualador.opt

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import bundled.BundledReactPackage
import com.BV.LinearGradient.LinearGradientPackage
import com.RNFetchBlob.RNFetchBlobPackage
import com.qualador.framelibrary.FrameCore
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.test.ProcessPhoenix
import com.qualador.opt.optpublic.wrapDefaultFontScale
import com.velsavik.rn.sdk.util.LogManager
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.imagepicker.ImagePickerPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.qualador.opt.rn.RNDebugTool
import com.qualador.opt.rn.component.blur.ShadowViewPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.drasazo.PagerViewPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import extra.ExtraReactPackage
import io.sentry.react.RNSentryPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.reactnative.maskedview.RNCMaskedViewPackage
import timber.log.Timber

class MainApplication : Application(), ReactApplication {
    /**
     * Held as a property so this same instance is placed last in the package list.
     */
    var optReactNativePackage: OptReactNativePackage = OptReactNativePackage()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.wrapDefaultFontScale())
        LazyInitManager.register(this)
    }

    /**
     * Built lazily on the first getReactNativeHost call rather than during Application
     * construction; developer support is decided by RNDebugTool for this application.
     */
    private val mReactNativeHost: ReactNativeHost by lazy {
        object : ReactNativeHost(this) {
            override fun getUseDeveloperSupport(): Boolean {
                return RNDebugTool().getUseDeveloperSupport(this@MainApplication)
            }

            override fun getPackages(): List<ReactPackage> {
                return listOf<ReactPackage>(
                    MainReactPackage(),
                    BundledReactPackage(),
                    AsyncStoragePackage(),
                    LinearGradientPackage(),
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
                    ExtraReactPackage(),
                    RNSentryPackage(),
                    optReactNativePackage
                )
            }

            /**
             * Name of the entry module requested from the development server when developer
             * support is on.
             */
            override fun getJSMainModuleName(): String {
                return "debug-index"
            }
        }
    }

    override fun onCreate() {
        super.onCreate()


        FrameCore.init(this, false, "OpenPlatform")
        ActivityController.init(this)

        // 不跟随系统
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Initialization is skipped only when privacy is agreed and this is a ProcessPhoenix
        // process; for example agreed=true and phoenix=false still runs startInit.
        if (!LazyInitManager.isPrivacyAgreed() || !ProcessPhoenix.isPhoenixProcess(this)) {
            LazyInitManager.startInit()
        } else {
            Timber.d("当前是 PhoenixProcess 停止初始化")
        }
    }

    override fun getReactNativeHost(): ReactNativeHost {
        LogManager.logDebug("taylor ---MainApplication---getReactNativeHost")
        return mReactNativeHost
    }

    /**
     * Same font-scale pinning as MainActivity, applied to application-level resources.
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

    override fun onLowMemory() {
        super.onLowMemory()
        GlideImageLoader.clearMemory(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        GlideImageLoader.trimMemory(this, level)
    }

    companion object {
        /**
         * SupervisorJob keeps one failing child from cancelling the others, and Default runs work
         * off the main thread; nothing here cancels the scope.
         */
        val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        @JvmStatic
        var APP_ID = "YOUR_APP_ID"
        var isAFLZC = false
    }
}
