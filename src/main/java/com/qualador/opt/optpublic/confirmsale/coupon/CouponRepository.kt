/*
 * Builds coupon-list requests and passes each one to CouponApi.getConfirmCouponList, returning the
 * result through flowOfResult as a Flow of Result. Callers choose one of four fetchers. The
 * fetchers differ only in the two values that each method fixes. The repository keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.qualador.opt.optpublic.confirmsale.coupon

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.widget.coupon.net.CouponApi
import com.qualador.opt.optpublic.widget.coupon.net.CouponParam
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponModel
import kotlinx.coroutines.flow.Flow
import kotlin.collections.arrayListOf

/**
 * All four methods call getConfirmCouponList. They differ only in the third CouponParam argument,
 * 10 or 20, and in the coupon types passed to arrayListOf.
 */
class CouponRepository(private val api: CouponApi) {

  /**
   * The amount and productNo fill the first two CouponParam slots unchanged. If productNo is
   * omitted, null is passed.
   */
  fun getOptCoupons(
    amount: Int,
    productNo: String? = null
  ): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
    return flowOfResult {
      // The spread operator copies the array into a new ArrayList on each call, so requests never
      // share one list.
      val param = CouponParam(amount, productNo, 10, arrayListOf(*arrayOf(1)))
      api.getConfirmCouponList(param)
    }
  }

  /**
   * Same as getOptCoupons except that 8 is added to the coupon types.
   */
  fun getOptStableCoupons(
    amount: Int,
    productNo: String? = null
  ): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
    return flowOfResult {
      // 稳享场景额外带上券类型 8
      val param = CouponParam(
        amount,
        productNo,
        10,
        arrayListOf(*arrayOf(1, 8))
      )
      api.getConfirmCouponList(param)
    }
  }

  fun getPopCoupons(
    amount: Int,
    productNo: String? = null
  ): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
    return flowOfResult {
      val param = CouponParam(
        amount,
        productNo,
        20,
        arrayListOf(*arrayOf(2))
      )
      api.getConfirmCouponList(param)
    }
  }

  fun getPopStableCoupons(
    amount: Int,
    productNo: String? = null
  ): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
    return flowOfResult {
      // 稳享场景额外带上券类型 8
      val param = CouponParam(
        amount,
        productNo,
        20,
        arrayListOf(*arrayOf(2, 8))
      )
      api.getConfirmCouponList(param)
    }
  }
}
