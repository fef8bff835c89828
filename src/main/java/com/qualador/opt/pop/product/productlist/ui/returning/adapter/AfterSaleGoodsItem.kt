/*
 * Holds one after-sale goods row, built from either of two response types by the companion's
 * asModel overloads. A recent-goods response fills only the basic fields plus completion time and
 * cloud-store flag, so the fine, weight and status-name fields stay null. A full goods response
 * also supplies the fine amounts, the weight data and a status name derived from its after-sale
 * type.
 */
package com.qualador.opt.pop.product.productlist.ui.returning.adapter

import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodRecentResp
import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodsResp

/**
 * 描述 自建商品
 *
 */
data class AfterSaleGoodsItem(
        val itemNo: String,
        val imei: String,
        val picture: String,
        val level: String,
        val productName: String,
        val skuName: String,
        val status: Int,
        val returnFine: Double? = null,
        val weightType: Double? = null,//-2缺陷；-3缺腿；0严重残次；1轻微残次；2鞋带；3内存；4屏蔽猫；5不开机；6电量；7强制关机；8强制升级；9拍频；10速度；11重启；12黑屏；13潮湿；14键盘不良；20锁定；30无法激活；40风扇噪音；50开机慢；60身份证类筛查；70营业资料保全事项；80顾客告知事项；-10其他残次
        val weightTag: Int? = null,//0不标记；1标记
        val completeTime: Long? = null,//上架时间
        val statusName: String? = null,//状态名称
        val isCloudStore: Int = 0, //0:否 1:是 云仓商品标识
        val productFineDeductionRatio: Double? = null,//惩罚系数
        val productFinePrice: Double? = null,// 商品惩罚金额 已退云仓金额
        val productOriginalFinePrice: Double? = null //应收金额
) {

    companion object {
        /**
         * The arguments are positional: levelName fills level, four fields are passed as null, and
         * the last three fine fields keep their null defaults.
         */
        fun asModel(resp: PopAfterSaleGoodRecentResp): AfterSaleGoodsItem = AfterSaleGoodsItem(
                resp.itemNo,
                resp.imei,
                resp.picture,
                resp.levelName,
                resp.productName,
                resp.skuName,
                resp.status,
                null,
                null,
                null,
                resp.completeTime,
                null,
                resp.isCloudStore
        )

        /**
         * The source fields have other names: productNo becomes itemNo, masterMap becomes picture,
         * goodsLevel becomes level, goodsModel becomes productName and goodsStatus becomes status.
         * productFinePrice fills both returnFine and productFinePrice, so the two always match for
         * items built here.
         */
        fun asModel(resp: PopAfterSaleGoodsResp): AfterSaleGoodsItem = AfterSaleGoodsItem(
                resp.productNo,
                resp.imei,
                resp.masterMap,
                resp.goodsLevel,
                resp.goodsModel,
                resp.skuName,
                resp.goodsStatus,
                resp.productFinePrice,
                resp.weightType,
                resp.weightTag,
                resp.completeTime,
                resp.afterSaleStatusName(),
                resp.isCloudStore,
                resp.productFineDeductionRatio,
                resp.productFinePrice,
                resp.productOriginalFinePrice
        )
    }
}
