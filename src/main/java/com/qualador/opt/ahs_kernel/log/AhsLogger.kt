package com.qualador.opt.ahs_kernel.log

/**
 * Logging facade of the evidence kit. Until [init] installs a logger every call is dropped.
 */
object AhsLogger {

    @Volatile
    private var logger: IAhsLogger? = null

    @JvmStatic
    fun init(logger: IAhsLogger) {
        this.logger = logger
    }

    @JvmStatic
    fun debug(message: String?) {
        logger?.debug(message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable?, message: String? = null) {
        logger?.error(throwable, message)
    }

    /** Pretty-prints a JSON object or array; other text is logged as it is. */
    @JvmStatic
    fun json(json: String?) {
        logger?.json(json)
    }
}
