/*
 * A full-width detail row, type 6: a title plus three values that become separate lines, each
 * hidden when empty.
 */
package com.qualador.opt.optpublic.bubbleTip.model

class TaskCenterRewardInfoModel(title: String, subContent: String, subContent2: String, subContent3: String) :
    BaseOrderDetailMoreInfoModel(
        2,
        title,
        "",
        subContent = subContent,
        subContent2 = subContent2,
        subContent3 = subContent3
    ) {
    override fun getItemType(): Int {
        return 6
    }
}
