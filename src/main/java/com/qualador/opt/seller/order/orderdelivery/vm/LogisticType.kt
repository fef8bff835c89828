/*
 * Maps integer logistics type codes to named types.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

enum class LogisticType(val type: Int) {

    opt(10),
    dm(30),
    batch_purchase(40),
    repair(180), //翻新
    externalRepair(181), //第三方翻新

    ;

    companion object {

        /**
         * typeOf(30) gives dm; any unmatched code, such as 99, falls back to opt.
         */
        fun typeOf(type: Int) = when (type) {
            opt.type -> opt
            dm.type -> dm
            batch_purchase.type -> batch_purchase
            repair.type -> repair
            externalRepair.type -> externalRepair
            else -> opt
        }

    }


}
