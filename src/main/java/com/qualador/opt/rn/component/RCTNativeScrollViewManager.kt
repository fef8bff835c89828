/*
 * Registers the native RCTAdsScrollView with React Native under that name. React builds one view
 * per JS element through createViewInstance, then applies the itemHeight, itemWidth and nativeData
 * props through the annotated setters. The two exported events let the view's scroll-end and
 * item-click events bubble up to JS handlers.
 */
package com.qualador.opt.rn.component

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.luban.draglayout.picture.PicturesModel
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.common.reflect.TypeToken

class RCTNativeScrollViewManager : SimpleViewManager<RCTAdsScrollView>() {

    private val REACT_CLASS = "RCTAdsScrollView"

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
                .put(
                        "onScrollDidEnd",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onScrollDidEnd"))).put(
                        "onScrollIndexClick",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onScrollIndexClick"))).build();
    }

    /**
     * itemHeight and itemWidth both pass to setItemSize, so a view given both props receives two
     * calls, in the order React applies them.
     */
    @ReactProp(name = "itemHeight")
    fun setItemHeight(view: RCTAdsScrollView , itemHeight: Int) {
        view.setItemSize(itemHeight.toFloat())
    }

    @ReactProp(name = "itemWidth")
    fun setItemWidth(view: RCTAdsScrollView , itemWidth: Int) {
        view.setItemSize(itemWidth.toFloat())
    }

    @ReactProp(name = "nativeData")
    fun setData(view: RCTAdsScrollView, dataJson: String) {
        // The anonymous TypeToken subclass keeps the List<Picture> element type that erasure would
        // drop, so Gson builds Picture objects rather than generic maps.
        val type = object : TypeToken<List<PicturesModel.Picture>>() {}.getType()
        val list = GsonUtils.getGson().fromJson<List<PicturesModel.Picture>>(dataJson, type)
        view.setData(list)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RCTAdsScrollView {
        return RCTAdsScrollView(reactContext)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

}
