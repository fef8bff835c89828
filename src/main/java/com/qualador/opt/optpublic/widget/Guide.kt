/*
 * Holds an image resource id and an optional image URL.
 */
package com.qualador.opt.optpublic.widget

data class Guide(val image: Int = 0, val imageUrl: String? = null)
