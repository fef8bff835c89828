/*
 * Wraps a merchant's property map, keyed by name with Gson JSON values, and reads typed flags and
 * numbers from it. Most flags go through getBoolean, getInteger or getObject, which turn a missing
 * key into false or null and catch failed conversions. Values nested under recyclerInfo are read
 * from the object that getObject returns. The map is mutable, so the setter and any put calls
 * change what later reads return.
 */
package com.qualador.opt.user.data.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Getters cache nothing; each one reads the map again, so a property always reflects the current
 * entries.
 */
class MerchantProperties : HashMap<String, JsonElement>() {

    companion object

    /**
     * A missing key, a JSON null or a value that can't be read as a boolean all give false, so
     * absent flags read as off.
     */
    fun getBoolean(key: String): Boolean = try {
        get(key)?.asBoolean ?: false
    } catch (e: Exception) {
        false
    }

    fun getInteger(key: String): Int? = try {
        get(key)?.asInt
    } catch (e: Exception) {
        null
    }

    /**
     * Returns null when the key is missing or its value is not a JSON object.
     */
    fun getObject(key: String): JsonObject? = try {
        get(key)?.asJsonObject
    } catch (e: Exception) {
        null
    }

    /**
     * The setter wraps the string in a JsonPrimitive so the map keeps holding JsonElement values.
     */
    var recyclerFreightEquity: String?
        get() = get("recyclerFreightEquity")?.asString
        set(value) { put("recyclerFreightEquity", com.google.gson.JsonPrimitive(value)) }

    val isNoviceStage: Boolean
        get() = getBoolean("isNoviceStage")
    val isPop: Boolean
        get() = getBoolean("isPop")
    val isPopBatchPublish: Boolean
        get() = getBoolean("isPopBatchPublish")
    val isJdSpareParts: Boolean
        get() = getBoolean("isJdSpareParts")
    val isSpare: Boolean
        get() = getBoolean("isSpare")
    val isAflMerchant: Boolean
        get() = getBoolean("isAflMerchant")
    val isPaipaiSupply: Boolean
        get() = getBoolean("isPaipaiSupply")
    //商家-是否拥有高端商家属性
    val isHighEndMerchant: Boolean
        get() = getBoolean("isHighEndMerchant")
    /** 是否显示二手功能 */
    val isShowSecondHand: Boolean
        get() = try {
            get("isShowSecondHand")?.asBoolean ?: false
        } catch (e: Exception) {
            false
        }
    /** 是否显示二手主题皮肤 */
    val isSecondHandTheme: Boolean
        get() = try {
            get("isSecondHandTheme")?.asBoolean ?: false
        } catch (e: Exception) {
            false
        }
    /** 【电器】 是否需要视频验证 */
    val isVideoProof: Boolean
        get() = getBoolean("isVideoProof")
    /** 【电器】 是否双重身份认证认证 */
    val isVip: Boolean
        get() = getBoolean("isVip")
    /** 【电器】 是否是电器数据 */
    val isAppliance: Boolean
        get() = getBoolean("isAppliance")

    /* 询价渠道。空代表不可展示，2:POP商家，平台型商家但初试渠道为空（默认是POP），3:平台型商家 */
    fun getInquiryChannel(): Int? {
        // Example: isPop true with isSpare false gives 2, isPop true with isSpare true gives 3,
        // and isPop false gives null whatever isSpare holds.
        if (isPop.not()) return null
        return if (isSpare) 3 else 2
    }
    /** 是否存在绑定的回流银行卡，用于申请回流银行卡，给了默认值，非空或者获取不到都是用老流程 */
    fun isExistRebateBankCard(): Boolean {
        return try {
            get("isExistRebateBankCard")?.asBoolean ?: true
        } catch (e: Exception) {
            true
        }
    }

    /* 获取回收员的相关属性 */
    fun geRecyclerInfo(): JsonObject? = getObject("recyclerInfo")

    /* 获取高频POP用户的相关属性 */
    fun getPopStatus(): Int? = getInteger("popStatus")

    /* 获取回收四段品类 */
    fun getMainCategoryTypes(): List<Int>? {
        val recyclerInfoKey = "recyclerInfo"
        val mainCategoryTypes = "mainCategoryTypes"
        // Returns null if recyclerInfo or its mainCategoryTypes key is absent; only the
        // recyclerInfo lookup is inside getObject's try, so the array and element conversions are
        // not caught.
        val jsonArray = getObject(recyclerInfoKey)?.get(mainCategoryTypes)?.asJsonArray ?: return null
        return jsonArray.map {
            it.asInt
        }
    }

    fun getNoviceGuideArticleId(): Int? {
        // Same nesting as getMainCategoryTypes: null when either level is missing.
        return getObject("recyclerInfo")?.get("noviceGuideArticleId")?.asInt
    }

    /**
     * 是否是新手回收员, 商家状态中recyclerInfo字段中属性
     */
    fun isNovice(): Boolean? {
        return getObject("recyclerInfo")?.get("isNovice")?.asBoolean
    }
}
