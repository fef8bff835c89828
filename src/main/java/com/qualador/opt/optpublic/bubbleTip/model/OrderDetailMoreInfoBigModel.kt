/*
 * A full-width row (span 2) using the big title/content layout, type 1.
 */
package com.qualador.opt.optpublic.bubbleTip.model

class OrderDetailMoreInfoBigModel(title: String, content: String) :
    BaseOrderDetailMoreInfoModel(2, title, content) {
    override fun getItemType(): Int {
        return 1
    }
}
