/*
 * Registers the row type for ordered goods on a recycler adapter builder. Each MyGoodsItem row is
 * inflated with the goods item layout binding. Binding is delegated to the activity's
 * onBindGoodsCell with the item's goods and position. Registration happens only when invoke runs
 * on a builder.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.qualador.opt.buyer.databinding.LayoutBuyerOrderDetailGoodsItemBinding
import com.qualador.opt.buyer.orderdetail.models.IOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.MyGoodsItem
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder

internal class GoodsItemCellsBuilder(private val activity: GoodsOrderDetailActivity) :
    (AdapterBuilder<IOrderDetailModel>) -> Unit {

    override fun invoke(builder: AdapterBuilder<IOrderDetailModel>) {
        // The cell is keyed by the MyGoodsItem class and cast to the IOrderDetailModel cell type
        // that the manager stores. The cast is unchecked, so the manager must hand this cell only
        // MyGoodsItem items.
        builder.viewBindingCellManager.registerViewHolderCreator(
            MyGoodsItem::class.java,
            object : IBaseViewBindingCell<MyGoodsItem> {
                override fun onBindingCell(
                    viewHolder: PjtViewBindingViewHolder,
                    item: MyGoodsItem,
                    position: Int
                ) {
                    // This cast holds because onCreateCell below always inflates
                    // LayoutBuyerOrderDetailGoodsItemBinding for this row type.
                    activity.onBindGoodsCell(viewHolder.viewBinding as LayoutBuyerOrderDetailGoodsItemBinding,
                        item.goods, position)
                }

                override fun onCreateCell(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    attachToParent: Boolean
                ): ViewBinding {
                    return LayoutBuyerOrderDetailGoodsItemBinding.inflate(
                        layoutInflater,
                        parent,
                        attachToParent
                    )
                }
            } as IBaseViewBindingCell<IOrderDetailModel>
        )
    }
}
