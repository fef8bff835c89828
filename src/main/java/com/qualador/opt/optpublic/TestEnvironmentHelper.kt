/*
 * Wraps the preference key HEADER_X_VERSION as a nullable property. Reading it returns an empty
 * string when the key is unset, and setting null stores an empty string.
 */
package com.qualador.opt.optpublic

import android.content.Context

import com.qualador.framelibrary.utils.SharedPreUtils

class TestEnvironmentHelper(val context: Context) {

    var xVersion: String?
        get() {
            return SharedPreUtils.getPreference().getString("HEADER_X_VERSION", "")
        }
        set(xVersion) {
            SharedPreUtils.saveString("HEADER_X_VERSION", xVersion ?: "")
        }
}
