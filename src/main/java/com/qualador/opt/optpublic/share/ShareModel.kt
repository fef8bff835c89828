/*
 * Holds an optional WeChat media object, an optional title and description, and a required channel
 * string.
 */
package com.qualador.opt.optpublic.share

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

data class ShareModel(
    val shareObj: WXMediaMessage.IMediaObject? = null,
    val title: String? = null,
    val desc: String? = null,
    val chanel: String
)
