/*
 * Persists an X and a Y integer position in a private SharedPreferences file and reads 0 when a
 * key is absent or the preferences object is null. Saves go through apply(), so they are written
 * asynchronously.
 */
package com.qualador.debugtool

import android.content.Context
import android.content.SharedPreferences

internal object Cache {

    private const val NAME_VALUE = "debug_tool"
    private const val X_POSITION_KEY = "X_POSITION_KEY"
    private const val Y_POSITION_KEY = "Y_POSITION_KEY"

    private fun getPref(context: Context): SharedPreferences? = context.getSharedPreferences(NAME_VALUE, Context.MODE_PRIVATE)

    fun getX(context: Context) = getPref(context)?.getInt(X_POSITION_KEY, 0) ?: 0

    fun getY(context: Context) = getPref(context)?.getInt(Y_POSITION_KEY, 0) ?: 0

    fun saveX(context: Context, value: Int) {
        getPref(context)?.edit()?.putInt(X_POSITION_KEY, value)?.apply()
    }

    fun saveY(context: Context, value: Int) {
        getPref(context)?.edit()?.putInt(Y_POSITION_KEY, value)?.apply()
    }


}
