/*
 * Empty package-private interface; declares no methods, constants or supertypes.
 */
package com.qualador.opt.seller.order.productdetails.api;

interface SellerProductRecordApi {
}
