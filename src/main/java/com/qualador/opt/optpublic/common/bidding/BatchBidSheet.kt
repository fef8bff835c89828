/*
 * Runs a two-step batch bidding bottom sheet. startBid loads step-one info, and show either
 * displays the first step or jumps straight to step two when no warnings apply. gotoNextStep loads
 * step-two data into the same binding and sheet. The confirm button moves from step one to step
 * two, then fires clickBidListener. doBid submits using the stored req and the latest secondStep,
 * so it only works once step two has loaded.
 */
package com.qualador.opt.optpublic.common.bidding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.net.model.supplyorder.AuctionSaleWay
import com.qualador.opt.net.model.supplyorder.BidInfoReqV2
import com.qualador.opt.net.model.supplyorder.BidInfoRespV2
import com.qualador.opt.net.model.supplyorder.BidInfoStep2Resp
import com.qualador.opt.net.model.supplyorder.BidStep2Req
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.bidding.model.BidListViewModel
import com.qualador.opt.optpublic.databinding.BatchBidSheetBinding
import com.qualador.opt.optpublic.utils.ExtensionUtil

class BatchBidSheet(val activity: BaseActivity, val manager: FragmentManager) {
    private val viewModel: BidListViewModel by activity.viewModels()
    private lateinit var secondStep: BatchBidNextStep
    private var bottomSheet: NiceBottomSheet? = null
    private lateinit var viewBinding: BatchBidSheetBinding

    var clickBidListener: (() -> Unit)? = null

    private var req: BidInfoReqV2? = null
    private lateinit var firstStep: BatchBidFirstStep

    /**
     * Both flags read the user's first-step choices and fall back to false until onInit has
     * created firstStep.
     */
    private val overDateFlag: Boolean get() = if (::firstStep.isInitialized) firstStep.overDateFlag else false
    private val saleHighFlag: Boolean get() = if (::firstStep.isInitialized) firstStep.saleHighFlag else false

    fun startBid(productNos: List<String>, productType: Int = ProductType.UNKNOWN.value) {
        activity.showProgressLoading()
        val req = BidInfoReqV2(productNos, productType)
        viewModel.getBidListInfoStep1(req).observe(
                activity,
                activity.safeResultObserver(block = {
                    show(req, it.data)
                })
        )
    }


    private fun show(req: BidInfoReqV2, v: BidInfoRespV2) {
        this.req = req
        viewBinding = BatchBidSheetBinding.inflate(LayoutInflater.from(activity))
        // When both warning counts are zero, step one is skipped and step two is requested with
        // ignoreStep1 true, so both flags are sent as false.
        if (v.firstConfirmOver6DayCount == 0 && v.lastHighPricingCount == 0) {
            gotoNextStep(req, true)
        } else {
            onInit()
            firstStep.show(v)
        }
        viewBinding.confirmBtn.setOnClickListener {
            //第一步时，点击gotoNextStep, 第二步骤点击，进行回调
            if (firstStep.isShow()) {
                gotoNextStep(req, false)
            } else {
                clickBidListener?.invoke()
            }

        }
    }

    private fun onInit() {
        val titleView = LayoutInflater.from(activity).inflate(R.layout.header_common_bottom_sheet_1, null).also {
            it.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
            it.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text = "上拍信息"
            it.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener {
                bottomSheet?.dismiss()

            }
        }
        // The sheet is only created here, so bottomSheet stays null until onInit runs; later code
        // dereferences it with !!.
        bottomSheet = NiceBottomSheet.newInstance().setUpdateUIHandler {
            it.setTitleView(titleView)
                    .setContentView(viewBinding.root)
        }.showBySelfGrowthTag(manager)
        // firstStep shares viewBinding with the sheet content, so it and secondStep draw into the
        // same views.
        firstStep = BatchBidFirstStep(bottomSheet!!, viewBinding)

    }

    private fun gotoNextStep(req: BidInfoReqV2, ignoreStep1: Boolean) {
        activity.showProgressLoading()
        // With ignoreStep1 true both flags are forced false. Otherwise they pass through, so with
        // overDateFlag true and saleHighFlag false the request carries true and false.
        val newReq = BidStep2Req(req.productNos, req.productType, !ignoreStep1 && overDateFlag, !ignoreStep1 && saleHighFlag)
        viewModel.getBidListInfoStep2(newReq)
                .observe(activity,
                        activity.safeResultObserver(errorBlock = {
                            activity.handleExceptionToast(it.exception!!)
                        }, block = {
                            if (ignoreStep1) {
                                // In the skip path no sheet exists yet, so it is built on the
                                // first successful step-two response, before firstStep.hide()
                                // needs firstStep.
                                onInit()
                            }
                            firstStep.hide()

                            secondStep = BatchBidNextStep(activity, bottomSheet!!, viewBinding)
                            secondStep.show(it.data)
                            viewBinding.confirmBtn.text = "确认上拍"
                        })
                )
    }

    fun doBid(callback: (list: BidInfoStep2Resp, msg: String) -> Unit) {
        // Returns without submitting if show never stored a request. secondStep must already
        // exist, which means step two has loaded.
        val req = this.req ?: return
        val finalData = secondStep.data
        // The sale way picks the price basis for the confirm request, and the success message
        // below checks it again.
        val isPlatformRecommend = secondStep.saleWay == AuctionSaleWay.PLATFORM.value
        viewModel.batchBid(finalData.transformToConfirmReq(isPlatformRecommend, req.productType))
                .observe(activity, activity.safeResultObserver(errorBlock = {
                    bottomSheet?.dismiss()
                    ConfirmLimitChecker.sellerCheck(activity, it)
                }, extensionBlock = {
                    bottomSheet?.dismiss()
                    ExtensionUtil.checkSettled(activity, it)

                }, block = {
                    val message = if (secondStep.saleWay == AuctionSaleWay.PLATFORM.value) {
                        "按平台推荐方式上拍${secondStep.data.totalCount}件,总上拍价¥${secondStep.data.platformRecommendTotalPrice.toInt().formatMoney()}"
                    } else {
                        "按参考价上拍${secondStep.data.totalCount}件,总上拍价¥${secondStep.data.referenceTotalPrice.toInt().formatMoney()}"
                    }
                    callback(secondStep.data, message)
                    bottomSheet?.dismiss()
                }))

    }
}
