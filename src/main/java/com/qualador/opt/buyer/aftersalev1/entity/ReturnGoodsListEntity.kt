package com.qualador.opt.buyer.aftersalev1.entity

import android.os.Parcelable

import androidx.annotation.Keep

import com.qualador.opt.buyer.aftersalev1.enu.ReturnItemFailStatus
import com.qualador.opt.optpublic.ReturnItemStatus

import kotlinx.parcelize.Parcelize

/**
 * 退货列表信息实体类
 *
 * @property dataList MutableList<ReturnGoods> 列表信息
 * @property isShowSelect Boolean 是否显示可选按钮
 * @property isSelectAll Boolean 是否全选
 */
@Keep
data class ReturnGoodsListEntity(
    var dataList: MutableList<ReturnGoods>,
    var isShowSelect: Boolean = false,
    var isSelectAll: Boolean = false,
    var totalCount: Int = 0
) {
    /**
     * 退货信息
     *
     * @property productNum String 产品唯一标识
     * @property status ReturnItemStatus 退货状态code
     * @property failStatus ReturnItemFailStatus 失败状态code
     * @property statusName String 退货状态name
     * @property productLevel String 等级
     * @property productName String 产品名称
     * @property productSku String 规格描述
     * @property productPrice Number 商品原价
     * @property reason String 退货原因
     * @property autoEndTime Long 超时时间
     * @property isChecked Boolean 是否选中
     * @property returnSerialNo String requestNo
     */
    @Keep
    data class ReturnGoods(
        var productNum: String = "",
        var status: ReturnItemStatus,
        var failStatus: ReturnItemFailStatus,
        var statusName: String = "",
        var productLevel: String = "",
        var productName: String = "",
        var productSku: String = "",
        var productPrice: Number = 0L,
        var reason: String = "",
        val autoEndTime: Long = 0,
        var isChecked: Boolean = false,
        var returnSerialNo: String = "", // requestNo
        val isCanBeAppeal: Boolean = false,//是否可以申诉
        val isCanbeCompensation: Boolean = false,//是否可以理赔
        val compensationDetailModel: CompensationDetailModel? = null//理赔详情
    )

    /**
     * 理赔详情
     * @param compensationAmount 理赔金额
     * @param deadLineTime 申诉截止时间
     * @param remark 备注
     * @param returnOrderNo 退货单号
     */
    @Keep
    data class CompensationDetailModel(
        val compensationAmount: Number? = null,
        val deadLineTime: Long = -1,
        val remark:String = "",
        val returnOrderNo:String = ""
        )

    /**
     * 退货信息
     *
     * @property productNum String
     * @property productPrice Number
     * @property returnSerialNo String
     */
    @Parcelize
    data class ReturnGood(
        var productNum: String = "",
        var productPrice: Number = 0L,
        var returnSerialNo: String = "" // requestNo
    ) : Parcelable
}
