/*
 * Request body for an awards query, with an optional start date.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class AwardsReq(
    /**
     * 查询起始日期
     */
    val startDt: String? = null,
)
