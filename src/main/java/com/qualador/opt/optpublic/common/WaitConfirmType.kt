/*
 * Each constant carries the Int that MatchViewModel compares against its type.
 */
package com.qualador.opt.optpublic.common

enum class WaitConfirmType(val reqType: Int) {
    UNKNOWN(0),
    POP(20),
    OPT(10)

}
