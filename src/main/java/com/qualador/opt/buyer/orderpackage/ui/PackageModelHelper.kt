/*
 * Converts one package response into the card model the package list renders, and shows a
 * delivery-type label, or the carrier and tracking number with the search keyword highlighted. The
 * public mapper first builds the status header from the delivery type. Warnings and tips then pass
 * through an ordered set of overrides: the delay tip, the self-take tip, clearing for status 3,
 * and the abnormal description. Last it builds the SKU rows, counts, countdown text and buttons.
 * The private countdown helper is called only from that mapper, so all state stays local to each
 * call.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.luban.component.packageview.PackageCardModel
import com.qualador.luban.component.packageview.PackageStyleHelper
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.buyer.orderpackage.models.MyPackageListModeResp

object PackageModelHelper {
    /**
     * keyword only affects the non-labelled branch, where it highlights the first place it occurs
     * in the tracking number; the mapper reads item without changing it.
     */
    fun mapPackageModelToCard(
        context: Context,
        item: MyPackageListModeResp,
        keyword: String? = null
    ): PackageCardModel {
        // The four delivery types below replace the tracking line with a fixed label and turn off
        // copy; any other type falls to the carrier branch.
        val selfTake = item.deliveryType == eDeliveryType.TAKE_BY_SELF.value
        val cloudStore = item.deliveryType == eDeliveryType.CLOUD_STORE.value
        val transferMaintain = item.deliveryType == eDeliveryType.TRANSFER_MAINTAIN.value
        val secondSaleDispatch = item.deliveryType == eDeliveryType.SECOND_SALE_PACKAGE.value
        val status = if (selfTake) {
            PackageCardModel.Status(
                "自提包裹",
                status = item.packageStatusName,
                enableCopy = false
            )
        } else if (cloudStore) {
            PackageCardModel.Status(
                "云仓包裹",
                status = item.packageStatusName,
                enableCopy = false
            )
        } else if (transferMaintain) {
            PackageCardModel.Status(
                "调拨维修包裹",
                status = item.packageStatusName,
                enableCopy = false
            )
        } else if (secondSaleDispatch) {
            PackageCardModel.Status(
                "平台二次销售包裹",
                status = item.packageStatusName,
                enableCopy = false
            )
        } else {

            var id = ""
            val sb = SpannableStringBuilder()
            // The carrier name and a trailing space go first only when the name is non-empty, so a
            // missing carrier gives a bare tracking number.
            if (item.logistics?.logisticsName?.isNotEmpty() == true) {
                id = item.logistics?.logisticsName ?: ""
                sb.append(id)
                sb.append(" ")
            }

            val order = item.logistics?.logisticsNo

            // A null or empty keyword appends the tracking number unchanged, with no span.
            if (keyword.isNullOrEmpty()) {
                sb.append(order)
            } else {
                order?.apply {
                    // Only the first match is coloured: for number "SF123123" and keyword "123",
                    // the text is "SF" plus the coloured "123" plus "123".
                    val index = indexOf(keyword)
                    if (index >= 0) {
                        //包含关键字，格式化关键字颜色
                        sb.append(this.substring(0, index))
                        // Arguments run left to right, so start is read before the keyword is
                        // appended and end after, which makes the span cover exactly the appended
                        // keyword.
                        sb.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF542A")),
                            sb.length,
                            sb.append(keyword).length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        sb.append(this.substring(index + keyword.length))
                    } else {
                        sb.append(this)
                    }
                }

            }
            // Freezes the builder into an immutable span copy; the trailing true enables copy only
            // in this branch.
            val logistics = SpannedString(sb)

            PackageCardModel.Status(logistics, item.packageStatusName, true)
        }
        // Starts as the delay warning; the blocks further down can replace it or clear it.
        var warns = if (item.delayDeliveryTip.isNullOrBlank()) {
            null
        } else {
            PackageCardModel.Warns(item.delayDeliveryTip, true)
        }

        // Self-take skips the logistics remark, and remark then holds the self-take flag, which
        // fills both boolean slots of Tips.
        val goodsStatus =
            if (selfTake) null else item.logistics!!.remark
        //自提特殊
        val remark = selfTake

        // Tips are built for self-take too and read logistics; without logistics there are none.
        var tips = if (cloudStore || transferMaintain || secondSaleDispatch || item.logistics == null) {
            null
        } else {
            PackageCardModel.Tips(
                goodsStatus,
                null,
                remark,
                remark,
                item.logistics!!.latestTrackingNode
            )
        }

        // A self-take package in status 1 shows the self-take tip without emphasis, in place of
        // any delay warning.
        if (selfTake) {
            if (item.packageStatus == 1) {
                warns = PackageCardModel.Warns(item.selfTakeTip, false)
            }
        }
        //异常问题件
        if (item.packageStatus == 3) {
            //已签收，清空处理
            warns = null
            // Status 3 wipes every earlier warning and tip, so a signed package also hides an
            // abnormal flag.
            tips = null
        } else if (item.packageAbnormal && !item.packageAbnormalDesc.isNullOrBlank()) {
            //异常问题件
            warns = PackageCardModel.Warns(item.packageAbnormalDesc, true)
            // Rebuilds tips for delayed abnormal packages, and this matters for cloud-store,
            // transfer and second-sale packages, whose tips were null above.
            if (item.delayDelivery == 1 && item.logistics != null) {
                //延迟到件
                tips = PackageCardModel.Tips(
                    goodsStatus,
                    null,
                    remark,
                    remark,
                    item.logistics!!.latestTrackingNode
                )
            }
        }
        // The package counts as abnormal only before status 3, and this drives both buttons below.
        val abnormal = item.packageAbnormal && item.packageStatus != 3
        val skuList = item.baseProductApiModelList?.map {
            PackageCardModel.SkuLevel(
                it.levelName.orEmpty(),
                it.productName.orEmpty(),
                it.skuName.orEmpty(),
                mainTitle = it.mainTitle,
                viceTitle = it.viceTitle,
                qualityName = it.qualityName,
                showQualityName = it.showQualityName,
                saleStandard = it.saleStandard,
            )
        }
        // The "view all" toggle turns on above three products, so a quantity of 4 gives true while
        // 3 or null gives false.
        val statistics = PackageCardModel.Statistics(
            PackageStyleHelper.orderStatistics(
                item.recyclerOrderQuantity,
                item.productQuantity
            ), enableAll = (item.productQuantity ?: 0) > 3
        )

        // Cloud-store packages, abnormal ones and packages with return orders get no countdown,
        // even in status 1.
        val tip =
            if (cloudStore || item.packageAbnormal || item.hasReturnOrders) {
                //云仓、问题件、带退换货单的，都不显示自动确认收货倒计时
                null
            } else getPackageCountDownTip(
                item.packageStatus ?: 0,
                item.receiveEndLeftTime ?: 0,
                selfTake,
                item.receiveDt ?: 0
            )

        // The confirm-receipt label shows only in status 1 with no return orders, and it is
        // disabled while abnormal; the second button gets a label only when abnormal.
        val bottomStatus = PackageCardModel.BottomStatus(
            tip,
            enableQuestion = item.packageStatus == 1,
            button1 = PackageCardModel.ButtonInfo(
                if (item.packageStatus == 1 && !item.hasReturnOrders) "确认收货" else null,
                !abnormal
            ),
            button2 = PackageCardModel.ButtonInfo(
                if (abnormal) "处理异常" else null,
                true
            )
        )


        return PackageCardModel(
            item.packageId.toString(),
            status,
            skuList,
            statistics,
            tips,
            warns, bottomStatus, item
        )
    }
    /**
     * Returns text only for a package that is not self-take and is in status 1, with leftTime
     * formatted as a day countdown, and null in every other case.
     */
    private fun getPackageCountDownTip(
        packageStatus: Int,
        leftTime: Long,
        selfTake: Boolean,
        receiveDt: Long
    ): String? {
        var tip: String? = null
        if (selfTake) {
            //自提不展示倒计时
        } else {
            if (packageStatus == 1) {
                tip = "${leftTime.formatToDayCountDownTime()}后将自动确认收货"
            }
        }
        return tip
    }
}
