package com.qualador.opt.pop.poppublish.batch.data

import androidx.annotation.Keep

@Keep
data class BatchPublishEditResp(
    val batchCount: Int = 0, // 单次回收次数 批量
    val categoryId: Int = 0, // 商品类别id
    val id: Int = 0, // 任务id
    val inspectionRemark: String = "", // 调查备注
    val isOpenPrice: Boolean = false, // 是否开放定价
    val isPhone: Boolean = false, // 是否手机
    val itemCode: String = "", // 物品编码
    val itemPicture: String = "", // 商品主图
    val levelId: Int = 0, // 商品级别id
    val levelName: String = "", // 商品级别名称
    val onSaleCount: Int = 0, // 上架数量
    val p2Price: Int = 0, // p2价格
    val pictureRequirements: List<PictureRequirement> = emptyList(), // 示范图信息
    val platformReferencePrice: Int = 0, //平台参考价
    val priceSourceType: Int = 0,
    val productId: Int = 0, // 型号id，SPU id
    val productName: String = "", // 型号名称，SPU名称
    val referencePrice: Int = 0, // 参考售价
    val skuId: Int = 0,
    val skuName: String = "",
    val settlementNode: Int = -1,//收货点标识
    ){

    @Keep
    data class PictureRequirement(
    val name: String = "", // 样图类型名，比如 A面
    val placeholders: List<Placeholder> = emptyList(),
    val ppvId: Int = 0, // 样图类型id
    val type: Int = 0, // 样图类型 去图库查
    ) {
        @Keep
        data class Placeholder(
            val desc: String = "", // 具体规则描述
            val name: String = "", // 样图类型占位分类名，比如 A面
            val picture: String = "", // 例子图片例子链接
            val samplePicture: String = "" // 例子图片链接
    )
    }
}
