/*
 * Auction flag values; DEFAULT, code 0, is the only declared constant.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/*******************
拍卖标识

 */
@Keep
enum class AuctionFlag(val value:Int?) {
    DEFAULT(0),		//默认,普通订单
}
