/*
 * Immutable launch-ad settings, each with a default so it can be omitted.
 */
package com.qualador.opt.notice

class LaunchAdConfig(
    val duration: Int = 0,
    val backgroundUrl: String? = "",
    val link: String? = null,
    val id: Int = 0,
    val name: String = "",
)
