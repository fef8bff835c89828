/*
 * Shows a non-cancelable, centered dialog listing the coupons of a claimed coupon package, with
 * the package name in the title and the remaining total amount. The package is passed in the
 * fragment arguments by newInstance and read lazily into resp. Sizing of the window happens in
 * onStart, while onViewCreated fills the views and wires the close, detail and scroll-to-end
 * actions. The detail button and reaching the end of the list both call jump2couponList, which
 * navigates and then dismisses the dialog.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.net.model.coupon.CouponInstanceResponseModel
import com.qualador.opt.net.model.coupon.CreateCouponPackageResp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.DialogHomeCouponBinding
import com.qualador.opt.optpublic.databinding.ItemHomeCouponBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponDialog : DialogFragment() {
    /**
     * Null when the arguments or the "resp" entry are missing; the views below fall back to empty
     * or zero values in that case.
     */
    private val resp by lazy { arguments?.getParcelable<CreateCouponPackageResp>("resp") }
    private var mAdapter: CouponAdapter? = null
    private lateinit var dialogHomeCouponBinding: DialogHomeCouponBinding

    companion object {
        /**
         * Stores the package in the arguments bundle so it is restored with the fragment instead
         * of being held in a constructor field.
         */
        fun newInstance(
            resp: CreateCouponPackageResp
        ): CouponDialog {
            val couponDialog = CouponDialog()
            val bundle = Bundle()
            bundle.putParcelable("resp", resp)
            couponDialog.arguments = bundle
            return couponDialog
        }
    }

    /**
     * The deep link navigation is started first, and the dialog is dismissed once that call
     * returns.
     */
    private fun jump2couponList() {
        DeepLinkContract.navigateToCouponList().run {
            dismissAllowingStateLoss()
        }
    }

    private fun resetWindow() {
        dialog?.window?.attributes?.apply {
            // Multiplying before dividing keeps the integer math exact enough: a 1080 px screen
            // gives 1080 * 8 / 10 = 864 px, while 8 / 10 alone would be 0.
            width = ScreenUtils.getScreenWidth() * 8 / 10
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }.run {
            // Assigning the attributes back to the window is what applies the changed width,
            // height, gravity and dim flag.
            dialog?.window?.attributes = this
        }
        // Replaces the default dialog background with a transparent one so only the inflated
        // layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a package there is nothing to show, so the dialog dismisses itself right away.
        resp ?: dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogHomeCouponBinding = DialogHomeCouponBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_home_coupon,
                container,
                false
            )
        )
        return dialogHomeCouponBinding.root
    }

    override fun onStart() {
        // The dialog window exists by onStart, so the sizing is applied here on every start.
        super.onStart()
        resetWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer close the dialog; only the close button or a
        // navigation does.
        this.isCancelable = false

        mAdapter = CouponAdapter(resp?.couponInstanceResponseModels ?: arrayListOf())

        dialogHomeCouponBinding.tvTitle.text = "已领取${resp?.couponPackageName ?: ""}"
        dialogHomeCouponBinding.recyclerView.let {
            val layoutManager = LinearLayoutManager(requireContext())
            it.layoutManager = layoutManager
            it.adapter = mAdapter
            mAdapter?.let { adapter ->
                // Scrolling to the end of the list opens the full coupon list
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager = it.layoutManager as LinearLayoutManager
                        val lastItemIndex = layoutManager.findLastVisibleItemPosition()
                        val lastCompleteItemIndex =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // Fires only once scrolling stops with the last row at least partly
                        // visible; with 4 coupons that means findLastVisibleItemPosition returns
                        // 3.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastCompleteItemIndex == adapter.itemCount || lastItemIndex == adapter.itemCount - 1)) {
                            jump2couponList()
                        }
                    }
                })
            }
        }

        // Missing amounts show as 0.
        dialogHomeCouponBinding.tvPrice.text =
            (resp?.restAvailableTotalAmount?.toInt() ?: 0).toString()


        dialogHomeCouponBinding.ivViewDetail.setOnClickListener {
            jump2couponList()
        }

        dialogHomeCouponBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    inner class CouponAdapter(val datas: List<CouponInstanceResponseModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One formatter per adapter, using the device locale with a year.month.day pattern.
         */
        private val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // Bound to itemView on first access and reused for every later bind of this holder.
            private val itemHomeCouponBinding: ItemHomeCouponBinding by lazy { ItemHomeCouponBinding.bind(itemView) }
            val viewBinding: ItemHomeCouponBinding
                get() = itemHomeCouponBinding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_coupon, parent, false)
            )
        }

        override fun getItemCount() = datas.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val myViewHolder = holder as MyViewHolder
            val item = datas[position]
            // Merchant type 1 and 2 pick different tag images; any other type gets no image.
            val cornerDrawable: Drawable? = when (item.merchantType) {
                1 -> ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_coupon_tag_buyer
                )
                2 -> ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_coupon_seller_tag
                )
                else -> null
            }
            myViewHolder.viewBinding.ivCouponTag.also {
                // Visibility and image are set on every bind so a recycled row never keeps the tag
                // of a previous coupon.
                it.visibility =
                    if (item.merchantType == 1 || item.merchantType == 2) View.VISIBLE else View.GONE
                it.setImageDrawable(cornerDrawable)
            }
            myViewHolder.viewBinding.tvCouponName.text = item.name
            // Dates are read as epoch milliseconds; a missing value is formatted as Date(0) rather
            // than left blank.
            myViewHolder.viewBinding.tvCouponTime.text =
                "${sdf.format(Date(item.useBeginDate ?: 0))}-${sdf.format(
                    Date(item.useEndDate ?: 0)
                )}"
            // Type 1 builds the condition from minAmount; every other type shows the text in
            // deductTypeName.
            myViewHolder.viewBinding.tvCouponCondition.text = if (item.deductType == 1) {
                "满${item.minAmount}可用"
            } else {
                item.deductTypeName
            }

            // A missing amount shows as 0.
            myViewHolder.viewBinding.tvCouponPrice.text = (item.addAmount?.toInt() ?: 0).toString()
        }
    }
}
