package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.MagicCubePicture

/**
 * 重新编辑商品请求实体
 */
@Keep
data class ReeditProductReq(
    val imei: String,//IMEI（1）、IMEI（2）
    val itemCode: String?,//回收SKU编号
    val itemNo: String,//商品编号
    val magicCubePictures: List<MagicCubePicture>,// 魔方质检实体图
    val inspectionPictures:List<InspectionPictures>, //质检报告实体图
    val inspectionRemark: String? //用户备注
)
