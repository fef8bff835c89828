/*
 * Holds one inspection picture module; only pictures must be non-null, so each module always
 * carries a list, possibly empty.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class InspectionPictures( // 质检图片模块
    val type: Int, //异常模块id
    val pictures: List<String>, //异常模块中选择的图片
    val ppnId: Int?,
    val ppvId: Int?,
    val strategyDescPics: List<StrategyPictures>?, // 特殊处理图片
    val needTakePicture: Boolean // 是否为拍摄图片
)
