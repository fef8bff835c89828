/*
 * One hot product row. index gives its zero-based rank and its diff identity.
 */
package com.qualador.opt.optpublic.home.main.publish.data

data class HotAdItem(
  val name: String,
  val levelDesc: String,
  val priceDesc: String,
  val productId:Int,
  val index: Int
)
