/*
 * Frame layout that inflates a banner carousel from CarouselViewBinding, gives it an
 * OptBannerAdapter built with default_big_img twice, starts it, and reports taps on a page to
 * JavaScript as onScrollIndexClick with the page index. RCTCarouselViewManager later binds to
 * these inflated children to set data and options. Any layout request also posts an exact
 * re-measure and re-layout at the current bounds.
 */
package com.qualador.opt.rn.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.R
import com.qualador.opt.databinding.CarouselViewBinding
import com.qualador.opt.optpublic.widget.banner.OptBannerAdapter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.youth.banner.Banner

class RCTCarouselView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the root can be added with addView below; the manager's
        // CarouselViewBinding.bind calls find the banner and counter inside this frame.
        val binding = CarouselViewBinding.inflate(LayoutInflater.from(context), this, false)
        val view = binding.root
        val customerCases = view.findViewById<Banner<String, OptBannerAdapter>>(R.id.banner)
        customerCases.setAdapter(
            OptBannerAdapter(
                R.drawable.default_big_img,
                R.drawable.default_big_img
            )
        )
        // Only the position is sent; the data argument is ignored. view.context must be a
        // ReactContext for the cast to succeed.
        customerCases.setOnBannerListener { data, position ->
            val event = Arguments.createMap()
            event.putInt("index", position)
            (view.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, "onScrollIndexClick", event)
        }
        customerCases.start()
        addView(view)
    }

    /**
     * Re-measures with EXACTLY specs at the current width and height and lays out at the same
     * bounds, so the inflated banner is laid out again without changing this view's size.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }


    override fun requestLayout() {
        super.requestLayout()
        post(measureAndLayout)
    }
}
