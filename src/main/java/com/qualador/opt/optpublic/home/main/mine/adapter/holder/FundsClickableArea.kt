/*
 * Enumerates three tappable areas: wallet opening, buyer funds and seller funds.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

enum class FundsClickableArea {
    OPEN_WALLET,
    BUYER_FUNDS,
    SELLER_FUNDS
}
