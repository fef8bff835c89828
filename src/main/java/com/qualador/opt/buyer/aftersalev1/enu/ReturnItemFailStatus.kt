/*
 * Maps return-item failure reasons to the integer codes in type. Because type is a var, a code can
 * be reassigned at runtime.
 */
package com.qualador.opt.buyer.aftersalev1.enu

enum class ReturnItemFailStatus constructor(var type: Int) {
    TIME_OUT(10),//超时未操作，自动拒绝压缩
    USER_CANCEL(20),//用户取消
    ONLINE_RETURN(30),//线上通过下单检测报告
    ONLINE_RETURN_DELIVER(40),//线上通过寄件检测报告
    PRODUCT_RETURN_FAIL(50),//退货失败
    仅补差属性补差失败(70),
    仅补差属性买家拒绝补差或超时(80)

}
