/*
 * Models a category with its brands, each brand holding its products; every list defaults to empty
 * and every id to -1.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NBrandProductByFlagResp(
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
        /**
         * Product holds levelNames as a list of strings.
         */
        @Keep
        data class Product(
            val levelNames: List<String> = emptyList(),
            val productId: Int = -1,
            val productName: String = ""
        )
    }
}
