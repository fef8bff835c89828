/*
 * A FrameLayout that inflates the coupon bar layout and shows coupons as a horizontal row of
 * chips; subclasses pass data through setCouponItems. A null or empty list hides the whole bar.
 * Otherwise each chip shows the coupon's limit and amount, styled by sceneType. Tapping a chip, or
 * the more row that appears for five or more coupons, opens a CouponListSheet with the named
 * coupons. The sheet needs the activity, which is resolved lazily through baseActivity when a
 * sheet first opens.
 */
package com.qualador.opt.optpublic.widget.coupon

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.pjt.bubbleview.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.view_coupon_bar.view.*

open class BaseCouponBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // Unless baseActivity is overridden, a context that is not a BaseActivity throws here when a
    // sheet first opens, not when the view is built.
    protected val activity by lazy { baseActivity }

    init {
        View.inflate(context, R.layout.view_coupon_bar, this)
    }

    private fun showSheet(couponList: List<CouponItem>, couponListTitle: String) {
        // Coupons with a null or blank name are dropped; if none remain, no sheet opens.
        val couponList =couponList.filter { !it.name.isNullOrBlank() }
        if (couponList.isNotEmpty()) {
            CouponListSheet(activity).addCouponList(couponListTitle, couponList).show()
        }
    }

    // The default getter accepts only a context that is itself a BaseActivity; a wrapped context
    // throws.
    open val baseActivity: BaseActivity get() = if (context is BaseActivity) {
        context as BaseActivity
    } else {
        throw RuntimeException("context must is BaseActivity")
    }

    protected fun setCouponItems(
        couponList: List<CouponItem>?,
        couponListTitle: String = "卖家加价券"
    ) {
        if (couponList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Each call creates a new layout manager and adapter, replacing the previous ones.
        rv_coupon.layoutManager = LinearLayoutManager(rv_coupon.context, RecyclerView.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.view_coupon_item2) {
            override fun convert(helper: BaseViewHolder, item: CouponItem) {
                val llCouponBG: LinearLayout = helper.getView(R.id.ll_coupon_bg)
                val tvCoupon: TextView = helper.getView(R.id.tv_coupon)
                val tvCouponType: TextView = helper.getView(R.id.tv_coupon_type)
                // A null minLimit or amount is shown as 0.
                val minLimit = item.minLimit ?: 0
                val coupon = item.amount ?: 0
                tvCoupon.text =
                    "满" + minLimit.toString().sublitDemical() + "加" + coupon.toString().sublitDemical()
                // Each chip hands over the full list; name filtering happens in showSheet.
                tvCoupon.setOnClickListener { showSheet(couponList, couponListTitle) }
                // Only sceneType 1 shows the type label and uses the alternate text colour and
                // background; any other value uses the default style.
                if (item.sceneType != 1) {
                    tvCouponType.visibility = View.GONE
                    tvCoupon.setTextColor(Color.parseColor("#FF542A"))
                    llCouponBG.setBackgroundResource(R.drawable.bg_coupon_item)
                } else {
                    tvCouponType.text = "保卖"
                    tvCouponType.visibility = View.VISIBLE
                    tvCoupon.setTextColor(Color.parseColor("#FF7900"))
                    llCouponBG.setBackgroundResource(R.drawable.bg_coupon_item2)
                }
            }
        }
        rv_coupon.adapter = adapter
        adapter.setNewData(couponList)
        // At five or more coupons the more row is shown and the list gets a 30dp end margin. Fewer
        // coupons reset the margin to 0, so a reused bar does not keep the old margin.
        if (couponList.size >= 5) {
            ll_coupon_more.visibility = View.VISIBLE
            ll_coupon_more.setOnClickListener { showSheet(couponList, couponListTitle) }
            rv_coupon.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginEnd = dp2px(30) }
        } else {
            ll_coupon_more.visibility = View.GONE
            rv_coupon.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginEnd = dp2px(0) }
        }
    }
}
