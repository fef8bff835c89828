/*
 * Holds nullable text and a flag choosing the stress color for it.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

class StyleText(
        val text: String?,
        val useStressColor: Boolean
)
