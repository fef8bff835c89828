/*
 * Describes one filter tag by id and label plus a selection flag. Equality and hashing both ignore
 * that flag, so contains matches tags whatever their isSelected value.
 */
package com.qualador.opt.optpublic.tagfilter

import androidx.annotation.Keep

@Keep
data class TagStatus(val id: Int?, var name: String?, var isSelected: Boolean = false) {

    // Equality ignores the selection flag: only id and name are compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagStatus
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id counts as 0: id 5 with a null name hashes to 155.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
