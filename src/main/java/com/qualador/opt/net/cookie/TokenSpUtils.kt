/*
 * Keeps user tokens, a merchant id and a third-party union id in the private USER_TOKEN
 * preferences, with in-memory copies of two values. Saving or clearing the union id, and clear(),
 * also edit MyRetrofit's shared headers, so requests made afterwards send or drop Access-Token and
 * Third-Party-UnionId.
 */
package com.qualador.opt.net.cookie

import android.annotation.SuppressLint
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.MyRetrofit

@SuppressLint("CommitPrefEdits")
object TokenSpUtils {

    /**
     * Opened on first use, so FrameCore's context must be ready before any method here runs.
     */
    private val preferences by lazy { FrameCore.getContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE) }

    private var thirdPartyUnionId = ""
    private var accessToken = ""

    /**
     * commit writes synchronously and returns whether the whole file was wiped.
     */
    fun clear(): Boolean {
        accessToken = ""
        MyRetrofit.removeHeader("Access-Token")
        clearThirdPartyUnionId()
        return getSp().edit().clear().commit()
    }

    fun clearThirdPartyUnionId() {
        thirdPartyUnionId = ""
        MyRetrofit.removeHeader("Third-Party-UnionId")
        getSp().edit().remove("Third-Party-UnionId").apply()
    }

    /**
     * A non-empty in-memory value wins; otherwise the stored value is read on every call and not
     * cached back.
     */
    fun getAccessToken(): String {
        if (accessToken.isEmpty()) {
            return getSp().getString("ACCESS_TOKEN", "").orEmpty()
        }
        return accessToken
    }

    fun getThirdPartyUnionId(): String {
        if (thirdPartyUnionId.isEmpty()) {
            return getSp().getString("Third-Party-UnionId", "").orEmpty()
        }
        return thirdPartyUnionId
    }

    fun saveThirdPartyUnionId(unionId: String) {
        thirdPartyUnionId = unionId
        getSp().edit().putString("Third-Party-UnionId", thirdPartyUnionId).apply()
        MyRetrofit.setHeader("Third-Party-UnionId", thirdPartyUnionId)
    }

    private fun getSp(): SharedPreferences {
        return preferences
    }

    fun getMerchantId(): Int {
        return getSp().getInt("MERCHANT_ID_KEY", 0)
    }

    val refreshToken: String
        /**
         * JvmName keeps this getter from clashing with getRefreshToken on the JVM.
         */
        @JvmName("refreshToken") get() = getRefreshToken()

    fun getRefreshToken(): String {
        return getSp().getString("REFRESH_TOKEN", "").orEmpty()
    }
}
