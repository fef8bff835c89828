/*
 * Holds one product's detail data, as a tree of nested data classes for image collections, price
 * properties and their values, tags and badges, plus the quantity, price and category fields.
 * Every field has a default or accepts null, so an instance can be built when any field is absent.
 * The androidx @Keep annotation stops code shrinking from removing or renaming these classes. The
 * only logic is getShareImage, which reads imageInfo to pick one image URL.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import com.qualador.opt.net.model.buyer.SaleReport

/**
 * 主品商品详情数据模型
 */
@Keep
data class ProductDetailModel(
    val badgeList: List<BadgeItem>? = null,//标识
    val saleGoodsNo: String? = null,
    val goodsCode: String? = null,//商品码
    val goodsNo: String? = null,//二手品编号
    val imageInfo: ProductImage? = null,//设备图集
    val levelName: String? = null,//等级名称
    val mainTitle: String? = null,//主标题
    val viceTitle: String? = null,//副标题
    val ppnList: List<PPVModel>? = null,//属性列表
    val qualityName: String? = null,//成色名称
    val qualityPictureUrl: String? = null,//成色标识图片地址
    val qualityDescribeList : List<String>?= null,//成色描述列表
    val quantity: Int = 0,
    val discountAfterStartPrice: Int = 0,
    val tagNameList: List<ItemTag>? = null,
    val inspectionTag: Int = 0,//标签说明type
    val qualityId : Long? = null,//成色id
    val saleReport: SaleReport? = null,//销售报告
    val novicePriceType: Int = 0,//是否新手专享
    val retailReferencePrice: Number? = 0,//市场参考价
    val originPrice: Int = 0,//原价
    val soldCount: String? = null,
    val productName: String? = null,//产品品名
    val categoryName: String ? = null,//品类名称
    val categoryId: Int = 0//品类id
)
{
    /**
     * 获取分享的图片地址：优先取资源备注码为 666-2002 的图片，否则取第一个图集的第一张图
     */
    fun getShareImage(): String? {
        // Flattens the resource lists of all collections in order, treating a null list as empty,
        // and returns the resourceUrl of the first resource whose code matches. If nothing
        // matches, or that resource's resourceUrl is null, it falls back to the first url of the
        // first collection only. For example, with collection A (no match, url "a.jpg") and
        // collection B (matching resource "b.jpg"), the result is "b.jpg". Without B's match it
        // would be "a.jpg". A null imageInfo or empty lists give null.
        return imageInfo?.imageCollection?.flatMap { it.imageUrlProductsApiModels ?: emptyList() }
            ?.firstOrNull { it.resourceRemarkCode == "666-2002" }?.resourceUrl
            ?: imageInfo?.imageCollection?.firstOrNull()?.url?.firstOrNull()
    }
    /**
     * 商品图片模型
     */
    @Keep
    data class ProductImage(
        val productName: String?,
        val imageCollection: List<ImageCollection>?
    )
    /**
     * 商品图集模型
     */
    @Keep
    data class ImageCollection(
        val type: String,
        val url: List<String>?=null,
        val imageUrlProductsApiModels : List<ImageResource>?= null
    )

    /**
     * 图片资源数据模型
     */
    @Keep
    data class ImageResource(
        val resourceUrl: String?,
        val resourceRemark: String?,
        val resourceRemarkCode: String?
    )
    /**
     * 标签
     */
    @Keep
    data class ItemTag(
        val code: Int,
        val name: String,
        val order: Int,
        val type: Int,
        val description: String? = null,
        val tagSorted: Int = 0
    )
    /**
     * ppv数据模型
     */
    @Keep
    data class PPVModel(
        val pricePropertyId: Int,
        val pricePropertyName: String? = null,
        val specialText: String? = null,
        val pricePropertyValues: List<PricePropertyValue>? = null
    )
    /**
     * 属性值数据模型
     */
    @Keep
    data class PricePropertyValue (
        val prictureLinks: List<PictureLink>? = null,
        val pricePropertyValue: String? = null,
        val propertyValueId: Int,
        val showTipType: Int = 1
    ){
        /**
         * 带链接的数据模型
         */
        @Keep
        data class PictureLink (
            val prictureLinks: String? = null,
            val reportNo: String? = null
        )
    }

    /**
     * 标识项目数据模型
     */
    @Keep
    data class BadgeItem(
        val badgeDescription: String? = null,//标识描述
        val badgeInstructions: String? = null,//标识说明
        val defaultBadgeImg: String? = null,//默认标识图片Url
        val lightUpBadgeImg: String? = null,//点亮标识图片Url
        val inspectionDepartment: Int? = null,//质检环节类型
        val isJdx: Boolean = false
    )


}
