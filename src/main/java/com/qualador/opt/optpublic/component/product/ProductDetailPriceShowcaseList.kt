/*
 * Builds a nested list of price blocks. The add methods append PriceItem1 entries, and showPrices
 * hands a snapshot of them to an outer adapter. Each outer row holds two inner RecyclerViews. One
 * shows fee rows (PriceItem13Adapter) that can fold behind a toggle; the other shows deal-price
 * rows (PriceItem12Adapter), which may carry a coupon ticket. All three adapters bind through the
 * one generic BindingHolder and reset the views they toggle on every bind, so a recycled row does
 * not keep the previous item's state.
 */
package com.qualador.opt.optpublic.component.product

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.ProductDetailPriceitem2Binding
import com.qualador.opt.optpublic.databinding.ProductDetailPriceitem3Binding
import com.qualador.opt.optpublic.databinding.ProductDetailPriceitemBinding
import com.qualador.pjt.resource.extension.setMoneyTextValue

import java.math.BigDecimal

/**
 * Collects price blocks with the add calls and renders them into [recyclerView] on [showPrices].
 * Each block (product_detail_priceitem) has a name and amount, an optional foldable fee breakdown
 * ([PriceItem1.PriceItem13] rows) and deal-price rows ([PriceItem1.PriceItem12]).
 */
class ProductDetailPriceShowcaseList(private val recyclerView: RecyclerView) {

    /**
     * Nothing in this class removes entries, so each showPrices call renders every block added up
     * to then.
     */
    private val prices = mutableListOf<PriceItem1>()

    /**
     * One outer row: name and amount form the header, drawn in color. Either list may be null,
     * which renders the same as an empty list.
     */
    class PriceItem1(
        val name: CharSequence?,
        val amount: BigDecimal?,
        @ColorRes val color: Int = R.color.color_333333,
        val priceItemList: List<PriceItem13>? = null,
        val priceItem2List: List<PriceItem12>? = null
    ) {
        /** A deal-price row; [otherPriceItemList] is a coupon shown as a ticket under it. */
        class PriceItem12(
            val name: CharSequence,
            val amount: BigDecimal,
            val premiumRate: String?,
            @ColorRes val color: Int = R.color.color_333333,
            val isConfirming: Boolean = false,
            val extraProfitTxt: String? = null,
            val guaranteeTip: CharSequence? = null,
            val otherPriceItemList: PriceItem12? = null
        )

        /**
         * A fee row, or a section title when [isTitle]. With [isPrefixValue] (deducted) the
         * original amount [secondTxtVlue] is shown struck through.
         */
        class PriceItem13(
            val name: String,
            val prefix: String? = null,
            val extraPrice: BigDecimal?,
            val isTitle: Boolean = false,
            val isPrefixValue: Boolean = false,
            val secondTxtVlue: BigDecimal? = null,
            val offerTipText: String? = null,
            val ticketDeductAmountTxt: BigDecimal? = null
        )
    }

    /**
     * Adds a header with deal-price rows only, in the default color and without a fee breakdown.
     */
    fun addPrice(name: CharSequence?, amount: BigDecimal?, priceItem2List: List<PriceItem1.PriceItem12>) {
        prices.add(PriceItem1(name, amount, priceItem2List = priceItem2List))
    }

    /**
     * Adds a block whose fee rows fold under the header. A non-null otherPriceItemList becomes its
     * single deal-price row; null gives no deal rows, because listOfNotNull drops it.
     */
    fun addNormalPrice(
        name: CharSequence?,
        amount: BigDecimal?,
        @ColorRes color: Int = R.color.color_333333,
        priceItemList: List<PriceItem1.PriceItem13>? = null,
        otherPriceItemList: PriceItem1.PriceItem12? = null
    ) {
        prices.add(PriceItem1(name, amount, color, priceItemList, listOfNotNull(otherPriceItemList)))
    }

    /** Renders the blocks added so far. */
    fun showPrices() {
        // A layout manager the caller has already set is kept; a LinearLayoutManager is added only
        // when none exists.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // The adapter gets a copy, so later add calls change nothing on screen until showPrices
        // runs again.
        recyclerView.adapter = PriceItem1Adapter(prices.toList())
    }

    /**
     * One holder class covers all three binding types, so each adapter reaches its views through
     * holder.binding.
     */
    private class BindingHolder<B : androidx.viewbinding.ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private class PriceItem1Adapter(val items: List<PriceItem1>) : RecyclerView.Adapter<BindingHolder<ProductDetailPriceitemBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ProductDetailPriceitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: BindingHolder<ProductDetailPriceitemBinding>, position: Int) {
            val item = items[position]
            val b = holder.binding
            val context = b.root.context
            // A block without name and amount only carries its rows.
            if (item.name == null && item.amount == null) {
                b.llSetterAmountMoney.visibility = View.GONE
            } else {
                b.llSetterAmountMoney.visibility = View.VISIBLE
                b.priceNameTv.text = item.name
                b.amountMoneyTv.setMoneyTextValue(item.amount, 16f, color = item.color, bold = true)
            }
            b.loseEffect.visibility = View.GONE
            val fees = item.priceItemList.orEmpty()
            // A new layout manager and adapter are set on every bind, so a recycled row's fee list
            // is always rebuilt from this item.
            b.rvFeeDetailContainer.layoutManager = LinearLayoutManager(context)
            b.rvFeeDetailContainer.adapter = PriceItem13Adapter(fees)
            if (fees.isEmpty() || item.name == null) {
                // A nameless block has no header to fold under, so its breakdown stays open.
                b.showDetail.visibility = View.GONE
                b.checkDetailArrow.visibility = View.GONE
                // Example: a nameless block with three fees shows them open with no toggle. With
                // no fees, the section is hidden whatever the name.
                b.llSettleCountDetail.visibility = if (fees.isEmpty()) View.GONE else View.VISIBLE
            } else {
                b.showDetail.visibility = View.VISIBLE
                b.checkDetailArrow.visibility = View.VISIBLE
                // The old listener is removed before isChecked is reset, so the reset cannot fire
                // a listener left from an earlier item. Every rebind starts folded.
                b.showDetail.setOnCheckedChangeListener(null)
                b.showDetail.isChecked = false
                b.showDetail.text = "查看明细"
                b.llSettleCountDetail.visibility = View.GONE
                b.showDetail.setOnCheckedChangeListener { _, isChecked ->
                    b.showDetail.text = if (isChecked) "收起明细" else "查看明细"
                    b.llSettleCountDetail.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            }
            val deals = item.priceItem2List.orEmpty()
            // A null or empty deal list hides the whole deal section.
            b.priceitem2Rcv.visibility = if (deals.isEmpty()) View.GONE else View.VISIBLE
            b.priceitem2Rcv.layoutManager = LinearLayoutManager(context)
            b.priceitem2Rcv.adapter = PriceItem12Adapter(deals)
        }
    }

    /**
     * Binds deal-price rows. This layout's detail toggle and arrow are always hidden, and the 确认中
     * label shows only for confirming rows.
     */
    private class PriceItem12Adapter(val items: List<PriceItem1.PriceItem12>) : RecyclerView.Adapter<BindingHolder<ProductDetailPriceitem2Binding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ProductDetailPriceitem2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: BindingHolder<ProductDetailPriceitem2Binding>, position: Int) {
            val item = items[position]
            val b = holder.binding
            b.tvSellWay.text = item.name
            b.finalSellCount.setMoneyTextValue(item.amount, 14f, color = item.color, bold = true)
            if (item.premiumRate != null) {
                b.llPremiumRate.visibility = View.VISIBLE
                // premiumRate is inserted as given, e.g. "12.5" shows 溢价12.5%. No formatting or
                // rounding happens here.
                b.btvPremiumRateCount.text = "溢价${item.premiumRate}%"
            } else {
                b.llPremiumRate.visibility = View.GONE
            }
            // The extra-profit and guarantee texts each show only when non-null; an empty string
            // still shows an empty view.
            b.additionalPremiumTv.visibility = if (item.extraProfitTxt != null) View.VISIBLE else View.GONE
            b.additionalPremiumTv.text = item.extraProfitTxt
            b.tvStableSalePrompt.visibility = if (item.guaranteeTip != null) View.VISIBLE else View.GONE
            b.tvStableSalePrompt.text = item.guaranteeTip
            b.p2LoseEffect.visibility = if (item.isConfirming) View.VISIBLE else View.GONE
            b.p2LoseEffect.text = "确认中"
            b.showDetailP2.visibility = View.GONE
            b.checkDetailArrowP2.visibility = View.GONE
            val coupon = item.otherPriceItemList
            if (coupon != null) {
                b.ticketView.visibility = View.VISIBLE
                // The ticket is drawn from the coupon's amount, confirming flag and name. Because
                // the name passes through toString, any styling on it is lost, and the coupon's
                // other fields are not shown.
                b.ticketView.showPrice(coupon.amount, coupon.isConfirming, coupon.name.toString())
            } else {
                b.ticketView.visibility = View.GONE
            }
        }
    }

    /**
     * Binds both fee rows and section titles from one layout. A title hides every fee view and
     * returns early.
     */
    private class PriceItem13Adapter(val items: List<PriceItem1.PriceItem13>) : RecyclerView.Adapter<BindingHolder<ProductDetailPriceitem3Binding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ProductDetailPriceitem3Binding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: BindingHolder<ProductDetailPriceitem3Binding>, position: Int) {
            val item = items[position]
            val b = holder.binding
            // These are the views a title row hides. A fee view left out of this list keeps its
            // visibility from an earlier bind when the row turns into a title.
            val rowViews = listOf(b.tvFeeName, b.tvFeeCount, b.tvOriFeeCount, b.tvOriFeeTitle, b.moreFeeLayout, b.tvPromptCoupon)
            // authorizedInspection is hidden on every row, title or not.
            b.authorizedInspection.visibility = View.GONE
            if (item.isTitle) {
                b.tvTitle.visibility = View.VISIBLE
                b.tvTitle.text = item.name
                rowViews.forEach { it.visibility = View.GONE }
                return
            }
            b.tvTitle.visibility = View.GONE
            b.tvFeeName.visibility = View.VISIBLE
            b.tvFeeName.text = item.name
            b.tvFeeCount.visibility = View.VISIBLE
            // The fee amount is drawn with the row's prefix in a fixed grey, whatever color the
            // block uses.
            b.tvFeeCount.setMoneyTextValue(item.extraPrice, 14f, item.prefix, R.color.color_666666, scale = 1f, bold = true, decimalTextSize = 12f)
            // tvOriFeeTitle, and tvPromptCoupon below, are hidden on every fee row.
            b.tvOriFeeTitle.visibility = View.GONE
            // A deducted fee also shows its original amount, struck through.
            if (item.isPrefixValue && item.secondTxtVlue != null) {
                b.tvOriFeeCount.visibility = View.VISIBLE
                b.tvOriFeeCount.setMoneyTextValue(item.secondTxtVlue, 12f, color = R.color.color_999999, bold = true, decimalTextSize = 10f)
                // Assigning flags replaces all paint flags instead of adding one, so anti-aliasing
                // is set again here along with the strike-through.
                b.tvOriFeeCount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                b.tvOriFeeCount.visibility = View.GONE
            }
            b.tvPromptCoupon.visibility = View.GONE
            // The offer badge shows only for a positive deducted amount.
            val deduct = item.ticketDeductAmountTxt
            // The comparison uses compareTo, so 0.00 also counts as zero and hides the badge, as
            // does any negative amount.
            if (deduct != null && deduct > BigDecimal.ZERO) {
                b.moreFeeLayout.visibility = View.VISIBLE
                // A null offerTipText leaves the badge title empty.
                b.moreProfitTitleTv.text = item.offerTipText
                b.moreProfitTv.setMoneyTextValue(deduct, 9f, "", R.color.white, scale = 1f, decimalTextSize = 9f, showUnit = false)
            } else {
                b.moreFeeLayout.visibility = View.GONE
            }
        }
    }
}
