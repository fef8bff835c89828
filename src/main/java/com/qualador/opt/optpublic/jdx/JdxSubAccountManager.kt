/*
 * Keeps the sub-account access token and refresh token in memory for the life of the process. A
 * non-empty access token marks sub-account mode, which JdxTempTokenInterceptor checks on each
 * request. refreshTempToken trades the stored refresh token for a new pair through JdxServiceRepo.
 */
package com.qualador.opt.optpublic.jdx

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.jdx.net.JdxApi
import com.qualador.opt.optpublic.jdx.net.JdxServiceRepo
import com.qualador.opt.optpublic.utils.ClearUtil

import kotlinx.coroutines.flow.first

object JdxSubAccountManager {

    private var jdxTempToken: String = ""  //京东子账号token
    private var jdxTempRefreshToken: String? = null  //京东子账号refreshToken

    fun isJdxSubAccount(): Boolean {
        return jdxTempToken.isNotEmpty()
    }

    fun getJdxTempToken(): String {
        return jdxTempToken
    }

    suspend fun refreshTempToken(): Boolean {
        // With no stored refresh token it returns false without a network call; otherwise it uses
        // only the first result the refresh flow emits.
        return jdxTempRefreshToken?.let {
            val repo = JdxServiceRepo(MyRetrofit.getClient().create(JdxApi::class.java))
            val result = repo.refreshTempToken(it).first()
            if (result is Result.Success) {
                setJdxTempToken(result.data.data!!.accessToken, result.data.data!!.refreshToken)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * 保存accessToken和refreshToken
     */
    fun setJdxTempToken(tempToken: String, refreshToken: String? = null) {
        // Setting a token always clears the user data via ClearUtil, even when the same token is
        // set again.
        jdxTempToken = tempToken
        jdxTempRefreshToken = refreshToken
        // 切换令牌需要清除数据
        ClearUtil.clearUser()
    }

    fun clearJdxTempToken() {
        // An empty token switches isJdxSubAccount off, so requests stop carrying the header.
        jdxTempToken = ""
    }
}
