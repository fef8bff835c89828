/*
 * Process-wide facade that forwards every JSON conversion to a single GsonProcessor, so all
 * callers share its lenient, unescaped, pretty-printing Gson settings.
 */
package com.qualador.opt.ahs_kernel.json

import java.lang.reflect.Type

object JsonProcessor {

    private val globalProcessor: IJsonProcessor = GsonProcessor()

    fun <T> fromJson(obj: Any, cls: Class<T>): T? {
        return globalProcessor.fromJson(obj, cls)
    }

    fun <T> fromJson(obj: Any, type: Type): T? {
        return globalProcessor.fromJson(obj, type)
    }

    fun toJson(obj: Any?): String {
        return globalProcessor.toJson(obj)
    }
}
