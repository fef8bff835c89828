/*
 * Holds one price line: a title and amount, plus an optional prefix, style code and note.
 */
package com.qualador.opt.buyer.orderdetail.ui

class OrderPriceItem(
    val title: String,
    val price: Number,
    val prefix: String = "", /*title前分割线修饰*/
    val style: Int = 0, /*recyclerView中item可使用的样式*/
    val extraDesc: String? = null /*实付扣除某项后备注*/
) {
}
