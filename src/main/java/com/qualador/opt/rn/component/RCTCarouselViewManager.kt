/*
 * React Native view manager that turns JavaScript props into changes on the children
 * RCTCarouselView inflated. Each prop setter re-binds CarouselViewBinding to the given view, so
 * every setter acts on the same banner and bannerCount views. The page counter's visibility
 * depends on both the per-view isShowPageLabel flag and the picture count, so setData and the
 * label setter each re-check it, whichever order the props arrive in. Item width and height are
 * applied later through posted layout-param changes.
 */
package com.qualador.opt.rn.component

import android.view.View
import android.widget.FrameLayout
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.luban.draglayout.picture.PicturesModel
import com.qualador.opt.databinding.CarouselViewBinding
import com.qualador.opt.optpublic.widget.banner.OptBannerAdapter
import com.qualador.opt.optpublic.widget.banner.RectangleIndicator
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.common.reflect.TypeToken
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.util.WeakHashMap

class RCTCarouselViewManager : SimpleViewManager<RCTCarouselView>() {

    private val REACT_CLASS = "RCTCarouselView"

    /**
     * Shared by every view this manager creates. Each carousel's own label setting is kept in
     * showPageLabels.
     */
    private var isShowPageLabel = false

    /**
     * Keys are held weakly, so an entry for a dropped carousel can be collected; a view whose
     * label prop was never set reads null and counts as hidden.
     */
    private val showPageLabels = WeakHashMap<RCTCarouselView, Boolean>()

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Registers only onScrollIndexClick, mapping it to the JavaScript prop of the same name in the
     * bubbling phase.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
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

    @ReactProp(name = "isAutoScroll")
    fun isAutoScroll(view: RCTCarouselView, isAutoScroll: Boolean) {
        val binding = CarouselViewBinding.bind(view)
        binding.banner.isAutoLoop(isAutoScroll)
    }

    fun isShowPageLabel(): Boolean {
        return isShowPageLabel
    }

    fun setShowPageLabel(showPageLabel: Boolean) {
        isShowPageLabel = showPageLabel
    }

    @ReactProp(name = "isShowPageLabel")
    fun isShowPageLabel(view: RCTCarouselView, isShowPageLabel: Boolean) {
        val binding = CarouselViewBinding.bind(view)
        setShowPageLabel(isShowPageLabel)
        showPageLabels[view] = isShowPageLabel
        // Uses the banner's own realCount rather than a list, since this prop may be applied after
        // nativeData has already filled the banner.
        binding.bannerCount.visibility =
            if (isShowPageLabel && binding.banner.realCount > 1) View.VISIBLE else View.GONE
        // Turning labels off installs a RectangleIndicator; turning them on leaves whatever
        // indicator is already set.
        if (!isShowPageLabel) {
            binding.banner.setIndicator(RectangleIndicator(view.context))
        }
    }

    @ReactProp(name = "isShowPageControl")
    fun isShowPageControl(view: RCTCarouselView, isShowPageControl: Boolean) {

    }

    @ReactProp(name = "nativeData")
    fun setData(view: RCTCarouselView, dataJson: String) {
        val binding = CarouselViewBinding.bind(view)
        // The TypeToken carries the full generic type, so Gson builds Picture objects instead of
        // plain maps.
        val typeToken = object : TypeToken<List<PicturesModel.Picture>>() {}.type
        val data =
            GsonUtils.getGson().fromJson<List<PicturesModel.Picture>>(dataJson, typeToken)
        val customerCases = binding.banner as Banner<String, OptBannerAdapter>
        val imageUrls = ArrayList<String>()
        // A null result from Gson leaves imageUrls empty; a picture whose url is null is added as
        // the text "null".
        data?.forEach {
            imageUrls.add(it.url.toString())
        }
        // Shown only when this view's flag is true and there are at least two pictures: one
        // picture gives 1/1 and none gives 1/0, and both stay hidden.
        binding.bannerCount.visibility =
            if (showPageLabels[view] == true && imageUrls.size > 1) View.VISIBLE else View.GONE
        binding.bannerCount.text = "1/${imageUrls.size}"
        // The listener captures this call's imageUrls, so its total is the size of the list set
        // here.
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // position is 0-based, so selecting page 0 of 5 shows 1/5.
                binding.bannerCount.text = "${position + 1}/${imageUrls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        customerCases.setDatas(imageUrls)
    }

    @ReactProp(name = "itemHeight")
    fun setItemHeight(view: RCTCarouselView, itemHeight: Int) {
        // Runs later on the view's queue so measuredWidth can be filled in. A MATCH_PARENT or
        // WRAP_CONTENT width is negative and is replaced by the measured width; for example,
        // WRAP_CONTENT measured at 1080 with itemHeight 300 gives 1080 by 300.
        view.post {
            view.layoutParams = FrameLayout.LayoutParams(
                view.layoutParams?.width?.takeIf { it >= 0 } ?: view.measuredWidth,
                itemHeight
            )
        }
    }

    @ReactProp(name = "itemWidth")
    fun setItemWidth(view: RCTCarouselView, itemWidth: Int) {
        view.post {
            // Same approach as setItemHeight, except that a negative height falls back to the
            // laid-out height rather than the measured one. Both replace any earlier params with
            // new FrameLayout.LayoutParams.
            view.layoutParams = FrameLayout.LayoutParams(
                itemWidth,
                view.layoutParams?.height?.takeIf { it >= 0 } ?: view.height
            )
        }
    }


    override fun createViewInstance(reactContext: ThemedReactContext): RCTCarouselView {
        return RCTCarouselView(reactContext)
    }
}
