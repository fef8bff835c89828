/*
 * Holds a home recycler header row: a required title plus tags, a strategy link with its label and
 * a sold count, all defaulted.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData

@Keep
data class ActionHeaderModel(
    val title: String, // 标题
    val tags: List<Tags> = arrayListOf(),
    val strategyLink: String = "", // 策略链接url
    val strategyName: String = "攻略", // 策略链接标题
    val soldQuantity:Int = 0,// 累计售出订单量
    val cacheIndex: Int = 0,
) : RecyclerHomeData {

    /**
     * Declared in the body, so it is fixed per class and left out of equals, hashCode and copy.
     */
    override val type: Int = RecyclerDataTypeEnum.ACTION_HEADER.type

    data class Tags(val icon: String, val name: String)  // 标签

}
