/*
 * Contract for converting JSON sources to objects and objects to JSON text.
 */
package com.qualador.opt.ahs_kernel.json

import java.lang.reflect.Type

interface IJsonProcessor {

    fun <T> fromJson(source: Any, cls: Class<T>): T?

    fun <T> fromJson(source: Any, type: Type): T?

    fun toJson(obj: Any?): String

}
