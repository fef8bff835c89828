/*
 * Wraps a product model with canSetPriceBySelf, which stays false unless the caller passes true.
 */
package com.qualador.opt.p.accurategrading.draft

class FillDetailModel(val productInfoModel: PopPublishProductModel, var canSetPriceBySelf: Boolean = false)
