package com.qualador.opt.buyer.orderlist

/**
 * 订单类型
 */
enum class OrderType(val type: Int) {
  /**商家竞价订单*/
  SHANGJIAJINGJIADINGDAN(2),
  /**定价销售订单*/
  DINGJIAXIAOSHOUDINGDAN(5),
  /**直销订单*/
  ZHIXIAODINGDAN(6),
  /**
   * Codes are explicit and not consecutive: 1, 3 and 4 have no constant.
   */
  JINGDONGJIMAI(7),
  /**联营仓卖断*/
  LIANYINGCANGMAIDUAN(8)
}
