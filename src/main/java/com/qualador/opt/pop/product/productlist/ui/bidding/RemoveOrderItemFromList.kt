/*
 * Removes the first loaded item whose itemNo matches the event's productSerialNo from the
 * adapter's current list, stopping at that match.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.seller.event.RemoveOrderItem

internal fun PopBiddingFragment.removeOrderItemFromList(event: RemoveOrderItem) {
    for (popWaitConfirmData in popListHelper.getData()) {
        if (popWaitConfirmData.itemNo == event.productSerialNo) {
            popListHelper.listController.adapter.currentList.remove(popWaitConfirmData)
            break
        }
    }
}
