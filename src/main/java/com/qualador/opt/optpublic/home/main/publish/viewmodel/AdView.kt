/*
 * Pairs an image string with a link that may be null.
 */
package com.qualador.opt.optpublic.home.main.publish.viewmodel

data class AdView(
    val image: String,
    val link: String?
)
