/*
 * Holds one tracking event and its parameter map, which withParam and pendingParam fill in place
 * and param2bundle or param2pair flatten to strings.
 */
package com.qualador.opt.ahs_kernel.tracking

import android.os.Bundle

import androidx.annotation.Keep

/**
 * 表示埋点事件内容
 */
@Keep
data class TrackEvent(
    val eventName: String,
    val screenName: String = "未知页面",
    var extra: MutableMap<String, Any?> = mutableMapOf()
) : TrackData {
    /**
     * toBundle，不能传 null
     */
    fun param2bundle(): Bundle {
        return Bundle().apply {
            extra.forEach {
                // Null values become empty strings, so {"id" to 5, "x" to null} yields id="5" and
                // x="".
                putString(it.key, it.value?.toString().orEmpty())
            }
        }
    }

    /**
     * toPair
     */
    fun param2pair(): Array<Pair<String, String>> = extra.map {
        Pair(it.key, it.value?.toString().orEmpty())
    }.toTypedArray()

    /**
     * 参数链
     * 只解析ITrackEvent的字段
     */
    fun withParam(event: ITrackEvent): TrackEvent {
        // Reads only the fields declared on the runtime class, not inherited ones; null fields are
        // skipped, and the rest overwrite same-named keys as strings.
        event::class.java.declaredFields.forEach {
            it.isAccessible = true
            val value = it.get(event)
            if (value != null) {
                extra[it.name] = value.toString()
            }
        }
        return this
    }

    /**
     * Pending param
     */
    fun pendingParam(key: String, value: Any?): TrackEvent = apply {
        // Unlike withParam, the value is kept unconverted; a null leaves any existing key
        // unchanged.
        if (value != null) {
            extra[key] = value
        }
    }
}
