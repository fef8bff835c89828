/*
 * Marker row type that makes the adapter show a "more" row.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

class PlatformAddressMoreItem : IPlatformAddressItem
