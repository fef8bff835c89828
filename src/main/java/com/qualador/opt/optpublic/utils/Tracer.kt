package com.qualador.opt.optpublic.utils

/**
 * Every method is a no-op, so call sites compile but no trace sections are recorded.
 */
object Tracer {
    fun beginSection(name: String) {
        // intentionally empty
    }

    fun endSection() {
        // intentionally empty
    }
}
