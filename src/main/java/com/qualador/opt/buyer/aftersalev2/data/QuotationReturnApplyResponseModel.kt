/*
 * Carries a return application's reason, remark, returned property names and attachment, picture
 * and video lists; every default is empty, except reasonId, which defaults to null.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class QuotationReturnApplyResponseModel(
    //附件
    val attachments: List<Attachment> = arrayListOf(),
    //图片
    val picAttachments: List<Attachment> = arrayListOf(),
    //原因id
    val reasonId: Int? = null,
    //原因name
    val reasonName:String = "",
    //备注
    val remark:String = "",
    //退货的属性名称
    val returnPpvNames: List<String> = arrayListOf(),
    //视频
    val videoAttachments: List<Attachment> = arrayListOf()
)
