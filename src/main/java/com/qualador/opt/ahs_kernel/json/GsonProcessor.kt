/*
 * Implements IJsonProcessor over one shared Gson instance. Each fromJson call is dispatched on the
 * runtime type of source to the matching Gson overload.
 */
package com.qualador.opt.ahs_kernel.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.lang.reflect.Type

class GsonProcessor : IJsonProcessor {

    /**
     * Lenient parsing accepts loosely formed JSON, characters such as < and = are written
     * unescaped, and output is indented.
     */
    private val gson: Gson = GsonBuilder().setPrettyPrinting()
        .setLenient()
        .disableHtmlEscaping()
        .create()

    override fun <T> fromJson(source: Any, cls: Class<T>): T? {
        return when (source) {
            is Reader -> {
                gson.fromJson(source, cls)
            }
            is String -> {
                gson.fromJson(source, cls)
            }
            is JsonElement -> {
                gson.fromJson(source, cls)
            }
            else -> {
                // Any other source type, including a JsonReader in this overload, returns null
                // instead of throwing.
                null
            }
        }
    }

    override fun <T> fromJson(source: Any, type: Type): T? {
        return when (source) {
            is Reader -> {
                gson.fromJson(source, type)
            }

            is JsonElement -> {
                gson.fromJson(source, type)
            }

            is String -> {
                gson.fromJson(source, type)
            }

            is JsonReader -> {
                // Only this Type-based overload accepts a JsonReader.
                gson.fromJson(source, type)
            }

            else -> {
                null
            }
        }
    }

    override fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
