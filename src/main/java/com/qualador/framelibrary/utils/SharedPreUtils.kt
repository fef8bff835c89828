package com.qualador.framelibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.qualador.framelibrary.FrameCore

/**
 * The app's shared preferences file, opened with the application context from FrameCore.
 */
object SharedPreUtils {

    private const val PREFERENCE_NAME = "shared_preference"

    /** The shared preferences, for Kotlin callers; same file as [getPreference]. */
    @JvmStatic
    val preference: SharedPreferences
        @JvmName("preference") get() = getPreference()

    @JvmStatic
    fun getPreference(): SharedPreferences =
        FrameCore.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveString(key: String, value: String?) {
        getPreference().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveInt(key: String, value: Int) {
        getPreference().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun saveLong(key: String, value: Long) {
        getPreference().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        getPreference().edit().putBoolean(key, value).apply()
    }
}
