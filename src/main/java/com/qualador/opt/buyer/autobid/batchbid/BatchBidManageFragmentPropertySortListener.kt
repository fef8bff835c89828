/*
 * Fills the right-hand property sort menu from a preloaded property list. For the chosen entry, it
 * finds each property whose propertyNameId equals the model id. It then turns that property's
 * price values into menu entries made of an id and a label.
 */
package com.qualador.opt.buyer.autobid.batchbid

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyListResp
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuListener
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

class BatchBidManageFragmentPropertySortListener(
    private val propertyList: List<NBidPropertyListResp>
) : OnPropertySortMenuListener {

    override fun getPropertySortMenuRight(
        model: SortMenuModel,
        callBack: OnPropertySortMenuCallBack
    ) {
        // Each matching property triggers its own callback, and if nothing matches, the callback
        // is never called.
        propertyList.forEach { property ->
            if (model != null && property.propertyNameId == model.id) {
                property.pricePropertyValues.map { value ->
                    SortMenuModel(value.propertyValueId, value.pricePropertyValue)
                }.apply {
                    callBack.onPropertySortMenuSucc(this.toMutableList())
                }
            }
        }
    }

    override fun getPropertySortMenuLeft(callBack: OnPropertySortMenuCallBack) {

    }

}
