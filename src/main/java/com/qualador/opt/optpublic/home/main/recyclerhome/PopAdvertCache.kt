/*
 * Remembers which integer keys were recorded by storing each key's decimal string as true in a
 * private SharedPreferences file, which is opened lazily on first use.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.qualador.framelibrary.FrameCore

/**
 * 弹窗缓存
 */
object PopAdvertCache {

    private var sp: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private fun checkInit() {
        if (!isInit()) {
            init()
        }
    }

    private fun init() {
        sp = FrameCore.getContext().getSharedPreferences("pop_advert_cache", MODE_PRIVATE)
        editor = sp?.edit()
    }

    private fun isInit(): Boolean {
        return sp != null && editor != null
    }

    fun contains(key: Int): Boolean {
        checkInit()
        // Only the presence of the key counts, so a key that was put once reports true on every
        // later call.
        return sp?.contains(key.toString()) ?: false
    }

    fun put(key: Int) {
        checkInit()
        editor?.putBoolean(key.toString(), true)
        editor?.apply()
    }
}
