/*
 * Holds an optional saved amount as a BigDecimal, null when absent.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class RecyclerLogisticsEquityInfo(val saveAmount: BigDecimal? = null)
