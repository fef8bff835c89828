/*
 * React Native view manager that creates RCTDoraemonScrollView instances, registers the two events
 * those views send, and passes JSON picture data and an item size from JavaScript props through to
 * each view.
 */
package com.qualador.opt.rn.component

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.luban.draglayout.picture.PicturesModel
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.common.reflect.TypeToken

class RCTNativeDoraemonScrollViewManager : SimpleViewManager<RCTDoraemonScrollView>() {
    private val REACT_CLASS = "RCTDoraemonScrollView"

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {

        // Each entry maps a native event name to the same-named JavaScript prop in the bubbling
        // phase. The names must match the ones the view passes to receiveEvent.
        return MapBuilder.builder<String, Any>()
            .put(
                "onScrollDidEnd", MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of(
                        "bubbled",
                        "onScrollDidEnd"
                    )
                )
            )
            .put(
                "onScrollIndexClick", MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of(
                        "bubbled",
                        "onScrollIndexClick"
                    )
                )
            )
            .build()
    }

    @ReactProp(name = "nativeData")
    fun setData(view: RCTDoraemonScrollView, dataJson: String) {
        // The TypeToken keeps the generic List<Picture> type, so Gson builds Picture objects. The
        // parsed list goes straight to the view without a null check.
        val typeToken = object : TypeToken<List<PicturesModel.Picture>>() {}.type
        view.setData(
            GsonUtils.getGson().fromJson<List<PicturesModel.Picture>>(
                dataJson,
                typeToken
            )
        )
    }

    @ReactProp(name = "itemHeight")
    fun setItemHeight(view: RCTDoraemonScrollView, itemHeight: Int) {
        // itemHeight and itemWidth both set the same single item size, so whichever prop is
        // applied last decides it; height 200 followed by width 150 leaves 150.
        view.setItemSize(itemHeight.toFloat())
    }

    @ReactProp(name = "itemWidth")
    fun setItemWidth(view: RCTDoraemonScrollView, itemWidth: Int) {
        view.setItemSize(itemWidth.toFloat())
    }


    /**
     * Built with the ThemedReactContext, which the view later casts to ReactContext to send its
     * events.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): RCTDoraemonScrollView {
        return RCTDoraemonScrollView(reactContext)
    }
}
