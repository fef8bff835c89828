/*
 * Carries a single flag saying whether an after-sale application succeeded.
 */
package com.qualador.opt.buyer.aftersale

class ApplySucceedEvent(val succeed: Boolean)
