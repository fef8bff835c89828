/*
 * Saves the last login mode and account to the private "pre_login_cache" preferences file, and
 * reads them back. With a null model, the mode is written as 0 and the account key is removed,
 * since putString with null acts as remove. With nothing stored, reads give mode 0 and a null
 * account. apply writes in the background.
 */
package com.qualador.opt.optpublic.login

import android.content.Context
import android.content.SharedPreferences

class PreLoginCache {
    companion object {
        @JvmStatic
        fun cachePreLoginInfo(context: Context, model: PreLoginInfoModel?) {
            getCacheSp(context).edit().apply {
                putInt("pre_login_mode", model?.loginMode ?: 0)
                putString("pre_login_info", model?.loginAccount)
                apply()
            }
        }

        @JvmStatic
        fun getPreLoginInfo(context: Context): PreLoginInfoModel {
            return getCacheSp(context).run {
                val loginMode = getInt("pre_login_mode", 0)
                val loginAccount = getString("pre_login_info", null)
                PreLoginInfoModel(loginMode, loginAccount)
            }
        }

        @JvmStatic
        private fun getCacheSp(context: Context): SharedPreferences {
            return context.getSharedPreferences("pre_login_cache", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getPreLoginMode(context: Context): Int {
            return getCacheSp(context).getInt("pre_login_mode", 0)
        }
    }
}
