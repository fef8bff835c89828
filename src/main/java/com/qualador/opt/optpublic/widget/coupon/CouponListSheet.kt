/*
 * Shows coupon lists in a bottom sheet and reports the user's choice on confirm. The constructor
 * inflates the content list and the header once. The first addCouponList call sets the header
 * title, and later calls add a label row before their coupons. setOnCheckedListener stores the
 * callback, and show builds a new NiceBottomSheet around the same views. While the list scrolls,
 * the header title follows the nearest label row above the first visible item. dismiss clears
 * every scroll listener on the list, so show adds the stored one again each time.
 */
package com.qualador.opt.optpublic.widget.coupon

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.dp2px

/**
 * -------------------------------
 * @package: com.qualador.opt.optpublic.widget.coupon
 * @description: 通用的优惠券选择底部框
 * -------------------------------
 */
class CouponListSheet(val context: FragmentActivity, isSettlement: Boolean = false) {

    private var contentView: View? = null
    private var headerView: View? = null
    private var couponAdapter: CouponAdapter? = null
    private var bottomSheet: NiceBottomSheet? = null
    private var rvCouponList: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var onSelectedListener: ((CouponItem?) -> Unit)? = null

    /**
     * Instance number of the preselected coupon. Each addCouponList call overwrites it, and
     * confirm uses it to name the cancelled coupon.
     */
    private var checkedNo: String? = null
    /**
     * Title from the first addCouponList call. It is restored when no label row lies at or above
     * the first visible item.
     */
    private var titleText: String? = null

    init {
        // 内容
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_list, null).apply {
            findViewById<LuBanButton>(R.id.bt_confirm).setOnClickListener {
                val currentChecked = couponAdapter?.getCheckedData() // 当前选中的优惠券
                // The callback runs before dismiss and receives null when nothing is checked.
                onSelectedListener?.invoke(currentChecked)
                // If nothing is checked on confirm but a coupon was preselected, a toast names the
                // kind that was cancelled. The preselection is then cleared so a later confirm
                // does not toast again.
                if (currentChecked == null) {
                    checkedNo?.let {
                        couponAdapter?.getDataByInstanceNoNo(it)?.let { couponItem ->
                            val cancelToast = "已取消使用${when (couponItem.itemType) {
                                CouponItemType.BUYER -> "专享抵现红包"
                                CouponItemType.BUYER_SERVICE_FEE -> "免交易服务费优惠券"
                                else -> "优惠券"
                            }}"
                            showToast(cancelToast)
                        }
                        checkedNo = null
                    }
                }
                dismiss()
            }

            rvCouponList = findViewById<RecyclerView>(R.id.rv_coupon_list).apply {
                layoutManager = LinearLayoutManager(this.context)
                couponAdapter = CouponAdapter(isSettlement)
                adapter = couponAdapter
                addItemDecoration(
                    PjtDividerItemDecoration(dp2px(12), Color.TRANSPARENT)
                )
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val titleTv = headerView?.findViewById<TextView>(R.id.bottom_sheet_title_tv)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastCompletelyVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val adapter = recyclerView.adapter as CouponAdapter
                        // Walks back from the first visible position to find a label. With rows
                        // [A, B, label X, C, D] and first visible 4, label X at 2 becomes the
                        // title. With first visible 2, the title is left as it is. With first
                        // visible 1, or -1 for an empty list, the loop finds nothing and titleText
                        // comes back.
                        for (position in lastCompletelyVisibleItemPosition downTo 0) {
                            val labelItem = adapter.getDataByPosition(position)
                            if (labelItem is CouponLabel) {
                                if (position < lastCompletelyVisibleItemPosition) {
                                    titleTv?.text = labelItem.label // 替换成最后一个可见区域的标题
                                }
                                return
                            }
                        }
                        // 全都没有找到
                        titleTv?.text = titleText
                    }
                }.also { scrollListener = it })
            }
        }

        // 自定义头部
        headerView = LayoutInflater.from(context).inflate(R.layout.header_common_bottom_sheet_1, null).apply {
            setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
            val titleTv = findViewById<TextView>(R.id.bottom_sheet_title_tv)
            val titleLayoutParams = titleTv.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.marginStart = dp2px(12)
            titleTv.textSize = 16.toFloat()
            findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * 添加优惠券列表
     */
    fun addCouponList(title: String, coupons: List<CouponItem>, checkedNo: String? = null): CouponListSheet {
        this.checkedNo = checkedNo
        // The first list gets no label row; its title goes in the header instead. Later lists are
        // added with a label only when they are non-empty.
        if (couponAdapter?.isEmpty() == true) {
            titleText = title
            headerView?.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text = title
            couponAdapter?.clear()
            couponAdapter?.addCouponData(coupons, checkedNo)
        } else if (coupons.isNotEmpty()) {
            couponAdapter?.addCouponLabel(title)
            couponAdapter?.addCouponData(coupons, checkedNo)
        }
        val checkedPosition = couponAdapter?.getCheckedPosition() ?: -1
        // Position 0 is already at the top and -1 means nothing is checked, so only later
        // positions scroll.
        if (checkedPosition > 0) {
            rvCouponList?.smoothScrollToPosition(checkedPosition)
        }
        return this
    }

    /**
     * 选中优惠券
     */
    fun setOnCheckedListener(onSelectedListener: ((CouponItem?) -> Unit)? = null): CouponListSheet {
        this.onSelectedListener = onSelectedListener
        return this
    }

    /**
     * 取消
     */
    fun dismiss() {
        // Removes every scroll listener, including the title tracker, which show registers again.
        contentView?.findViewById<RecyclerView>(R.id.rv_coupon_list)?.clearOnScrollListeners()
        bottomSheet?.dismiss()
    }

    /**
     * 显示
     */
    fun show() {
        // Removing before adding keeps repeated show calls without dismiss from registering the
        // title tracker twice.
        scrollListener?.let {
            rvCouponList?.removeOnScrollListener(it)
            rvCouponList?.addOnScrollListener(it)
        }
        // Each show makes a new sheet that holds the same header and content views. It sets an
        // 88dp top margin, no dragging, zero content padding and the screen height as peek height.
        bottomSheet = NiceBottomSheet.newInstance().setUpdateUIHandler {
            headerView?.let { it1 -> it.setTitleView(it1) }
            contentView?.let { it1 -> it.setContentView(it1) }
            it.setMarginTop(dp2px(88))
            it.setDraggable(false)
            it.contentLayout?.setPadding(0, 0, 0, 0)
        }.showWithPeekHeight(context.supportFragmentManager, ScreenUtils.getScreenHeight())
    }
}
