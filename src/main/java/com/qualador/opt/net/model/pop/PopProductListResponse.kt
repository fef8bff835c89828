package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.net.model.RiskControlResult
import com.qualador.opt.net.model.supplyorder.AppointmentRecord
import com.qualador.opt.net.model.supplyorder.AppointmentRecordTypeEnum
import com.qualador.opt.net.model.supplyorder.ProductMatchModel

import java.math.BigDecimal

@Keep
data class PopProductListResponse(
    // 商品No
    val itemNo: String = "",

    // 商品No(草稿)
    val itemDraftsNo: String? = "",

    // 商品规格SKUid
    val skuId: Int = 0,

    // 商品规格SKU名称
    val skuName: String? = "",

    // 商品等级
    val levelId: Int = 0,

    // 商品等级名称
    val levelName: String? = "",

    // productId
    val productId: Int = 0,

    // 商品型号
    val productName: String? = "",

    // IMEI
    val imei: String? = "",

    // 状态描述
    val statusName: String? = "",

    // 商品状态类型
    // 0:代估价 1:降价等待确认 2:待上架 3:预约下架 4:竞拍中未出价 5:竞拍中已获拍
    // 6:待出价非竞拍 7:待确认价格 8:精品专供 9:送去拍卖 10:预约重估 11:预约降价 12:待成交
    val status: Int = 0,

    // 图片URL
    val picture: String? = "",

    // 平台保证出价
    val fixedPrice: Double? = null,

    // 起拍价
    val startPrice: Double? = null,

    // 流水假价
    val soldAmount: Double? = null,

    // 回收方案  0：线上自用   1：结算打款
    val soldMethod: Int = 0,

    // 服务费
    val serviceFee: Double? = null,

    // 是否待确认价格
    val isConfirming: Boolean = false,

    // 商品最近是否价格变更 (true:是 false:否)
    val isRecentChangePrice: Boolean = false,

    // 流水假价变动提示描述
    val prompt: String? = "",

    // 是否三0未出价 (true:是 false:否)
    val isUnSaleThree: Boolean = false,

    /** 风控数据 */
    val riskControlResults: List<RiskControlResult>? = null,

    // 退货单号
    val returnNoteId: Int = 0,

    // 退货单状态描述
    val returnStatusName: String? = "",

    // 浏览次数
    val pageView: Int = 0,

    // 结算金额
    val settledAmount: Double? = null,

    // 商品批次ID
    val itemBatchId: Long? = null,

    // 批次提示
    val batchPromopt: String? = "",

    // 是否涨价
    val isPriceRise: Boolean = false,

    // 信用租赁费用
    val creditFee: BigDecimal? = null,
    val afterSaleId: Long,
    val afterSaleStatus: Int,
    val matchInfo: ProductMatchModel? = null,

    // 信用租赁罚金
    val returnPenalty: BigDecimal? = null,
    // 最后一次报价信息
    // 最后一次B出价方式 0:无 1:预约改价 2:下架 3:买家通知修改售价 4:退货转款 5:降价促销 6:指示发货
    val lastStartPriceBidWay: Int = 0,

    // 商品确认说明
    val confirmDesc: String = "",

    // 商品在售状态描述,规则如下:
    // 1,润手价+暗标金 >= 安全价 2,润手价+暗标金 < 安全价
    val sellStatusDesc: List<String> = emptyList(),

    // 方案D 给客户的预估价
    val p2Price: Double = 0.0,

    // 商品参考价
    val referencePrice: Double = 0.0,

    // 检测方式
    val inspectionType: Int,

    // 溢价比例
    val premiumRate: Double? = 0.0,

    // 加价后的竞拍价格
    val upAuctionPrice: Double? = null,

    // 竞拍方式 0=无,1=外部竞拍,2=智能托管
    val auctionWay: Int = 0,

    // 新版竞拍方式 0,无,1外部竞拍,2普通托管,3金牌托管
    val auctionWayCode: Int = 0,

    // 是否可申请保卖
    val canGuaranteedSaleDtLeft: Long = 0,

    // 保卖结果 0-无申请,1-申请失败,2-待选择保卖方案,3-保卖中,4-保卖失败,5-保卖成功
    val guaranteedSaleResult: Int? = null,

    // 保卖价格
    val guaranteedSalePrice: Double? = null,

    // 是否为保卖商品
    val guaranteedSale: Boolean = false,

    // 商品在售类型: 0:普通;2:预约回血
    val returnType: Int = 0,

    val appointmentRecord: AppointmentRecord? = null,

    val waitOnShelfReasonDesc: String? = null
) {
    /** 预约回血进度自定义提示文案 */
    fun getAppointmentTip(): String {
        // A null appointmentRecord, or a type matching none of the enum's type values, gives an
        // empty tip.
        return when (appointmentRecord?.type) {
            AppointmentRecordTypeEnum.TYPE_RETURN.type -> "预约进度：您已成功申请预约退货，待竞拍结束后执行"
            // The appointment price may be null because of the safe call. replace drops every
            // ".00" in the formatted text, so a whole amount shows without decimals. For example,
            // "1200.00" becomes "¥1200", while "1200.50" stays "¥1200.50".
            AppointmentRecordTypeEnum.TYPE_PRICE_ADJUST.type -> "预约进度：您已预约改价\u00a5${appointmentRecord?.appointmentPrice.formatMoney().replace(".00", "")}，待竞拍结束后执行"
            AppointmentRecordTypeEnum.TYPE_OFF.type -> "预约进度：您已预约下架成功，待竞拍结束后执行"
            AppointmentRecordTypeEnum.TYPE_PLATFORM_OFF.type -> "预约进度：平台已预约下架成功，待竞拍结束后执行"
            else -> ""
        }
    }
}
