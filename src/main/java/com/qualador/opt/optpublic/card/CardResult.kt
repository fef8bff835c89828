/*
 * Holds the name and id read from a card, both non-null strings.
 */
package com.qualador.opt.optpublic.card

data class CardResult(
    val name: String,
    val id: String
)
