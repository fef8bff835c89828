/*
 * Holds one pickup or operational centre entry, shown as a platform address item. Its contact,
 * location and warehouse fields are read-only, while the category names, the checked state, the
 * mini-centre and epidemic-closure flags and the task list stay mutable for later updates.
 * copy2clipboard builds one string from the contact details and hands it to the clipboard
 * extension.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import android.content.Context
import androidx.annotation.Keep
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.net.model.task.TaskModel
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.IPlatformAddressItem

/**
 * @description PlatformAddress
 */
@Keep
data class DeliverOperationalCentre(
    /**
     * 分类ID
     */
    val categoryIds: MutableList<Int?> = arrayListOf(),
    var categoryNames: MutableList<String>? = null,
    var isMiniOperationalCenter: Boolean = false,
    /**
     * 地址
     */
    val operationalCentreAddress: String? = null,
    /**
     * 联系人姓名
     */
    val operationalCentreContactName: String? = null,
    /**
     * 联系人电话
     */
    val operationalCentreContactPhone: String? = null,
    /**
     * id
     */
    val operationalCentreId: Int? = null,
    /**
     * 揽收运营分检中心名称
     */
    val operationalCentreName: String? = null,
    /**
     * 地区码
     */
    val operationalCentreRegionId: Int? = null,
    /**
     * 仓库ID
     */
    val warehouseId: Int? = null,
    /**
     * 仓库名称
     */
    val warehouseName: String? = null,
    var checked: Boolean = false,

    var isEpidemicCloseWarehouse:Boolean = false,

    var activityDetails: List<TaskModel> = emptyList(),

): IPlatformAddressItem {
    fun copy2clipboard(context: Context) {
        // Name, phone and address are joined with no separator, and each null part becomes empty,
        // so name "N", phone null and address "A" give "NA".
        val s = "${operationalCentreContactName.orEmpty()}${operationalCentreContactPhone.orEmpty()}${operationalCentreAddress.orEmpty()}"
        s.clipboard(context)
    }
}
