/*
 * General helpers: list utilities, a copy of a Bitmap's raw pixels into bytes, and shorthand
 * setters plus a check for View visibility.
 */
@file:JvmName("ExtensionKt")

package com.qualador.pjt.resource.extension

import android.graphics.Bitmap
import android.view.View
import java.nio.ByteBuffer

/**
 * Any value of 1 or more is true; 0 and all negatives are false.
 */
fun Int.toBoolean(): Boolean = if (this >= 1) true else false

fun <T> List<T>.firstObject(): T? = if (this.isNotEmpty()) this[0] else null

fun List<*>?.isNullOrEmpty(): Boolean = this?.isEmpty() ?: true

inline fun <reified T> List<*>.checkItemsAre(): List<T> {
    // When every element is a T, the same list is returned cast, and an empty list passes this
    // check. Otherwise an empty list is returned instead of throwing.
    return if (this.all { it is T }) this as List<T> else emptyList()
}

fun Bitmap.convertToByteArray(): ByteArray {
    val bytes = ByteBuffer.allocate(byteCount)
    val bb = ByteArray(this.byteCount)
    // This copies uncompressed pixels in the bitmap's own config layout. rewind resets the
    // position to 0 so that get reads from the start.
    this.copyPixelsToBuffer(bytes)
    bytes.rewind()
    bytes.get(bb)
    return bb
}

fun <T> List<T>?.toArrayList(): ArrayList<T> {
    return (if (this == null) null else ArrayList(this)) ?: arrayListOf()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}
