/*
 * Shows received quotes as three swipeable status tabs (pending, accepted and expired). Each page
 * is a ReceivedQuoteListFragment for the quote type passed in through start. onCreate sets the
 * layout before initTabLayout reads the views, the type extra and statusList.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.v

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.TypeEnum
import kotlinx.android.synthetic.main.p_received_quote_activity_received_quote_list.*

class ReceivedQuoteListActivity : BaseActivity() {

    // This is lazy so that getString first runs in initTabLayout, after the activity has its
    // resources. The list order fixes both page order and tab order.
    private val statusList by lazy {
        listOf(
            StatusItem(
                StatusEnum.PROCESSED.id,
                getString(R.string.p_received_quote_to_be_processed)
            ),
            StatusItem(
                StatusEnum.ACCEPTED.id,
                getString(R.string.p_received_quote_accepted)
            ),
            StatusItem(
                StatusEnum.EXPIRED.id,
                getString(R.string.p_received_quote_expired)
            )
        )
    }

    companion object {
        fun start(context: Context, typeId: Int) {
            val intent = Intent(context, ReceivedQuoteListActivity::class.java)
            // This key must match the one read in initTabLayout.
            intent.putExtra("KEY_TYPE_ID", typeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p_received_quote_activity_received_quote_list)
        initTabLayout()
    }

    private fun initTabLayout() {
        // If the extra is missing, the type falls back to TypeEnum.POP.type.
        val typeId = intent.getIntExtra("KEY_TYPE_ID", TypeEnum.POP.type)
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        vp_list.offscreenPageLimit = 3
        vp_list.adapter = ReceivedQuotePageAdapter(typeId, statusList, supportFragmentManager)
        // The titles are mapped from the same statusList, so tab i labels page i.
        tb_status.setViewPager(vp_list, statusList.map { it.statusName }.toTypedArray())
    }

}
