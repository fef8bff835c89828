/*
 * Holds the result of a return check: fee and balance amounts as doubles, fraud and balance flags,
 * and a raw return-rate level that getRateLevelEnum turns into the nested enum.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class NJudgeReturnRspModel(
    val accountAmount: Double = 0.0,
    val creditAmount: Double = 0.0,
    val flag: Boolean = false,
    // 欺诈订单
    val fraud: Boolean = false,
    // 余额是否充足
    val enoughBalance: Boolean = false,
    //    检测费
    val inspectionAmount: Double = 0.0,
    //  退货物流费
    val logisticAmount: Double = 0.0,
    //  欺诈金额
    val fraudAmount: Double = 0.0,
    // 退货方式
    val returnType: Boolean = false,
    val isAppointmentOperator: Boolean = false,
    //  退货时的序列号
    val productSerialNo: String = "",
    //  是否存在未均衡的物流费
    val hasUnbalanceLogisticsServiceFee: Boolean = false,
    //  未均衡的物流费
    val unbalanceLogisticsServiceFee: Double = 0.0,
    //  退货率等级
    val beforeReturnRateLevel: Int? = null,
    val highBeforeReturnFee: BigDecimal? = null,
    //  物流费
    val returnLogisticsServiceFee: Double = 0.0

) {
    /**
     * Compares the raw level with each constant's level, so null or any unmatched number, such as
     * 5, yields NORMAL and the result is never null.
     */
    fun getRateLevelEnum(): ReturnRateLevel {
        return when (beforeReturnRateLevel) {
            ReturnRateLevel.HIGH.level -> ReturnRateLevel.HIGH
            ReturnRateLevel.MEDIUM.level -> ReturnRateLevel.MEDIUM
            else -> ReturnRateLevel.NORMAL
        }
    }

    //  退货率等级
    enum class ReturnRateLevel(val level: Int) {
        /**
         * Level 0 has no branch of its own and reaches NORMAL through the fallback.
         */
        NORMAL(0),
        HIGH(1),
        MEDIUM(2)
    }
}
