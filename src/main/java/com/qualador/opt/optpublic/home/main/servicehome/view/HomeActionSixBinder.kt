/*
 * Binds one home-screen action block by inflating a card view for each ActionStyleItem and handing
 * the resulting views to the OptActionItemWrapper found in the item view. Each item's status picks
 * its background image, a button background, the button text and a color, and for some button
 * types a countdown row. The binder does not run countdowns itself: it calls the host-supplied
 * startTimer callback with a tick callback that reformats the countdown text and an end callback
 * that forwards to countDownEnd. One lazily created shared instance is exposed through the
 * companion object, so both callbacks are shared by every bind that uses it.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.imageloader.resize
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSixModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px
import kotlinx.android.synthetic.main.layout_home_item_style567.view.*
import kotlin.LazyThreadSafetyMode

/**
 * Stateless apart from the two callback properties, which the host must set before binding if
 * countdowns should tick or report their end.
 */
class HomeActionSixBinder : IHomeItemBind<ActionStyleSixModel, ActionStyleItem> {
    /**
     * Called when any countdown started by this binder finishes, with no indication of which item
     * ended.
     */
    var countDownEnd: (() -> Unit)? = null
    /**
     * Host hook that owns the timer: it receives the wrapper view, the item's endTime, a tick
     * callback taking the remaining value and an end callback. If it is null, the countdown shows
     * only its initial formatted text.
     */
    var startTimer: ((view: View, timeStamp: Long, invoke: ((value: Long) -> Unit), end: (() -> Unit)) -> Unit)? =
        null

    /**
     * Rebuilds the whole block on every bind and gives the wrapper click handling that reports the
     * tapped ActionStyleItem to itemClick.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onViewBind(
        itemData: ActionStyleSixModel,
        itemView: View,
        itemClick: (actionItem: ActionStyleItem) -> Unit
    ) {
        // Clears child views left from an earlier bind of this possibly recycled view before the
        // new item list is set.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).setActionItemData(2, 12f.dip2px(itemView.context),
            12f.dip2px(itemView.context), itemData.items.map {
                // Each item gets a freshly inflated card with a null parent, so no view state
                // carries over between items or binds.
                val inflate = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_home_item_style567, null, false)
                inflate.tv_style567_title.text = it.title
                inflate.tv_style567_subtitle.text = it.subTitle
                // dp32 holds the screen width minus 32dp, and half of it is the card image width.
                // Example: a 1080px screen at density 3 gives 1080 - 96 = 984, so the width is 492
                // and the height is 492 * 0.4385965 ≈ 215.8, truncated to 215.
                val dp32 = ScreenUtils.getScreenWidth() - 32f.dip2px(itemView.context)
                val bgWidth = (dp32) / 2
                val bgHeight = bgWidth * 0.4385965f
                inflate.iv_home_style567_bg.resize(bgWidth, bgHeight.toInt())
                    .loadRoundCornerImage(
                        when (it.status) {
                            // Status 2 and 3 have their own background URLs, and every other
                            // status, including 1 and 4, uses startedBackgroundUrl.
                            2 -> it.notStartedBackgroundUrl.toString()
                            3 -> it.startingBackgroundUrl.toString()
                            else -> it.startedBackgroundUrl.toString()
                        }, ScreenUtils.dip2px(8f), null, R.drawable.ic_home_style2
                    )
                // Fallback color for the text and the button stroke whenever the status-specific
                // button color is null from hexColor().
                val defaultColor = Color.parseColor("#D9D9D9")
                // Declared without a value so Kotlin's definite-assignment check forces every
                // branch of the status when-expression to pick both bg and textColor.
                val bg: Drawable
                val textColor: Int
                when (it.status) {
                    1 -> {
                        inflate.tv_style567_status.text = it.statusName
                        // mutate() gives this view its own drawable state, so the setStroke below
                        // does not change the same resource where it is drawn elsewhere. The cast
                        // to GradientDrawable requires the resource to be a shape drawable, or it
                        // throws.
                        bg =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.home_style3_01
                            )!!.mutate()
                        val startedBtnColor = it.startedBtnColor.hexColor()
                        if (startedBtnColor == null) {
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.gone()
                            textColor = defaultColor
                            (bg as GradientDrawable).setStroke(1, defaultColor)
                        } else {
                            textColor = startedBtnColor
                            (bg as GradientDrawable).setStroke(1, startedBtnColor)
                        }
                        inflate.tv_style567_status.visible()
                        inflate.ll_style567.gone()
                    }
                    // Uses the started-button color and type fields, like status 1, but with its
                    // own background resource.
                    4 -> {
                        bg =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.home_style3_04
                            )!!.mutate()
                        val startEndBtnColor = it.startedBtnColor.hexColor()
                        if (startEndBtnColor != null) {
                            textColor = startEndBtnColor

                            (bg as GradientDrawable).setStroke(1, startEndBtnColor)
                        } else {
                            textColor = defaultColor
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.gone()
                            (bg as GradientDrawable).setStroke(1, textColor)
                        }
                        // Button type 2 swaps the status text for the countdown row. Any other
                        // type shows the plain status text.
                        if (it.startedBtnType == 2) {
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.visible()
                            inflate.tv_style567_count_down_prefix.text = "距结束"
                            (it.endTime ?: -1L).takeIf { time -> time >= 0 }?.let { _ ->
                                inflate.tv_style567_count_down.text =
                                    it.endTime?.formatToCountDownTime(
                                        ":",
                                        ":"
                                    )
                                itemView.hashCode()
                                val id = it.id?.toInt()
                                // The countdown starts only when endTime is non-null and at least
                                // zero. The initial text is formatted once here, and later ticks
                                // come through the lambda passed to the host timer.
                                startTimer?.invoke(
                                    itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                    it.endTime ?: 0L,
                                    { value ->
                                        inflate.tv_style567_count_down.text = value.formatToCountDownTime(
                                            ":",
                                            ":"
                                        )
                                    },
                                    {
                                        countDownEnd?.invoke()
                                    })
                            }
                        } else {
                            inflate.tv_style567_status.visible()
                            inflate.ll_style567.gone()
                        }
                        // Set in both modes, even when the status text view was just hidden for
                        // the countdown.
                        inflate.tv_style567_status.text = it.startedBtnValue
                    }
                    3 -> {
                        bg =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.home_style3_03
                            )!!.mutate()
                        // Same layout rules as status 4, but driven by the starting-button fields
                        // and using a different fixed countdown prefix.
                        val statingBtnColor = it.startingBtnColor.hexColor()
                        if (statingBtnColor == null) {
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.gone()
                            textColor = defaultColor
                            (bg as GradientDrawable).setStroke(1, defaultColor)
                        } else {
                            textColor = statingBtnColor
                            (bg as GradientDrawable).setStroke(1, statingBtnColor)
                        }
                        if (it.startingBtnType == 2) {
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.visible()
                            inflate.tv_style567_count_down_prefix.text = "距开始"
                            (it.endTime ?: -1L).takeIf { time -> time >= 0 }?.let { _ ->
                                inflate.tv_style567_count_down.text =
                                    it.endTime?.formatToCountDownTime(
                                        ":",
                                        ":"
                                    )
                                itemView.hashCode()
                                val id = it.id?.toInt()
                                startTimer?.invoke(
                                    itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                    it.endTime ?: 0L,
                                    { value ->
                                        inflate.tv_style567_count_down.text = value.formatToCountDownTime(
                                            ":",
                                            ":"
                                        )
                                    },
                                    { countDownEnd?.invoke() })
                            }
                        } else {
                            inflate.tv_style567_status.visible()
                            inflate.ll_style567.gone()
                        }
                        inflate.tv_style567_status.text = it.startingBtnValue
                    }
                    2 -> {
                        bg =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.home_style3_02
                            )!!.mutate()
                        val notStartBtnColor = it.notStartedBtnColor.hexColor()
                        if (notStartBtnColor == null) {
                            inflate.tv_style567_status.gone()
                            inflate.ll_style567.gone()
                            textColor = defaultColor
                            (bg as GradientDrawable).setStroke(1, defaultColor)
                        } else {
                            textColor = notStartBtnColor
                            (bg as GradientDrawable).setStroke(1, notStartBtnColor)
                        }
                        // Type 2 shows startDt followed by a fixed suffix, and other types show
                        // notStartedBtnValue. The status text is always visible here and the
                        // countdown row hidden.
                        if (it.notStartedBtnType != 2) {
                            inflate.tv_style567_status.text = it.notStartedBtnValue
                        } else {
                            inflate.tv_style567_status.text = "${it.startDt} 开始"
                        }
                        inflate.tv_style567_status.visible()
                        inflate.ll_style567.gone()
                    }
                    else -> {
                        // Unknown statuses use the unmutated drawable with no stroke, hide and
                        // clear the status text, and leave the countdown row's visibility as the
                        // layout defines it.
                        bg =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.home_style3_01
                            )!!
                        textColor = Color.parseColor("#D9D9D9")
                        inflate.tv_style567_status.gone()
                        inflate.tv_style567_status.text = ""
                    }
                }

                // Applied once after the when-expression so each branch only has to choose bg and
                // textColor. The same drawable instance backs both the status text and the
                // countdown row.
                inflate.tv_style567_status.background = bg
                inflate.ll_style567.background = bg
                inflate.tv_style567_status.setTextColor(textColor)
                inflate.tv_style567_count_down_prefix.setTextColor(textColor)
                inflate.tv_style567_count_down.setTextColor(textColor)

                // Pairs the inflated card with its source item for the wrapper.
                OptActionItemModel(inflate, it)
            })
        {
            // The wrapper passes back the item that was tapped, and it is forwarded unchanged to
            // the caller's click handler.
            itemClick(it)
        }
    }

    companion object {
        /**
         * Created on first access under a lock, and all callers share this one binder and its
         * callback properties.
         */
        val instance: HomeActionSixBinder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeActionSixBinder() }
    }
}
