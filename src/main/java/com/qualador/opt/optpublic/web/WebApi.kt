package com.qualador.opt.optpublic.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qualador.opt.optpublic.web.wallet.WalletUrl

/**
 * Addresses of the H5 pages the app opens.
 *
 * Every URL is built from the single setting [baseUrl]; nothing else names a host. It defaults
 * to the placeholder "http://127.0.0.1/", so no outside host is contacted unless the app (for
 * example from its API environment setting) or a test points it somewhere else, e.g. at a local
 * server. Values are computed on every read, so a change applies to later reads.
 *
 * Path names are derived from the member names in kebab case, without a "get" prefix or "Url"
 * suffix: [privacyPolicyUrl] is `<baseUrl>privacy-policy`, [getProductDetail] is
 * `<baseUrl>product-detail?saleGoodsNo=…&venueType=…`. The "…Host" members are prefixes without
 * a trailing slash that callers append paths to: [phtDomainHost] is `<baseUrl>pht-domain`,
 * [HDTestDomainHost] `<baseUrl>hd-test-domain`, [appUpdateHost] `<baseUrl>app-update`.
 */
object WebApi {

    /** Placeholder base used until something sets [baseUrl]. */
    const val DEFAULT_BASE_URL = "http://127.0.0.1/"

    /** Base of every H5 address; always stored with a trailing slash. */
    @JvmStatic
    var baseUrl: String = DEFAULT_BASE_URL
        set(value) {
            val trimmed = value.trim()
            field = if (trimmed.isEmpty()) DEFAULT_BASE_URL
            else if (trimmed.endsWith("/")) trimmed else "$trimmed/"
        }

    /** The object itself, for callers written against the Java view of this object. */
    val INSTANCE: WebApi
        get() = this

    private fun page(path: String): String = baseUrl + path

    private fun page(path: String, vararg query: Pair<String, Any?>): String {
        val builder = Uri.parse(page(path)).buildUpon()
        query.forEach { (key, value) ->
            if (value != null) builder.appendQueryParameter(key, value.toString())
        }
        return builder.build().toString()
    }

    private fun host(name: String): String = baseUrl.trimEnd('/') + "/" + name

    // ---- hosts (callers append "/path") ----

    val phtDomainHost: String get() = host("pht-domain")

    @get:JvmName("hdTestDomainHost")
    val HDTestDomainHost: String get() = getHDTestDomainHost()

    fun getHDTestDomainHost(): String = host("hd-test-domain")

    val appUpdateHost: String get() = host("app-update")

    // ---- one-click login SDK credentials (not addresses) ----

    /** Placeholder; the real id comes with the app's own build configuration. */
    const val oneLoginAppId: String = "YOUR_ONE_LOGIN_APP_ID"

    /** Placeholder; the real key comes with the app's own build configuration. */
    const val oneLoginAppKey: String = "YOUR_ONE_LOGIN_APP_KEY"

    // ---- agreements / privacy ----

    @get:JvmName("privacyPolicyUrlValue")
    val privacyPolicyUrl: String get() = getPrivacyPolicyUrl()

    fun getPrivacyPolicyUrl(): String = page("privacy-policy")

    @get:JvmName("privacyPolicySimpleUrlValue")
    val privacyPolicySimpleUrl: String get() = getPrivacyPolicySimpleUrl()

    fun getPrivacyPolicySimpleUrl(): String = page("privacy-policy-simple")

    val userDelegateUrl: String get() = page("user-delegate")
    val buyerServiceUrl: String get() = page("buyer-service")
    val appPermissionUrl: String get() = page("app-permission")
    val accountRemoveUrl: String get() = page("account-remove")
    val personalShareManifestUrl: String get() = page("personal-share-manifest")
    val personalCollectManifestUrl: String get() = page("personal-collect-manifest")
    val personalAppPermissionUrl: String get() = page("personal-app-permission")

    @get:JvmName("licenseUrlValue")
    val licenseUrl: String get() = getLicenseUrl()

    fun getLicenseUrl(): String = page("license")

    fun getFilingsUrl(): String = page("filings")

    /** Company profile ("visitor") page; [hasTitle] is passed on as the page's hasTitle flag. */
    fun getVisitorUrl(hasTitle: Boolean): String = page("visitor", "hasTitle" to hasTitle)

    // ---- rules ----

    @get:JvmName("sellerTradingRuleUrlValue")
    val sellerTradingRuleUrl: String get() = getSellerTradingRuleUrl()

    fun getSellerTradingRuleUrl(): String = page("seller-trading-rule")

    val sellerTransactionRole: String get() = page("seller-transaction-role")
    val platformPriceUrl: String get() = page("platform-price")
    val shoppingCarBuyerServiceFee: String get() = page("shopping-car-buyer-service-fee")
    fun getBeautyMachineRuleUrl(): String = page("beauty-machine-rule")
    fun getPlatformBusinessScopeUrl(): String = page("platform-business-scope")
    fun platformRules(): String = page("platform-rules")
    fun helpCenter(): String = page("help-center")
    val helpCenterFeedBack: String get() = page("help-center-feed-back")

    /** Service fee rule page. */
    val serviceFeeRuleUrl: String get() = page("service-fee-rule")

    /** Opens [serviceFeeRuleUrl] in [PjtWebActivity]. */
    fun toServiceFeeRuleWeb(context: Context) {
        val intent = Intent(context, PjtWebActivity::class.java).apply {
            putExtras(PjtWebActivity.setArguments(webUrl = serviceFeeRuleUrl))
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // ---- account / user ----

    fun userInfoUrl(): String = page("user-info")
    val identityAuth: String get() = page("identity-auth")
    val relatedAccount: String get() = page("related-account")
    fun addressListUrl(): String = page("address-list")
    val businessAddress: String get() = page("business-address")
    val transactionBillUrl: String get() = page("transaction-bill")
    val activityRewardUrl: String get() = page("activity-reward")
    fun benifitsIntroUrl(): String = page("benifits-intro")

    // ---- extension (推广) ----

    val extensionUrl: String get() = page("extension")
    val extensionUrl109: String get() = page("extension-109")

    @get:JvmName("extensionHomeUrlValue")
    val extensionHomeUrl: String get() = getExtensionHomeUrl()

    fun getExtensionHomeUrl(): String = page("extension-home")

    // ---- POP ----

    val popCreditScore: String get() = page("pop-credit-score")
    val popApplication: String get() = page("pop-application")

    // ---- goods / publishing ----

    val afterSaleSampleUrl: String get() = page("after-sale-sample")
    val photoTipsUrl: String get() = page("photo-tips")
    val inspectTipurl: String get() = page("inspect-tip")
    val jiajiaUrl: String get() = page("jiajia")
    val fixedPrice: String get() = page("fixed-price")
    val homeFixUrl: String get() = page("home-fix")
    val homeFixAbout: String get() = page("home-fix-about")

    /** SKU reset page for a published item. */
    fun getResetSkuByItem(itemNo: String): String = page("reset-sku", "itemNo" to itemNo)

    /** SKU reset page for a draft. */
    fun getResetSkuByDraft(draftId: String): String = page("reset-sku", "draftId" to draftId)

    /** Shareable product detail page. */
    fun getProductDetail(saleGoodsNo: String, venueType: Int): String =
        page("product-detail", "saleGoodsNo" to saleGoodsNo, "venueType" to venueType)

    /** Merchant qualification pictures. */
    fun getShowPicListUrl(merchantId: String): String =
        page("show-pic-list", "merchantId" to merchantId)

    // ---- payment ----

    /** Cashier desk with the @UrlParam fields of [params] (see WalletUrl.getUrlParams) as query. */
    fun getCashierDeskUrl(params: Any): String = withParams(page("cashier-desk"), params)

    /** New cashier desk, same query as [getCashierDeskUrl]. */
    fun getCashierDeskUrlNew(params: Any): String = withParams(page("cashier-desk-new"), params)

    /** Page the JD pay flow returns to when it ends. */
    fun jdPayCallBackUrl(): String = page("jd-pay-call-back")

    private fun withParams(url: String, params: Any): String {
        val query = WalletUrl.getUrlParams(params)
        return if (query.isNullOrEmpty()) url else "$url?$query"
    }
}
