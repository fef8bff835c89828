package com.qualador.opt.service.biz.api.buyer

import com.qualador.opt.service.base.OptPathURL
import com.qualador.opt.service.bean.BuyerConfirmOrder
import com.qualador.opt.service.bean.BuyerSelectReceiverModel
import com.qualador.opt.service.biz.provider.opt_router.OptRouter

/**
 * Both routes require a model argument and neither declares a default, so callers must always
 * build one.
 */
interface BuyerApi {
    /**
     * 买家选择地址
     */
    @OptPathURL("phtapp://arouter/buyer/select/receiver")
    fun getSelectReceiverRouter(model: BuyerSelectReceiverModel): OptRouter

    // 确认订单
    @OptPathURL("phtapp://arouter/buyer/confirmOrderList")
    fun getConfirmOrderRouter(model: BuyerConfirmOrder): OptRouter
}
