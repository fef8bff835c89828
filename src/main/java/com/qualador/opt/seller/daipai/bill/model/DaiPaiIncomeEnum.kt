/*
 * Integer codes for the isIncome flag: 1 for income and 2 for outgoing.
 */
package com.qualador.opt.seller.daipai.bill.model

/**
 * 1：收入 2：支出/提现
 */
enum class DaiPaiIncomeEnum (val value: Int){
    INCOME(1),
    PAY(2)
}
