/*
 * A full-width row with no text, drawn as a divider, type 3.
 */
package com.qualador.opt.optpublic.bubbleTip.model

class TaskCenterRewardDividerModel :
    BaseOrderDetailMoreInfoModel(2, "", "") {
    override fun getItemType(): Int {
        return 3
    }
}
