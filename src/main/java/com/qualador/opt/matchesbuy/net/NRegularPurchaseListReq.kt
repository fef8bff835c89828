/*
 * Paged filter body for the followed-products list. Its fields are mutable, so callers can change
 * the page or filters on one instance.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class NRegularPurchaseListReq(var pageIndex:Int = 0,
                                   var pageSize:Int=20,
                                   var brandId:Int? = null,
                                   var categoryId:Int?=null,
                                   var productIds:List<Int>? = null,
                                   var configStatus:Int? =1 ) {
                                       /**
                                        * Clears the page and all filters but keeps pageSize and
                                        * configStatus, so configStatus stays 1 by default.
                                        */
                                       fun reset(){
                                           pageIndex =0
                                           brandId=null
                                           categoryId = null
                                           productIds = null
                                       }

    /**
     * Ignores paging and configStatus. An empty productIds list is not null, so it still counts as
     * a filter.
     */
    fun isEmpty(): Boolean {
        return brandId==null && categoryId ==null && productIds == null
    }

}
