/*
 * Plain data holder for one advised goods entry, with count, price, goods, product and SKU names,
 * and its list of properties; every field has a default, so all of them may be absent.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AdviseApi(
        var count: Int = 0,
        var goodsCode: String = "",                                     //商品Code
        var goodsName: String = "",                                     //商品名
        var index: Int = 0,
        var levelName: String = "",
        var price: Int = 0,
        var productId: Int = 0,
        var productName: String = "",
        var properties: List<Property> = emptyList(),
        var skuName: String = ""
) {
    /**
     * One property of the goods; standard defaults to false.
     */
    @Keep
    data class Property(
            var propertyId: Int = 0,        //属性Id
            var propertyName: String = "",  //属性名
            var standard: Boolean = false
    )
}
