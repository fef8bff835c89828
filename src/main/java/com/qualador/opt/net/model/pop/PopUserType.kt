/*
 * Maps integer user-type codes to enum constants.
 */
package com.qualador.opt.net.model.pop

enum class PopUserType(val type: Int) {
    NEED_PAY_DEPOSIT(-1),
    OLD(2),
    NEW(3);

    companion object {
        /**
         * Codes other than 3 and 2 all fall back to NEED_PAY_DEPOSIT, so 0 yields it just as -1
         * does.
         */
        fun valueOfInt(value: Int): PopUserType {
            return when (value) {
                NEW.type -> NEW
                OLD.type -> OLD
                else -> NEED_PAY_DEPOSIT
            }
        }
    }
}
