/*
 * A selectable row: label, mode value used as key, checked flag.
 */
package com.qualador.opt.optpublic.test

import androidx.annotation.Keep

@Keep
data class ApiServiceModel(val name: String, val position: Int, var checked: Boolean = false)
