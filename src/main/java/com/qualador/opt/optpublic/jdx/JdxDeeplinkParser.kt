/*
 * Turns an incoming deep-link Intent into a JdxJumpModel and hands it to
 * JdxPageEnter.enterAuthorization.
 */
package com.qualador.opt.optpublic.jdx

import android.content.Intent

import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.jdx.model.JdxJumpModel

object JdxDeeplinkParser {
    fun parseIntent(activity: BaseActivity, intent: Intent?) {
        intent?.data?.run {
            // An intent with no data or with any other host is ignored, so nothing is launched for
            // it.
            if (host == "m.jdx.example") {
                val page = getQueryParameter("page")
                val authToken = getQueryParameter("auth_token")
                val authCode = getQueryParameter("auth_code")
                val sourceUrl = getQueryParameter("sourceUrl")
                val productNo = getQueryParameter("productNo")
                val orderNo = getQueryParameter("orderNo")
                // A missing or non-numeric itemCount becomes null instead of throwing; for
                // example, itemCount=abc yields null.
                val itemCount = getQueryParameter("itemCount")?.toIntOrNull()
                val jdxCode = getQueryParameter("jdxCode")
                // The argument order must match the JdxJumpModel constructor, and jdxCode is
                // passed before productNo, unlike the order of parsing above.
                JdxPageEnter.enterAuthorization(activity, JdxJumpModel(
                    page,
                    authToken,
                    authCode,
                    jdxCode,
                    productNo,
                    orderNo,
                    itemCount,
                    sourceUrl
                ))
            }
        }
    }
}
