/*
 * Holds the product list query filters and paging. Several setters turn -1 into null, and keywords
 * turns empty text into null, so null uniformly means no filter. isEmpty checks for that
 * unfiltered first-page state, and reset returns to it. The page size stays fixed at 20, and only
 * pageIndex advances between requests.
 */
package com.qualador.opt.optpublic.home.buyerhome

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.PPnModel

/**
 * @description 商品筛选条件
 */
@Keep
data class ProductListFilterModel(
    var pageIndex: Int = 0,
    val pageSize: Int = 20,
    var sortType: Int? = null,
    var levelNames: MutableList<String>? = null, //等级，(全新/准新)
    var productIds: MutableList<Int>? = null,//产品的id的列表
    var tagNo: Int? = null,
    var ppnList: MutableList<PPnModel>? = null,//机型
    var skuPpnList: MutableList<PPnModel>? = null//系列
) {
    /**
     * Setting -1 stores null, so brandId = -1 reads back as null. The same rule holds for the
     * other Int filters below that have setters.
     */
    var brandId: Int? = null //单个品牌id
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var brandIds: MutableList<Int>? = null// 多个品牌id
    var categoryId: Int? = null //单个品类id
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var keywords: String? = null
        set(value) {
            // Only the exact empty string becomes null, and blank text such as " " is kept.
            field = if (value == "") null else value
        }
    var maxPrice: Int? = null //(分)
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var minPrice: Int? = null//(分)
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var topCategoryId: Int? = null //一级品类id
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var subCategoryId: Int? = null //二级品类id
        set(value) {
            field = if (value != null && value == -1) null else value
        }
    var tagNos: MutableList<Int>? = null

    /**
     * True only on page 0 with no sort and with every checked filter null or empty.
     */
    fun isEmpty(): Boolean {
        return pageIndex == 0 && sortType == null &&
                brandId == null &&
                (brandIds == null || brandIds!!.isEmpty()) &&
                categoryId == null &&
                keywords == null &&
                maxPrice == null &&
                minPrice == null &&
                (levelNames == null || levelNames!!.isEmpty()) &&
                (ppnList.isNullOrEmpty()) &&
                (skuPpnList.isNullOrEmpty()) &&
                (productIds == null || productIds!!.isEmpty()) &&
                topCategoryId == null &&
                subCategoryId == null
    }

    /**
     * Clears paging, sort and filters back to a state that isEmpty accepts.
     */
    fun reset() {
        pageIndex = 0
        brandId = null
        brandIds = null
        categoryId = null
        keywords = null
        levelNames = null
        maxPrice = null
        minPrice = null
        productIds = null
        ppnList = null
        skuPpnList = null
        sortType = null
        tagNo = null
        topCategoryId = null
        subCategoryId = null
    }
}
