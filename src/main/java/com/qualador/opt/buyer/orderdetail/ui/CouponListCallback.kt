/*
 * Turns a coupon-list response into CouponModel entries and passes them to the activity's amount
 * sheet, together with the order model and the total text captured when the callback was built.
 */
package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.opt.buyer.orderdetail.models.OrderDetailModel
import com.qualador.opt.buyer.payment.data.OrderCouponResp
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.net.BaseResponse

class CouponListCallback(
    private val activity: NewOrderDetailActivity,
    private val orderResult: OrderDetailModel,
    private val totalText: String
) : ((BaseResponse<List<OrderCouponResp>>) -> Unit) {

    override fun invoke(it: BaseResponse<List<OrderCouponResp>>) {
        // Each OrderCouponResp becomes exactly one CouponModel, and the first argument is always
        // 1. A null sceneType stays null, and null entries inside it are dropped by filterNotNull.
        // An empty data list gives the sheet an empty coupon list.
        activity.showAmountSheet(orderResult, totalText,
            it.data.map { coupon ->
                CouponModel(
                    1,
                    coupon.couponNo,
                    couponTypeName = coupon.couponTypeName,
                    minAmount = coupon.minAmount,
                    subtractAmount = coupon.subtractAmount,
                    name = coupon.name,
                    sceneTypeName = coupon.sceneType?.filterNotNull(),
                    useBeginDt = coupon.useBeginDt,
                    useEndDt = coupon.useEndDt,
                    remark = coupon.remark
                )
            })
    }
}
