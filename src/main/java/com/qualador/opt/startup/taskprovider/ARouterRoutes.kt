/*
 * Maps ARouter paths to activity class names and registers them with ARouter at run time, one
 * route group per first path segment. register must run after ARouter.init. Each group's loader
 * looks up its classes by name when ARouter fills the group, and leaves out any class that cannot
 * be loaded. Last, the library's post-init step runs again by reflection.
 */
package com.qualador.opt.startup.taskprovider

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * The paths that the code opens through ARouter, with their screens. The tree has no @Route
 * annotations and no generated route table (which ARouter would find by scanning the APK's dex
 * files), so they are added after ARouter.init, one route group per first path segment. A screen
 * that is not in the build is left out.
 */
internal object ARouterRoutes {
    /**
     * The first segment of each key names its group. For example, "/seller/opt/orderDetails"
     * belongs to group "seller".
     */
    private val routes = mapOf(
        "/account/linkLogin" to "com.qualador.opt.optpublic.login.onekey.LinkLoginActivity",
        "/account/bind/phone" to "com.qualador.opt.optpublic.login.bindphone.BindPhoneActivity",
        "/account/setting" to "com.qualador.opt.optpublic.setting.personinfo.SettingActivity",
        "/account/setting/nologin" to "com.qualador.opt.optpublic.setting.personinfo.NotLoginSettingActivity",
        "/account/setting/aboutus" to "com.qualador.opt.optpublic.setting.aboutus.AboutUsActivity",
        "/account/personal_info" to "com.qualador.opt.optpublic.userinfo.PersonalInfoActivity",
        "/account/password/reset" to "com.qualador.opt.optpublic.setting.password.SettingPasswordActivity",
        "/account/phone-verification-code" to "com.qualador.opt.optpublic.setting.password.PhoneVerificationCodeActivity",
        "/account/safe" to "com.qualador.opt.optpublic.setting.personinfo.AccountSecurityActivity",
        "/account/associated" to "com.qualador.opt.optpublic.setting.personinfo.AccountAssociatedActivity",
        "/account/msg_subscribe" to "com.qualador.opt.optpublic.setting.msgsubscribe.MsgSubscribeSettingActivity",
        "/account/seller-address" to "com.qualador.opt.optpublic.setting.rejectaddress.RejectAddressActivity",
        "/account/seller-shipping-warehouse-address" to "com.qualador.opt.optpublic.setting.warehouse.SellerShippingWareHouseActivity",
        "/account/buyer_address" to "com.qualador.opt.optpublic.setting.buyaddress.BuyDeliveryAddressActivity",
        "/account/buyer_address/list" to "com.qualador.opt.optpublic.setting.buyaddress.list.BuyerDeliveryAddressListActivity",
        "/account/contract" to "com.qualador.opt.optpublic.contract.ContractListActivity",
        "/account/privacy-list" to "com.qualador.opt.optpublic.setting.aboutus.PrivacyListActivity",
        "/account/authorization" to "com.qualador.opt.optpublic.login.authorization.AuthorizationActivity",
        "/buyer/select/receiver" to "com.qualador.opt.buyer.selectreceiver.SelectReceiverActivity",
        "/buyer/confirmOrderList" to "com.qualador.opt.buyer.confirm.ConfirmOrderListActivity",
        "/buyer/productDetail" to "com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity",
        "/udesk/assistant" to "com.qualador.opt.udesk.AssistantDispatchActivity",
        "/grading/start" to "com.qualador.opt.p.accurategrading.PickInfoActivity",
        "/evidence/entrance" to "com.qualador.opt.opt_evidence.ui.EvidenceEntranceActivity",
        "/evidence/client/record" to "com.qualador.opt.opt_evidence.ui.ClientRecordingActivity",
        "/publish/repair" to "com.qualador.opt.seller.order.orderrepair.ui.OrderRepairActivity",
        "/seller/logistics" to "com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2",
        "/seller/opt/orderDetails" to "com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity",
        "/seller/opt/productDetail" to "com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity",
        "/seller/opt/returnDetails" to "com.qualador.opt.seller.order.returngoods.returndetail.ReturnDetailActivity",
        "/seller/publish/confirm" to "com.qualador.opt.seller.sellerpublish.ConfirmProductGradeActivity",
        "/level/priority_supply" to "com.qualador.opt.afl.supply.AFLSupplyPriceActivity",
        "/product/pop/PopProductDetail" to "com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity",
        "/product/pop/return_list" to "com.qualador.opt.pop.product.productlist.ui.returning.PopReturnProductListActivity",
        "/product/pop/return_recent" to "com.qualador.opt.pop.product.productlist.ui.returning.PopReturnRecentActivity",
        "/public/router/web" to "com.qualador.opt.optpublic.web.AhsRouterWebActivity",
        "/test/test-center" to "com.qualador.opt.optpublic.TestHelpActivity",
        "/test/test-center/header" to "com.qualador.opt.optpublic.debug.HeaderTestActivity",
        "/test/test-center/record" to "com.qualador.opt.optpublic.debug.RecordTestActivity",
        "/app/test/debugkey" to "com.qualador.opt.debug.DebugKeyActivity",
        "/scan/qrcode/test" to "com.qualador.opt.optpublic.QRScanTestActivity",
        "/ui/qrcode/scan" to "com.qualador.opt.optpublic.UiScanMatchActivity"
    )

    fun register() {
        // ARouter's own group (its interceptor and autowired services) is found the same way
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        // Splitting "/account/setting" on '/' gives "", "account" and "setting", so index 1 is the
        // group name. Every key here starts with a slash.
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { (path, className) ->
                    val target = runCatching { Class.forName(className) }.getOrNull() ?: return@forEach
                    // Each path is registered as an activity route with its own path and group
                    // name.
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, -1, Int.MIN_VALUE)
                }
            })
        }
        // init fetched the interceptor service before its route existed; fetch it again
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
