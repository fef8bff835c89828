/*
 * Award status codes 1 to 5, with each entry's value property holding its code.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
enum class FrontedStatus(val value: Int) {
    // 1. 待奖励, 2.历史，3.已过期，4.待发放，5.已发放，
    TO_BE_AWARD(1),
    HISTORY(2),
    OUT_OF_DATE(3),
    TO_BE_DISTRIBUTE_AWARDS(4),
    AWARDED(5);
}
