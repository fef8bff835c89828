/*
 * Holds a list of permission names, empty by default; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.qualador.opt.rnmodules

import androidx.annotation.Keep

@Keep
data class PermissionParam(val permissions: MutableList<String> = mutableListOf())
