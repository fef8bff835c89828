/*
 * Shows return-failure reasons in a RecyclerView, one row per ReturnFailReason with a description
 * text and a tappable action text. Each bind reads the reason at that position, fills both texts
 * and sets a click listener on the action text. The click handler branches on the reason's code.
 * Code 1 builds an AccountApi seller-address router call through OptServiceGenerator and launches
 * it. Code 2 opens the fine-list deep link.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.model.supplyorder.ReturnFailReason
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

/**
 * dataList is a public var read on every bind and count, so after replacing or changing it the
 * adapter must be notified for rows to redraw.
 */
class ReturnFailedReasonAdapter(
    var dataList: ArrayList<ReturnFailReason>,
) : RecyclerView.Adapter<ReturnFailedReasonAdapter.ReturnFailedReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnFailedReasonViewHolder {
        return ReturnFailedReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_return_failed_reason,
                parent,
                false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ReturnFailedReasonViewHolder, position: Int) {
        val beanReturn = dataList[position]
        holder.tvUnpaidFee.text = beanReturn.desc
        holder.tvViewFee.text = beanReturn.operationDesc
        // The listener captures this position's reason, and a recycled holder gets a new listener
        // on every bind, so no stale reason is kept.
        holder.tvViewFee.setOnClickListener {
            // Codes other than 1 and 2 match no branch, so tapping the action text does nothing.
            when (beanReturn.code) {
                1 -> {
                    OptServiceGenerator.setNetExecutor(RouterExecutor())
                    OptServiceGenerator.generateApi(AccountApi::class.java)
                        .getAccountSellerAddressRouter(
                            AccountSellerAddress())
                        .launch()
                }
                2 ->
                {
                    DeepLinkContract.toReactNativeFineList(false)
                }
            }
        }
    }

    inner class ReturnFailedReasonViewHolder(val itemView: View) : RecyclerView.ViewHolder(
        itemView) {
        /**
         * The field names mention fees, but the first view shows the reason's desc and the second
         * shows its operationDesc and takes the clicks.
         */
        val tvUnpaidFee: TextView = itemView.findViewById(R.id.tv_unpaid_fee)
        val tvViewFee: TextView = itemView.findViewById(R.id.tv_view_fee)
    }


}
