/*
 * Reads and writes longs in the private media_recorder preferences; each getInstance call wraps
 * them anew, and writes use apply, which returns before the disk write ends.
 */
package com.qualador.mediarecoder.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 录制模块的 SharedPreferences。context 为 null 时不读写，读取得到默认值。
 */
class SPUtils private constructor(private val sp: SharedPreferences?) {

    fun put(key: String, value: Long) {
        sp?.edit()?.putLong(key, value)?.apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sp?.getLong(key, defaultValue) ?: defaultValue
    }

    fun remove(key: String) {
        sp?.edit()?.remove(key)?.apply()
    }

    companion object {
        private const val SP_NAME = "media_recorder"

        fun getInstance(context: Context?): SPUtils {
            // The application context is used, so a wrapper does not hold on to an activity.
            return SPUtils(context?.applicationContext?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE))
        }
    }
}
