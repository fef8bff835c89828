/*
 * Maps product display states to integer codes: six single-bit values, from 1 up to 1 shl 12, and
 * three plain codes, 3000, 3100 and 3200.
 */
package com.qualador.opt.net.model.supplyorder

//不要轻易修改该枚举的值
enum class ProductDisplayStatus(val value: Int) {
    YanHuoZhong(1),
    DaiMaiJiaFukuan(1 shl 2),
    TuiHuoYiChuKu(1 shl 3),
    YiJieSuan(1 shl 6),
    DaiMaiJiaQueRen(1 shl 11),

    YanHuoDaiShangPai(3000), //验货待上架
    LiuPaiDaiShangPai(3100), //流拍待上架
    InSale(3200),//线上出售
    TuiHuoZhong(1 shl 12) //退货中
}
