/*
 * Renders a home-page block in which each entry of itemData.items gets its own inflated card
 * inside an OptActionItemWrapper. onViewBind first empties the wrapper. It then inflates one card
 * per item and gives that card's views, the item and both countdown callbacks to ModelCardRender.
 * Finally it passes the cards and a click forwarder to setActionItemData.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeItemStyle9Binding
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNineModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.pjt.resource.extension.dip2px

class HomeActionNineBinder : IHomeItemBind<ActionStyleNineModel, ActionStyleItem> {

    /**
     * Read only when onViewBind runs, so it must be assigned before binding for the cards to
     * receive it; through the shared instance every caller sees the same value.
     */
    var startTimer: ((View, Long, ((Long) -> Unit), (() -> Unit)) -> Unit)? = null
    var countDownEnd: (() -> Unit)? = null

    companion object {
        /**
         * One lazily created instance, built once under a lock even if several threads touch it
         * first at the same time.
         */
        val instance: HomeActionNineBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeActionNineBinder()
        }
    }

    override fun onViewBind(
        itemData: ActionStyleNineModel,
        itemView: View,
        itemClick: ((ActionStyleItem) -> Unit)
    ) {
        // Removes cards left from an earlier bind of this reused view, so a rebind does not stack
        // a second set.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        val actionWrapper =
            itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)


        val bindingList =
            itemData.items.map { actionStyleItem ->
                val binding =
                    LayoutHomeItemStyle9Binding.inflate(LayoutInflater.from(itemView.context), null, false)

                // The ModelCardRender object is not stored; the map result is only the
                // OptActionItemModel below.
                ModelCardRender(
                    item = actionStyleItem,
                    viewHolder = ModelCardGroup(binding.root).apply {
                        bg = binding.ivHomeStyleh84Bg
                        title = binding.tvStyle3Title
                        tagTv = binding.tvStyle3Tag
                        subTitle = binding.tvStyle3Subtitle
                        statusLayout = binding.h84LlStyleStatus
                        statusTv = binding.h84TvCountDownStatus
                        countDownTypeLayout = binding.h84LlCountDownType
                        countDownPreTv = binding.h84TvStyleStatus
                        countDownTv = binding.h84TvStyleCountDown
                    },
                    startTimer,
                    countDownEnd,
                    true
                )
                // Keeps itemData.items order; an empty items list hands the wrapper an empty list.
                OptActionItemModel(binding.root, actionStyleItem)
            }

        actionWrapper.setActionItemData(
            2,
            12f.dip2px(itemView.context),
            12f.dip2px(itemView.context),
            bindingList,
        ) {
            // Passes the ActionStyleItem delivered for a tapped card straight to the caller's
            // itemClick.
            itemClick(it)
        }

    }
}
