/*
 * Empty object with no members, so it declares no values.
 */
package com.qualador.opt.seller.daipai

object DaipaiTypeEnum {
}
