/*
 * Declares four fixed enum constants with no fields or behavior attached.
 */
package com.qualador.opt.ui.browsemode

enum class SpecialAreaType {
    quan_huo,
    liang_ji,
    du_jia_zi_yuan,
    yi_kou_jia
}
