/*
 * Binds a RecyclerHomeActionData list into the item's OptActionItemWrapper as cards from the
 * new-3-and-4 layout. The constructor's rowCount goes to the wrapper and chooses the card aspect
 * ratio. Each item gets its own inflated layout, mapped onto a ModelCardNewGroup that includes a
 * quantity view. That group is rendered by ModelCardNewRender with the binder's current startTimer
 * and countDownEnd. The wrapper is cleared before each refill, and its click callback passes the
 * tapped item to itemClick.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeItemStyleNew34Binding
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.pjt.resource.extension.dip2px

class HomeActionHeightNew3And4Binder<T : RecyclerHomeActionData>(private val rowCount: Int) :
    IHomeItemBind<T, ActionStyleItem> {

    var startTimer: ((view: View, countDown: Long, updateStr: (Long) -> Unit, countDownEnd: () -> Unit) -> Unit)? =
        null

    var countDownEnd: (() -> Unit)? = null

    override fun onViewBind(
        itemData: T,
        itemView: View,
        itemClick: (ActionStyleItem) -> Unit
    ) {
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .removeAllViews()
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .setActionItemData(
                rowCount,
                12f.dip2px(itemView.context),
                12f.dip2px(itemView.context),
                itemData.items.map {
                    OptActionItemModel(
                        LayoutHomeItemStyleNew34Binding.inflate(
                            LayoutInflater.from(itemView.context),
                            null,
                            false
                        ).also { binding ->
                            binding.ratioLayout.setAspectRatio(
                                when (rowCount) {
                                    // Only rowCount 2 gets 1.504386; every other value, 1
                                    // included, gets 3.0789473.
                                    1 -> 3.0789473f
                                    2 -> 1.504386f
                                    else -> 3.0789473f
                                }
                            )
                            // The final flag depends on the item: status 4 gives true and status 1
                            // gives false, unlike the 1-and-2 binder, which always passes false.
                            ModelCardNewRender(
                                it,
                                ModelCardNewGroup(binding.root).also { group ->
                                    group.bg = binding.ivBg
                                    // Only this binder fills group.quantity.
                                    group.quantity = binding.tvQuantity
                                    group.statusBg = binding.llStatus
                                    group.status = binding.tvStatus
                                    group.countDown = binding.tvCountDown
                                },
                                startTimer,
                                countDownEnd,
                                it.status == 3 || it.status == 4
                            )
                        }.root, it
                    )
                }) {
                itemClick.invoke(it)
            }
    }
}
