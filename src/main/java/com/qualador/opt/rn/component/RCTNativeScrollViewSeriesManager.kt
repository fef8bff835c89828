/*
 * Exposes the native RCTAdsScrollViewSeries to React Native under that name, wired like the
 * non-series manager. React creates a view per element, pushes item size and JSON picture data
 * through the prop setters, and receives the view's scroll-end and index-click events.
 */
package com.qualador.opt.rn.component

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.luban.draglayout.picture.PicturesModel
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.common.reflect.TypeToken

class RCTNativeScrollViewSeriesManager : SimpleViewManager<RCTAdsScrollViewSeries>() {

    private val REACT_CLASS = "RCTAdsScrollViewSeries"

    /**
     * Each entry pairs an event name with its bubbled registration name, so JS receives these
     * events through the props onScrollDidEnd and onScrollIndexClick.
     */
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

    @ReactProp(name = "itemHeight")
    fun setItemHeight(view: RCTAdsScrollViewSeries , itemHeight: Int) {
        // The Int prop is widened to Float, and itemHeight and itemWidth both land in this same
        // setItemSize call.
        view.setItemSize(itemHeight.toFloat())
    }

    @ReactProp(name = "itemWidth")
    fun setItemWidth(view: RCTAdsScrollViewSeries , itemWidth: Int) {
        view.setItemSize(itemWidth.toFloat())
    }

    @ReactProp(name = "nativeData")
    fun setData(view: RCTAdsScrollViewSeries, dataJson: String) {
        val type = object : TypeToken<List<PicturesModel.Picture>>() {}.getType()
        // Gson parses the prop string using the generic type captured above, and the whole list
        // reaches the view in one setData call.
        val list = GsonUtils.getGson().fromJson<List<PicturesModel.Picture>>(dataJson, type)
        view.setData(list)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RCTAdsScrollViewSeries {
        return RCTAdsScrollViewSeries(reactContext)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

}
