/*
 * Shows one product for sale: it loads the detail, coupons, novice-period prompt and an ad banner,
 * then fills the header, price, gallery and inspection report from them. The arguments from
 * setArgument are read lazily from the intent. An optional preload model is drawn first, and the
 * loaded detail then overwrites it. getDate reloads detail, coupons and prompt together, and
 * swipe-to-refresh and both EventBus subscribers call it. The last loaded detail is kept in
 * productDetail, which the buy button, share, quality dialog and tracking read later. Buying first
 * asks the view model to check the bid, and only on success opens the confirm-order route.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.imageloader.util.OSSUtils
import com.qualador.luban.component.qualityreport.InspectionReportItemV2
import com.qualador.luban.component.qualityreport.PictureLinkV2
import com.qualador.luban.component.qualityreport.PriceProperty
import com.qualador.luban.component.qualityreport.PricePropertyBusinessStatus
import com.qualador.luban.component.qualityreport.QualityReportBadge
import com.qualador.luban.component.qualityreport.QualityReportTypeV2
import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.luban.goodspreview.GoodsGroupModel
import com.qualador.luban.goodspreview.GoodsTracker
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.model.buyer.SaleReport
import com.qualador.opt.net.model.pop.ProductDetailModel
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ProductCountChangeEvent
import com.qualador.opt.optpublic.home.buyerhome.InspectionTag
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.share.ShareBottomSheet
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.pjt.resource.extension.formatIntegerMoney
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.BuyerConfirmOrder
import com.qualador.opt.service.biz.api.buyer.BuyerApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_product_detailv3.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import popup.TipDialog

class ProductDetailV3Activity : BaseActivity() {

    companion object {
        /**
         * Builds the extras this activity reads back through its lazy properties, so the keys here
         * must match those reads. The preload model is added only when it is non-null and
         * canDelivery2intent() allows it; otherwise preloadModel later resolves to null and no
         * preview is drawn.
         */
        fun setArgument(saleGoodsNo: String?, isBeauty: Boolean, preloadModel: PreloadModel? = null): Bundle {
            val bundle = Bundle()
            if (preloadModel != null && preloadModel.canDelivery2intent()) {
                bundle.putParcelable("KEY_PRELOAD_MODEL", preloadModel)
            }
            bundle.putString("KEY_SALE_GOODS_NO", saleGoodsNo)
            bundle.putBoolean("KEY_IS_BEAUTY", isBeauty)
            return bundle
        }
    }

    /**
     * Null until the first getDetail result arrives; button, share and dialog handlers fall back
     * to defaults while it is null.
     */
    private var productDetail: ProductDetailModel? = null

    private val viewModel by lazy { ViewModelProvider(this).get(ProductDetailViewModel::class.java) }

    /**
     * Lazy so the intent is read on first use rather than at construction, when no intent is
     * attached yet.
     */
    private val saleGoodsNo by lazy {
        intent.getStringExtra("KEY_SALE_GOODS_NO")
    }

    private val isBeauty by lazy {
        intent.getBooleanExtra("KEY_IS_BEAUTY", false)
    }

    private val preloadModel by lazy {
        intent.getParcelableExtra<PreloadModel?>("KEY_PRELOAD_MODEL")
    }

    /**
     * Shows the progress loader and runs success only when the bid check succeeds; an error is
     * passed to ConfirmLimitChecker.buyerCheck instead.
     */
    private fun checkProductBid(success: () -> Unit) {
        showProgressLoading()
        viewModel.checkProductBid(saleGoodsNo, isBeauty)
            .observe(this, safeResultObserver({ error ->
                ConfirmLimitChecker.buyerCheck(this, error)
            }) {
                success()
            })
    }

    /**
     * The coupon label is shown only when at least one coupon exists. Type 1 shows the threshold
     * and discount amounts, each stringified and passed through sublitDemical. Type 2 shows fixed
     * text, and any other type a generic label. A null data field leaves the label as it was.
     */
    private fun getCoupons() {
        viewModel.getCoupons(isBeauty, saleGoodsNo)
            .observe(this, safeResultObserver {
                val data = it.data ?: return@safeResultObserver
                if (data.count > 0) {
                    tv_coupon.visibility = View.VISIBLE
                    tv_coupon.text = when (data.couponType) {
                        1 -> "满${data.minAmount.toString().sublitDemical()}抵${data.subtractAmount.toString().sublitDemical()}"
                        2 -> "免交易服务费"
                        else -> "优惠券"
                    }
                } else {
                    tv_coupon.visibility = View.GONE
                }
            })
    }


    /**
     * Reloads the three per-product requests; the ad is fetched only once, from initView.
     */
    private fun getDate() {
        getDetail()
        getCoupons()
        getPrompt()
    }

    /**
     * On each result the skeleton is removed and the refresh spinner stopped before the views are
     * filled. The task bar is loaded only when goodsCode is non-null and a refresh token is
     * stored. A page-view event is tracked on every load, refreshes included.
     */
    private fun getDetail() {
        viewModel.getGoodsDetail(saleGoodsNo, isBeauty)
            .observe(this, safeResultObserver {
                SkeletonUtils.removeSkeleton(this)
                swipe_refresh.isRefreshing = false
                productDetail = it.data
                setProductInfo(it.data)
                productDetail?.goodsCode?.run {
                    if (TokenSpUtils.refreshToken.isNotEmpty() && this != null) {
                        task_bar.getTask(isBeauty, this)
                    }
                }
                trackTabPage(isBeauty, it.data)
            })
    }

    //旧报告数据结构转新
    private fun getOldReport(qualityDescribeList: List<String>?, ppnList: List<ProductDetailModel.PPVModel>?): List<InspectionReportItemV2> {
        // Maps the legacy fields into report items. All describe lines go into one item, each
        // marked with the green normal status. Every ppn entry becomes its own item, and
        // showTipType selects the status: 0 orange, 1 green, 2 none_check, anything else green.
        // For example, two describe lines and one ppn entry give two items. Null inputs contribute
        // nothing, and null strings become empty.
        return (qualityDescribeList?.let {
            listOf(InspectionReportItemV2(pricePropertyValues =
                    it.map { drawLine -> PriceProperty(PricePropertyBusinessStatus.check_normmal_green, pricePropertyValue = drawLine) }))
        } ?: listOf())
                .plus(ppnList?.map { ppv ->
                    InspectionReportItemV2(ppv.specialText ?: "",
                            ppv.specialText ?: "",
                            ppv.pricePropertyId,
                            ppv.pricePropertyName ?: "",
                            ppv.pricePropertyValues?.map { p ->
                                PriceProperty(when (p.showTipType) {
                                    0 -> PricePropertyBusinessStatus.check_abnormal_orange
                                    1 -> PricePropertyBusinessStatus.check_normmal_green
                                    2 -> PricePropertyBusinessStatus.none_check
                                    else -> PricePropertyBusinessStatus.check_normmal_green
                                }, pricePropertyValue = p.pricePropertyValue ?: "", pictureLinks = p.prictureLinks?.map { link ->
                                    PictureLinkV2(url = link.prictureLinks, reportNo = link.reportNo)
                                } ?: arrayListOf())
                            } ?: listOf())
                } ?: listOf())

    }

    /**
     * Errors are ignored here. With data, the prompt shows the remaining order count when it is
     * above zero and hides otherwise. The rule dialog's listener is installed on every non-null
     * result, whatever the count.
     */
    private fun getPrompt() {
        viewModel.getNovicePeriod()
            .observe(this, safeResultObserver({
                _ ->
            },{
                it.data?.let { promptTime ->
                    if (promptTime.endOfRemainingPayOrderCount > 0) {
                        ll_prompt.visibility = View.VISIBLE
                        tv_prompt.text = "再完成${promptTime.endOfRemainingPayOrderCount}单结束新手期"
                    } else {
                        ll_prompt.visibility = View.GONE
                    }
                    tv_prompt_more.setOnClickListener { _ ->
                        val dec = OptCaseManager.getKeyValue("my_bid_limitInfo_android")
                        // The dialog body comes from the case-manager value and falls back to
                        // empty text when the key is missing.
                        TipDialog(this).apply {
                            title("规则说明")
                            detail(dec?.value ?: "")
                            build(iv_product_ad)
                        }
                    }
                }
            }))
    }

    private fun initView() {
        tool_bar_left_img.setOnClickListener {
            finish()
        }
        // Beauty products label and handle this link differently: beauty opens the qualities
        // dialog, other products go to the level description deep link.
        tv_level_desc.text = if (isBeauty) "成色说明" else "等级说明"
        tv_level_desc.setOnClickListener {
            if (isBeauty) {
                showQualitiesDialog()
            } else {
                DeepLinkContract.reactNativeLevelDesc()
            }
        }
        swipe_refresh?.apply {
            setColorSchemeResources(R.color.default_swip_color)
            setOnRefreshListener {
                getDate()
            }
        }
        // An empty click listener makes the sold-out overlay clickable, so it consumes its own
        // taps.
        v_empty.setOnClickListener {
        }
        // Logged-out users go to login. Otherwise the click is tracked at once, while the
        // confirm-order route opens only after checkProductBid succeeds.
        btn_submit.setOnClickListener { view ->
            if (isNotLogin) {
                intentToLogin()
            } else {
                checkProductBid {
                    // The executor is set on the shared generator before the API is created, so
                    // the confirm-order call runs through RouterExecutor. If no detail has loaded
                    // yet, the order carries an empty sale-goods number and null goods and report
                    // numbers.
                    OptServiceGenerator.apply {
                        setNetExecutor(RouterExecutor())
                    }.generateApi(BuyerApi::class.java)
                            .getConfirmOrderRouter(BuyerConfirmOrder(isBeauty, productDetail?.saleGoodsNo
                                    ?: "", productDetail?.goodsNo, productDetail?.saleReport?.reportNo)).launch()
                }
                trackViewClick(view, "点击购买")
            }
        }
        // The preview is drawn before getDate so cached data is visible while the detail request
        // is in flight.
        preloadModel?.let { model ->
            preview(model)
        }
        getAd()
        getDate()
        // The @Subscribe handlers below receive events only after this registration.
        registerEventBus()
    }

    //预览数据
    private fun preview(preloadModel: PreloadModel) {
        // Fills the same views that setProductInfo later overwrites, using only the fields the
        // preload model carries.
        tv_product_name.setSkuLevelAndProduct(
                preloadModel.levelName, preloadModel.productName)

        tv_sku_name.text = preloadModel.skuName
        // Images are requested resized to 360 through OSSUtils, as in the loaded gallery.
        picturePreview.visibility = if (preloadModel.pics.isNotEmpty()) View.VISIBLE else View.GONE
        picturePreview.setUrls(preloadModel.pics.map {
            OSSUtils.ossUrlResize(it, 360)
        })

        // The preview uses integer formatting and a 0.7 symbol ratio. The loaded detail switches
        // to 0.66.
        tv_price_product.setMoneyText(preloadModel.price.formatIntegerMoney(), symbolRelativeSize = 0.7f)
    }

    /**
     * Fills every view from a loaded detail. Beauty products show qualityName and make the title
     * open the qualities dialog; other products show levelName.
     */
    private fun setProductInfo(productDetail: ProductDetailModel) {
        if (isBeauty) {
            tv_product_name.setSkuLevelAndProduct(
                    productDetail.qualityName, productDetail.mainTitle
                    ?: "", 2, true)
            tv_product_name.setOnClickListener {
                showQualitiesDialog()
            }
        } else
            tv_product_name.setSkuLevelAndProduct(
                    productDetail.levelName, productDetail.mainTitle ?: "")

        tv_sku_name.text = productDetail.viceTitle

        // The start price is truncated to a whole number with toLong before display, so a
        // fractional part is dropped.
        tv_price_product.setMoneyTextValue(BigDecimal.valueOf(productDetail.discountAfterStartPrice.toLong()), 21f, scale = 0.66f)

        // Type 1 and 2 get a price tag; any other value yields empty text, and the tag is hidden.
        val priceTagText = when (productDetail.novicePriceType) {
            1 -> "新客价"
            2 -> "券后价"
            else -> ""
        }
        tv_price_type.text = priceTagText
        tv_price_type.isVisible = priceTagText.isNotEmpty()

        tv_sale_count.isVisible = !productDetail.soldCount.isNullOrEmpty()
        tv_sale_count.text = "已售 ${productDetail.soldCount}"

        // The original price is struck through and shown only when it is above zero.
        tv_discounts_price.paintFlags = tv_discounts_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_discounts_price.text = "￥${productDetail.originPrice.formatMoney().sublitDemical()}"
        tv_discounts_price.visibility = if (productDetail.originPrice > 0) View.VISIBLE else View.GONE
        // A null retail reference price counts as 0, which hides the label.
        val retailReferencePrice = productDetail.retailReferencePrice ?: 0
        tv_retail_price.visibility = if (retailReferencePrice.toDouble() > 0) View.VISIBLE else View.GONE
        tv_retail_price.text = "零售参考价 ￥${retailReferencePrice.formatMoney().sublitDemical()}"
        tv_retail_price.setOnClickListener {
            showAskDialog("零售参考价", OptCaseManager.getKeyValue("retail_reference_price_android")?.value ?: "", null, "我知道了")
        }
        setSubmitEnable(productDetail.quantity)

        // All url lists of all image collections are flattened into one preview strip; the gallery
        // is hidden when none remain.
        val imageCollection = productDetail.imageInfo?.imageCollection ?: listOf()
        val urls = mutableListOf<String>()
        imageCollection.forEach {
            urls.addAll(it.url ?: mutableListOf())
        }
        picturePreview.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        picturePreview.setUrls(urls.map {
            OSSUtils.ossUrlResize(it, 360)
        })
        // Dragging opens the viewer at the first picture, while tapping opens it at the tapped
        // index.
        picturePreview.setDragCallback {
            lookPhoto(imageCollection, 0)
            trackViewClick(picturePreview, "查看大图")
        }
        picturePreview.setItemClickCallback { pos ->
            lookPhoto(imageCollection, pos)
            trackViewClick(picturePreview, "查看大图")
        }

        // tagName is not passed, so the report tag name takes its null default.
        setQualityReport(productDetail.inspectionTag,
            productDetail.qualityDescribeList,
            productDetail.ppnList,
            productDetail.badgeList,
            productDetail.qualityPictureUrl,
            productDetail.qualityName,
            saleReport = productDetail.saleReport)

        // The share link uses the sale-goods number from the activity's stored detail, while
        // title, description and thumbnail come from the detail passed to this method.
        tv_share.setOnClickListener {
            ShareBottomSheet.newInstance(ShareWebPageModel(
                channels = "1,2",
                webUrl = WebApi.getProductDetail(this.productDetail?.saleGoodsNo
                    ?: "", if (isBeauty) VenueType.Beauty.type else VenueType.NoBeauty.type),
                webTitle = "我在好物仓发现了1部超便宜的${productDetail.categoryName},比零售价更划算",
                desc = "【正品】只要${productDetail.discountAfterStartPrice}元的${productDetail.productName}",
                webThumb = productDetail.getShareImage()))
                .show(supportFragmentManager, "share")
        }
    }

    private fun setQualityReport(tag: Int,
                                 describeList: List<String>?,
                                 ppnList: List<ProductDetailModel.PPVModel>?,
                                 badgeList: List<ProductDetailModel.BadgeItem>? = null,
                                 qualityPictureUrl: String? = null,
                                 qualityName: String? = null,
                                 tagName: String? = null,
                                 saleReport: SaleReport? = null
    ) {
        // With a sale report the legacy items are not built and the list stays empty; the report
        // content then comes from categoryList assigned below.
        var report = if(saleReport!=null)
            arrayListOf<InspectionReportItemV2>()
        else getOldReport(describeList, ppnList)

        // Auditor builds always use an empty tag name.
        val reportTagName = if (AppStatus.isVestBagForAuditors) "" else (tagName ?: "")
        val badges = badgeList?.map {
            QualityReportBadge(it.badgeDescription, it.badgeInstructions, it.defaultBadgeImg, it.lightUpBadgeImg,
                inspectionDepartment = it.inspectionDepartment, fromJdx = it.isJdx)
        } ?: arrayListOf()

        // Beauty always maps to nice_machine. Otherwise the inspection tag picks official,
        // authorize or third_party, and an unmatched tag falls back to official. The depreciation
        // help is enabled only when a picture url is present.
        val bean = QualityReportV3(
          inspectionType=if (isBeauty) QualityReportTypeV2.nice_machine
          else {
              if (tag == InspectionTag.QUALITY_OFFICIAL.type) {
                  QualityReportTypeV2.official
              } else if (tag == InspectionTag.QUALITY_GRANT.type) {
                  QualityReportTypeV2.authorize
              } else if (tag == InspectionTag.QUALITY_THIRD.type) {
                  QualityReportTypeV2.third_party
              } else {
                  QualityReportTypeV2.official
              }
          },
          badgeList =  badges,
          depreciateNameUrl = qualityPictureUrl,
          inspectionReportItemList = report,
          depreciateHelp = !qualityPictureUrl.isNullOrBlank())

        // categoryList is assigned only here; without a sale report it keeps the value
        // QualityReportV3 gives it.
        if (saleReport!=null)
            bean.categoryList = parseSaleReportAsCategories(this, saleReport)

        // An empty or null category list shows the empty-report view and skips all report wiring
        // below.
        if(bean.categoryList.isNullOrEmpty()) {
            ll_report_empty.visible()
            quality_report.gone()
        }
        else {
            ll_report_empty.gone()
            quality_report.visible()
            quality_report.setReportData(bean)
            quality_report.onBadgeCheckChangeListener = {
                scrollReportTop()
            }
            quality_report.setOnDepreciateHelpClickCallback {
                showQualitiesDialog()
            }
            // Opens the picture viewer with the non-null urls of the clicked item. It then
            // registers a GoodsTracker observer that tracks the view and posts the picture type
            // name to React Native.
            quality_report.setOnPictureClickCallback {
                val list = it.pictureLinks.mapNotNull { it.url }.toMutableList()
                startActivity(Intent(this, GoodsViewPagerActivity::class.java).apply {
                    putExtras(GoodsViewPagerActivity.setArguments("实物图片", list))
                })
                GoodsTracker.addObserver { view, name ->
                    trackViewClick(view, "点击查看报告")
                    EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeChangePhotoTypeEmitter", "点击$name"))
                }
            }

            // Beauty and non-beauty products read different case-manager keys; the tip bar shows
            // only for non-empty text.
            val tipTv = if (isBeauty)
                OptCaseManager.getKeyValue("hxlj_hx_report_tip_android")
            else
                OptCaseManager.getKeyValue("inspection_report_tips_android")
            val tip = tipTv?.value ?: ""
            if (tip.isNotEmpty()) {
                fl_inspection_result_tip.visible()
                tv_result_tip.text = tip
            } else {
                fl_inspection_result_tip.gone()
            }
        }

    }

    /**
     * Scrolls the page so the report's top lines up with the content container's top. With the
     * content at screen y 200 and the report at 650, deltaY is 450, and scrollY animates from its
     * current value to value + 450 over 500 ms. A report above the container gives a negative
     * delta and scrolls up; equal positions do nothing.
     */
    private fun scrollReportTop() {
        val contentLoc = IntArray(2)
        fl_content.getLocationOnScreen(contentLoc)

        val reportLoc = IntArray(2)
        quality_report.getLocationOnScreen(reportLoc)

        if (reportLoc[1] != contentLoc[1]) {
            val deltaY = reportLoc[1] - contentLoc[1]
            ObjectAnimator.ofInt(nsv_placeholder, "scrollY", nsv_placeholder.scrollY + deltaY).apply {
                duration = 500L
                start()
            }
        }
    }

    /**
     * Only a quantity of exactly 0 counts as sold out; any other value, negative included, shows
     * the purchase label.
     */
    private fun setSubmitEnable(quantity: Int) {
        if (quantity == 0) {
            v_empty.visible()
            btn_submit.text = getString(R.string.has_panic_finished)
        } else {
            v_empty.gone()
            btn_submit.text = getString(R.string.product_detail_purchase_submit)
        }
    }

    private fun showQualitiesDialog() {
        // Before a detail is loaded, category id 1 is used. The dialog opens only when the item
        // list is non-empty, which is what the size check guarantees before the !! assertion.
        viewModel.getQualitiesConfig(productDetail?.categoryId ?: 1).observe(this, safeResultObserver {
            if ((it.data.itemList?.size ?: 0) > 0)
                showQualityHelpDialog(this, it.data.itemList!!, productDetail?.qualityId)
        })
    }

    /**
     * The page event combines the beauty parameters with goods code and number; null values are
     * sent as empty strings.
     */
    private fun trackTabPage(beauty: Boolean, productDetail: ProductDetailModel) {
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            getScreenUrl(), *(SensorSet.getBeautyParams(beauty) + arrayOf(
            "goods_code" to (productDetail.goodsCode ?: ""),
            "goods_no" to (productDetail.goodsNo ?: "")))
        )
    }

    /**
     * Every click event carries the same beauty parameters as the page event, plus the given
     * element content.
     */
    private fun trackViewClick(view: View, elementContent: String) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, getScreenUrl(), arrayOf<Pair<String, Any?>>(*SensorSet.getBeautyParams(isBeauty)), elementContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the skeleton and initView, which reach views through
        // synthetic properties; getDetail removes the skeleton when data arrives.
        setContentView(R.layout.activity_product_detailv3)
        SkeletonUtils.addSkeleton(this, fl_content, SkeletonUtils.SkeletonStyle.PRODUCT_DETAIL)
        initView()
    }


    /**
     * Gathers every picture of every collection, in order, into one group tagged with its
     * collection type. pos is used as the start index into that combined list. For example,
     * collections with 2 and 3 pictures give 5 pictures, and pos 3 opens the second picture of the
     * second collection. These pictures come from imageUrlProductsApiModels, not from the url
     * lists used for the preview strip.
     */
    private fun lookPhoto(list: List<ProductDetailModel.ImageCollection>, pos: Int) {
        val groupData = GoodsGroupModel()
        val picturesList = mutableListOf<PicturesModel.Picture>()
        list.forEach { collection ->
            collection.imageUrlProductsApiModels?.apply {
                forEach {
                    picturesList.add(PicturesModel.Picture(tag = collection.type, url = it.resourceUrl, desc = it.resourceRemark))
                }
            }
        }

        val groupDataInfo = GoodsGroupModel.Data("实物", picturesList)
        groupData.childIndex = pos
        groupData.data = listOf(groupDataInfo)

        startActivity(Intent(this, GoodsViewPagerActivity::class.java).apply {
            putExtras(GoodsViewPagerActivity.setArguments(groupData))
        })
        // A tracker observer is added on each opening, and each one records detail-image switches.
        GoodsTracker.addObserver { view, _ ->
            trackViewClick(view, "切换细节图")
        }
    }

    /**
     * Each ad is a pair of image url and link. The container is hidden when the list is empty.
     * Only the first ad is shown, and it falls back to the bundled drawable when its url is empty.
     * Tapping opens the link if it parses as a Uri.
     */
    private fun getAd() {
        viewModel.getAdList().observe(this, Observer {
            fl_product_ad.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            it.getOrNull(0)?.apply {
                if (first.isEmpty()) {
                    GlideLoader.load(this@ProductDetailV3Activity, iv_product_ad, R.drawable.product_detail_ad)
                } else {
                    GlideLoader.load(this@ProductDetailV3Activity, iv_product_ad, first)
                }
                iv_product_ad.setOnClickListener {
                    second.asUri()?.launch()
                }
            }
        })
    }

    /**
     * A product count change reloads the detail, coupons and prompt.
     */
    @Subscribe
    fun onProductCountChange(event: ProductCountChangeEvent) {
        getDate()
    }


    /**
     * Refresh events trigger the same full reload as pull-to-refresh.
     */
    @Subscribe
    fun refreshDetail(event: RefreshProductDetailEvent) {
        getDate()
    }
}
