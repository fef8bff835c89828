/*
 * Sets up the completion page shown after a deal is confirmed, with fixed title, description and
 * button texts. Its top action opens the product detail route for the given item number, passed
 * under the key productNo.
 */
package com.qualador.opt.seller.order.productlist.ui

import android.os.Bundle

import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.opt.optpublic.widget.BaseTrackDoneFactory

import com.alibaba.android.arouter.launcher.ARouter

class DealFinishOpt(private val itemNo: String) : BaseTrackDoneFactory(
    BaseDoneConfig(
        pageTitle = "查看详情",
        positiveButtonText = "继续发布",
        title = "已确认",
        desc = "买家支付后交易成功",
        onTopAction = {
            val bundle = Bundle()
            bundle.putString("productNo", itemNo)
            ARouter.getInstance().build("/seller/opt/productDetail").with(bundle).navigation()
        }
    )
)
