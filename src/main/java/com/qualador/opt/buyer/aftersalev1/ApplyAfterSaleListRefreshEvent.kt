package com.qualador.opt.buyer.aftersalev1

/**
 * @Description:  申请售后列表刷新事件
 */

class ApplyAfterSaleListRefreshEvent
