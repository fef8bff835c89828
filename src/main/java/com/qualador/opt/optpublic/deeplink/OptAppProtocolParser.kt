/*
 * Turns app deep-link URIs into navigation. parcel switches on the URI host and then on its path,
 * reads query parameters with defaults, and hands off to the IOptAppProtocol given at
 * construction, to ARouter, to React Native screens through DeepLinkContract, or to activities
 * started from the current top activity. Many unmatched paths go to noneNavigate, which looks up
 * host plus path in ARouterMapper and otherwise records a route_404 event and opens a not-found
 * web page. Hosts with no case at all go through fallbackNavigate, which relaunches the URI
 * instead when fallback is true. Any exception thrown while routing is logged in parcel and
 * swallowed, so a failing link opens nothing.
 */
package com.qualador.opt.optpublic.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.view.photopage.ImagePreviewModel
import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.home.maincategory.SelectMainCategoryActivity
import com.qualador.opt.optpublic.home.maincategory.SignSuccessActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.MerchantLearningActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.PJTWidgetClickType
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * Holds no state beyond its two constructor values, so one instance can route any number of URIs;
 * the protocol receives most screen requests and fallback only affects hosts that parcel has no
 * case for.
 */
class OptAppProtocolParser(
    private val protocol: IOptAppProtocol,
    val fallback: Boolean = false
) {
    /**
     * Handles the account paths that need a router fetched from AccountApi; parcel reaches this
     * only for account links that are neither /change-phone nor /change-password.
     */
    fun navigate2Account(uri: Uri) {
        when (uri.path) {
            "/password/reset" -> {
                // The shared generator gets a RouterExecutor before the API is generated, and this
                // call does not restore the previous executor afterwards; the /safe branch, the
                // seller /deliverystore branch and the /change-password branch in parcel repeat
                // the same two-step order.
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(AccountApi::class.java)
                    .getPasswordResetRouter()
                    .launch()
            }
            "/safe" -> {
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(AccountApi::class.java)
                    .getSafeRouter()
                    .launch()
            }
            else -> {
                // Any other account path, or a missing one, goes to the generic mapping lookup.
                noneNavigate(uri)
            }
        }
    }

    /**
     * Fallback for links with no dedicated branch: a known mapping becomes an ARouter navigation,
     * anything else becomes a not-found web page plus a tracking event.
     */
    fun noneNavigate(uri: Uri) {
        // Host and path are joined without a separator beyond the path's own slash, so host wallet
        // with path /history gives the key wallet/history; a null host or path becomes the text
        // null through Kotlin's nullable string concatenation.
        val keyPath = uri.host + uri.path
        if (ARouterMapper.MAP.containsKey(keyPath)) {
            // The containsKey check just above is what makes this lookup non-null in practice.
            val routerPath = ARouterMapper.MAP[keyPath]
            // Every query parameter is copied into the bundle as a string, so a target screen
            // expecting an Int or Boolean extra must parse it itself.
            val bundle = Bundle().apply {
                uri.queryParameterToMap().map {
                    putString(it.key, it.value)
                }
            }
            ARouter.getInstance().build(routerPath)
                .with(bundle)
                .navigation()
        } else {
            // The route_404 event carries the full URI both as its second argument and under the
            // route key, so unmapped links can be counted before the user sees the not-found page.
            TrackManager.get().track(
                TrackEvent(
                    "route_404",
                    uri.toString(),
                    mutableMapOf<String, Any?>("route" to uri.toString())
                )
            )
            // Uri.encode percent-encodes the whole original link, including its own ? and &
            // characters, so it travels as the single value of the path parameter instead of being
            // split into separate parameters of the not-found page.
            protocol.navigateToWebView(
                "",
                "https://hd.shop.example/app-404?path=${Uri.encode(uri.toString())}",
                "true",
                false
            )
        }
    }

    /**
     * Used only by parcel's final else, that is, for hosts with no case at all.
     */
    private fun fallbackNavigate(uri: Uri) {
        if (fallback) {
            uri.launch()
        } else {
            noneNavigate(uri)
        }
    }

    /**
     * Entry point for every deep link: dispatches on the host, then on the path, and calls exactly
     * one navigation target, or none when a branch has no matching path or a required value is
     * missing.
     */
    fun parcel(uri: Uri) {
        // This try wraps the whole dispatch, so a NumberFormatException from toInt, a
        // NullPointerException from a !! or an index error while splitting ends here, is written
        // to the log and opens nothing.
        try {
            Timber.d("deepLink $uri")
            when (uri.host) {
                "mtp" -> {
                    when (uri.path) {
                        "/im" -> {
                            // A missing accessid is passed on as an empty string rather than
                            // skipping the IM start.
                            val accessId = uri.getQueryParameter("accessid")
                            protocol.startIm(accessId ?: "")
                        }
                        "/mybid" -> {
                            protocol.navigateToBuyerMyBid()
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "batch-purchase" -> {
                    // Each listed path opens the named React Native screen with every query
                    // parameter passed through; this host has no else branch, so any other path
                    // does nothing.
                    when (uri.path) {
                        "/returnList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "BatchPurchaseProductReturnScreen",
                            uri.queryParameterToMap())
                        "/orderList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "BatchPurchaseOrderListScreen",
                            uri.queryParameterToMap())
                        "/productList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "BatchPurchaseProductListScreen",
                            uri.queryParameterToMap())
                        "/order" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "BatchPurchaseSupplyOrderScreen",
                            uri.queryParameterToMap())
                        "/confirmList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "BatchPurchaseConfirmListScreen",
                            uri.queryParameterToMap())
                    }
                }
                "paipai" -> {
                    when (uri.path) {
                        "/productDetail" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiProductDetail",
                            uri.queryParameterToMap())
                        "/returnList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiReturnList",
                            uri.queryParameterToMap())
                        "/orderDetail" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiOrderDetail",
                            uri.queryParameterToMap())
                        "/orderList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiOrderList",
                            uri.queryParameterToMap())
                        "/returnDetail" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "ppReturnDetailScreen",
                            uri.queryParameterToMap())
                        "/fillLogistic" -> {
                            // orderNo stays null when absent and is passed to the router as a null
                            // string extra; itemCount falls back to 1, while type and orderType
                            // fall back to -1 when absent or not numeric.
                            val orderNo = uri.getQueryParameter("orderNo")
                            val itemCount = uri.getQueryParameter("itemCount")?.toIntOrNull() ?: 1
                            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: -1
                            val orderType = uri.getQueryParameter("orderType")?.toIntOrNull() ?: -1
                            //未传 orderType 且 type 为 180 时沿用 type
                            val finalOrderType = if (orderType == -1 && type == 180) type else orderType
                            ARouter.getInstance().build("/seller/logistics")
                                .withString("ORDER_NO_KEY", orderNo)
                                .withInt("KEY_TYPE", type)
                                .withInt("ITEM_COUNT_KEY", itemCount)
                                .withInt("ORDER_TYPE_KEY", finalOrderType)
                                .navigation()
                        }
                        "/productList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiProductList",
                            uri.queryParameterToMap())
                        "/confirmList" -> DeepLinkContract.toReactNativeMainWithBundle(
                            "PaiPaiProductConfirmList",
                            uri.queryParameterToMap())
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "repair" -> {
                    when (uri.path) {
                        "/deliveryLogistic" -> {
                            // Unlike the paipai logistics branch, a missing orderNo becomes the
                            // text -1 here, both type extras are fixed at 181 whatever the link
                            // says, and QUICK is true only for the exact value true.
                            val orderNo = uri.getQueryParameter("orderNo") ?: "-1"
                            val itemCount = uri.getQueryParameter("itemCount")?.toIntOrNull() ?: 1
                            val quick = uri.getQueryParameter("quick") == "true"
                            ARouter.getInstance().build("/seller/logistics")
                                .withString("ORDER_NO_KEY", orderNo)
                                .withInt("KEY_TYPE", 181)
                                .withInt("ITEM_COUNT_KEY", itemCount)
                                .withInt("ORDER_TYPE_KEY", 181)
                                .withBoolean("QUICK", quick)
                                .navigation()
                        }
                    }
                }

                "supplier" -> {
                    when (uri.path) {
                        "/product-detail" -> {
                            // toBoolean is true only for the text true in any letter case, so an
                            // absent or other value leaves isFromQrCode false.
                            val productNo = uri.getQueryParameter("product_number") ?: ""
                            val goodsNo = uri.getQueryParameter("good_no") ?: ""
                            val isFromQrCode = uri.getQueryParameter("isFromQrCode")?.toBoolean() ?: false
                            protocol.navigateToSupplierProductDetail(productNo,goodsNo,isFromQrCode)
                        }
                        "/productlist" -> {
                            val status = uri.getQueryParameter("status") ?: "-1"
                            // An absent status becomes -1 through the default and an empty one
                            // through the isEmpty check; any other non-numeric value throws and is
                            // swallowed by parcel's catch.
                            protocol.navigateToSupplierProductList(if (status.isEmpty()) "-1".toInt() else status.toInt())
                        }
                        "/orderlist" -> {
                            val status = uri.getQueryParameter("status") ?: ""
                            protocol.navigateToSupplierOrderList(status)
                        }
                        "/transactionConfirmation" -> {
                            val type = uri.getQueryParameter("type")
                            // A missing type makes !! throw and a non-numeric one makes toInt
                            // throw; both end in parcel's catch, so the quote list is only opened
                            // for a numeric type.
                            protocol.navigateToReceivedQuoteList(type!!.toInt())
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }

                }
                "seller" -> {
                    when (uri.path) {
                        "/orderActivity" -> {
                            // Missing or non-numeric orderTypeFlag opens the order list with 0.
                            val orderTypeFlag = uri.getQueryParameter("orderTypeFlag")?.toIntOrNull() ?: 0
                            protocol.navigateToOrderList(orderTypeFlag)
                        }
                        "/pop/delivery-detail" -> {
                            val shipmentNo = uri.getQueryParameter("shipmentNo")
                            // shipmentNo is passed on as is, so it can be null when the link has
                            // no such parameter.
                            protocol.navigateToPopDeliveryDetail(shipmentNo)
                        }
                        "/pop/delivery-manage" -> {
                            val status = uri.getQueryParameter("status")?.toIntOrNull() ?: 0
                            protocol.navigateToPopDeliveryManage(status)
                        }
                        "/waitConfirm" -> {
                            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
                            // Type 1 and every value other than 2, including a missing one, open
                            // the POP request type; only 2 opens the OPT request type. The second
                            // argument is always 0 here.
                            when (type) {
                                1 -> protocol.navigateToUnconformedGoods(WaitConfirmType.POP.reqType, 0)
                                2 -> protocol.navigateToUnconformedGoods(WaitConfirmType.OPT.reqType, 0)
                                else -> protocol.navigateToUnconformedGoods(WaitConfirmType.POP.reqType, 0)
                            }
                        }
                        "/opt/pending-confirm" -> {
                            val type = uri.getQueryParameter("type") ?: "1"
                            // Defaults to 1 when absent; a present but non-numeric value throws
                            // and is swallowed by parcel's catch.
                            protocol.navigationToOptSellerPendingConfirmList(type.toInt())
                        }
                        "/opt-batch-commit" -> {
                            protocol.navigateToSellerQuickDelivery()
                        }
                        "/pop/after-sale/list" -> {
                            val status = uri.getQueryParameter("status")
                            val productNo = uri.getQueryParameter("productNo")
                            // Either value can be null; note the protocol takes productNo first
                            // even though status is read first.
                            protocol.navigateToPopPopAfterSaleByStatusAndProductNo(productNo, status)
                        }
                        "/pop/product/detail" -> {
                            // Nothing opens when productNo is absent.
                            uri.getQueryParameter("productNo")?.let {
                                protocol.navigateToPopProductDetail(it)
                            }
                        }
                        "/opt/order-details" -> {
                            val orderNo = uri.getQueryParameter("orderNo") ?: ""
                            val orderType = uri.getQueryParameter("orderType") ?: "2"
                            // orderType defaults to 2 and must be numeric, otherwise toInt throws
                            // into parcel's catch; orderNo defaults to an empty string.
                            protocol.navigateToOptSellerOrderDetails(orderType.toInt(), orderNo)
                        }
                        "/product-list" -> {
                            val status = uri.getQueryParameter("status") ?: "-1"
                            // Same status handling as the supplier product list: absent or empty
                            // gives -1, non-numeric ends in parcel's catch.
                            protocol.navigateToSellerProductList(if (status.isEmpty()) "-1".toInt() else status.toInt())
                        }
                        "/return-address" -> {
                            protocol.navigateToSellerReturnAddress()
                        }
                        "/pop/purchase" -> {
                            protocol.navigateToSellerPurchaseList()
                        }
                        "/pop-reInspection" -> {
                            val guaranteedSaleNo = uri.getQueryParameter("guaranteedSaleNo") ?: ""
                            protocol.navigateToPopAppealReasonSelect(guaranteedSaleNo)
                        }
                        "/opt/return-details" -> {
                            val productSerialNo = uri.getQueryParameter("productSerialNo") ?: ""
                            protocol.navigateToOptSellerReturnDetails(productSerialNo)
                        }
                        "/pop/product-snapshot" -> {
                            // Nothing opens when snapshotId is absent.
                            uri.getQueryParameter("snapshotId")?.let {
                                protocol.navigateToPopProductSnapshot(it)
                            }
                        }
                        "/deliverystore" -> {
                            OptServiceGenerator.setNetExecutor(RouterExecutor())
                            // A fresh, empty WareHouseModel is sent with the router request.
                            OptServiceGenerator.generateApi(AccountApi::class.java)
                                .getAccountSellerWarehouseAddressRouter(WareHouseModel())
                                .launch()
                        }
                        "/pop-product-list" -> {
                            // Missing or non-numeric status opens the POP product list with 0.
                            val status = uri.getQueryParameter("status")?.toIntOrNull() ?: 0
                            protocol.navigate2popProductList(status)
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "wallet" -> {
                    when (uri.path) {
                        "/transaction-record" -> {
                            protocol.navigateToWalletTransactionRecord()
                        }
                        "/recharge" -> {
                            // The recharge path and personal-service /wallet/account-balance open
                            // the same account screen.
                            protocol.navigateToFuiouAccount()
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "mine" -> {
                    // Only /authorizeManager is handled; any other mine path does nothing.
                    when (uri.path) {
                        "/authorizeManager" -> {
                            protocol.navigate2AccountBind()
                        }
                    }
                }
                "personal-service" -> {
                    when (uri.path) {
                        "/dataCenter" -> {
                            protocol.navigateToDataCenter()
                        }
                        "/sellerOrderBill" -> {
                            protocol.navigateToSellerOrderBill()
                        }
                        "/myPenaltyList" -> {
                            DeepLinkContract.navigateToMyPenaltyList()
                        }
                        "/imeiSearch" -> {
                            protocol.navigateToIMEISearch()
                        }
                        "/supplierGrade" -> {
                            protocol.navigateToSupplierGrade()
                        }
                        "/myRedPacket" -> {
                            protocol.navigateToMyRedPacket()
                        }
                        "/profile" -> {
                            protocol.navigateToPersonalInformation()
                        }
                        "/materials" -> {
                            protocol.navigateToMaterials()
                        }
                        "/myCouponList" -> {
                            DeepLinkContract.navigateToCouponList()
                        }
                        "/contract" -> {
                            // merchantType stays null when absent or not numeric, and is passed on
                            // as null.
                            val merchantType = uri.getQueryParameter("merchantType")?.toIntOrNull()
                            protocol.navigateToElectronicContract(merchantType)
                        }
                        "/business-contract" -> {
                            protocol.navigateToSign()
                        }
                        "/buyerRights" -> {
                            protocol.navigateToBuyerRights()
                        }
                        "/wallet/account-balance" -> {
                            protocol.navigateToFuiouAccount()
                        }
                        "/integral" -> {
                            protocol.navigateToIntegral()
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "buyer" -> {
                    // All buyer paths are handled in parseBuyer, which has its own fallback to
                    // noneNavigate.
                    parseBuyer(uri)
                }
                "privacy-policy-list" ->{
                    protocol.navigateToPrivacyList()
                }
                "customerService" -> {
                    // Missing keyword becomes an empty string and a missing or non-numeric
                    // customerType becomes 0; the first two arguments, used by onlineservice for
                    // order details, stay null here.
                    val keyword = uri.getQueryParameter("keyword") ?: ""

                    val customerType = uri.getQueryParameter("customerType")?.toIntOrNull() ?: 0

                    protocol.navigateToCustomService(null,null,keyword,
                        type = customerType)
                }
                "ntalker" -> {
                   // Only /buyer and /seller pass a type, 1 and 2 respectively; every other path,
                   // /mtp included, calls with the protocol's default arguments.
                   when(uri.path){
                       "/buyer"->{
                           //买家
                           protocol.navigateToCustomService(null,null,null,1)
                       }
                       "/seller"->{
                           //卖家
                           protocol.navigateToCustomService(null,null,null,2)
                       }
                       "/all"->{
                           //全部
                           protocol.navigateToCustomService()
                       }
                       "/mtp"->{
                           protocol.navigateToCustomService()
                       }else -> {
                           protocol.navigateToCustomService()
                        }
                   }
                }
                "enterSaleList"->{
                    // toInt without OrNull throws on a non-numeric sourceType, which lands in
                    // parcel's catch; a missing sourceType stays null and, like any value matching
                    // none of the three widget click types, opens nothing.
                    val sourceType = uri.getQueryParameter("sourceType")?.toInt()
                    when(sourceType){
                        PJTWidgetClickType.BEAUTIFUL_MACHINE_SELECTION.rawValue->{
                            val source = uri.getQueryParameter("source")
                            // Opens main tab 0 with the link's source value, which may be null.
                            protocol.navigateToMain(
                                0, source, 1
                            )
                        }
                        PJTWidgetClickType.BEAUTIFUL_MACHINE.rawValue->{
                            "phtapp://reactnative?component=batman&page=NewerBlockbusterList"
                                .asUri()?.launch()
                        }
                        PJTWidgetClickType.RETAIL_DIRECT_SUPPLY.rawValue->{
                            "phtapp://reactnative?component=batman&page=PrettyAuctionList"
                                .asUri()?.launch()
                        }
                    }
                }
                "playVideo"->{
                    uri.getQueryParameter("url")?.let { videoUrl ->
                        protocol.navigateToVideoPlay(videoUrl)
                    }
                }
                "onlineservice" -> {
                    // These are vars captured by the forEach lambda, so Kotlin cannot smart-cast
                    // them after the null checks below; that is why the order branches use !!
                    // after testing all three for null.
                    var orderNo: String? = null
                    var orderType: String? = null
                    var orderStatus: String? = null

                    // extraInfo is split on the full-width comma into items and each item on the
                    // full-width colon into key and value; for example
                    // orderType：1，orderStatus：2，orderNo：A1 sets all three. Keys other than these
                    // three are ignored and a repeated key keeps its last value.
                    uri
                        .getQueryParameter("extraInfo")
                        ?.split("，")
                        ?.forEach { item ->
                            val split = item.split("：")
                            // split[1] is read only when the key matches, so an item such as
                            // orderType with no colon makes the index access throw, which ends in
                            // parcel's catch and opens nothing.
                            when (split[0]) {
                                "orderType" -> orderType = split[1]
                                "orderStatus" -> orderStatus = split[1]
                                "orderNo" -> orderNo = split[1]
                            }
                        }

                    when (uri.path) {
                        "/seller" -> {
                            // All three values must be present to attach order details; if any is
                            // missing the seller service is opened with type 2 and no order
                            // context.
                            if (orderType == null || orderStatus == null || orderNo == null) {
                                protocol.navigateToCustomService(
                                    null,
                                    null,
                                    null,
                                    2
                                )
                            } else {
                                // The non-null assertions cannot fail here because the condition
                                // above has already checked all three values.
                                val udeskOrderExtra = UdeskOrderExtra(
                                    orderType = orderType!!,
                                    orderState = orderStatus!!,
                                    orderId = orderNo!!
                                )
                                protocol.navigateToCustomService(
                                    "单据编号:$orderNo 单据状态:$orderStatus",
                                    udeskOrderExtra,
                                    null,
                                    2
                                )
                            }
                        }
                        "/buyer" -> {
                            // Same rule as the seller path, but with type 1 for the buyer service.
                            if (orderType == null || orderStatus == null || orderNo == null) {
                                protocol.navigateToCustomService(
                                    null,
                                    null,
                                    null,
                                    1
                                )
                            } else {
                                val udeskOrderExtra = UdeskOrderExtra(
                                    orderType = orderType!!,
                                    orderState = orderStatus!!,
                                    orderId = orderNo!!
                                )
                                protocol.navigateToCustomService(
                                    "单据编号:$orderNo 单据状态:$orderStatus",
                                    udeskOrderExtra,
                                    null,
                                    1
                                )
                            }
                        }
                        else -> {
                            protocol.navigateToCustomService()
                        }
                    }
                }
                "evidence" -> {
                    CommonRouter.go2EvidenceEntrance()
                }
                "quickEnquiry" -> {
                    // productId and categoryId fall back to 0 when absent or not numeric;
                    // frequentId has no default and stays null in those cases.
                    val productId = uri.getQueryParameter("productId")?.toIntOrNull() ?: 0
                    val productName = uri.getQueryParameter("productName") ?: ""
                    val booksId = uri.getQueryParameter("categoryId")?.toIntOrNull() ?: 0
                    val frequentId = uri.getQueryParameter("frequentId")?.toLongOrNull()
                    protocol.navigateToInquiryQuick(
                        productId,
                        productName,
                        booksId,
                        frequentId
                    )
                }
                "scancode" -> {
                    protocol.startScanCode()
                }
                "imgPreview" -> {
                    // The string template turns a missing dataList into the text null before it
                    // reaches GsonToBean, so the branch depends on how that helper handles such
                    // input; a parse failure ends in parcel's catch.
                    val imagePreviewModel = GsonUtils.GsonToBean(
                        "${uri.getQueryParameter("dataList")}",
                        ImagePreviewModel::class.java
                    )
                    // Each preview image is copied into the goods preview picture type, carrying
                    // its url and its description as desc.
                    val pictures = imagePreviewModel.imageList.map {
                        PicturesModel.Picture(url = it.url, desc = it.description)
                    }
                    protocol.navigateToImgPreview(pictures, imagePreviewModel.position)
                }
                "darkAuctionImgPreview" -> {
                    val goodsDetailsModel = GsonUtils.GsonToBean(
                        "${uri.getQueryParameter("dataList")}",
                        GoodsGroupModel::class.java
                    )
                    protocol.navigateToGoodsPreview(goodsDetailsModel)
                }
                "popCheckRights" -> {
                    protocol.popCheckRights()
                }
                "popSecurityDeposit" -> {
                    // Passes no parameters and names the batman component explicitly as the third
                    // argument.
                    DeepLinkContract.toReactNativeMainWithBundle("SecurityDepositListScreen", null, "batman")
                }
                "popMarginDetailScreen" -> {
                    val comboType = uri.getQueryParameter("comboType")?.toIntOrNull() ?: 0
                    // Typed Any on purpose: when the link carries isUpshift, the bundle gets that
                    // text as is, for example the string false, and when it is absent it gets the
                    // Boolean true, so the screen can receive either type.
                    val isUpshift: Any = uri.getQueryParameter("isUpshift") ?: true
                    DeepLinkContract.toReactNativeMainWithBundle(
                        "PopMarginDetailScreen",
                        hashMapOf("comboType" to comboType, "isUpshift" to isUpshift),
                        "batman"
                    )
                }
                "payment" -> {
                    // The orderNo parameter is used as the payment id, empty when absent.
                    val payMessId = uri.getQueryParameter("orderNo") ?: ""
                    protocol.payOrder(payMessId)
                }
                "tab" -> {
                    when (uri.path) {
                        "/msgDetail" -> {
                            val title = uri.getQueryParameter("title") ?: ""
                            // The message id is read from the content parameter; both values
                            // default to empty strings. Paths other than the two listed do
                            // nothing.
                            val msgId = uri.getQueryParameter("content") ?: ""
                            protocol.navigateToMessageDetail(
                                title,
                                msgId
                            )
                        }
                        "/publicMsg" -> {
                            protocol.navigateToMessageList()
                        }
                    }
                }
                "inquiry" -> {
                    when (uri.path) {
                        "/product-select" -> {
                            val type = uri.getQueryParameter("type") ?: "-1"
                            //优先判断pageType ---> pageType= 1为快速询价  2为精准询价 3为批量询价
                            //若pageType缺失则判断type
                            val pageType = uri.getQueryParameter("pageType") ?: "-1"
                            // The publish flow is built on the top activity, so nothing happens
                            // when that activity is missing or not an AppCompatActivity.
                            val top = ActivityController.getTopActivity()
                            if (top is AppCompatActivity) {
                                try {
                                    val publishAction = PublishAction(top)
                                    // Example: pageType=2&type=5 goes to the precise flow and
                                    // ignores type; with no pageType, type=5 opens product
                                    // selection with false, and any other type opens nothing.
                                    when {
                                        pageType == "1" -> publishAction.quickAskPrice()
                                        pageType == "2" -> publishAction.goToPrecise()
                                        pageType == "3" -> publishAction.goToBatch()
                                        else -> {
                                            if (type == "5") {
                                                protocol.navigate2SelectProduct(false)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Failures in the publish flow are logged here so they do not
                                    // reach parcel's catch.
                                    LogUtils.e(e.message)
                                }
                            }
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "enquiryFast" -> {
                    protocol.navigateQuickAskPrice()
                }
                "account" -> {
                    when (uri.path) {
                        "/change-phone" -> {
                            // Both account paths above are handled directly; every other account
                            // path is passed to navigate2Account.
                            DeepLinkContract.totPhoneVerifyCode()
                        }
                        "/change-password" -> {
                            OptServiceGenerator.setNetExecutor(RouterExecutor())
                            OptServiceGenerator.generateApi(AccountApi::class.java)
                                .getPasswordResetRouter()
                                .launch()
                        }
                        else -> {
                            navigate2Account(uri)
                        }
                    }
                }
                "publish" -> {
                    when (uri.path) {
                        "/repair" -> {
                            // Any publish path other than /repair, including a missing one, opens
                            // the general publish screen.
                            protocol.navigate2repairPublish()
                        }
                        else -> {
                            protocol.navigateToPublishActivity()
                        }
                    }
                }
                "recycler" -> {
                    when (uri.path) {
                        "/orderlist" -> {
                            // An absent status is passed as an empty string, unlike the package
                            // and after-sale lists, which default to numeric text.
                            val status = uri.getQueryParameter("status") ?: ""
                            protocol.navigateToRecyclerOrderList(status)
                        }
                        "/packagelist" -> {
                            val status = uri.getQueryParameter("status") ?: "0"
                            // The screen's view type comes from the filterType parameter; status
                            // defaults to 0 here and filterType to 0.
                            val viewType = uri.getQueryParameter("filterType") ?: "0"
                            // The local catch logs a non-numeric status or filterType, so the
                            // failure stays inside this branch.
                            try {
                                protocol.navigateToRecyclerPackageList(
                                    status.toInt(),
                                    viewType.toInt()
                                )
                            } catch (e: Exception) {
                                LogUtils.e(e.message)
                            }
                        }
                        "/aftersalelist" -> {
                            // Same parsing as the package list, except that status defaults to 1.
                            val status = uri.getQueryParameter("status") ?: "1"
                            val viewType = uri.getQueryParameter("filterType") ?: "0"
                            try {
                                protocol.navigateToRecyclerAfterSales(
                                    status.toInt(),
                                    viewType.toInt()
                                )
                            } catch (e: Exception) {
                                LogUtils.e(e.message)
                            }
                        }
                        "/orderdetail" -> {
                            // Reads the lowercase ordernumber parameter, while the buyer order
                            // detail in parseBuyer reads orderNo; both open the same protocol
                            // screen.
                            val orderNum = uri.getQueryParameter("ordernumber") ?: ""
                            protocol.navigateToBuyerOrderDetail(orderNum)
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }

                }
                "feedback" -> {
                    //用户反馈
                    protocol.navigateToFeedback()
                }
                "webview" -> {
                    when {
                        // equals on the nullable path returns false when the path is null, so such
                        // a URI falls to the generic web view case instead of throwing.
                        uri.path.equals("/close") -> {
                            protocol.closeWebView()
                        }
                        uri.path.equals("/scan-imei") -> {
                            protocol.navigateToCamera()
                        }
                        else -> {
                            val title = uri.getQueryParameter("title") ?: ""
                            val path: String = uri.getQueryParameter("link") ?: ""
                            // newweb is passed on as text with no parsing, while forceTitle is
                            // turned into a Boolean that is true only for true in any letter case.
                            val newWeb: String = uri.getQueryParameter("newweb") ?: "false"
                            val forceTitle: String =
                                uri.getQueryParameter("forceTitle") ?: "false"

                            // Nothing opens when the link parameter is absent or blank.
                            if (path.isNotBlank()) {
                                protocol.navigateToWebView(
                                    title,
                                    path,
                                    newWeb,
                                    forceTitle.toBoolean()
                                )
                            }
                        }
                    }
                }
                "taskdetail" -> {
                    // A missing taskId is written into the web address as the text null, since the
                    // template does not skip null values.
                    val taskId = uri.getQueryParameter("taskId")
                    "${WebApi.getHDTestDomainHost()}/task-detail?id=$taskId&hasTitle=false&immersiveStatusBar=true"
                        .asUri()?.launch()
                }
                "imeiScan" -> {
                    //进行imei扫描工具
                    protocol.startScanIMEI()
                }
                "codeScan" -> {
                    //通用的扫码工具
                    protocol.startScanQrCode()
                }
                "home" -> {
                    when (uri.path) {
                        "/buyerSearch" -> {
                        }
                        "/assistant/searchResult" -> {
                            // Missing or non-numeric selectIndex becomes -1.
                            val selectIndex = (uri.getQueryParameter("selectIndex")?.toIntOrNull() ?: -1)
                            protocol.navigateToSearchFilter(selectIndex)
                        }
                        "/fixedPriceJump" -> {
                            val fixedPriceJumpLink = uri.getQueryParameter("link")
                            // The link parameter may be null and is passed through with the same
                            // tab 0 and final argument 1 used by the enterSaleList branch.
                            protocol.navigateToMain(0, fixedPriceJumpLink, 1)
                        }
                        else -> {
                            // Any other home path, including a missing one, opens main tab 0 with
                            // the protocol's default arguments.
                            protocol.navigateToMain(0)
                        }
                    }
                }
                "debug" -> {
                    when (uri.path) {
                        "/change-environment" -> {
                            // The test center opens only from the dialog's onContinue callback, so
                            // closing the dialog another way opens nothing.
                            SecretAreaDialog.show(onContinue = {
                                protocol.navigateToTestCenterActivity()
                            })
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "level" -> {
                    when (uri.path) {
                        "/priority_supply" -> {
                            protocol.navigateSupplyPrice()
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                "learncenter" -> {
                    val topActivity: Activity? = ActivityController.getTopActivity()
                    // Only /classifications is handled, and only with a top activity to launch
                    // from; any other learncenter link does nothing.
                    if (uri.path == "/classifications" && topActivity != null) {
                        val channelId = uri.getQueryParameter("channelId")?.toIntOrNull() ?: -1
                        val channelName = uri.getQueryParameter("channelName") ?: ""
                        // The portrait flag is true only when iconDimension equals
                        // Ratio.PORTRAIT.type; a missing value becomes -1 and is compared the same
                        // way.
                        val iconDimension = uri.getQueryParameter("iconDimension")?.toIntOrNull() ?: -1
                        LearningClassificationsActivity.launch(
                            topActivity,
                            channelName,
                            channelId,
                            iconDimension == Ratio.PORTRAIT.type
                        )
                    }
                }
                "newuser" -> {
                    val topActivity: Activity? = ActivityController.getTopActivity()
                    when (uri.path) {
                        "/learncenter" -> {
                            if (topActivity != null) {
                                MerchantLearningActivity.launch(topActivity)
                            }
                        }
                        "/mainsale" -> {
                            val merchantType = uri.getQueryParameter("merchantType")?.toIntOrNull() ?: -1
                            // Merchant type 1 opens the sign-success screen with ROLE set to 1;
                            // every other value, including the -1 used for a missing one, opens
                            // main category selection with that value.
                            if (merchantType == 1) {
                                if (topActivity != null) {
                                    val intent = Intent(topActivity, SignSuccessActivity::class.java)
                                    intent.putExtra("ROLE", merchantType)
                                    topActivity.startActivity(intent)
                                }
                            } else if (topActivity != null) {
                                SelectMainCategoryActivity.launch(topActivity, merchantType)
                            }
                        }
                        "/classifications/learncenter" -> {
                            if (topActivity != null) {
                                val channelId = uri.getQueryParameter("channelId")?.toIntOrNull() ?: -1
                                val channelName = uri.getQueryParameter("channelName") ?: ""
                                val iconDimension = uri.getQueryParameter("iconDimension")?.toIntOrNull() ?: -1
                                LearningClassificationsActivity.launch(
                                    topActivity,
                                    channelName,
                                    channelId,
                                    iconDimension == Ratio.PORTRAIT.type
                                )
                            }
                        }
                    }
                }
                "enquiry" -> {
                    // type stays text and defaults to 0; it is not parsed here.
                    val type = uri.getQueryParameter("type") ?: "0"
                    protocol.navigateToSellerProfitConfigure(type)
                }
                "main" -> {
                    // Each path picks a main tab index, /mtp and /easyBuy 3, /publish 1, /home 0,
                    // /message 4 and /mine 2, with the optional link passed along; unknown paths
                    // use tab 0.
                    when (uri.path) {
                        "/mtp", "/easyBuy" -> {
                            protocol.navigateToMain(3, uri.getQueryParameter("link"))
                        }
                        "/publish" -> {
                            protocol.navigateToMain(1, uri.getQueryParameter("link"))
                        }
                        "/home" -> {
                            protocol.navigateToMain(0, uri.getQueryParameter("link"))
                        }
                        "/message" -> {
                            protocol.navigateToMain(4, uri.getQueryParameter("link"))
                        }
                        "/mine" -> {
                            protocol.navigateToMain(2, uri.getQueryParameter("link"))
                        }
                        else -> {
                            protocol.navigateToMain(0, uri.getQueryParameter("link"))
                        }
                    }
                }
                "login" -> {
                    // Missing or non-numeric loginMethod is passed as -1.
                    val loginMethods = uri.getQueryParameter("loginMethod")?.toIntOrNull()
                    protocol.navigateToLogin(loginMethods ?: -1)
                }
                "share" -> {
                    if (uri.path == "/link") {
                        val title = uri.getQueryParameter("title") ?: ""
                        val link = uri.getQueryParameter("link") ?: ""
                        val thumb = uri.getQueryParameter("thumb") ?: ""
                        val desc = uri.getQueryParameter("desc") ?: ""
                        val channels = uri.getQueryParameter("channels") ?: ""
                        // Missing fields become empty strings; the model takes them in the order
                        // channels, link, title, desc and thumb, which differs from the order they
                        // are read in.
                        protocol.wxShareLink(ShareWebPageModel(channels, link, title, desc, thumb))
                    } else {
                        noneNavigate(uri)
                    }
                }

                "reactnative" -> {
                    // page and component may each be null; the full parameter map, those two keys
                    // included, is passed as well.
                    protocol.navigateToReactNativeCommonPage(
                        uri.getQueryParameter("page"),
                        uri.getQueryParameter("component"),
                        uri.queryParameterToMap()
                    )
                }
                "order" -> {
                    //订单创建
                    when (uri.path) {
                        "/create" -> {
                            protocol.orderCreate()
                        }
                        else -> {
                            noneNavigate(uri)
                        }
                    }
                }
                else -> {
                    // Reached only for hosts with no case above; unknown paths under a known host
                    // are handled inside that host's branch.
                    fallbackNavigate(uri)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Handles every buyer host link; called only from parcel, so its exceptions outside the
     * package branch reach parcel's catch.
     */
    private fun parseBuyer(uri: Uri) {
        // A URI with no path goes to noneNavigate, and the return inside run leaves parseBuyer at
        // once.
        var path: String = uri.path ?: run {
            noneNavigate(uri)
            return
        }
        when (path) {
            "/productDetail" -> {
                val productNo = uri.getQueryParameter("productNo") ?: ""
                protocol.navigateToBuyerProductDetail(productNo)
            }
            "/pop/product/detail" -> {

            }
            "/pop/product/detail/v2" -> {
                val clusterNo = uri.getQueryParameter("clusterNo") ?: ""
                // A missing or non-numeric machineType counts as NoBeauty; beauty is true only
                // when the value equals VenueType.Beauty.type.
                val machineType = uri.getQueryParameter("machineType")?.toIntOrNull()
                    ?: VenueType.NoBeauty.type
                val beauty = machineType == VenueType.Beauty.type
                // The v2 and v3 paths open the same detail screen; v2 passes clusterNo as the
                // product number, while v3 uses saleGoodsCode and keeps the protocol's default
                // beauty value.
                protocol.navigateToHomeProductDetailV3(productNo = clusterNo, beauty = beauty)
            }
            "/pop/product/detail/v3" -> {
                val code = uri.getQueryParameter("saleGoodsCode") ?: ""
                protocol.navigateToHomeProductDetailV3(productNo = code)
            }
            "/auction-detail-pl" -> {
                protocol.navigateToAuctionDetailPL()
            }
            "/jd-auction-detail" -> {
                protocol.navigateToJDAuctionDetail()
            }
            "/merchantCreditScore" -> {
                protocol.navigateToMerchantCreditScore(uri.queryParameterToMap())
            }
            "/popCreditScore" -> {
                protocol.navigateToPopCreditScore(uri.queryParameterToMap())
            }
            "/payment" -> {

            }
            "/pop/resource-machine/list" -> {

            }
            "/pop/promotion/products" -> {

            }
            "/orderDetail" -> {
                val orderNum = uri.getQueryParameter("orderNo") ?: ""
                protocol.navigateToBuyerOrderDetail(orderNum)
            }
            "/goodsOrderDetail" -> {
                val orderNum = uri.getQueryParameter("orderNo") ?: ""
                protocol.navigateToBuyerGoodsOrderDetail(orderNum)
            }
            "/aftersaledetail" -> {
                val returnItemId = uri.getQueryParameter("returnItemId") ?: ""
                protocol.navigateToBuyerAfterSaleDetail(returnItemId)
            }
            "/logisticsList" -> {
                val orderNum = uri.getQueryParameter("orderNo") ?: ""
                protocol.navigateToBuyerLogisticList(orderNum)
            }
            "/compensationDetail" -> {
                val compensationId = uri.getQueryParameter("returnItemId") ?: ""
                protocol.navigateToBuyerCompensationDetail(compensationId)
            }
            "/packageDetail" -> {
                try {
                    // pkgNo is handed over as text, defaulting to 0, and any failure in the call
                    // is logged here instead of reaching parcel.
                    val pkgNo = uri.getQueryParameter("pkgNo") ?: "0"
                    protocol.navigateToPackageDetail(pkgNo)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            "/deliveryaddress" -> {
                val from = uri.getQueryParameter("from") ?: ""
                // Only the origin is set here; the view-only variant below also sets a fixed title
                // and turns off editing, deletion and selection.
                protocol.navigateToBuyerDeliverAddress(
                    AccountBuyerAddressListModel(
                        KEY_FROM = from
                    )
                )
            }
            "/viewaddress" -> {
                val from = uri.getQueryParameter("from") ?: ""
                protocol.navigateToBuyerDeliverAddress(
                    AccountBuyerAddressListModel(
                        KEY_FROM = from,
                        KEY_TITLE = "买家收货地址",
                        KEY_SHOW_EDIT = false,
                        KEY_SHOW_DELETE = false,
                        KEY_SHOW_SELECT = false
                    )
                )
            }
            "/aflgoodsOrderDetail"->{
                val orderNum = uri.getQueryParameter("orderNo") ?: ""
                protocol.navigateToAflBuyerOrderDetail(orderNum)
            }
            "/receiveaddress" -> {
                protocol.navigateToBuyerReceiveAddress()
            }
            "/setShippingAddress" -> {
                protocol.navigateToBuyerSetShippingAddress()
            }
            "/easyBuy" -> {
                protocol.navigateMatchesBuy()
            }
            "/autobidlist" -> {
                protocol.navigate2AutoBid()
            }

            "/auction-list" -> {
                // Both auction list and auction detail receive every query parameter as a map, so
                // new parameters need no change in this parser.
                protocol.navigateToBuyerAuctionList(uri.queryParameterToMap())
            }

            "/bid-history" -> {
                protocol.navigateToBuyerBidHistory()
            }

            "/auction-detail" -> {
                protocol.navigateToBuyerAuctionDetail(uri.queryParameterToMap())
            }
            else -> {
                // Any other buyer path goes to the generic mapping lookup and, failing that, the
                // not-found page.
                noneNavigate(uri)
            }
        }
    }
}
