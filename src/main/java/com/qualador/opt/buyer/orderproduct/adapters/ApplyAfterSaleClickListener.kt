package com.qualador.opt.buyer.orderproduct.adapters

import android.view.View
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel

/**
 * 申请售后 不通过原因 监听器
 */
interface ApplyAfterSaleClickListener {
    /**
     * 点击检测不通过
     * view 点击的控件
     */
    fun onClickFailed(view: View, model: OrderProductModel)

    /**
     * 点击当前不允许申请售后（非法状态）
     * view 点击的控件
     */
    fun onClickNotAllow(view: View, model: OrderProductModel)
}
