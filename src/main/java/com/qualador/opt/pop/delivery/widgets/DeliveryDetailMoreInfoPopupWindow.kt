/*
 * Shows a full-width popup that lists delivery "more info" items in a RecyclerView, where each
 * item's spanSize sets how much room it takes. The constructor inflates the layout, sets the size
 * and touch behaviour, and binds the lazily built adapter to the list. replaceData later refills
 * the list given to the adapter and redraws it.
 */
package com.qualador.opt.pop.delivery.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.adapters.DeliveryDetailMoreInfoAdapter
import com.qualador.opt.pop.delivery.models.BaseDeliveryMoreInfoModel

/**
 * 发货详情更多信息popwindow
 */
class DeliveryDetailMoreInfoPopupWindow(context: Context, private val datas: ArrayList<BaseDeliveryMoreInfoModel>) :
    PopupWindow() {
    /**
     * Created on first access, which is the adapter assignment inside init; load-more is turned
     * off because the whole list is supplied up front.
     */
    private val mAdapter: DeliveryDetailMoreInfoAdapter by lazy {
        DeliveryDetailMoreInfoAdapter(datas).apply {
            setEnableLoadMore(false)
            // Each position's span comes from that item's own spanSize, so a model with a larger
            // value takes more of the row.
            setSpanSizeLookup { _, i -> data[i].spanSize }
        }
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.p_delivery_detail_more_info_layout, null)
        contentView = view
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Together with isFocusable, this lets a tap outside the popup or the back key dismiss it.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView.apply {
            // The safe call means that if the layout lacks this id, no list is set up and the
            // adapter is never created.
            findViewById<RecyclerView>(R.id.p_delivery_detail_more_info_content)?.apply {
                this.layoutManager = LinearLayoutManager(context)
                // Nested scrolling is off, so the list does not take part in a scrolling parent's
                // nested scroll handling.
                this.isNestedScrollingEnabled = false
                this.adapter = mAdapter
            }
        }

    }

    /**
     * Clears first and then adds, so the popup ends with exactly the new items;
     * notifyDataSetChanged rebinds every row rather than animating changes.
     */
    fun replaceData(datas: ArrayList<BaseDeliveryMoreInfoModel>) {
        this.datas.clear()
        this.datas.addAll(datas)
        mAdapter.notifyDataSetChanged()
    }
}
