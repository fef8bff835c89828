/*
 * Helpers for a product precheck: an alert whose single confirm button triggers a callback, and
 * the request map for the precheck event.
 */
package com.qualador.opt.seller.daipai.precise.category

import android.content.Context

import androidx.appcompat.app.AlertDialog

object DetectTool {

    fun  buildAlert(context: Context,message: String,detectConfirm: DetectConfirm): AlertDialog {
        return AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确认") { _, _ -> detectConfirm.detectConfirm() }
                .create()
    }


    fun buildRequestParameter(productId: String, levelId: String?): Map<String,Any>{
        val params = HashMap<String,Any>()
        params["event"] = "opt_product_precheck"
        params["systemId"] = "B2B"
        params["productId"] = productId
        // levelId is added only when it is non-null; a null value leaves just event, systemId and
        // productId.
        levelId?.let {
            params["levelId"] = levelId
        }
        return params
    }

    interface DetectConfirm {
        fun detectConfirm()
    }


}
