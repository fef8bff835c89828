/*
 * Top-level list of appeal detail entries. Each row shows the entry's creation time and title, and
 * hosts a nested RecyclerView that lists the entry's content items through
 * AppealDetailSubListAdapter. The product number given here is handed unchanged to every nested
 * adapter, which uses it for inspection-report links.
 */
package com.qualador.opt.seller.order.appeal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.net.model.supplyorder.AppealDetailRsp
import com.qualador.opt.seller.R

/**
 *@Description  申诉详情
 */
class AppealDetailListAdapter(private val data: List<AppealDetailRsp>, private val productNo: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_appeal_detail_item_v2, parent, false)
        return AppealDetailHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val view = holder.itemView
        val appealDetail = data[position]
        view.findViewById<TextView>(R.id.tv_operate_time).text = appealDetail.createdAt
        view.findViewById<TextView>(R.id.tv_operate_name).text = appealDetail.title

        val subList = appealDetail.appealLogContentModelList


        // The nested list is configured on every bind, including recycled rows, with a vertical
        // layout manager and nested scrolling off so the outer list handles scrolling.
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_sub_list).setLayoutManager(LinearLayoutManager(view.context))
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_sub_list).setNestedScrollingEnabled(false)
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_sub_list).setHasFixedSize(true)
        // A new sub-adapter is built per bind, so no state from a previous entry survives
        // recycling.
        val subAdapter = AppealDetailSubListAdapter(subList, productNo)
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_sub_list).adapter = subAdapter
        subAdapter.notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
    return data.size
}

    inner class AppealDetailHolder(view: View) : RecyclerView.ViewHolder(view)

}
