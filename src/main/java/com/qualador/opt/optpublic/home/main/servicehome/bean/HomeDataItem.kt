/*
 * Sealed hierarchy for home-screen data items whose only subtype is a product-list model; every
 * field of that model is nullable and defaults to null. Each model may carry a list of tags.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
sealed class HomeDataItem {
    @Keep
    data class HomeProductListModel(
        val itemClusterNo: String? = null,
        val levelName: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val tags: List<Tag>? = null,
        val maxPrice: Number? = null,
        val minPrice: Number? = null,
        val quantity: Int? = null
    ) : HomeDataItem() {
        companion object

        /**
         * Every field of Tag except type has a default, so building one requires type.
         */
        @Keep
        data class Tag(
            val code: Int = 0,
            val description: String = "",
            val name: String = "",
            val order: Int = 0,
            val type: Int
        )
    }
}
