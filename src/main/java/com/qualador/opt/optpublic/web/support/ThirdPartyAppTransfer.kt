/*
 * Helpers for leaving the web view for another app: isThirdPartyScheme tests a URL against a fixed
 * prefix list, and goThirdPartyApp fires an intent built from it.
 */
package com.qualador.opt.optpublic.web.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object ThirdPartyAppTransfer {

    private val thirdPartyProtocols =
        listOf("snssdk1128", "snssdk2329", "snssdk1233", "kwai", "weixin", "xhsdiscover", "bilibili")

    fun goThirdPartyApp(context: Context, scheme :String){
        try {
            val intent = Intent()
            intent.data = Uri.parse(scheme)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "请先安装此应用", Toast.LENGTH_SHORT).show()
        }
    }

    fun isThirdPartyScheme(scheme : String) : Boolean {
        for (protocol in thirdPartyProtocols){
            if (scheme.startsWith(protocol)){
                return true
            }
        }
        return false
    }

}
