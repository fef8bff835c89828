/*
 * Supplies a device identifier for this process. The Android ID is taken from a shared-preference
 * cache or from secure settings, and replaced by a random UUID when it is empty or listed as
 * invalid. The result is then kept in memory, either raw or AES-encoded, and is normally computed
 * once per form.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.captcha.utils.AESUtil
import java.util.UUID

object DistinctId {

    private val invalidAndroidId = setOf("9774d56d682e549c", "0123456789abcdef", "")

    @Volatile
    private var orgDistinctId: String? = null

    @Volatile
    private var encodeDistinctId: String? = null

    fun getDistinctId(context: Context, secure: Boolean = true): String {
        return if (secure) {
            // The encoded form is cached apart from the raw one and calls create again, so after a
            // UUID fallback it wraps a different random id.
            encodeDistinctId ?: run {
                AESUtil.encode(create(context), "REPLACE_WITH_KEY").also {
                    it.apply {
                        encodeDistinctId = this
                        Log.d(DistinctId::class.java.simpleName, "获取加密的Android Id")
                    }
                }
            }
        } else {
            orgDistinctId ?: run {
                create(context).also {
                    it.apply {
                        orgDistinctId = this
                        Log.d(DistinctId::class.java.simpleName, "获取Android Id")
                    }
                }
            }
        }
    }

    private fun create(context: Context): String {
        var signPushId = getSafeAndPushID(context)
        // A fallback UUID lives only in these in-memory fields and is not written to preferences,
        // so a new process gets a new one.
        if (signPushId in invalidAndroidId) {
            signPushId = UUID.randomUUID().toString()
        }
        return signPushId
    }

    @SuppressLint("HardwareIds")
    private fun getSafeAndPushID(context: Context): String {
        // A cached non-empty value skips re-reading secure settings.
        val sharedPreferenceValue = "cache_android_id".getSharedPreferenceValue("")
        if (!sharedPreferenceValue.isNullOrEmpty()) {
            return sharedPreferenceValue
        }
        // A failure while caching still returns the id that was read
        var androidId = ""
        try {
            val id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            androidId = id
            "cache_android_id".setSharedPreferenceValue(id)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return androidId
    }
}
