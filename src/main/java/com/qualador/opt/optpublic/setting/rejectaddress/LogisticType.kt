/*
 * Maps each logistic kind to its integer code.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

enum class LogisticType(val type: Int) {
    opt(10),
    dm(30),
    batch_purchase(40)
}
