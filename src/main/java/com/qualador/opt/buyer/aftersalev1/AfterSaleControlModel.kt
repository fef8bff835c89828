/*
 * Availability answer with its message; @Keep stops shrinking from renaming these fields.
 */
package com.qualador.opt.buyer.aftersalev1

import androidx.annotation.Keep

@Keep
class AfterSaleControlModel(val isAvailable: Boolean, val msg: String)
