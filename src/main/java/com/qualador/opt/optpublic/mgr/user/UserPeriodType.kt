package com.qualador.opt.optpublic.mgr.user

/**
 * POP 商家所处阶段（PopCreditScore.userPeriodType）. Codes not listed here are shown as 适应期.
 */
enum class UserPeriodType(val code: Int) {
    /** 新手期 */
    NEW_HANDLE(0),

    /** 学习期 */
    STUDY(1),

    /** 成长期 */
    GROWING(2),

    /** 成熟期 */
    MATURE(3);
}
