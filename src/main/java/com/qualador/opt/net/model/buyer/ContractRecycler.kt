package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

/**
 * The Long time fields default to 0 when absent. dueStatus defaults to 0, meaning unsigned.
 * dueDate and forceSignDate stay null when absent.
 */
@Keep
data class ContractRecycler(
        /**
         * 合同类型
         */
        val agreementTitle : List<String> = ArrayList(),
        /**
         *合同签署时间
         */
        val createDt: Long = 0L,
        /**
         * # 合同截止时间，可空
         */
        val deadLine: Long = 0L,
        /**
         * 合同过期时间时间，可空 格式：YYYY-MM-DD
         */
        val dueDate: String? = null,
        /**
         * 合同过期状态
         * # 在该时段合同过期状态
         * 0 - 未签约; 1 - 未过期; 2 - 已过期
         */
        val dueStatus: Int = 0,
        /**
         * 能否强制补签合同
         * ## 可以强制补签合同的条件：
         * * 1. 没有已签订的合同，即 statues != 1 & statues != 2。
         *  * 2. 该合同不是由导入合同是新增的。
         *  * 3. 最近一份合同的到期时间不在区间内。
         */
        val forceSign: Boolean = false,
        /**
         * 强制标记签约时间，格式：YYYY-MM-DD
         */
        val forceSignDate: String? = null,

        val businessName : String? = null

)
