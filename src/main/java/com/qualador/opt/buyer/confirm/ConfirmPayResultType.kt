/*
 * Integer codes for payment outcomes, passed through intent extras to the result screen.
 */
package com.qualador.opt.buyer.confirm

enum class ConfirmPayResultType(val type: Int) {
  SUCCESS(0),
  FAIL(1)
}
