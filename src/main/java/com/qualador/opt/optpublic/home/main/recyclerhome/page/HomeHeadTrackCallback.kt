/*
 * Sends a custom page-tracking event for a home header item, keyed by the host activity's
 * canonical class name.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.user.OptUserService

class HomeHeadTrackCallback(
    private val fragment: RecyclerHomeFragmentV2
) : (Int?, String?) -> Unit {

    override fun invoke(integer: Int?, name: String?) {
        // Events are sent only after the data load has completed. A null id becomes "0" and a null
        // name becomes an empty string, and the merchant id is added as user_id.
        if (fragment.isLoadDataCompleted) {
            SensorsDataTrackUtils2.trackCustomDefinedPage(
                fragment.requireActivity().javaClass.canonicalName!!,
                "id" to "${integer ?: 0}",
                "name" to "${name ?: ""}",
                "user_id" to "${ServiceManager.getService(OptUserService::class.java).getMerchantId()}")
        }
    }
}
