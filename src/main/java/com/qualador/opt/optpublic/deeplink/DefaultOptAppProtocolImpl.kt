/*
 * Implements IOptAppProtocol by turning each navigation request into one of several launch styles.
 * The styles are an explicit Intent to a known Activity carrying a Bundle from that Activity's
 * setArgument(s) helper, an ACTION_VIEW Intent on a URI string built by DeepLinkContract, an
 * ARouter path, a router API call made through OptServiceGenerator, or a plain EventBus post that
 * other code reacts to. The only state is the constructor's context, which every Intent is started
 * from, and a user service looked up once. The router API methods set RouterExecutor on
 * OptServiceGenerator before generating the API, so that order must be kept.
 */
package com.qualador.opt.optpublic.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.GoodsTracker
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.matchesbuy.entrance.MatchesBuyActivity
import com.qualador.opt.optpublic.TestHelpActivity
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.home.buyerhome.productdetail.ProductDetailV3Activity
import com.qualador.opt.optpublic.home.buyerhome.search.SearchFilterActivity
import com.qualador.opt.optpublic.home.main.HomeTypeController
import com.qualador.opt.optpublic.home.main.message.MessageDetailActivity
import com.qualador.opt.optpublic.home.main.message.MessageListActivity
import com.qualador.opt.optpublic.home.main.mine.sign.BusinessContractActivity
import com.qualador.opt.optpublic.home.main.publish.PublishActivity
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorStartFrom
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.utils.ImHelper
import com.qualador.opt.optpublic.utils.OrderDetailImInfo
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.bean.HistoryContractModel
import com.qualador.opt.service.bean.SelectProductModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.api.pop.PopApi
import com.qualador.opt.service.biz.api.publish.PublishApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

/**
 * Declared open so a subclass can override single routes and keep the rest; the context is used as
 * given for every startActivity call.
 */
open class DefaultOptAppProtocolImpl(val context: Context) : IOptAppProtocol {

    /**
     * Looked up once when the object is built and read later by popCheckRights;
     * navigateQuickAskPrice gets its own lazily resolved instance instead.
     */
    private val userService = ServiceManager.getService(OptUserService::class.java)

    override fun navigateToMain(mainTabIndex: Int, type: String?, imagePosition: Int) {
        // Suppresses the pending window animation on whatever Activity is on top before home is
        // entered; the safe call skips this when no Activity is tracked.
        ActivityController.getTopActivity()?.overridePendingTransition(0, 0)
        // The tab index selects the home page, imagePosition becomes its sub index and the
        // optional type is handed through as the extra.
        HomeTypeController.enterHome(context, pageIndex = mainTabIndex, subIndex = imagePosition, extra = type)
    }

    override fun navigateToLogin(type: Int) {
        // Routes to the login path through ARouter, passing the requested login method as the
        // loginMethod int extra.
        ARouter.getInstance().build("/account/linkLogin").withInt("loginMethod", type).navigation()
    }

    /**
     * 商家签约
     */
    override fun navigateToSign() {
        context.startActivity(Intent(context, BusinessContractActivity::class.java))
    }

    /**
     * 商品详情
     *
     * @param saleGoodsCode  售卖商品
     */
    override fun navigateToHomeProductDetailV3(saleGoodsCode: String, isSupplier: Boolean) {
        val intent = Intent(context, ProductDetailV3Activity::class.java)
        // The detail screen builds its own argument Bundle from the goods code and supplier flag,
        // so the keys always match what it reads back.
        val args = ProductDetailV3Activity.setArgument(saleGoodsCode, isSupplier)
        intent.putExtras(args)
        context.startActivity(intent)
    }

    /**
     * 商品预览
     */
    override fun navigateToGoodsPreview(model: GoodsGroupModel) {
        val intent = Intent(context, GoodsViewPagerActivity::class.java)
        val args = GoodsViewPagerActivity.setArguments(model)
        intent.putExtras(args)
        context.startActivity(intent)
        // Registered after the preview starts; each reported click is tracked through Sensors and
        // also posted to React Native as a ReactNativeChangePhotoTypeEmitter event whose text is
        // the click label followed by the name.
        GoodsTracker.addObserver { view, name ->
            SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), name)
            EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeChangePhotoTypeEmitter", "点击$name"))
        }
    }

    /**
     * 图片预览
     */
    override fun navigateToImgPreview(imageList: List<PicturesModel.Picture>, position: Int) {
        val intent = Intent(context, GoodsViewPagerActivity::class.java)
        // The same preview Activity serves a bare picture list, with position choosing the picture
        // shown first.
        val args = GoodsViewPagerActivity.setArguments(imageList, position)
        intent.putExtras(args)
        context.startActivity(intent)
    }

    /**
     * 商品列表
     */
    override fun navigateToSaleList() {
    }

    /**
     * @param productName 商品名称
     * @param mediaCode   媒体code
     */
    override fun navigateToInquiryQuick(type: Int, productName: String, mediaCode: Int, fileId: Long?) {
        // Quick inquiry opens through a deep link rather than an explicit Intent, and the inquiry
        // source is always tagged as QUICK.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToQuickInquiry(type, productName, mediaCode, fileId, SensorInquiryFrom.QUICK))))
    }

    override fun navigateToPublishActivity() {
        context.startActivity(Intent(context, PublishActivity::class.java))
    }

    /**
     * 搜索筛选
     */
    override fun navigateToSearchFilter(mediaCode: Int) {
        val intent = Intent(context, SearchFilterActivity::class.java)
        val args = SearchFilterActivity.setArguments(mediaCode)
        intent.putExtras(args)
        context.startActivity(intent)

    }

    /**
     * 信息公告列表
     */
    override fun navigateToMessageList() {
        val intent = Intent(context, MessageListActivity::class.java)
        // Announcements are message type 5 with a fixed list title; the detail screen below uses
        // the same type 5 so both screens refer to one category.
        val args = MessageListActivity.setArgument(5, "公告栏通知")
        intent.putExtras(args)
        context.startActivity(intent)
    }

    /**
     * 信息公告详情
     *
     * @param title   信息公告详情 标题
     * @param content 信息公告详情 内容
     */
    override fun navigateToMessageDetail(title: String, content: String) {
        val intent = Intent(context, MessageDetailActivity::class.java)
        val args = MessageDetailActivity.setArgument(title, content, 5)
        intent.putExtras(args)
        context.startActivity(intent)
    }

    /**
     * 客服咨询页面
     *
     * @param orderSN 订单号
     * @param orderExtra 拓展字段
     */
    override fun navigateToCustomService(orderSN: String?, orderExtra: UdeskOrderExtra?, orderUrl: String?, udeskServiceType: Int, serviceType: Int) {
        // A non-zero serviceType goes through the deep-link customer service route, which receives
        // null for the order number and URL. Zero goes to ConsultTool with the order number, extra
        // data and udeskServiceType as scene type; for example serviceType 0 with orderSN "A1"
        // consults about order A1.
        if (serviceType != 0) {
            DeepLinkContract.navigateToCustomService(context, null, orderExtra, null, udeskServiceType, serviceType)
        } else {
            ConsultTool.doConsult(context, ConsultTool.UdeskParam(orderSN, orderExtra, sceneType = udeskServiceType))
        }
    }

    override fun navigateToFeedback() {
        val intent = Intent(context, PjtWebActivity::class.java)
        // The feedback page opens in the shared web Activity with an empty title and the help
        // center feedback URL.
        val args = PjtWebActivity.setArguments("", WebApi.helpCenterFeedBack)
        intent.putExtras(args)
        context.startActivity(intent)
    }

    override fun navigateToBuyerOrderDetail(orderNo: String) {
        // Like the methods after it, this builds a URI string with DeepLinkContract and opens it
        // as ACTION_VIEW, so whichever Activity registers that URI handles it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerOrderDetail(orderNo))))
    }

    override fun navigateToPackageDetail(pkgNo: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerOrderPackageDetail(pkgNo))))
    }

    override fun navigateToBuyerGoodsOrderDetail(orderNo: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerGoodsOrderDetail(orderNo))))
    }

    override fun navigateToBuyerAfterSaleDetail(returnItemId: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerAfterSaleDetail(returnItemId))))
    }

    override fun navigateToBuyerCompensationDetail(returnItemId: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerCompensationDetail(returnItemId))))
    }

    override fun navigateToBuyerReceiveAddress() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerReceiveAddress())))
    }

    override fun navigateToBuyerLogisticList(orderNo: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerLogisticList(orderNo))))
    }

    override fun navigateToAflBuyerOrderDetail(orderNo: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToAflBuyerOrderDetail(orderNo))))
    }

    override fun navigate2AccountBind() {
        // Account binding is resolved by its ARouter path with no extras.
        ARouter.getInstance().build("/account/associated").navigation()
    }

    override fun navigate2AutoBid() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToMyReverseOrder())))
    }

    override fun navigate2SelectProduct(hasThirdProductAuthority: Boolean) {
        // RouterExecutor is installed before generateApi so the returned call is run by it;
        // launch() is then invoked on that call to open the destination it resolves.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(PopApi::class.java).getSelectProductRouter(SelectProductModel(hasThirdProductAuthority)).launch()
    }

    override fun navigateMatchesBuy() {
        context.startActivity(Intent(context, MatchesBuyActivity::class.java))
    }

    override fun navigate2repairPublish() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        // Same executor-then-generate order as the other router API methods, here for the repair
        // publish entry.
        OptServiceGenerator.generateApi(PublishApi::class.java).getPublishRepair().launch()

    }

    override fun navigateQuickAskPrice() {
        // Resolved lazily through the delegate, separate from the userService field.
        val optUserService by lazyService(OptUserService::class.java)
        val isPop = optUserService.merchantProperties.isPop
        val popOpen = ServiceManager.getService(SwitchService::class.java).popPublishOpen()
        // Both the POP merchant flag and the POP publish switch must be true for the category
        // chooser; for example isPop true with the switch off falls through to the precise inquiry
        // screen.
        if (isPop && popOpen) {
            DeepLinkContract.intentToPopCategoryChoose(true).launch()
        } else {
            // asUri() may yield null, and the safe call then skips the launch entirely instead of
            // throwing.
            DeepLinkContract.intentToPreciseDaiPaiActivity(1, "", SensorStartFrom.BEGINNING, SensorInquiryFrom.QUICK).asUri()?.launch()
        }
    }

    override fun navigateToBuyerRights() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.reactNativeBuyerRight())))
    }

    override fun navigateSupplyPrice() {
        ARouter.getInstance().build("/level/priority_supply").navigation()
    }

    override fun navigateToBuyerMyBid() {
        // The auction bid page is addressed with a literal React Native deep link instead of a
        // DeepLinkContract helper.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://reactnative?page=auctionBid")))

    }

    override fun navigateToBuyerProductDetail(productNo: String) {
        ARouter.getInstance().build("/buyer/productDetail").withString("args_key_product_no", productNo).navigation()
    }

    override fun navigateToOptSellerOrderDetails(orderType: Int, orderNum: String) {
        // These Bundle keys must match what the destination at /seller/opt/orderDetails reads,
        // since ARouter copies the Bundle into its extras unchanged.
        val args = Bundle().apply {
            putString("KEY_SUPPLY_ORDER_NO", orderNum)
            putInt("KEY_ORDER_TYPE", orderType)
        }
        ARouter.getInstance().build("/seller/opt/orderDetails").with(args).navigation()
    }

    override fun navigateToOptSellerReturnDetails(productSerialNo: String) {
        val args = Bundle().apply {
            // The return details screen reads the product serial number under this key.
            putString("KEY_ARG_PRODUCT_SERIAL_NO", productSerialNo)
        }
        ARouter.getInstance().build("/seller/opt/returnDetails").with(args).navigation()
    }

    override fun orderCreate() {
        // Creating an order lands on main tab 1, relying on the interface defaults for type and
        // imagePosition.
        navigateToMain(1)
    }

    override fun payOrder(orderNum: String) {
        DeepLinkContract.intentToPayOrderActivity(orderNum)
    }

    override fun startImWithOrderInfo(accId: String, orderDetailImInfo: OrderDetailImInfo) {
        ImHelper.startImFromOrderDetail(context, accId, orderDetailImInfo)
    }

    override fun startScanQrCode() {
        // Posts a bare string event; only subscribers taking a String and checking for this value
        // start the QR scan.
        EventBus.getDefault().post("EVENT_SCAN_QR_CODE")
    }

    override fun navigateToOrderList(mediaType: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToSellerOrderActivity(mediaType))))
    }

    override fun navigateToReceivedQuoteList(mediaType: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToReceivedQuoteListActivity(mediaType))))
    }

    override fun navigateToRecyclerPackageList(packageStatus: Int, packageSource: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerPackageList(packageStatus, packageSource))))
    }

    override fun navigateToSupplierProductList(mediaCode: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToProductActivity(mediaCode))))

    }

    override fun navigateToSupplierProductDetail(productNumber: String, goodNo: String, isABCProduct: Boolean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToProductDetailActivity(productNumber, goodNo, isABCProduct))))
    }

    override fun navigateToSupplierOrderList(status: String) {
        // status must be a decimal integer string, since toInt throws NumberFormatException
        // otherwise; "3" becomes router status 3 with the OPT flag off.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToRouterActivity(status.toInt(), false))))
    }

    override fun navigateToSellerOrderBill() {
        // The seller bill screen is reached through a literal optseller scheme URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("optseller://SellerOrderBillActivity")))
    }

    /**
     * 直接跳到快速发货列表
     */
    override fun navigateToSellerQuickDelivery() {
        // Also a literal optseller URI, pointing straight at the batch delivery list.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("optseller://batchDaiPaiActivity")))

    }

    override fun navigateToSellerReturnAddress() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        // Fetches the seller address route with an empty request model, using the same
        // executor-then-generate order.
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSellerAddressRouter(AccountSellerAddress()).launch()

    }

    override fun navigateToSellerProfitConfigure(type: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.navigateToSellerProfitConfigure(type))))

    }

    override fun navigateToBuyerSetShippingAddress() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountBuyerAddressRouter().launch()
    }

    override fun navigateToBuyerDeliverAddress(model: AccountBuyerAddressListModel?) {
        // A null model is replaced by a default-constructed one so the router request always has a
        // body.
        val addressModel = model ?: AccountBuyerAddressListModel()
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountBuyerAddressListRouter(addressModel).launch()
    }

    override fun navigateToAuctionDetailPL() {
        DeepLinkContract.intentToAuctionDetailPL()
    }

    override fun navigate2popProductList(type: Int?) {
        // A null product list type is sent as 0.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopProductList(type ?: 0))))
    }

    override fun navigationToOptSellerPendingConfirmList(mediaType: Int) {
        // Only mediaType 2 marks the list as OPT; the router status is fixed at 2, so mediaType 1
        // opens status 2 with isOpt false.
        val isOpt = mediaType == 2
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToRouterActivity(2,isOpt))))
    }

    override fun navigateToPopProductDetail(productNo: String, alarmFlag: Boolean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopProductDetail(productNo, alarmFlag))))
    }

    override fun navigateToPopAppealReasonSelect(guaranteedSaleNo: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopAppealReasonSelect(guaranteedSaleNo))))
    }

    override fun navigateToPopProductSnapshot(snapshotId: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopProductSnapshot(snapshotId))))
    }

    override fun navigateToUnconformedGoods(mediaType: Int, evaluateType: Int) {
        // Each media type is compared with the reqType of a WaitConfirmType; a POP or OPT match
        // opens that confirming list on its first tab (0), and any other value opens nothing.
        if (mediaType == WaitConfirmType.POP.reqType)
            DeepLinkContract.intentToPopConfirmingItems(0).asUri()?.launch()
        else if (mediaType == WaitConfirmType.OPT.reqType) {
            DeepLinkContract.intentToOptConfirmingItems(0).asUri()?.launch()
        }
    }

    override fun navigateToRecyclerOrderList(status: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerOrderList(status))))
    }

    override fun popCheckRights() {
        // The isPop flag is sent as 1 or 0 beside a fixed status 0, and the page runs in the alita
        // bundle.
        val isPop = userService.merchantProperties.isPop
        //SellerGradeRights 商家等级
        DeepLinkContract.toReactNativeMainWithBundle("SellerGradeRights", hashMapOf("status" to 0, "isPop" to if (isPop) 1 else 0), "alita")
    }

    override fun navigateToPopDeliveryDetail(deliveryOrderNo: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToPopDeliveryDetail(deliveryOrderNo))))
    }

    override fun navigateToPopPopAfterSaleByStatusAndProductNo(status: String?, productNo: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.reactNativePopAfterSaleList(productNo, status))))
    }

    override fun navigateToRecyclerOrderDetail(orderNum: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.reactNativeBuyerOrderDetail(orderNum))))
    }

    override fun navigateToPopDeliveryManage(position: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToDeliveryManagement(position))))
    }

    override fun navigateToRecyclerAfterSales(status: Int, page: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToBuyerAfterSalesList(status, page))))
    }

    override fun navigateToElectronicContract(type: Int?) {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountContractRouter(HistoryContractModel(type)).launch()
    }

    override fun navigateToWebView(title: String?, link: String?, type: String?, hideShare: Boolean) {
        val intent = Intent(context, PjtWebActivity::class.java)
        // Null title or link become empty strings before they reach the web Activity.
        val args = PjtWebActivity.setArguments(title ?: "", link ?: "")
        intent.putExtras(args)
        // Assignment replaces any flags already on the Intent; NEW_TASK lets this start even when
        // the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun wxShareLink(shareWebPageModel: ShareWebPageModel) {
    }

    override fun closeWebView() {
    }

    override fun navigateToPrivacyList() {
        DeepLinkContract.toPrivacyList()
    }

    override fun navigateToReactNativeCommonPage(type: String?, pageName: String?, param: HashMap<String, String>) {
        // A null type becomes an empty page key and a null pageName falls back to alita; for
        // example (null, null, map) opens page "" in bundle alita with the map as parameters.
        DeepLinkContract.toReactNativeMainWithBundle(type?: "", param, pageName?: "alita")
    }

    override fun navigateToIntegral() {
        // Opens the integral page in the default bundle, using only the page key.
        DeepLinkContract.toReactNativeMainWithBundle("integral")
    }

    override fun navigateToWalletTransactionRecord() {
        // As elsewhere, a URI that cannot be parsed is skipped through the null-safe launch.
        DeepLinkContract.reactNativeWalletDetail().asUri()?.launch()
    }

    override fun navigateToFuiouAccount() {
        DeepLinkContract.reactNativeWallet().asUri()?.launch()
    }

    override fun navigateToPersonalInformation() {
        // The personal information page is a web URL from WebApi opened through the same URI
        // launch path as the deep links.
        WebApi.userInfoUrl().asUri()?.launch()
    }

    override fun navigateToSupplierGrade() {
        DeepLinkContract.toReactNativeMainWithBundle("supplierGrade")
    }

    override fun navigateToMerchantCreditScore(param: MutableMap<String, String>) {
        DeepLinkContract.reactNativeCreditScore(param)
    }

    override fun navigateToPopCreditScore(param: MutableMap<String, String>) {
        DeepLinkContract.reactNativePopCreditScore(param)
    }

    override fun navigateToSellerPurchaseList() {
        DeepLinkContract.toReactNativeReceivedQuoteList()
    }

    override fun navigateToMaterials() {
        DeepLinkContract.toReactNativeMainWithBundle("materials")

    }

    override fun navigateToIMEISearch() {
        DeepLinkContract.toReactNativeMainWithBundle("imeiSearch")
    }

    override fun navigateToBuyerBidHistory() {
        DeepLinkContract.reactNativeBidHistory()
    }

    override fun navigateToMyRedPacket() {
        DeepLinkContract.toReactNativeMainWithBundle("myRedPacket")

    }

    override fun navigateToBuyerAuctionList(queryParameterToMap: HashMap<String, String>) {
        DeepLinkContract.reactNativeAuctionListAndParams(queryParameterToMap)
    }

    override fun navigateToJDAuctionDetail() {
        DeepLinkContract.reactNativeBuyerJdAuctionDetail()
    }

    override fun navigateToBuyerAuctionDetail(queryParameterToMap: HashMap<String, String>) {
        DeepLinkContract.reactNativeAuctionDetailAndParams(queryParameterToMap)
    }

    override fun navigateToSellerProductList(naMediaCode: Int) {
        // Delegates to navigateToSupplierProductList, so a subclass overriding that method changes
        // this route too.
        navigateToSupplierProductList(naMediaCode)
    }

    override fun navigateToVideoPlay(url: String) {
        // The cast requires the constructor context to be an AppCompatActivity; an application
        // context here throws ClassCastException.
        VideoPlayerHelper.startPlayVideo(context as AppCompatActivity, url)

    }

    override fun navigateToDataCenter() {
        // Keeps whatever behaviour the interface default provides.
        super.navigateToDataCenter()
    }

    override fun navigateToCamera() {

    }

    override fun navigateToIMTalk(accId: String) {
        // Behaves the same as startIm below: both open an IM session with the given account id.
        ImHelper.startIm(context, accId)
    }

    override fun startIm(accId: String) {
        ImHelper.startIm(context, accId)
    }

    override fun startScanCode() {
        // Like the other scan triggers, this posts a distinct string so subscribers can tell plain
        // code scanning from QR and IMEI scanning.
        EventBus.getDefault().post("EVENT_START_SCAN_CODE")
    }

    override fun startScanIMEI() {
        // Subscribers check for this exact string to start IMEI scanning.
        EventBus.getDefault().post("EVENT_SCAN_IMEI")
    }

    /**
     * 测试中心
     */
    override fun navigateToTestCenterActivity() {
        // The test center opens directly by its Activity class with no arguments.
        context.startActivity(Intent(context, TestHelpActivity::class.java))
    }
}
