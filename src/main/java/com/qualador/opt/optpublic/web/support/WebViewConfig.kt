package com.qualador.opt.optpublic.web.support

/**
 * Process-wide [Config] shared by every WebViewActivity: app id / version for the user agent,
 * custom schemes and their parser, JS-bridge registrations and the user headers written as
 * cookies. Kotlin callers use [config]; [getConfig] returns the same instance.
 */
object WebViewConfig {

    @get:JvmName("config")
    val config: Config = Config()

    @JvmStatic
    fun getConfig(): Config = config
}
