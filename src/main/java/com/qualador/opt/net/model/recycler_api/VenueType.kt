/*
 * Maps the two venue kinds to the integer codes 1101 and 1102.
 */
package com.qualador.opt.net.model.recycler_api

import androidx.annotation.Keep

@Keep
enum class VenueType(val type: Int) {
    Beauty(1101),
    NoBeauty(1102)
}
