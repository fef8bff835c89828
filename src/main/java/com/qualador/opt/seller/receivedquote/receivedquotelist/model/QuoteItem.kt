/*
 * Fields shared by the accepted, expired and processed quote item classes.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.model

interface QuoteItem {
    val matchNo: String
    val productNo: String
    val status: Int
    val statusName: String
    val levelName: String
    val productName: String
    val skuName: String
}
