/*
 * Holds one category's response as a three-level tree of category, brands and each brand's
 * products, with -1 ids, empty strings or empty lists when values are absent.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * 商品品牌分类
 * */
@Keep
data class NProductBrandRsp(
    val brands: List<Brand> = emptyList(),
    val categoryId: Int = -1,
    val categoryName: String = ""
) {
    @Keep
    data class Brand(
        val brandId: Int = -1,
        val brandName: String = "",
        val products: List<Product> = emptyList()
    ) {
        @Keep
        data class Product(
            val productId: Int = -1,
            val productName: String = ""
        )
    }
}
