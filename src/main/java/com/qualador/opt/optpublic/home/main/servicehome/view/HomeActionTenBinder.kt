/*
 * Follows the same flow as the nine-style binder but builds LayoutHomeItemStyle10Binding cards.
 * onViewBind clears the OptActionItemWrapper, inflates one card per item, fills a ModelCardGroup
 * with that layout's views and builds a ModelCardRender with the countdown callbacks. It then
 * hands the cards to setActionItemData. There is no shared instance here, so each
 * HomeActionTenBinder keeps its own startTimer and countDownEnd.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeItemStyle10Binding
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.pjt.resource.extension.dip2px

class HomeActionTenBinder : IHomeItemBind<ActionStyleTenModel, ActionStyleItem> {

    /**
     * Captured at bind time; if still unset when onViewBind runs, the cards receive null.
     */
    var startTimer: ((View, Long, ((Long) -> Unit), (() -> Unit)) -> Unit)? = null
    var countDownEnd: (() -> Unit)? = null

    override fun onViewBind(
        itemData: ActionStyleTenModel,
        itemView: View,
        itemClick: ((ActionStyleItem) -> Unit)
    ) {
        // Drops cards from a previous bind so a reused view does not accumulate them.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item).removeAllViews()
        val actionWrapper =
            itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
        val bindingList =
            itemData.items.map { actionStyleItem ->
                val binding =
                    LayoutHomeItemStyle10Binding.inflate(LayoutInflater.from(itemView.context), null, false)
                ModelCardRender(
                    item = actionStyleItem,
                    viewHolder = ModelCardGroup(binding.root).apply {
                        // No tagTv is assigned here, unlike the nine-style layout.
                        bg = binding.ivHomeStyle1Bg
                        title = binding.tvTitle
                        subTitle = binding.tvSubtitle
                        statusLayout = binding.llStatus
                        statusTv = binding.tvStatus
                        countDownTypeLayout = binding.llCountDownStatus
                        countDownPreTv = binding.tvCountPrefix
                        countDownTv = binding.tvCountDown
                    },
                    startTimer,
                    countDownEnd,
                    true
                )
                OptActionItemModel(binding.root, actionStyleItem)
            }

        // Passes 1 and 0 where the nine-style binder passes 2 and a second 12dp value; the 12dp
        // value is converted on each bind from the view's context.
        actionWrapper.setActionItemData(
            1,
            0,
            12f.dip2px(itemView.context),
            bindingList,
        ) {
            itemClick(it)
        }

    }
}
