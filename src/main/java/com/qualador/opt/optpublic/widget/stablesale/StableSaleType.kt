/*
 * Selects which explanation body and title layouts StableSalePromptSheet shows.
 */
package com.qualador.opt.optpublic.widget.stablesale

enum class StableSaleType {
    OPT,
    POP_AUTHORIZE,
    POP_PARTNER,
}
