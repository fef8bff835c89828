/*
 * Builds a row of action cards from an ActionStyleFiveModel and hands them to an
 * OptActionItemWrapper. For each item, onViewBind inflates a card and picks its background image,
 * status label drawable, colour and label text from the item's status code. For status 3 or 4 with
 * button type 2, the label is swapped for a live countdown. Ticking is delegated to the startTimer
 * callback and completion is reported through countDownEnd, so both must be set on the shared
 * instance before binding for countdowns to run. Each card is paired with its data so a click
 * returns the original item.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.graphics.Color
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
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFiveModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px

class HomeActionFiveBinder : IHomeItemBind<ActionStyleFiveModel, ActionStyleItem> {

    companion object {
        /**
         * A single shared binder is created on first access, so startTimer and countDownEnd set by
         * one caller apply to every list that binds through it.
         */
        val instance: HomeActionFiveBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeActionFiveBinder() }
    }

    /**
     * Called when any card's countdown finishes; when null, finishes are ignored.
     */
    var countDownEnd: (() -> Unit)? = null

    /**
     * Supplied by the host to run a countdown. It receives the wrapper view, the item's endTime, a
     * per-tick callback that rewrites the countdown text, and an end callback. When null, the
     * countdown shows only its initial value and never updates.
     */
    var startTimer: ((itemView: View, endTime: Long, block: ((time: Long) -> Unit), end: (() -> Unit)) -> Unit)? = null

    /**
     * Rebuilds all cards from scratch on every bind; the click callback is forwarded to the
     * wrapper and receives the ActionStyleItem of the tapped card.
     */
    override fun onViewBind(itemData: ActionStyleFiveModel, itemView: View, itemClick: (item: ActionStyleItem) -> Unit) {
        // Clearing first keeps a recycled item view from holding the cards of a previous bind
        // alongside the new ones.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()

        // Gaps between cards in pixels, passed to the wrapper at the end.
        val horizontalSpace = 12F.dip2px(itemView.context)
        val verticalSpace = 12F.dip2px(itemView.context)
        // One inflated card per item, in the same order; an empty items list yields an empty
        // wrapper.
        val models = itemData.items.map { data ->

            LayoutInflater.from(itemView.context).inflate(R.layout.layout_home_item_style567, null, false).apply {

                findViewById<TextView>(R.id.tv_style567_title).text = data.title
                findViewById<TextView>(R.id.tv_style567_subtitle).text = data.subTitle
                // Card width is a third of the screen after 40dp of margins; e.g. a 1080px screen
                // at density 3 gives (1080 - 120) / 3 = 320px.
                val sWidth = (ScreenUtils.getScreenWidth() - 40F.dip2px(itemView.context)) / 3
                // Height keeps a fixed ratio to the width; a 320px width gives 215.25, truncated
                // to 215px.
                val sHeight = (sWidth * 0.67264575F).toInt()

                // Status 2 uses the not-started image and 3 the starting image; every other code,
                // including 1 and 4, uses the started image.
                findViewById<ImageView>(R.id.iv_home_style567_bg).resize(sWidth, sHeight).loadRoundCornerImage(when (data.status) {
                    2 -> data.notStartedBackgroundUrl.toString()
                    3 -> data.startingBackgroundUrl.toString()
                    else -> data.startedBackgroundUrl.toString()
                }, ScreenUtils.dip2px(8f), placeholder = R.drawable.ic_home_style2)

                // Fallback grey is used for the text and stroke when hexColor() yields null, and
                // it stays in place for unknown statuses.
                var defaultColor = Color.parseColor("#D9D9D9")
                // Set in every branch and shared as the background of both the status label and
                // the countdown container, so the two always look alike.
                val bg: GradientDrawable?
                when (data.status) {
                    2 -> {//未开局
                        // mutate() gives this view its own drawable state, so the setStroke below
                        // does not recolour other views loaded from the same resource.
                        bg = ContextCompat.getDrawable(itemView.context, R.drawable.home_style3_02)?.mutate() as GradientDrawable

                        // With no colour, the label and countdown are hidden here, but the
                        // visible() call later in this branch shows the label again, so only the
                        // grey colour remains.
                        defaultColor = data.notStartedBtnColor.hexColor() ?: run {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                            Color.parseColor("#D9D9D9")
                        }

                        bg?.setStroke(1, defaultColor)

                        // Button type 2 shows the item's start time followed by a start marker;
                        // any other type shows the configured button text.
                        if (data.notStartedBtnType == 2) {
                            findViewById<TextView>(R.id.tv_style567_status).text = "${data.startDt} 开始"
                        } else {
                            findViewById<TextView>(R.id.tv_style567_status).text = data.notStartedBtnValue
                        }
                        findViewById<TextView>(R.id.tv_style567_status).visible()
                        findViewById<LinearLayout>(R.id.ll_style567).gone()
                    }
                    1 -> {//开局
                        bg = ContextCompat.getDrawable(itemView.context, R.drawable.home_style3_01)?.mutate() as GradientDrawable

                        defaultColor = data.startedBtnColor.hexColor() ?: run {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                            Color.parseColor("#D9D9D9")
                        }
                        bg?.setStroke(1, defaultColor)
                        // Status 1 shows the status name as its label, and the countdown container
                        // stays hidden.
                        findViewById<TextView>(R.id.tv_style567_status).text = data.statusName
                        findViewById<TextView>(R.id.tv_style567_status).visible()
                        findViewById<LinearLayout>(R.id.ll_style567).gone()
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_style567_status).text = data.startingBtnValue
                        bg = ContextCompat.getDrawable(itemView.context, R.drawable.home_style3_03)?.mutate() as GradientDrawable

                        defaultColor = data.startingBtnColor.hexColor() ?: run {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                            Color.parseColor("#D9D9D9")
                        }
                        bg?.setStroke(1, defaultColor)
                        // Button type 2 turns the card into a countdown: the label and background
                        // image are hidden, and the countdown container is shown with the "until
                        // start" prefix.
                        if (data.startingBtnType == 2) {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).visible()
                            findViewById<ImageView>(R.id.iv_home_style567_bg).gone()
                            findViewById<TextView>(R.id.tv_style567_count_down_prefix).text = "距开始"
                            // A null endTime counts as -1, so the countdown is filled in and
                            // started only for a non-negative endTime.
                            if ((data.endTime ?: -1L) >= 0L) {
                                findViewById<TextView>(R.id.tv_style567_count_down).text = data.endTime?.formatToCountDownTime(":", ":")
                                itemView.hashCode()
                                data.id?.toInt()
                                // The initial text is set before the timer starts, so the card
                                // shows the remaining time at once. Each tick then rewrites the
                                // same TextView, and the end callback forwards to countDownEnd.
                                startTimer?.invoke(itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item), data.endTime ?: 0L, { time ->
                                    findViewById<TextView>(R.id.tv_style567_count_down).text = time.formatToCountDownTime(":", ":")
                                }, {
                                    this@HomeActionFiveBinder.countDownEnd?.invoke()
                                })
                            }
                        } else {
                            findViewById<ImageView>(R.id.iv_home_style567_bg).visible()
                            findViewById<TextView>(R.id.tv_style567_status).visible()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                        }
                    }
                    // Status 4 reuses the started button colour, text and type, but counts down to
                    // the end instead of the start.
                    4 -> {//开局
                        bg = ContextCompat.getDrawable(itemView.context, R.drawable.home_style3_04)?.mutate() as GradientDrawable
                        defaultColor = data.startedBtnColor.hexColor() ?: run {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                            Color.parseColor("#D9D9D9")
                        }

                        bg?.setStroke(1, defaultColor)

                        findViewById<TextView>(R.id.tv_style567_status).text = data.startedBtnValue
                        if (data.startedBtnType == 2) {
                            findViewById<TextView>(R.id.tv_style567_status).gone()
                            findViewById<LinearLayout>(R.id.ll_style567).visible()
                            findViewById<ImageView>(R.id.iv_home_style567_bg).gone()
                            findViewById<TextView>(R.id.tv_style567_count_down_prefix).text = "距结束"
                            if ((data.endTime ?: -1L) >= 0L) {
                                findViewById<TextView>(R.id.tv_style567_count_down).text = data.endTime?.formatToCountDownTime(":", ":")
                                itemView.hashCode()
                                data.id?.toInt()
                                startTimer?.invoke(itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item), data.endTime ?: 0L, { time ->
                                    findViewById<TextView>(R.id.tv_style567_count_down).text = time.formatToCountDownTime(":", ":")
                                }, {
                                    this@HomeActionFiveBinder.countDownEnd?.invoke()
                                })
                            }
                        } else {
                            findViewById<ImageView>(R.id.iv_home_style567_bg).visible()
                            findViewById<TextView>(R.id.tv_style567_status).visible()
                            findViewById<LinearLayout>(R.id.ll_style567).gone()
                        }
                    }
                    else -> {
                        // Unknown statuses hide the label and keep the grey default colour; this
                        // drawable is not mutated and gets no stroke here.
                        bg = ContextCompat.getDrawable(itemView.context, R.drawable.home_style3_01) as GradientDrawable

                        findViewById<TextView>(R.id.tv_style567_status).gone()
                        findViewById<TextView>(R.id.tv_style567_status).text = ""
                    }
                }

                // Applied after the when, so every branch, including the default, ends with the
                // chosen drawable on both views.
                findViewById<TextView>(R.id.tv_style567_status).background = bg
                findViewById<LinearLayout>(R.id.ll_style567).background = bg

                // All three texts share the status colour, so a missing colour greys the label and
                // the countdown alike.
                findViewById<TextView>(R.id.tv_style567_status).setTextColor(defaultColor)
                findViewById<TextView>(R.id.tv_style567_count_down_prefix).setTextColor(defaultColor)
                findViewById<TextView>(R.id.tv_style567_count_down).setTextColor(defaultColor)

            }.let {
                // Pairs the card view with its item so the wrapper can hand the item back on
                // click.
                OptActionItemModel(it, data)
            }
        }
        // The 3 matches the divisor used for the card width above; each tap forwards the tapped
        // item to itemClick.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).setActionItemData(3, horizontalSpace, verticalSpace, models) { data ->
            itemClick.invoke(data)
        }
    }
}
