/*
 * Mutable holder for an account summary: a nullable BigDecimal amount, boolean display flags and
 * integer type codes.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * The no-argument constructor gives a null amount, true for isHasWallet, mockData and needPrompt,
 * false for the other flags, and zero codes.
 */
@Keep
data class UserAccountCell(
    var amount: BigDecimal? = null,
    var isShowBank: Boolean = false,
    var hasContract: Boolean = false,
    var personType: Int = 0,
    var showWarn: Boolean = false,
    var fuiouJzhStatus: Int = 0,
    var isHasWallet: Boolean = true,
    var isNeedSign: Boolean = false,
    var supplierContractFlag: Boolean = false,
    var mockData: Boolean = true,
    var needPrompt: Boolean = true,
    var sellerPopIdentityType: Int? = null
)
