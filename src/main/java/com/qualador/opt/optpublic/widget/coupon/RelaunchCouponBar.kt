/*
 * Loads relaunch coupons for one item and seller and shows them in the inherited coupon bar.
 * setItemNo builds a RelaunchCouponParam, calls CouponApi through flowOfResult and observes the
 * result as LiveData on the host activity. Success maps the returned data to SELLER coupon items,
 * and failure passes null to setCouponItems.
 */
package com.qualador.opt.optpublic.widget.coupon

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.widget.coupon.net.CouponApi
import com.qualador.opt.optpublic.widget.coupon.net.RelaunchCouponParam

//换卖券
class RelaunchCouponBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCouponBar(context, attrs, defStyleAttr) {
    private val api by lazy {
        MyRetrofit.getClient().create(CouponApi::class.java)
    }

    init {
        // In the layout editor, five sample items keyed 0 to 4 are shown instead of making a
        // request.
        if (isInEditMode) {
            setCouponItems((0..4).map {
                CouponItem(CouponItemType.SELLER, it.toString(), it.toString(), 9.9, 100)
            })
        }
    }

    //卖家
    fun setItemNo(itemNo: String?, SellerUserId: Int?) {
        // If either argument is null, nothing is requested and the current items stay as they are.
        if (itemNo != null && SellerUserId != null) {
            val param = RelaunchCouponParam(SellerUserId, itemNo)
            // Every call starts a new request and registers its own observer on the activity.
            flowOfResult { api.getRelaunchCouponList(param) }.asLiveData()
                .observe(activity, activity.safeResultObserver(
                    errorBlock = {
                        setCouponItems(null)
                    },
                    block = {
                        setCouponItems(it.data?.map { CouponItem.pauseSellerModel(it, CouponItemType.SELLER) })
                    })
                )
        }
    }
}
