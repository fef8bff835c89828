/*
 * Marker interface with no members, letting FixedPriceView lists hold FixedPriceBargainModel
 * entries.
 */
package com.qualador.opt.pop.product.productlist.vm

interface FixedPriceModel
