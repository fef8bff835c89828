/*
 * Holds one unconfirmed match's prices, product details, user operations, status and timing as
 * mutable fields; every field has a default except operates and status, which each construction
 * must supply.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its members stay as declared.
 */
@Keep
data class MatchUnconfirmedResp(

        var currentHighPrice: Int = 0,
        var fixPrice: Int = 0,
        var imei: String = "",
        var levelName: String = "",
        var matchBeginTime: String? = "",
        var matchId: String = "",
        var notHighestDesc: String = "",
        var operates: MutableList<UserOperateModel>?,
        var picture: String? = "",
        var productName: String = "",
        var productNo: String = "",
        var skuName: String = "",
        var startPrice: Int = 0,
        var upAuctionPrice: Int = 0,
        var status: Int,
        var timeOutStamp: Long = 0,
        var unsoldCount: Int = 0,
        var unsoldDesc: String? = ""
)
