/*
 * Card view that inflates its layout into itself and fills it through setData. The title and two
 * subtitle texts are each hidden when null or blank, the button label depends on isVip, and a tap
 * on the card calls the supplied callback.
 */
package com.qualador.opt.optpublic.home.main.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.qualador.opt.optpublic.databinding.MinePrettyAuctionActivityVipCardBinding

class LiangJiActivityView : FrameLayout {

    /**
     * The layout is inflated with attachToParent true, so it becomes this FrameLayout's child
     * during construction.
     */
    private val viewBinding =
        MinePrettyAuctionActivityVipCardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setData(
        title: String?,
        subtitle1: String?,
        subtitle2: String?,
        isVip: Boolean,
        openClickListener: () -> Unit
    ) {
        viewBinding.run {
            vipTitleTv.text = title
            vipTitleTv.isVisible = !title.isNullOrBlank()

            subtitleTv.text = subtitle1
            subtitleTv.isVisible = !subtitle1.isNullOrBlank()

            vipTipsTv.text = subtitle2
            vipTipsTv.isGone = subtitle2.isNullOrBlank()

            actionBtn.text = if (isVip) "立即续费" else "立即开通"

            // Each setData call replaces the earlier listener, so only the latest callback runs.
            root.setOnClickListener {
                openClickListener()
            }
        }
    }

}
