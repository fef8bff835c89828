/*
 * Enumerates the bill types by integer code and maps a raw code to the string resource for its
 * display name.
 */
package com.qualador.opt.seller.daipai.bill.model

import com.qualador.opt.seller.R

/**
 * 代拍的账单类型枚举
 */
enum class BillTypeEnum (val type: Int){
    //存量
    SUBSIST(1),

    //旧机
    OLD_MACHINE(2),

    //预付款
    ADVANCE_PAYMENT(3),

    //旧机退返扣款
    OLD_MACHINE_RETURN_DEDUCTION(4),

    //预付款回款手续费
    PREPAYMENT_REPAYMENT_FEE(5),

    //服务费退费
    RETURN_SERVICE_FEE(6),

    //服务费
    SERVICE_FEE(7),

    //服务费返利
    SERVICE_FEE_REBATE(8),

    //应付物流费用
    TO_PAY_FOR_LOGISTICS(9);

    companion object {
        /**
         * Matches each constant's type, not its ordinal, because the codes start at 1; for example
         * 4 gives R.string.seller_refuse, and any unlisted code such as 0 or 10 falls through to
         * R.string.seller_not.
         */
        fun getBillTypeName(type: Int): Int {
            return when(type){
                SUBSIST.type -> R.string.seller_previously
                OLD_MACHINE.type ->R.string.seller_old
                ADVANCE_PAYMENT.type -> R.string.seller_return
                OLD_MACHINE_RETURN_DEDUCTION.type -> R.string.seller_refuse
                PREPAYMENT_REPAYMENT_FEE.type -> R.string.seller_hand
                // Codes 6 and 7 resolve to the same string resource.
                RETURN_SERVICE_FEE.type ->R.string.seller_service
                SERVICE_FEE.type -> R.string.seller_service
                SERVICE_FEE_REBATE.type -> R.string.seller_back
                TO_PAY_FOR_LOGISTICS.type -> R.string.seller_thing
                else -> R.string.seller_not
            }
        }
    }
}
