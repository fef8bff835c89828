/*
 * Fills the item view's OptActionItemWrapper with one style-eight card per entry of
 * itemData.items. On each bind, the wrapper is cleared, then a fresh card layout is inflated for
 * every item. The card's views are mapped onto a ModelCardGroup and rendered by ModelCardRender
 * with this binder's timer callbacks. A single shared instance exists, so callbacks set on it
 * apply to every caller and must be assigned before onViewBind runs.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeItemStyle8Binding
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleEightModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.pjt.resource.extension.dip2px

class HomeActionEightBinder :
    IHomeItemBind<ActionStyleEightModel, ActionStyleItem> {

    companion object {
        /**
         * The synchronized lazy delegate creates the binder once, on first access, even under
         * concurrent reads.
         */
        val instance: HomeActionEightBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeActionEightBinder()
        }
    }

    /**
     * Read when onViewBind runs and passed to each render as is, null included, so reassigning it
     * later does not reach cards already bound.
     */
    var startTimer: ((view: View, countDown: Long, updateStr: (Long) -> Unit, countDownEnd: () -> Unit) -> Unit)? =
        null

    var countDownEnd: (() -> Unit)? = null

    override fun onViewBind(
        itemData: ActionStyleEightModel,
        itemView: View,
        itemClick: (ActionStyleItem) -> Unit
    ) {
        // Clearing first keeps a rebound view from showing the previous model's cards alongside
        // the new ones.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .removeAllViews()
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .setActionItemData(
                3,
                12f.dip2px(itemView.context),
                12f.dip2px(itemView.context),
                itemData.items.map {
                    // Inflated with no parent and without attaching, so the wrapper is the one
                    // that adds each card root.
                    OptActionItemModel(
                        LayoutHomeItemStyle8Binding.inflate(LayoutInflater.from(itemView.context), null, false).also { binding ->
                            ModelCardRender(
                                it,
                                ModelCardGroup(binding.root).also { group ->
                                    group.bg = binding.ivHomeStyle567H84Bg
                                    // statusLayout and statusTv both receive the same TextView in
                                    // this layout.
                                    group.statusLayout = binding.tvStyle567Status
                                    group.statusTv = binding.tvStyle567Status
                                    group.countDownTypeLayout = binding.llStyle567
                                    group.countDownPreTv = binding.tvStyle567CountDownPrefix
                                    group.countDownTv = binding.tvStyle567CountDown
                                },
                                startTimer, countDownEnd, false
                            )
                        }.root, it
                    )
                }) {
                itemClick.invoke(it)
            }
    }
}
