package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre

interface IPlatformAddressAdapter {

    /**
     * The callback receives the selected DeliverOperationalCentre; getSelectItem returns null while
     * none is checked.
     */
    fun setAddressSelectCallback(callback: ((DeliverOperationalCentre) -> Unit)?)
    fun getSelectItem():DeliverOperationalCentre?
}
