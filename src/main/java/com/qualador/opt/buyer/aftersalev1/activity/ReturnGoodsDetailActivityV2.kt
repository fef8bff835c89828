/*
 * Runs the screen where the user ships after-sale return goods back, offering delivery types 1, 2
 * and 3 through SelectDeliveryTypeBottomSheet. onCreate copies the return serial numbers into two
 * request objects. initView wires the listeners and applies a default type through
 * selectTypeDialog.onChangeView, and a coroutine then checks after-sale control; only when that
 * passes does it load the service centers and the product list. Type 1 inputs fill
 * jingDongShangMenReturnDeliveryReq, while types 2 and 3 fill returnDeliverReq. After each input
 * the submit button is re-enabled or disabled from that request's isValid. A successful submit
 * opens DoneActivity with a summary and finishes this activity.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatHourAndMinute
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.lib_delivery_time_picker.widget.DeliveryDayModel
import com.qualador.lib_delivery_time_picker.widget.DeliveryTimeModel
import com.qualador.lib_delivery_time_picker.widget.TimePopupWindowWidget
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.AfterSaleControlApi
import com.qualador.opt.buyer.aftersalev1.AfterSaleControlModel
import com.qualador.opt.buyer.aftersalev1.DeliveryResultInfoItem
import com.qualador.opt.buyer.aftersalev1.RemoteAfterSaleControlRepository
import com.qualador.opt.buyer.aftersalev1.ReturnGoodsDoneViewSupport
import com.qualador.opt.buyer.aftersalev1.activity.vm.ReturnGoodsDetailViewModel
import com.qualador.opt.buyer.aftersalev1.adapter.ExpressCompanyAdapter
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsAddressProductNumberAdapter
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleDetailBundleParam
import com.qualador.opt.buyer.aftersalev1.entity.ChangeExpressModel
import com.qualador.opt.buyer.aftersalev1.entity.JingDongShangMenReturnGoodsReqEntity
import com.qualador.opt.buyer.aftersalev1.entity.QuotationReturnDeliveryReqEntity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsAddressEntity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev1.widget.SelectDeliveryTypeBottomSheet
import com.qualador.opt.buyer.aftersalev1.widget.isJD
import com.qualador.opt.buyer.aftersalev1.widget.isZiJiaoWuLiu
import com.qualador.opt.buyer.aftersalev1.widget.isZiXingSongHuo
import com.qualador.opt.buyer.aftersalev2.data.InsuranceFeeReq
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.aftersale.InsuranceAmountResponseModel
import com.qualador.opt.net.model.supplyapi.AppointmentTimeReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.eventbus.ConfirmAddressEvent
import com.qualador.opt.optpublic.scanImei
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.pjt.bubbleview.tips.Builder

import obnevio.ObneVio

import kotlinx.android.synthetic.main.activity_return_goods_detail_v2.*
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReturnGoodsDetailActivityV2 : BaseActivity() {
    /**
     * Read once from the launch extras written by setArgument. It is false when the key or the
     * extras are absent, and it decides in initView whether only type 2 is offered.
     */
    private val isLuxury by lazy {
        intent?.extras?.getBoolean("IS_LUXURY") ?: false
    }
    /**
     * The returned goods passed in by setArgument, copied into a mutable list. It is empty when
     * the extra is missing. Its returnSerialNo values become returnOrderNos in onCreate and drive
     * the center, insurance and time-slot requests, and its size picks the singular or plural
     * result page.
     */
    private val dataList by lazy {
        intent?.extras?.getParcelableArrayList<ReturnGoodsListEntity.ReturnGood>("RETURN_GOODS_MODEL_LIST")?.toMutableList()
            ?: arrayListOf()
    }
    /**
     * Handed on to DoneActivity only when exactly one or zero items are being returned; with more
     * than one item, null is passed instead.
     */
    private val afterSaleDetailBundleParam by lazy {
        intent?.extras?.getParcelable<AfterSaleDetailBundleParam>("SHOW_DETAIL_BUNDLE_PARAM")
    }

    private var adapter: ExpressCompanyAdapter? = null
    private var productNumberAdapter: ReturnGoodsAddressProductNumberAdapter? = null

    /**
     * The list of return service centers. It starts empty, which makes getOperationCenter fetch
     * it, and that fetch replaces the whole object with the server result.
     */
    internal var data = ReturnGoodsAddressEntity()//回寄中心
    /**
     * Holds the express-company popup so the adapter's click callback can dismiss it after a
     * choice.
     */
    private var expressCompanyAlert: ObneVio? = null

    // 上门取件时间的相关数据
    private var dateTimes: List<DeliveryDayModel>? = null
    /**
     * Filled from the picked slot in showTimePicker along with selectedDataDt, selectedTime and
     * selectDayModel. selectDayModel is fed back into the picker so an earlier choice can be shown
     * again.
     */
    private var selectedDate: String? = ""
    private var selectedDataDt: String? = ""
    private var selectedTime = ""
    private var selectDayModel: DeliveryDayModel? = null

    /**
     * Request used for types 2 and 3. The express company, express number, phone tail, center id
     * and deliverType are written here piece by piece by the listeners, and submit sends it.
     */
    private var returnDeliverReq = QuotationReturnDeliveryReqEntity()
    /**
     * Request used for type 1. onSelectAddress fills the address and contact, showTimePicker fills
     * the pickup window, and submitWithJingDongShangMen fills the insurance flag.
     */
    private var jingDongShangMenReturnDeliveryReq = JingDongShangMenReturnGoodsReqEntity()
    /**
     * The ViewModel is created directly through the AndroidViewModelFactory rather than obtained
     * from a ViewModelProvider owner, so it is not kept across configuration changes.
     */
    private val viewModel: ReturnGoodsDetailViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(ReturnGoodsDetailViewModel::class.java)
    }

    /// 物流公司
    private var expressCompanyDataList: List<ChangeExpressModel> = listOf()
    /**
     * Maps each logisticsId to its company name; entries are appended in
     * getLogisticsCompanySuccess.
     */
    private var logisticsCompanyArray = SparseArray<String>()
    /**
     * Stays -1 until a company is picked in the express adapter.
     */
    private var selectLogisticsCompanyId = -1

    /**
     * Bottom sheet that lists deliveryTypes. Its onChangeView callback is the single place where a
     * chosen type is applied to the screen and to the requests.
     */
    private var selectTypeDialog = SelectDeliveryTypeBottomSheet()
    /**
     * The options the bottom sheet offers. They are rebuilt by showNormalGoodsDelivery (types 1,
     * 2, 3), showLuxuryGoodsDelivery (type 2) and showZijiaoWuliuUsable (types 2, 3).
     */
    private val deliveryTypes = mutableListOf<SelectDeliveryTypeBottomSheet.DeliveryType>()

    /**
     * Description for the type 1 option. showInsuranceAmountInfo rewrites it after the insurance
     * info arrives and copies it into jingDongShangMenType.desc.
     */
    private var jdtips = "可享受免费上门取件服务，物流费用由平台承担"

    /**
     * Type 1 option. Its desc is mutable, and showInsuranceAmountInfo updates it so the bottom
     * sheet shows the insurance wording.
     */
    private val jingDongShangMenType = SelectDeliveryTypeBottomSheet.DeliveryType(
        1,
        "京东上门",
        jdtips
    )

    /**
     * Type 2 option. showZijiaoWuliuUsable overwrites its desc once type 1 booking has failed.
     */
    private val ziJiaoWuLiuType = SelectDeliveryTypeBottomSheet.DeliveryType(
        2,
        "自叫物流",
        "本次需您自行支付物流费用"
    )

    private val ziXingSongHuoType = SelectDeliveryTypeBottomSheet.DeliveryType(
        3,
        "自行送货",
        "请您将商品送至售后运营中心"
    )


    /**
     * Null until onChangeView first runs. The isJD, isZiXingSongHuo and isZiJiaoWuLiu checks used
     * across the class are read from it.
     */
    private var currentDeliveryType: SelectDeliveryTypeBottomSheet.DeliveryType? = null//当前使用的送货方式
    /**
     * The center shown in the platform address block. The finish pages read its address, name and
     * phone.
     */
    private var operationCenterAddress: ReturnGoodsAddressEntity.ReturnAddress? = null//选择的回寄中心地址

    /**
     * deliveryId of the last applied address, passed as the preselected id when the address list
     * is opened. It is -1 before any address is applied.
     */
    private var selectAddressDeliveryId = -1

    /**
     * The header tip is hidden for type 1. For other types it is shown, with wording that depends
     * on whether isZiXingSongHuo holds.
     */
    private fun checkShowHeaderTips() {
        if (currentDeliveryType.isJD) {
            headerTips.gone()
        } else {
            headerTips.visible()
            if (currentDeliveryType.isZiXingSongHuo) {
                headerTips.text = "当前不支持上门取件，请您自叫物流发货或自行送货"
            } else {
                headerTips.text = "当前不支持上门取件，请您自叫物流发货"
            }
        }
    }

    /**
     * Stores the chosen center, shows its block only when a center exists and type 1 is not
     * active, and binds the copy button. It also writes centerId into returnDeliverReq, so a null
     * center clears centerId before the submit button is re-evaluated.
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshCenterAddress(operationCenterAddress: ReturnGoodsAddressEntity.ReturnAddress?) {
        this.operationCenterAddress = operationCenterAddress
        platformReceiverAddressLayout.visibility =
            if (operationCenterAddress != null && !currentDeliveryType.isJD) View.VISIBLE else View.GONE
        platformCenterTv.text = operationCenterAddress?.title
        // The copy listener captures this call's address. Each refresh replaces it, so the
        // clipboard always gets the most recently shown center as "address name phone".
        copyPlatformAdressTv.setOnClickListener {
            SensorSet.trackCopyAddress(it)
            operationCenterAddress?.let { adress ->
                "${adress.address} ${adress.name} ${adress.phone}"
            }?.clipboard(this@ReturnGoodsDetailActivityV2)
        }
        platformReceiverAddressTv.text = operationCenterAddress?.address
        // With a null center this shows the text "null  null", because string templates print null
        // references.
        platformReceiverTv.text = "${operationCenterAddress?.name}  ${operationCenterAddress?.phone}"
        returnDeliverReq.centerId = operationCenterAddress?.centerId
        submitBtn.setButtonDisable(
            !returnDeliverReq.isValid(currentDeliveryType.isZiXingSongHuo)
        )
    }

    /**
     * 重置气泡箭头位置
     */
    private fun resetBubbleViewLayoutArrowPosition() {
        // Posted so both views have been laid out and their widths are non-zero. The offset
        // centres the bubble arrow under the container: a 600 px container and a 20 px arrow give
        // 600/2 - 20/2 = 290.
        insuranceAmountTipLayout.post {
            insuranceAmountTipLayout.offset = delivery_type_container.width / 2f - insuranceAmountTipLayout.bubblePointWidth / 2f
        }
    }


    /**
     * Fetches centers only when none are cached, then runs complete; with cached centers complete
     * runs at once without a request. On a fetch, the centers from the result are mapped into
     * ReturnAddress entries, and the first one is marked checked when the list is not empty.
     */
    private fun getOperationCenter(complete: (() -> Unit)? = null) {
        if (data.returnAddress.isEmpty()) {
            showProgressLoading()
            viewModel.getReturnCenterByOrder(dataList.map { it.returnSerialNo }).observe(
                this,
                safeResultObserver {
                    returnDeliverReq.centerId = data.getSelectCenterId()
                    submitBtn.setButtonDisable(
                        !returnDeliverReq.isValid(
                            currentDeliveryType.isZiXingSongHuo
                        )
                    )
                    data = ReturnGoodsAddressEntity(it.data.centerModelList.map { center ->
                        ReturnGoodsAddressEntity.ReturnAddress(
                            centerId = center.centerId,
                            title = center.centerName,
                            address = center.centerAddress,
                            name = center.centerDeliverName,
                            phone = center.centerMobile
                        )
                    }.toMutableList())

                    // An empty result leaves nothing checked, and the caller then passes null to
                    // refreshCenterAddress.
                    if (data.returnAddress.size > 0) {
                        data.returnAddress[0].checked = true
                    }
                    complete?.invoke()
                }
            )
        } else {
            complete?.invoke()
        }
    }

    /**
     * Uses the cached company list when it has entries. Otherwise it loads the list once, and
     * getLogisticsCompanySuccess opens the popup.
     */
    private fun getExpressCompanies() {
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()

        } else {
            showProgressLoading()
            viewModel.getLogisticsCompanyV2().observe(this, safeResultObserver {
                getLogisticsCompanySuccess(it.data)
            })
        }
    }

    /**
     * Builds a new popup each time with a RecyclerView as wide as the screen. It is shown anchored
     * to submitBtn.
     */
    private fun showExpressNo() {
        expressCompanyAlert = ObneVio(this).apply {
            setTitle("请选择物流公司")
            val recyclerView = RecyclerView(this@ReturnGoodsDetailActivityV2).apply {
                layoutManager = FixLinearLayoutManager(this@ReturnGoodsDetailActivityV2)
                setAdapter(expressAdapter)
            }
            setContentView(recyclerView)
            recyclerView.layoutParams =
                FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), FrameLayout.LayoutParams.MATCH_PARENT)

            show(submitBtn)
        }

    }

    /**
     * A getter, so each access builds a fresh adapter over the current expressCompanyDataList. The
     * click callback marks only the tapped id as selected and copies its id and name into
     * returnDeliverReq. It shows the extra tip only when that id is 1, with text from the
     * OptCaseManager key.
     */
    private val expressAdapter: ExpressCompanyAdapter
        get() = ExpressCompanyAdapter(expressCompanyDataList) {
            expressCompanyDataList.forEach { element ->
                element.isSelect = element.id == it.id
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }
            expressCompanyTv.text = it.name
            selectLogisticsCompanyId = it.id
            returnDeliverReq.expressCompanyId = it.id.toString()
            returnDeliverReq.expressCompanyName = it.name
            tv_deliveryinfo_sf_tips.visibility = if (it.id == 1) View.VISIBLE else View.GONE
            tv_deliveryinfo_sf_tips.text =
                OptCaseManager.getKeyValue("sf_delivery_logistics_tip_android")?.value
            submitBtn.setButtonDisable(
                !returnDeliverReq.isValid(
                    currentDeliveryType.isZiXingSongHuo
                )
            )
        }


    /**
     * A null list yields zero loop passes and an empty company list. Entries whose logisticsId is
     * null are stored in the SparseArray under key 0.
     */
    private fun getLogisticsCompanySuccess(list: List<LogisticsCompanyDataRespModel>?) {
        for (index in 0 until (list?.size ?: 0)) {
            logisticsCompanyArray.append(
                list?.get(index)?.logisticsId ?: 0,
                list?.get(index)?.name
            )
        }
        expressCompanyDataList = list
            ?.mapIndexed { _, entity ->
                ChangeExpressModel(entity.name, entity.logisticsId)
            }
            ?.toMutableList()
            ?: arrayListOf()

        // let on a non-null list always runs, so the popup opens even when the list came back
        // empty.
        expressCompanyDataList.let {
            showExpressNo()

        }

    }

    /**
     * Opens the scanner with prompt texts. A scanned value that fails
     * RegexUtils.checkLogisticsNumber only shows a toast and changes nothing.
     */
    private fun sanExpressNo() {
        scanImei(
            "请输入物流单号",
            "请扫描物流单号",
            "请将取景框对准物流单号",
            ""
        ) {
            if (!RegexUtils.checkLogisticsNumber(it)) {
                ToastUtils.showToast(getString(R.string.please_scan_bar_code))
            } else {
                returnDeliverReq.expressNo = it
                submitBtn.setButtonDisable(
                    !returnDeliverReq.isValid(
                        currentDeliveryType.isZiXingSongHuo
                    )
                )
                // Setting the edit text also fires its TextWatcher, which writes the same value
                // into expressNo again and re-checks validity.
                deliveryImeiEdt.setText(it)
            }
        }
    }

    /**
     * Binds the product list with fixed size and nested scrolling off, so it scrolls with its
     * parent, then fills in the totals.
     */
    private fun initNumber(list: List<ReturnGoodsListEntity.ReturnGood>) {
        productNumberAdapter = ReturnGoodsAddressProductNumberAdapter(list)
        GoodsListRv.apply {
            this.setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReturnGoodsDetailActivityV2)
            adapter = productNumberAdapter
        }
        initProductInfo(list)
    }

    /**
     *商品数量和价格
     */
    private fun initProductInfo(list: List<ReturnGoodsListEntity.ReturnGood>?) {
        // Total price is the sum of each item's productPrice as a Double. The item count is the
        // list size, and a null list gives 0 and 0.0.
        val totalProductPrice = list?.sumByDouble { it.productPrice.toDouble() } ?: 0.0
        val totalProductNumber = list?.size ?: 0
        goodsAmountTv.text =
            SpannableString(this.getString(R.string.return_goods_detail_totla, totalProductNumber))
                .apply {
                    // Bolds the count's digits, starting at the first place they appear in the
                    // formatted text.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOf(totalProductNumber.toString()),
                        indexOf(totalProductNumber.toString()) + totalProductNumber.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

        // The part before the first '.' is drawn at 14sp and the rest at 12sp. For example, if the
        // formatted text is "¥12.50", then "¥12" is 14sp and ".50" is 12sp. This relies on the
        // formatted amount containing a '.'.
        totalPriceTv.text = SpannableString("¥" + totalProductPrice.formatMoney()).apply {
            setSpan(
                AbsoluteSizeSpan(14f.sp2px().toInt()),
                0,
                indexOf('.'),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(12f.sp2px().toInt()),
                indexOf('.'),
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun initTopColumn() {
        // Falls back to an empty string when OptCaseManager has no value for the key.
        deliveryExplainTv.text = OptCaseManager.getKeyValue("opt_apply_aftersale_detail_tips_android")?.value ?: ""
        platformReceiverAddressLayout.visibility =
            if (!currentDeliveryType.isJD) View.VISIBLE else View.GONE
    }


    /**
     * Wires every listener and then applies the initial delivery type. The onChangeView callback
     * is assigned before showLuxuryGoodsDelivery or showNormalGoodsDelivery run, because both
     * invoke it. onSelectDefaultAddress starts the default-address load here.
     */
    private fun initView() {

        choosePickupTimeLayout?.setOnClickListener {
            SensorSet.trackSelectShangMenTime(it)
            selectPickupTime()
        }

        // Hands the current option list to the sheet each time, so changes made by
        // showZijiaoWuliuUsable appear the next time it opens.
        delivery_style_layout.setOnClickListener {//选择送货方式
            selectTypeDialog.deliveryTypes = deliveryTypes
            selectTypeDialog.show(this)
        }
        //选择送货方式回调
        selectTypeDialog.onChangeView = {
            it?.checked = true
            this.currentDeliveryType = it
            delivery_type_tv.text = currentDeliveryType?.delivery
            when (it?.type) {
                // Type 1 checks validity against the type 1 request; types 2 and 3 check
                // returnDeliverReq. deliverType is set to 2 for type 2 and to 1 for type 3, and
                // isValid's flag is true only for type 3. Any other type value only updates the
                // label and the checked flag.
                1 -> {//京东上门
                    SensorSet.trackJdShangMen(delivery_type_tv)
                    showJingDongShangMen()
                    submitBtn.setButtonDisable(!jingDongShangMenReturnDeliveryReq.isValid())
                }
                2 -> {//自叫物流
                    SensorSet.trackZiJiaoWuLiu(delivery_type_tv)
                    returnDeliverReq.deliverType = 2
                    showZiJiaoWuliu()
                    submitBtn.setButtonDisable(!returnDeliverReq.isValid(false))
                }
                3 -> {//自行送货
                    SensorSet.trackZiXingSongHuo(delivery_type_tv)
                    returnDeliverReq.deliverType = 1
                    showZiXingSongHuo()
                    submitBtn.setButtonDisable(!returnDeliverReq.isValid(true))
                }
                else -> {

                }
            }

            ll_phone_number_edit.visibility = if (it?.type == 2) View.VISIBLE else View.GONE

        }

        // Both the empty-address entry and the filled address block open the same address picker.
        addAdresLayout.setOnClickListener {
            SensorSet.trackAddSellerAddress(it as View)
            selectReceiverAddress()
        }

        pickUpAddressLayout.setOnClickListener {
            SensorSet.trackChangeReceiveAddress(it as View)

            selectReceiverAddress()
        }

        selectExpressCompanyLayout.setOnClickListener {
            getExpressCompanies()
        }

        qrCodeImageView.setOnClickListener {
            sanExpressNo()
        }

        deliveryImeiEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Keeps expressNo in step with every keystroke, so an emptied field gives "" and the
            // button is disabled whenever isValid rejects it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                returnDeliverReq.expressNo = s?.toString() ?: ""
                submitBtn.setButtonDisable(
                    !returnDeliverReq.isValid(
                        currentDeliveryType.isZiXingSongHuo
                    )
                )
            }
        })
        deliveryPhoneNumberEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // An empty field stores null rather than "". showZiJiaoWuLiuDialog checks the length
            // again before submitting.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                returnDeliverReq.shortPhoneNo = if (s.isNullOrEmpty()) {
                    null
                } else {
                    s.toString()
                }
            }
        })
        // Routes to the type 1 submit or to the confirmation dialog for type 3 or type 2. If no
        // type is set, a tap does nothing.
        submitBtn.setOnClickListener {
            SensorSet.trackSubmit(it)
            if (currentDeliveryType.isJD) {
                submitWithJingDongShangMen()
            } else if (currentDeliveryType.isZiXingSongHuo) {
                showZiXingSongHuoDialog()
            } else if (currentDeliveryType.isZiJiaoWuLiu) {
                showZiJiaoWuLiuDialog()
            }
        }

        // Tapping the whole row toggles the checkbox. Tracking is sent only when the box becomes
        // checked.
        selectProtectPriceExtraLayout.setOnClickListener {
            optionalServiceCb.isChecked = !optionalServiceCb.isChecked
            if (optionalServiceCb.isChecked) {
                SensorSet.trackProtectPrice(optionalServiceCb)
            }
        }

        onSelectDefaultAddress()

        // Only normal goods get the bubble-arrow adjustment.
        if (isLuxury) {//奢品
            showLuxuryGoodsDelivery()
        } else {
            showNormalGoodsDelivery()
            resetBubbleViewLayoutArrowPosition()
        }
        checkShowHeaderTips()
    }

    /**
     * Requests slots for the current type, using 1 when no type is set, and for all return order
     * numbers. Each day maps to a DeliveryDayModel whose times all start unselected, and the
     * picker opens after the slots arrive.
     */
    private fun selectPickupTime() {
        viewModel.getAppointmentDateTime(
            AppointmentTimeReq(
                currentDeliveryType?.type ?: 1,
                returnDeliverReq.returnOrderNos
            )
        )
            .observe(this, safeResultObserver {
                dateTimes = it.data.map { item ->
                    DeliveryDayModel(
                        item.appointmentDate,
                        item.appointmentDateDesc,
                        "",
                        false,
                        item.appointmentTime.mapTo(ArrayList()) { time ->
                            DeliveryTimeModel(time, false)
                        }
                    )
                }

                showTimePicker()
            })

    }

    @SuppressLint("SetTextI18n")
    private fun showTimePicker() {
        // With no slots, a toast is shown and no picker opens; the non-null assertion below relies
        // on this check.
        if (dateTimes.isNullOrEmpty()) {
            ToastUtils.showToast("当前时间已无快递可预约")
            return
        }

        val widget =
            TimePopupWindowWidget()

        widget.show(
            this,
            bottomLayout,
            dateTimes!!,
            selectDayModel
        ) {
            // The slot text is split on "-". For example, "09:00-11:00" gives start "<date>
            // 09:00:00" and end "<date> 11:00:00". Text without a "-" makes time[1] throw; the
            // catch logs it, after the start time has already been written.
            selectDayModel = it
            selectedDate = it.dayName
            selectedDataDt = it.date
            selectedTime = it.time

            try {

                val time = it.time.split("-")
                jingDongShangMenReturnDeliveryReq.expectPickUpTimeStart =
                    "${it.date} ${time[0]}:00"
                jingDongShangMenReturnDeliveryReq.expectPickUpTimeEnd = "${it.date} ${time[1]}:00"
                tv_time_desc.text = "${it.dayName} ${it.date}  ${it.time}"
                tv_time_desc.setTextColor(Color.parseColor("#FF333333"))
                submitBtn.setButtonDisable(!jingDongShangMenReturnDeliveryReq.isValid())
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * The insurance flag is true only when the optional-service row is visible and its box is
     * checked. The first lambda handles a failed request by offering the fallback dialog. The
     * second handles success: it posts the success event, builds the result page and finishes.
     */
    private fun submitWithJingDongShangMen() {
        jingDongShangMenReturnDeliveryReq.isInsurance =
            if (optionalServiceLayout.isVisible) {
                optionalServiceCb.isChecked
            } else {
                false
            }


        showProgressLoading()
        viewModel.submitJingDongShangMenDelivery(jingDongShangMenReturnDeliveryReq.toJingDongShangMenReturnGoodsReq())
            .observe(
                this, safeResultObserver({
                    showShangMenQuJianFailed()
                }, {

                    ToastUtils.showToast("预约成功")
                    EventBus.getDefault().post("BUYER_AFTER_SALE_RETURN_SUCCESS")

                    val entities = listOf(
                        DeliveryResultInfoItem(
                            "上门地址",
                            it.data.detailAddress ?: ""
                        ),
                        DeliveryResultInfoItem("联系人", it.data.recyclerName ?: ""),
                        DeliveryResultInfoItem("联系电话", it.data.recyclerPhoneNo ?: "")
                    )


                    val infos: MutableList<DeliveryResultInfoItem> = arrayListOf()
                    infos.add(
                        DeliveryResultInfoItem(
                            "快递公司",
                            it.data.expressCompanyName
                        )
                    )
                    infos.add(
                        DeliveryResultInfoItem(
                            "快递单号",
                            it.data.expressNo,
                            true
                        )
                    )
                    // The pickup window is shown as the full start date and time followed by "-"
                    // and the end time as hours and minutes.
                    val dateTime = "${
                        it.data.expectPickUpDtStart.formatToDate("yyyy-MM-dd HH:mm")
                    }-${
                        it.data.expectPickUpDtEnd.formatHourAndMinute()
                    }"
                    infos.add(DeliveryResultInfoItem("上门时间", dateTime))

                    // The insurance fee row is added only when the amount parses as a float
                    // greater than 0.
                    it.data.insuranceFeeAmount?.run {
                        if (this.toFloat() > 0) {
                            infos.add(DeliveryResultInfoItem("保价费用", "¥$this"))
                        }
                    }

                    val desc =
                        "请确保快递单号与实际发货包裹一致，请确认包裹中${dataList.size}个物品信息正确"

                    DoneActivity.start(
                        this@ReturnGoodsDetailActivityV2,
                        ReturnGoodsDoneViewSupport(
                            "预约成功",
                            tips = desc,
                            bottomItems = infos,
                            topItems = entities,
                            afterSaleDetailBundleParam = (if (dataList.size > 1) null else afterSaleDetailBundleParam)
                        )
                    )
                    finish()
                })
            )
    }

    /**
     * Opens the account address list through the router with the last applied deliveryId
     * preselected. onSelectAddress is the EventBus subscriber that applies a ConfirmAddressEvent.
     */
    private fun selectReceiverAddress() {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountBuyerAddressListRouter(
            AccountBuyerAddressListModel(
                KEY_FROM = "LAZY_SELECT_FLAG",
                KEY_PRE_SELECTED_ID = selectAddressDeliveryId,
                KEY_TITLE = "选择地址"
            )
        ).launch()
    }

    /**
     * Can be called from the coroutine after the activity has gone away, so it does nothing once
     * the activity is destroyed or finishing. The dialog cannot be cancelled, and its button
     * finishes the activity.
     */
    private fun showAfterSaleControlDialog(msg: String?) {
        if (!this.isDestroyed && !this.isFinishing) {
            AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.tips)
                .setMessage(msg)
                .setPositiveButton(R.string.has_konwn) { _, _ -> finish() }
                .show()
        }

    }

    /**
     * Does nothing unless type 1 is active, or before insuranceAmount is loaded. When
     * needInsuranceAmount holds, it shows the paid-upgrade row and a tip with the free limit as an
     * integer; for example, minInsuranceAmount 500.0 shows as 500. Otherwise it hides that row.
     * Both branches update jingDongShangMenType.desc so the bottom sheet shows the same text.
     */
    private fun showInsuranceAmountInfo() {
        if (!currentDeliveryType.isJD) {
            return
        }
        insuranceAmount?.let { model ->
            if (model.needInsuranceAmount) {
                supplementPriceExplainView.setOnClickListener {
                    val bubbleTips = Builder().apply {
                        gravity = Gravity.BOTTOM
                        boundOffsetX = 24f.dp2px().toInt()
                    }.build()
                    bubbleTips.showTip(it, "保价费用根据物品价格计算，最低1元")
                }

                jdtips =
                    "物流费平台承担，且免费提供最高${model.minInsuranceAmount.toInt()}元保价服务"
                jingDongShangMenType.desc = jdtips
                insuranceAmountTip.text = jdtips
                optionalServiceLayout.visible()
                supplementPriceTv.text = "提高保费 自费¥${model.insuranceFeeAmount}元"
                supplementPriceDescTv.text = "选择后将为您的物品全额保价，保价费用将从您的买家账户扣除"
            } else {
                jdtips = "物流费平台承担，且免费提供全额保价服务"
                jingDongShangMenType.desc = jdtips
                insuranceAmountTip.text = jdtips
                optionalServiceLayout.gone()
            }
        }
    }

    /**
     * Cached response, so the insurance info is fetched at most once after a successful load.
     */
    private var insuranceAmount: InsuranceAmountResponseModel? = null

    /**
     * Uses the cached model when present. Otherwise it asks for the fee with every return serial
     * number and caches the result before showing it.
     */
    private fun getAndShowInsuranceAmountInfo() {
        if (insuranceAmount != null) {
            showInsuranceAmountInfo()
        } else {
            val insuranceAmountReq = InsuranceFeeReq(dataList.map {
                it.returnSerialNo
            })
            viewModel.getInsuranceFeeInfo(insuranceAmountReq).observe(
                this@ReturnGoodsDetailActivityV2,
                safeResultObserver {
                    insuranceAmount = it.data
                    showInsuranceAmountInfo()
                })
        }
    }

    /**
     * Applies only the first address with isDefault == 1 by calling onSelectAddress directly. When
     * no address is marked default, nothing is filled in and the user must pick one.
     */
    fun onSelectDefaultAddress() {
        viewModel.loadAddressList().observe(
            this, safeResultObserver {
                val size = it.data.size
                for (i in 0 until size) {
                    if (it.data[i].isDefault == 1) {//选中默认地址
                        val receiver = it.data[i]

                        onSelectAddress(
                            ConfirmAddressEvent(
                                cityId = receiver.cityId,
                                detailAddress = receiver.detailAddress,
                                districtId = receiver.districtId,
                                provinceId = receiver.provinceId,
                                contactPhone = receiver.contactNum,
                                receiveName = receiver.contactName,
                                deliveryId = receiver.deliveryId,
                                regionName = receiver.regionName
                            )
                        )

                        break
                    }
                }
            })

    }

    /**
     * Offers only type 2 and applies it through onChangeView. The list is not cleared first, so a
     * second call would add type 2 again.
     */
    private fun showLuxuryGoodsDelivery() {// 奢品邮寄方式

        deliveryTypes.add(ziJiaoWuLiuType)
        selectTypeDialog.onChangeView?.invoke(ziJiaoWuLiuType)
        currentDeliveryType = ziJiaoWuLiuType
        checkShowHeaderTips()
    }

    /**
     * Clears and offers types 1, 2 and 3, then applies type 1 through onChangeView.
     */
    private fun showNormalGoodsDelivery() {//非奢品回寄方式
        deliveryTypes.clear()
        deliveryTypes.add(jingDongShangMenType)
        deliveryTypes.add(ziJiaoWuLiuType)
        deliveryTypes.add(ziXingSongHuoType)
        selectTypeDialog.onChangeView?.invoke(jingDongShangMenType)
    }

    /**
     * Shows the pickup-time and pickup-address blocks, hides the platform address and the express
     * input, and then loads or reapplies the insurance info.
     */
    private fun showJingDongShangMen() {
        orderPickupTimeLayout.visible()
        shangMenQujianLayout.visible()
        platformReceiverAddressLayout.gone()
        deliveryInfoLayout.gone()
        receive_address_tip.gone()
        deliveryNoteTv.gone()

        getAndShowInsuranceAmountInfo()
    }

    /**
     * Used after a type 1 booking fails: it drops type 1 from the options and switches to type 2.
     * The new type 2 description is written after onChangeView runs, so it replaces the tip text
     * that showZiJiaoWuliu set.
     */
    private fun showZijiaoWuliuUsable() {//京东上门不可用之后的方式
        deliveryTypes.clear()
        deliveryTypes.add(ziJiaoWuLiuType)
        deliveryTypes.add(ziXingSongHuoType)
        selectTypeDialog.onChangeView?.invoke(ziJiaoWuLiuType)
        ziJiaoWuLiuType.desc = "本次需您自叫物流并选择物流到付，由平台承担"
        insuranceAmountTip.text = ziJiaoWuLiuType.desc
        receive_address_tip.visible()
        deliveryNoteTv.text = "请确保物流单号与实际发货包裹一致且地址是平台收货地址，否则将被拒收"
        deliveryNoteTv.visible()
        checkShowHeaderTips()
    }

    /**
     * Only the lambda passed to showAskDialog switches to the fallback; the other choice leaves
     * type 1 selected so it can be tried again.
     */
    private fun showShangMenQuJianFailed() {
        showAskDialog("提醒", "京东上门预约失败\n您可选择【自叫物流】，请使用到付(本次到付由平台承担)",
            "再试试", "自叫物流") {
            showZijiaoWuliuUsable()
        }
    }

    /**
     * Type 2 layout: the platform address block with its copy button and the express input are
     * shown, and all pickup and insurance rows are hidden.
     */
    private fun showZiJiaoWuliu() {
        optionalServiceLayout.gone()
        orderPickupTimeLayout.gone()
        shangMenQujianLayout.gone()
        platformReceiverAddressLayout.visible()

        copyPlatformAdressTv.visibility = View.VISIBLE
        deliveryInfoLayout.visible()
        insuranceAmountTip.text = "本次需您自行支付物流费用"
        receive_address_tip.visible()
        deliveryNoteTv.text = "请确保物流单号与实际发货包裹一致且地址是平台收货地址，否则将被拒收"
        deliveryNoteTv.visible()
    }

    /**
     * Type 3 layout: like type 2, but the copy button and the express input are hidden.
     */
    private fun showZiXingSongHuo() {
        optionalServiceLayout.gone()
        orderPickupTimeLayout.gone()
        shangMenQujianLayout.gone()
        platformReceiverAddressLayout.visible()
        copyPlatformAdressTv.visibility = View.GONE
        deliveryInfoLayout.gone()
        insuranceAmountTip.text = "请您将商品送至售后运营中心"
        receive_address_tip.visible()
        deliveryNoteTv.text = "请自行将物品送到平台收货地址，否则将被拒收"
        deliveryNoteTv.visible()
    }

    /**
     * Asks for confirmation twice before submitting. The second dialog colours its last sentence:
     * the span runs from the length of the first sentence to the end of the builder.
     */
    private fun showZiXingSongHuoDialog() {
        showAskDialog(
            "提醒",
            "平台推荐使用【京东上门】服务，选择【自行送货】路途中物品损伤以及物流时效等问题平台将不承担责任，确认要继续自行送货？",
            "取消",
            "自行送货"
        ) {
            val sb = "您已选择自行送货，请尽快将物品送至页面展示的平台收货地址，以免退货超时取消售后，"
            val ss = SpannableStringBuilder()
            ss.append(sb)

            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5E40"))
            val start = ss.length
            ss.append("送至其他地址平台可能会拒收。")
            ss.setSpan(
                colorSpan,
                start,
                ss.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            showAskDialog("自行送货", SpannedString(ss), null, "知道了") {
                submit(true)
            }

        }
    }

    /**
     * For type 2 the phone-tail field must hold 0 or 4 characters. 0 clears shortPhoneNo, 4 stores
     * it, and 1 to 3 or more than 4 only shows a toast. A blank expressNo also stops here before
     * the confirmation dialog.
     */
    private fun showZiJiaoWuLiuDialog() {

        if (currentDeliveryType.isZiJiaoWuLiu) {
            when (deliveryPhoneNumberEdt.text.length) {
                0 -> returnDeliverReq.shortPhoneNo = null
                in 1..3 -> {
                    showToast("请输入手机尾号后四位")
                    return
                }

                4 -> {
                    returnDeliverReq.shortPhoneNo = deliveryPhoneNumberEdt.text.toString()
                }
                else -> {

                    showToast("请输入手机尾号后四位")
                    return
                }
            }
            if (returnDeliverReq.expressNo.isNullOrBlank()) {
                showToast("请输入物流单号")
                return
            }

        } else {
            returnDeliverReq.shortPhoneNo = null
        }


        showAskDialog("提醒", "1、提交的物流单收货地址与平台收货地址不一致时，平台可能会拒收。" +
                "\n2、请尽快将物品发送到平台收货地址，以免退货超时取消售后。", "暂不提交", "提交") {
            submit(false)
        }
    }

    /**
     * attachmentCodes is cleared before each send. The flag only chooses which result page is
     * built after success.
     */
    internal fun submit(ziXingSongHuo: Boolean) {
        returnDeliverReq.attachmentCodes = null
        showProgressLoading()
        viewModel.submitReturnDeliver(returnDeliverReq.toQuotationReturnDeliverReq())
            .observe(
                this, safeResultObserver {
                    if (ziXingSongHuo) {
                        ziXingSongHuoFinish()
                    } else {
                        ziJiaoWuLiuFinish()
                    }
                }
            )
    }

    /**
     * The express company and number are listed only when they are non-null, with the number
     * flagged true. The center's address, name and phone are added only for fields that are
     * present.
     */
    internal fun ziJiaoWuLiuFinish() {
        val headerInfos = arrayListOf<DeliveryResultInfoItem>()
        returnDeliverReq?.expressCompanyName?.run {
            headerInfos.add(DeliveryResultInfoItem("快递公司", this))
        }
        returnDeliverReq.expressNo?.run {
            headerInfos.add(DeliveryResultInfoItem("快递单号", this, true))
        }

        val infos = arrayListOf<DeliveryResultInfoItem>()
        operationCenterAddress?.address?.run {
            infos.add(DeliveryResultInfoItem("收货地址", this))
        }
        operationCenterAddress?.name?.run {
            infos.add(DeliveryResultInfoItem("联系人", this))
        }
        operationCenterAddress?.phone?.run {
            infos.add(DeliveryResultInfoItem("联系电话", this))
        }

        val desc = "请确认物流单收货地址与平台收货地址一致，不一致时将被拒收。请确保物流单号与实际发货包裹一致且包裹中的物品信息正确"

        DoneActivity.start(
            this@ReturnGoodsDetailActivityV2,
            ReturnGoodsDoneViewSupport(
                "提交成功",
                tips = desc,
                bottomItems = headerInfos,
                topItems = infos,
                afterSaleDetailBundleParam = (if (dataList.size > 1) null else afterSaleDetailBundleParam)
            )
        )
        finish()
    }

    /**
     * The drop-off result page lists only the center's details and passes no bottom items.
     */
    internal fun ziXingSongHuoFinish() {
        val infos = arrayListOf<DeliveryResultInfoItem>()
        operationCenterAddress?.address?.run {
            infos.add(DeliveryResultInfoItem("收货地址", this))
        }
        operationCenterAddress?.name?.run {
            infos.add(DeliveryResultInfoItem("联系人", this))
        }
        operationCenterAddress?.phone?.run {
            infos.add(DeliveryResultInfoItem("联系电话", this))
        }



        val desc = "请将申请自动送货的全部物品送至以下收货地址，送到其他地址将被拒收。"

        DoneActivity.start(
            this@ReturnGoodsDetailActivityV2,
            ReturnGoodsDoneViewSupport(
                "提交成功",
                tips = desc,
                bottomItems = null,
                topItems = infos,
                afterSaleDetailBundleParam = (if (dataList.size > 1) null else afterSaleDetailBundleParam)
            )
        )
        finish()
    }


    /**
     * Builds the launch extras. The keys RETURN_GOODS_MODEL_LIST, IS_LUXURY and
     * SHOW_DETAIL_BUNDLE_PARAM match the ones the lazy fields read.
     */
    companion object {
        @JvmStatic
        fun setArgument(
            dataList: List<ReturnGoodsListEntity.ReturnGood>,
            returnSerialNo: String = "",
            isLuxury: Boolean = false,
            afterSaleDetailBundleParam: AfterSaleDetailBundleParam? = null,
            isAdd: Boolean = false
        ): Bundle = Bundle().apply {
            putParcelableArrayList("RETURN_GOODS_MODEL_LIST", dataList.toArrayList())
            putString("RETURN_GOODS_NUMBER",  returnSerialNo)
            putBoolean("IS_LUXURY", isLuxury)
            putParcelable("SHOW_DETAIL_BUNDLE_PARAM", afterSaleDetailBundleParam)
            putBoolean("IS_ADD", isAdd)
        }
    }

    /**
     * Sets the toolbar title after the base class has finished its own post-create setup.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle("发货")
    }

    /**
     * returnOrderNos is filled before setContentView and initView, so any request built from the
     * requests already has the order numbers. The type 1 request is given the same list object.
     * The after-sale control check runs only after initView has wired the views it updates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        returnDeliverReq.returnOrderNos = dataList.map {
            it.returnSerialNo
        }.toList()
        jingDongShangMenReturnDeliveryReq.returnOrderNos = returnDeliverReq.returnOrderNos
        setContentView(R.layout.activity_return_goods_detail_v2)

        initView() //入口
        checkAfterSaleControl()
        registerEventBus()
    }
    /*
    * 京东快递地址返回
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddress(event: ConfirmAddressEvent) {
        selectAddressDeliveryId = event.deliveryId
        addAdresLayout.gone()
        pickUpAddressLayout.visible()
        pickUpAddressTv.text = event.regionName + " " + event.detailAddress
        receiverInfoTv.text = event.receiveName + " " + event.contactPhone


        jingDongShangMenReturnDeliveryReq.cityId = event.cityId
        jingDongShangMenReturnDeliveryReq.detailAddress = event.detailAddress
        jingDongShangMenReturnDeliveryReq.districtId = event.districtId
        jingDongShangMenReturnDeliveryReq.provinceId = event.provinceId
        jingDongShangMenReturnDeliveryReq.recyclerName = event.receiveName
        jingDongShangMenReturnDeliveryReq.recyclerPhone = event.contactPhone
        submitBtn.setButtonDisable(!jingDongShangMenReturnDeliveryReq.isValid())
    }

    /**
     * 校验售后管控，不可用时弹窗提示，可用时初始化后续的信息
     */
    private fun checkAfterSaleControl() {
        uiScope.launch {
            val result = RemoteAfterSaleControlRepository(MyRetrofit.createService(
                AfterSaleControlApi::class.java)).afterSaleControl(2)
            if (result is Result.Error) {
                showAfterSaleControlDialog(result.msg)
            } else if (result is Result.Success<*>) {
                // The Success payload is cast to AfterSaleControlModel; this local data shadows
                // the center-list field, which is why the callback below qualifies the field with
                // the activity.
                val data = result.data as AfterSaleControlModel
                if (!data.isAvailable) {
                    showAfterSaleControlDialog(data.msg)
                } else {
                    initTopColumn()
                    getOperationCenter {
                        refreshCenterAddress(this@ReturnGoodsDetailActivityV2.data.returnAddress.firstOrNull())
                    }
                    initNumber(dataList)
                }
            }
        }
    }
}
