/*
 * Shows the after-sale application confirmation screen, choosing the tip text and the step
 * indicator from the intent extras. The companion setArguments writes the Bundle keys that the
 * lazy properties read back in onCreate. The detail button opens ApplyAfterSaleDetailActivityV2
 * for the same serial number and then leaves through onBackPressed, so the success event is also
 * posted on that path. The options menu adds a rule entry that is routed to toAfterSaleRule.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.pjt.resource.extension.dip2px
import com.rensalia.stepview.StepView
import kotlinx.android.synthetic.main.activity_apply_after_sale_succeedv2.*

import kotlin.collections.arrayListOf
import org.greenrobot.eventbus.EventBus

class ApplyAfterSaleSuccessActivityV2 : BaseActivity() {

    companion object {
        /**
         * Keys here must match the literal keys read by the lazy properties; hasDelivery and
         * isBjkOrder default to false.
         */
        fun setArguments(returnSerialNo: String, reapply: Boolean, hasDelivery: Boolean = false, isBjkOrder: Boolean = false): Bundle {
            return Bundle().apply {
                putString("returnSerialNo", returnSerialNo)
                putBoolean("REAPPLY", reapply)
                putBoolean("ARG_DELIVERY", hasDelivery)
                putBoolean("ARG_JD_BEIJIANKU", isBjkOrder)
            }
        }
    }

    /**
     * A null intent or missing key falls back to empty, which is passed on to the detail screen
     * unchanged.
     */
    private val returnSerialNo by lazy {
        intent?.extras?.getString("returnSerialNo") ?: ""
    }
    /**
     * Elvis covers null intent or extras; getBoolean already returns false for an absent key.
     */
    private val hasDelivery by lazy {
        intent?.extras?.getBoolean("ARG_DELIVERY") ?: false
    }
    private val isBjkOrder by lazy {
        intent?.extras?.getBoolean("ARG_JD_BEIJIANKU") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_after_sale_succeedv2)
        if (hasDelivery) {
            tv_tips.text = getString(R.string.apply_after_sale_delivery_tips)
        } else {
            tv_tips.text = getString(R.string.apply_after_sale_tips)
        }
        // The cast assumes stepView sits in a LinearLayout; the params are mutated here and
        // reassigned at the end.
        val params = stepView.layoutParams as LinearLayout.LayoutParams
        // Runs after the delivery tip is set, so for these orders the BJK tip replaces it and
        // hasDelivery has no effect.
        if (isBjkOrder) {
            tv_tips.text = getString(R.string.apply_after_sale_tips_bjk)
            params.leftMargin = dip2px(50F, this)
            params.rightMargin = dip2px(50F, this)
            params.topMargin = dip2px(20F, this)
            stepView.setParames(StepView.ParamesBuilder(arrayListOf(*arrayOf("提交申请", "线上审核", "补差打款", "完成售后")), 2, 2, "")
                    .build())
        } else {
            params.leftMargin = 0
            params.rightMargin = 0
            params.topMargin = dip2px(72F, this)
            // Both numeric arguments follow hasDelivery, e.g. true gives 6 and 6, false gives 2
            // and 2.
            stepView.setParames(StepView.ParamesBuilder(arrayListOf(*arrayOf("提交申请", "线上审核", "寄出物品", "实物质检", "完成售后")),
                    if (hasDelivery) 6 else 2,
                    if (hasDelivery) 6 else 2, "")
                    .build())
        }
        // Reassigning the params makes the view take the new margins.
        stepView.layoutParams = params
        tv_detail.setOnClickListener {
            startActivity(Intent(this@ApplyAfterSaleSuccessActivityV2, ApplyAfterSaleDetailActivityV2::class.java).apply {
                putExtras(ApplyAfterSaleDetailActivityV2.setArguments(returnSerialNo))
            })
            // Finishes this screen after the details open; onBackPressed also passes
            // ApplySucceedEvent(true) to EventBus.getDefault().post.
            onBackPressed()
        }
    }

    /**
     * Every exit through here, including the detail button, hands ApplySucceedEvent(true) to
     * EventBus.getDefault().post after super runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(ApplySucceedEvent(true))
    }

    /**
     * The rule item is consumed by returning true; any other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_after_sale_rule) {
            this@ApplyAfterSaleSuccessActivityV2.toAfterSaleRule()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale, menu)
        return true
    }
}
