/*
 * Turns bytes into uppercase hex text, two characters per byte, high nibble first.
 */
@file:JvmName("FileUtilKt")

package com.qualador.opt.ahs_kernel.util

val hexCode = "0123456789ABCDEF".toCharArray()

fun ByteArray.byteArray2hex(): String {
    val sb = StringBuilder(this.size * 2)
    for (b in this) {
        // Masking after the shift drops the sign bits: byte -1 gives indices 15 and 15, so "FF".
        sb.append(hexCode[b.toInt() shr 4 and 0x0F])
        sb.append(hexCode[b.toInt() and 0x0F])
    }
    return sb.toString()
}
