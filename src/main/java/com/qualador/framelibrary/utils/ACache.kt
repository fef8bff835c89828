/*
 * get hands out one ACache per absolute directory path, so callers naming the same directory share
 * an instance. Each key maps to a file named after the key's hash code, and the directory is
 * created on first use. Writing null removes the entry. IO and serialization failures are
 * swallowed, so a failed write leaves nothing written and a failed read returns null.
 */
package com.qualador.framelibrary.utils

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Small key-value disk cache: one file per key under the app cache directory. Strings are stored
 * as UTF-8 text, other values with Java serialization.
 */
class ACache private constructor(private val cacheDir: File) {

    fun put(key: String, value: String?) {
        if (value == null) {
            remove(key)
            return
        }
        runCatching { file(key).writeText(value, Charsets.UTF_8) }
    }

    /**
     * A String argument resolves to the text overload above, so its file holds plain text;
     * getAsObject then fails on the missing stream header and returns null.
     */
    fun put(key: String, value: Serializable?) {
        if (value == null) {
            remove(key)
            return
        }
        // If serialization fails, nothing is written and any older entry for the key stays.
        put(key, serialize(value) ?: return)
    }

    private fun put(key: String, value: ByteArray) {
        runCatching { file(key).writeBytes(value) }
    }

    fun getAsString(key: String): String? {
        val f = file(key)
        if (!f.exists()) return null
        return runCatching { f.readText(Charsets.UTF_8) }.getOrNull()
    }

    private fun getAsBinary(key: String): ByteArray? {
        val f = file(key)
        if (!f.exists()) return null
        return runCatching { f.readBytes() }.getOrNull()
    }

    /** The deserialized object, or null when missing or unreadable. */
    fun getAsObject(key: String): Any? {
        val bytes = getAsBinary(key) ?: return null
        return runCatching {
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        }.getOrNull()
    }

    fun remove(key: String): Boolean = file(key).delete()

    /** Deletes every cached entry. */
    fun clear() {
        cacheDir.listFiles()?.forEach { it.delete() }
    }

    private fun file(key: String): File {
        if (!cacheDir.exists()) cacheDir.mkdirs()
        // Keys with equal hash codes, such as "Aa" and "BB" (both 2112), share one file.
        return File(cacheDir, key.hashCode().toString())
    }

    private fun serialize(value: Serializable): ByteArray? = runCatching {
        ByteArrayOutputStream().use { bos ->
            ObjectOutputStream(bos).use { it.writeObject(value) }
            // The inner use has already closed the object stream, flushing its buffer, so the byte
            // array is complete.
            bos.toByteArray()
        }
    }.getOrNull()

    companion object {
        private const val DIR_NAME = "ACache"
        private val instances = ConcurrentHashMap<String, ACache>()

        @JvmStatic
        fun get(context: Context): ACache = get(File(context.cacheDir, DIR_NAME))

        @JvmStatic
        fun get(cacheDir: File): ACache =
            instances.getOrPut(cacheDir.absolutePath) { ACache(cacheDir) }
    }
}
