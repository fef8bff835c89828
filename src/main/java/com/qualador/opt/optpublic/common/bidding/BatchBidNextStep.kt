/*
 * Drives the second step of the batch listing bottom sheet. show() stores a BidInfoStep2Resp and
 * fills the nested layout with risk notices, a gated confirm button and two breakdown sub-views
 * built from the response's counts. Two toggle buttons switch between platform-recommended and
 * reference-price listing; each click restyles both buttons, moves the pager, rewrites the bottom
 * total, shows the matching sub-view and records saleWay. The subviews list is shared state whose
 * index order must match the pager item and the positions passed to showSubView.
 */
package com.qualador.opt.optpublic.common.bidding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.supplyorder.AuctionSaleWay
import com.qualador.opt.net.model.supplyorder.BidInfoStep2Resp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.common.bidding.model.BatchBidCellModel
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.databinding.BatchBidNextStepLayoutBinding
import com.qualador.opt.optpublic.databinding.BatchBidSheetBinding
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.formatMoney

/**
 * 批量上拍第二单元
 */
class BatchBidNextStep(
    val activity: FragmentActivity,
    val bottomSheet: NiceBottomSheet,
    val batchBidSheetBinding: BatchBidSheetBinding
) {

    private val viewBinding: BatchBidNextStepLayoutBinding = batchBidSheetBinding.nextStepView

    private val context: Context = this.viewBinding.root.context

    /**
     * Index 0 holds the platform-recommend breakdown and index 1 the reference-price breakdown;
     * show() rebuilds both on every call.
     */
    private val subviews = mutableListOf<View>()

    /**
     * 上拍方式：平台推荐或按今日参考价，默认平台推荐
     */
    var saleWay: Int = AuctionSaleWay.PLATFORM.value

    /**
     * Holds the response from the latest show() call; before the first call it is an empty default
     * response.
     */
    var data: BidInfoStep2Resp = BidInfoStep2Resp()

    /**
     * Only the literal ".00" substring is stripped from the formatted amount, so whole amounts
     * lose their decimals while a fraction such as ".50" stays.
     */
    private fun setBottomTv(title: String, price: Number) {
        viewBinding.bottomTv.text = title
        viewBinding.priceTv.text = "¥" + (
            price.toDouble()
        ).formatMoney().replace(".00", "")
    }

    /**
     * Launches the seller trading rules page in PjtWebActivity from the binding's context.
     */
    private fun showServiceFeeWeb() {
        context.startActivity(
            Intent(context, PjtWebActivity::class.java).apply {
                putExtras(
                    PjtWebActivity.setArguments(
                        title = "拍货堂卖家端交易规范规则",
                        webUrl = WebApi.sellerTradingRuleUrl
                    )
                )
            }
        )
    }

    /**
     * Only the view at position becomes VISIBLE and every other one GONE, so a position outside
     * the list hides all of them.
     */
    private fun showSubView(position: Int) {
        subviews.forEachIndexed { i, v ->
            v.visibility = if (i == position) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun show(info: BidInfoStep2Resp) {
        this.data = info

        // When confirmSmuggledGoods is 1 the confirm button starts disabled and the privacy check
        // view is shown; ticking that check then enables the button.
        batchBidSheetBinding.confirmBtn.isEnabled = info.confirmSmuggledGoods != 1
        viewBinding.greyProductPrivacyView.isVisible = info.confirmSmuggledGoods == 1
        viewBinding.greyProductPrivacyView.setOnCheckChangedListener { _, check ->
            batchBidSheetBinding.confirmBtn.isEnabled = check
        }

        // Old risk rows are cleared first so repeated show() calls do not stack them; a null
        // riskControlResults list adds no rows.
        viewBinding.llConfirmRisk.removeAllViews()
        info.riskControlResults?.forEach { riskControl ->
            ConfirmRiskTool.addConfirmRisk(
                activity,
                viewBinding.llConfirmRisk,
                riskControl.hint,
                "交易风险提示",
                riskControl.tips
            )
        }

        viewBinding.root.visible()

        // The tip text comes from the case manager key; a missing or blank value means tapping
        // shows nothing.
        viewBinding.bubbleAnchor.setOnClickListener { v ->
            val value =
                OptCaseManager.getKeyValue("seller_batchSale_platformTip_android")?.value
                    ?: return@setOnClickListener
            if (value.isBlank()) return@setOnClickListener
            Builder().apply {
                boundOffsetX = dp2px(12)
                gravity = Gravity.TOP
            }.build().showTip(v, value)
        }

        viewBinding.goodsCountInfoTv.text = "上拍物品${info.totalCount}件"
        viewBinding.serviceFeeCheck.setOnClickListener {
            showServiceFeeWeb()
        }
        viewBinding.recommendBtn.setOnClickListener {

            // The recommend mode highlights its own button and resets the other one, keeping
            // exactly one checkbox ticked.
            viewBinding.recommendBtn.setBackgroundResource(R.drawable.btn_stress_rounded_bg)
            viewBinding.recommendCb.isChecked = true

            viewBinding.startPriceBtn.setBackgroundResource(R.drawable.btn_normal_rounded_bg)
            viewBinding.startPriceCb.isChecked = false

            viewBinding.bubbleAnchor.setBackgroundResource(R.drawable.icon_show_recycle_pop2)

            // Pager item 0 and showSubView(0) both refer to the recommend breakdown, so these
            // indexes move together.
            viewBinding.viewpager2.currentItem = 0

            setBottomTv("按平台推荐上拍${info.totalCount}件， 总上拍价", info.platformRecommendTotalPrice)

            showSubView(0)

            this@BatchBidNextStep.saleWay = AuctionSaleWay.PLATFORM.value
        }
        viewBinding.startPriceBtn.setOnClickListener {

            viewBinding.startPriceBtn.setBackgroundResource(R.drawable.btn_stress_rounded_bg)
            viewBinding.startPriceCb.isChecked = true

            viewBinding.recommendBtn.setBackgroundResource(R.drawable.btn_normal_rounded_bg)
            viewBinding.recommendCb.isChecked = false

            viewBinding.bubbleAnchor.setBackgroundResource(R.drawable.icon_show_recycle_pop)

            // Index 1 selects the reference-price page and sub-view, matching the second entry
            // added to subviews.
            viewBinding.viewpager2.currentItem = 1

            setBottomTv("按今日参考价上拍${info.totalCount}件， 总上拍价", info.referenceTotalPrice)

            showSubView(1)

            this@BatchBidNextStep.saleWay = AuctionSaleWay.START_PRICE.value
        }

        // Old sub-views are detached from the container before the list is cleared; otherwise
        // views from an earlier show() would stay attached.
        subviews.forEach { oldView ->
            viewBinding.fragmentContainer.removeView(oldView)
        }
        subviews.clear()

        subviews.add(
            BatchBidInfoSubview(context).apply {
                // Rows are added only for counts above zero, and the guaranteed row also needs a
                // non-null guaranteedItemVO. For example, todaySaleCount 0 with
                // saleHigherPriceCount 3 yields a single row.
                setInfoListArg(arrayListOf<BatchBidCellModel>().apply {
                    info.platformRecommendPriceInfo.guaranteedItemVO?.let {
                        if (it.guaranteedCount > 0) {
                            add(
                                BatchBidCellModel(
                                    "保卖价",
                                    "出售",
                                    it.guaranteedCount,
                                    it.remark
                                )
                            )
                        }
                    }
                    if (info.platformRecommendPriceInfo.todaySaleCount > 0) {
                        add(
                            BatchBidCellModel(
                                "当日出售价",
                                "出售",
                                info.platformRecommendPriceInfo.todaySaleCount
                            )
                        )
                    }
                    if (info.platformRecommendPriceInfo.saleHigherPriceCount > 0) {
                        add(
                            BatchBidCellModel(
                                "推荐卖更高",
                                "上拍",
                                info.platformRecommendPriceInfo.saleHigherPriceCount
                            )
                        )
                    }
                    if (info.platformRecommendPriceInfo.saleFasterPriceCount > 0) {
                        add(
                            BatchBidCellModel(
                                "推荐卖更快",
                                "上拍",
                                info.platformRecommendPriceInfo.saleFasterPriceCount
                            )
                        )
                    }
                    if (info.platformRecommendPriceInfo.todayReferencePriceCount > 0) {
                        add(
                            BatchBidCellModel(
                                "今日参考价",
                                "上拍",
                                info.platformRecommendPriceInfo.todayReferencePriceCount
                            )
                        )
                    }
                })
            }
        )

        subviews.add(
            BatchBidInfoSubview(context).apply {
                setInfoListArg(arrayListOf<BatchBidCellModel>().apply {
                    // The reference-price breakdown has one row counting productPriceInfos; an
                    // empty list leaves it with no rows.
                    info.productPriceInfos.size.takeIf { count ->
                        count > 0
                    }?.also {
                        add(BatchBidCellModel("今日参考价", "上拍", it))
                    }
                })
            }
        )

        subviews.forEach { itemView ->
            viewBinding.fragmentContainer.addView(itemView)
        }

        // Running the recommend listener sets the initial state, so every show() call resets
        // saleWay to PLATFORM even if the reference-price mode was chosen before.
        viewBinding.recommendBtn.callOnClick()
    }

}
