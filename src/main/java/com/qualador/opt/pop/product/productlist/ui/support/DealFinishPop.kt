/*
 * Builds the completion prompt shown after a deal is confirmed, passing its fixed button texts,
 * title and description to BaseTrackDoneFactory through BaseDoneConfig; the done action opens
 * PopProductDetailActivity for itemNo.
 */
package com.qualador.opt.pop.product.productlist.ui.support

import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.opt.optpublic.widget.BaseTrackDoneFactory
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity

class DealFinishPop(private val itemNo: String) :
    BaseTrackDoneFactory(
        BaseDoneConfig(
            negativeButtonText = "查看详情",
            positiveButtonText = "继续处理",
            title = "已确认",
            desc = "买家支付后交易成功",
            onDoneAction = {
                PopProductDetailActivity.start(it, itemNo)
            }
        )
    )
