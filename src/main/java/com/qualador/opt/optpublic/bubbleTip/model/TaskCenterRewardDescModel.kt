/*
 * A full-width row showing only a title, in the description layout, type 7.
 */
package com.qualador.opt.optpublic.bubbleTip.model

class TaskCenterRewardDescModel(title: String) :
    BaseOrderDetailMoreInfoModel(2, title, "") {
    override fun getItemType(): Int {
        return 7
    }
}
