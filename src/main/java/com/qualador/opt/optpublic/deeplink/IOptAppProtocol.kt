/*
 * Declares the navigation and action entry points that link handling calls, one method per
 * destination, so each implementation decides how a screen or action is opened. Every member
 * except navigateToDataCenter must be implemented. Default argument values declared here apply to
 * calls made through this interface, and overriding implementations inherit them rather than
 * redeclaring them.
 */
package com.qualador.opt.optpublic.deeplink

import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.utils.OrderDetailImInfo
import com.qualador.opt.service.bean.AccountBuyerAddressListModel

interface IOptAppProtocol {
    fun navigateToLogin(sourceWebViewFinished:Int)
    fun navigateMatchesBuy()
    fun navigateSupplyPrice()
    /**
     * All three strings may be null, so implementations must cope with a missing title, url or
     * customParam; isShowTab has no default and must always be given.
     */
    fun navigateToWebView(title: String?, url: String?, customParam: String?, isShowTab: Boolean)
    fun navigateToCamera()
    fun navigateQuickAskPrice()

    /**
     * @param isSellFirst 是否初始化选择卖出
     */
    fun navigate2SelectProduct(isSellFirst: Boolean)
    fun navigateToRecyclerPackageList(selectTab: Int, selectType: Int)
    fun navigate2AutoBid()
    /**
     * selectPosition is nullable; what a null selects is left to the implementation.
     */
    fun navigate2popProductList(selectPosition: Int?)
    fun navigate2repairPublish()
    fun navigate2AccountBind()

    fun navigateToRecyclerAfterSales(selectPosition: Int, selectType: Int)
    fun navigateToSellerProductList(selectPosition: Int)
    /**
     * Unlike the Int positions in neighbouring methods, selectPosition here is a String, so a
     * numeric index must be passed as text.
     */
    fun navigateToRecyclerOrderList(selectPosition: String)
    fun navigateToSellerPurchaseList()
    fun navigateToSellerQuickDelivery()
    fun navigateToSellerReturnAddress()
    fun navigateToUnconformedGoods(selectPosition: Int, selectType: Int)
    fun navigateToRecyclerOrderDetail(orderNo: String)
    fun navigateToOrderList(selectPosition: Int)
    fun navigateToPackageDetail(packageNo: String)
    fun navigateToPersonalInformation()
    /**
     * Every parameter has a default, so navigateToCustomService() with no arguments is valid and
     * passes source 3 and type 0 with a null order number, extra and tag.
     */
    fun navigateToCustomService(
        orderNo: String? = null,
        extra: UdeskOrderExtra? = null,
        tag: String? = null,
        source: Int = 3,
        type: Int = 0
    )
    fun navigateToSellerOrderBill()
    /**
     * This is the only member with a body: without an override, the call goes straight to
     * DeepLinkContract.navigateToDataCenter.
     */
    fun navigateToDataCenter() {
        DeepLinkContract.navigateToDataCenter()
    }
    fun navigateToFeedback()
    fun navigateToIMEISearch()
    fun navigateToJDAuctionDetail()
    fun orderCreate()
    fun payOrder(orderNo: String)
    /**
     * beauty defaults to false, so the two-argument form is only needed to pass true.
     */
    fun navigateToHomeProductDetailV3(productNo: String, beauty: Boolean = false)
    fun navigateToBuyerSetShippingAddress()
    fun navigateToAuctionDetailPL()
    fun navigateToBuyerDeliverAddress(addressModel: AccountBuyerAddressListModel? = null)
    /**
     * Takes a HashMap rather than a Map, so callers must build a HashMap.
     */
    fun navigateToBuyerAuctionList(params: HashMap<String, String>)
    fun navigateToBuyerProductDetail(selectPosition: String)
    fun navigateToBuyerOrderDetail(selectPosition: String)
    fun navigateToBuyerLogisticList(orderId: String)
    fun navigateToBuyerAuctionDetail(params: HashMap<String, String>)
    fun navigateToBuyerGoodsOrderDetail(selectPosition: String)
    fun navigateToBuyerCompensationDetail(selectPosition: String)
    fun navigateToBuyerAfterSaleDetail(selectPosition: String)
    fun navigateToBuyerMyBid()
    fun navigateToBuyerBidHistory()
    fun navigateToBuyerReceiveAddress()
    fun navigateToBuyerRights()
    fun navigateToMessageList()
    fun navigateToIntegral()
    fun startIm(userId: String)
    fun startScanIMEI()
    fun navigateToMaterials()
    fun navigateToPopProductDetail(productNo: String, isImeiSearch: Boolean = false)
    fun navigateToPopProductSnapshot(productNo: String)
    fun navigateToSellerProfitConfigure(productNo: String)
    fun navigateToReactNativeCommonPage(
        page: String?,
        title: String?,
        params: HashMap<String, String>

    )

    fun navigateToSign()
    fun navigateToVideoPlay(url: String)
    fun popCheckRights()
    /**
     * consultId is the only nullable argument; the other three must always be supplied.
     */
    fun navigateToInquiryQuick(source: Int, orderNo: String, inquiryFrom: Int, consultId: Long?)
    fun navigateToIMTalk(accid: String)
    fun navigateToFuiouAccount()
    fun navigationToOptSellerPendingConfirmList(orderStatus: Int)
    fun navigateToOptSellerReturnDetails(orderNo: String)
    fun navigateToOptSellerOrderDetails(orderStatus: Int, orderNo: String)
    /**
     * position is an index into uriList; a value outside 0 until uriList.size is not checked here.
     */
    fun navigateToImgPreview(uriList: List<PicturesModel.Picture>, position: Int)
    fun navigateToGoodsPreview(modeGroup: GoodsGroupModel)
    fun startScanCode()
    fun navigateToElectronicContract(orderType: Int?)
    fun navigateToMerchantCreditScore(params: MutableMap<String, String>)
    fun navigateToPopCreditScore(params: MutableMap<String, String>)
    fun navigateToTestCenterActivity()
    fun navigateToPopAppealReasonSelect(orderNo:String)
    fun navigateToPopDeliveryManage(status: Int = 0)
    fun navigateToPopDeliveryDetail(waybillNo: String?)
    fun navigateToReceivedQuoteList(inquiryUid: Int)
    fun navigateToPrivacyList()
    fun navigateToPopPopAfterSaleByStatusAndProductNo(status: String?, productNo: String?)
    fun wxShareLink(model: ShareWebPageModel)
    fun startScanQrCode()
    fun navigateToSaleList()
    fun navigateToMessageDetail(messageId:String,condId:String)
    /**
     * isFromQrCode defaults to false, while productNo and goodNo are both required.
     */
    fun navigateToSupplierProductDetail(productNo: String, goodNo: String, isFromQrCode: Boolean = false)
    fun navigateToSupplierOrderList(expressId:String)

    fun navigateToSupplierProductList(status: Int)

    fun navigateToAflBuyerOrderDetail(selectPosition: String)

    fun startImWithOrderInfo(accid: String, orderDetailImInfo: OrderDetailImInfo)
    fun closeWebView()
    fun navigateToSupplierGrade()
    fun navigateToMyRedPacket()

    /**
     * All three have defaults, so navigateToMain() passes selectPosition 0, a null tabName and
     * subTab 0.
     */
    fun navigateToMain(selectPosition: Int = 0, tabName: String? = null, subTab: Int = 0)

    fun navigateToPublishActivity()

    fun navigateToSearchFilter(type: Int)

    fun navigateToWalletTransactionRecord()
}
