/*
 * Carries the product number of a product whose picking succeeded; the value is set once at
 * construction.
 */
package com.qualador.opt.pop.delivery.events

/**
 * <p>
 * 批量发布宝贝拣货成功事件
 * </p>
 *
 */
class BatchPublishProductPickingSucceedEvent {

    /**
     * 商品编号
     */
    val productNo: String

    constructor(productNo: String) {
        this.productNo = productNo
    }

}
