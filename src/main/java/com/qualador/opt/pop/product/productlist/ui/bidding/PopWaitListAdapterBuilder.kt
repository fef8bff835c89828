/*
 * Sets up the adapter for PopWaitConfirmResp.Item rows. It uses a full-size white tip view for the
 * empty state and a tip view with a reload button for the failure state, and registers one cell
 * type for the rows. Row binding is handed to the fragment's adapter, and retry goes through the
 * fragment's popListHelper. The fragment must be attached when invoke runs, because requireContext
 * throws if it is not.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.graphics.Color
import android.widget.FrameLayout
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.optpublic.widget.recyclerview.core.ExceptionViewStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.pop.R

internal class PopWaitListAdapterBuilder(
    private val fragment: PopBiddingFragment,
) :
    (AdapterBuilder<PopWaitConfirmResp.Item>) -> Unit {
    override fun invoke(builder: AdapterBuilder<PopWaitConfirmResp.Item>) {
        builder.run {
            // Each status builds its own TipsView instance, because an Android view can have only
            // one parent at a time.
            emptyStatus = (
                ExceptionViewStatus(
                    view = TipsView(fragment.requireContext()).apply {
                        setTipsImage(R.drawable.bg_base_empty)
                        setTipsText("没有找到相关的物品")
                        setBackgroundColor(Color.WHITE)
                        // MATCH_PARENT in both directions, so the tip covers the whole list area.
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    }
                )
            )
            failedStatus = (
                ExceptionViewStatus(
                    view = TipsView(fragment.requireContext()).apply {
                        setTipsImage(R.drawable.bg_base_empty)
                        setTipsText("加载数据失败")
                        setTipsButtonText("重新加载")
                        // Retry asks popListHelper to refresh, and the statuses and cells set up
                        // here are kept.
                        setOnTipsButtonClickListener { fragment.popListHelper.refresh() }

                        setBackgroundColor(Color.WHITE)
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    }
                )
            )
            idCellFactoryManager.apply {
                val layoutId = R.layout.pop_product_statistics_confirm_item
                // Registering the item class and the holder creator under the same layoutId ties
                // PopWaitConfirmResp.Item to that layout.
                registerLayoutResource(PopWaitConfirmResp.Item::class.java, layoutId)
                registerViewHolderCreator(layoutId, null)
                // Item, view and position go straight to fragment.adapter.bindItemHolder, so a
                // row's content is defined there, not here.
                registerBindViewHolderListener(PopWaitConfirmResp.Item::class.java) { holder, item: PopWaitConfirmResp.Item, position: Int ->
                    fragment.adapter.bindItemHolder(item, holder.itemView, position)
                }
            }
        }
    }
}
