/*
 * Signals that no product was found, with productTips holding the tip.
 */
package com.qualador.opt.buyer.orderproduct.viewmodel

class QueryProductFailException(val productTips: String) : RuntimeException()
