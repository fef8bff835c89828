/*
 * Builds the rows of an activity-card section on the service home screen. For each item in an
 * `ActionStyleFourModel`, `onViewBind` inflates a card, fills in its title, subtitle and tag, and
 * loads a status-dependent background. It then styles the status button and, for some states,
 * starts a countdown. Countdowns run through the `startTimer` hook and report completion through
 * `countDownEnd`, so a caller has to assign both before binding for timers to run. The finished
 * cards are paired with their items and handed to the wrapper in one `setActionItemData` call.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.imageloader.resize
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFourModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px
import com.freddy.silhouette.widget.layout.SleLinearLayout

/**
 * Binds `ActionStyleFourModel` data into a view that holds an `OptActionItemWrapper` with id
 * `opt_action_item`, and reports clicks as the tapped `ActionStyleItem`.
 */
class HomeActionFourBinder : IHomeItemBind<ActionStyleFourModel, ActionStyleItem> {

    /**
     * Called when any countdown started by this binder reaches its end. It lives on a shared
     * instance, so one assignment applies to every bind.
     */
    var countDownEnd: (() -> Unit)? = null
    /**
     * Supplies the timer itself. It receives the wrapper view, the starting time value, a ticker
     * that gets each new remaining value, and an end callback. While it is null, no countdown
     * advances past the first formatted value.
     */
    var startTimer: ((view: View, time: Long, ticker: (Long) -> Unit, end: () -> Unit) -> Unit)? = null

    companion object {
        /**
         * Single lazily created binder shared by every caller, so the two callback fields above
         * are shared as well.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeActionFourBinder() }
    }

    override fun onViewBind(
        itemData: ActionStyleFourModel,
        itemView: View,
        itemClick: (ActionStyleItem) -> Unit
    ) {
        val styleView = itemView
        // Clears children left from an earlier bind so the freshly inflated cards are the only
        // content of the wrapper.
        styleView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()

        styleView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).run {

            val hSpacing = 12f.dip2px(itemView.context)
            val vSpacing = 12f.dip2px(itemView.context)
            // Cards are laid out one per row; this value feeds both the width calculation and
            // `perRow`.
            val spanCount = 1

            // Each source item becomes one newly inflated card. A card is built even when fields
            // are null.
            val actionDataList = itemData.items.map {
                val view =
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.layout_home_item_style34,
                        null,
                        false
                    )
                view.findViewById<TextView>(R.id.tv_style3_title).text = it.title
                view.findViewById<TextView>(R.id.tv_style3_subtitle).text = it.subTitle

                view.findViewById<TextView>(R.id.tv_style3_tag).run {
                    // A null tag would render as the text "null" through the template below, but
                    // in that case the view is already gone.
                    visibility = if (it.tag.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = "${it.tag}"
                }

                val screenWidth = ScreenUtils.getScreenWidth()
                // Card width is the screen width minus 24dp of side space, split across the span
                // count.
                val overlayWidth = (screenWidth - 24f.dip2px(itemView.context)) / spanCount
                val overlayHeight =
                    (overlayWidth * 0.2962963f).toInt()

                view.findViewById<ImageView>(R.id.iv_home_style3_bg)
                    .resize(w = overlayWidth, h = overlayHeight)
                    .loadRoundCornerImage(
                        picRes = when (it.status) {
                            2 -> "${it.notStartedBackgroundUrl}"
                            3 -> "${it.startingBackgroundUrl}"
                            else -> "${it.startedBackgroundUrl}"
                        },
                        cornerRadius = ScreenUtils.dip2px(8f),
                        fallbackRes = R.drawable.ic_home_style2
                    )

                // Each branch fills in the status texts and panel visibility, then yields the
                // drawable that later becomes the status button background.
                val rectDrawable: GradientDrawable? = when (it.status) {
                    1 -> {
                        view.findViewById<TextView>(R.id.tv_count_down_status).text = it.statusName
                        (ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.home_style2_01_01
                        )?.mutate() as GradientDrawable).apply {
                            it.startedBtnColor.hexColor()?.let {
                                setColor(it)
                            }
                            // Status 1 never shows the countdown panel, only the plain status
                            // layout.
                            view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style_status).visible()
                        }
                    }
                    2 -> (ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style2_02_01
                    )?.mutate() as GradientDrawable).apply {
                        it.notStartedBtnColor?.let {
                            it.hexColor()?.let {
                                setColor(it)
                            }
                        }

                        // Button type 2 shows the start time followed by a start label; any other
                        // type shows the configured button text.
                        if (it.notStartedBtnType != 2) {
                            view.findViewById<TextView>(R.id.tv_count_down_status).text =
                                it.notStartedBtnValue
                        } else {
                            view.findViewById<TextView>(R.id.tv_count_down_status).text =
                                "${it.startDt}开始"
                        }
                        view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                        view.findViewById<LinearLayout>(R.id.ll_style_status).visible()
                    }
                    3 -> {
                        view.findViewById<TextView>(R.id.tv_count_down_status).text =
                            it.startingBtnValue
                        (ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.home_style2_03_01
                        )?.mutate() as GradientDrawable).apply {
                            it.startingBtnColor?.let {
                                it.hexColor()?.let {
                                    setColor(it)
                                }
                            }
                            // Only button type 2 swaps the plain status layout for the countdown
                            // panel. For any other type, the status text set above is the whole
                            // display.
                            if (it.startingBtnType != 2) {
                                view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                view.findViewById<LinearLayout>(R.id.ll_style_status).visible()
                            } else {
                                view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).visible()
                                view.findViewById<LinearLayout>(R.id.ll_style_status).gone()

                                // The countdown panel background takes the same color as the
                                // button, and only when that color parses.
                                it.startingBtnColor?.let {
                                    it.hexColor()?.let {
                                        view.findViewById<SleLinearLayout>(R.id.ll_count_down_type)
                                            ?.let { cardView ->
                                                resetBgColor(cardView, it)
                                            }
                                    }
                                }

                                view.findViewById<TextView>(R.id.tv_style3_status).text =
                                    "距开始"
                                (it.endTime ?: -1L).let { time ->
                                    if (time >= 0) {
                                        // Shows the starting value at once, so the card is filled
                                        // before the first tick arrives.
                                        view.findViewById<TextView>(R.id.tv_style3_count_down)
                                            .text =
                                            formatTime(it.endTime ?: 0L)
                                        styleView.hashCode()
                                        it.id?.toInt()
                                        // Every timer receives the shared wrapper view, not the
                                        // card. Each tick rewrites this card's countdown text, and
                                        // the end callback goes to the binder-wide `countDownEnd`.
                                        startTimer?.invoke(
                                            itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                            it.endTime ?: 0L,
                                            {
                                                view.findViewById<TextView>(R.id.tv_style3_count_down)
                                                    .text = formatTime(it)
                                            },
                                            { countDownEnd?.invoke() }
                                        )
                                    }
                                }

                            }
                        }
                    }
                    // Status 4 follows the status 3 flow, but uses the started colors and values
                    // and shows a label counting toward the end rather than the start.
                    4 -> {
                        view.findViewById<TextView>(R.id.tv_count_down_status).text =
                            it.startedBtnValue
                        (ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.home_style2_04_01
                        )?.mutate() as GradientDrawable).apply {
                            // The parsed started color tints the button; the same string, when
                            // non-null, later tints the countdown panel.
                            it.startedBtnColor.hexColor()?.let {
                                setColor(it)
                            }
                            if (it.startedBtnType != 2) {
                                view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                view.findViewById<LinearLayout>(R.id.ll_style_status).visible()
                            } else {
                                view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).visible()
                                view.findViewById<LinearLayout>(R.id.ll_style_status).gone()

                                it.startedBtnColor?.let {
                                    it.hexColor()?.let {
                                        view.findViewById<SleLinearLayout>(R.id.ll_count_down_type)
                                            ?.let { cardView ->
                                                resetBgColor(cardView, it)
                                            }
                                    }
                                }

                                // Same countdown setup as status 3: the initial text comes from
                                // `endTime`, and later updates come through `startTimer`.
                                view.findViewById<TextView>(R.id.tv_style3_status).text =
                                    "距结束"
                                (it.endTime ?: -1L).let { time ->
                                    if (time >= 0) {
                                        view.findViewById<TextView>(R.id.tv_style3_count_down)
                                            .text =
                                            formatTime(it.endTime ?: 0L)
                                        styleView.hashCode()
                                        it.id?.toInt()
                                        startTimer?.invoke(
                                            itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                            it.endTime ?: 0L,
                                            {
                                                view.findViewById<TextView>(R.id.tv_style3_count_down)
                                                    .text = formatTime(it)
                                            },
                                            { countDownEnd?.invoke() }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Any unrecognized status clears the button text and shows the plain
                        // status layout, with the status 4 drawable left untinted.
                        view.findViewById<TextView>(R.id.tv_count_down_status).text = ""
                        (ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.home_style2_04_01
                        ) as GradientDrawable).apply {
                            view.findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style_status).visible()
                        }
                    }
                }
                // Applied after the branch, so the chosen drawable replaces whatever background
                // the inflated layout carried.
                view.findViewById<TextView>(R.id.tv_count_down_status).background = rectDrawable

                // Keeps each card paired with its source item, so a tap can report the right item.
                OptActionItemModel(itemView = view, itemData = it)
            }

            // Hands all cards to the wrapper in one call, with 12dp right and bottom margins and
            // one card per row, and forwards each click unchanged to the caller.
            setActionItemData(
                perRow = spanCount,
                data = actionDataList,
                rightMargin = hSpacing,
                bottomMargin = vSpacing
            ) { itemClick(it) }
        }
    }
}
