/*
 * On any broadcast, calls updateWidget for the buyer, OPT seller and POP seller widgets in turn;
 * the intent is ignored.
 */
package com.qualador.opt.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 当网络状态发生变化时调用相应的方法更新Widget
        PJTBuyerWidget.updateWidget(context)
        PJTSellerOPTWidget.updateWidget(context)
        PJTSellerPOPWidget.updateWidget(context)
    }
}
