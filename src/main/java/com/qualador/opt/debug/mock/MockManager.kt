/*
 * Holds debug mock settings: host, port, a segment string, an on/off flag, and a set of API paths
 * kept as slash-split segment lists. Assign sp first. Its setter reloads the path set from
 * preferences, and the other properties read and write through sp. While sp is null the flag reads
 * false, the segment reads empty, and path changes stay in memory only. Adding or removing a path
 * rewrites the whole stored set, rejoined with slashes.
 */
package com.qualador.opt.debug.mock

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.CopyOnWriteArraySet

object MockManager {
    var mockHost: String = "mock.vendor.example"
    var port: Int = 3030
    var mockApiList = CopyOnWriteArraySet<List<String>>()
    var sp:SharedPreferences?=null
        set(value) {
            field = value
            mockApiList.clear()
            mockApiList.addAll(sp?.getStringSet("debug_mock_set", setOf())?.map {
                it.split("/")
            } ?: listOf())
        }
    var mockSegment: String = sp?.getString("debug_mock_segment", "mock/101/swagger-apiui") ?: ""
        get() {
            // Always rereads preferences, so whatever the initializer or the setter put in the
            // backing field is never what is returned.
            return sp?.getString("debug_mock_segment", "mock/101/swagger-apiui") ?: ""
        }
        set(value) {
            field=value
            sp?.edit {
                putString("debug_mock_segment", value)
            }
        }

    var mockEnable: Boolean = false
        get() {
            return sp?.getBoolean("debug_mock_enable", false) ?: false
        }
        set(value) {
            field=value
            sp?.edit {
                putBoolean("debug_mock_enable", value)
            }
        }

    /**
     * 添加mock的url片段，对应着apiui或者其他的mock页面上的一条链接的片段
     * 这里的url中需要添加的url直接用/来分割好就行
     */
    fun addMockApi(api: String) {
        mockApiList.add(api.split("/"))
        sp?.edit {
            putStringSet("debug_mock_set", mockApiList.map {
                it.joinToString("/")
            }.toSet())
        }
    }

    /**
     * 移除mock的url片段
     */
    fun removeMockApi(api: String) {
        var removeItem = api.split("/")
        var list = mockApiList.toMutableList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Two paths match when each contains every segment of the other, so order and repeats
            // are ignored: removing "a/b" also removes "b/a".
            if (removeItem.containsAll(next) && next.containsAll(removeItem)) {
                iterator.remove()
            }
        }
        mockApiList.clear()
        mockApiList.addAll(list)
        sp?.edit {
            putStringSet("debug_mock_set", mockApiList.map {
                it.joinToString("/")
            }.toSet())
        }
    }

}
