/*
 * Turns a deep-link URI into a screen launch: the URI host picks the destination, and query
 * parameters become intent extras or screen arguments. resolve reads both the URI it is given and
 * the calling activity's own intent. It copies that intent's extras into several destinations, and
 * in some branches it reads query values from context.intent.data instead of uri; the two are the
 * same when called from PopDeepLinkActivity. Missing or malformed values fall back to defaults
 * such as empty strings, zero or a status constant. A null or unrecognised host starts nothing.
 */
package com.qualador.opt.pop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.qualador.opt.optpublic.deeplink.queryParameterToBundle
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorStartFrom
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity
import com.qualador.opt.pop.delivery.ui.activities.DeliveryManagementActivity
import com.qualador.opt.pop.poppublish.PublishHelper
import com.qualador.opt.pop.poppublish.PublishTypeEnum
import com.qualador.opt.pop.poppublish.category.ui.PopCategoryV2Activity
import com.qualador.opt.pop.poppublish.detail.v.PopFillProductDetailInfoV2Activity
import com.qualador.opt.pop.poppublish.draft.v.DraftBoxActivity
import com.qualador.opt.pop.product.detail.ui.PopAppealReasonSelectActivity
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.product.detail.ui.PopProductSnapshotActivity
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.ui.ProductPopListActivity
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingOptRouteModel
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

class PopProtoParser {

    fun resolve(uri: Uri, context: Activity) {
        // Extras of the launching intent, forwarded unchanged to some destinations so values
        // supplied by the caller travel along.
        val bundle = context.intent.extras
        // The query string as a Bundle; only the drafts and category-choose branches forward it
        // whole.
        val params = uri.queryParameterToBundle()
        // The host segment is the route key; for example, a host of delivery-detail opens
        // DeliveryDetailActivity.
        val idType = uri.host
        idType?.let {
            when (it) {
                "drafts" -> {
                    val intent =  Intent(context, DraftBoxActivity::class.java)
                    intent.putExtras(params)
                    context.startActivity(intent)

                }
                "category-choose" -> {
                    // toBoolean is true only for "true" in any letter case, so "1" or a missing
                    // parameter gives false.
                    val isFromQuickAsk = context.intent.data?.getQueryParameter("isFromQuickAsk")?.toBoolean() ?: false
                    // Sets the shared publish mode on PublishHelper before the category screen
                    // starts, so that screen sees a first publish.
                    PublishHelper.publishType = PublishTypeEnum.FIRST_PUBLISH
                    val intent =  Intent(context, PopCategoryV2Activity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    // Later putExtras calls overwrite earlier keys, so the setArgument values win
                    // over same-named query or caller extras.
                    intent.putExtras(params)
                    intent.putExtras(PopCategoryV2Activity.setArgument(isFromQuickAsk))
                    context.startActivity(intent)
                }
                "product-detail" -> {
                    // A missing productNo becomes an empty string rather than stopping the launch.
                    val productNo = uri.getQueryParameter("productNo") ?: ""
                    val isFromQRCode = uri.getQueryParameter("isFromQRCode")?.toBoolean() ?: false
                    val intent = Intent(context, PopProductDetailActivity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    intent.putExtras(PopProductDetailActivity.setArguments(productNo, isFromQRCode))
                    context.startActivity(intent)
                }
                "popFillProductInfo" -> {
                    val draftID = uri.getQueryParameter("draft_id")
                    val itemNo = uri.getQueryParameter("item_no")
                    val intent = Intent(context, PopFillProductDetailInfoV2Activity::class.java)
                    // A non-empty draft_id takes precedence: if draft_id and item_no are both
                    // present, only the draft arguments are set; if neither is present, the screen
                    // starts with no extras.
                    if (!draftID.isNullOrEmpty()) {
                        val jdxCode = uri.getQueryParameter("jdx_code")
                        intent.putExtras(PopFillProductDetailInfoV2Activity.setDraftArguments(draftID, jdxCode))
                    } else if (!itemNo.isNullOrEmpty()) {
                        val itemCode = uri.getQueryParameter("item_code")
                        intent.putExtras(PopFillProductDetailInfoV2Activity.setItemArguments(itemNo, itemCode))
                    }
                    context.startActivity(intent)
                }
                "productList" -> {
                    val status = context.intent.data?.getQueryParameter("productStatusFlag")
                    val intent = Intent(
                        context,
                        ProductPopListActivity::class.java
                    )
                    bundle?.let { intent.putExtras(it) }
                    // A missing or non-numeric flag, for example "abc", falls back to the status
                    // of STATUS_ALL.
                    intent.putExtras(
                        ProductPopListActivity.setArguments(status?.toIntOrNull() ?: ProductStatusEnum.STATUS_ALL.status)
                    )
                    context.startActivity(intent)
                }
                "reInspection" -> {
                    // reInspection and delivery-detail pass an empty string when their key is
                    // missing, and let the target's start method build the intent.
                    val guaranteedSaleNo = uri.getQueryParameter("guaranteedSaleNo") ?: ""
                    PopAppealReasonSelectActivity.start(context, guaranteedSaleNo)
                }
                "delivery-detail" -> {
                    val shipmentNo = uri.getQueryParameter("shipmentNo") ?: ""
                    DeliveryDetailActivity.start(context, shipmentNo)
                }
                "deliveryManagement" -> {
                    val tabIndex = context.intent.data?.getQueryParameter("index")?.toIntOrNull() ?: 0
                    val intent =  Intent(context, DeliveryManagementActivity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    // Put after the caller extras, so this index replaces any "index" extra the
                    // caller sent; a non-numeric value gives tab 0.
                    intent.putExtra("index", tabIndex)
                    context.startActivity(intent)
                }
                "confirmingItems" -> {
                    // An absent or unparseable number defaults to 0 and the order number defaults
                    // to empty; all three keys override same-named caller extras.
                    val unconfirmed = context.intent.data?.getQueryParameter("type")?.toIntOrNull()
                        ?: 0
                    val tabIndex = context.intent.data?.getQueryParameter("tabIndex")?.toIntOrNull() ?: 0
                    val supplyOrderNo = context.intent.data?.getQueryParameter("supplyOrderNo") ?: ""
                    val intent =  Intent(context, ProductUnconfirmedActivity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    intent.putExtra("UNCONFIRMED", unconfirmed)
                    intent.putExtra("SELECT_INDEX", tabIndex)
                    intent.putExtra("SUPPLY_ORDER_NO", supplyOrderNo)
                    context.startActivity(intent)
                }
                "product-snapshot" -> {
                    val snapshotId = uri.getQueryParameter("snapshotId")
                    // Without a snapshotId no screen is opened.
                    snapshotId?.let {
                        PopProductSnapshotActivity.start(context, it)
                    }
                }
                "popPickRoute" -> {
                // Ids are kept as strings with "0" defaults, then parsed with toIntOrNull, so
                // "12a" and an absent id both end up as 0.
                val productId = uri.getQueryParameter("productId") ?: "0"
                uri.getQueryParameter("from")
                val productName = uri.getQueryParameter("productName")?:""
                val productCategoryId = uri.getQueryParameter("product_category_id")?:"0"
                // Installs a RouterExecutor on OptServiceGenerator before the StepGradingRoute API
                // is generated from it.
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                val route: StepGradingRoute = OptServiceGenerator.generateApi(
                    StepGradingRoute::class.java
                )
                val map = StepGradingOptRouteModel(
                    pick_type = SensorBusinessType.POP.value,
                    product_name = productName,
                    product_id = productId.toIntOrNull()?:0,
                    start_from = SensorStartFrom.BEGINNING.value,
                    inquiry_from = SensorInquiryFrom.NORMAL.value,
                    business_type = SensorBusinessType.POP.value,
                    product_category_id =  productCategoryId.toIntOrNull()?:0,
                )
                // Builds the report-router call from the model and runs it through the launch
                // extension, with the activity as context.
                route.getReportRouter(map).launch(context)
            }
                else -> {}
            }
        }

    }
}
