/*
 * Groups operational centres under one warehouse category. Gson fills title and helpDescription
 * from the JSON keys warehouseCategoryName and remark.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.IPlatformAddressItem
import com.google.gson.annotations.SerializedName

@Keep
data class DeliverOperationalCentreAddress(
    /**
     * 标题
     */
    @SerializedName("warehouseCategoryName")
    val title: String? = null,

    val warehouseCategory:Int? = null,

    @SerializedName("remark")
    val helpDescription:String? = null,

    /**
     * 平台地址
     */
    val deliverOperationalCentres: MutableList<DeliverOperationalCentre> = mutableListOf(),
):IPlatformAddressItem {

    /**
     * Scans in list order and returns the first checked centre, so only that one counts if several
     * are checked. An empty list gives null.
     */
    fun getCheckedCentre():DeliverOperationalCentre?{
        deliverOperationalCentres.forEach {
            if(it.checked){
                return it
            }
        }
        return null
    }

    /**
     * Uses the same scan as getCheckedCentre, so it is true exactly when that method returns
     * non-null.
     */
    fun operationalCentreChecked():Boolean{
        deliverOperationalCentres.forEach {
            if(it.checked){
                return true
            }
        }
        return false
    }

}
