/*
 * Callback for a successful reserve-order add, carrying no data.
 */
package com.qualador.opt.optpublic.home.buyerhome

interface OnAddReserveOrderListener {
    fun onAddReserveSuccess()
}
