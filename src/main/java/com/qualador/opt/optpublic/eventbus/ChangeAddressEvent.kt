/*
 * Event carrying one order number; @Keep retains the class under shrinking.
 */
package com.qualador.opt.optpublic.eventbus

import androidx.annotation.Keep

@Keep
class ChangeAddressEvent(val orderNo: String)
