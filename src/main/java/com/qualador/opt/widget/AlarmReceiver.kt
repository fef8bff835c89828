/*
 * On any broadcast, whatever its action, logs the alarm and then refreshes the buyer, seller OPT
 * and seller POP widgets in that order.
 */
package com.qualador.opt.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class AlarmReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("AlarmReceiver","Alarm received")
        PJTBuyerWidget.Companion.updateWidget(context)
        PJTSellerOPTWidget.Companion.updateWidget(context)
        PJTSellerPOPWidget.Companion.updateWidget(context)
    }
}
