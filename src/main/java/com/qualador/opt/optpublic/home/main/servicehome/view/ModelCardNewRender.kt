/*
 * Fills one new-style card from an ActionStyleItem as soon as the renderer is constructed. render
 * picks the background image by status, shows the visitor count, sets the status label and an
 * optional countdown, then colours the status text, countdown and status background through
 * setStatusColor. A countdown relies on the caller's startTimer, which gets the card's root view,
 * the remaining time, a tick callback that rewrites the countdown text through formatTime, and an
 * end callback that forwards to countDownEnd. isSolid switches between a filled gradient with
 * white text and an outlined look with coloured text.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem

// status：1 已结束，2 未开始，3 即将开始，4 进行中
class ModelCardNewRender(
    val item: ActionStyleItem,
    val viewHolder: ModelCardNewGroup,
    private val startTimer: ((containerView: View, countDown: Long, countDownTick: ((Long) -> Unit), countDownEnd: (() -> Unit)) -> Unit)? = null,
    private val countDownEnd: (() -> Unit)? = null,
    private val isSolid: Boolean
) {
    /**
     * Rendering runs in init, so each construction writes into the view holder straight away;
     * showing another item means building a new renderer.
     */
    init {
        render()
    }

    private fun render() {
        // Visibility depends only on visitorQuantity being non-null and non-empty; statuses 2 and
        // 3 hide it again later regardless.
        viewHolder.quantity.let { quantity ->
            quantity?.visibility = if (item.visitorQuantity.isNullOrEmpty().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The text is built even when the view is hidden; a null visitorQuantity is appended as
        // the text "null".
        viewHolder.quantity.let { quantity ->
            quantity?.text = buildString {
                append(item.visitorQuantity)
                append(" 人正在采购 →")
            }
        }
        viewHolder.bg?.run {
            // Status 4 and any unlisted status, including 1 and null, use the started background;
            // toString turns a null URL into "null".
            loadRoundCornerImage(
                when (item.status) {
                    4 -> item.startedBackgroundUrl
                    2 -> item.notStartedBackgroundUrl
                    3 -> item.startingBackgroundUrl
                    else -> item.startedBackgroundUrl

                }.toString(),
                ScreenUtils.dip2px(12F),
                placeholder = R.drawable.ic_home_style2
            )
        }
        // Hidden first so it only shows when a status 3 or 4 branch with button type 2 makes it
        // visible again.
        viewHolder.countDown?.gone()
        when (item.status) {
            1 -> {
                viewHolder.status?.text = item.statusName
            }
            2 -> {
                viewHolder.status?.text = item.notStartedBtnValue
                viewHolder.quantity?.visibility = View.GONE
                // Button type 2 replaces the not-started button text with the status name; other
                // types keep notStartedBtnValue.
                when (item.notStartedBtnType) {
                    2 -> {
                        viewHolder.status?.text = item.statusName
                    }
                }
            }
            3 -> {
                viewHolder.status?.text = item.startingBtnValue
                viewHolder.quantity?.visibility = View.GONE
                when (item.startingBtnType) {
                    2 -> {
                        viewHolder.countDown?.visible()
                        viewHolder.status?.text = "距开始"
                        // The countdown starts only when endTime is present and not negative.
                        // endTime serves directly as the remaining amount for both the first text
                        // and startTimer, and with no startTimer the text stays static.
                        if ((item.endTime ?: -1) >= 0) {
                            viewHolder.countDown?.text = formatTime(item.endTime ?: 0)
                            startTimer?.invoke(
                                viewHolder.itemView,
                                item.endTime ?: 0L,
                                {
                                    viewHolder.countDown?.text = formatTime(it)
                                },
                                { countDownEnd?.invoke() })
                        }
                    }
                }
            }
            4 -> {
                viewHolder.status?.text = item.startedBtnValue
                when (item.startedBtnType) {
                    2 -> {
                        viewHolder.countDown?.visible()
                        viewHolder.status?.text = "距结束"
                        // Same countdown flow as status 3; a null or negative endTime leaves the
                        // countdown view visible with whatever text it already had.
                        if ((item.endTime ?: -1) >= 0) {
                            viewHolder.countDown?.text = formatTime(item.endTime ?: 0)
                            startTimer?.invoke(
                                viewHolder.itemView,
                                item.endTime ?: 0L,
                                {
                                    viewHolder.countDown?.text = formatTime(it)
                                },
                                { countDownEnd?.invoke() })
                        }
                    }
                }
            }
        }

        viewHolder.status?.let {
            setStatusColor(it, item.status ?: 0, isSolid)
        }
        // Status text is bold for statuses 1 and 2 and the countdown for 3 and 4, so the emphasis
        // follows the phase.
        viewHolder.status?.paint?.isFakeBoldText = item.run {
            status == 1 || status == 2
        }

        viewHolder.countDown?.run {
            setStatusColor(this, item.status ?: 0, isSolid)
        }
        viewHolder.countDown?.paint?.isFakeBoldText = item.run {
            status == 3 || status == 4
        }
        // statusBg is not a TextView, so setStatusColor gives it a background drawable instead of
        // a text colour.
        viewHolder.statusBg?.let {
            setStatusColor(it, item.status ?: 0, isSolid)
        }
    }

    /**
     * Text views get only a text colour; any other view gets a rounded rectangle background with a
     * 12dp corner radius. With gradient true (isSolid from render), status 4 gives white text on a
     * left-to-right fade from #FE7D65 to #FF3B2D. With gradient false, it gives #FF3B2D text and
     * an unfilled #FF3B2D outline. Status 0, passed for null, falls to the #111111 defaults.
     */
    private fun setStatusColor(view: View, status: Int, gradient: Boolean) {
        val fillColor1 = when (status) {
            1 -> "#88111111"
            2 -> "#33000000"
            3 -> "#FFB64D"
            4 -> "#FF3B2D"
            else -> "#111111"
        }
        val textStatusColor1 = when (status) {
            1 -> "#111111"
            2 -> "#999999"
            3 -> "#FFDC83"
            4 -> "#FE7D65"
            else -> "#111111"
        }
        val textStatusColor = when (status) {
            1 -> "#111111"
            2 -> "#999999"
            3 -> "#FFB64D"
            4 -> "#FF3B2D"
            else -> "#111111"
        }
        if (view is TextView) {
            view.setTextColor(if (gradient) Color.WHITE else Color.parseColor(textStatusColor))
        } else {
            view.background = if (gradient) {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(textStatusColor1), Color.parseColor(textStatusColor))
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        view.context.resources.displayMetrics
                    )
                }
            } else {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // toInt truncates the 0.5dp stroke to whole pixels: 1.5 becomes 1 at density
                    // 3, and 0.5 becomes 0 at density 1.
                    setStroke(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            0.5F,
                            view.context.resources.displayMetrics
                        ).toInt(), Color.parseColor(fillColor1)
                    )
                    cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12F,
                        view.context.resources.displayMetrics
                    )
                }
            }
        }


    }

    /**
     * Passes ":" for both separators of formatToCountDownTime; used for the first countdown text
     * and on every timer tick.
     */
    internal fun formatTime(timeRemain: Long): String {
        return timeRemain.formatToCountDownTime(":", ":")
    }
}
