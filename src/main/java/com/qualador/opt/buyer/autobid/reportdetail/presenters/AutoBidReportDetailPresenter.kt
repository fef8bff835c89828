/*
 * Loads an auto-bid report detail from the network and turns the response into a flat list of rows
 * for the view. The suspend Retrofit call runs inside flowAsRxjava and then goes through the
 * shared RxUtil transformer. Its subscription is added to the inherited disposables as soon as it
 * is subscribed. On success, mapData builds the rows in a fixed order: an optional price header,
 * the product row, an attributes info row, then one group per inspection model with its items. The
 * rows and the response's entrancePageType go to the view, and errors go to the view's failure
 * callback.
 */
package com.qualador.opt.buyer.autobid.reportdetail.presenters

import android.graphics.Color
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.reportdetail.contracts.AutoBidReportDetailContract
import com.qualador.opt.buyer.autobid.reportdetail.models.AutoBidReportDetailPriceModel
import com.qualador.opt.buyer.autobid.reportdetail.models.AutoBidReportDetailProductModel
import com.qualador.opt.buyer.autobid.reportdetail.net.AutoBidReportDetailApi
import com.qualador.opt.buyer.autobid.reportdetail.net.AutoBidReportDetailRespModel
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.inspectionreport.InspectionReportGroup
import com.qualador.opt.optpublic.inspectionreport.InspectionReportInfo
import com.qualador.opt.optpublic.inspectionreport.InspectionReportItem
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem
import com.qualador.pjt.resource.extension.priceFormat

class AutoBidReportDetailPresenter : DefaultDisposablePresenterImpl<AutoBidReportDetailContract.View>(), AutoBidReportDetailContract.Presenter {

    /**
     * Builds rows in display order, so the view receives them already arranged. An
     * entrancePageType of 1 adds the price header first; any other value starts the list with the
     * product row.
     */
    private fun mapData(model: AutoBidReportDetailRespModel): List<ProductDetailItem> {
        val items = mutableListOf<ProductDetailItem>()
        if (model.entrancePageType == 1) {
            // Status 1 gets the first color and every other status the second, so the status name
            // is colored by that one check.
            val statusColor = if (model.status == 1) Color.parseColor("#FF542A") else Color.parseColor("#333333")
            val headerModel = AutoBidReportDetailPriceModel(
                status = model.status,
                statusName = model.statusName,
                statusNameColor = statusColor,
                goodsCode = model.goodsCode,
                price = model.price.toDouble().priceFormat(
                    16f,
                    14f,
                ),
                suggestTip = model.adviseTip,
                suggestPrice = model.advisePrice.toDouble().priceFormat(
                    14f,
                    12f,
                )
            )
            // The header is added before the product row, so when it is present it is always the
            // first element.
            items.add(headerModel)
        }

        val productModel = AutoBidReportDetailProductModel(
            levelName = model.levelName,
            productName = model.productName,
            skuName = model.skuName
        )
        // The product row is always present, whatever the entrance type.
        items.add(productModel)

        // Only the header image is set here; level, product, sku and imei are all empty strings.
        items.add(
            InspectionReportInfo(
                levelName = "",
                productName = "",
                skuName = "",
                imei = "",
                headerImgResId = R.drawable.auto_bid_report_detail_ic_attrs_group
            )
        )
        // Each inspection model adds one group row followed by its value rows, so the items of a
        // group stay directly under their group in the list.
        model.listInspectionReportModel.forEach {
            items.add(
                InspectionReportGroup(
                    it.pricePropertyName,
                )
            )
            // The item type is 1 only when showTipType is 1, and 0 otherwise. The item value is
            // always empty. The picture list takes the prictureLinks field of each picture entry.
            it.pricePropertyValues.forEach { pricePropertyValue ->
                items.add(
                    InspectionReportItem(
                        itemName = pricePropertyValue.pricePropertyValue,
                        itemValue = "",
                        itemType = if (pricePropertyValue.showTipType == 1) 1 else 0,
                        picList = pricePropertyValue.prictureLinks.map { picture ->
                            picture.prictureLinks
                        }
                    )
                )
            }
            // 如果是单数 补齐一个元素
            if (it.pricePropertyValues.size % 2 != 0) {
                // Type -99 marks an empty filler, so every group adds an even number of items; for
                // example, 3 values produce 3 items plus 1 filler, which makes 4.
                items.add(
                    InspectionReportItem(
                        itemName = "",
                        itemValue = "",
                        itemType = -99,
                        picList = listOf()
                    )
                )
            }
        }
        // The list has at least two rows, the product row and the info row, even when there are no
        // inspection models.
        return items
    }

    /**
     * A null goodsCode is sent as an empty string, and entrancePageType is sent as the request's
     * type parameter.
     */
    override fun loadAutoBidReportDetailData(goodsCode: String?, entrancePageType: Int) {
        // The block returns the response model that the success callback receives as it.
        flowAsRxjava {
            val request = MyRetrofit.createService(AutoBidReportDetailApi::class.java)
            request.loadAutoBidReportDetail(
                goodsCode = goodsCode.orEmpty(),
                type = entrancePageType
            )
        }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe {
                // The disposable is stored when subscription starts, so the request can be
                // disposed along with the presenter's other subscriptions even before it
                // completes.
                disposables.add(it)
            }
            .subscribe({
                // If the view reference is gone, the result is dropped. The entrance type passed
                // on comes from the response, not from the argument.
                mViewReference?.get()?.onLoadAutoBidReportDetailSucceed(
                    data = mapData(it),
                    entrancePageType = it.entrancePageType
                )
            }, {
                // The failure is passed unchanged to the view, which decides how to show it.
                mViewReference?.get()?.onLoadAutoBidReportDetailFailed(it)
            })
    }
}
