/*
 * Holds the recycle-center return addresses offered for selection, plus display flags, and reads
 * back which center is checked. Both lookups scan returnAddress the same way, so they agree on the
 * selected entry.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class ReturnGoodsAddressEntity(
    var returnAddress: List<ReturnAddress> = arrayListOf(),//回收中心地址信息
    var isShowFooter: Boolean = true,//是否显示底部信息
    var selectedAddress: Boolean = false
) {
    /**
     * If several entries are checked, the last one wins because each match overwrites data.
     * Returns null when none is checked or the list is empty.
     */
    fun getSelectCenter(): ReturnGoodsAddressEntity.ReturnAddress? {
        var data: ReturnGoodsAddressEntity.ReturnAddress? = null
        for (re in returnAddress) {
            if (re.checked) {
                data = re
            }
        }
        return data
    }

    /**
     * Returns null, not the default centerId of 0, when no entry is checked.
     */
    fun getSelectCenterId(): Int? {
        var recycleId: Int? = null
        for (re in returnAddress) {
            if (re.checked) {
                recycleId = re.centerId
            }
        }
        return recycleId
    }


    @Keep
    data class ReturnAddress(
        var centerId: Int = 0,// 中心ID
        var checked: Boolean = false, // 是否被选中
        var title: String = "", // 副标题
        var address: String = "", // 详细地址
        var name: String = "", // 收件人
        var phone: String = "" // 收件人电话
    )

}
