package com.qualador.opt.optpublic.push

import android.content.Context
import android.net.Uri
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.google.gson.Gson

object PushOperator {
    /**
     * Opens the page for a push message: type "1" or no type opens the IM chat for [target],
     * type "2" opens the jump link from the JSON in [custom], any other type opens the main tab.
     */
    fun pushMessage(context: Context, messageType: String?, target: String?, custom: String?) {
        // Any exception, such as malformed JSON in custom, is swallowed, and nothing opens.
        try {
            context.apply {
                val linkTarget: Uri?
                when (messageType) {
                    "1", null -> {
                        // A null target is passed to the IM link as an empty string.
                        linkTarget = DeepLinkContract.mainTab(0, DeepLinkContract.intentToIM(target ?: "")).asUri()
                    }
                    "2" -> {
                        val gson = Gson()
                        // A null custom yields null here, so reading jumpLink throws and ends in
                        // the catch.
                        val pushContent = gson.fromJson(custom, PushContentModel::class.java)
                        linkTarget = DeepLinkContract.mainTab(0, pushContent.jumpLink).asUri()
                    }
                    else -> {
                        linkTarget = DeepLinkContract.mainTab(0).asUri()
                    }
                }
                linkTarget?.launch()
            }
        } catch (ex: Exception) {
        }
    }
}
