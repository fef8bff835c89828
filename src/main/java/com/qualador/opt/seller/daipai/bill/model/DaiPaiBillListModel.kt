/*
 * Parcelable row of the seller bill list, holding period totals, one bill's amount and type, and
 * key-value lists for its details and amounts.
 */
package com.qualador.opt.seller.daipai.bill.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Plain class rather than data class, so it gets no generated equals or copy; the default isIncome
 * of -1 matches no DaiPaiIncomeEnum value, and the default billType of 0 maps to
 * R.string.seller_not.
 */
@Parcelize
class DaiPaiBillListModel(
    //收入总金额
    val incomeTotal: BigDecimal = BigDecimal(0),
    //月
    val month: String = "",
    //年（月、年维度有用）
    val year: String = "",
    //支出总金额
    val outgoingTotal: BigDecimal = BigDecimal(0),
    //金额
    val amount: Number = 0,
    //是否是收入
    val isIncome: Int = -1,
    //账单类型，见BillTypeEnum
    val billType: Int = 0,
    //账单名称
    val billName: String = "",
    //账单生成时间
    val createDt: String = "",
    //机器编号
    val productNumber: String = "",
    //订单号
    val orderNo: String = "",
    //订单类型
    val supplyOrderType: Int = 0,
    //账期
    val periodString: String = "",
    //账单创建时间是否在筛选的条件范围内
    val timeFilter: Boolean = false,
    //展示详情(键值对形式)
    val billParamsList: List<BillParamsModel> = emptyList(),
    //展示金额(键值对形式)
    val billMoneyModelList: List<BillMoneyModel> = emptyList()
) : Parcelable
