package com.qualador.framelibrary.extension

import android.view.View

/**
 * Hides each of the given views; null views are skipped.
 */
fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

/**
 * Shows each of the given views; null views are skipped.
 */
fun visible(vararg views: View?) {
    views.forEach { it?.visible() }
}
