/*
 * Builds one card per action item, picking its background image, bottom label and button colour
 * from the item's status, then hands the cards to the container. A card whose button type is 2
 * shows a countdown. The timer itself is run by whoever sets startTimer; this binder only passes
 * the container view, the end time and two callbacks. Set both callbacks before onViewBind runs:
 * if startTimer is null, the countdown stays at its first formatted value.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.imageloader.resize
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTwoModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px
import kotlinx.android.synthetic.main.layout_home_action_item_wrapper.view.*
import kotlinx.android.synthetic.main.layout_home_item_style2.view.*

class HomeActionTwoBinder : IHomeItemBind<ActionStyleTwoModel, ActionStyleItem> {
    companion object {
        /**
         * A single shared instance, created on first access, so every user of instance reads and
         * writes the same callback fields below.
         */
        val instance: HomeActionTwoBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeActionTwoBinder() }
    }

    // Arguments are the container view, the end time, a per-tick callback that receives a Long to
    // format into the card, and an end callback.
    var startTimer: ((targetView: View, endTime: Long, countDown: (Long) -> Unit, countDownEnd: () -> Unit) -> Unit)? = null
    // Every countdown's end callback reads this field when it fires, not when the timer starts.
    var countDownEnd: (() -> Unit)? = null

    override fun onViewBind(itemData: ActionStyleTwoModel, itemView: View, itemClick: (ActionStyleItem) -> Unit) {
        // Removes cards left from an earlier bind before the new ones are added.
        itemView.opt_action_item.removeAllViews()
        // Passes 3 and two 12dp values, plus one OptActionItemModel per item in input order. An
        // empty item list produces no cards.
        itemView.opt_action_item.setActionItemData(
            3, 12f.dip2px(itemView.context), 12f.dip2px(itemView.context), itemData.items
                .map {
                    // Inflated with a null parent, so layout params from the card's root XML are
                    // not applied here.
                    val child = LayoutInflater.from(itemView.context).inflate(R.layout.layout_home_item_style2, null, false)
                    child.tv_title.text = it.title
                    child.tv_subtitle.text = it.subTitle
                    // Three columns across the screen width minus 40dp
                    val childWidth = (ScreenUtils.getScreenWidth() - 40f.dip2px(itemView.context)) / 3
                    // The height keeps a fixed ratio to the width. Example: screen 1080px at
                    // density 3 gives (1080 - 120) / 3 = 320px wide and (320 * 0.9327354).toInt()
                    // = 298px high.
                    val childHeight = (childWidth * 0.9327354f).toInt()
                    // Status 2 picks the not-started image and 3 the starting image. Any other
                    // status, including 1 and 4, uses the started image. Calling toString on a
                    // null URL yields the text "null".
                    child.iv_home_style2_bg.resize(childWidth, childHeight).loadRoundCornerImage(
                        when (it.status) {
                            2 -> it.notStartedBackgroundUrl
                            3 -> it.startingBackgroundUrl
                            else -> it.startedBackgroundUrl
                        }.toString(), ScreenUtils.dip2px(8f), placeholder = R.drawable.ic_home_style2
                    )
                    // Each branch sets the bottom text and visibility, then returns a mutated copy
                    // of its drawable, so tinting one card does not change the drawable shared by
                    // other cards.
                    val bottomBackground = when (it.status) {
                        4 -> {
                            child.tv_bottom_status.text = it.startedBtnValue
                            var background = ContextCompat.getDrawable(itemView.context, R.drawable.home_style2_04_02)?.mutate() as GradientDrawable
                            it.startedBtnColor.hexColor()?.apply(background::setColor)
                            // Button type 2 shows the countdown row; every other type shows only
                            // the button text.
                            when (it.startedBtnType) {
                                2 -> {
                                    child.tv_bottom_status_count.visible()
                                    child.tv_bottom_status.visible()
                                    child.tv_bottom_status.text = "距结束"
                                    (it.endTime ?: -1L).takeIf { t -> t >= 0 }?.apply {
                                        child.tv_bottom_status_count.text = it.endTime?.formatToCountDownTime(":", ":")
                                        // Each tick updates only this card's count view.
                                        startTimer?.invoke(itemView.opt_action_item, it.endTime ?: 0, { remaining ->
                                            child.tv_bottom_status_count.text = remaining.formatToCountDownTime(":", ":")
                                        }, { countDownEnd?.invoke() })
                                    }
                                }
                                else -> {
                                    child.tv_bottom_status_count.gone()
                                    child.tv_bottom_status.visible()
                                }
                            }
                            background
                        }
                        3 -> {
                            child.tv_bottom_status.text = it.startingBtnValue
                            var background = ContextCompat.getDrawable(itemView.context, R.drawable.home_style2_03_02)?.mutate() as GradientDrawable
                            it.startingBtnColor?.hexColor()?.apply(background::setColor)
                            when (it.startingBtnType) {
                                2 -> {
                                    child.tv_bottom_status_count.visible()
                                    child.tv_bottom_status.visible()
                                    child.tv_bottom_status.text = "距开始"
                                    (it.endTime ?: -1L).takeIf { t -> t >= 0 }?.apply {
                                        child.tv_bottom_status_count.text = it.endTime?.formatToCountDownTime(":", ":")
                                        startTimer?.invoke(itemView.opt_action_item, it.endTime ?: 0, { remaining ->
                                            child.tv_bottom_status_count.text = remaining.formatToCountDownTime(":", ":")
                                        }, { countDownEnd?.invoke() })
                                    }
                                }
                                else -> {
                                    child.tv_bottom_status_count.gone()
                                    child.tv_bottom_status.visible()
                                }
                            }
                            background
                        }
                        // This branch changes no count visibility, so the freshly inflated
                        // layout's default applies. It is tinted with the started colour.
                        1 -> {
                            child.tv_bottom_status.text = it.statusName
                            var background = ContextCompat.getDrawable(itemView.context, R.drawable.home_style2_01_02)?.mutate() as GradientDrawable
                            it.startedBtnColor.hexColor()?.apply(background::setColor)
                            background
                        }
                        2 -> {
                            var background = ContextCompat.getDrawable(itemView.context, R.drawable.home_style2_02_02)?.mutate() as GradientDrawable
                            it.notStartedBtnColor?.hexColor()?.apply(background::setColor)
                            when (it.notStartedBtnType) {
                                // Type 2 shows startDt followed by a start label; other types show
                                // the configured text.
                                2 -> child.tv_bottom_status.text = "${it.startDt} 开始"
                                else -> child.tv_bottom_status.text = it.notStartedBtnValue
                            }
                            child.tv_bottom_status_count.gone()
                            child.tv_bottom_status.visible()
                            background
                        }
                        else -> ContextCompat.getDrawable(itemView.context, R.drawable.home_style2_01_02) as GradientDrawable
                    }
                    child.ll_home_style_bg.background = bottomBackground
                    // Pairs each card with its source item; itemClick is passed on as onItemClick.
                    OptActionItemModel(child, it)
                },
            onItemClick = itemClick
        )
    }
}
