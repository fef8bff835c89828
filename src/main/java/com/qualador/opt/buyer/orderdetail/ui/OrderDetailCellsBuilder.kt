/*
 * Registers two row types on the order detail adapter builder. The header row for
 * MyHeaderGoodsOrderDetail is inflated as the status layout, and the row for DeliveryType is
 * inflated as the delivery layout. Binding for both rows is delegated to the activity. The header
 * row also stores its binding on the activity, so the activity keeps a reference to the most
 * recently bound status views.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.qualador.opt.buyer.databinding.OrderDetailDeliveryTypeBinding
import com.qualador.opt.buyer.databinding.OrderDetailStatusLayoutBinding
import com.qualador.opt.buyer.orderdetail.models.DeliveryType
import com.qualador.opt.buyer.orderdetail.models.IOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.MyHeaderGoodsOrderDetail
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder

internal class OrderDetailCellsBuilder(private val activity: GoodsOrderDetailActivity) :
    (AdapterBuilder<IOrderDetailModel>) -> Unit {
    override fun invoke(builder: AdapterBuilder<IOrderDetailModel>) {
        // Each registration keys a typed cell by its model class and casts it to the
        // IOrderDetailModel cell type. This only works if the manager passes each cell items of
        // its own class.
        builder.viewBindingCellManager
            .registerViewHolderCreator(
                MyHeaderGoodsOrderDetail::class.java,
                object : IBaseViewBindingCell<MyHeaderGoodsOrderDetail> {
                    override fun onBindingCell(
                        viewHolder: PjtViewBindingViewHolder,
                        detail: MyHeaderGoodsOrderDetail,
                        position: Int
                    ) {
                        // Each rebind overwrites the stored binding. The cast yields a non-null
                        // value, so the !! on the next line reads back a field that was just set
                        // to non-null.
                        activity.statusLayoutBinding = viewHolder.viewBinding as OrderDetailStatusLayoutBinding
                        activity.initStatusLayout(activity.statusLayoutBinding!!)
                    }

                    override fun onCreateCell(
                        layoutInflater: LayoutInflater, parent: ViewGroup,
                        attachToParent: Boolean
                    ): ViewBinding {
                        return OrderDetailStatusLayoutBinding.inflate(layoutInflater, parent, attachToParent)
                    }
                } as IBaseViewBindingCell<IOrderDetailModel>)

        // This row uses the same pattern, but only the binding reaches the activity. The
        // DeliveryType item and its position are not passed on.
        builder.viewBindingCellManager
            .registerViewHolderCreator(DeliveryType::class.java,
                object : IBaseViewBindingCell<DeliveryType> {
                    override fun onBindingCell(
                        viewHolder: PjtViewBindingViewHolder,
                        item: DeliveryType,
                        position: Int
                    ) {
                        // This cast holds because onCreateCell below always inflates
                        // OrderDetailDeliveryTypeBinding for this row type.
                        activity.showDeliveryType(viewHolder.viewBinding as OrderDetailDeliveryTypeBinding)
                    }

                    override fun onCreateCell(
                        layoutInflater: LayoutInflater, parent: ViewGroup,
                        attachToParent: Boolean
                    ): ViewBinding {
                        return OrderDetailDeliveryTypeBinding.inflate(layoutInflater, parent, attachToParent)
                    }
                } as IBaseViewBindingCell<IOrderDetailModel>)

    }

}
