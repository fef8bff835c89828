/*
 * Contract for reading and setting whether a tip is currently showing.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

interface IShowFirstTipListener {
    fun isTipShowing(): Boolean
    fun setShowing(state: Boolean)
}
