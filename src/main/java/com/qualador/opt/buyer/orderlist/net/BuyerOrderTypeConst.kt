/*
 * Empty singleton object; it holds no members or state.
 */
package com.qualador.opt.buyer.orderlist.net

object BuyerOrderTypeConst
