package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
enum class ReturnStatus(val status: Int) {

    /** 未操作 **/
    unwork(0),

    /** 回收中 **/
    ing(1),

    /** 已回收 **/
    over(2),

    /** 不符合回收 **/
    reject(3),

    /** 二次检测 **/
    again(4),

    /** 回收入库 **/
    success(5),

    /** 回收失败 **/
    fail(6),

    /** 云仓入库 **/
    cloudStore(7)

}
