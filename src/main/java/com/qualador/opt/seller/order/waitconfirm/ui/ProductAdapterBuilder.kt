/*
 * Configures the product-list adapter for WaitConfirmProductListFragment. It sets up a full-screen
 * empty-state tip, a full-screen failure tip whose button reloads the list through the fragment's
 * listHelper, and one ProductItem cell whose layout and binding come from the fragment's
 * cellManager. The builder calls fragment.requireContext(), so it must run only while the fragment
 * is attached. Otherwise requireContext throws IllegalStateException.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.optpublic.widget.recyclerview.core.ExceptionViewStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.seller.R

internal class ProductAdapterBuilder(
    private val fragment: WaitConfirmProductListFragment
) : (AdapterBuilder<ProductItem>) -> Unit {
    override fun invoke(buildAdapter: AdapterBuilder<ProductItem>) {
        buildAdapter.apply {
            // Shown when a load returns no items. The MATCH_PARENT params make the tip fill its
            // FrameLayout parent.
            emptyStatus = (ExceptionViewStatus(
                view = TipsView(fragment.requireContext()).apply {
                    setTipsImage(R.drawable.bg_base_empty)
                    setTipsText("没有找到待确认的物品")
                    setBackgroundColor(Color.WHITE)
                    layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                    )
                }
            ))
            // Shown when a load fails. Unlike the empty tip, it offers a button so the user can
            // try again.
            failedStatus = (ExceptionViewStatus(
                view = TipsView(fragment.requireContext()).apply {
                    setTipsImage(R.drawable.bg_base_empty)
                    setTipsText("加载数据失败")
                    setTipsButtonText("重新加载")
                    setBackgroundColor(Color.WHITE)
                    // The retry button reloads through the fragment's listHelper, so the list goes
                    // through its normal loading path again.
                    setOnTipsButtonClickListener {
                        fragment.listHelper.refresh()
                    }
                    setBackgroundColor(Color.WHITE)
                    layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                    )
                }
            ))

            idCellFactoryManager.apply {
                // The same layout id is both the ProductItem layout and the key for the
                // view-holder creator, so both registrations must use this one value.
                val layoutId = fragment.cellManager.getLayoutId()
                registerLayoutResource(ProductItem::class.java, layoutId) //设置item的 layout
                registerViewHolderCreator(layoutId, null) //设置item的 viewHolder的创建
                // Each ProductItem is bound by cellManager with its adapter position, so cell
                // appearance stays defined in one place.
                registerBindViewHolderListener(ProductItem::class.java) { holder, data: ProductItem, position: Int ->
                    fragment.cellManager.onBindViewHolder(holder, data, position)
                }
            }
        }
    }
}
