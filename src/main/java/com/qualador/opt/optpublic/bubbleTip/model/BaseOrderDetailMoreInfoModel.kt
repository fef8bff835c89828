/*
 * Base for rows of the order-detail info list: spanSize is grid columns taken, title and content
 * the main text, four optional subTitle/subContent pairs, textColor defaulting to white.
 */
package com.qualador.opt.optpublic.bubbleTip.model

import android.graphics.Color
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseOrderDetailMoreInfoModel(
    val spanSize: Int,
    val title: String,
    val content: String,
    val subTitle: String = "",
    val subContent: String = "",
    val subTitle2: String = "",
    val subContent2: String = "",
    val subTitle3: String = "",
    val subContent3: String = "",
    val subTitle4: String = "",
    val subContent4: String = "",
    val textColor: Int = Color.WHITE
) :
    MultiItemEntity {

    companion object
}
