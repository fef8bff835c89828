package com.qualador.opt.pop.poppublish.detail.m

import com.qualador.opt.pop.poppublish.net.PictureStrategyType

/**
 * 单个拍摄项
 */
class ChildProperty(
        val pictureStrategyType: PictureStrategyType,
        val parentId: Int,
        val position: Int,
        val examplePhotoUrl: String, //示例照片
        val ppDescription: String, //拍摄要求
        val ppDescriptionTitle:String,
        var localUrl: String = "", // 本地文件路径
        var httpUrl: String = "", // 上传后的链接
        var status: Int = 0,
        var needMark: Boolean = false,                  // 是否需要标记
        var marked: Boolean = false,
        var name: String? = null
)
