package com.qualador.opt.buyer.orderpackage.events

/**
 * 确认收货成功事件
 */
class ReceiveConfirmSucceedEvent
