/*
 * Binds the seller card of the mine list. The card has an optional segment tab bar, a banner for
 * returned goods waiting to be picked up, a nested list of order cells and an enquiry entry.
 * bindView takes the selected segment index from the item, or from a PayloadItem payload, and
 * builds one tab per segment. It then shows the banner, cells and sensor prefix of the selected
 * segment. Tapping a tab writes the new index back into the item, reports it through
 * onSegmentChange and refreshes the banner.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.component.tabbar.TabBarView
import com.qualador.luban.component.tabbar.model.TabBarModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.MineOrderCellLineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.home.main.mine.data.OrderSegmentItem
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch

import kotlinx.coroutines.flow.Flow

/**
 * onSegmentChange receives this holder's adapter position and the tapped segment index.
 */
class SellerCardViewHolder(root: View, val onSegmentChange: (Int, Int) -> Unit) :
    MineAdapter.ViewHolder(root) {
    var onExtClickListener: ((OrderSegmentItem.ExtentItem) -> Unit)? = null
    var onEnquiryClickListener: ((MineViewItem.SellerCard) -> Unit)? = null
    /**
     * Holds the tab models for the current bind and is cleared before each rebuild. The bindView
     * parameter named list shadows it, so bindView reaches it through this@SellerCardViewHolder.
     */
    var list: MutableList<TabBarModel>
    var selectedName: String = ""
    var flow: Flow<Boolean>? = null

    init {
        list = mutableListOf()
    }

    /**
     * Shows the text and its two companion layouts only when the count is above zero. At zero or
     * below, all three are hidden.
     */
    private fun setWaitReturnDestCountView(holder: MineAdapter.ViewHolder, waitReturnDestCount: Int) {
        val showMsg = "当前有${waitReturnDestCount}个退货待提货的物品，您可携带本人身份证、自提码、周转设备到指定地址取走您的退货物品"
        // Must stay a literal prefix of showMsg, because its length is where the bold span starts.
        // Both strings embed the count the same way, so a two-digit count moves the span one
        // character to the right compared with a one-digit count.
        val show = "当前有" + waitReturnDestCount + "个退货待提货的物品，您可携带"
        val tvSelfPickPackageNum = holder.itemView.findViewById<TextView>(R.id.tv_self_pick_package)
        tvSelfPickPackageNum.visibility = if (waitReturnDestCount > 0) View.VISIBLE else View.GONE
        val spanText = SpannableString(showMsg)
        // Bolds the 14 characters that follow the prefix. Any change to the wording of showMsg
        // means this end offset must be recomputed.
        spanText.setSpan(
            StyleSpan(Typeface.BOLD), show.length, show.length + 14,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvSelfPickPackageNum.text = spanText

        // asUri can yield null, and in that case the tap does nothing.
        tvSelfPickPackageNum.setOnClickListener {
            "phtapp://seller/product-list?status=8".asUri()?.launch()
        }

        holder.itemView.findViewById<LinearLayoutCompat>(R.id.fl_self_pick_package).visibility =
            if (waitReturnDestCount <= 0) View.GONE else View.VISIBLE
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_arrow_up_tips).visibility =
            if (waitReturnDestCount <= 0) View.GONE else View.VISIBLE
    }

    override fun bindView(
        item: MineViewItem,
        holder: MineAdapter.ViewHolder,
        i: Int,
        list: List<Any>?
    ) {
        item as MineViewItem.SellerCard

        // A PayloadItem payload from a partial bind overrides the stored selection before anything
        // is drawn.
        if (list?.firstOrNull() is PayloadItem) {
            val payload = list.first() as PayloadItem
            item.selectItem = payload.item
        }

        holder.itemView.apply {

            // Tabs appear only with two or more segments. The seller area is then 75dp tall
            // instead of 40dp.
            val isShow = item.segmentItems.size > 1
            findViewById<TabBarView>(R.id.tabbar_segment).visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                findViewById<FrameLayout>(R.id.fl_seller).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(75f).toInt())
            } else {
                findViewById<FrameLayout>(R.id.fl_seller).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(40f).toInt())
            }

            if (isShow) {
                this@SellerCardViewHolder.list.clear()
                // Each segment becomes one tab, and only the tab whose index equals selectItem is
                // marked selected. For example, selectItem 1 with three segments gives false,
                // true, false.
                item.segmentItems.forEachIndexed { p, s ->
                    this@SellerCardViewHolder.list.add(
                        TabBarModel(
                            s.segmentName,
                            s.showRedDot,
                            p == item.selectItem
                        )
                    )
                }
                // The tap callback updates the item and the banner in place. It does not refill
                // rv_buyer.
                findViewById<TabBarView>(R.id.tabbar_segment).showTabBarListItem(this@SellerCardViewHolder.list, { p ->
                    selectedName = item.segmentItems[p].segmentName
                    item.selectItem = p
                    onSegmentChange.invoke(adapterPosition, p)

                    val waitReturnDestCount = item.segmentItems[p].waitReturnDestCount
                    setWaitReturnDestCountView(holder, waitReturnDestCount)


                    SensorSet.trackMineSegment(
                        findViewById<TabBarView>(R.id.tabbar_segment),
                        item.segmentItems[p].segmentName
                    )
                })
            }

            // An out-of-range selection, for example when there are no segments, ends the bind
            // here. The banner, the cells and the enquiry click then keep whatever the view had
            // from its previous bind.
            val selectItem = item.segmentItems.getOrNull(item.selectItem) ?: return@apply
            setWaitReturnDestCountView(holder, selectItem.waitReturnDestCount)


            val recyclerBuyer = findViewById<RecyclerView>(R.id.rv_buyer)
            // The layout manager and adapter are created only when missing or of another type. A
            // recycled view therefore keeps its adapter and only receives the new list.
            if (recyclerBuyer.layoutManager == null || recyclerBuyer.layoutManager !is LinearLayoutManager) {
                recyclerBuyer.layoutManager = LinearLayoutManager(context)
            }
            if (recyclerBuyer.adapter == null || recyclerBuyer.adapter !is MineOrderCellLineAdapter) {
                recyclerBuyer.adapter = MineOrderCellLineAdapter()
            }
            val adapter = recyclerBuyer.adapter as MineOrderCellLineAdapter
            // Set on every bind because the same adapter instance serves every item bound to this
            // view.
            adapter.sensorPrefix = selectItem.sensorPrefix
            adapter.submitList(selectItem.cells)

            findViewById<LinearLayout>(R.id.ll_seller_equiry).apply {
                this.visibility = View.VISIBLE
                setOnClickListener { view ->
                    if (interceptToLogin()) {
                        return@setOnClickListener
                    }
                    onEnquiryClickListener?.invoke(item)
                    SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), "OPT权益")

                }
            }


        }
    }

    /**
     * Carries a segment index as a bind payload, which bindView copies into selectItem.
     */
    data class PayloadItem(val item: Int)
}
