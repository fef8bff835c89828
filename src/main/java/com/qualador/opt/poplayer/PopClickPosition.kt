/*
 * Three enum constants; name() and valueOf() use these exact lower-case spellings.
 */
package com.qualador.opt.poplayer

enum class PopClickPosition {
    close, tip_desc, enter
}
