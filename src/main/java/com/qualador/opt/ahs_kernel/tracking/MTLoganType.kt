package com.qualador.opt.ahs_kernel.tracking

/**
 * 表示Logan类型枚举值
 *
 * @property code 枚举值
 */
enum class MTLoganType(val code: Int) {
    /**
     * 异常类型
     */
    EXCEPTION(1),

    /**
     * 自定义类型
     */
    CUSTOM(2),

    /**
     * 网络类型
     */
    NETWORK(3)
}
