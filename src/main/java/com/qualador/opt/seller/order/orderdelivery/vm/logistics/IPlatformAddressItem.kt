/*
 * Declares an empty marker interface whose companion object has no members.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

interface IPlatformAddressItem {
    companion object
}
