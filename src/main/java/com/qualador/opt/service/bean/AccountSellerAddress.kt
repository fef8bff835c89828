/*
 * An IParam payload; requestCode defaults to -1 and showDetailAddress to true.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class AccountSellerAddress(
    val requestCode: Int = -1,
    val showDetailAddress: Boolean = true
) : IParam
