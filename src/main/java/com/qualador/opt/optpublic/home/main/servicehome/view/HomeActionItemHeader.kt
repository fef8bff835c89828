/*
 * Binds the action-section header. The total-sold row is shown only when soldQuantity is above
 * zero, and the rolling counter is started with the formatted amount. The strategy link is hidden
 * when its URL is blank. Tapping the link records a tracking event and passes the header model to
 * itemClick.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.TurnTextView

class HomeActionItemHeader : IHomeItemBind<ActionHeaderModel, ActionHeaderModel> {

    override fun onViewBind(
        itemData: ActionHeaderModel,
        itemView: View,
        itemClick: (ActionHeaderModel) -> Unit
    ) = itemData.soldQuantity.run {
        //展示总售卖数量
        itemView.findViewById<LinearLayout>(R.id.ll_sale_count).visibility = if (this > 0) View.VISIBLE else View.GONE
        // The counter text is set and started even when the row is hidden for a zero count. Any
        // exception here is swallowed so the link below still binds.
        try {
            itemView.findViewById<TurnTextView>(R.id.tv_sale_count).run {
                text = toDouble().formatIntegerMoney()
                speeds = listOf(2, 3, 3, 4, 4, 4)
                start()
            }
        } catch (e: Exception) {
        }
        //展示攻略文案
        itemView.findViewById<TextView>(R.id.tv_home_link).run {
            // INVISIBLE rather than GONE keeps the link's space in the layout.
            visibility = if (itemData.strategyLink.isBlank()) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
                // The event label joins title and strategyName with an underscore, for example
                // title "A" and name "B" give "A_B".
                SensorSet.track(
                    itemView.findViewById<TextView>(R.id.tv_home_link),
                    "${itemData.title}_${itemData.strategyName}",
                    "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3"
                )
                itemClick.invoke(itemData)
            }
        }
    }
}
