/*
 * Wraps one SharedPreferences key whose storage type is picked at runtime from the value given.
 * get reads with the typed getter that matches the default's runtime class. put writes with the
 * matching SharedPreUtils saver, except Float, which goes straight through the preference editor.
 * Any other type is stored as its toString, or as empty text for null.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.framelibrary.utils.SharedPreUtils

class OptSpEntry<T>(val keyName: String) {
    @Suppress("UNCHECKED_CAST")
    fun get(defaultValue: T): T {
        val preference = SharedPreUtils.getPreference()
        val value = when (defaultValue) {
            is Int -> preference.getInt(
                keyName, defaultValue
            )
            is String -> preference.getString(
                keyName, defaultValue
            )
            is Long -> preference.getLong(
                keyName, defaultValue
            )
            is Boolean -> preference.getBoolean(
                keyName, defaultValue
            )
            is Float -> preference.getFloat(
                keyName, defaultValue
            )
            else -> preference.getString(
                keyName, defaultValue?.toString() ?: ""
            )
        }
        // Because T is erased, this cast never fails here; a mismatched type, such as the String
        // from the else branch, fails only where the caller uses the result.
        return value as T
    }

    fun put(value: T) {
        when (value) {
            is Int -> {
                SharedPreUtils.saveInt(keyName, value)
            }
            is String -> {
                SharedPreUtils.saveString(keyName, value)
            }
            is Long -> {
                SharedPreUtils.saveLong(keyName, value)
            }
            is Boolean -> {
                SharedPreUtils.saveBoolean(keyName, value)
            }
            is Float -> {
                SharedPreUtils.getPreference().edit().putFloat(keyName, value).apply()
            }
            else -> {
                SharedPreUtils.saveString(keyName, value?.toString() ?: "")
            }
        }
    }
}
