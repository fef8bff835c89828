package com.qualador.opt.optpublic

/**
 * ALL uses -1 so it cannot collide with the real codes, which step by 10.
 */
enum class ReturnItemStatus(var type: Int) {

    //全部(货品状态为空)
    ALL(-1),

    //审核中
    UNDER_REVIEW(10),

    //待发货
    WAIT_DELIVERY(20),

    //待收货
    WAIT_RECEIVE(30),

    //质检中
    QUALITY_INSPECTION(40),

    //返货成功
    RETURN_SUCCESS(50),

    //返货失败
    RETURN_FAIL(60)

}
