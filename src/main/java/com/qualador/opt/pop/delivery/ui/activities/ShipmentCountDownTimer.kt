/*
 * Ticks once per second until millisInFuture has elapsed. Each tick rewrites the shipment
 * countdown text, using the activity's buildTimeDescString with the remaining milliseconds and the
 * model's remaining-time description. The countdown row is shown only while that text is
 * non-empty. onFinish does nothing, so the last tick's text stays on screen.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.models.DeliveryDetailModel

internal class ShipmentCountDownTimer(
    private val activity: DeliveryDetailActivity,
    private val result: DeliveryDetailModel,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.findViewById<TextView>(R.id.tv_shipment_time).text = activity.buildTimeDescString(millisUntilFinished, result.remainTimesDesc)
        activity.findViewById<LinearLayout>(R.id.ll_shipment_time).visibility =
            if (activity.findViewById<TextView>(R.id.tv_shipment_time).text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
