/*
 * Row bound by MatchesBuyListAdapter, whose label visibility depends on configStatus and flag.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

@Keep
data class NRegularPurchaseListItemResp(val brandId:Int=0,val categoryId:Int=0,val flag:Int=0,
                                        val ppvNamesStr:String="", val productId:Int=0, val productName:String="",val configStatus:Int =0)
