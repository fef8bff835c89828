/*
 * Wraps order, product and after-sale return queries for order selection as result flows. Each
 * public method hands its request to one OrderSelectService call inside a flowOfResult block and
 * returns what that builder produces, so the return types are inferred from it. The repository
 * keeps no state beyond the service, and its methods can be called in any order.
 */
package com.qualador.opt.udesk.orderselect

import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.udesk.model.BuyOrderReq
import com.qualador.opt.udesk.model.BuyProductReq
import com.qualador.opt.udesk.model.BuyReturnProdReq
import com.qualador.opt.udesk.model.PaiPaiHelpSellOrderReq
import com.qualador.opt.udesk.model.PaiPaiHelpSellProductReq
import com.qualador.opt.udesk.model.PopProductReq
import com.qualador.opt.udesk.model.PopReturnProdReq
import com.qualador.opt.udesk.model.PpReturnProdReq

/**
 * The service is the only dependency and is shared by every query; it is passed in through the
 * constructor, not created here.
 */
class OrderSelectRepo(val service: OrderSelectService) {

    fun getBuyOrder(req: BuyOrderReq) =
        flowOfResult {
            service.getBuyOrder(req)
        }

    fun getBuyProduct(req: BuyProductReq) =
        flowOfResult {
            service.getBuyProduct(req)
        }

    /**
     * The repository name and the service name differ here: this method delegates to
     * queryCanAfterSaleList.
     */
    fun getBuyReturnCanAfterSaleList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryCanAfterSaleList(req)
        }

    /**
     * This and the next four methods take the same BuyReturnProdReq type and each picks a
     * different after-sale list query on the service.
     */
    fun queryAfterSaleResultFailedList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryAfterSaleResultFailedList(req)
        }

    fun queryAfterSaleResultSuccessList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryAfterSaleResultSuccessList(req)
        }

    fun getBuyReturnPendingList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryAfterSalePendingList(req)
        }

    fun getBuyReturnProcessResultList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryAfterSaleResultList(req)
        }

    fun getBuyReturnReviewingList(req: BuyReturnProdReq) =
        flowOfResult {
            service.queryAfterSaleReviewingList(req)
        }


    /**
     * Takes the supply-order ProductSearchReq type rather than a model from the udesk package.
     */
    fun getHelpSellProducts(req: ProductSearchReq) =
        flowOfResult {
            service.getHelpSellProduct(req)
        }

    fun getHelpSellReturnProduct(req: NReturnListReqModel) =
        flowOfResult {
            service.getHelpSellReturnProds(req)
        }

    fun getPopAfterSaleReturnProds(req: PopReturnProdReq) =
        flowOfResult {
            service.getPopAfterSaleProds(req)
        }

    fun getPopProducts(req: PopProductReq) =
        flowOfResult {
            // with(req) lets the fields be read without a prefix while they are passed as named
            // arguments.
            with(req) {
                // Request fields are renamed on the way out, for example pageIndex goes to page
                // and pageSize goes to size.
                service.getPopProductList(
                    keyword = keyword,
                    levelKey = levelKey,
                    categoryId = categoryId,
                    productId = productId,
                    brandId = brandId,
                    page = pageIndex,
                    size = pageSize,
                    status = status
                )
            }
        }

    /**
     * 拍拍代卖
     */
    fun getPpHelpSellOrderList(req: PaiPaiHelpSellOrderReq) =
        flowOfResult {
            service.getPpHelpSellOrderList(req)
        }

    fun getPpHelpSellProductList(req: PaiPaiHelpSellProductReq) =
        flowOfResult {
            service.getPpHelpSellProductList(req)
        }

    /**
     * Delegates to getPpHelpSellReturnList, so the name here differs from the service method.
     */
    fun getPpReturnProds(req: PpReturnProdReq) =
        flowOfResult {
            service.getPpHelpSellReturnList(req)
        }

    fun getSupplyOrder(req: OrderListModelReq) =
        flowOfResult {
            service.getSupplyOrderList(req)
        }

}
