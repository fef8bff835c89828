/*
 * Holds one banner entry; every field has a default, and only link may be null.
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class ORBanner(val id: Int = 0, val image: String="", val link: String? = null,val sortNo:Int=0,
                    val text:String = "",val name:String="",val subTitle:String="",val adType:String="",
                    val userType:String = "",val videoCoverUrl:String="",val videoUrl:String="")
