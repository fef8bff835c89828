package com.qualador.opt.pop.delivery.interfaces

import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel

/**
 * <p>
 * 品牌渠道回收-验货点击事件
 * </p>
 *
 */
interface OnCheckProductClickListener {

    /**
     * 宝贝点击
     * @param model DeliveryDetailProductModel
     * @param isChecked 当前是否选中
     */
    fun onCheckProductClicked(model: DeliveryDetailProductModel, isChecked:Boolean)

    /**
     * 修改封口袋点击
     * @param model DeliveryDetailProductModel
     */
    fun onUpdateSealingBagNoClicked(model: DeliveryDetailProductModel)
}
