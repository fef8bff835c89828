/*
 * Computes a file's MD5 digest as lowercase hex, reading it in 8 KB chunks, and returns null when
 * the file is missing or reading throws.
 */
package com.qualador.opt.optpublic.utils

import java.io.File
import java.security.MessageDigest

fun File.md5(): String? {

    if (!exists()) {
        return null
    }

    val digest = MessageDigest.getInstance("MD5")
    try {
        inputStream().use { fis ->
            val buffer = ByteArray(8192)
            // read returns -1 at end of stream, which ends the sequence.
            generateSequence { fis.read(buffer).takeIf { it != -1 } }.forEach { bytesRead ->
                digest.update(buffer, 0, bytesRead)
            }
        }
    } catch (e: Exception) {
        return null
    }
    // Each byte becomes two hex digits, giving 32 characters.
    return digest.digest().joinToString("") { String.format("%02x", it) }
}
