/*
 * Builds one card view per ActionStyleItem for a home-page action block and hands the cards to the
 * OptActionItemWrapper inside the bound item view. The card's background image depends on status,
 * and so do its status badge text, colour and outlined background. Status 2, 3 and 4 read the
 * notStarted*, starting* and started* fields respectively. When a button type is 2, a countdown
 * replaces the badge. The countdown is driven through the startTimer callback, which the caller
 * must assign on the shared instance before onViewBind runs. If it is null, only the initial
 * countdown text is shown. countDownEnd is called whenever any started countdown finishes.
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
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSevenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px

class HomeActionSevenBinder : IHomeItemBind<ActionStyleSevenModel, ActionStyleItem> {

    /**
     * Timer hook supplied by the caller. It receives the wrapper view, the starting value taken
     * from endTime, a tick callback that reformats the countdown text with each new value, and a
     * finish callback that forwards to countDownEnd. Because it is a mutable field on the shared
     * singleton, the last assignment applies to every binding.
     */
    var startTimer: ((View, Long, Function1<Long, Unit>, Function0<Unit>) -> Unit)? = null
    /**
     * Called from the finish callback of every countdown started by onViewBind, with no item
     * information, so the caller cannot tell which card ended.
     */
    var countDownEnd: (() -> Unit)? = null

    companion object {
        /**
         * Lazily created, synchronized singleton, so startTimer and countDownEnd are shared by all
         * users of instance.
         */
        val instance: HomeActionSevenBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeActionSevenBinder()
        }
    }

    /**
     * Rebuilds all cards from itemData.items on every bind; each card is a freshly inflated
     * layout, so no view state carries over from an earlier bind.
     */
    override fun onViewBind(
        itemData: ActionStyleSevenModel,
        itemView: View,
        itemClick: Function1<ActionStyleItem, Unit>
    ) {
        // Clears the wrapper's existing child views first so a rebind starts from an empty
        // container.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        // Passes one OptActionItemModel per item, in the order of itemData.items, plus a lambda
        // that forwards card clicks to itemClick.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).setActionItemData(
            1,
            12f.dip2px(itemView.context),
            12f.dip2px(itemView.context),
            itemData.items.map { actionItem: ActionStyleItem ->
                val view =
                    LayoutInflater.from(itemView.context)
                        .inflate(R.layout.layout_home_item_style567, null, false)
                view.findViewById<TextView>(R.id.tv_style567_title).text = actionItem.title
                view.findViewById<TextView>(R.id.tv_style567_subtitle).text = actionItem.subTitle
                // Card width is screen width minus 24dp. For example, on a 1080px screen at
                // density 3 this is 1080 - 72 = 1008px.
                val width = (ScreenUtils.getScreenWidth() - 24f.dip2px(itemView.context)) / 1
                // Height is width times a fixed factor, so 1008px gives (1008 *
                // 0.21398003).toInt() = 215px; corners are rounded by 8dp.
                view.findViewById<ImageView>(R.id.iv_home_style567_bg).resize(
                    width,
                    (width * 0.21398003F).toInt()
                ).loadRoundCornerImage(
                    when (actionItem.status) {
                        // Kotlin's toString on a null URL yields the text "null", so a missing URL
                        // is still passed to the loader rather than skipped.
                        2 -> actionItem.notStartedBackgroundUrl.toString()
                        3 -> actionItem.startingBackgroundUrl.toString()
                        else -> actionItem.startedBackgroundUrl.toString()
                    },
                    ScreenUtils.dip2px(8f)
                )
                // Fallback colour for the badge text and countdown. It is kept when the status has
                // no branch or when the configured colour cannot be parsed.
                var statusTxtColor = Color.parseColor("#D9D9D9")
                // The drawable is picked by status, with unknown values reusing home_style3_01.
                // mutate() gives this card its own copy, so the setStroke calls below do not alter
                // other users of the same resource.
                val statusBgBmp: GradientDrawable? = when (actionItem.status) {
                    1 -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style3_01
                    ) as GradientDrawable
                    2 -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style3_02
                    ) as GradientDrawable
                    4 -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style3_04
                    ) as GradientDrawable
                    3 -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style3_03
                    ) as GradientDrawable
                    else -> ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.home_style3_01
                    ) as GradientDrawable
                }?.mutate() as GradientDrawable?
                var diffTime = -1L
                // diffTime stays -1 when endTime is null. The countdown branches use diffTime >= 0
                // as the condition for starting a timer.
                if (actionItem.endTime != null) {
                    diffTime = actionItem.endTime ?: 0
                }
                when (actionItem.status) {
                    // Status 1 shows statusName as the badge text but takes its colour from
                    // startedBtnColor.
                    1 -> {
                        view.findViewById<TextView>(R.id.tv_style567_status).text =
                            actionItem.statusName
                        val statusBtnColor = actionItem.startedBtnColor.hexColor()
                        // hexColor returning null means no usable colour. The badge is then
                        // outlined in the grey fallback with a 1px stroke.
                        if (statusBtnColor == null) {
                            view.findViewById<TextView>(R.id.tv_style567_status).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            statusTxtColor = Color.parseColor("#D9D9D9")
                            statusBgBmp?.setStroke(1, Color.parseColor("#D9D9D9"))
                        } else {
                            statusTxtColor = statusBtnColor
                            statusBgBmp?.setStroke(1, statusBtnColor)
                        }
                        view.findViewById<TextView>(R.id.tv_style567_status).visible()
                        view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                    }
                    // Status 2 uses the notStarted* fields.
                    2 -> {
                        view.findViewById<TextView>(R.id.tv_style567_status).text =
                            actionItem.notStartedBtnValue
                        val statusBtnColor = actionItem.notStartedBtnColor.hexColor()
                        if (statusBtnColor == null) {
                            view.findViewById<TextView>(R.id.tv_style567_status).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            statusTxtColor = Color.parseColor("#D9D9D9")
                            statusBgBmp?.setStroke(1, Color.parseColor("#D9D9D9"))
                        } else {
                            statusTxtColor = statusBtnColor
                            statusBgBmp?.setStroke(1, statusBtnColor)
                        }
                        // Button type 2 replaces the badge text with the item's startDt followed
                        // by 开始; any other type keeps notStartedBtnValue.
                        if (actionItem.notStartedBtnType != 2) {
                            view.findViewById<TextView>(R.id.tv_style567_status).text =
                                actionItem.notStartedBtnValue
                        } else {
                            view.findViewById<TextView>(R.id.tv_style567_status).text =
                                "${actionItem.startDt} 开始"
                        }
                        view.findViewById<TextView>(R.id.tv_style567_status).visible()
                        view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                    }
                    // Status 4 uses the started* fields; button type 2 turns the badge into an end
                    // countdown.
                    4 -> {
                        view.findViewById<TextView>(R.id.tv_style567_status).text =
                            actionItem.startedBtnValue
                        val statusBtnColor = actionItem.startedBtnColor.hexColor()
                        if (statusBtnColor == null) {
                            view.findViewById<TextView>(R.id.tv_style567_status).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            statusTxtColor = Color.parseColor("#D9D9D9")
                            statusBgBmp?.setStroke(1, Color.parseColor("#D9D9D9"))
                        } else {
                            statusTxtColor = statusBtnColor
                            statusBgBmp?.setStroke(1, statusBtnColor)
                        }
                        when (actionItem.startedBtnType) {
                            2 -> {
                                // Countdown mode hides the plain badge and shows the ll_style567
                                // row, whose prefix reads 距结束.
                                view.findViewById<TextView>(R.id.tv_style567_status).gone()
                                view.findViewById<LinearLayout>(R.id.ll_style567).visible()
                                view.findViewById<TextView>(R.id.tv_style567_count_down_prefix).text =
                                    "距结束"
                                // The initial text is set immediately from endTime so the card is
                                // not blank before the first tick. The timer is attached to the
                                // wrapper, not to the card.
                                if (diffTime >= 0) {
                                    view.findViewById<TextView>(R.id.tv_style567_count_down).text =
                                        actionItem.endTime?.formatToCountDownTime(":", ":")
                                    startTimer?.invoke(
                                        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                        diffTime,
                                        {
                                            view.findViewById<TextView>(R.id.tv_style567_count_down).text =
                                                it.formatToCountDownTime(":", ":")
                                        }
                                    ) {
                                        //倒计时结束
                                        countDownEnd?.invoke()
                                    }
                                }
                            }
                            else -> {
                                view.findViewById<TextView>(R.id.tv_style567_status).visible()
                                view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            }
                        }
                    }
                    // Status 3 uses the starting* fields. Button type 2 shows a countdown with
                    // prefix 距开始, whose value is also taken from endTime.
                    3 -> {
                        view.findViewById<TextView>(R.id.tv_style567_status).text =
                            actionItem.startingBtnValue
                        val statusBtnColor = actionItem.startingBtnColor.hexColor()
                        if (statusBtnColor == null) {
                            view.findViewById<TextView>(R.id.tv_style567_status).gone()
                            view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            statusTxtColor = Color.parseColor("#D9D9D9")
                            statusBgBmp?.setStroke(1, Color.parseColor("#D9D9D9"))
                        } else {
                            statusTxtColor = statusBtnColor
                            statusBgBmp?.setStroke(1, statusBtnColor)
                        }
                        when (actionItem.startingBtnType) {
                            2 -> {
                                view.findViewById<TextView>(R.id.tv_style567_status).gone()
                                view.findViewById<LinearLayout>(R.id.ll_style567).visible()
                                view.findViewById<TextView>(R.id.tv_style567_count_down_prefix).text =
                                    "距开始"
                                // As in the status 4 branch, the timer only starts when endTime
                                // was present.
                                if (diffTime >= 0) {
                                    view.findViewById<TextView>(R.id.tv_style567_count_down).text =
                                        actionItem.endTime?.formatToCountDownTime(":", ":")
                                    startTimer?.invoke(
                                        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item),
                                        diffTime,
                                        {
                                            view.findViewById<TextView>(R.id.tv_style567_count_down).text =
                                                it.formatToCountDownTime(":", ":")
                                        }
                                    ) {
                                        //倒计时结束
                                        countDownEnd?.invoke()
                                    }
                                }
                            }
                            else -> {
                                view.findViewById<TextView>(R.id.tv_style567_status).visible()
                                view.findViewById<LinearLayout>(R.id.ll_style567).gone()
                            }
                        }
                    }

                    else -> {
                        // Unknown statuses hide and clear the badge. The countdown row keeps
                        // whatever visibility the inflated layout gives it, though it still
                        // receives the shared background and colour below.
                        view.findViewById<TextView>(R.id.tv_style567_status).gone()
                        view.findViewById<TextView>(R.id.tv_style567_status).text = ""
                    }
                }
                // The same mutated drawable instance backs both the badge and the countdown row,
                // so they share one stroke colour.
                view.findViewById<TextView>(R.id.tv_style567_status).background = statusBgBmp
                view.findViewById<LinearLayout>(R.id.ll_style567).background = statusBgBmp
                // The text colour is applied after the status branch, so it reflects the colour
                // chosen there or the grey fallback.
                view.findViewById<TextView>(R.id.tv_style567_status)
                    .setTextColor(statusTxtColor)
                view.findViewById<TextView>(R.id.tv_style567_count_down_prefix)
                    .setTextColor(statusTxtColor)
                view.findViewById<TextView>(R.id.tv_style567_count_down).setTextColor(statusTxtColor)
                // Pairs the built card with its source item so the wrapper can report which item
                // was clicked.
                return@map OptActionItemModel(view, actionItem)
            }
        ) {
            // Forwards the ActionStyleItem supplied by the wrapper for the clicked card.
            itemClick.invoke(it)
        }
    }
}
