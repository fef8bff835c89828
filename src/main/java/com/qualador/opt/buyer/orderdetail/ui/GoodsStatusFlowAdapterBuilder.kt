/*
 * Registers a view-binding cell for GoodsOrderDetailModel items on an adapter builder. When a
 * holder is created, the cell inflates OrderDetailStatusFlowBinding. On bind, it hands all drawing
 * to the activity's showStatusFlow. The item and position are ignored, so what appears depends
 * only on the activity's state at bind time.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.qualador.opt.buyer.databinding.OrderDetailStatusFlowBinding
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.AdapterBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder

class GoodsStatusFlowAdapterBuilder(private val activity: GoodsOrderDetailActivity) :
    (AdapterBuilder<GoodsOrderDetailModel>) -> Unit {

    override fun invoke(adapterBuilder: AdapterBuilder<GoodsOrderDetailModel>) {
        // The creator is keyed by the model class, so only GoodsOrderDetailModel items are routed
        // to this cell.
        adapterBuilder.viewBindingCellManager
            .registerViewHolderCreator(GoodsOrderDetailModel::class.java,
                object : IBaseViewBindingCell<GoodsOrderDetailModel> {
                    override fun onBindingCell(
                        viewHolder: PjtViewBindingViewHolder,
                        item: GoodsOrderDetailModel,
                        position: Int,
                    ) {
                        // The cast holds only because the holder's binding came from onCreateCell
                        // below. A holder with any other binding type would throw
                        // ClassCastException here.
                        activity.showStatusFlow(viewHolder.viewBinding as OrderDetailStatusFlowBinding)
                    }

                    override fun onCreateCell(
                        layoutInflater: LayoutInflater,
                        parent: ViewGroup,
                        attachRoot: Boolean,
                    ): ViewBinding {
                        // attachRoot is passed through unchanged, exactly as the cell manager
                        // supplies it.
                        return OrderDetailStatusFlowBinding.inflate(layoutInflater, parent, attachRoot)
                    }
                })
    }
}
