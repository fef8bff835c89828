/*
 * Extends the shared inspection report adapter with two extra row kinds, a product row and a price
 * row, each identified by its model's type constant. Creating and binding rows both branch on the
 * view type. The two custom types get their own layouts and holders, and creating any other type
 * is passed back to the base adapter. When the list uses a grid, the adapter installs a span
 * lookup so that report sections and both custom rows fill the full width.
 */
package com.qualador.opt.buyer.autobid.reportdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.reportdetail.models.AutoBidReportDetailPriceModel
import com.qualador.opt.buyer.autobid.reportdetail.models.AutoBidReportDetailProductModel
import com.qualador.opt.optpublic.inspectionreport.InspectionReportAdapter
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItemEnum

class AutoBidReportDetailAdapter(
    datas: List<ProductDetailItem>
) :
    InspectionReportAdapter(datas) {

    /**
     * Same list reference that is passed to the base adapter. Binding casts the item at a position
     * from it, so positions line up only while both use this one list.
     */
    private val datas: List<ProductDetailItem>

    init {
        this.datas = datas
    }

    override fun onCreateViewHolders(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            // Product type is checked before price. Both constants must stay distinct from each
            // other and from the ProductDetailItemEnum types, or rows would get the wrong holder.
            AutoBidReportDetailProductModel.AUTO_BID_REPORT_DETAIL_PRODUCT_TYPE -> {
                val view = inflater.inflate(
                    R.layout.auto_bid_report_detail_product_layout,
                    parent,
                    false
                )
                holder = ProductHolder(view)
            }
            AutoBidReportDetailPriceModel.AUTO_BID_REPORT_DETAIL_PRICE_TYPE -> {
                val view = inflater.inflate(
                    R.layout.auto_bid_report_detail_price_layout,
                    parent,
                    false
                )
                holder = PriceHolder(view)
            }
            else -> {
                holder = super.onCreateViewHolder(parent, viewType)
            }
        }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Replaces any span lookup already set on the grid. Listed types span the whole row
            // and everything else takes one column. With a span count of 3, a price row fills a
            // row alone, while three one-column items share the next row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    val itemType = getItemViewType(position)
                    when (itemType) {
                        ProductDetailItemEnum.INSPECTION_REPORT_PRODUCT_INFO.type,
                        ProductDetailItemEnum.INSPECTION_REPORT_PROPERTY_GROUP.type,
                        ProductDetailItemEnum.INSPECTION_REPORT_INSPECT_RESULT.type,
                        AutoBidReportDetailPriceModel.AUTO_BID_REPORT_DETAIL_PRICE_TYPE,
                        AutoBidReportDetailProductModel.AUTO_BID_REPORT_DETAIL_PRODUCT_TYPE -> {
                            return layoutManager.spanCount
                        }
                    }
                    return 1
                }
            }
        }
    }

    /**
     * Only the two custom types are bound here. Each cast assumes the view type at that position
     * came from the same item's type.
     */
    override fun onBindViewHolders(holder: RecyclerView.ViewHolder, position: Int, viewType: Int) {
        when (viewType) {
            AutoBidReportDetailProductModel.AUTO_BID_REPORT_DETAIL_PRODUCT_TYPE -> {
                val adapterData = datas
                val productData = adapterData[position] as AutoBidReportDetailProductModel
                bindProductData(holder as ProductHolder, productData)
            }
            AutoBidReportDetailPriceModel.AUTO_BID_REPORT_DETAIL_PRICE_TYPE -> {
                val adapterData = datas
                val productData = adapterData[position] as AutoBidReportDetailPriceModel
                bindPriceData(holder as PriceHolder, productData)
            }
        }
    }

    private fun bindPriceData(holder: PriceHolder, priceModel: AutoBidReportDetailPriceModel) {
        // Views are looked up on every bind and set only if the layout contains them. The colour
        // is rewritten each time, so a recycled row does not keep an earlier item's colour.
        holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_status_name)
            ?.apply {
                text = priceModel.statusName
                setTextColor(priceModel.statusNameColor)
            }
        holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_goods_code)
            ?.apply {
                text = priceModel.goodsCode
            }
        holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_price)
            ?.apply {
                text = priceModel.price
            }
        // suggest tip 和 suggest price 可能都为空
        if (priceModel.suggestTip.isNotEmpty() && priceModel.suggestPrice.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.auto_bid_report_price_higher)
                ?.apply {
                    visibility = View.VISIBLE
                    text = priceModel.suggestTip
                }
            holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_suggest_price)
                ?.apply {
                    visibility = View.VISIBLE
                    text = priceModel.suggestPrice
                }
        } else {
            holder.itemView.findViewById<TextView>(R.id.auto_bid_report_price_higher)
                ?.apply {
                    visibility = View.GONE
                }
            holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_suggest_price)
                ?.apply {
                    visibility = View.GONE
                }
        }
    }

    /**
     * Product name text comes from setSkuLevelAndProduct with the level and product names. The sku
     * name is set as plain text.
     */
    private fun bindProductData(holder: ProductHolder, productModel: AutoBidReportDetailProductModel) {
        holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_product_name)
            ?.apply {
                setSkuLevelAndProduct(productModel.levelName, productModel.productName)
            }
        holder.itemView.findViewById<TextView>(R.id.auto_bid_report_detail_sku_name)
            ?.apply {
                text = productModel.skuName
            }
    }

    /**
     * Holders carry no fields; their classes serve only as targets for the casts in
     * onBindViewHolders.
     */
    inner class ProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PriceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
