/*
 * Registers the app's native modules and custom view managers with React Native.
 * createNativeModules builds three modules on each call and keeps the OptNativeModule in the
 * public nativeModel field for other code to use. createViewManagers supplies four scroll and
 * carousel view managers.
 */
package com.qualador.opt

import android.view.View
import com.qualador.opt.rn.component.RCTCarouselViewManager
import com.qualador.opt.rn.component.RCTNativeDoraemonScrollViewManager
import com.qualador.opt.rn.component.RCTNativeScrollViewManager
import com.qualador.opt.rn.component.RCTNativeScrollViewSeriesManager
import com.qualador.opt.rnmodules.OptNativeModule
import com.qualador.opt.rnmodules.OptNativeProtocol
import com.qualador.opt.rnmodules.RNSensorsAnalyticsModule
import com.velsavik.rn.sdk.util.LogManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

// Opt ReactNativePackage
class OptReactNativePackage : ReactPackage {

    /**
     * Null until createNativeModules runs; each call replaces it with a new instance.
     */
    var nativeModel: OptNativeModule? = null

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        LogManager.logDebug("jordan  OptReactNativePackage----createNativeModules");
        //RN调原生模块中心
        nativeModel = OptNativeModule(reactContext)
        val optNativeProtocol = OptNativeProtocol(reactContext)

        //Nsa接入
        val rNSensorsAnalyticsModule = RNSensorsAnalyticsModule(reactContext)

        // The !! relies on nativeModel having been assigned a few lines above in this same call.
        return mutableListOf<NativeModule>(
                nativeModel!!,
                optNativeProtocol,
                rNSensorsAnalyticsModule
        )
    }


    /**
     * Creates new manager instances on every call.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<out View, out ReactShadowNode<*>>> {
        return mutableListOf<ViewManager<out View, out ReactShadowNode<*>>>(
                RCTNativeScrollViewManager(),
                RCTNativeDoraemonScrollViewManager(),
                RCTNativeScrollViewSeriesManager(),
                RCTCarouselViewManager()
        )
    }
}
