/*
 * Supplies the coupon list request for the base coupon view model, choosing between the stable and
 * regular pop coupon calls on one repository.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.confirmsale.coupon.BaseCouponViewModel
import com.qualador.opt.optpublic.confirmsale.coupon.CouponRepository
import com.qualador.opt.optpublic.widget.coupon.net.CouponApi
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponModel
import kotlinx.coroutines.flow.Flow

class PopConfirmCouponViewModel : BaseCouponViewModel() {

    /**
     * Built on first access, so the Retrofit client and CouponApi are created when getApiFlow
     * first runs and are reused after that.
     */
    private val couponRepo by lazy {
        val couponApi = MyRetrofit.getClient().create(CouponApi::class.java)
        CouponRepository(couponApi)
    }

    override fun getApiFlow(
        isStable: Boolean,
        page: Int,
        itemNo: String?
    ): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
        // True calls getPopStableCoupons and false calls getPopCoupons; both get the same page and
        // itemNo unchanged.
        return if (isStable) {
            couponRepo.getPopStableCoupons(page, itemNo)
        } else {
            couponRepo.getPopCoupons(page, itemNo)
        }
    }

}
