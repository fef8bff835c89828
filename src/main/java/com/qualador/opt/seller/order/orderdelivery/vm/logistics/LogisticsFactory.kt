/*
 * Picks the logistics child fragment for a shipping method from its numeric delivery type, then
 * attaches one argument bundle built by LogisticsChildFragment.initBundle from all the inputs. The
 * caller gets a fragment that is ready to add, and no state is kept between calls.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import androidx.fragment.app.Fragment

import com.qualador.opt.seller.order.orderdelivery.LogisticsEnum
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsFragmentExtra
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingMethodResp
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat.LogisticsCentreFragment
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat.LogisticsPickUpFragment
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat.LogisticsSelfSendForRepairFragment
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat.LogisticsSelfSendFragment

class LogisticsFactory {

    fun createLogisticsFragment(
        deliveryType: Int,
        method: ShippingMethodResp,
        extra: LogisticsFragmentExtra?,
        type: LogisticType,
        shippingType: Int
    ): Fragment {
        val fragment: Fragment
        // A delivery type that matches none of the three enum values falls through to
        // LogisticsPickUpFragment, so an unknown type still yields a fragment.
        when (deliveryType) {
            LogisticsEnum.LOGISTICS_DELIVERY.deliveryType -> {
                // Self-send is the only delivery type whose fragment class also depends on the
                // logistic type.
                fragment = if (type == LogisticType.externalRepair) LogisticsSelfSendForRepairFragment() else LogisticsSelfSendFragment()
            }
            LogisticsEnum.OPERATION_CENTRE.deliveryType -> {
                fragment = LogisticsCentreFragment()
            }
            LogisticsEnum.PRE_SITE.deliveryType -> {
                fragment = LogisticsPreSiteFragment()
            }
            else -> fragment = LogisticsPickUpFragment()
        }
        fragment.arguments =
            LogisticsChildFragment.initBundle(extra, method, type, shippingType, deliveryType)
        return fragment
    }
}
