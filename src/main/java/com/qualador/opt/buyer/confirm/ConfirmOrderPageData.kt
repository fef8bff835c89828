/*
 * Common row type for the confirm-order list; type is used as the adapter's view type.
 */
package com.qualador.opt.buyer.confirm

interface ConfirmOrderPageData {
    val type: Int
}
