/*
 * Shows a list of price rows in a RecyclerView through the shared data binder helper. attach
 * builds the helper: it registers a view-binding cell for OrderPriceItem that fills the title, the
 * extra text and a styled price. It also supplies a request that emits the current list field as a
 * single success result. show replaces that field and asks the helper to refresh. The list is held
 * in this object rather than fetched, so the request ignores the request type and the pagination
 * mode.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualador.opt.buyer.databinding.OrderDetailPriceListItemBinding
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.pjt.resource.extension.priceFormat
import kotlinx.coroutines.flow.flow

class PriceList {

    /**
     * Null until attach builds it; show uses a safe call, so before attach it only stores the
     * list.
     */
    private var recyclerDataBinderHelper: RecyclerDataBinderHelper<Unit, OrderPriceItem, Unit>? = null

    /**
     * The request lambda reads this field when its flow is collected, so it sees the most recent
     * list passed to show.
     */
    private var list: List<OrderPriceItem> = emptyList()


    fun attach(recyclerview: RecyclerView) {

        val builder = RecyclerviewDataBinderHelperBuilder<Unit, OrderPriceItem, Unit>()

        builder.recyclerView = recyclerview

        builder.buildList {
            buildAdapter {
                // Each OrderPriceItem is paired with an OrderDetailPriceListItemBinding, and the
                // cast in onBindingCell depends on this pairing.
                viewBindingCellManager.registerViewHolderCreator(OrderPriceItem::class.java, object : IBaseViewBindingCell<OrderPriceItem> {
                    override fun onCreateCell(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding {
                        return OrderDetailPriceListItemBinding.inflate(layoutInflater, parent, attachToParent)
                    }

                    override fun onBindingCell(viewHolder: PjtViewBindingViewHolder, item: OrderPriceItem, position: Int) {
                        (viewHolder.viewBinding as OrderDetailPriceListItemBinding).apply {
                            this.titleTv.text = item.title
                            this.extraInfoTv.text =  item.extraDesc
                            // A null or blank prefix gives only the formatted price; otherwise the
                            // prefix is put in front. For example, prefix "-" with style 1 gives
                            // "-" followed by the price formatted with 16f and 14f.
                            this.priceTv.text = if (item.prefix.isNullOrBlank()) {
                                // Style 0 formats with 14f and 12f; any other style value uses 16f
                                // and 14f.
                                if (item.style == 0) {
                                    item.price.toDouble().priceFormat(14f, 12f, true)
                                } else {
                                    item.price.toDouble().priceFormat(16f, 14f, true)
                                }
                            } else {
                                if (item.style== 0) {
                                    "${item.prefix}${item.price.toDouble().priceFormat(14f, 12f, true)}"
                                } else {
                                    "${item.prefix}${item.price.toDouble().priceFormat(16f, 14f, true)}"
                                }
                            }
                            // The same style switch picks the text colour: style 0 uses #666666,
                            // and any other value uses #333333.
                            if (item.style == 0) {
                                this.priceTv.setTextColor(Color.parseColor("#666666"))
                            } else {
                                this.priceTv.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }
                })
            }

            // Both lambda arguments are unused, and every request emits one success that wraps the
            // list held at that moment.
            buildRequest {requestType, paginationLoadMode ->
                 flow { emit(Result.Success(list))  }
            }
        }
        recyclerDataBinderHelper = builder.build()
    }

    fun show(list: List<OrderPriceItem>) {
        this.list = list
        // The list is assigned before refresh so that any request run afterwards reads the new
        // list.
        recyclerDataBinderHelper?.refresh()
    }
}
