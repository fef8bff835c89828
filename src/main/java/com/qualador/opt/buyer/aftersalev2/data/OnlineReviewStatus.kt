package com.qualador.opt.buyer.aftersalev2.data

/**
 * States of the online review of a return, by the same status codes as
 * [ApplyAfterSaleDetailHeaderEnum]: 1 under review, 2 rejected and open to appeal, 3 rejected.
 */
enum class OnlineReviewStatus(val status: Int) {
    //线上审核中
    AUDITING(1),

    //线上审核不通过-待申诉
    AUDIT_WAIT_APPEAL(2),

    //线上审核未通过
    AUDIT_FAILED(3)
}
