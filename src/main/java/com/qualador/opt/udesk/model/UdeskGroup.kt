/*
 * Immutable pair holding a reception group's numeric id and its name.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class UdeskGroup(
    val receptionGroupId: Int,
    val receptionGroupName: String
)
