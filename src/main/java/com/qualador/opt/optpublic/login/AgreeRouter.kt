/*
 * Opens agreement and policy pages. Each method builds a deep-link string with
 * DeepLinkContract.intentToWebPage from a WebApi URL and a fixed page title, parses it into a Uri
 * and starts an ACTION_VIEW intent from the given Activity. The four methods differ only in that
 * URL and title and share no state, so adding a page means copying one method with a new pair.
 */
package com.qualador.opt.optpublic.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.web.WebApi

object AgreeRouter {


    fun openPrivacyPolicy(activity: Activity) {
        // startActivity throws ActivityNotFoundException when nothing resolves the deep link, and
        // no method here catches it.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    DeepLinkContract.intentToWebPage(
                        WebApi.privacyPolicyUrl,
                        "隐私政策"
                    )
                )
            )
        )
    }

    fun openBuyerService(activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    DeepLinkContract.intentToWebPage(
                        WebApi.buyerServiceUrl,
                        "优品汇买家服务协议"
                    )
                )
            )
        )
    }

    fun openAppPermission(activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    DeepLinkContract.intentToWebPage(
                        WebApi.appPermissionUrl,
                        "软件许可使用协议"
                    )
                )
            )
        )
    }

    fun openAccountRemovePolicy(activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    DeepLinkContract.intentToWebPage(
                        WebApi.accountRemoveUrl,
                        "好货站账户注销须知"
                    )
                )
            )
        )
    }
}
