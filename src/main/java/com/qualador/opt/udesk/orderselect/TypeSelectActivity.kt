/*
 * Shows a bottom sheet that lets the caller pick one document type from a three-column grid, and
 * returns the chosen index. start passes the list and the current type code in an Intent and opens
 * this activity for a result. onCreate adds the grid to the sheet container. A tap writes
 * "selectPosition" into this activity's own intent and returns it as the result with RESULT_OK,
 * then closes the sheet. The returned intent still carries the "datas" and "selectTypeCode" extras
 * it came with.
 */
package com.qualador.opt.udesk.orderselect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.base.BottomSheetActivity
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.DocumentType
import com.qualador.opt.udesk.model.UDeskDocument
import kotlinx.android.synthetic.main.recycler_item_order_select_type.view.*

class TypeSelectActivity : BottomSheetActivity() {

    companion object {
        /**
         * requestCode comes back in the caller's onActivityResult, and the position there indexes
         * into the same datas list passed in here.
         */
        fun start(activity: Activity, datas: List<UDeskDocument>, selectTypeCode: Int, requestCode: Int) {
            val starter = Intent(activity, TypeSelectActivity::class.java).apply {
                putParcelableArrayListExtra("datas", datas.toArrayList())
                putExtra("selectTypeCode", selectTypeCode)
            }
            activity.startActivityForResult(starter, requestCode)
            activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.bottom_silent)
        }
    }

    private val datas: ArrayList<UDeskDocument> by lazy {
        // Falls back to an empty list when the extra is absent, so the grid then shows no items.
        intent.getParcelableArrayListExtra<UDeskDocument>("datas") ?: ArrayList()
    }

    private val selectTypeCode: Int by lazy {
        // If the caller sent no code, BUY_PRODUCT counts as the current choice.
        intent.getIntExtra("selectTypeCode", DocumentType.BUY_PRODUCT.code)
    }

    fun getContentView(): View {
        return RecyclerView(this).apply {
            setPadding(6.0.dp2px(this@TypeSelectActivity).toInt(), 0, 6.0.dp2px(this@TypeSelectActivity).toInt(), 0)
            layoutManager = GridLayoutManager(this@TypeSelectActivity, 3)
            adapter = OrderTypeAdapter(datas, selectTypeCode) {
                // This intent is the activity's own intent, not a new one, because RecyclerView
                // has no intent property of its own.
                intent.putExtra("selectPosition", it)
                setResult(Activity.RESULT_OK, intent)
                // Closes the sheet after the result is set, so the caller receives RESULT_OK
                // rather than a cancel.
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getContainer().addView(getContentView())
    }

    inner class OrderTypeAdapter(val datas: List<UDeskDocument>, var selectTypeCode: Int//事件
                                 , var onTypeClickCallback: ((position: Int) -> Unit)) : RecyclerView.Adapter<OrderTypeViewHolder>() {
        override fun onBindViewHolder(holder: OrderTypeViewHolder, position: Int) {
            holder.itemView.tv_item_name.text = datas[position].name
            // Items are matched by code, not by position. Both branches set the background and
            // text colour, so a recycled view never keeps an old highlight.
            if (selectTypeCode == datas[position].code) {
                holder.itemView.tv_item_name.setBackgroundResource(R.drawable.bg_rect_item_selected)
                holder.itemView.tv_item_name.setTextColor(Color.parseColor("#ff542a"))
            } else {
                holder.itemView.tv_item_name.setBackgroundResource(R.drawable.bg_rect_item_normal)
                holder.itemView.tv_item_name.setTextColor(Color.parseColor("#333333"))
            }
            // The position is captured when the item is bound and passed to the callback when
            // tapped.
            holder.itemView.setOnClickListener { onTypeClickCallback.invoke(position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTypeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_order_select_type, parent, false)
            return OrderTypeViewHolder(itemView)
        }

        override fun getItemCount() = datas.size
    }

    inner class OrderTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
