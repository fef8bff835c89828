/*
 * Shows one after-sale return in detail and wires the bottom buttons the buyer can act with. The
 * serial number read from the launching intent drives every request. onResume calls
 * getQueryDetail, which stores the response in returnQueryDetailResp and hands it to
 * queryDetailDataParse. That method sets the bottom buttons through loadBottomOperateBtn and
 * rebuilds the shared data list that the adapter renders. The return status picks both which list
 * items appear and which button group is visible. Clicks go to the view model, to
 * AfterSaleOperateBtnHelper or to ApplyAfterSaleHandler; helper callbacks reload the detail, while
 * some view-model successes post ApplySucceedEvent and finish.
 */
package com.qualador.opt.buyer.aftersalev2

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev1.AfterSaleOperateBtnHelper
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailProduct
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterReturnExpressDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailDeliveryInfo
import com.qualador.opt.optpublic.expressview.model.AfterSaleExpressTypeEnum
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.expressview.model.ReturnAddressEnum
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.buyer.aftersalev1.adapter.OperateButtonClickListener
import com.qualador.opt.buyer.aftersalev2.data.ReturnOrderNoResp
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailHeaderEnum
import com.qualador.opt.optpublic.ReturnItemShowStatus
import android.widget.Toast
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAudit
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnReason
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailTitle
import android.app.Activity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow
import obnevio.ObneVio
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.playerview.event.StatusEvent
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderType
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import kotlinx.android.synthetic.main.activity_aftersale_detailv2.*
import kotlinx.android.synthetic.main.layout_progress_detail.view.*
import kotlinx.android.synthetic.main.layout_progress_detail_item.view.*
import org.greenrobot.eventbus.Subscribe
import app.dialog.PopupAlert

/**
 * Launch this screen with the extras built by setArguments, because the return serial number is
 * read only from the PARAM_RETURN_SERIAL_NO extra. It subscribes to StatusEvent on the event bus
 * after onCreate, and it reloads the whole detail on every onResume, not just on the first start.
 */
class ApplyAfterSaleDetailActivityV2 : BaseActivity() {

    companion object {
        /**
         * Both setArguments and the lazy returnSerialNo read this key, so renaming it on one side
         * only would make the screen read no serial number.
         */
        const val PARAM_RETURN_SERIAL_NO = "returnSerialNo"

        /**
         * Returns a fresh Bundle holding only the serial number under PARAM_RETURN_SERIAL_NO. For
         * example, "R1" gives a bundle with returnSerialNo = "R1", which the caller attaches to
         * the intent extras before starting this activity.
         */
        fun setArguments(returnSerialNo: String): Bundle {
            val bundle = Bundle()
            bundle.putString(PARAM_RETURN_SERIAL_NO, returnSerialNo)
            return bundle
        }
    }

    //退货编号
    internal val returnSerialNo by lazy { intent?.extras?.getString(PARAM_RETURN_SERIAL_NO) ?: "" }

    /**
     * The factory's create is called directly instead of going through
     * ViewModelProvider(this).get, so each activity instance builds its own view model on first
     * use. That instance is not kept in the activity's ViewModelStore.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleApplyV2ViewModel::class.java)
    }
    /**
     * Stays null until initView runs. Every later call goes through ?., so a notify before the
     * adapter exists does nothing.
     */
    private var detailAdapter: ApplyAfterSaleDetailAdapter? = null
    /**
     * The list the adapter is constructed with. getQueryDetail clears it and queryDetailDataParse
     * appends to it in place, then notifies the adapter. Replacing the field with a new list would
     * leave the adapter holding the old reference.
     */
    private var data: MutableList<ApplyAfterSaleDetail> = mutableListOf()
    /**
     * Built on first use. Its completion callback marks the activity result as RESULT_OK and
     * reloads the detail, so the caller learns that something changed and this screen shows the
     * new status.
     */
    private val bottomOperateBtnHelper by lazy {
        AfterSaleOperateBtnHelper(this) {
            // The result is set before the reload, so it stays RESULT_OK even if the following
            // detail request fails.
            setResult(Activity.RESULT_OK)
            getQueryDetail()
        }
    }
    /**
     * Null until the first successful detail load, and getQueryDetail uses that null to decide
     * whether to show the loading dialog. A reload keeps the old value until the new response
     * arrives. Click handlers, getExpressDetail and the options menu read the last stored response
     * from here.
     */
    var returnQueryDetailResp: ReturnQueryDetailResp? = null

    /**
     * Used by the no-reason re-apply button and by the recheck button of the entity-audit appeal
     * state. Unlike reApplyClicked, its callback opens the re-apply screen instead of finishing
     * this one.
     */
    private fun applyForReCheck() {
        // The re-apply screen opens only through the callback. The two flags
        // are true when reasonType is 8 or 10, and false when reasonResponseModel is null.
        ApplyAfterSaleHandler.reApplyAfterSale(returnSerialNo, this, viewModel, callback = {
            startActivity(ReApplyAfterSaleActivity.getIntent(this, returnSerialNo ?: "", returnQueryDetailResp?.orderNo
                    ?: "", true, (returnQueryDetailResp?.reasonResponseModel?.reasonType == 8), (returnQueryDetailResp?.reasonResponseModel?.reasonType == 10))
            )
        })
    }

    /**
     * Called only from loadBottomOperateBtn after that method has hidden every group. It reveals
     * the bar and the no-reason group on top of that clean state.
     */
    private fun bottomOperateBtnNoReason() {
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so each reload that reaches this state
        // rebinds the button without stacking handlers.
        findViewById<LuBanButton>(R.id.btn_require_no_reason).setOnClickListener {
            applyForReCheck()
        }

        //撤销退货
        findViewById<LuBanButton>(R.id.btn_end_no_reason).setOnClickListener {
            // Ends the return at once through cancelReturnAudit, with no confirmation popup.
            cancelReturnAudit()
        }
    }

    /**
     * Shows the loading dialog and asks the view model to cancel the audit for this serial number.
     * On error it hides the loading dialog and toasts the server message. On success it broadcasts
     * ApplySucceedEvent(true) and closes the screen, without reloading. Any other Result case is
     * ignored.
     */
    private fun cancelReturnAudit() {
        showProgressLoading()
        uiScope.launch {
            when (val result = viewModel.cancelReturnAudit(returnSerialNo!!)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // The event is posted before finish, so subscribers on other screens receive
                    // it while this activity is still closing.
                    EventBus.getDefault().post(ApplySucceedEvent(true))
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Same request-and-close flow as cancelReturnAudit, but it calls confirmRefuseReturn on the
     * view model. It is reached only from the confirm button of showEndSalePopup.
     */
    private fun confirmRefuseReturn() {
        showProgressLoading()
        uiScope.launch {
            when (val result = viewModel.confirmRefuseReturn(returnSerialNo!!)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    EventBus.getDefault().post(ApplySucceedEvent(true))
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the product fields of quotationReturnProductDetailModel positionally into
     * ApplyAfterSaleDetailProduct, so the argument order must match that constructor. Every status
     * branch of queryDetailDataParse uses it to build the product item.
     */
    private fun createDetailInfo(resp: ReturnQueryDetailResp): ApplyAfterSaleDetailProduct {
        // A missing status is passed on as 0. For example, a null status model field gives the
        // product item status 0.
        val status = resp.quotationReturnStatusModel.status ?: 0
        // The sealing bag number is usually already empty rather than null, because getQueryDetail
        // fills it before parsing. The ?: "" covers direct calls that skip that step.
        return ApplyAfterSaleDetailProduct(status, resp.quotationReturnProductDetailModel.levelName,
                resp.quotationReturnProductDetailModel.productName, resp.quotationReturnProductDetailModel.skuName, resp.quotationReturnProductDetailModel.price,
                resp.quotationReturnProductDetailModel.productNo, resp.quotationReturnProductDetailModel.sealingBagNo ?: "", resp.quotationReturnProductDetailModel.imei,
                resp.quotationReturnProductDetailModel.isLiangJiShenKuCun(), resp.quotationReturnProductDetailModel.mainTitle, resp.quotationReturnProductDetailModel.viceTitle,
                resp.quotationReturnProductDetailModel.qualityName, resp.quotationReturnProductDetailModel.showQualityName, resp.quotationReturnProductDetailModel.saleStandard)
    }


    /**
     * Maps a deliver type to a label. EXPRESS_DELIVER and STAFF_DELIVER give the express-delivery
     * string, and SELF_DELIVER gives the self-delivery string. Any other value also falls back to
     * the express-delivery string, so the method always returns a label.
     */
    private fun getDeliveryNameByDeliveryType(deliveryType: Int): String {
        if (deliveryType == AfterSaleExpressTypeEnum.EXPRESS_DELIVER.type || deliveryType == AfterSaleExpressTypeEnum.STAFF_DELIVER.type) {
            return getString(R.string.afetersale_reject_express_delivery)
        } else if (deliveryType == AfterSaleExpressTypeEnum.SELF_DELIVER.type) {
            return getString(R.string.afetersale_reject_self_delivery)
        } else {
            return getString(R.string.afetersale_reject_express_delivery)
        }
    }

    // Product number and price come from the stored response; everything else from the given one.
    private fun getExpressDetail(returnQueryDetailResp: ReturnQueryDetailResp): ApplyAfterReturnExpressDetail? {
        // Each trace record becomes one timeline row, with the date part ("MM-dd") and the time
        // part ("HH:mm") both formatted from the same operateDt, and traceRemark as the text. A
        // null trace list gives an empty mutable list. Both delivery branches below share this
        // list.
        var traceInfo = returnQueryDetailResp.reverseLogisticsTraceDetailModelList?.map {
            ExpressTimelineModel(
                it.operateDt.formatToDate("MM-dd"),
                it.operateDt.formatToDate("HH:mm"),
                it.traceRemark
            )
        }?.toMutableList() ?: mutableListOf()

        // Stays null when the deliver type matches neither branch. The null return is then dropped
        // by listOfNotNull in the WAIT_RECEIVE item list, so that state shows no logistics item.
        var returnAddressModelList: List<ReturnAddressModel>? = null
        var applyAfterReturnExpressDetail: ApplyAfterReturnExpressDetail? = null
        // For the reverse-delivery type, the label, express number, company and receiving address
        // all come from returnReverseLogisticsModel. The other branch reads
        // quotationReturnProductInfoModel.
        if (returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.REVERSE_DELIVER.type) {
            // returnSerialNo must not be null here, or the !! throws NullPointerException
            // before anything is built.
            val applyAfterSaleDetailDeliveryInfo = ApplyAfterSaleDetailDeliveryInfo(
                returnSerialNo,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price ?: 0,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo ?: "",
                returnQueryDetailResp.returnDocumentType
                
            )
            // The label is a fixed prefix followed by the server's deliverTypeName. When the model
            // or the name is null, only the prefix remains.
            val deliveryType = "物流信息: ${returnQueryDetailResp.returnReverseLogisticsModel?.deliverTypeName?:""}"
            // Inside this branch the value equals REVERSE_DELIVER.type, since the branch was
            // chosen on exactly that field. The ?: 1 fallback only matters if that field could be
            // null.
            val returnAddressType = returnQueryDetailResp.quotationReturnProductInfoModel?.deliverType
                ?: 1
            val expressNo = returnQueryDetailResp.returnReverseLogisticsModel?.expressNo ?: ""
            val expressCompanyName =
                returnQueryDetailResp.returnReverseLogisticsModel?.expressCompanyName ?: ""
            // Builds one platform-type address from the receive center. Receiver and phone are
            // joined with a space: receiver "A" and phone "138" give "A 138", and a missing phone
            // gives "A " with a trailing space.
            returnAddressModelList = listOf(
                ReturnAddressModel(
                    ReturnAddressEnum.PLATFORM.type,
                    returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterDetailAddress
                        ?: "",
                    "${returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterReceiver ?: ""} ${returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterPhone ?: ""}",
                    returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterName
                        ?: "",
                    "平台收货地址"
                )
            )
            // Positional arguments: deliver info, address type, label, express number, company,
            // address list and the shared timeline, in the order the constructor expects.
            applyAfterReturnExpressDetail = ApplyAfterReturnExpressDetail(
                applyAfterSaleDetailDeliveryInfo,
                returnAddressType,
                deliveryType,
                expressNo,
                expressCompanyName,
                returnAddressModelList,
                traceInfo
            )

        } else if (returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.SELF_DELIVER.type || returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.EXPRESS_DELIVER.type || returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.STAFF_DELIVER.type) {
            // Self, express and staff delivery are handled here. The express data and the center
            // address come from quotationReturnProductInfoModel and its centerModel, not from the
            // reverse-logistics model.
            val applyAfterSaleDetailDeliveryInfo = ApplyAfterSaleDetailDeliveryInfo(
                returnSerialNo,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price ?: 0,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo ?: "",
                returnQueryDetailResp.returnDocumentType
            )
            // Holds whichever of the three types chose this branch, so the item can tell self
            // delivery apart from the courier kinds.
            val returnAddressType = returnQueryDetailResp.quotationReturnProductInfoModel?.deliverType
                ?: 1
            // Unlike the reverse branch, the express number and company are read from the product
            // info model, which the buyer's own shipment fills.
            val expressNo = returnQueryDetailResp.quotationReturnProductInfoModel?.expressNo ?: ""
            val expressCompanyName =
                returnQueryDetailResp.quotationReturnProductInfoModel?.expressCompanyName ?: ""
            // The label text comes from local string resources through
            // getDeliveryNameByDeliveryType, not from a server-supplied name.
            val deliveryType =
                "物流信息: ${getDeliveryNameByDeliveryType(returnQueryDetailResp.quotationReturnProductInfoModel.deliverType)}"
            // Same single platform address shape as the reverse branch, built from centerModel. A
            // null centerModel leaves every text field empty.
            returnAddressModelList = listOf(
                ReturnAddressModel(
                    ReturnAddressEnum.PLATFORM.type,
                    returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerAddress
                        ?: "",
                    "${returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerDeliverName ?: ""} ${returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerMobile ?: ""}",
                    returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerName
                        ?: "",
                    "平台收货地址"
                )
            )
            applyAfterReturnExpressDetail = ApplyAfterReturnExpressDetail(
                applyAfterSaleDetailDeliveryInfo,
                returnAddressType,
                deliveryType,
                expressNo,
                expressCompanyName,
                returnAddressModelList,
                traceInfo
            )
        }
        // Returns one of the two built details, or null when the deliver type matched neither
        // branch.
        return applyAfterReturnExpressDetail
    }

    /**
     * Fetches the return detail and rebuilds the screen. It runs on every onResume and from the
     * helper and button callbacks after an action. The loading dialog appears only on the first
     * load, while returnQueryDetailResp is still null. Later reloads run silently and keep the old
     * list visible until the response arrives.
     */
    fun getQueryDetail() {
        if (returnQueryDetailResp == null) {
            showProgressLoading()
        }
        uiScope.launch {
            // The request runs inside uiScope, so the success branch below touches views and data
            // without switching threads.
            when (val result = viewModel.getQueryDetail(returnSerialNo)) {
                is Result.Error -> {
                    // On failure the old data and buttons stay as they were, and on a first load
                    // the skeleton also stays, because only the success path removes it.
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    // The skeleton added in onCreate is removed only here, so it covers the
                    // content until the first successful response.
                    SkeletonUtils.removeSkeleton(this@ApplyAfterSaleDetailActivityV2)
                    hideProgressLoading()
                    // Clears the list before parsing, because queryDetailDataParse only appends.
                    // Skipping this would show every item twice after a reload.
                    data.clear()
                    // Stored before parsing, because loadBottomOperateBtn reads compensationExcept
                    // from this field. getExpressDetail and the ENTITY_AUDIT_FAILED item also read
                    // the product price and number from here, not from the parameter.
                    returnQueryDetailResp = result.data
                    // A missing sealing bag number is shown as an empty one
                    returnQueryDetailResp?.let { resp ->
                        if (resp?.quotationReturnProductDetailModel?.sealingBagNo == null) {
                            resp?.quotationReturnProductDetailModel?.sealingBagNo = ""
                        }
                    }
                    // Sets the bottom buttons and rebuilds the list from the response just stored.
                    queryDetailDataParse(result.data)
                }
                else -> {}
            }
        }
    }
    /**
     * Runs when the adapter's progress-detail callback fires. It shows loading, fetches the trace
     * for this serial number, and hides loading whether the request succeeds or fails.
     */
    private fun getReturnTraceDetail() {
        showProgressLoading()
        uiScope.launch {
            when (val result = viewModel.getReturnTraceDetail(returnSerialNo)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // Each record is copied field by field into ReturnOrderNoResp, keeping its
                    // order, and all are shown in the progress popup. An empty result shows a
                    // toast instead of an empty popup.
                    if (result.data.isNotEmpty()) {
                        showProgressAlert(result.data.map { ReturnOrderNoResp(it.operateDt,it.operateType,it.operateTypeName,it.operator) }.toMutableList())
                    } else {
                        ToastUtils.showToast("暂无进度信息")
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * Must run after setContentView, since it looks up views, and before the first detail result,
     * so the adapter exists when data is added. onCreate calls it in that order. The adapter's two
     * callbacks route the cancel-apply request to cancelReturnAudit and the progress request to
     * getReturnTraceDetail.
     */
    private fun initView() {
        detailAdapter = ApplyAfterSaleDetailAdapter(this, data, object : ApplyAfterSaleDetailAdapter.OnAfterSaleDetailListener{
            override fun onCancelApply() {
                cancelReturnAudit()
            }

            override fun onProgressDetail() {
              getReturnTraceDetail()
            }

        })
        // The recycler view gets the adapter once here. Later changes reach it only through the
        // shared data list and notifyDataSetChanged.
        val view = findViewById<RecyclerView>(R.id.after_sale_detail_recyclerview)
        view.layoutManager = FixLinearLayoutManager(this)
        view.adapter = detailAdapter
        // A rejected compensation, a confirmed cancel and a no-reason apply all reload the detail.
        // A cancel the server did not confirm leaves it unchanged.
        bottomOperateBtnHelper.operateButtonClickListener = OperateButtonClickListener(this, rejectCompensationCB = {
            getQueryDetail()
        }, cancelAfterSaleSuccessCb = {
            _, isCancel ->
            if (isCancel) getQueryDetail()
        }, handleError = {
          handleError(it)
        }, applyNoReasonSuccessCb = {
            getQueryDetail()
        })
    }



    // Loads the bottom operate buttons of the after-sale detail page for the current return status.
    private fun loadBottomOperateBtn(resp: ReturnQueryDetailResp) {
        // Starts by hiding the bar, every button group and the urge button, so a reload into
        // another status never leaves buttons from the previous one visible. Each branch below
        // then shows only its own group. A null or unmatched status leaves the whole bar hidden.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility = View.GONE
        findViewById<LuBanButton>(R.id.btn_urge).visibility = View.GONE

        // A null status makes every status comparison below false, so no branch runs.
        val status = resp.quotationReturnStatusModel?.status
        // True for RETURN_FAILED_TYPE_20 and RETURN_FAILED_TYPE_21 only.
        var isResoluteFail = false
        if (status != null && (status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type || status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type)) {
            isResoluteFail = true
        }
        var isNeedCheckFail = false
        // Widens the first branch to the two failed types plus ONLINE_AUDITING. For example, an
        // ONLINE_AUDITING status sets isNeedCheckFail but leaves isResoluteFail false.
        if (isResoluteFail || (status != null && status == ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDITING.type)) {
            isNeedCheckFail = true
        }
        if (isNeedCheckFail) {
            // Reads compensationExcept from the stored response, not from resp. This works because
            // getQueryDetail stores the response before parsing it. Without compensation data,
            // this part shows nothing and only the failed-type block below may add buttons.
            if (returnQueryDetailResp != null && returnQueryDetailResp?.compensationExcept != null) {
                val expectPrice = returnQueryDetailResp!!.compensationExcept
                // A positive expected price shows the in-check group. If the price was already
                // accepted, both difference buttons are hidden. Otherwise the reject button is
                // shown, and both buttons get listeners that send the choice through the helper.
                if (expectPrice!!.expectPrice > 0) {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_operate_button_in_check).visibility = View.VISIBLE
                    if (expectPrice.isAccept) {
                        findViewById<LuBanButton>(R.id.btn_reject_diff).visibility = View.GONE
                        findViewById<LuBanButton>(R.id.btn_receive_diff).visibility = View.GONE
                    } else {
                        findViewById<LuBanButton>(R.id.btn_reject_diff).visibility = View.VISIBLE
                        findViewById<LuBanButton>(R.id.btn_reject_diff).setOnClickListener {
                            onRejectDiffClick(it)
                        }
                        findViewById<LuBanButton>(R.id.btn_receive_diff).setOnClickListener {
                            onReceiveDiffClick(it)
                        }
                    }
                } else {
                    // With no positive expected price, the urge button and the bar follow
                    // showCanUrge. The button text is set here because the same button reads
                    // differently in the ENTITY_AUDIT_FAILED state.
                    findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
                    findViewById<LuBanButton>(R.id.btn_urge).text = "催审核"
                    findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                        onUrgeAuditClick(resp, it)
                    }
                }
            }
            // Runs after the compensation block, so for the two failed types it can override that
            // block's visibility. For example, type 20 with expected price 0 and showCanUrge false
            // hides the bar in the earlier block, then shows it again here with the fail group,
            // while the urge button stays hidden.
            if (resp.quotationReturnStatusModel?.status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type || resp.quotationReturnStatusModel?.status == ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type) {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                // The same button gets a different text in the ONLINE_AUDIT_WAIT_APPEAL branch, so
                // it is reset on every pass.
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重验"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireRecheckClick(it)
                }
                // This end button first asks for confirmation through showEndSalePopup before
                // refusing the return.
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleClick(it)
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDITING.type) {
            // While the entity audit is running, the urge button follows showCanUrge and uses the
            // silent variant, which shows a wait message instead of a success toast.
            findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LuBanButton>(R.id.btn_urge).text = "催审核"
            findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                onUrgeAuditWaitClick(resp, it)
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type) {
            // When pendingSubStatus equals NO_REASON, the no-reason group replaces the fail group.
            // Any other sub-status, including null, shows the fail group with re-review and end
            // buttons.
            var isUnKnownReason = false
            var unKnowReason = resp.quotationReturnStatusModel?.pendingSubStatus
            if (unKnowReason != null && unKnowReason == ReturnItemShowStatus.NO_REASON.type) {
                isUnKnownReason = true
            }
            if (isUnKnownReason) {
                bottomOperateBtnNoReason()
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重审"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireReviewClick(it)
                }
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleReviewClick(it)
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.WAIT_DELIVER.type) {
            // Waiting for shipment offers cancelling the after-sale through the helper, or going
            // to the ship flow, which needs a loaded response.
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_operate_button_wait_delivery).visibility = View.VISIBLE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale).setOnClickListener { onCancelAfterSaleClick(it) }
            findViewById<LuBanButton>(R.id.btn_go_to_ship).setOnClickListener { onGoToShipClick(it) }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_WAIT_APPEAL.type) {
            // Uses the same NO_REASON split as the online-appeal branch. The fail group's buttons
            // differ here: recheck goes through applyForReCheck, and ending calls
            // cancelReturnAudit directly with no popup.
            var isUnKnownReason = false
            if (resp.quotationReturnStatusModel != null && resp.quotationReturnStatusModel!!.pendingSubStatus == ReturnItemShowStatus.NO_REASON.type) {
                isUnKnownReason = true
            }
            if (isUnKnownReason) {
                bottomOperateBtnNoReason()
            } else {
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_operate_button_fail).visibility = View.VISIBLE
                findViewById<LuBanButton>(R.id.btn_require_recheck).text = "申请重验"
                findViewById<LuBanButton>(R.id.btn_require_recheck).setOnClickListener {
                    onRequireRecheckNoReasonClick(
                        it
                    )
                }
                findViewById<LuBanButton>(R.id.btn_end_after_sale).setOnClickListener {
                    onEndAfterSaleNoReasonClick(
                        it
                    )
                }
            }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.RETURN_REVERSE_WAIT_PICK_UP.type) {
            // While waiting for pickup, the cancel-after-sale button is hidden and only the
            // cancel-pickup button is visible. Cancel-pickup acts only when the reverse-logistics
            // express number is present.
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_operate_button_wait_pick_up).visibility = View.VISIBLE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale_wait_up).visibility = View.GONE
            findViewById<LuBanButton>(R.id.btn_cancel_after_sale_wait_up).setOnClickListener { onCancelAfterSaleWaitUpClick(it) }
            findViewById<LuBanButton>(R.id.btn_cancel_pick_up).setOnClickListener { onCancelPickUpClick(it) }
        } else if (status != null && status == ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_FAILED.type) {
            // After a failed entity audit, the urge button reads as a return reminder and calls
            // urgeToReturnGoods instead of urgeToAudit.
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LuBanButton>(R.id.btn_urge).visibility = if (resp.showCanUrge) View.VISIBLE else View.GONE
            findViewById<LuBanButton>(R.id.btn_urge).text = "催退货"
            findViewById<LuBanButton>(R.id.btn_urge).setOnClickListener {
                onUrgeReturnClick(resp, it)
            }
        }
    }


    /**
     * The helper sends the rejection. Its completion callback set in the lazy initializer then
     * sets RESULT_OK and reloads the detail.
     */
    private fun onRejectDiffClick(view: View) = bottomOperateBtnHelper.rejectDiff(returnSerialNo)

    private fun onReceiveDiffClick(view: View) = bottomOperateBtnHelper.acceptDiff(returnSerialNo)

    /**
     * Used while the online audit is pending, and shows a success toast when the urge request
     * completes.
     */
    private fun onUrgeAuditClick(data: ReturnQueryDetailResp, view: View) = urgeAuditWithObserver(this, data, view)

    /**
     * Used while the entity audit is running. It sends the same urge request but shows a wait
     * message instead of a success toast.
     */
    private fun onUrgeAuditWaitClick(data: ReturnQueryDetailResp, view: View) = urgeAuditSilently(this, data, view)

    private fun onUrgeReturnClick(data: ReturnQueryDetailResp, view: View) = urgeReturnWithObserver(this, data, view)

    /**
     * Re-check and re-review both go through reApplyClicked, which closes this screen when the
     * handler's callback fires.
     */
    private fun onRequireRecheckClick(view: View) = reApplyClicked(this, view)

    private fun onRequireReviewClick(view: View) = reApplyClicked(this, view)

    private fun onRequireRecheckNoReasonClick(view: View) = applyForReCheck()

    /**
     * Both end-after-sale buttons of the fail group confirm through a popup before calling
     * confirmRefuseReturn.
     */
    private fun onEndAfterSaleClick(view: View) = showEndSalePopup()

    private fun onEndAfterSaleReviewClick(view: View) = showEndSalePopup()

    /**
     * In the no-reason appeal state, ending skips the popup and cancels the audit immediately.
     */
    private fun onEndAfterSaleNoReasonClick(view: View) = cancelReturnAudit()

    /**
     * Waiting-for-delivery and waiting-for-pickup cancel with the same helper call. The helper's
     * callback then reloads the detail.
     */
    private fun onCancelAfterSaleClick(view: View) = bottomOperateBtnHelper.cancelAfterSale(returnSerialNo)

    private fun onCancelAfterSaleWaitUpClick(view: View) = bottomOperateBtnHelper.cancelAfterSale(returnSerialNo)

    private fun onGoToShipClick(view: View) = shipClicked(this, view)

    private fun onCancelPickUpClick(view: View) = cancelDeliveryClicked(this, view)

    /**
     * Observes the LiveData returned by urgeToAudit with this activity as lifecycle owner, so the
     * observer lives no longer than the screen. The lambda given to safeResultObserver shows the
     * success toast.
     */
    private fun urgeAuditWithObserver(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToAudit(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                Toast.makeText(activity, "催促成功", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Same request as urgeAuditWithObserver, but it reports through ToastUtils with a message
     * asking the buyer to wait for the seller's review.
     */
    private fun urgeAuditSilently(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToAudit(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                ToastUtils.showShort("请耐心等待卖家审核")
            })
    }

    /**
     * Hands the serial number and view model to ApplyAfterSaleHandler. Its callback finishes this
     * activity, so the re-apply flow replaces this screen instead of reloading it.
     */
    private fun reApplyClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        ApplyAfterSaleHandler.reApplyAfterSale(
            activity.returnSerialNo,
            activity,
            activity.viewModel) {
            activity.finish()
        }
    }

    /**
     * Requires a loaded response: the product detail model is passed with !!, and an unloaded
     * screen would throw here.
     */
    private fun shipClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        // The document type falls back to 1 when the detail is not loaded yet
        activity.bottomOperateBtnHelper.gotoShip(
            activity.returnQueryDetailResp?.returnDocumentType ?: 1,
            activity.returnSerialNo,
            activity.returnQueryDetailResp?.quotationReturnProductDetailModel!!)
    }

    /**
     * Does nothing when the reverse-logistics express number is null or blank. Otherwise the
     * helper shows its confirmation for cancelling that pickup appointment.
     */
    private fun cancelDeliveryClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        if (!activity.returnQueryDetailResp?.returnReverseLogisticsModel?.expressNo.isNullOrBlank()) {
            activity.bottomOperateBtnHelper.showCancelDeliveryAppointConfirm(activity.returnQueryDetailResp?.returnReverseLogisticsModel?.expressNo!!)
        }
    }

    /**
     * The return-goods counterpart of urgeAuditWithObserver. It calls urgeToReturnGoods and shows
     * the same success toast.
     */
    private fun urgeReturnWithObserver(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToReturnGoods(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                Toast.makeText(activity, "催促成功", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Builds the detail items for the current return status and refreshes the list.
     */
    private fun queryDetailDataParse(returnQueryDetailResp: ReturnQueryDetailResp) {
        // Stays empty when the status matches no branch below. Because getQueryDetail has already
        // cleared data, such a status shows an empty list.
        var detailList: List<ApplyAfterSaleDetail> = ArrayList()
        val returnQueryDetailInfo = returnQueryDetailResp.quotationReturnApplyResponseModel
        val reasonName: String = StringBuilder(returnQueryDetailInfo.reasonName).toString()
        val isShowReasonImgDivider =
            !(returnQueryDetailResp.reasonResponseModel.picAttachments.isNullOrEmpty()
                    && returnQueryDetailResp.reasonResponseModel.videoAttachments.isNullOrEmpty()
                    && returnQueryDetailResp.reasonResponseModel.reasonRemark.isBlank()
                    && returnQueryDetailResp.reasonResponseModel.videoAttachments.isNullOrEmpty())
        val reasonImagList = mutableListOf<String>()
        reasonImagList.addAll(returnQueryDetailResp.reasonResponseModel.picAttachments.map { it.filePath }
                .distinct())
        reasonImagList.addAll(returnQueryDetailResp.reasonResponseModel.videoAttachments.map { it.filePath }
                .distinct())
        // The buttons are set before the items are built. The two steps read the same response but
        // do not depend on each other's output.
        loadBottomOperateBtn(returnQueryDetailResp)

        // Each branch builds its items in display order: title, audit, product, reason and order
        // detail, with some states adding a logistics item. listOfNotNull drops only the values
        // that can be null, namely getExpressDetail's result and the conditional audit in
        // WAIT_RECEIVE.
        when (returnQueryDetailResp.quotationReturnStatusModel.status) {
            //待提交资料
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type,
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type,
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDITING.type -> {//线上审核中
                // Only this group of statuses replaces the status alias. When newUserTolerant
                // equals 1, the title shows a fixed upgrade-processing text instead of the server
                // alias.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            // The flag is true only when newUserTolerant equals 1. Null maps to
                            // false through ?: false, and any other number, for example 2, maps to
                            // false through the comparison.
                            it == 1
                        } ?: false,
                        statusAlias =
                        if (returnQueryDetailResp.newUserTolerant != null
                            && returnQueryDetailResp.newUserTolerant == 1
                        )
                            "举证不规范升级处理中"
                        else returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )

            }
            //申诉中
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type,//线上审核待申诉
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_22.type,//退货待申诉
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_23.type,
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_FAILED.type -> {//线上审核不通过
                // Appeal and failed states use the same five items as the auditing group, but keep
                // the server's status alias unchanged.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待发货
            ApplyAfterSaleDetailHeaderEnum.WAIT_DELIVER.type -> { //待发货
                // The waiting-for-delivery list has no logistics item yet. The shipping details
                // are reached through the go-to-ship button set in loadBottomOperateBtn.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //已发货 待收货
            ApplyAfterSaleDetailHeaderEnum.WAIT_RECEIVE.type -> {
                // After shipment, a logistics item follows the title. Its content depends on the
                // deliver type, and it is dropped when getExpressDetail returns null.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //回收方式
                    getExpressDetail(returnQueryDetailResp),
                    //审核
                    if (returnQueryDetailResp.returnDocumentType == 13) null
                    else
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.getUIOnlineAuditModel()
                        ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待检测
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDITING.type -> {
                // While the entity audit is running, the list has the standard five items. The
                // related button is the silent urge set in loadBottomOperateBtn.
                detailList =
                    listOfNotNull<ApplyAfterSaleDetail>(
                        //title
                        ApplyAfterSaleDetailTitle(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                            statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType,
                            isNewUserTolerant =
                            returnQueryDetailResp.newUserTolerant?.let {
                                it == 1
                            } ?: false,
                            statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                            reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                        ),
                        //审核
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.getUIOnlineAuditModel()
                        ),
                        //产品
                        createDetailInfo(returnQueryDetailResp),
                        //原因
                        ApplyAfterSaleDetailReturnReason(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.compensationExcept,
                            !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                            returnQueryDetailResp.lastSelected,
                            reasonName,
                            returnQueryDetailInfo.remark,
                            returnQueryDetailInfo.picAttachments.map { it.filePath },
                            returnQueryDetailInfo.videoAttachments.map { it.filePath },
                            returnQueryDetailResp.monitorDataModels,
                            returnQueryDetailResp.reasonResponseModel.reasonType,
                            returnQueryDetailResp.showCompensationExcept
                        ),
                        //订单详情
                        ApplyAfterSaleDetailReturnDetail(
                            returnQueryDetailResp.returnOrderNo,
                            returnQueryDetailResp.returnAppealDt
                        )
                    )
            }
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_WAIT_APPEAL.type -> {
                // The list is the same as in entity auditing. The appeal buttons, and whether the
                // no-reason group shows, are decided separately from pendingSubStatus in
                // loadBottomOperateBtn.
                detailList =
                    listOfNotNull<ApplyAfterSaleDetail>(
                        //title
                        ApplyAfterSaleDetailTitle(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                            statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType,
                            isNewUserTolerant =
                            returnQueryDetailResp.newUserTolerant?.let {
                                it == 1
                            } ?: false,
                            statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                            reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                        ),
                        //审核
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.getUIOnlineAuditModel()
                        ),
                        //产品
                        createDetailInfo(returnQueryDetailResp),
                        //原因
                        ApplyAfterSaleDetailReturnReason(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.compensationExcept,
                            !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                            returnQueryDetailResp.lastSelected,
                            reasonName,
                            returnQueryDetailInfo.remark,
                            returnQueryDetailInfo.picAttachments.map { it.filePath },
                            returnQueryDetailInfo.videoAttachments.map { it.filePath },
                            returnQueryDetailResp.monitorDataModels,
                            returnQueryDetailResp.reasonResponseModel.reasonType,
                            returnQueryDetailResp.showCompensationExcept
                        ),
                        //订单详情
                        ApplyAfterSaleDetailReturnDetail(
                            returnQueryDetailResp.returnOrderNo,
                            returnQueryDetailResp.returnAppealDt
                        )
                    )
            }
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_FAILED.type -> {
                // After a failed entity audit, a logistics item for the goods sent back follows
                // the title. It uses rejectLogisticsTrace for the number, company, contact and
                // timeline, the EXPRESS address type, and a fixed track-info label from resources.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //物流信息
                    ApplyAfterReturnExpressDetail(
                        deliverInfo = ApplyAfterSaleDetailDeliveryInfo(
                            productPrice = this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price
                                ?: 0,
                            productNumber = this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo
                                ?: "",
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType
                        ),
                        deliveryType = AfterSaleExpressTypeEnum.REVERSE_DELIVER.type,
                        returnMethod = getString(R.string.aftersale_reject_express_track_info),
                        logisticsNumber = returnQueryDetailResp.rejectLogisticsTrace?.logisticsNo ?: "",
                        logisticsCompanyName = returnQueryDetailResp.rejectLogisticsTrace?.logisticsCoopName
                            ?: "",
                        returnAddressModel = listOf(
                            ReturnAddressModel(
                                type = ReturnAddressEnum.EXPRESS.type,
                                returnAddress = returnQueryDetailResp.rejectLogisticsTrace?.logisticsAddress
                                    ?: "",
                                returnNamePhone = "${returnQueryDetailResp.rejectLogisticsTrace?.contactName ?: ""} ${returnQueryDetailResp.rejectLogisticsTrace?.contactMobile ?: ""}",
                                returnOperateName = returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterName
                                    ?: "",
                            )
                        ),
                        expressInfoList = returnQueryDetailResp.rejectLogisticsTrace?.let {
                            // Each ocs entry becomes a timeline row whose text is its address, not
                            // a remark. A null rejectLogisticsTrace or a null ocsList gives an
                            // empty timeline.
                            it.ocsList?.map { ocs ->
                                ExpressTimelineModel(
                                    date = ocs.operateDt.formatToDate(
                                        "MM-dd"
                                    ),
                                    time = ocs.operateDt.formatToDate(
                                        "HH:mm"
                                    ),
                                    content = ocs.address
                                )
                            }
                        }?.toMutableList() ?: mutableListOf()

                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待打款
            ApplyAfterSaleDetailHeaderEnum.WAIT_REFUND.type -> {
                // Waiting for refund is the first state whose title also carries saleAmount and
                // payDiscountAmount next to the refund amount.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        saleAmount = returnQueryDetailResp.quotationReturnStatusModel.saleAmount,
                        payDiscountAmount = returnQueryDetailResp.quotationReturnStatusModel.payDiscountAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //退货到付款完成
            ApplyAfterSaleDetailHeaderEnum.RETURN_SUCCESS.type -> {
                // A completed return passes the same amount fields as the waiting-for-refund
                // title, so both states can show the price breakdown.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        saleAmount = returnQueryDetailResp.quotationReturnStatusModel.saleAmount,
                        payDiscountAmount = returnQueryDetailResp.quotationReturnStatusModel.payDiscountAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //退货用户撤销
            ApplyAfterSaleDetailHeaderEnum.RETURN_RECYCLER_CANCEL.type,
            ApplyAfterSaleDetailHeaderEnum.RETURN_REFUSE_FAILED.type,
            //退货时效失败
            ApplyAfterSaleDetailHeaderEnum.RETURN_TIME_OUT_CANCEL.type -> {
                // User-cancelled, refused and timed-out returns share one list with the standard
                // five items. They show no bottom buttons, since loadBottomOperateBtn has no
                // branch for them.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //寄件商家退货
            ApplyAfterSaleDetailHeaderEnum.RETURN_REVERSE_WAIT_PICK_UP.type -> {
                // While waiting for pickup, the title carries the express number, company and a
                // pickup window written as the start in "yyyy-MM-dd HH:mm", then "～", then the end
                // in "HH:mm". The reason item passes no showCompensationExcept, so that argument
                // keeps its default.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        expressNo = returnQueryDetailResp.returnReverseLogisticsModel?.expressNo
                            ?: "",
                        expressCompanyName = returnQueryDetailResp.returnReverseLogisticsModel?.expressCompanyName
                            ?: "",
                        expressAppointTime =
                        "${returnQueryDetailResp.returnReverseLogisticsModel?.expectPickUpDtStart?.formatToDate("yyyy-MM-dd HH:mm")}" +
                                "～${returnQueryDetailResp.returnReverseLogisticsModel?.expectPickUpDtEnd?.formatToDate("HH:mm")}",
                        isNewUserTolerant = returnQueryDetailResp.newUserTolerant == 1,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type -> {
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type -> {
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.getUIOnlineAuditModel()
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因，状态取默认值
                    ApplyAfterSaleDetailReturnReason(
                        compensationExcept = returnQueryDetailResp.compensationExcept,
                        hasPackageStatus = !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        lastSelected = returnQueryDetailResp.lastSelected,
                        returnReasonName = reasonName,
                        reasonDesc = returnQueryDetailInfo.remark,
                        picAttachments = returnQueryDetailInfo.picAttachments.map { it.filePath },
                        videoAttachments = returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        monitorDataModels = returnQueryDetailResp.monitorDataModels,
                        reasonType = returnQueryDetailResp.reasonResponseModel.reasonType,
                        showCompensationExcept = returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
        }


        //处理auditStatusDiv中的数据
        if (returnQueryDetailResp.onlineAuditModel == null && returnQueryDetailResp.quotationReturnAuditModel == null) {
            // This removal runs on the items built in this call before they are appended, so no
            // audit item is shown when both audit models are null.
            detailList = detailList.filterNot {
                (it is ApplyAfterSaleDetailReturnAudit && it.type == ApplyAfterSaleDetailAdapter.APPLY_AFTER_SALE_TYPE_DIV_STATUS)
            }
        }


        // Appends to the list that getQueryDetail just cleared. Calling this method without
        // clearing first would add a second copy of every item.
        data.addAll(detailList)
        // A full rebind, because the whole list was replaced and no item-level change is tracked.
        detailAdapter?.notifyDataSetChanged()
    }


    /**
     * Asks for confirmation before ending the after-sale. Confirm dismisses the popup and then
     * calls confirmRefuseReturn, which closes the screen on success; cancel only dismisses. The
     * popup is centred on the window's decor view.
     */
    private fun showEndSalePopup() {
        PopupAlert(this).run {
            setTitle("结束售后")
            setMessage("结束后无法再次发起售后")
            setConfirm("确认", clickListener = object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    confirmRefuseReturn()
                }
            })
            setCancel(
                "取消",
                clickListener = object : PopupAlert.PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                }
            )
            showAtCenter(window.decorView)
        }
    }

    /**
     * Builds the progress popup from scratch each time. It clears the container and adds one row
     * per entry, in list order, showing the operation time and "operator：type name". The popup is
     * then anchored to the recycler view.
     */
    private fun showProgressAlert(list: List<ReturnOrderNoResp>) {
        ObneVio(this).run {
            setTitle("进度详情")
            val contentView = LayoutInflater.from(this@ApplyAfterSaleDetailActivityV2)
                .inflate(
                    R.layout.layout_progress_detail, null, false
                )
            contentView.ll_content.removeAllViews()
            list.forEachIndexed { index, resp ->
                val item = LayoutInflater.from(this@ApplyAfterSaleDetailActivityV2)
                    .inflate(
                        R.layout.layout_progress_detail_item,
                        null,
                        false
                    )
                // Items take no action on click
                item.setOnClickListener {

                }
                item.tv_time_dt.text = resp.operateDt
                item.tv_user.text = "${resp.operator}：${resp.operateTypeName}"
                // The divider under a row is hidden only on the last row. For example, with three
                // entries rows 0 and 1 keep their divider and row 2 has none.
                if (index == list.size - 1) {
                    gone(item.line)
                } else {
                    visible(item.line)
                }
                contentView.ll_content.addView(item)
            }
            setContentView(contentView)
            // The dismiss listener is empty, so closing the popup triggers no reload or other
            // action.
            setDismissListener(object : ObneVio.DismissListener {
                override fun onDismiss() {
                }

            })
            show(after_sale_detail_recyclerview)
        }
    }

    /**
     * The layout is set first so the skeleton and initView can find their views. The event bus is
     * registered so StatusEvent reaches registerVideoPause. No data is requested here, because
     * onResume loads it right after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aftersale_detailv2)
        SkeletonUtils.addSkeleton(this, fl_content, SkeletonUtils.SkeletonStyle.AFTER_SALE)
        initView()
        registerEventBus()
    }

    /**
     * Reloads on every return to the screen, so changes made on screens opened from here show
     * without an explicit result.
     */
    override fun onResume() {
        super.onResume()
        getQueryDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale_rule, menu)
        return true
    }

    /**
     * The rule item opens the after-sale rules. The service item builds a context line from the
     * serial number, SKU name and level name, which works before any detail has loaded. Any other
     * item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_after_sale_rule) {
            toAfterSaleRule()
            return true
        }
        if (item.itemId == R.id.action_kefu) {
            val contextString =
                "售后单号:${returnSerialNo} SKU名称:${returnQueryDetailResp?.quotationReturnProductDetailModel?.skuName} 等级名称:${returnQueryDetailResp?.quotationReturnProductDetailModel?.levelName}"
            // let runs on the nullable field without ?., so the block always executes. The null
            // check inside picks between a consultation seeded with order data and a bare one with
            // the same scene type.
            returnQueryDetailResp.let {
                if (it != null) {
                    // Order info for the consultation: the buy-return type title, the status alias
                    // and the product number from the loaded response.
                    val extra = UdeskOrderExtra(
                        UdeskOrderType.BUY_RETURN.title,
                        it.quotationReturnStatusModel.statusAlias,
                        it.quotationReturnProductDetailModel.productNo,

                        )
                    ConsultTool.doConsult(
                        this,
                        ConsultTool.UdeskParam(defaultMessage = contextString, orderInfo = extra, sceneType = 1)
                    )
                } else {
                    ConsultTool.doConsult(this, ConsultTool.UdeskParam(sceneType = 1))
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Receives StatusEvent because onCreate registers this activity on the event bus. Only events
     * whose status equals 0 are forwarded, and they pass their pause, end and duration tracking
     * values to the adapter together with the recycler view.
     */
    @Subscribe
    fun registerVideoPause(event: StatusEvent) {
        if (event.status == 0)
            detailAdapter?.trackCloseMedia(
                after_sale_detail_recyclerview,
                event.pauseTracking,
                event.endTracking,
                event.durationTracking
            )

    }
}
