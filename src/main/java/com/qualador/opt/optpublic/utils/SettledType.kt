package com.qualador.opt.optpublic.utils

/**
 * Codes are not ordered by step (100 is declared after 109), so compare by type, never by ordinal.
 */
enum class SettledType(val type: Int) {

    //全部完成，可以放行
    SETTLED_SUCCESS(0),

    //未确认过证件姓名
    SETTLED_NEED_CONFIRM_IDCARD(101),

    //未经过人脸识别
    SETTLED_NEED_FACE(102),

    //未签约
    SETTLED_NEED_SIGN(103),

    //未创建富有账户
    SETTLED_NEED_FUYOU(104),

    //已签约，但未发放期权形式奖励
    SETTLED_SIGN_SUCCESS(105),

    //已开通富有，但未绑定
    SETTLED_OPEN_SUCCESS(106),

    //去签约基础资料
    NEED_SIGN_QUALIFICATION(109),

    //全部完成，未有期权形式
    SETTLED_ALL_DONE(100),

    //合约机弹框提示
    NEED_CONFIRM_COMBO(201),

    //有罚单未缴纳
    HAS_UNPAID_FINE(202),

    //有草稿
    HAS_DRAFT(203)
}
