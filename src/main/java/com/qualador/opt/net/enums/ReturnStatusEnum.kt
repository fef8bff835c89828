/*
 * Maps integer return status codes to enum constants and derives the operation-center reminder tag
 * for each. valueOfInt resolves a raw code, and getOperationCenterRemindType then picks the tag.
 */
package com.qualador.opt.net.enums

/**
 * 状态枚举
 */
enum class ReturnStatusEnum private constructor(val status: Int) {
    NONE(-1),
    RETURNING(5),
    WAIT_RETURN(2),
    RETURNED(8),
    CANCELED(16),
    RETURN_CHECK(1);

    companion object {
        /**
         * Any code outside the five matched values, including -1, resolves to NONE.
         */
        fun valueOfInt(i: Int): ReturnStatusEnum {
            return when (i) {
                WAIT_RETURN.status -> WAIT_RETURN
                RETURNING.status -> RETURNING
                RETURNED.status -> RETURNED
                CANCELED.status -> CANCELED
                RETURN_CHECK.status -> RETURN_CHECK
                else -> NONE
            }
        }
    }

    fun getOperationCenterRemindType(): OperationCenterRemindType {
        // Return check (1), waiting (2) and returning (5) all share RETURN_DELIVERY, while
        // RETURNED and CANCELED yield NONE.
        return when (this.status) {
            RETURN_CHECK.status,WAIT_RETURN.status,RETURNING.status -> OperationCenterRemindType.RETURN_DELIVERY //待退货,退货中
            else -> OperationCenterRemindType.NONE
        }
    }
}
