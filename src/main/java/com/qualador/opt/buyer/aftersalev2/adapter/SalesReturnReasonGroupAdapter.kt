/*
 * Shows the outer list of return-reason groups, each in a PpnGroupViewHolder with its own nested
 * list. On bind, the holder builds a child adapter, which this class records by position and
 * observes so that checkValid flips to true. It also serves as the IShowFirstTipListener for every
 * holder, so all groups share one tip-showing flag.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.graphics.Color
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.ui.PpnPpvDescShowHelper
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.PropertiesModel
import com.qualador.luban.kernel.utils.dp2px as spanDp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.dp2px as bubbleDp2px
import kotlinx.android.synthetic.main.item_sales_return_reason_group_title.view.*

class SalesReturnReasonGroupAdapter(
        val activity: FragmentActivity,
        val scrollview: IAfterSaleView?,
        val list: List<AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel>,
        val lastProperties: List<PropertiesModel>? = null,
        val hasDelivery: Boolean,
        val ppnPpvHelper: PpnPpvDescShowHelper
): RecyclerView.Adapter<PpnGroupViewHolder>(), IShowFirstTipListener {

    // Starts false and is only ever set to true here, never reset.
    var checkValid = MutableLiveData(false)

    // Keyed by position; a rebind replaces the entry with the holder's new adapter.
    val adapterArray = SparseArray<SalesReturnReasonAdapter>()
    val adapterSelected = SparseArray<List<PropertiesModel>>()
    // One instance shared by every nested list, drawing a divider 0.8dp thick.
    val itemDecoration = PjtDividerItemDecoration(
            spanDp2px(0.8f).toInt(),
            Color.parseColor("#efefef"),
            true ,
            true,
            false,
            0,
            bubbleDp2px(12),
            0)

    private var isTipShowing = false

    override fun onBindViewHolder(holder: PpnGroupViewHolder, position: Int) {

        holder.updateCell(list[position])
        // The tag marks a list that already carries the decoration, so a recycled view never gets
        // it twice.
        if(holder.itemView.aftersale_ppn_rcv.tag == null) {
            holder.itemView.aftersale_ppn_rcv.addItemDecoration(itemDecoration)
            holder.itemView.aftersale_ppn_rcv.tag = itemDecoration
        }

        // A group holding one entry with no ppvs shows no divider. For example, a view recycled
        // from a bigger group has the decoration removed here, and a later bind with more entries
        // adds it back.
        if (list[position].ppns.size == 1 && list[position].ppns[0].ppvs.isNullOrEmpty()) {
            if (holder.itemView.aftersale_ppn_rcv.tag != null) {
                holder.itemView.aftersale_ppn_rcv.removeItemDecoration(itemDecoration)
                holder.itemView.aftersale_ppn_rcv.tag = null
            }
        }

        adapterArray.put(position, holder.adapter)
        // updateCell builds a new child adapter on every bind, so each is observed once, here.
        // Any value a child emits, true or false, sets this flag to true.
        holder.adapter.checkValid.observe(activity, Observer{
            checkValid.value = true
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PpnGroupViewHolder {
        return PpnGroupViewHolder(activity, scrollview, lastProperties, hasDelivery, ppnPpvHelper, this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun isTipShowing(): Boolean {
        return isTipShowing
    }

    override fun setShowing(boolean: Boolean) {
        isTipShowing = boolean
    }
}
