/*
 * Flattens a package detail response into one list of multi-type entries for a
 * BaseQuickAdapter-style recycler view. For each package detail that has products, the list gets
 * an order header, one row per product, an extra "more" entry when the order's totalCount exceeds
 * 3, and then a divider. Details with no products add nothing. After the loop, the first header is
 * flagged so the view can style it differently.
 */
package com.qualador.opt.buyer.orderpackage.data

import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailDivider
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailMoreModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailOrderMode
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailProductMode
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListResp
import com.chad.library.adapter.base.entity.MultiItemEntity

object MyOrderPackageDetailListDataProvider {
    fun parseData(data: MyOrderPackageListResp): List<MultiItemEntity> {
        val mList = ArrayList<MultiItemEntity>()
        data.let {
            if (it.packageDetailApiModels.isNotEmpty()) {
                for (packageDetailApiModel in data.packageDetailApiModels) {
                    if (packageDetailApiModel.baseProductApiModels.isNotEmpty()) {
                        // A null totalCount counts as 0. The threshold of 3 is tested against this
                        // server total, not against how many products were actually returned.
                        val totalNum = packageDetailApiModel.totalCount ?: 0
                        mList.add(
                            MyOrderPackageDetailOrderMode(
                                false,
                                packageDetailApiModel.recyclerOrderNo.toString(),
                                packageDetailApiModel.totalCount ?: 0,
                                packageDetailApiModel.totalAmount
                            )
                        )
                        for ((index, baseProductApiModel) in packageDetailApiModel.baseProductApiModels.withIndex()) {
                            // The positional flags work like this. The first is true at index 0.
                            // The second is true on the last row only when totalNum ≤ 3. The later
                            // ones are true on the last row and at index 2 only when totalNum > 3.
                            // For example, with totalCount 5 and three products, index 2 gets both
                            // of the later flags. With totalCount 2 and two products, index 1 gets
                            // the second flag.
                            mList.add(
                                MyOrderPackageDetailProductMode(
                                    index == 0,
                                    (
                                            totalNum <= 3 && index == (packageDetailApiModel.baseProductApiModels.size - 1)
                                            ),
                                    baseProductApiModel.levelName,
                                    baseProductApiModel.productName,
                                    baseProductApiModel.skuName,
                                    baseProductApiModel.productNo,
                                    baseProductApiModel.totalAmount,
                                    baseProductApiModel.returnStatus,
                                    baseProductApiModel.returnOrderNo,
                                    baseProductApiModel.orderNo,
                                    (
                                            totalNum > 3 && index == (packageDetailApiModel.baseProductApiModels.size - 1)
                                            ),
                                    (
                                            totalNum > 3 && index == 2
                                            ),
                                    baseProductApiModel.showReturnCancelBtn,
                                    baseProductApiModel.mainTitle,
                                    baseProductApiModel.viceTitle,
                                    baseProductApiModel.qualityName,
                                    baseProductApiModel.showQualityName,
                                    baseProductApiModel.saleStandard,
                                    baseProductApiModel.isAfterSaleTime
                                )
                            )
                        }
                        // Built from the first product's orderNo, the recycler order number, the
                        // total count and the returned product count, so the view has both the
                        // total and what is shown.
                        if (totalNum > 3) {
                            val baseProductApiModel = packageDetailApiModel.baseProductApiModels.firstOrNull()
                            mList.add(
                                MyOrderPackageDetailMoreModel(
                                    baseProductApiModel?.orderNo,
                                    packageDetailApiModel.recyclerOrderNo,
                                    packageDetailApiModel.totalCount ?: 0,
                                    packageDetailApiModel.baseProductApiModels.size
                                )
                            )
                        }
                        // A divider follows every group, the last one included.
                        mList.add(MyOrderPackageDetailDivider())
                    }
                }
            }
        }
        // Headers are created with false, and only the first list entry is switched on. Given the
        // building order, that entry is always a header whenever the list is non-empty. An empty
        // response yields an empty list.
        if (mList.size > 0 && mList[0] is MyOrderPackageDetailOrderMode) {
            (mList[0] as MyOrderPackageDetailOrderMode).isFirst = true
        }
        return mList
    }
}
