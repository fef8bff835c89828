/*
 * Wraps one named SharedPreferences file with typed reads and writes. get picks a getter from the
 * requested class, and any other class is read back from a JSON string through JsonProcessor; put
 * mirrors this by value type, storing other objects as JSON. put, clear and remove share one
 * editor, and each commits synchronously and returns whether the write succeeded.
 */
package com.qualador.opt.ahs_kernel.util

import android.content.Context
import android.content.SharedPreferences
import com.qualador.opt.ahs_kernel.json.JsonProcessor

/**
 * @Description:    SharedPreferences 读写工具
 */
class SpUtil constructor(val context: Context, val name: String, val mode: Int = Context.MODE_PRIVATE) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, mode)
    /**
     * The editor is created once and reused, so edits from every call go through it.
     */
    private val editor = sp.edit()

    fun <T> get(key: String, clazz: Class<T>, defaultValue: T? = null): T? {
        // The primitive branches match only a primitive class such as Int::class.java; a boxed
        // java.lang.Integer class falls through to the JSON branch.
        return when (clazz) {
            Float::class.javaPrimitiveType -> sp.getFloat(key, defaultValue as Float)

            Int::class.javaPrimitiveType -> sp.getInt(key, defaultValue as Int)

            String::class.java -> sp.getString(key, defaultValue as String?)

            Boolean::class.javaPrimitiveType -> sp.getBoolean(key, defaultValue as Boolean)

            Long::class.javaPrimitiveType -> sp.getLong(key, defaultValue as Long)

            Set::class.java -> sp.getStringSet(key, defaultValue as MutableSet<String>?)

            else -> JsonProcessor.fromJson(sp.getString(key, null) ?: "", clazz)
        } as T?
    }

    fun put(key: String, value: Any?): Boolean {
        when (value) {
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Set<*> -> {
                // Any Set is written as a string set; its element types are not checked.
                editor.putStringSet(key, value as Set<String>)
            }
            else -> editor.putString(key, JsonProcessor.toJson(value))
        }
        // commit writes synchronously, unlike apply, and its Boolean result is returned.
        return editor.commit()
    }

    fun clear() = editor.clear().commit()

    fun remove(key: String) = editor.remove(key).commit()
}
