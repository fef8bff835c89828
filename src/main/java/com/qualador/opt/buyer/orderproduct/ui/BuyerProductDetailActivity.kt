/*
 * Shows the detail screen for one purchased product and the after-sale actions that go with it.
 * The product number and optional order number come from the intent, and loadDetail fetches a
 * GoodsDetailModel. onLoadReturnGoodDetailSucceed stores that model in mProductDetailModel and
 * then fills the status header, product info, operation buttons, videos, quality report, provider
 * rows and repair banner. Most click handlers read mProductDetailModel when they are clicked and
 * do nothing while it is still null. A new loadDetail call rebuilds the whole screen. It runs
 * after a successful return cancellation, after the two EventBus events, and on resume if the
 * video capture button was pressed.
 */
package com.qualador.opt.buyer.orderproduct.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadImage
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.component.qualityreport.QualityReportView
import com.qualador.luban.component.qualityreport.QualityReportViewOldest
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.EllipsizeTextView
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.buyer.AfterSaleHotlineView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersale.contracts.CancelReturnGoodsContract
import com.qualador.opt.buyer.aftersale.contracts.CheckApplyAfterSalePermissionContract
import com.qualador.opt.buyer.aftersale.model.GoodsDetailModel
import com.qualador.opt.buyer.aftersale.presenters.CancelReturnGoodsPresenter
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ApplyGreenChannelEvent
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2
import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaReq
import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaResp
import com.qualador.opt.buyer.orderproduct.viewmodel.OrderDetailViewModel
import com.qualador.opt.buyer.orderproduct.viewmodel.QueryProductFailException
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.buyer.utils.toFineRule
import com.qualador.opt.buyer.utils.toReceiveRule
import com.qualador.opt.net.enums.OperationCenterRemindType
import com.qualador.opt.net.model.aftersale.MerchantTypeResp
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.opt_evidence.adapter.EvidenceVideoAdapter
import com.qualador.opt.opt_evidence.adapter.EvidenceVideoItem
import com.qualador.opt.opt_evidence.data.EnumBusinessTrackingLink
import com.qualador.opt.opt_evidence.data.QuotationVideoModel
import com.qualador.opt.opt_evidence.data.QuotationVideoViewModel
import com.qualador.opt.opt_evidence.util.RecordVideoHelper
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderType
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.udesk.CustomerType
import com.qualador.opt.optpublic.utils.ServiceFeeBubbleModel
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.showServiceFeeBubble
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.optpublic.widget.setDrawableWithSize
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.resource.extension.priceFormat
import com.freddy.silhouette.widget.button.SleTextButton
import com.makeramen.roundedimageview.RoundedImageView
import obnevio.ObneVio
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for two presenter contracts. Cancel-return results arrive through
 * onCancelReturnGoodsSucceed/Failed, and merchant-type results arrive through
 * getMerchantTypeSucceed/Failed. Every click on an id registered with setOnClickListener(this) is
 * routed through onClick.
 */
class BuyerProductDetailActivity : BaseActivity(), View.OnClickListener,
    CancelReturnGoodsContract.View, CheckApplyAfterSalePermissionContract.View {
    companion object {
        @JvmStatic
        fun start(context: Context, productNo: String, fromQrcode: Boolean = false, orderNo: String? = null) {
            context.startActivity(Intent(context, BuyerProductDetailActivity::class.java).apply {
                putExtra("args_key_product_no", productNo)
                putExtra("args_key_from_qrcode", fromQrcode)
                putExtra("args_key_order_no", orderNo)
            })
        }
    }

    /**
     * Read once, on first access, from the launching intent. It is null if the extra was never
     * put. It is passed as is to both the detail request and the media request.
     */
    private val mProductNo by lazy {
        intent.getStringExtra("args_key_product_no")
    }

    /**
     * Optional order number. It is forwarded next to the product number in OrderProductDetailReq
     * and OrderDetailMediaReq.
     */
    private val orderNo by lazy {
        intent.getStringExtra("args_key_order_no")
    }

    /**
     * Created lazily on the first cancel confirmation and attached to this activity as its view.
     * That is how cancelReturnGoods results come back to onCancelReturnGoodsSucceed and
     * onCancelReturnGoodsFailed.
     */
    private val mCancelReturnPresenter by lazy {
        CancelReturnGoodsPresenter().apply { attachView(this@BuyerProductDetailActivity) }
    }

    /**
     * Constructed directly, not through ViewModelProvider. It is therefore owned by this activity
     * instance and does not survive a configuration change. Each loadDetail call asks it for a new
     * combined product detail.
     */
    private val orderDetailViewModel by lazy {
        OrderDetailViewModel()
    }
    /**
     * Obtained through the factory's create call, which builds a fresh instance outside the
     * activity's ViewModelStore. It is used only as the viewModel that applyAfterSale hands to
     * ApplyAfterSaleHandler.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(AfterSaleApplyV2ViewModel::class.java)
    }
    /**
     * Scoped to this activity's ViewModelStore. It supplies the evidence video list that
     * loadVideoList requests for the current product.
     */
    private val quotationVideoViewModel: QuotationVideoViewModel by lazy {
        ViewModelProvider(this).get(QuotationVideoViewModel::class.java)
    }

    /**
     * Set to true by the capture callback in showRecordVideo. onResume reads it, clears it and
     * reloads the detail once, so the screen refreshes after the user comes back from recording.
     */
    private var clickCaptureBtn = false

    /**
     * Null until the first successful detail load, and replaced on every later one. It is the
     * single source for all the inflate methods and click handlers.
     */
    private var mProductDetailModel: GoodsDetailModel? = null

    /**
     * Fixed scene type shared by the VIP service check and the consult request, so both describe
     * the same entry point.
     */
    private val senceType = 1
    /**
     * Filled in asynchronously by the checkVipService callback. The scroll listener reads it each
     * time it swaps the customer-service icon, so the VIP icon survives the transparent/white
     * toolbar switch.
     */
    private var hasVipService = false

    /**
     * Opens customer service for the loaded product and does nothing before the detail has loaded.
     * Both paths carry the same UdeskOrderExtra (buy-product title, status name, product number).
     * With isServiceDesk true, as when the hotline view is clicked, it deep-links to custom
     * service with the consultant type. Otherwise ConsultTool.doConsult is used with senceType.
     */
    private fun customerServiceClick(isServiceDesk: Boolean = false) {
        val detail = mProductDetailModel ?: return
        val extra = UdeskOrderExtra(
            UdeskOrderType.BUY_PRODUCT.title,
            detail.productStatusName, detail.productNo
        )
        if (isServiceDesk) {
            DeepLinkContract.navigateToCustomService(
                context = this,
                extra = extra,
                type = CustomerType.CONSULTANT.type
            )
        } else {
            ConsultTool.doConsult(
                context = this,
                param = ConsultTool.UdeskParam(
                    orderInfo = extra,
                    sceneType = senceType
                )
            )
        }
    }

    /**
     * notAllow is true only when returnShowStatus is 6. Without a loaded detail,
     * isAfterSaleTime defaults to false.
     */
    private fun applyAfterSale() {
        // Reached in two ways: from the apply-after-sale button through onClick, and from the
        // disabled-button click listeners that inflateOperationBtn sets for returnShowStatus 3 and
        // 6. ApplyAfterSaleHandler decides what happens next from these flags.
        ApplyAfterSaleHandler.checkProcess(
            orderNo = mProductDetailModel?.orderNo.toString(),
            activity = this,
            viewModel = viewModel,
            isAfterSaleTime = mProductDetailModel?.isAfterSaleTime ?: false,
            notAllow = mProductDetailModel?.returnShowStatus == 6
        )
    }

    /**
     * Looked up once when the activity is constructed. Its merchant id is attached to the hotline
     * click tracking event.
     */
    private val userService = ServiceManager.getService(OptUserService::class.java)

    /**
     * Shows the evidence videos and decides whether the record-video panel is needed. Only entries
     * whose URL text contains ".mp4" are kept, split into unpack and inspection lists by link
     * type. For statuses 30 and 40 a missing required kind calls showRecordVideo; otherwise the
     * panel is hidden. The list is then put into whichever container stays visible, and the
     * divider follows both containers.
     */
    private fun fillVideoList(it: List<QuotationVideoModel>) {
        // A null resourceUrl turns into the text "null" through toString. That text has no ".mp4",
        // so such an entry falls out of both lists.
        val unpackVideoList =
            it.filter { it.link == EnumBusinessTrackingLink.UNPACK.type }.filter {
                it.resourceUrl.toString().contains(".mp4")
            }
        val qualityInspectionVideoList =
            it.filter { it.link == EnumBusinessTrackingLink.INSPECTION.type }.filter {
                it.resourceUrl.toString().contains(".mp4")
            }
        val productModel = mProductDetailModel
        // Only statuses 30 and 40 change the record panel here. For any other status, record_video
        // keeps whatever visibility it already had.
        if (productModel?.productStatus == 40 || productModel?.productStatus == 30) {
            // With a sealing bag number, both an unpack video and an inspection video are
            // required. Without one, an unpack video alone is enough to hide the panel.
            if (productModel?.sealingBagNo.isNullOrEmpty().not()) {
                if (unpackVideoList.isEmpty() || qualityInspectionVideoList.isEmpty()) {
                    showRecordVideo()
                } else {
                    findViewById<PjtDivider>(R.id.line_record_video)?.gone()
                    findViewById<View>(R.id.record_video)?.gone()
                }
            } else {
                if (unpackVideoList.isEmpty()) {
                    showRecordVideo()
                } else {
                    findViewById<PjtDivider>(R.id.line_record_video)?.gone()
                    findViewById<View>(R.id.record_video)?.gone()
                }
            }
        }
        // This check must come after the decisions above. If the record panel ended up visible,
        // the videos go into its own video_rcv and the separate ll_record_video block is hidden.
        // Otherwise the separate block is shown and its list is used.
        val antoSaleRecordVideoRcv = findViewById<View>(R.id.record_video)
        val originalVideoRcv =
            if (antoSaleRecordVideoRcv.visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_record_video).gone()
                antoSaleRecordVideoRcv.findViewById<RecyclerView>(R.id.video_rcv)
            } else {
                findViewById<LinearLayout>(R.id.ll_record_video).visible()
                findViewById<LinearLayout>(R.id.ll_record_video).findViewById<RecyclerView>(R.id.video_rcv)
            }
        val videoItems = arrayListOf<EvidenceVideoItem>()
        // Titles are numbered from the second item on. Three unpack videos become "开箱视频", "开箱视频2"
        // and "开箱视频3". A single one stays "开箱视频" with no number.
        unpackVideoList.forEachIndexed { index, quotationVideoModel ->
            videoItems.add(
                EvidenceVideoItem(
                    "开箱视频${if (unpackVideoList.size > 1 && index > 0) index + 1 else ""}",
                    quotationVideoModel.resourceUrl
                )
            )
        }
        qualityInspectionVideoList.forEachIndexed { index, quotationVideoModel ->
            videoItems.add(
                EvidenceVideoItem(
                    "质检视频${if (qualityInspectionVideoList.size > 1 && index > 0) index + 1 else ""}",
                    quotationVideoModel.resourceUrl
                )
            )
        }
        if (videoItems.isNotEmpty()) {
            originalVideoRcv.visible()
            // The horizontal layout manager is assigned again on each call. This is harmless
            // because the adapter is also replaced right after.
            originalVideoRcv.layoutManager =
                LinearLayoutManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    false
                )
            // fillVideoList runs again on every reload. Without this count check, each load would
            // stack another 8 dp transparent spacing decoration on the same RecyclerView.
            if (originalVideoRcv.itemDecorationCount == 0) {// 只加载一次
                originalVideoRcv.addItemDecoration(
                    PjtDividerItemDecoration(dp2px(8f).toInt(), color = Color.TRANSPARENT)
                )
            }
            // A new adapter per call means the list always shows exactly the videos from the
            // latest response, with no merge with earlier data.
            val videoAdapter = EvidenceVideoAdapter(this)
            videoAdapter.setNewData(videoItems)
            originalVideoRcv.adapter = videoAdapter
        } else {
            // With no playable videos, only the list and the ll_record_video block are hidden. The
            // record_video panel keeps the state chosen above.
            originalVideoRcv.gone()
            findViewById<LinearLayout>(R.id.ll_record_video).gone()
        }
        // The divider above the video area is shown when either container is visible, and hidden
        // only when both are gone.
        if (findViewById<LinearLayout>(R.id.ll_record_video).visibility == View.VISIBLE ||
            findViewById<View>(R.id.record_video).visibility == View.VISIBLE
        ) {
            findViewById<PjtDivider>(R.id.line_record_video).visible()
        } else {
            findViewById<PjtDivider>(R.id.line_record_video)?.gone()
        }
    }

    /**
     * Used when the merchant has no video proof or the status is neither 30 nor 40. It hides the
     * separate list block, its divider and the record panel together.
     */
    private fun hideRecordVideo() {
        findViewById<LinearLayout>(R.id.ll_record_video).gone()
        findViewById<PjtDivider>(R.id.line_record_video)?.gone()
        findViewById<View>(R.id.record_video)?.gone()
    }

    /**
     * After the reset, a product status not listed below keeps both the order-detail and
     * apply-after-sale buttons visible. tv_go2_pay and tv_confirm_receive are not reset here. Only
     * the branches that name them change them, so a branch that skips them leaves them as the
     * layout or an earlier load set them.
     */
    private fun inflateOperationBtn() {
        // 先重置按钮状态，再按商品状态调整
        findViewById<LinearLayout>(R.id.ll_operate_button).visible()
        val viewOrderDetailBtn =
            findViewById<LuBanButton>(R.id.buyer_product_detail_view_order_detail)
        viewOrderDetailBtn?.visible()

        val applyAfterSaleBtn =
            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)
        // Re-enables the apply button and clears its disabled-click handler. A previous load, such
        // as one with returnShowStatus 3, may have disabled it, and without this reset a reload
        // would keep that stale state.
        applyAfterSaleBtn?.isEnabled = true
        applyAfterSaleBtn?.visible()
        applyAfterSaleBtn?.setOnClickWhenDisableListener(null)

        val productDetailModel = mProductDetailModel
        if (productDetailModel != null) {
            when (productDetailModel.productStatus) {
                10 -> {
                    // 待支付
                    findViewById<LuBanButton>(R.id.tv_go2_pay)?.visible()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_order_detail)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                }
                20 -> {
                    // 待发货
                    findViewById<LuBanButton>(R.id.tv_go2_pay)?.gone()
                    findViewById<LuBanButton>(R.id.tv_confirm_receive)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_order_detail)?.visible()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                }
                30 -> {
                    // 待收货
                    findViewById<LuBanButton>(R.id.tv_go2_pay)?.gone()
                    findViewById<LuBanButton>(R.id.tv_confirm_receive)?.visible()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_order_detail)?.visible()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()

                    // Inside the awaiting-receipt state, the after-sale detail button comes back
                    // only for returnShowStatus 1 or 2. Every other value hides it again.
                    when (productDetailModel.returnShowStatus) {
                        1, 2 -> findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.visible()
                        else -> findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                    }
                }
                40 -> {
                    // Any returnShowStatus without a branch here matches nothing, so the buttons
                    // keep the reset state plus whatever earlier loads set on the detail and
                    // cancel buttons.
                    when (productDetailModel.returnShowStatus) {
                        0 -> {
                            findViewById<LuBanButton>(R.id.tv_go2_pay)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.visible()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                        }
                        1 -> {  // 退货售后中
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.visible()
                            // The cancel button follows the server's showReturnCancelBtn flag.
                            // onClick checks the same flag again before it opens the confirmation
                            // dialog.
                            if (productDetailModel.showReturnCancelBtn) {
                                findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.visible()
                            } else {
                                findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                            }
                        }
                        2 -> { // 退货售后完成
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.visible()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                        }
                        // The button is visible but disabled, and a tap on it still runs
                        // applyAfterSale. For this value notAllow is false, because applyAfterSale
                        // sets it true only for returnShowStatus 6.
                        3 -> {
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.visible()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.apply {
                                isEnabled = false
                                setOnClickWhenDisableListener {
                                    applyAfterSale()
                                }
                            }
                        }
                        4 -> {  // 待申请售后
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.visible()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                        }
                        // Only enabled state and the click handler change here, so the apply
                        // button stays visible from the reset. Its tap reaches applyAfterSale with
                        // notAllow true. The detail and cancel buttons keep their earlier
                        // visibility.
                        6 -> {
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.apply {
                                isEnabled = false
                                setOnClickWhenDisableListener {
                                    applyAfterSale()
                                }
                            }
                        }
                        // Shown and disabled like value 3, but the disabled-click handler is
                        // empty, so a tap does nothing.
                        7 -> {
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.visible()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                            findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.apply {
                                isEnabled = false
                                setOnClickWhenDisableListener {
                                    // 置灰状态下点击不做处理
                                }
                            }
                        }
                    }
                }
                // For status 50 only the after-sale detail button remains among the three
                // after-sale actions. The order-detail button keeps its reset visibility.
                50 -> {
                    findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.visible()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                }
                // Status 60 hides all three after-sale buttons and leaves just the order-detail
                // button from the reset.
                60 -> {
                    findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.gone()
                    findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.gone()
                }
            }
        }
        // Must run after every visibility change above, because it resizes only the LuBanButtons
        // that are visible at that moment.
        resetButtonLP()
    }

    /**
     * Fills the name, SKU, number rows and price block. It returns at once when no detail has
     * loaded yet.
     */
    private fun inflateProductInfo() {
        val productDetailModel = mProductDetailModel ?: return
        findViewById<EllipsizeTextView>(R.id.buyer_product_detail_name)?.apply {
            showProductName(
                productDetailModel.productName,
                productDetailModel.levelName,
                productDetailModel.mainTitle,
                productDetailModel.qualityName
            )
        }
        findViewById<TextView>(R.id.buyer_product_detail_sku_name)?.apply {
            showSkuName(
                productDetailModel.mainTitle,
                productDetailModel.viceTitle,
                productDetailModel.skuName
            )
        }
        findViewById<TextView>(R.id.buyer_order_product_no_content)?.apply {
            text = productDetailModel.productNo
        }
        // The IMEI row is hidden when the IMEI string is empty and shown with its text otherwise.
        if (productDetailModel.imei.isNotEmpty().not()) {
            findViewById<RelativeLayout>(R.id.ll_buyer_product_imei)?.gone()
        } else {
            findViewById<TextView>(R.id.buyer_product_imei_content)?.apply {
                text = productDetailModel.imei
            }
            findViewById<RelativeLayout>(R.id.ll_buyer_product_imei)?.visible()
        }
        // The sealing bag row is hidden when there is no bag number, and also for statuses 20 and
        // 30 even when a number is present.
        if (productDetailModel.sealingBagNo.isNotEmpty().not() ||
            productDetailModel.productStatus == 20 || productDetailModel.productStatus == 30
        ) {
            findViewById<RelativeLayout>(R.id.ll_buyer_product_sealing_bag_no)?.gone()
        } else {
            findViewById<TextView>(R.id.buyer_product_sealing_bag_no).apply {
                text = productDetailModel.sealingBagNo
            }
            findViewById<RelativeLayout>(R.id.ll_buyer_product_sealing_bag_no)?.visible()
        }
        // The price label depends on status. Status 10 reads "应付款", 20/30/40 read "实付款", and 50/60
        // read "实付款" only when refundStatusName is present, otherwise "合计". For example, status 60
        // with an empty refund status name gives "合计".
        findViewById<TextView>(R.id.tv_price_prefix).text =
            when (productDetailModel.productStatus) {
                10 -> "应付款"
                20, 30, 40 -> "实付款"
                50, 60 -> if (!productDetailModel.refundStatusName.isNullOrEmpty()) "实付款" else "合计"
                else -> "合计"
            }
        // The listener is replaced on each load, so the fee breakdown bubble always uses the
        // latest model. It is anchored on view_anchor rather than on the tapped price area.
        findViewById<LinearLayout>(R.id.ll_price_area).setOnClickListener { view ->
            val target = findViewById<View>(R.id.view_anchor)
            target.showServiceFeeBubble(
                ServiceFeeBubbleModel(
                    totalAmount = productDetailModel.price,
                    transServiceFee = productDetailModel.serviceFee,
                    transServiceFeeDiscount = productDetailModel.discountServiceFee,
                    discountFee = productDetailModel.couponDiscountAmount,
                    isProduct = true,
                    discountProductAmount = productDetailModel.discountAfterSaleAmount
                )
            )
        }
        // The refund status chip is shown only when refundStatusName is non-empty. Its text is set
        // on the next statement either way.
        findViewById<SleTextButton>(R.id.sle_product_status)?.visibility =
            if (!productDetailModel.refundStatusName.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<SleTextButton>(R.id.sle_product_status)?.text =
            productDetailModel.refundStatusName
        val totalAmountBuilder = productDetailModel.totalAmount.toDouble().priceFormat(16f, 14f, false)
        findViewById<TextView>(R.id.tv_price_number)?.apply {
            text = totalAmountBuilder
        }
    }

    /**
     * Paints the status header from the loaded model and returns early before the first load.
     * Statuses 50 and 60 get the grey gradient, and every other status gets the red-orange one.
     * The status name goes into both the toolbar title and the header.
     */
    private fun inflateStatusLayout() {
        val productDetailModel = mProductDetailModel ?: return
        val statusWrapperBackgroundRes = when (productDetailModel.productStatus) {
            50, 60 -> R.drawable.bg_gradient_545567_404054
            else -> R.drawable.bg_gradient_ff8b5b_ff5252
        }
        findViewById<LinearLayout>(R.id.buyer_product_detail_status_wrapper)
            ?.setBackgroundResource(statusWrapperBackgroundRes)
        findViewById<TextView>(R.id.tv_title_toolbar).text = productDetailModel.productStatusName
        findViewById<TextView>(R.id.buyer_product_detail_status_name)?.text =
            productDetailModel.productStatusName

        // The view-express link is shown only for statuses 30, 40 and 50. onClick opens the
        // package detail for the same packageNo.
        findViewById<TextView>(R.id.buyer_product_detail_view_express)?.visibility =
            if (productDetailModel.productStatus == 40 || productDetailModel.productStatus == 30
                || productDetailModel.productStatus == 50
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // An empty tip is made INVISIBLE, not GONE, so the header keeps its height. The question
        // icon is dropped for status 20, which is one of the statuses onClick does not route to a
        // rule page.
        findViewById<TextView>(R.id.buyer_product_detail_top_tip_msg)?.apply {
            text = productDetailModel.productTip
            visibility = if (productDetailModel.productTip.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            setDrawableWithSize(
                right = if (productDetailModel.productStatus == 20)
                    null
                else
                    R.drawable.ic_package_question,
                padding = dp2px(4f).toInt()
            )

        }
    }

    /**
     * Called once from onCreate, before any data arrives. The handlers therefore read
     * mProductDetailModel when clicked, not when they are registered. Many ids are routed to
     * onClick through this activity as the listener.
     */
    private fun initClickListeners() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_action_rule).setOnClickListener {
            SensorSet.trackBuyerProductDetail(it)
            toAfterSaleRule()
        }
        findViewById<AppCompatImageView>(R.id.iv_action_customer_service).apply {
            // The VIP check fills hasVipService asynchronously and updates the icon itself. The
            // scroll listener later swaps icons based on that flag.
            ConsultTool.checkVipService(
                sceneType = senceType,
                serviceIcon = this,
                vipRes = R.drawable.service_vip_white_icon,
                callback = {
                    hasVipService = it
                }
            )
            setOnClickListener {
                SensorSet.trackBuyerProductService(it)
                customerServiceClick()
            }
        }

        // Tracks the hotline click with the merchant id and the product number, which is empty
        // before load. It then opens the consultant deep link through customerServiceClick(true),
        // which itself does nothing until the detail has loaded.
        findViewById<AfterSaleHotlineView>(R.id.hotline).setOnClickListener {
            val source = BuyerProductDetailActivity::class.java.canonicalName
            val productNo = mProductDetailModel?.productNo.orEmpty()
            SensorSet.trackClick(
                it,
                "售后专线按钮点击",
                source,
                "merchantId" to userService.getMerchantId().toString(),
                "productNo" to productNo
            )
            customerServiceClick(true)
        }

        // Builds a one-group gallery titled "属性图片" from the clicked item's tailPicLinks. Each link
        // becomes a type-1 picture in list order.
        findViewById<QualityReportView>(R.id.quality_report_view).setOnPictureClickCallback {
            val view = findViewById<QualityReportView>(R.id.quality_report_view)
            SensorSet.trackBuyerProductDetailReportImage(view)
            val intent = Intent(this, GoodsViewPagerActivity::class.java)
            val images = arrayListOf<PicturesModel.Picture>()
            it.tailPicLinks.forEach { link ->
                images.add(PicturesModel.Picture(1, url = link.url))
            }
            intent.putExtras(
                GoodsViewPagerActivity.setArguments(
                    GoodsGroupModel(
                        data = arrayListOf(
                            GoodsGroupModel.Data(
                                "属性图片",
                                images
                            )
                        )
                    )
                )
            )
            startActivity(intent)
        }

        // Does the same as the older report view, but the V3 report supplies pictureLinks instead
        // of tailPicLinks.
        findViewById<QualityReportViewV3>(R.id.quality_report_view_v2).setOnPictureClickCallback {
            val view = findViewById<QualityReportViewV3>(R.id.quality_report_view_v2)
            SensorSet.trackBuyerProductDetailReportImage(view)
            val intent = Intent(this, GoodsViewPagerActivity::class.java)
            val images = arrayListOf<PicturesModel.Picture>()
            it.pictureLinks.forEach { link ->
                images.add(PicturesModel.Picture(1, url = link.url))
            }
            intent.putExtras(
                GoodsViewPagerActivity.setArguments(
                    GoodsGroupModel(
                        data = arrayListOf(
                            GoodsGroupModel.Data(
                                "属性图片",
                                images
                            )
                        )
                    )
                )
            )
            startActivity(intent)
        }

        // A badge check change is only tracked, with the badge description or an empty string when
        // the badge is null.
        findViewById<QualityReportViewV3>(R.id.quality_report_view_v2).onBadgeCheckChangeListener = {
            findViewById<QualityReportViewV3>(R.id.quality_report_view_v2)?.let {view ->
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    view = view,
                    parameterNames = arrayOf(
                        "badgeDescription" to (it?.description ?: "")
                    ),
                    clickName = "点击徽章"
                )
            }
        }

        // Help icons open a dialog only when the help description is not blank, because
        // showHelpDialog returns early otherwise.
        findViewById<QualityReportView>(R.id.quality_report_view).setOnHelpIconClickCallback {
            showHelpDialog(it.name, it.helpDescription)
        }

        findViewById<TextView>(R.id.buyer_product_detail_top_tip_msg)?.setOnClickListener(this)
        findViewById<TextView>(R.id.buyer_product_detail_view_express)?.setOnClickListener(this)
        findViewById<TextView>(R.id.buyer_order_product_no_content)?.setOnClickListener(this)
        findViewById<TextView>(R.id.buyer_product_imei_content)?.setOnClickListener(this)
        findViewById<TextView>(R.id.buyer_product_sealing_bag_no)?.setOnClickListener(this)
        findViewById<TextView>(R.id.buyer_product_pp_content)?.setOnClickListener(this)
        findViewById<LuBanButton>(R.id.buyer_product_detail_view_order_detail)?.setOnClickListener(
            this
        )
        findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale)?.setOnClickListener(
            this
        )
        SensorSet.hookOnClickListener(findViewById<LuBanButton>(R.id.buyer_product_detail_apply_after_sale))
        findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail)?.setOnClickListener(
            this
        )
        SensorSet.hookOnClickListener(findViewById<LuBanButton>(R.id.buyer_product_detail_view_after_sale_detail))
        findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale)?.setOnClickListener(
            this
        )
        SensorSet.hookOnClickListener(findViewById<LuBanButton>(R.id.buyer_product_detail_cancel_after_sale))
        findViewById<LuBanButton>(R.id.tv_go2_pay)?.setOnClickListener(this)
        findViewById<LuBanButton>(R.id.tv_confirm_receive)?.setOnClickListener(this)
    }

    /**
     * Routes results by kind. QueryProductFailException leads to queryGoodFail, which closes the
     * screen after its dialog. Code 20003044 shows the server message, and its confirm calls
     * showRecordVideo, which does nothing unless a loaded model has status 30 or 40. Other errors
     * go to handleError. The skeleton is removed only on success, just before the screen is
     * filled.
     */
    private fun loadDetail() {
        orderDetailViewModel.combineOrderProductDetail(OrderProductDetailReq(mProductNo, orderNo))
            .observe(
                this, safeResultObserver({ exception ->
                    val error = exception.exception
                    val errorCode = exception.code
                    if (error is QueryProductFailException) {
                        queryGoodFail(error.productTips)
                    } else if (errorCode == 20003044) {
                        // 特定业务错误码：弹窗提示错误信息
                        showAskDialog(
                            msg = exception.msg,
                            cancel = null,
                            confirm = "我知道了",
                            clickConfirm = { showRecordVideo() }
                        )
                    } else {
                        error?.let {
                            onLoadReturnGoodDetailFailed(it)
                        }
                    }
                }) { model ->
                    SkeletonUtils.removeSkeleton(this)
                    onLoadReturnGoodDetailSucceed(model.goodsDetailModel)
                }
            )
    }

    /**
     * Runs only when the merchant has the video-proof property. A failed request or an empty list
     * asks for the record panel and hides the video divider. Real data goes through fillVideoList
     * with the divider shown.
     */
    private fun loadVideoList() {
        if (ServiceManager.getService(OptUserService::class.java).merchantProperties.isVideoProof)
            quotationVideoViewModel.getProductVideoList(mProductNo.toString()).observe(
                this, safeResultObserver({
                    showRecordVideo()
                    findViewById<PjtDivider>(R.id.divider_video).visibility = View.GONE
                }) {
                    if (it.dataIsEmpty || it.data.isEmpty()) {
                        showRecordVideo()
                        findViewById<PjtDivider>(R.id.divider_video).visibility = View.GONE
                    } else {
                        fillVideoList(it.data)
                        findViewById<PjtDivider>(R.id.divider_video).visibility = View.VISIBLE
                    }
                }
            )
        else {
            hideRecordVideo()
            findViewById<PjtDivider>(R.id.divider_video).visibility = View.GONE
        }
    }

    /**
     * The model must be stored before the inflate calls, because each of them reads
     * mProductDetailModel rather than taking a parameter. Every reload runs this whole method
     * again and overwrites all the views it touches.
     */
    private fun onLoadReturnGoodDetailSucceed(model: GoodsDetailModel) {
        mProductDetailModel = model
        title = model.productStatusName

        // 显示详情布局
        findViewById<NestedScrollView>(R.id.buyer_product_detail_content)?.visibility = View.VISIBLE
        // 填充状态显示
        inflateStatusLayout()
        // 填充商品信息
        inflateProductInfo()
        // 填充操作按钮
        inflateOperationBtn()

        // Only status 20 can turn on the delivery reminder, and only when isRemindDeliver is set.
        // Every other status passes NONE with no product number.
        if (model.productStatus == 20) {
            OperationCenterRemind.remindOperation(
                findViewById<LuBanButton>(R.id.tv_remind),
                OperationCenterRemindParam(
                    false,
                    if (model.isRemindDeliver) {
                        OperationCenterRemindType.SEND_DELIVERY
                    } else {
                        OperationCenterRemindType.NONE
                    },
                    model.orderNo,
                    model.productNo,
                    recyclerOrderNo = model.orderSerialNo
                )
            )
        } else {
            OperationCenterRemind.remindOperation(
                findViewById<LuBanButton>(R.id.tv_remind),
                OperationCenterRemindParam(
                    false,
                    OperationCenterRemindType.NONE,
                    model.orderNo,
                    null
                )
            )
        }
        // remindOperation decides whether the remind button is visible. Only after that can it be
        // given the same one-third width as the other operation buttons.
        if (findViewById<LuBanButton>(R.id.tv_remind).visibility == View.VISIBLE) {
            findViewById<LuBanButton>(R.id.tv_remind).layoutParams = getOperateButtonLP()
        }

        // 展示视频
        if (model.productStatus == 40 || model.productStatus == 30) {
            loadVideoList()
        } else {
            hideRecordVideo()
            findViewById<PjtDivider>(R.id.divider_video).visibility = View.GONE
        }
        // 展示质检报告
        when {
            // The first matching report wins, in the order saleReport, snapshotInspection,
            // inspection list, then property values. Each branch hides the other containers. If
            // nothing matches, the report containers keep their previous visibility. For example,
            // a model with both saleReport and an inspection list shows only the V3 container.
            model.saleReport != null -> {
                findViewById<LinearLayout>(R.id.fl_quality_report).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_oldest).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_v2).visibility =
                    if (model.saleReport.groupAList.isNotEmpty()){
                        View.VISIBLE
                    } else View.GONE
                findViewById<QualityReportViewV3>(R.id.quality_report_view_v2).setReportData(
                    model.getSaleReport(this)
                )
                findViewById<TextView>(R.id.tv_quality_report_prompt_v2).text =
                    model.complianceExplain
                findViewById<TextView>(R.id.tv_quality_report_prompt_v2).visibility =
                    if (TextUtils.isEmpty(model.complianceExplain)) View.GONE else View.VISIBLE

            }
            // A snapshot also uses the V3 view, fed by getQualityReportViewDataV3. It is shown
            // only when its SKU report list is non-empty.
            model.snapshotInspection != null -> {
                findViewById<LinearLayout>(R.id.fl_quality_report).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_oldest).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_v2).visibility =
                    if (model.snapshotInspection.skuInspectionReportApiModels.isNotEmpty()){
                        View.VISIBLE
                    } else View.GONE
                findViewById<QualityReportViewV3>(R.id.quality_report_view_v2).setReportData(
                    model.getQualityReportViewDataV3()
                )

                findViewById<TextView>(R.id.tv_quality_report_prompt_v2).text =
                    model.complianceExplain
                findViewById<TextView>(R.id.tv_quality_report_prompt_v2).visibility =
                    if (TextUtils.isEmpty(model.complianceExplain)) View.GONE else View.VISIBLE

            }
            model.inspectionReportApiModels.isNotEmpty() -> {
                findViewById<LinearLayout>(R.id.fl_quality_report).visibility =
                    if (model.inspectionReportApiModels.isNotEmpty()) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_v2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_oldest).visibility = View.GONE

                findViewById<QualityReportView>(R.id.quality_report_view).setReportData(
                    model.getQualityReportViewData()
                )
                findViewById<TextView>(R.id.tv_quality_report_prompt).text =
                    model.complianceExplain
                findViewById<TextView>(R.id.tv_quality_report_prompt).visibility =
                    if (TextUtils.isEmpty(model.complianceExplain)) View.GONE else View.VISIBLE

            }
            model.propertyValueModels.isNotEmpty() -> { // 老的质检报告
                findViewById<LinearLayout>(R.id.fl_quality_report).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_v2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.fl_quality_report_oldest).visibility =
                    if (model.propertyValueModels.isNotEmpty()) View.VISIBLE else View.GONE
                findViewById<QualityReportViewOldest>(R.id.quality_report_view_oldest).setReportData(
                    model.getQualityReportDataOldest()
                )
                findViewById<TextView>(R.id.tv_quality_report_prompt_oldest).text =
                    model.complianceExplain
                findViewById<TextView>(R.id.tv_quality_report_prompt_oldest).visibility =
                    if (TextUtils.isEmpty(model.complianceExplain)) View.GONE else View.VISIBLE
            }
        }

        //展示pp码
        findViewById<RelativeLayout>(R.id.ll_buyer_product_pp).visibility =
            if (model.ppNo == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.buyer_product_pp_content).visibility =
            if (TextUtils.isEmpty(model.ppNo)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.buyer_product_pp_content).text = model.ppNo
        //展示专线
        findViewById<AfterSaleHotlineView>(R.id.hotline).visibility =
            if (model.showAfterSaleSpecialLine) View.VISIBLE else View.GONE

        // Returns early for a null providerInfo, so the provider rows then keep whatever
        // visibility they already had.
        updateProviderView(model.providerInfo)

        // The same drawable serves as both placeholder and fallback. The frame is hidden when
        // renewImageUrl is blank, so the fallback is seen only when a non-blank URL fails to load.
        findViewById<AppCompatImageView>(R.id.iv_repair).loadImage(
            model.renewImageUrl,
            R.drawable.image_buyer_repair,
            R.drawable.image_buyer_repair
        )
        findViewById<FrameLayout>(R.id.fl_repair_image).visibility =
            if (model.renewImageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        // The tap is always tracked. The link opens only when renewDescUrl is non-null and asUri
        // turns it into a Uri.
        findViewById<FrameLayout>(R.id.fl_repair_image).setOnClickListener {
            SensorSet.trackBuyerProductDetailExchangeNew(it)
            // 发起Deep Link 请求
            model.renewDescUrl?.let {  core ->
                core.asUri()?.launch()
            }
        }
    }

    /**
     * Splits the screen width into three equal button slots. Each button is a third of (screen
     * width − 12 dp), minus 12 dp, with 6 dp margins on both sides. On a 1080 px screen at density
     * 3, 12 dp is 36 px: 1044/3 = 348 and 348 − 36 = 312 px wide. Each slot is 312 + 18 + 18 = 348
     * px, and the height is 120 px.
     */
    private fun getOperateButtonLP(): LinearLayout.LayoutParams {
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        val outLayoutPadding = dp2px(12f, context = this)
        val allBtnWidth = screenWidth - outLayoutPadding
        return LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        ).apply {
            width = ((allBtnWidth / 3) - dp2px(12f, context = this@BuyerProductDetailActivity)).toInt()
            height = dp2px(40f, context = this@BuyerProductDetailActivity).toInt()
            rightMargin = dp2px(6f, context = this@BuyerProductDetailActivity).toInt()
            leftMargin = dp2px(6f, context = this@BuyerProductDetailActivity).toInt()

        }
    }

    /**
     * Gives every visible LuBanButton that is a direct child of ll_operate_button a fresh copy of
     * the shared size. Hidden buttons and other child types keep their own layout params.
     */
    private fun resetButtonLP() {
        for (i in 0 until (findViewById<LinearLayout>(R.id.ll_operate_button).childCount)) {
            val view = findViewById<LinearLayout>(R.id.ll_operate_button).getChildAt(i)
            if (view is LuBanButton && view.visibility == View.VISIBLE) {
                view.layoutParams = getOperateButtonLP()
            }
        }
    }

    /**
     * Falls back to the string resource when the server sends no tip. The main layout is hidden so
     * no half-filled detail shows behind the dialog, and confirming the dialog finishes the
     * activity.
     */
    private fun queryGoodFail(tips: String?) {
        var errorMsg = tips
        if (errorMsg.isNullOrEmpty()) {
            errorMsg = getString(R.string.you_input_number_not_belong_to_opt_number)
        }
        findViewById<LinearLayoutCompat>(R.id.ll_buyer_product_detail)?.visibility = View.GONE
        showAskDialog(
            null,
            errorMsg.orEmpty(),
            null,
            "我知道了",
            clickConfirm = { finish() }
        )
    }

    /**
     * A blank or null description shows nothing. Otherwise the dialog is shown against the
     * window's decor view.
     */
    private fun showHelpDialog(title: String, content: String? = null) {
        if (content.isNullOrBlank()) {
            return
        }
        val dialog = ObneVio(this)
        dialog.setTitle(title)
        dialog.setMessage(content)
        dialog.show(window.decorView)
    }

    /**
     * Several branches read mProductDetailModel and do nothing until it has loaded. The copy
     * branches instead copy whatever text the field currently shows, including layout text before
     * the first load.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_go2_pay -> { //去支付
                SensorSet.trackBuyerProductDetailToPay(v)
                mProductDetailModel?.run {
                    NewOrderDetailActivity.start(this@BuyerProductDetailActivity, orderSerialNo)
                }
            }
            R.id.tv_confirm_receive -> { //确认收货
                SensorSet.trackBuyerProductDetailPackaegDetail(v)
                mProductDetailModel?.run {
                    OrderPackageDetailActivityV2.start(this@BuyerProductDetailActivity, packageNo)
                }
            }
            // Routes the header tip to a rule page by status: 30 to the receive rule, 40 to the
            // after-sale rule, 60 or 10 to the fine rule. Any other status returns from onClick
            // with no action.
            R.id.buyer_product_detail_top_tip_msg -> {
                mProductDetailModel?.run {
                    when (productStatus) {
                        30 -> toReceiveRule()
                        40 -> toAfterSaleRule()
                        60, 10 -> toFineRule()
                        else -> return
                    }
                }
            }
            R.id.buyer_product_detail_view_express -> {
                mProductDetailModel?.run {
                    OrderPackageDetailActivityV2.start(this@BuyerProductDetailActivity, packageNo)
                }
            }
            R.id.buyer_order_product_no_content ->
                findViewById<TextView>(R.id.buyer_order_product_no_content)?.apply {
                    text?.toString()?.clipboard(this@BuyerProductDetailActivity)
                }
            R.id.buyer_product_imei_content ->
                findViewById<TextView>(R.id.buyer_product_imei_content)?.apply {
                    text?.toString()?.clipboard(this@BuyerProductDetailActivity)
                }
            R.id.buyer_product_sealing_bag_no ->
                findViewById<TextView>(R.id.buyer_product_sealing_bag_no)?.apply {
                    text?.toString()?.clipboard(this@BuyerProductDetailActivity)
                }
            R.id.buyer_product_pp_content ->
                findViewById<TextView>(R.id.buyer_product_pp_content)?.apply {
                    text?.toString()?.clipboard(this@BuyerProductDetailActivity)
                }
            R.id.buyer_product_detail_view_order_detail -> { //查看订单详情
                SensorSet.trackBuyerProductDetailOrderDetail(v)
                mProductDetailModel?.run {
                    NewOrderDetailActivity.start(
                        this@BuyerProductDetailActivity,
                        orderSerialNo,
                        productNo
                    )
                }
            }
            R.id.buyer_product_detail_apply_after_sale -> { // 申请售后
                applyAfterSale()
            }
            // The shared button opens the compensation amount screen when isCanbeCompensation is
            // true, and the after-sale detail screen otherwise. Both are keyed by returnSerialNo.
            R.id.buyer_product_detail_view_after_sale_detail -> {
                // 售后详情或赔付详情
                mProductDetailModel?.run {
                    if (isCanbeCompensation) {
                        Intent(
                            this@BuyerProductDetailActivity,
                            ApplyAfterSaleReturnAmountActivity::class.java
                        ).apply {
                            putExtras(ApplyAfterSaleReturnAmountActivity.setArguments(returnSerialNo))
                            startActivity(this)
                        }
                    } else {
                        Intent(
                            this@BuyerProductDetailActivity,
                            ApplyAfterSaleDetailActivityV2::class.java
                        ).apply {
                            putExtras(ApplyAfterSaleDetailActivityV2.setArguments(returnSerialNo))
                            startActivity(this)
                        }
                    }
                }
            }
            // Checks showReturnCancelBtn again, so a stale visible button cannot start a cancel.
            // Confirming calls the presenter, and success reloads the whole detail through
            // onCancelReturnGoodsSucceed.
            R.id.buyer_product_detail_cancel_after_sale -> { // 取消售后申请
                val model = mProductDetailModel
                if (model != null && model.showReturnCancelBtn) {
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.whether_to_cancel_the_return))
                        .setNegativeButton(
                            getString(R.string.cancel)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(
                            getString(R.string.ok)
                        ) { _, _ ->
                            mCancelReturnPresenter.cancelReturnGoods(model.returnSerialNo)
                        }
                        .show()
                }
            }
        }
    }

    /**
     * A simple information dialog whose only button dismisses it.
     */
    private fun showNotAllowDialog() { // 不允许申请售后的对话框
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.buyer_product_detail_not_return))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Does nothing when there is no encrypted merchant id. Otherwise it opens the certificate
     * picture page built from that id and tracks the click after launching.
     */
    private fun showLegitimateCert(view: View, encryptedMerchantId: String?) {
        if (encryptedMerchantId.isNullOrEmpty()) {
            return
        }
        WebApi.getShowPicListUrl(encryptedMerchantId).asUri()?.launch()
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, emptyArray(), clickName = "商家资质")
    }

    private fun updateProviderView(providerInfo: ProductDetailRespModel.BuyerProductProviderInfo?) {
        if (providerInfo == null) {
            return
        }

        // The case value counts as true only when it reads "true", ignoring case. A missing key or
        // any other value keeps the provider row driven by whether provider is non-empty.
        val hideProvider = OptCaseManager.getKeyValue("legitimate_provider_android")
            ?.value.toBoolean()
        val showProvider = if (hideProvider) false else !providerInfo.provider.isNullOrEmpty()
        findViewById<RelativeLayout>(R.id.ll_buyer_product_provider_title).visibility =
            if (showProvider) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.buyer_product_provider_content).text = providerInfo.provider

        val hideCert = OptCaseManager.getKeyValue("legitimate_certification_android")
            ?.value.toBoolean()
        // The certificate link uses its own switch key and needs a non-empty encrypted merchant
        // id.
        val showLegitimateCert =
            if (hideCert) false else !providerInfo.encryptedMerchantId.isNullOrEmpty()
        findViewById<TextView>(R.id.buyer_product_provider_view).visibility =
            if (showLegitimateCert) View.VISIBLE else View.GONE

        // The standalone certificate row appears only when the certificate is allowed but the
        // provider row is hidden. For example, an empty provider with a valid id shows this row
        // instead of the inline link.
        findViewById<RelativeLayout>(R.id.ll_buyer_product_provider_cert).visibility =
            if (showLegitimateCert && !showProvider) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.buyer_product_provider_view).setOnClickListener {
            showLegitimateCert(
                it,
                providerInfo.encryptedMerchantId
            )
        }

        findViewById<RelativeLayout>(R.id.ll_buyer_product_provider_cert).setOnClickListener {
            SensorSet.trackBuyerProductDetailSellerCertification(it)
            showLegitimateCert(
                it,
                providerInfo.encryptedMerchantId
            )
        }
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    /**
     * A successful cancel reloads the detail, so the buttons are rebuilt from the new
     * returnShowStatus.
     */
    override fun onCancelReturnGoodsSucceed() {
        loadDetail()
    }

    override fun onCancelReturnGoodsFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * A BC merchant first sees the server's remindText and must confirm it with "继续". Other
     * merchants go straight to the apply screen. Both paths pass the loaded order number, or an
     * empty string when no detail has loaded.
     */
    override fun getMerchantTypeSucceed(merchantTypeResp: MerchantTypeResp) {
        if (merchantTypeResp.isBCMerchant) {
            AlertDialog.Builder(this)
                .setMessage(merchantTypeResp.remindText)
                .setPositiveButton("继续") { dialog, _ ->
                    dialog.dismiss()
                    startActivity(
                        ApplyAfterSaleActivityV2.getIntent(
                            this,
                            mProductDetailModel?.orderNo ?: ""
                        )
                    )
                }
                .setNegativeButton("取消") { it, _ -> it.dismiss() }
                .show()
        } else {
            startActivity(
                ApplyAfterSaleActivityV2.getIntent(
                    this,
                    mProductDetailModel?.orderNo ?: ""
                )
            )
        }
    }

    override fun getMerchantTypeFailed(e: Throwable) {
        handleError(e)
    }

    private fun onLoadReturnGoodDetailFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * The order matters. The layout must be set before any findViewById. The skeleton covers the
     * screen until loadDetail succeeds. Listeners are wired before the media and detail requests
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyer_product_detail)

        SkeletonUtils.addSkeleton(this)

        StatusBarUtils.setTransparentStatusBar(this)
        val actionBarHeight = ScreenUtils.getActionBarHeight(this)
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Posted so it runs after the view is attached. The top padding is replaced by the status
        // bar height so the transparent status bar does not cover the toolbar or the header.
        findViewById<FrameLayout>(R.id.ll_tool_bar)?.run {
            post {
                setPadding(
                    paddingLeft,
                    statusBarHeight,
                    paddingRight,
                    paddingBottom
                )
                requestLayout()
            }
        }
        findViewById<LinearLayout>(R.id.buyer_product_detail_status_wrapper)?.run {
            post {
                setPadding(
                    paddingLeft,
                    statusBarHeight,
                    paddingRight,
                    paddingBottom
                )
                requestLayout()
            }
        }

        registerEventBus()
        // Within the first actionBar + statusBar height, the toolbar stays transparent with white
        // icons, and the status bar text turns dark once the ratio reaches 0.5. With heights 168 +
        // 72 = 240 px, scrollY 130 gives 0.54 and dark text, while 100 gives 0.42. At scrollY 240
        // or more the toolbar turns white with dark icons.
        findViewById<NestedScrollView>(R.id.buyer_product_detail_content)?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val statusBarAndToolbarHeight = actionBarHeight + statusBarHeight
            if (scrollY < statusBarAndToolbarHeight) {
                val ratio = scrollY.toFloat() / statusBarAndToolbarHeight
                StatusBarUtils.setLightStatusBar(this, ratio >= 0.5f)
                findViewById<FrameLayout>(R.id.ll_tool_bar).setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(R.id.tv_title_toolbar).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_action_rule).setTextColor(Color.parseColor("#ffffff"))
                findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.drawable.ic_arrow_back_white)
                findViewById<AppCompatImageView>(R.id.iv_action_customer_service).setImageResource(
                    if (hasVipService) R.drawable.service_vip_white_icon
                    else R.drawable.ic_pop_kefu_white
                )
            } else {
                findViewById<FrameLayout>(R.id.ll_tool_bar).setBackgroundColor(Color.WHITE)
                findViewById<TextView>(R.id.tv_title_toolbar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_action_rule).setTextColor(Color.parseColor("#333333"))
                findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.drawable.public_icon_arrow_back_black)
                findViewById<AppCompatImageView>(R.id.iv_action_customer_service).setImageResource(
                    if (hasVipService) R.drawable.service_vip_icon
                    else R.drawable.ic_pop_kefu_black
                )
            }
        }
        initClickListeners()

        // The media request runs separately from loadDetail and is not tied to its result. The two
        // may finish in either order.
        orderDetailViewModel.getOrderDetailMedias(OrderDetailMediaReq(mProductNo, orderNo))
            .observe(this, safeResultObserver {
                showPic(it.data)
            })

        loadDetail()
        findViewById<AfterSaleHotlineView>(R.id.hotline)
            .setVerticalLimits(0f, (ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(105f)).toFloat())

    }

    /**
     * The block is hidden when showImage is false. Otherwise the gallery is one "实物" group with
     * videos first (type 2), then main images, then detail images, each kept in list order.
     */
    private fun showPic(data: OrderDetailMediaResp) {
        if (data.showImage()) {
            findViewById<FrameLayout>(R.id.fl_pic).visibility = View.VISIBLE
            findViewById<RoundedImageView>(R.id.iv_pic).loadImage(
                data.mainPic,
                R.drawable.bg_image_place
            )
            findViewById<TextView>(R.id.tv_pic_number).text = "共${data.imageCount}张"
            findViewById<FrameLayout>(R.id.fl_pic).setOnClickListener {
                SensorSet.trackBuyerProductDetailCheckProductImage(it)
                val intent = Intent(this, GoodsViewPagerActivity::class.java)
                val images = arrayListOf<PicturesModel.Picture>()
                data.videoMedias.forEach {
                    images.add(PicturesModel.Picture(type = 2, tag = "视频", url = it))
                }
                data.mainImgMedias.forEach {
                    images.add(PicturesModel.Picture(type = 1, tag = "主图", url = it))
                }
                data.detailImgMedias.forEach {
                    images.add(PicturesModel.Picture(type = 1, tag = "细节图", url = it))
                }
                intent.putExtras(
                    GoodsViewPagerActivity.setArguments(
                        GoodsGroupModel(
                            data = arrayListOf(
                                GoodsGroupModel.Data(
                                    "实物",
                                    images
                                )
                            )
                        )
                    )
                )
                startActivity(intent)
            }
        } else {
            findViewById<FrameLayout>(R.id.fl_pic).visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * A green-channel application changes the after-sale state, so the whole detail is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterApplyGreenChannel(event: ApplyGreenChannelEvent) {
        loadDetail()
    }

    /**
     * Does nothing unless a loaded model has status 30 or 40. For example, status 40 with
     * returnShowStatus 7 makes productReturning true, so false is passed as the fourth argument.
     * Tapping capture sets clickCaptureBtn for onResume.
     */
    private fun showRecordVideo() {
        if (!(mProductDetailModel?.productStatus == 30 ||
                    mProductDetailModel?.productStatus == 40)
        ) {
            return
        }
        findViewById<PjtDivider>(R.id.line_record_video)?.visible()
        findViewById<View>(R.id.record_video)?.visible()
        val productHasSealingBagNo = !mProductDetailModel?.sealingBagNo.isNullOrEmpty()
        val productReturning =
            mProductDetailModel?.productStatus == 40 &&
                    (mProductDetailModel?.returnShowStatus == 3 || mProductDetailModel?.returnShowStatus == 7)
        RecordVideoHelper.setBuyerStyle(
            this,
            findViewById(R.id.record_video),
            productHasSealingBagNo,
            !productReturning,
            clickCaptureListener = {
                clickCaptureBtn = true
            }
        )
    }

    /**
     * The flag is cleared before reloading, so returning from the capture flow reloads exactly
     * once and later resumes do not.
     */
    override fun onResume() {
        super.onResume()
        if (clickCaptureBtn) {
            clickCaptureBtn = false
            loadDetail()
        }
    }

    /**
     * A successful after-sale application from another screen reloads the detail, so the button
     * state reflects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterGiveUp(event: ApplySucceedEvent) {
        loadDetail()
    }
}
