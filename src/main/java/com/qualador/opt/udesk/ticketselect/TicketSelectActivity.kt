/*
 * Shows a bottom-sheet picker whose title and content fragment depend on a ticket type passed as
 * an int extra. The companion start puts that type's code into the intent. onCreate reads it back
 * through the lazy type, sets the title and attaches the matching fragment under one tag. Results
 * come back through TicketSelectContract for ComponentActivity callers or through a request code
 * for other activities.
 */
package com.qualador.opt.udesk.ticketselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.qualador.opt.optpublic.base.BottomSheetActivity
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.udesk.R

class TicketSelectActivity : BottomSheetActivity() {
    /**
     * Resolved once, on first use. A missing extra and a code that matches no enum entry both fall
     * back to UNKNOWN.
     */
    private val type by lazy {
        val typeCode = intent.getIntExtra(
            "ticket_type", RNTicketTypeParam.UNKNOWN.code
        )
        RNTicketTypeParam.values().firstOrNull { it.code == typeCode } ?: RNTicketTypeParam.UNKNOWN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UNKNOWN and any type not listed here get the generic prompt.
        getTitleTextView().text = when (type) {
            RNTicketTypeParam.URGE_DAIPAI_QUALITY_CHECK, RNTicketTypeParam.URGE_DAIPAI_RETURN -> "请选择代拍物品"
            RNTicketTypeParam.URGE_DAIPAI_RECEIVE -> "请选择代拍单"
            RNTicketTypeParam.FORWARD, RNTicketTypeParam.LOGISTICS_ABNORMAL -> "请选择买到物品"
            RNTicketTypeParam.EVIDENCE -> "请选择物品"
            else -> "请选择单据编号"
        }
        // After recreation the system has already re-added the tagged fragment, so it is shown
        // instead of being added a second time. A new fragment is built only when none is found
        // under the tag.
        supportFragmentManager.beginTransaction().apply {
            // Reuse the fragment restored by the system, if any
            val fragment: Fragment = if (savedInstanceState == null) {
                getFragment()
            } else {
                supportFragmentManager.findFragmentByTag("ticket_fragment") ?: getFragment()
            }
            if (!fragment.isAdded) {
                add(getContainer().id, fragment, "ticket_fragment")
            } else {
                show(fragment)
            }
        }.commit()
    }

    /**
     * Types without a dedicated list, UNKNOWN included, get an empty plain Fragment.
     */
    private fun getFragment() = when (this.type) {
        RNTicketTypeParam.URGE_DAIPAI_QUALITY_CHECK,
        RNTicketTypeParam.URGE_DAIPAI_RETURN,
        RNTicketTypeParam.URGE_DAIPAI_RECEIVE,
        RNTicketTypeParam.LOGISTICS_ABNORMAL,
        RNTicketTypeParam.FORWARD -> TicketSelectFragment.getInstance(type)
        RNTicketTypeParam.EVIDENCE -> EvidenceTicketSelectFragment.getInstance()
        else -> Fragment()
    }

    companion object {
        /**
         * A non-Activity context cannot receive a result, so it gets FLAG_ACTIVITY_NEW_TASK and a
         * plain start. callback is used only on the ComponentActivity path, and requestCode only
         * on the plain Activity path, where it defaults to 10086.
         */
        fun start(
            context: Context, type: RNTicketTypeParam, requestCode: Int? = null,
            callback: (ReturnRNResponse?.() -> Unit)? = null
        ) {
            val intent = Intent(context, TicketSelectActivity::class.java)
                .apply {
                    if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("ticket_type", type.code)
                }
            if (context is Activity) {
                if (context is ComponentActivity) {
                    context.launchForOneResult(TicketSelectContract, intent) {
                        callback?.invoke(it)
                    }
                } else {
                    context.startActivityForResult(
                        intent,
                        requestCode ?: 10086
                    )
                }
                // The slide-up transition is applied only for Activity callers.
                context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.bottom_silent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
