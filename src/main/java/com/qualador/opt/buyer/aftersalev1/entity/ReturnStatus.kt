/*
 * Describes a return status option with a mutable selection flag; because equality and hashing
 * skip that flag, toggling it keeps an instance's place in hash-based sets and maps.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class ReturnStatus(
    val id: Int?,
    val name: String?,
    var isSelected: Boolean = false
) {
    // Equality ignores the selection state; only id and name count
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReturnStatus

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes only id and name, with null counting as 0, matching equals.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
