package com.qualador.opt.optpublic.jdx

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.jdx.model.JdxJumpModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

import g7.Router

object JdxPageEnter {

    fun enterAuthorization(
        activity: BaseActivity,
        jdxJumpModel: JdxJumpModel
    ) {
        // The model travels under JDX_JUMP_KEY, so the authorization route must read that same
        // key.
        Router.c().a("/account/authorization").Q(
            "JDX_JUMP_KEY",
            jdxJumpModel
        ).B(activity)
    }

    fun enterOptOrderDetail(
        activity: BaseActivity,
        requestCode: Int,
        orderNo: String,
        isEnd: Boolean = true
    ) {
        val postcard =
            Router.c().a("/seller/opt/orderDetails").S("KEY_SUPPLY_ORDER_NO", orderNo)
        // The fast_in/fast_out anim resources are passed only when isEnd is false.
        if (!isEnd) {
            postcard.T(R.anim.fast_in, R.anim.fast_out)
        }
        postcard.D(activity, requestCode)
    }

    fun enterOptProductDetail(
        activity: BaseActivity,
        requestCode: Int,
        productNo: String
    ) {
        Router.c().a("/seller/opt/productDetail").S("productNo", productNo)
            .D(activity, requestCode)
    }

    fun enterOptSendProduct(
        activity: BaseActivity,
        requestCode: Int,
        orderNo: String,
        itemCount: Int = 0,
    ) {
        // ORDER_TYPE_KEY is always 2 here, and itemCount is 0 unless the caller gives one.
        Router.c()
            .a("/seller/logistics")
            .S("ORDER_NO_KEY", orderNo).O("ITEM_COUNT_KEY", itemCount)
            .O("ORDER_TYPE_KEY", 2)
            .D(activity, requestCode)
    }

    fun enterBuyerDetail(
        activity: BaseActivity, requestCode: Int, productNo: String
    ) {
        Router.c().a("/buyer/productDetail")
            .S("args_key_product_no", productNo)
            .D(activity, requestCode)
    }

    fun enterLogin(
        activity: BaseActivity, requestCode: Int
    ) {
        // If loginUri(0) gives no Uri, nothing is launched and no result comes back.
        DeepLinkContract.loginUri(0).asUri()?.launch(activity, requestCode = requestCode)
    }

    fun enterPopDetail(
        activity: BaseActivity,
        requestCode: Int,
        itemNo: String? = null,
        jdxCode: String? = null,
        draftId: String? = null
    ) {
        // Each id may be null and is passed through as is. The alert flag is always true.
        Router.c().a("/product/pop/PopProductDetail")
            .S("args_key_product_item_no", itemNo)
            .S("args_key_jdxcode", jdxCode)
            .S("args_key_draft_id", draftId)
            .J("args_key_is_alert_error", true)
            .D(activity, requestCode)
    }

    fun enterPopFill(
        activity: BaseActivity,
        requestCode: Int,
        draftId: String,
        jdxCode: String
    ) {
        DeepLinkContract.intentToPopFillByDraft(draftId, jdxCode).launch(activity, requestCode = requestCode)
        // This must come right after the launch so it applies to the transition that launch
        // starts.
        activity.overridePendingTransition(R.anim.fast_in, R.anim.fast_out)
    }

}
