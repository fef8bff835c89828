package com.qualador.opt.buyer.aftersalev2.data

//售后单状态card状态
enum class ApplyAfterSaleDetailHeaderEnum(var type: Int) {

    ONLINE_AUDITING(1),//线上-申请提交-待审核 1
    ONLINE_AUDIT_WAIT_APPEAL(2),//线上-审核不通过-待申诉 2
    ONLINE_AUDIT_FAILED(3),//线上审核未通过 3
    WAIT_DELIVER(4),//待交付 4
    WAIT_RECEIVE(5),//待用户收货 5
    ENTITY_AUDITING(6),//实物-待审核 6
    ENTITY_AUDIT_WAIT_APPEAL(7),//实物-审核不通过-待申诉 7
    ENTITY_AUDIT_FAILED(8),//实物-审核不通过 8
    WAIT_REFUND(9),//待退款 9
    RETURN_SUCCESS(10),//退货成功 10
    RETURN_RECYCLER_CANCEL(11),//回收商主动取消 11
    RETURN_TIME_OUT_CANCEL(12),//超时未处理 12
    RETURN_REVERSE_WAIT_PICK_UP(13),//逆向-待揽收(逆向直接审核通过，跳过线上审核) 13
    /**
     * No constant uses 14 or 16–19, so a lookup by one of those codes finds nothing. type is var,
     * so a reassignment is seen everywhere.
     */
    RETURN_REFUSE_FAILED(15),//线上取消、拒收失败状态 15
    RETURN_FAILED_TYPE_20(20),//拒收失败 20
    RETURN_FAILED_TYPE_21(21),//与实物不符 实物不符 21
    RETURN_FAILED_TYPE_22(22),//实物审核未通过 22
    RETURN_FAILED_TYPE_23(23),//线上审核未通过 23
}
