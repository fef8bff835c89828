package com.qualador.framelibrary.utils

import com.qualador.framelibrary.FrameCore
import java.io.Serializable

/**
 * Object cache on top of the app's ACache, so entries can also be removed through
 * ACache.get(context).remove(key).
 */
class CacheProvider {

    private val cache: ACache
        get() = ACache.get(FrameCore.getContext())

    fun cacheObject(key: String, value: Serializable?) {
        cache.put(key, value)
    }

    /** The cached object, or null when absent or unreadable. */
    fun getSerilizableObject(key: String): Any? = cache.getAsObject(key)
}
