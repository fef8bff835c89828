/*
 * Renders one appeal detail entry's content items, choosing a row layout from each item's type
 * code. getItemViewType returns the raw type, onCreateViewHolder maps it to a layout and holder
 * class, and onBindViewHolder fills the row according to the holder class. Plain rows show key and
 * value, and picture rows show the value as a single image. Link rows open product details for the
 * product number, and customer-service rows start a consultation.
 */
package com.qualador.opt.seller.order.appeal.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.net.model.supplyorder.AppealDetailItem
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.appeal.ui.ProductAppealPicActivity

/**
 *@Description  申诉详情
 */
class AppealDetailSubListAdapter(private val data: List<AppealDetailItem>, private val productNo: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Codes come from AppealAdapterTypeEnum; for example, type 3 inflates the link layout,
        // while an unlisted type such as 7 falls through to the common layout.
        when (viewType) {
            AppealAdapterTypeEnum.TYPE_COMMON.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appeal_detail_common_item, parent, false)
                holder = AppealDetailCommonHolder(view)
            }
            AppealAdapterTypeEnum.TYPE_LINK.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appeal_detail_link_item, parent, false)
                holder = AppealDetailLinkHolder(view)
            }
            AppealAdapterTypeEnum.TYPE_PIC.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appeal_detail_pic_item, parent, false)
                holder = AppealDetailPicHolder(view)
            }
            AppealAdapterTypeEnum.TYPE_KEFU.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appeal_detail_kefu_item, parent, false)
                holder = AppealDetailKefuHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appeal_detail_common_item, parent, false)
                holder = AppealDetailCommonHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val view = holder.itemView
        val item = data[position]
        // Dispatch is by holder class rather than by type code, so a row whose code was unknown
        // still binds as a key-value row; for example, key "Reason" and value "Blurry" show as
        // "Reason:" and "Blurry".
        when (holder) {
            is AppealDetailCommonHolder -> {
                view.findViewById<TextView>(R.id.tv_type).text = item.key + ":"
                view.findViewById<TextView>(R.id.tv_value).text = item.value
            }
            is AppealDetailPicHolder -> {
                // The item's value is taken as one image URL.
                initImageRecyclerView(view, item.value)
            }
            is AppealDetailLinkHolder -> {
                view.findViewById<TextView>(R.id.tv_inspection_report).text = "点击查看验货报告>"
                // Every link row opens the same product detail screen, since productNo is fixed
                // per adapter, not per item.
                view.findViewById<TextView>(R.id.tv_inspection_report).setOnClickListener {
                    view.context.startActivity(
                        Intent(view.context, ProductDetailActivity::class.java)
                            .putExtras(ProductDetailActivity.setArguments(productNo))
                    )
                }
            }
            is AppealDetailKefuHolder -> {
                view.findViewById<TextView>(R.id.tv_contact_kefu).setOnClickListener {
                    // Opens a consultation through ConsultTool with scene type 2 from the clicked
                    // view's context.
                    ConsultTool.doConsult(it.context, ConsultTool.UdeskParam(sceneType = 2))
                }
            }
            else -> {
                view.findViewById<TextView>(R.id.tv_type).text = item.key + ":"
                view.findViewById<TextView>(R.id.tv_value).text = item.value
            }
        }

    }

    /**
     * Sets up the picture row's horizontal image list with a one-element URL list and a listener
     * that opens ProductAppealPicActivity for the tapped URL.
     */
    private fun initImageRecyclerView(
        view: View,
        value: String
    ) {
        val manager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_img).layoutManager = manager
        // A fresh list is built per bind, so the value shows as exactly one thumbnail; a value of
        // "a.jpg" yields the list ["a.jpg"].
        val urlList = arrayListOf<String>()
        urlList.clear()
        urlList.add(value)
        val adapter = AppealDetailImageAdapter(urlList)
        adapter.appealImageListener = object: AppealDetailImageAdapter.AppealDetailImageAdapterListener{
            override fun gotoImageDetail(imageUrl: String) {
                // Uses the row view's context captured at bind time to start the activity with the
                // tapped URL as its argument.
                view.context.startActivity(Intent(view.context, ProductAppealPicActivity::class.java)
                    .putExtras(ProductAppealPicActivity.setArguments(imageUrl)))
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_appeal_detail_img).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The type field is passed through unchecked; onCreateViewHolder decides how unknown values
     * are handled.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    inner class AppealDetailCommonHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class AppealDetailPicHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class AppealDetailLinkHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class AppealDetailKefuHolder(view: View) : RecyclerView.ViewHolder(view)

}
