/*
 * Hosts tabs for open and closed automatic bids. Each tab is a fragment that
 * BatchBidManagePageAdapter builds for the same product. start packs the title, status and product
 * id into intent extras. The lazy fields read them back, falling back to an empty title, the OPEN
 * status and product -1. onCreate connects the pager to the tab strip and selects the tab that
 * matches the requested status.
 */
package com.qualador.opt.buyer.autobid.batchbid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualador.framelibrary.view.SupperViewPager
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.rensalia.tablayout.TabLayout
import kotlinx.android.synthetic.main.activity_batch_bid_manage.*

class BatchBidManageActivity : BaseViewActivity() {

    companion object {

        /**
         * statusId defaults to OPEN, so callers that leave it out land on the first tab.
         */
        fun start(
            context: Context,
            title: String,
            productId: Int,
            statusId: Int = AutomaticBidStatusEnum.OPEN.id
        ) {
            Intent(context, BatchBidManageActivity::class.java).apply intent@{
                Bundle().apply {
                    putString("KEY_TITLE", title)
                    putInt("KEY_BID_STATUS", statusId)
                    putInt("KEY_PRODUCT_ID", productId)
                }.apply {
                    // The extras are attached before startActivity, because the new activity reads
                    // them from its intent.
                    this@intent.putExtras(this)
                    context.startActivity(this@intent)
                }
            }
        }

    }

    private val pageTitle by lazy {
        intent.getStringExtra("KEY_TITLE") ?: ""
    }

    private val statusId by lazy {
        intent.getIntExtra("KEY_BID_STATUS", AutomaticBidStatusEnum.OPEN.id)
    }

    private val productId: Int by lazy {
        intent.getIntExtra("KEY_PRODUCT_ID", -1)
    }

    // The order of this list fixes the tab positions: index 0 is OPEN and index 1 is CLOSED, which
    // the when block in onCreate relies on.
    private val statusList by lazy {
        listOf<AutomaticBidStatusItem>(
            AutomaticBidStatusItem(
                AutomaticBidStatusEnum.OPEN.id,
                getString(R.string.p_automatic_bid_has_been_open)
            ),
            AutomaticBidStatusItem(
                AutomaticBidStatusEnum.CLOSED.id,
                getString(R.string.p_automatic_bid_closed)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_bid_manage)
        title = pageTitle
        vp_bid.canScroll = false
        vp_bid.adapter =
            BatchBidManagePageAdapter(statusList, supportFragmentManager, productId)
        // With a limit equal to the list size (2), both fragments stay alive when the user
        // switches tabs.
        vp_bid.offscreenPageLimit = statusList.size
        tl_bid.setViewPager(vp_bid, statusList.map { it.statusName }.toTypedArray())
        // A status id other than 0 or 1 falls back to the first tab; for example, 1 selects
        // position 1.
        when (statusId) {
            AutomaticBidStatusEnum.OPEN.id -> vp_bid.currentItem = 0
            AutomaticBidStatusEnum.CLOSED.id -> vp_bid.currentItem = 1
            else -> vp_bid.currentItem = 0
        }
    }

}
