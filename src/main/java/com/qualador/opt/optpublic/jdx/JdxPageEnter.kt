/*
 * Collects the navigation entry points for the jdx flow. Each method builds either an ARouter
 * route or a DeepLinkContract intent carrying the extras for the target screen, then starts it
 * from the given activity. All methods except enterAuthorization pass a requestCode, so the result
 * returns to that activity. The extra key strings are the contract with each target screen and
 * must stay in step with it.
 */
package com.qualador.opt.optpublic.jdx

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.jdx.model.JdxJumpModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

import com.alibaba.android.arouter.launcher.ARouter

object JdxPageEnter {

    fun enterAuthorization(
        activity: BaseActivity,
        jdxJumpModel: JdxJumpModel
    ) {
        // This navigation has no request code, so the authorization screen sends no result back to
        // the caller.
        ARouter.getInstance().build("/account/authorization").withParcelable(
            "JDX_JUMP_KEY",
            jdxJumpModel
        ).navigation(activity)
    }

    fun enterOptOrderDetail(
        activity: BaseActivity,
        requestCode: Int,
        orderNo: String,
        isEnd: Boolean = true
    ) {
        val postcard =
            ARouter.getInstance().build("/seller/opt/orderDetails").withString("KEY_SUPPLY_ORDER_NO", orderNo)
        // The fast_in/fast_out transition is applied only when isEnd is false; the default of true
        // keeps the normal animation.
        if (!isEnd) {
            postcard.withTransition(R.anim.fast_in, R.anim.fast_out)
        }
        postcard.navigation(activity, requestCode)
    }

    fun enterOptProductDetail(
        activity: BaseActivity,
        requestCode: Int,
        productNo: String
    ) {
        ARouter.getInstance().build("/seller/opt/productDetail").withString("productNo", productNo)
            .navigation(activity, requestCode)
    }

    fun enterOptSendProduct(
        activity: BaseActivity,
        requestCode: Int,
        orderNo: String,
        itemCount: Int = 0,
    ) {
        // ORDER_TYPE_KEY is fixed at 2, and itemCount is 0 when the caller leaves it out.
        ARouter.getInstance()
            .build("/seller/logistics")
            .withString("ORDER_NO_KEY", orderNo).withInt("ITEM_COUNT_KEY", itemCount)
            .withInt("ORDER_TYPE_KEY", 2)
            .navigation(activity, requestCode)
    }

    fun enterBuyerDetail(
        activity: BaseActivity, requestCode: Int, productNo: String
    ) {
        ARouter.getInstance().build("/buyer/productDetail")
            .withString("args_key_product_no", productNo)
            .navigation(activity, requestCode)
    }

    fun enterLogin(
        activity: BaseActivity, requestCode: Int
    ) {
        // If asUri gives null, the safe call skips the launch and nothing opens.
        DeepLinkContract.loginUri(0).asUri()?.launch(activity, requestCode = requestCode)
    }

    fun enterPopDetail(
        activity: BaseActivity,
        requestCode: Int,
        itemNo: String? = null,
        jdxCode: String? = null,
        draftId: String? = null
    ) {
        // Null itemNo, jdxCode or draftId values are put in as null extras, and the error-alert
        // flag is always true.
        ARouter.getInstance().build("/product/pop/PopProductDetail")
            .withString("args_key_product_item_no", itemNo)
            .withString("args_key_jdxcode", jdxCode)
            .withString("args_key_draft_id", draftId)
            .withBoolean("args_key_is_alert_error", true)
            .navigation(activity, requestCode)
    }

    fun enterPopFill(
        activity: BaseActivity,
        requestCode: Int,
        draftId: String,
        jdxCode: String
    ) {
        DeepLinkContract.intentToPopFillByDraft(draftId, jdxCode).launch(activity, requestCode = requestCode)
        // Runs right after the launch so the new screen opens with the fast transition.
        activity.overridePendingTransition(R.anim.fast_in, R.anim.fast_out)
    }

}
