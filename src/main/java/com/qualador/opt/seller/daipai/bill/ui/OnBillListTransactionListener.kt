/*
 * Callback that hands the selected transaction type values, as Ints, back to its caller.
 */
package com.qualador.opt.seller.daipai.bill.ui

interface OnBillListTransactionListener {
    fun onSelectTransactionSuccess(transactionTypeList:MutableList<Int>)
}
