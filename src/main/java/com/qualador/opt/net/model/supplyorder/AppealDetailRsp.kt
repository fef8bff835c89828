/*
 * Appeal detail response with a title, a creation time and a list of log items, each empty by
 * default.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class AppealDetailRsp(
    val appealLogContentModelList: List<AppealDetailItem> = arrayListOf(),
    val title: String = "", //申诉描述
    val createdAt: String = ""
)
