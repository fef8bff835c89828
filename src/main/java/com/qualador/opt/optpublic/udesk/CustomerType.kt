/*
 * Lists three customer kinds, each pairing a numeric type code with a chat identifier string, and
 * maps codes back to entries.
 */
package com.qualador.opt.optpublic.udesk

enum class CustomerType(val type: Int, val chatId: String) {

    /**
     * 买机
     */
    BUYER(1, "YOUR_BUYER_CHAT_ID"),

    /**
     * 卖机
     */
    SELLER(2, "YOUR_SELLER_CHAT_ID"),

    /**
     * 顾问
     */
    CONSULTANT(3, "YOUR_CONSULTANT_CHAT_ID");

    companion object {
        /**
         * Falls back to CONSULTANT for null or any unmatched code, so valueOf(null) and valueOf(9)
         * both return CONSULTANT.
         */
        fun valueOf(integer: Int?): CustomerType {
            return when (integer) {
                BUYER.type -> {
                    BUYER
                }
                SELLER.type -> {
                    SELLER
                }
                CONSULTANT.type -> {
                    CONSULTANT
                }
                else -> {
                    CONSULTANT
                }
            }
        }
    }
}
