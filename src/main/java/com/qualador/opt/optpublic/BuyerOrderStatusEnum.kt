/*
 * Pairs each buyer order status with an integer id; ALL uses -1.
 */
package com.qualador.opt.optpublic

enum class BuyerOrderStatusEnum(val id: Int) {
  ALL(-1),
  PENDING_PAYMENT(0x03),
  TO_BE_DELIVERED(4),
  COMPLETED(0xc8),
  CANCELLED(9),
  IN_AUCTION(0x14),
  RESERVE_ORDER(0),
  PENDING_INSPECTION(2),
  MINE_PURCHASE(11)
}
