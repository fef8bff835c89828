/*
 * Loads seller coupons for a warehouse and shows them in the inherited coupon bar.
 * setOptProductInfo and setPopProductInfo each pass a fixed channel type list to the private
 * setProductInfo. setProductInfo builds a SellerCouponParam, requests it through flowOfResult and
 * observes the LiveData on the host activity. Success maps the data to SELLER items, and failure
 * passes null to setCouponItems.
 */
package com.qualador.opt.optpublic.widget.coupon

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.widget.coupon.net.CouponApi
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponParam

//卖家优惠券
class SellerCouponBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCouponBar(context, attrs, defStyleAttr) {
    private val api by lazy {
        MyRetrofit.getClient().create(CouponApi::class.java)
    }

    init {
        // In the layout editor, five sample items keyed 0 to 4 are shown without any network call.
        if (isInEditMode) {
            setCouponItems((0..4).map {
                CouponItem(CouponItemType.SELLER, it.toString(), it.toString(), 9.9, 100)
            })
        }
    }

    //卖家
    private fun setProductInfo(warehouseId: Int, channelTypeList: List<Int>?, catalogIds: List<Int>? = null) {
        val param = SellerCouponParam(warehouseId = warehouseId, channelTypeList = channelTypeList, catalogIds = catalogIds)
        flowOfResult { api.getSellerCouponList(param) }.asLiveData()
            .observe(activity, activity.safeResultObserver(
                errorBlock = {
                    setCouponItems(null)
                },
                block = {
                    setCouponItems(it.data?.map { CouponItem.pauseSellerModel(it, CouponItemType.SELLER) })
                })
            )
    }

    fun setOptProductInfo(warehouseId: Int, catalogIds: List<Int>? = null) {
        // Sends channel types 1 and 8, together with any catalog ids the caller passes.
        setProductInfo(warehouseId, listOf(1, 8), catalogIds)
    }

    fun setPopProductInfo(warehouseId: Int) {
        // Sends channel types 2 and 8, and catalogIds falls back to its null default.
        setProductInfo(warehouseId, listOf(2, 8))
    }
}
