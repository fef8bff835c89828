/*
 * Device-type codes for WalletPageParam.deviceType, which defaults to APP.
 */
package com.qualador.opt.optpublic.web.wallet

enum class WalletDeviceType(val code: Int) {
  /**
   * 表示PC端
   */
  PC(0),

  /**
   * 表示APP端
   */
  APP(1),

  /**
   * 表示H5端
   */
  H5(2),

  /**
   * 表示小程序端
   */
  APPLETS(3)
}
