/*
 * Shows a RecyclerView list of fixed-price products followed by one footer row. getItemCount adds
 * the footer slot, getItemViewType sends the last position to type 2 and the rest to type 1, and
 * onCreateViewHolder and onBindViewHolder both branch on those two numbers. Item binding then
 * branches on the model's runtime class: bargain models show a single final price and open a
 * product detail deep link, while wait-confirm models show reference, fixed, quantity and highest
 * bargain prices and open a React Native quote screen. The footer view is cached on its first bind
 * so changeFooterStatus can reach it later. Callers set tag and screenName, which every item click
 * passes to SensorSet.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.base.vh.CommonViewHolder
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.databinding.ProductPriceAreaLayoutBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.databinding.CommonFixedPriceBargainingItemBinding
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainModel
import com.qualador.opt.pop.product.productlist.vm.FixedPriceModel
import com.qualador.opt.pop.product.productlist.vm.FixedPriceWaitConfirmListModel
import com.qualador.opt.pop.product.productlist.vm.PriceItem
import com.qualador.opt.seller.R as SellerR

/**
 * unconfirmedType is only compared with WaitConfirmType.POP to form a boolean flag for tracking.
 */
class FixePriceItemAdapter(private val unconfirmedType: WaitConfirmType, private val datas: List<FixedPriceModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The click lambdas read this when the tap happens, not when the row is bound, so later
     * changes also apply to rows already on screen.
     */
    var tag: String = ""

    var screenName: String? = null
    /**
     * Stays null until the footer row is first bound.
     */
    private var footer: FooterView? = null

    private fun bindItemHolder(model: FixedPriceModel, holder: FixedPriceViewHolder, position: Int) {
        val context = holder.viewBinding.root.context
        // Null productInfo or null fields are passed on as empty strings. A model that is neither
        // of the two handled classes gets no binding.
        if (model is FixedPriceBargainModel) {
            holder.viewBinding.apply {
                itemContent.bindFixedPriceInfo(
                    model.productInfo?.productNo ?: "",
                    model.productInfo?.productName ?: "",
                    model.productInfo?.levelName ?: "",
                    model.productInfo?.skuName ?: "",
                    model.productInfo?.pictureUrl ?: "",
                    model.statusDesc ?: ""
                )
                tvWarning.isVisible = false
                // Holders are recycled across both model kinds, so each branch sets the visibility
                // of every price cell itself. Here only the final-price cell is left showing.
                holder.priceViewBinding.apply {
                    tvTodayReference.gone()
                    cellBiddingPrice.apply {
                        // Only the PriceItem's label is used for desc. The cell formats the money
                        // from executionPrice through setValueMoneyText.
                        with(PriceItem(holder.itemView.context.getString(R.string.final_price), "¥${model.executionPrice.formatMoney()}")) {
                            desc = itemName
                            setValueMoneyText(model.executionPrice)
                        }
                    }
                    cellFixedPrice.gone()
                    cellCurrentHighPrice.gone()
                }
                // businessType 2 opens the product detail activity link and 1 opens the pop detail
                // link. Any other value, or null productInfo, opens nothing, but the tap is still
                // tracked below.
                root.setOnClickListener {
                    if (model.productInfo?.businessType == 2) {
                        context.also {
                            val uri = DeepLinkContract.intentToProductDetailActivity(model.productInfo?.productNo ?: "")
                                .toUri()
                            it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    } else if (model.productInfo?.businessType == 1) {
                        context.also {
                            val uri = DeepLinkContract.intentToPopProductDetail(model.productInfo?.productNo ?: "")
                                .toUri()
                            it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }

                    }
                    // The second argument is true only when the adapter was built with
                    // WaitConfirmType.POP.
                    SensorSet.trackWaitHandleFixedPriceProductDetail(
                        it,
                        unconfirmedType == WaitConfirmType.POP,
                        tag,
                        screenName
                    )
                }

            }
        } else if (model is FixedPriceWaitConfirmListModel) {
            holder.viewBinding.apply {
                // An empty product number is passed and no status text argument is given here.
                itemContent.bindFixedPriceInfo(
                    "",
                    model.productName,
                    model.levelName,
                    model.skuName,
                    model.pictureUrl
                )
                val priceList = listOf(
                    PriceItem(
                        context.getString(R.string.fixed_price),
                        "¥${model.fixedSalePrice.formatMoney()}"
                    ),
                    PriceItem(
                        context.getString(R.string.fixed_price_reference_price),
                        "¥${model.referencePrice.formatMoney()}"
                    ),
                    PriceItem(
                        context.getString(R.string.fixed_price_quote_quantity),
                        model.quoteQuantity.toString()
                    ),
                    PriceItem(
                        context.getString(R.string.fixed_price_max_bargain_price),
                        "¥${model.currentMaxPrice.formatMoney()}",
                        R.color.color_ff542a
                    )
                )
                holder.priceViewBinding.apply {

                    // Made visible again because a recycled holder may have had it hidden by the
                    // bargain branch.
                    tvTodayReference.visibility = View.VISIBLE
                    val ssb = SpannableStringBuilder()
                    val referenceTitleForColorSpan = ForegroundColorSpan(context.resources.getColor(SellerR.color.color_9e9e9e))
                    ssb.apply {
                        // The start index is taken before appending, so the grey span covers
                        // exactly the label text.
                        val referenceTitleForColorSpanStart = length
                        append("今日参考价 ")
                        setSpan(referenceTitleForColorSpan, referenceTitleForColorSpanStart, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val referenceForBoldSpan = StyleSpan(Typeface.BOLD)
                    // A reference price of zero or below shows placeholder text instead of a money
                    // string. For example, 0 or -1 gives the placeholder, and 12 gives "¥"
                    // followed by formatMoney of 12.
                    val referencePriceStr = if (model.referencePrice <= 0) "暂无" else "¥${model.referencePrice.formatMoney()}"
                    val referenceForColorSpan = ForegroundColorSpan(context.resources.getColor(SellerR.color.color_333333))
                    ssb.apply {
                        // The bold and dark-colour spans both start after the label and end at the
                        // current length, so they cover only the price part.
                        val referenceBoldStart = length
                        append(referencePriceStr)
                        setSpan(referenceForBoldSpan, referenceBoldStart, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(referenceForColorSpan, referenceBoldStart, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Copies the builder into immutable spanned text before it is set on the view.
                    tvTodayReference.text = SpannedString(ssb)
                    // This cell is reused to show the fixed sale price.
                    cellBiddingPrice.apply {
                        visible()
                        desc = context.getString(R.string.fixed_price)
                        setValueMoneyText(model.fixedSalePrice)
                    }
                    // This cell shows the quote quantity as plain text through setText, not as
                    // money.
                    cellFixedPrice.apply {
                        visible()
                        desc = context.getString(R.string.fixed_price_quote_quantity)
                        setText(model.quoteQuantity.toString())
                    }
                    // The highest bargain price is drawn in the highlight colour passed as color.
                    cellCurrentHighPrice.apply {
                        visible()
                        desc = context.getString(R.string.fixed_price_max_bargain_price)
                        setValueMoneyText(model.currentMaxPrice, color = R.color.color_ff542a)
                    }
                }
                // The tap is tracked before the quote detail screen is opened.
                root.setOnClickListener {
                    SensorSet.trackAcceptFixedPriceProductDetail(
                        it,
                        unconfirmedType == WaitConfirmType.POP,
                        tag,
                        screenName
                    )
                    // Every value is turned into a String with toString, so the map holds only
                    // strings. For example, endTime is sent under the remainTime key.
                    DeepLinkContract.reactNativeQuotedPriceDetailScreen(
                        hashMapOf(
                            "pictureUrl" to model.pictureUrl.toString(),
                            "levelName" to model.levelName.toString(),
                            "productName" to model.productName.toString(),
                            "skuName" to model.skuName.toString(),
                            "stockCount" to model.stockNum.toString(),
                            "requestCount" to model.quoteQuantity.toString(),
                            "highestPrice" to model.currentMaxPrice.toString(),
                            "remainTime" to model.endTime.toString(),
                            "referencePrice" to model.referencePrice.toString(),
                            "onePrice" to model.fixedSalePrice.toString(),
                            "platformItemNo" to model.platformItemNo.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * The price-area binding is bound onto the same root as the item binding, so both bindings
     * point into one inflated view tree.
     */
    private fun createItemViewHolder(parent: ViewGroup): FixedPriceViewHolder {
        val viewBinding = CommonFixedPriceBargainingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val priceViewBinding = ProductPriceAreaLayoutBinding.bind(viewBinding.root)
        return FixedPriceViewHolder(viewBinding, priceViewBinding)
    }

    /**
     * With 3 items, positions 0–2 return 1 and position 3 returns 2. An empty list has only
     * position 0, which is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (datas.isEmpty()) return 2
        return when (position) {
            datas.size -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                bindItemHolder(datas[position], holder as FixedPriceViewHolder, position)
            }
            2 -> {
                // Only the first footer bind looks up footer_view. Later binds reuse the cached
                // view.
                if (footer == null) {
                    footer = holder.itemView.findViewById(R.id.footer_view)
                }
                // Every footer bind resets the status to COMPLETE, replacing any status set
                // earlier through changeFooterStatus.
                footer?.changeStatus(FooterStatus.COMPLETE)
            }
        }
    }

    /**
     * Type 2 inflates footer_products into PriceMatchAdapter's footer holder. Type 1 and any
     * unknown type get an item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                createItemViewHolder(parent)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_products, parent, false)
                PriceMatchAdapter.FooterViewHolder(view)
            }
            else -> {
                createItemViewHolder(parent)
            }
        }
    }

    /**
     * Does nothing until the footer row has been bound once.
     */
    fun changeFooterStatus(status: FooterStatus) {
        footer?.changeStatus(status)
    }

    /**
     * The extra slot is the footer, so an empty list still yields 1 row.
     */
    override fun getItemCount(): Int {
        return datas.size + 1
    }


    /**
     * Holds the item binding and a price-area binding that share one view, so bindItemHolder can
     * reach both.
     */
    inner class FixedPriceViewHolder(
        viewBinding: CommonFixedPriceBargainingItemBinding,
        val priceViewBinding: ProductPriceAreaLayoutBinding
    ) : CommonViewHolder<CommonFixedPriceBargainingItemBinding>(viewBinding)
}
