/*
 * Confirm prompt methods, each tied to a fixed integer type.
 */
package com.qualador.opt.optpublic.confirmsale

enum class ConfirmPromptMethod(val type: Int) {
    OPT_CONFIRM(1),
    POP_COMMON_CONFIRM(2),
    POP_PAIPAI_CONFIRM(3)
}
