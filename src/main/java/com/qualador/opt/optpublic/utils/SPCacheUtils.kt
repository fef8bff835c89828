/*
 * Stores any object in SharedPreferences by Java-serializing it to bytes and saving them as a
 * Base64 string, and reads it back by reversing those steps. Both methods take the preferences
 * file name and the key, so callers choose where each value lives. A value saved by savaObject can
 * only be read through getObject with the same pair.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.util.Base64
import com.qualador.framelibrary.utils.LogUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object SPCacheUtils {
    /**
     * Reads a Base64-encoded serialized object from SharedPreferences
     */
    fun getObject(context: Context?, spName: String, key: String): Any? {
        if (context == null) {
            return null
        }
        val encodeByte = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "")!!
            .toByteArray()
        val decodeByte = Base64.decode(encodeByte, Base64.DEFAULT)
        var bais: ByteArrayInputStream? = null
        var inputbject: ObjectInputStream? = null
        try {
            bais = ByteArrayInputStream(decodeByte)
            // The stream header is read here, so unreadable bytes fail at this point; the
            // exception is logged and the method falls through to return null.
            inputbject = ObjectInputStream(bais)
            return inputbject.readObject()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        } finally {
            try {
                inputbject?.close()
                bais?.close()
            } catch (e: IOException) {
                LogUtils.e(e.message)
            }

        }
        return null
    }


    /**
     * 缓存对象
     */
    fun savaObject(context: Context?, spName: String, key: String, obj: Any?): Boolean {
        if (context == null) {
            return false
        }
        // Null is refused rather than stored, so a save never clears a key.
        if (obj == null) {
            return false
        }
        val preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        var bos: ByteArrayOutputStream? = null
        var obs: ObjectOutputStream? = null
        try {
            bos = ByteArrayOutputStream()
            obs = ObjectOutputStream(bos)
            obs.writeObject(obj)
            val encodeByte = Base64.encode(bos.toByteArray(), Base64.DEFAULT)
            // commit writes synchronously, and its result becomes the return value. An object that
            // isn't Serializable throws an IOException and gives false instead.
            return preferences.edit().putString(key, String(encodeByte)).commit()
        } catch (e: IOException) {
            LogUtils.e(e.message)
        } finally {
            try {
                obs?.close()
                bos?.close()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }

        }
        return false
    }


}
