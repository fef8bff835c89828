/*
 * Renders a home-screen block of activity cards laid out two per row, where each card's text,
 * background image, status button and optional count-down depend on the item's status code.
 * onViewBind turns each ActionStyleItem into an inflated card and passes the cards to
 * OptActionItemWrapper together with a click forwarder. The binder does not run timers itself. It
 * hands each count-down to the host through startTimer and reports expiry through countDownEnd, so
 * the host must set both callbacks before binding.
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
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.imageloader.resize
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleThreeModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px
import com.freddy.silhouette.widget.layout.SleLinearLayout

/**
 * Binds one ActionStyleThreeModel into its item view. The lazy instance is the only shared copy
 * here, so the two callbacks set on it apply to every view bound through it.
 */
class HomeActionThreeBinder : IHomeItemBind<ActionStyleThreeModel, ActionStyleItem>{
    companion object {
        /**
         * The synchronized lazy creates at most one binder even if several threads read instance
         * first.
         */
        val instance: HomeActionThreeBinder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeActionThreeBinder()
        }
    }

    /**
     * Invoked from a card's timer finish callback. It stays null, and expiry is ignored, until the
     * host assigns it.
     */
    var countDownEnd: (() -> Unit)? = null
    /**
     * Host-supplied timer starter. It receives the wrapper view, the remaining count, a tick
     * callback that rewrites the count-down text, and a finish callback. If it is null, no
     * count-down ever advances past its first formatted value.
     */
    var startTimer: ((view: View, total: Long, onTick: ((t: Long) -> Unit), onFinish: () -> Unit) -> Unit)? =
        null

    override fun onViewBind(
        itemData: ActionStyleThreeModel,
        itemView: View,
        itemClick: (selectData: ActionStyleItem) -> Unit
    ) {
        // Clears previously added cards, so rebinding the same view replaces the cards rather than
        // appending to them.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .setActionItemData(
                rightMargin = 12f.dip2px(itemView.context),
                bottomMargin = 8f.dip2px(itemView.context),
                perRow = 2,
                data = itemData.items.map {
                    // Each card is inflated without a parent and paired with its source item, so
                    // the wrapper can place the view and return the item on click.
                    return@map OptActionItemModel(LayoutInflater.from(itemView.context).inflate(
                        R.layout.layout_home_item_style34,
                        null,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.tv_style3_title).apply {
                            text = it.title
                        }
                        findViewById<TextView>(R.id.tv_style3_subtitle).apply {
                            text = it.subTitle
                        }
                        findViewById<TextView>(R.id.tv_style3_tag).apply {
                            // A null or blank tag hides the tag label. The text is still assigned,
                            // but it cannot be seen.
                            visibility = if (it.tag.isNullOrBlank()) View.GONE else View.VISIBLE
                            text = it.tag.toString()
                        }
                        // Sizes the background for half the screen after 32dp of horizontal space.
                        // For example, with a 1080px-wide screen and 32dp equal to 96px, the width
                        // is (1080 − 96) / 2 = 492 and the height is 492 × 0.606414 ≈ 298.35,
                        // truncated to 298.
                        ScreenUtils.getScreenWidth().let { sreenWidth ->
                            val itemWidth =
                                (sreenWidth.minus(32f.dip2px(itemView.context))) / 2
                            val itemHeight = (itemWidth * 0.606414f).toInt()
                            // The image URL follows the status: 2 picks the not-started image, 3
                            // picks the starting image, and any other value, including 1 and 4,
                            // picks the started image.
                            findViewById<ImageView>(R.id.iv_home_style3_bg)
                                .resize(itemWidth, itemHeight)
                                .loadRoundCornerImage(
                                when (it.status) {
                                    2 -> {
                                        it.notStartedBackgroundUrl.toString()
                                    }
                                    3 -> {
                                        it.startingBackgroundUrl.toString()
                                    }
                                    else -> {
                                        it.startedBackgroundUrl.toString()
                                    }
                                },
                                ScreenUtils.dip2px(8f),
                                placeholder = R.drawable.ic_home_style2
                            )

                        }
                        // status 2: not started, 3: starting, 4: started
                        when (it.status) {
                            // Status 1 shows the status name on a button tinted with the started
                            // colour, and it never shows a count-down.
                            1 -> {
                                findViewById<TextView>(R.id.tv_count_down_status).apply {
                                    text = it.statusName
                                }.background =
                                    (ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.home_style2_01_01
                                    )?.mutate() as GradientDrawable).apply {
                                        // mutate() gives this card its own drawable state, so
                                        // tinting it does not recolour other views that use the
                                        // same drawable resource. If the colour does not parse,
                                        // the resource's own colour remains.
                                        it.startedBtnColor.hexColor()?.let {
                                            setColor(it)
                                        }
                                    }
                                findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                findViewById<LinearLayout>(R.id.ll_style_status).visible()
                            }
                            // Button type 2 shows the start time followed by the word for "start".
                            // Any other type shows the configured button text.
                            2 -> {
                                findViewById<TextView>(R.id.tv_count_down_status).apply {
                                    if (it.notStartedBtnType == 2) {
                                        text = "${it.startDt} 开始"
                                    } else {
                                        text = it.notStartedBtnValue
                                    }
                                }.background =
                                    (ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.home_style2_02_01
                                    )?.mutate() as GradientDrawable).apply {
                                        // If the colour string does not parse, the button falls
                                        // back to grey #D9D9D9.
                                        it.notStartedBtnColor.hexColor()?.let {
                                            this?.setColor(it)
                                        } ?: this?.setColor(Color.parseColor("#D9D9D9"))
                                    }
                                findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                findViewById<LinearLayout>(R.id.ll_style_status).visible()
                            }
                            // For status 3, the parsed starting colour goes to resetBgColor with
                            // the count-down layout, and the button drawable is not tinted here.
                            3 -> {
                                findViewById<TextView>(R.id.tv_count_down_status).apply {
                                    text = it.startingBtnValue
                                }.background =
                                    (ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.home_style2_03_01
                                    ) as GradientDrawable).apply {
                                        it.startingBtnColor?.hexColor()?.let {
                                            resetBgColor(findViewById<SleLinearLayout>(R.id.ll_count_down_type),
                                                it
                                            )
                                        }
                                    }
                                // Type 2 swaps the status button for the count-down row, labelled
                                // "until start".
                                if (it.startingBtnType == 2) {
                                    findViewById<SleLinearLayout>(R.id.ll_count_down_type).visible()
                                    findViewById<LinearLayout>(R.id.ll_style_status).gone()
                                    findViewById<TextView>(R.id.tv_style3_status).text = "距开始"
                                    // A null endTime becomes −1, which skips both the initial text
                                    // and the timer. The count-down row then stays visible with
                                    // whatever text the layout already holds.
                                    val countDown = it.endTime ?: -1
                                    if (countDown >= 0) {
                                        findViewById<TextView>(R.id.tv_style3_count_down).text =
                                            formatTime(countDown)

                                        // The wrapper view, not the card, is passed as the timer's
                                        // view. Each counting card in the block makes a separate
                                        // call with that same view.
                                        startTimer?.invoke(
                                            itemView.findViewById(
                                                R.id.opt_action_item
                                            ),
                                            countDown,
                                            {
                                                findViewById<TextView>(R.id.tv_style3_count_down).text =
                                                    formatTime(it)
                                            },
                                            {
                                                // Expiry is only forwarded. Redrawing the card for
                                                // its new status is left to whoever handles
                                                // countDownEnd.
                                                countDownEnd?.invoke()
                                            }
                                        )
                                    }
                                } else {
                                    findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                    findViewById<LinearLayout>(R.id.ll_style_status).visible()
                                }
                            }
                            // Status 4 writes the started text and tints a mutated copy of the
                            // started drawable, keeping the drawable's own colour when the string
                            // does not parse.
                            4 -> {
                                findViewById<TextView>(R.id.tv_count_down_status).text =
                                    it.startedBtnValue
                                findViewById<TextView>(R.id.tv_count_down_status).background =
                                    (ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.home_style2_04_01
                                    )?.mutate() as GradientDrawable).apply {
                                        it.startedBtnColor.hexColor()?.let {
                                            this?.setColor(it)
                                        }
                                    }
                                // Type 2 shows the count-down row labelled "until end", timed in
                                // the same way as status 3.
                                if(it.startedBtnType == 2){
                                    findViewById<SleLinearLayout>(R.id.ll_count_down_type).visible()
                                    findViewById<LinearLayout>(R.id.ll_style_status).gone()
                                    // This runs only when startedBtnColor is non-null. A string
                                    // that parses is applied as given, and one that fails falls
                                    // back to orange #FEA92E.
                                    it.startedBtnColor?.let { colorInt ->
                                        val color=if (colorInt.hexColor()!=null) Color.parseColor(colorInt) else Color.parseColor("#FEA92E")
                                        resetBgColor(findViewById<SleLinearLayout>(R.id.ll_count_down_type),
                                            color
                                        ) }
                                    findViewById<TextView>(R.id.tv_style3_status).text = "距结束"
                                    val countDown = it.endTime ?: -1
                                    if (countDown >= 0) {
                                        findViewById<TextView>(R.id.tv_style3_count_down).text =
                                            formatTime(countDown)

                                        startTimer?.invoke(
                                            itemView.findViewById(
                                                R.id.opt_action_item
                                            ),
                                            countDown,
                                            {
                                                findViewById<TextView>(R.id.tv_style3_count_down).text =
                                                    formatTime(it)
                                            },
                                            {
                                                countDownEnd?.invoke()
                                            }
                                        )
                                    }
                                }else{
                                    findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                    findViewById<LinearLayout>(R.id.ll_style_status).visible()
                                }

                            }
                            else -> {
                                // Any unrecognised status gets the started drawable without a
                                // tint, and both the button row and the count-down row are hidden.
                                findViewById<TextView>(R.id.tv_count_down_status).background =
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.home_style2_04_01
                                    ) as GradientDrawable
                                findViewById<SleLinearLayout>(R.id.ll_count_down_type).gone()
                                findViewById<LinearLayout>(R.id.ll_style_status).gone()
                                findViewById<TextView>(R.id.tv_count_down_status).text = ""
                            }
                        }
                    }, it)
                },
                onItemClick = {
                    itemClick(it)
                }
            )
    }
}
