/*
 * Applies one fetched page of sub-order products to the detail adapter at the "view more"
 * position. It decides whether the page is the last one, maps each product to a row model and
 * inserts the rows. It then advances the paging counters in the shared moreData. The counters are
 * updated only after insertion because the isFirst flag reads loadedCount before it grows.
 */
package com.qualador.opt.buyer.orderpackage.ui

import com.qualador.opt.buyer.orderpackage.models.BaseProductApiModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailMoreModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailProductMode
import com.qualador.opt.net.net.BaseResponse

/**
 * 获取子单，包装成列表
 */
internal class RecyclerSubOrdersCallback(
    private val moreData: MyOrderPackageDetailMoreModel,
    private val activity: OrderPackageDetailActivityV2,
    private val position: Int,
) : (BaseResponse<out List<BaseProductApiModel>>) -> Unit {
    override fun invoke(response: BaseResponse<out List<BaseProductApiModel>>) {
        // Example: with pageSize 10 and totalCount 25, loadedCount 10 plus 10 items gives 20,
        // which is not 25, so it is not the last page. The next page of 5 items is short, so it is
        // the last page. A full page that reaches totalCount exactly is also the last page.
        val isLastPage = !(response.data.size >= moreData.pageSize && response.data.size + moreData.loadedCount != moreData.totalCount)
        if (isLastPage) {
            // On later pages the row at position stays, and addData inserts the new rows before
            // it.
            activity.detailAdapter?.remove(position)
        }
        (activity.detailAdapter?.data?.getOrNull(position - 1) as? MyOrderPackageDetailProductMode)?.let {
            it.lastWithViewMore = false
            activity.detailAdapter?.notifyItemChanged(position)
        }
        // An empty page returns before the counters change, so pageNo is not advanced.
        if (response.data.isEmpty()) return
        // Only the first item of the first page gets isFirst. The final item gets isLast on the
        // last page, or showViewMore and lastWithViewMore otherwise.
        activity.detailAdapter?.addData(position, response.data.mapIndexed { index, packageVO ->
            MyOrderPackageDetailProductMode(
                isFirst = moreData.loadedCount == 0 && index == 0,
                isLast = index == response.data.size - 1 && isLastPage,
                levelName = packageVO.levelName,
                productName = packageVO.productName,
                skuName = packageVO.skuName,
                productNo = packageVO.productNo,
                productAmount = packageVO.totalAmount,
                returnStatus = packageVO.returnStatus,
                returnOrderNo = packageVO.returnOrderNo,
                orderNo = packageVO.orderNo,
                showViewMore = index == response.data.size - 1 && !isLastPage,
                lastWithViewMore = index == response.data.size - 1 && !isLastPage,
                mainTitle = packageVO.mainTitle,
                viceTitle = packageVO.viceTitle,
                qualityName = packageVO.qualityName,
                showQualityName = packageVO.showQualityName,
                saleStandard = packageVO.saleStandard,
                isAfterSaleTime = packageVO.isAfterSaleTime
            )
        })
        moreData.pageNo += 1
        moreData.loadedCount += response.data.size
    }

}
