package com.qualador.framelibrary.extension

import android.graphics.Bitmap
import android.view.View
import java.nio.ByteBuffer

/**
 * 若[List]集合中的所有元素均为[T]则返回该集合，否则返回空集合
 */
inline fun <reified T> List<*>.checkItemsAre(): List<T> {
    // An empty list counts as matching and is returned as is; a null element fails unless T is
    // nullable.
    var checkAreResult = this is Collection<*> && this.isEmpty()
    if (!checkAreResult) {
        for (item in this) {
            if (item !is T) {
                checkAreResult = false
                break
            }
            checkAreResult = true
        }
    }
    // This unchecked cast holds because every element was checked to be a T.
    return if (checkAreResult) this as List<T> else emptyList()
}

/**
 * 返回第一个元素，集合为空时返回 null
 */
fun <T> List<out T>.firstObject(): T? {
    return if (this.isEmpty()) null else this[0]
}

/**
 * 复制为新的[ArrayList]，集合为 null 时返回空的[ArrayList]
 */
fun <T> List<T>?.toArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    if (this != null) {
        for (item in this) {
            arrayList.add(item)
        }
    }
    return arrayList
}

fun List<Any>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun Bitmap.convertToByteArray(): ByteArray {
    //minimum number of bytes that can be used to store this bitmap's pixels
    val size = this.byteCount
    //allocate new instances which will hold bitmap
    val buffer = ByteBuffer.allocate(size)
    // For example, a 100x100 ARGB_8888 bitmap gives 40000 bytes.
    val byteArray = ByteArray(size)
    //copy the bitmap's pixels into the specified buffer
    this.copyPixelsToBuffer(buffer)
    //rewinds buffer (buffer position is set to zero and the mark is discarded)
    buffer.rewind()
    //transfer bytes from buffer into the given destination array
    buffer.get(byteArray)
    return byteArray
}

fun Int.toBoolean(): Boolean {
    // Only 1 or more is true; 0 and negatives such as -1 are false.
    return this >= 1
}

val View.isVisible: Boolean get()=visibility == View.VISIBLE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
