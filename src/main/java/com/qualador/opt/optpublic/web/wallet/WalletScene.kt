/*
 * Scene codes sent as WalletPageParam.scene; every launcher in WalletUrl uses JD_JIMAI, and the
 * codes jump from 5 to 18.
 */
package com.qualador.opt.optpublic.web.wallet

enum class WalletScene(val code: Int) {
  /**
   * PP代买场景
   */
  PP_DAIMAI(0),

  /**
   * JD集卖场景
   */
  JD_JIMAI(1),

  /**
   * 拍传堂创建交易场景
   */
  PJT_TRANSCACTION(2),

  /**
   * POP交易场景
   */
  POP_TRANSCACTION(3),

  /**
   * 新机交易场景
   */
  XINJI(4),

  /**
   * 钱包页面打开场景，不带场景参数
   */
  WALLET(5),

  /**
   * 买手代购
   */
  BUYER_HELPER(18),

  /**
   * 抢宝岛
   */
  SEIZE_TREASURE_ISLAND(19)
}
