/*
 * Masks text of 11 or more characters as its first three, four asterisks and its last four, so
 * 12345678901 becomes 123****8901. Shorter text returns unchanged, and null returns empty.
 */
package com.qualador.opt.optpublic.utils

object PhoneNoUtil {

    fun blurPhone(str: String?): String {
        val length = str?.length ?: 0
        if (length < 11) {
            return str ?: ""
        }
        return "${str?.substring(0, 3) ?: ""}****${str?.substring(length - 4, length) ?: ""}"
    }
}
