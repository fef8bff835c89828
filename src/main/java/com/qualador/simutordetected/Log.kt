/*
 * Sends every message from the detection helpers to Logcat at verbose level under the AntiEmulator
 * tag.
 */
package com.qualador.simutordetected

import android.util.Log

fun log(msg: String) {
    Log.v("AntiEmulator", msg)
}
