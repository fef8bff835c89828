/*
 * Builds deep-link addresses for the app's seller, POP, buyer and public screens, and opens some
 * of those screens directly. Methods that return a String or a Uri leave it to the caller to open
 * the link. The `navigate`, `reactNative` and `toReactNative` methods that return nothing open a
 * React Native page through `toReactNativeMainWithBundle`. Other methods that return nothing use
 * ARouter, `startActivity`, `.launch()` on a `WebApi` address, or an account or Udesk router
 * request. Each router request first calls `OptServiceGenerator.setNetExecutor` with a new
 * `RouterExecutor` and only then generates the API. The object has no fields, so the only state
 * involved lives in the services it calls.
 */
package com.qualador.opt.optpublic.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UseCouponExtra
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorStartFrom
import com.qualador.opt.optpublic.rn.NewOPTRNService
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBindPhoneModel
import com.qualador.opt.service.bean.UdeskAssistModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.api.udesk.UdeskApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.alibaba.android.arouter.launcher.ARouter
import java.net.URLEncoder

/**
 * 各业务页面的 deeplink 拼装与跳转
 */
object DeepLinkContract {

    /**
     * Shared path for every React Native screen here. It asks `NewOPTRNService` to open `page`
     * inside `componentName`, which defaults to `alita`, and passes `map` as the page parameters.
     * If `ActivityController` reports no top activity, the `let` block is skipped and the request
     * is dropped without any error.
     */
    fun toReactNativeMainWithBundle(
        page: String,
        map: HashMap<String, *>? = null,
        componentName: String = "alita"
    ) {
        ActivityController.getTopActivity()?.let {
            // The current top activity is the launch context, so callers need no Context of their
            // own.
            ServiceManager.getService(NewOPTRNService::class.java)
                .openMain(it, page, map, componentName)
        }
    }

    /**
     * Asks the account API for the bind-phone route and launches it. The request carries the
     * stored third-party union id and `tourists_bind_phone = true`.
     */
    fun bindPhone() {
        // The executor must be set before `generateApi`, because the generated API is what
        // `.launch()` runs. `totPhoneVerifyCode`, `toPrivacyList` and `navigateToCustomService`
        // use the same two steps.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(
            AccountApi::class.java
        ).getAccountBindPhoneRouter(AccountBindPhoneModel(third_party_resp = TokenSpUtils.getThirdPartyUnionId(), tourists_bind_phone = true)).launch()
    }

    /**
     * 货物确认
     */
    fun intentToOptConfirmingItems(tabIndex: Int = 0): String {
        return "phtpop://confirmingItems?type=1&tabIndex=${tabIndex}"

    }

    /**
     * RN 售后详情
     */
    fun intentToOptSalerAfterSaleDetail(afterSaleId: String) {
        // Only `page` and the map are passed, so the default `alita` component is used.
        toReactNativeMainWithBundle(
            "OptAfterSaleDetail",
            hashMapOf("afterSaleId" to afterSaleId)
        )
    }


    /**
     * 收银台的 deeplink
     */
    @SuppressLint("RestrictedApi")
    fun intentToPayOrderActivity(orderNumber: String, showOpenTip: Boolean = false) {

        // The receiving page has to read the same two Bundle keys, `args_key_order_no` and
        // `show_open_tip`. `showOpenTip` is false unless the caller sets it.
        ARouter.getInstance().build("/pay_module/pay_order_activity").with(Bundle().apply {
            putString("args_key_order_no", orderNumber)
            putBoolean("show_open_tip", showOpenTip)
        }).navigation()
    }

    /**
     * RN 补差价弹单
     */

    fun intentToPopAfterSaleDetailCompensation(afterSaleId: String, status: Int) {
        // `status` is converted to a String, so every map value is text.
        // `intentToPopSalerAfterSaleDetail` uses the same pair of keys.
        toReactNativeMainWithBundle(
            "PopAfterSaleDetailCompensation",
            hashMapOf("afterSaleId" to afterSaleId, "status" to status.toString())
        )
    }

    /**
     * 货物确认（带供货单号）
     */
    fun intentToOptConfirmingItems(tabIndex: Int = 0, supplyOrderNo: String): String {
        // Overload of `intentToOptConfirmingItems`. Because `supplyOrderNo` has no default, a call
        // with only `tabIndex` resolves to the earlier overload. The order number is placed into
        // the text as given.
        return "phtpop://confirmingItems?type=1&tabIndex=$tabIndex&supplyOrderNo=$supplyOrderNo"
    }

    /**
     * 选择分类
     */
    fun intentToPopCategoryChoose(isFromQuickAsk: Boolean = false): Uri {
        // `Uri.Builder` encodes the value. The Boolean becomes the text `true` or `false`.
        return Uri.parse("phtpop://category-choose")
            .buildUpon()
            .appendQueryParameter("isFromQuickAsk", "$isFromQuickAsk")
            .build()
    }

    /**
     * Same host as `intentToPopFillByItem` and the detail variant below. The receiver tells them
     * apart by which keys are present. `jdx_code` is always added and is empty when `jdxCode` is
     * null.
     */
    fun intentToPopFillByDraft(draftId: String, jdxCode: String? = null): Uri {
        val builder = Uri.parse("phtpop://popFillProductInfo")
            .buildUpon()
        builder.appendQueryParameter("draft_id", draftId)
        builder.appendQueryParameter("jdx_code", jdxCode ?: "")
        return builder.build()
    }

    /**
     * Item variant: it carries `item_no` and `item_code` instead of `draft_id`.
     */
    fun intentToPopFillByItem(itemNo: String, itemCode: String): Uri {
        val builder = Uri.parse("phtpop://popFillProductInfo")
            .buildUpon()
        builder.appendQueryParameter("item_no", itemNo)
        builder.appendQueryParameter("item_code", itemCode)
        return builder.build()
    }

    /**
     * 报价详细信息页
     */
    fun intentToPopFillProductDetailInfoActivity(
        inquiryFrom: String? = null,
        draftId: String,
        reportNum: String,
        productCode: String,
        inquiryKey: String? = null,
        jdxImei: String? = null,
        jdxCode: String? = null,
        jdxMerchantId: String? = null,
        isJdxReport: Boolean? = false,
        fromJdxApp: Boolean? = false,
        requirePrice: Boolean? = false
    ): Uri {
        // Every key except `INQUIRY_KEY` is always present. Nullable strings fall back to an empty
        // value.
        val builder = Uri.parse("phtpop://popFillProductInfo")
            .buildUpon()
        builder.appendQueryParameter("inquiry_from", inquiryFrom ?: "")
        builder.appendQueryParameter("draft_id", draftId)
        builder.appendQueryParameter("report_num", reportNum)
        builder.appendQueryParameter("product_id", productCode)
        builder.appendQueryParameter("jdx_imei", jdxImei ?: "")
        builder.appendQueryParameter("jdx_code", jdxCode ?: "")
        builder.appendQueryParameter("jdx_merchant_id", jdxMerchantId ?: "")
        // The three flags are nullable Booleans, and `toString()` on null gives the text `null`.
        // So `isJdxReport = null` sends `is_jdx_report=null`, not `false`.
        builder.appendQueryParameter("is_jdx_report", isJdxReport.toString())
        builder.appendQueryParameter("from_jdx_app", fromJdxApp.toString())
        builder.appendQueryParameter("require_price", requirePrice.toString())
        // `INQUIRY_KEY` is left out entirely when the key is null or empty, not sent blank.
        if (!inquiryKey.isNullOrEmpty()) {
            builder.appendQueryParameter("INQUIRY_KEY", inquiryKey)
        }
        return builder.build()
    }

    /**
     * 售后详情
     */
    fun intentToPopSalerAfterSaleDetail(afterSaleId: String, status: Int): Unit {
        // Same parameters as the compensation page, but it opens `PopAfterSaleDetail`.
        toReactNativeMainWithBundle(
            "PopAfterSaleDetail",
            hashMapOf("afterSaleId" to afterSaleId, "status" to status.toString())
        )

    }

    /**
     * 商品快照
     */
    fun intentToPopSnapshot(snapshotId: String): Uri {
        // Uses the `phtapp` seller path and returns a Uri. `intentToPopProductSnapshot` builds a
        // `phtpop` String for the same id.
        val builder = Uri.parse("phtapp://seller/pop/product-snapshot")
            .buildUpon()
        builder.appendQueryParameter("snapshotId", snapshotId)
        return builder.build()
    }


    /**
     * 精准代拍分类页
     */
    fun intentToPreciseDaiPaiActivity(
        from: Int = -1,
        orderNo: String = "",
        sensorStartFrom: SensorStartFrom,
        sensorInquiryFrom: SensorInquiryFrom
    ): String {
        // `from` and `orderNo` are always appended. With the defaults, the query starts
        // `from=-1&order_no=&...`. The two sensor values come from each enum's `value`.
        return Uri.parse("optseller://preciseCategoryActivity")
            .buildUpon()
            .appendQueryParameter("from", from.toString())
            .appendQueryParameter("order_no", orderNo)
            .appendQueryParameter("start_from", sensorStartFrom.value)
            .appendQueryParameter("inquiry_from", sensorInquiryFrom.value)
            .build()
            .toString()
    }

    /**
     * 产品详情页
     */
    fun intentToProductDetailActivity(productNo: String, goodNo: String, isFromQrCode: Boolean = false): String {
        // Both `ProductDetailActivity` overloads interpolate their values as given. This one also
        // adds `goodNo` between `productNo` and `isFromQrCode`.
        return "optseller://ProductDetailActivity?productNo=${productNo}&goodNo=$goodNo&isFromQrCode=$isFromQrCode"
    }

    /**
     * 产品详情页
     */
    fun intentToProductDetailActivity(productNo: String, isFromQrCode: Boolean = false): String {
        // A call without `goodNo` resolves here, and the query then has only two keys.
        return "optseller://ProductDetailActivity?productNo=${productNo}&isFromQrCode=$isFromQrCode"
    }

    /**
     * 快速询价页
     * @param productId 必须是Int类型
     * @param productName 必须是String类型
     * @param categoryId 必须是Int类型
     * @param frequentId 常用信息id，必须是Long类型，可为空
     */
    fun intentToQuickInquiry(productId: Int, productName: String, categoryId: Int = 0, frequentId: Long? = null, inquiryFrom : SensorInquiryFrom = SensorInquiryFrom.QUICK): String {
        // Values are encoded by the builder, and a null `frequentId` still adds an empty
        // `frequentId=`. For example, productId 12, name `a b` and the defaults give
        // `productId=12&productName=a%20b&categoryId=0&frequentId=&inquiry_from=` followed by the
        // `QUICK` value.
        return Uri.parse("optseller://quickEnquiry")
            .buildUpon()
            .appendQueryParameter("productId", productId.toString())
            .appendQueryParameter("productName", productName)
            .appendQueryParameter("categoryId", categoryId.toString())
            .appendQueryParameter("frequentId", frequentId?.toString() ?: "")
            .appendQueryParameter("inquiry_from", inquiryFrom.value)
            .build()
            .toString()
    }

    /**
     * 加载一个网页
     * @param url 网页地址
     * @param title 标题，可为空
     */
    fun intentToWebPage(url: String, title: String? = null): String {
        // Any non-null title adds `&title=`, even an empty one. Only a null title leaves the key
        // out. Both `url` and `title` are inserted as given.
        return if (title != null) {
            "phtapp://webview?link=${url}&title=${title}"
        } else {
            "phtapp://webview?link=$url"
        }
    }

    /**
     * 启动页
     */
    fun intentToSplash() : String {
        return "phtapp://splash"
    }

    /**
     * 底导界面deeplink
     * @param tab 底导 tab 下标
     * @param link 跳转链接，会做 URL 编码
     */
    fun mainTab(tab: Int, link: String? = null): String {
        // A null or blank link becomes empty. Any other link is form-encoded as UTF-8, so `x y&z`
        // becomes `x+y%26z` and stays one `link` value.
        val consultText = if (link == null || link.isBlank()) {
            ""
        } else {
            URLEncoder.encode(link, "UTF-8")
        }
        // Tab 1 is publish, 2 is mine, 3 is mtp and 4 is message. Every other number, including 0,
        // negative numbers and 5 or more, opens home. The `link` key is always present, possibly
        // empty.
        return when (tab) {
            1 -> "phtapp://main/publish?link=${consultText}"
            2 -> "phtapp://main/mine?link=${consultText}"
            3 -> "phtapp://main/mtp?link=${consultText}"
            4 -> "phtapp://main/message?link=${consultText}"
            else -> "phtapp://main/home?link=${consultText}"
        }
    }

    /**
     * Same executor-then-API steps as `bindPhone`, requesting the phone verify-code route.
     */
    fun totPhoneVerifyCode() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getPhoneVerifyCode().launch()
    }

    /**
     * Requests the privacy-list route and launches the result.
     */
    fun toPrivacyList() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getPrivacyList().launch()
    }

    fun navigateToDataCenter(params: Map<String, String> = emptyMap()) {
        // `HashMap(params)` copies the read-only map into the `HashMap` type the shared opener
        // accepts. With the default empty map, the page gets no parameters.
        toReactNativeMainWithBundle("DataCenter", HashMap(params))
    }

    fun navigateToMyPenaltyList() {
        // Opens `FineList` with no parameters. `toReactNativeFineList` opens the same page with a
        // `merchantType` value.
        toReactNativeMainWithBundle("FineList")
    }

    fun navigateToCouponList() {
        toReactNativeMainWithBundle("myCouponListScreen")
    }

    /**
     * `merchantType` is 0 for a merchant and 1 otherwise. Unlike most maps in this object, the
     * value is an Int, not text.
     */
    fun toReactNativeFineList(isMerchant: Boolean) {
        val hashMap = hashMapOf(
            "merchantType" to if (isMerchant) 0 else 1
        )
        toReactNativeMainWithBundle("FineList", hashMap)
    }

    /**
     * The `UdeskAssistModel` arguments are positional: session key, the order type, state and id
     * from `extra`, then remark, type and level. When `extra` is null, all three order fields are
     * null. `type` defaults to 3 and `level` to 0.
     */
    fun navigateToCustomService(
        context: Context,
        sessionKey: String? = null,
        extra: UdeskOrderExtra? = null,
        remark: String? = null,
        type:Int = 3,
        level:Int = 0
    ) {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(UdeskApi::class.java).getAssistantRouter(UdeskAssistModel(sessionKey,extra?.orderType,extra?.orderState,extra?.orderId,remark,type,level)).launch()
    }

    /**
     * `-1` is the value meaning "no method". Any other number, including 0, is added as
     * `loginMethod`.
     */
    fun loginUri(loginMethod: Int = -1): String {
        return if (loginMethod != -1) {
            "phtapp://login?loginMethod=$loginMethod"
        } else {
            "phtapp://login"
        }
    }

    fun reactNativePopAfterSaleList(status: String? = null, productNo: String? = null): String {
        val uri = StringBuilder("phtapp://reactnative?page=afterSale")
        if (status != null) {
            uri.append("&status=$status")
        }
        if (productNo != null) {
            uri.append("&productNo=$productNo")
        }
        return uri.toString()
    }

    /**
     * Fixed links that pick the `batman` component in the query. Later links name `alita` or no
     * component at all.
     */
    fun reactRiskEarnestMoney(): String {
        return "phtapp://reactnative?component=batman&page=RiskEarnestMoneyScreen"
    }

    fun reactNoviceHot(): String {
        return "phtapp://reactnative?component=batman&page=NewerBlockbusterList"
    }

    /**
     * The wallet and wallet-detail links both name the `alita` component explicitly.
     */
    fun reactNativeWallet(): String {
        return "phtapp://reactnative?component=alita&page=MyWallet"
    }

    fun reactNativeWalletDetail(): String {
        return "phtapp://reactnative?component=alita&page=FinancialDetails"
    }

    fun reactNativeToPrettyAuctionVip(): String {
        return "phtapp://reactnative?page=PrettyAuctionVip"
    }

    fun navigateToEnquiryVipScreen() {
        toReactNativeMainWithBundle("EnquiryVipScreen")
    }

    /**
     * The order number is inserted as given after `page=orderdetail`.
     */
    fun reactNativeBuyerOrderDetail(orderNumber: String): String {
        return "phtapp://reactnative?page=orderdetail&orderNo=$orderNumber"
    }

    fun reactNativeBuyerRight(): String {
        return "phtapp://reactnative?page=BuyerRight"
    }

    fun reactNativeBuyerJdAuctionDetail() {
        toReactNativeMainWithBundle("jdResaleList")
    }

    fun reactNativePayDeliveryFee(id: String): String {
        // Always sends `billSource=1` together with the given bill id to the `BillDetail` page.
        return "phtapp://reactnative?component=alita&page=BillDetail&billSource=1&billId=$id"
    }

    fun reactNativeAuctionListAndParams(params: HashMap<String, String>) {
        toReactNativeMainWithBundle("auctionList", params)
    }

    fun reactNativeBlindAuction() : String {
        // `categoryIds` carries a comma-separated list as a single value. `defaultCategoryId`
        // repeats the first entry of that list.
        return "phtapp://reactnative?page=blindAuction&come_from=ap&filterType=0&categoryIds=5,3,22,91,93&defaultCategoryId=5"
    }

    fun reactNativePopCreditScore(params: Map<String, String> = emptyMap()) {
        // Opens the address held in `WebApi.popCreditScore`. If `asUri` yields null, nothing is
        // launched.
        WebApi.popCreditScore.asUri()?.launch()
    }

    fun reactNativeCreditScore(params: Map<String, String> = emptyMap()) {
        // Same page-opening path as `navigateToDataCenter`, with a copy of `params`.
        toReactNativeMainWithBundle("merchantCreditScore", HashMap(params))
    }

    fun reactNativeAuctionDetailAndParams(params: HashMap<String, String>) {
        toReactNativeMainWithBundle("auctionDetail", params)
    }

    fun reactNativePopApplication(params: Map<String, String> = emptyMap()) {
        // Same pattern as `reactNativePopCreditScore`, using `WebApi.popApplication`.
        WebApi.popApplication.asUri()?.launch()
    }
    fun reactNativeBidHistory() {
        toReactNativeMainWithBundle("auctionBidHistory")
    }

    fun reactNativeSearchHelper(goods: SearchHelperGoods? = null): String {
        if (goods != null)
            // The goods are inserted as percent-encoded Gson JSON, so a receiver which decodes
            // the query gets the JSON back whole. For example '+' is sent as %2B, and '&', '#'
            // and '%' are encoded too, so the JSON stays one searchData value.
            return "phtapp://reactnative?&component=batman&page=SearchGoods&searchData=${Uri.encode(GsonUtils.getGson().toJson(goods))}"
                .replace("+", "%2B")
        // Without goods, the link keeps the same `?&component=batman` prefix as the other branch,
        // just without `searchData`.
        return "${"phtapp://reactnative?&component=batman"}&page=SearchGoods"
    }

    fun reactNativeQuotedPriceDetailScreen(param: HashMap<String, String>) {
        toReactNativeMainWithBundle("QuotedPriceDetailScreen", param)
    }

    fun reactNativeRepairOrderList(status: Int = -1): String {
        // The default status -1 is still sent, as `status=-1`.
        return "phtapp://reactnative?page=RepairOrderListScreen&component=alita&status=$status"
    }

    fun repairOrderListUrl(): String {
        return "phtapp://reactnative?page=RepairOrderListScreen"
    }

    fun navigateToSellerProfitConfigure(type: String): String {
        val buffer = StringBuilder("optseller://SellerProfitConfigureActivity?")
        buffer.append("type=")
            .append(type)
        return buffer.toString()
    }

    fun reactNativeRepairProductList(status: Int = -1): String {
        // Same default-status rule as the repair order list, but for `RepairProductList`.
        return "phtapp://reactnative?page=RepairProductList&component=alita&status=$status"
    }

    fun reactNativeLevelDesc() {
        toReactNativeMainWithBundle("LevelDesc")
    }

    fun navigateToBatchPurchaseListScreen() {
        toReactNativeMainWithBundle("BatchPurchaseListScreen")
    }

    fun reactNativePaySuccess(tag: String): String {
        val payType = tag
        // `tag` is sent unchanged as `payType`.
        return "phtapp://reactnative?page=TransferInSuccess&component=alita&&payType=$payType"
    }

    fun reactNativePaiPaiReturnList(status: Int = -1): String {
        // The PaiPai and batch-purchase links below share one pattern: a fixed path plus one
        // status, index or order number. The `-1` defaults are sent as written.
        return "phtapp://paipai/returnList?status=$status"
    }

    fun reactNativeBatchReList(index: Int = -1): String {
        return "phtapp://batch-purchase/returnList?index=$index"
    }

    fun reactToBatchPurchaseProductList(status: Int): String {
        return "phtapp://batch-purchase/productList?status=$status"
    }

    fun reactToBatchPurchaseOrderList(status: Int): String {
        return "phtapp://batch-purchase/orderList?status=$status"
    }

    fun reactToBatchPurchaseOrder(orderNo: String): String {
        return "phtapp://batch-purchase/order?orderNo=$orderNo"
    }

    fun reactToPPdProductList(status: Int): String {
        return "phtapp://paipai/productList?status=$status"
    }

    fun reactToPPdOrderList(status: Int): String {
        return "phtapp://paipai/orderList?status=$status"
    }

    fun reactToPPdOrderDetail(orderNo: String): String {
        return "phtapp://paipai/orderDetail?orderNo=$orderNo"
    }

    fun reactNativeAuctionRegularList(
        id: String,
        comeFrom: String,
        categoryIds: String?
    ): String {
        // A null `categoryIds` leaves the key out. An empty string still adds `&categoryIds=`.
        return if (categoryIds == null) {
            "phtapp://reactnative?component=alita&page=auctionRegularList&id=$id&come_from=$comeFrom"
        } else {
            "phtapp://reactnative?component=alita&page=auctionRegularList&id=$id&come_from=$comeFrom&categoryIds=$categoryIds"
        }
    }

    fun returnToJdx(schema: String? = null): String {
        // A null schema returns the bare return link. Any other value is added as `schema` without
        // encoding.
        return if (schema == null) {
            "phtapp://return_jdx"
        } else {
            "phtapp://return_jdx?schema=$schema"
        }
    }

    fun toReactNativeReceivedQuoteList(type: Int = 0) {
        // `type` is sent as text, so the default becomes `"0"`.
        toReactNativeMainWithBundle("ReceivedQuoteList", hashMapOf("type" to type.toString()))
    }

    fun navigateToSellerRight() {
        // The map mixes a String, an Int and a Boolean, and they are passed to the page unchanged.
        toReactNativeMainWithBundle("SellerRights",
            hashMapOf(
                "businessType" to "pop",
                "defaultIndex" to 4,
                "isExternalOpen" to true
            )
        )
    }

    fun navigateToCouponPage(useCouponExtra: UseCouponExtra) {

        // `sceneType` and `amount` are always set, with `amount` as text. The three optional
        // numbers are added only when non-null, so the page sees them as absent rather than null.
        val map = HashMap<String, Any?>(
            mapOf(
                "sceneType" to useCouponExtra.sceneType,
                "amount" to useCouponExtra.amount.toString()
            )
        ).apply {
            useCouponExtra.productNo?.let { put("productNo", it) }
            useCouponExtra.itemDraftNo?.let { put("itemDraftNo", it) }
            useCouponExtra.instanceNo?.let { put("instanceNo", it) }
        }

        toReactNativeMainWithBundle("useCouponPageScreen", map)
    }


    fun intentToPopConfirmingItems(tabIndex: Int = 0): String {
        // The POP variant of confirming items, which uses `type=0` instead of `type=1`.
        return "phtpop://confirmingItems?type=0&tabIndex=${tabIndex}"
    }

    /**
     * 物流详情
     */
    fun intentToPopDeliveryDetail(shipmentNo: String?): String {
        // A null `shipmentNo` is interpolated as the text `null`, giving `shipmentNo=null`.
        return "phtpop://delivery-detail?shipmentNo=${shipmentNo}"
    }

    /**
     * 草稿箱
     */
    fun intentToPopDrafts(context: Context) {
        // Starts an `ACTION_VIEW` for the drafts link on the given context straight away, without
        // adding any Intent flags. `startActivity` throws if no installed component handles the
        // link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("phtpop://drafts")))
    }

    /**
     * 商品列表页
     */
    fun intentToProductActivity(productStatusFlag: Int): String {
        return "optseller://productActivity?productStatusFlag=$productStatusFlag"
    }

    /**
     * 商品详情页
     */
    fun intentToPopProductDetail(
        productNo: String,
        isFromQrCode: Boolean = false
    ): String {
        // POP product detail. The flag key here is `isFromQrCode`, while the buyer goods detail
        // uses `fromQrCode`.
        return "phtpop://product-detail?productNo=${productNo}&isFromQrCode=${isFromQrCode}"
    }

    fun intentToPopProductList(productStatusFlag: Int): String {
        return "phtpop://productList?productStatusFlag=$productStatusFlag"
    }

    /**
     * 商品快照
     */
    fun intentToPopProductSnapshot(snapshotId: String): String {
        return "phtpop://product-snapshot?snapshotId=${snapshotId}"
    }

    /**
     * 快速询价过的商品记录
     */
    fun intentToQuickInquiryListActivity(inquiryFrom: String? = null): String {
        // A null `inquiryFrom` returns the bare list link. Any other value, even empty, adds the
        // `inquiryFrom` key.
        return if (inquiryFrom == null) {
            "optseller://quickInquiryListActivity"
        } else {
            "optseller://quickInquiryListActivity?inquiryFrom=$inquiryFrom"
        }
    }

    /**
     * 已收询价单，已报价列表
     */
    fun intentToReceivedQuoteListActivity(type: Int): String {
        return "optseller://ReceivedQuoteListActivity?type=$type"
    }

    /**
     * 退货列表
     */
    fun intentToReturnActivity(returnStatusFlag: Int): String {
        return "optseller://returnActivity?returnStatusFlag=$returnStatusFlag"
    }

    /**
     * 商品router列表
     */
    fun intentToRouterActivity(routerInt: Int, isProduct: Boolean): String {
        return "optseller://routerActivity?routerInt=$routerInt&isProduct=$isProduct"
    }

    /**
     * 历史合同列表
     */
    fun historyContract(
        merchantType: Int?
    ): String {
        // A null `merchantType` leaves the key out. Any number, including 0, is appended.
        return if (merchantType == null) {
            "phtapp://personal-service/contract"
        } else {
            "phtapp://personal-service/contract?merchantType=$merchantType"
        }
    }

    /**
     * 卖家交易订单列表
     */
    fun intentToSellerOrderActivity(orderTypeFlag: Int): String {
        return "optseller://orderActivity?orderTypeFlag=$orderTypeFlag"
    }

    /**
     * 维修订单页
     */
    fun intentToOrderRepairActivity(): String {
        return "optseller://OrderRepairActivity"
    }

    /**
     * 复检申诉理由
     */
    fun intentToPopAppealReasonSelect(guaranteedSaleNo: String): String {
        return "phtpop://reInspection?guaranteedSaleNo=${guaranteedSaleNo}"
    }

    /**
     * 退货详情
     */
    fun intentToBuyerAfterSaleDetail(returnItemId: String): String {
        return "phtbuyer://aftersaledetail?returnItemId=${returnItemId}"
    }

    /**
     * 买家售后商品列表
     */
    fun intentToBuyerAfterSaleProductList(status: Int = 0): String {
        // Shares its path with `intentToBuyerAfterSalesList`, which adds `filterType`. This one
        // sends only `status`, defaulting to 0.
        return "phtbuyer://afterSaleProductList?status=${status}"
    }

    /**
     * 买家货物状态数量列表
     */
    fun intentToBuyerAfterSalesList(status: Int, filterType: Int): String {
        return "phtbuyer://afterSaleProductList?status=$status&filterType=${filterType}"
    }

    /**
     *   价格变更
     */
    fun intentToBuyerCompensationDetail(returnItemId: String): String {
        return "phtbuyer://compensationDetail?returnItemId=${returnItemId}"
    }

    /**
     * 接货
     */
    fun intentToBuyerConfirmOrderList(saleNo: String): String {
        return "phtbuyer://confirmOrderList?saleNo=${saleNo}"
    }

    /**
     *  商品详情
     */
    fun intentToBuyerGoodsDetail(productNo: String, fromQrCode: Boolean): String {
        return "phtbuyer://goodsDetail?productNo=${productNo}&fromQrCode=${fromQrCode}"
    }

    /**
     *   交易订单详情
     */
    fun intentToBuyerGoodsOrderDetail(orderNo: String): String {
        return "phtbuyer://goodsOrderDetail?orderNo=${orderNo}"
    }

    /**
     * 物流信息
     */
    fun intentToBuyerLogisticList(orderNo: String): String {
        return "phtbuyer://logisticList?orderNo=${orderNo}"
    }

    /**
     * 订单详情
     */
    fun intentToBuyerOrderDetail(orderNo: String): String {
        return "phtbuyer://orderDetail?orderNo=${orderNo}"
    }

    /**
     * 买家订单列表
     */
    fun intentToBuyerOrderList(orderStatusId: String): String {
        // The query key is `statusId`, although the parameter is named `orderStatusId`.
        return "phtbuyer://orderList?statusId=${orderStatusId}"
    }

    /**
     * 买家包裹详情
     */
    fun intentToBuyerOrderPackageDetail(packageNo: String): String {
        // The package number goes out under the short key `pkgNo`.
        return "phtbuyer://orderPackageDetail?pkgNo=${packageNo}"
    }

    /**
     *  买家订单包裹列表
     */
    fun intentToBuyerOrderPackageList(tabIndex: Int = 0): String {
        return "phtbuyer://orderPackageList?tabIndex=${tabIndex}"
    }

    fun intentToBuyerPackageList(status: Int, filterType: Int): String {
        // Same path as `intentToBuyerOrderPackageList`, but it sends `status` and `filterType`
        // instead of `tabIndex`.
        return "phtbuyer://orderPackageList?status=$status&filterType=${filterType}"
    }

    /**
     * 买家收货地址
     */
    fun intentToBuyerReceiveAddress(): String {
        return "phtbuyer://receiveaddress"
    }

    /**
     * 发货管理
     */
    fun intentToDeliveryManagement(index: Int = 0): String {
        return "phtpop://deliveryManagement?index=${index}"
    }

    /**
     * 电器首页
     */
    fun intentToElectricApplianceHome() {
        // Opens the React Native page through the shared opener, with no parameters and the
        // default component.
        toReactNativeMainWithBundle("ElectricApplianceHome")
    }

    fun intentToAflBuyerOrderDetail(orderNo: String): String {
        return "phtbuyer://aflgoodsOrderDetail?orderNo=${orderNo}"
    }

    /**
     * 拍卖详情
     */
    fun intentToAuctionDetailPL() {
        toReactNativeMainWithBundle("AuctionDetailPL")
    }

    /**
     * IM
     */
    fun intentToIM(accessId: String): String {
        // This is the only link here on the `phtpublic` scheme. The id goes out under the
        // lowercase key `accessid`.
        return "phtpublic://mtp/im?accessid=${accessId}"
    }

    /**
     * 我的逆向订单
     */
    fun intentToMyReverseOrder(): String {
        return "phtbuyer://myreverseorder"
    }
}
