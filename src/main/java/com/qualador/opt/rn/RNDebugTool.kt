/*
 * Keeps two React Native switches in the app's package-named SharedPreferences file, and both read
 * false until set.
 */
package com.qualador.opt.rn

import android.content.Context
import android.content.SharedPreferences

class RNDebugTool {
    private fun getCacheSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getUseDeveloperSupport(context: Context): Boolean {
        return getCacheSp(context).getBoolean("user_developer_support", false)
    }


    fun getUseOnLineSupport(context: Context): Boolean {
        return getCacheSp(context).getBoolean("user_online_support", false)
    }

    /**
     * Only ever writes true; no method here clears the flag.
     */
    fun setUseOnLineSupport(context: Context) {
        getCacheSp(context).edit().putBoolean("user_online_support",true).apply()
    }
}
