/*
 * Info panel that flattens the JSON object saved under "rn_hotreload_info" into label/value rows.
 * Each top-level value is read as a nested object, and its fields become rows, with numbered
 * separator rows between groups.
 */
package com.qualador.opt.debug

import android.content.Context
import com.qualador.debugtool.model.IKit
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.optpublic.utils.getOrNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class RNHotReloadInfoKit : IKit.InfoKit(
    title = "RN热更新"
) {
    override fun getInfoList(context: Context): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // A missing preference parses as "{}", which gives an empty map. A JSON null parse result
        // returns `emptyMap()` below.
        val rnHotReloadInfo = SharedPreUtils.getPreference().getString("rn_hotreload_info", "{}")
        val gson = GsonUtils.getGson()
        val type: TypeToken<JsonObject?> = object : TypeToken<JsonObject?>() {}
        val config = gson.fromJson<JsonObject>(rnHotReloadInfo, type.type) ?: return emptyMap()
        // For example, {"a":{"x":"1"},"b":{"y":"2"}} gives the rows x=1, ----1----="" and y=2. The
        // first group gets no separator because its index is 0.
        config.keySet().forEachIndexed { index, key ->
            if (index > 0) {
                map["----$index----"] = ""
            }
            config.getOrNull(key)?.asJsonObject?.keySet()?.forEach {
                // A field that `getOrNull` returns as null is shown as an empty string.
                map[it] = config.getOrNull(key)?.asJsonObject?.getOrNull(it)?.asString ?: ""
            }
        }
        return map
    }
}
