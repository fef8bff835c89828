/*
 * Ties each match status to its integer code, 0 or 1.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
enum class EMatchStatus(val status: Int) {
    TO_BT_EFFECTIVE(0), TO_BE_CONFIRM(1)
}
