/*
 * Describes a reason row and its detail items for a multi-type list. Each detail title has an
 * icon, the orange right arrow by default, and an optional click listener.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.view.View
import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 退货原因类, 对应 RecycleView item 的 view type
 */
data class Reason(
    val title: String,
    val detailTitle: String,
    val detailTag: Int = R.drawable.arrow_orange_right,
    val detailOnClickListener: View.OnClickListener? = null,
    val items: List<ReasonDetailItem>
) : MultiItemEntity {
    /**
     * Every Reason reports view type 1, so all share one row layout.
     */
    override fun getItemType(): Int = 1

    class ReasonDetailItem(
        val desc: String,
        val descReason: String,
        val detailTitle: String,
        val detailTag: Int = R.drawable.arrow_orange_right,
        val detailOnClickListener: View.OnClickListener? = null
    )
}
