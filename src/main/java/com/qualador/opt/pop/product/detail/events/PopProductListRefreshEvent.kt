/*
 * Event that requests a product list refresh; itemNo is optional and defaults to null.
 */
package com.qualador.opt.pop.product.detail.events

class PopProductListRefreshEvent(val itemNo: String? = null)
