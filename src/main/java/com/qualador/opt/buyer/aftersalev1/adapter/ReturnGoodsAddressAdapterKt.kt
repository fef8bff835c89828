/*
 * Names the callback type that receives a tapped ReturnAddress entry.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsAddressEntity

typealias OnCenterItemClickListerKt = (ReturnGoodsAddressEntity.ReturnAddress) -> Unit
