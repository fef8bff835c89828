/*
 * Maps each order sub-status to an integer code, held in status.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
enum class OrderSubStatus(val status: Int){
    WAIT_PAY(10),
    PAYED(20),
    CANCELED(30),
    /**
     * From here on, codes run from 100 to 301 instead of 10 to 30.
     */
    WAIT_PAY_DEPOSIT(100),
    WAIT_PAY_FINAL_PAYMENT(101),
    WAIT_PAY_YAJIN(102),
    WAIT_PAY_QUANKUAN(103),
    PAYED_YAJINQUANKUAN(201),
    CANCELED_YAJINQUANKUAN(301)
}
