/*
 * Adds no members to AfterSaleListReq; only its distinct type differs.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
class CanRequireAfterSaleListReq : AfterSaleListReq()
