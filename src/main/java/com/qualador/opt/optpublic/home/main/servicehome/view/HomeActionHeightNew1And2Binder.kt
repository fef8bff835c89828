/*
 * Binds a RecyclerHomeActionData list into the item's OptActionItemWrapper as cards built from the
 * new-1-and-2 layout. The constructor's rowCount is passed to the wrapper and also picks each
 * card's aspect ratio. For every item, a layout is inflated, its ratio is set, and its views are
 * mapped onto a ModelCardNewGroup. That group is then drawn by ModelCardNewRender, with the
 * startTimer and countDownEnd values current at bind time. The wrapper is emptied before
 * refilling, and its click callback forwards the tapped item to itemClick.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.LayoutInflater
import android.view.View
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeItemStyleNew12Binding
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.OptActionItemModel
import com.qualador.pjt.resource.extension.dip2px

class HomeActionHeightNew1And2Binder<T : RecyclerHomeActionData>(private val rowCount: Int) :
    IHomeItemBind<T, ActionStyleItem> {

    var startTimer: ((view: View, countDown: Long, updateStr: (Long) -> Unit, countDownEnd: () -> Unit) -> Unit)? =
        null

    var countDownEnd: (() -> Unit)? = null

    override fun onViewBind(
        itemData: T,
        itemView: View,
        itemClick: (ActionStyleItem) -> Unit
    ) {
        // Without this, a recycled view would keep the cards from its earlier bind.
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .removeAllViews()
        itemView.findViewById<OptActionItemWrapper>(R.id.opt_action_item)
            .setActionItemData(
                rowCount,
                12f.dip2px(itemView.context),
                12f.dip2px(itemView.context),
                itemData.items.map {
                    OptActionItemModel(
                        LayoutHomeItemStyleNew12Binding.inflate(
                            LayoutInflater.from(itemView.context),
                            null,
                            false
                        ).also { binding ->
                            binding.ratioLayout.setAspectRatio(
                                when (rowCount) {
                                    // Only rowCount 2 gets 1.9055556; 1 and any other value, such
                                    // as 3, fall back to 3.9.
                                    1 -> 3.9f
                                    2 -> 1.9055556f
                                    else -> 3.9f
                                }
                            )
                            // This layout fills no quantity view, and the final argument is always
                            // false here.
                            ModelCardNewRender(
                                it,
                                ModelCardNewGroup(binding.root).also { group ->
                                    group.bg = binding.ivBg
                                    group.statusBg = binding.llStatus
                                    group.status = binding.tvStatus
                                    group.countDown = binding.tvCountDown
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
