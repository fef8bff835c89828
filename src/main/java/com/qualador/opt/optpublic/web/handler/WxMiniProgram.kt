/*
 * Holds the mini program userName and optional path parsed from the wxMiniProgram bridge JSON.
 */
package com.qualador.opt.optpublic.web.handler

data class WxMiniProgram(
    val userName: String? = null,
    val path: String? = null,
)
