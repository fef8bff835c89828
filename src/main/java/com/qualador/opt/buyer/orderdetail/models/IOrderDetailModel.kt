/*
 * Declares a marker interface with no members, kept through code shrinking.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
interface IOrderDetailModel
