/*
 * Maps each sale business kind to the integer code stored in its type field.
 */
package com.qualador.opt.buyer.orderlist

/**
 * 销售报平价业务
 */
enum class SaleBusinessType(val type: Int) {
  PAIJITANG(1),
  XIAOAIYOUPING(2),
  BEIJIANKU(3),                //备件库
  XIAOAIRENZHENG(4),
  AILEYOU(5),
  JDJIMAI(6),
  ZIYINGCAIGOU(7),        //自营采购
  PAIPAIBEIJIANKU(8)
}
