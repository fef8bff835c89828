/*
 * Builds a home-screen action section: each ActionStyleItem in the model gets its own inflated
 * card, styled by the item's status, and the finished cards go to an OptActionItemWrapper that
 * lays them out. A tap on a card, or a click reported by the wrapper, reaches the caller through
 * the same itemClick callback. Countdown cards never run timers themselves. They call the
 * host-supplied startTimer with the wrapper view, a starting value, a tick callback that rewrites
 * the countdown text and a finish callback that forwards to countDownEnd. Both hooks must be set
 * before binding for countdowns to move.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.imageloader.resize
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleOneModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.pjt.resource.extension.dip2px

import kotlinx.android.synthetic.main.layout_home_item_style1.view.*

class HomeActionOneBinder : IHomeItemBind<ActionStyleOneModel, ActionStyleItem> {

    // Called when a card's countdown finishes; one hook is shared by every card this binder
    // instance binds.
    var countDownEnd: (() -> Unit)? = null
    // Host-supplied timer starter taking the wrapper view, the starting value, a tick callback
    // given the current remaining value and a finish callback; when null, countdown cards show
    // only their initial value.
    var startTimer: ((View, Long, (Long) -> Unit, () -> Unit) -> Unit)? = null

    // Rebuilds the whole section on every bind; clearing the wrapper first keeps a recycled view
    // from stacking cards left from an earlier bind.
    override fun onViewBind(itemData: ActionStyleOneModel, itemView: View, itemClick: (ActionStyleItem) -> Unit) {
        //刷新布局的时候 删除所有
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        val optActionItem = itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
        optActionItem.tag = itemData.type
        // 12dp gaps in both directions, converted to pixels for the wrapper's spacing.
        val itemSpaceX = 12F.dip2px(itemView.context)
        val itemSpaceY = 12F.dip2px(itemView.context)
        val itemModels = itemData.items.map {
            // Inflated with no parent, so the wrapper decides the card's layout params when it
            // adds it.
            val itemView1 = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_home_item_style1, null, false)
            updateItemView(itemView1, itemData, it, itemView) { item ->
                itemClick(item)
            }
            OptActionItemModel(itemView1, it)
        }
        // Hands every prepared card view to the wrapper with the 12dp spacing; clicks the wrapper
        // reports are forwarded to the same itemClick.
        optActionItem.setActionItemData(1, itemSpaceX, itemSpaceY, itemModels) { item ->
            itemClick(item)
        }
    }

    // Styles one card from item.status: background image size and URL, the status pill or
    // countdown row, and one drawable applied at the end.
    private fun updateItemView(itemView: View, data: RecyclerHomeData, item: ActionStyleItem, itemParent: View, itemClick: (ActionStyleItem) -> Unit) {
        itemView.setOnClickListener {
            itemClick(item)
        }
        // Card width is the screen width minus 24dp.
        val itemViewWidth = ScreenUtils.getScreenWidth() - 24F.dip2px(itemParent.context)
        // Image height is a fraction of card width: statuses 1, 3 and 4 use the taller ratio, so a
        // 1000px card gets 256px; other statuses get 185px, since toInt truncates.
        val imageViewHeight = (when (item.status) {
            1, 3, 4 -> {
                0.256410256F
            }
            else -> {
                0.185185185F
            }
        } * itemViewWidth).toInt()
        //不同状态时显示不一样的图片
        itemView.iv_home_style1_bg.resize(itemViewWidth, imageViewHeight).loadRoundCornerImage(
                when (item.status) {
                    // Status 2 loads the not-started image, status 3 the starting image and every
                    // other status the started image, with 8dp corners and ic_home_style2 as the
                    // fallback.
                    2 -> item.notStartedBackgroundUrl.toString()
                    3 -> item.startingBackgroundUrl.toString()
                    else -> item.startedBackgroundUrl.toString()
                },
                ScreenUtils.dip2px(8F),
                null,
                R.drawable.ic_home_style2)
        // Each branch configures the status views and also yields the drawable that becomes the
        // background of both the countdown row and the pill.
        val itemDrawable = when (item.status) {
            //显示状态名称
            1 -> {
                itemView.tv_status.text = item.statusName
                itemView.tv_status.textSize = 14F
                itemView.ll_status.visible()
                // Status 1 builds a fresh drawable with 15dp corners; when startedBtnColor does
                // not parse, no fill color is set.
                GradientDrawable().apply {
                    item.startedBtnColor.hexColor()?.let { color ->
                        setColor(ColorStateList.valueOf(color))
                    }
                    cornerRadius = ScreenUtils.dip2px(15F).toFloat()
                    // The pill is 30dp tall here and for statuses 3 and 4; status 2 uses 23dp.
                    val layoutParams = itemView.ll_status.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ScreenUtils.dip2px(30F)
                    itemView.ll_status.layoutParams = layoutParams
                }
            }
            //未开始
            2 -> {
                itemView.tv_status.textSize = 11F
                (ContextCompat.getDrawable(
                        itemParent.context,
                        R.drawable.home_style1_01
                )?.mutate() as GradientDrawable).apply {
                    // The resource drawable was mutated first, so recoloring it leaves other cards
                    // that use the same resource unchanged.
                    item.notStartedBtnColor?.let {
                        it.hexColor()?.let { color ->
                            setColor(color)
                        }
                    }
                    val layoutParams = itemView.ll_status.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ScreenUtils.dip2px(23F)
                    itemView.ll_status.layoutParams = layoutParams
                    // Button type 2 shows the start date followed by "开始"; any other type shows
                    // the configured button text.
                    if (item.notStartedBtnType != 2) {
                        itemView.tv_status.text = item.notStartedBtnValue
                    } else {
                        itemView.tv_status.text = "${item.startDt} 开始"
                    }
                    itemView.ll_count_down_status.gone()
                    itemView.ll_status.visible()
                }
            }
            //即将开始（距开始倒计时）
            3 -> {
                itemView.tv_status.textSize = 14F
                itemView.tv_status.text = item.startingBtnValue
                (ContextCompat.getDrawable(
                        itemParent.context,
                        R.drawable.home_style1_02
                )?.mutate() as GradientDrawable).apply {
                    item.startingBtnColor?.let {
                        it.hexColor()?.let { color ->
                            setColor(color)
                        }
                    }
                    val layoutParams = itemView.ll_status.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = ScreenUtils.dip2px(30F)
                    itemView.ll_status.layoutParams = layoutParams
                    // Type 2 swaps the pill for a countdown row prefixed "距开始"; other types keep
                    // the pill visible.
                    if (item.startingBtnType != 2) {
                        itemView.ll_count_down_status.gone()
                        itemView.ll_status.visible()
                    } else {
                        itemView.ll_count_down_status.visible()
                        itemView.ll_status.gone()
                        itemView.tv_count_prefix.text = "距开始"
                        //倒计时
                        if ((item.endTime ?: -1L) >= 0L) {
                            // Writes the initial value right away so the text is correct before
                            // the first tick arrives.
                            itemView.tv_count_down.text = item.endTime?.formatToCountDownTime(":", ":")
                            itemParent.hashCode()

                            //开始倒计时
                            startTimer?.invoke(itemParent.findViewById<OptActionItemWrapper>(R.id.opt_action_item), item.endTime ?: 0L, {
                                //倒计时回调
                                itemView.tv_count_down.text = it.formatToCountDownTime(":", ":")
                            }, {
                                // The end of any card's countdown is reported through the single
                                // shared countDownEnd hook.
                                countDownEnd?.invoke()
                            })
                        }
                    }
                }
            }
            //已开始（距结束倒计时）
            4 -> {
                // Status 4 follows the same layout as status 3 but counts toward the end, with the
                // "距结束" prefix.
                val layoutParams = itemView.ll_status.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = ScreenUtils.dip2px(30F)
                itemView.ll_status.layoutParams = layoutParams
                itemView.tv_status.textSize = 14F
                itemView.tv_status.text = item.startedBtnValue
                (ContextCompat.getDrawable(
                        itemParent.context,
                        R.drawable.home_style1_03
                )?.mutate() as GradientDrawable).apply {
                    // When startedBtnColor is missing or does not parse, the fill falls back to
                    // #FF582E.
                    val findColor = item.startedBtnColor.hexColor()
                    if (findColor == null) {
                        setColor(Color.parseColor("#FF582E"))
                    } else {
                        setColor(findColor)
                    }
                    // Same rule as status 3: type 2 shows the countdown row and other types show
                    // the pill.
                    if (item.startedBtnType != 2) {
                        itemView.ll_count_down_status.gone()
                        itemView.ll_status.visible()
                    } else {
                        itemView.ll_count_down_status.visible()
                        itemView.ll_status.gone()
                        itemView.tv_count_prefix.text = "距结束"
                        //倒计时
                        if ((item.endTime ?: -1L) >= 0L) {
                            itemView.tv_count_down.text = item.endTime?.formatToCountDownTime(":", ":")
                            itemParent.hashCode()

                            //开始倒计时
                            startTimer?.invoke(itemParent.findViewById<OptActionItemWrapper>(R.id.opt_action_item), item.endTime ?: 0L, {
                                //倒计时回调
                                itemView.tv_count_down.text = it.formatToCountDownTime(":", ":")
                            }, {
                                countDownEnd?.invoke()
                            })
                        }
                    }
                }
            }
            else -> {
                (ContextCompat.getDrawable(
                        itemParent.context,
                        R.drawable.home_style1_04
                ) as GradientDrawable)
            }
        }
        // One drawable instance backs both views; for statuses 3 and 4 only one of the two is
        // visible.
        itemView.ll_count_down_bg.background = itemDrawable
        itemView.ll_status.background = itemDrawable
    }

    companion object {
        /**
         * One shared binder, created on first access under a lock; callers that use it share its
         * countDownEnd and startTimer hooks.
         */
        val instance: HomeActionOneBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeActionOneBinder() }
    }
}
