/*
 * Records a shipment the seller sends by their own courier. The user picks a courier company from
 * a popup list that is loaded once through the view model, then types or scans a tracking number
 * and may add a remark and a phone tail. The submit button stays disabled until a company is
 * chosen and the tracking number is non-blank. After a confirmation popup, the externalRepair type
 * goes straight to submitSelfDeliver; other types first run the server check in checkSelfDeliver,
 * which may ask for a second confirmation. Once submitted, jumpAfterSubmit opens the success
 * screen and looks up the company name by its selected id.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PopupAlert
import obnevio.ObneVio
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.CheckSelfDeliverReq
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.vm.CheckSelfDeliverResp
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSuccessActivity
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsSuccessModel
import com.qualador.opt.seller.order.orderdetails.data.ChangeExpressModel
import com.qualador.opt.seller.order.orderdetails.ui.ChangeExpressInfoActivity
import kotlinx.android.synthetic.main.fragment_logistics_self_send.*

class LogisticsSelfSendFragment : LogisticsPlatFragment() {

    private var adapter: ChangeExpressInfoActivity.ExpressCompanyAdapter? = null
    // Set to a new popup on every showExpressNo call, so the selection callback always dismisses
    // the popup currently on screen.
    private var expressCompanyAlert: ObneVio? = null
    private var selectLogisticsCompanyName: String? = null
    // Maps logisticsId to company name, filled when the list loads; jumpAfterSubmit reads it with
    // selectLogisticsCompanyId to get the name for the success screen.
    private var logisticsCompanyArray: SparseArray<String> = SparseArray()
    // -1 means no company has been chosen yet, and refreshSubmitButton keeps the submit button
    // disabled in that state.
    private var selectLogisticsCompanyId: Int = -1
    // Acts as a cache: when it is non-empty, getLogisticsCompanies opens the picker without a
    // network call. Each item's isSelect flag marks the current choice across reopenings.
    private var expressCompanyDataList: MutableList<ChangeExpressModel> =
        mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(
            R.layout.fragment_logistics_self_send,
            container,
            false
        )
    }

    // Gives the base class the container for its platform address view.
    override fun getPlatformAddressContainer(): ViewGroup {
        return fl_platform_container
    }

    // Uses the inherited tip text first; when that is empty, falls back to the configured case
    // value, and to an empty string if the key is missing.
    override fun getTips(): String {
        return super.getTips().ifEmpty {
            OptCaseManager.getKeyValue("opt_logist_selfSend_android")?.value ?: ""
        }
    }

    // Sends the tracking number and supply order number for a server-side check before the actual
    // submission. The loading indicator shown here is hidden in afterCheckSelfDeliver.
    private fun checkSelfDeliver(): Unit {
        val checkSelfDeliverReq = CheckSelfDeliverReq()
        checkSelfDeliverReq.logisticsSerialNo = et_express_code.text.toString()
        checkSelfDeliverReq.orderNo = fragmentExtra?.supplyOrderNo.toString()
        showProgressLoading()
        // Observed on viewLifecycleOwner, so the callback stops once the view is destroyed; a
        // missing result message becomes an empty string.
        logisticViewModel.checkSelfDeliver(checkSelfDeliverReq).observe(viewLifecycleOwner, safeResultObserver {
            afterCheckSelfDeliver(it.data, it.resultMessage?: "")
        })
    }

    override fun init() {
        super.init()

        ll_express_company.setOnClickListener {
            getLogisticsCompanies()
        }
        // An empty scan result is ignored. A result that fails checkLogisticsNumber only shows a
        // toast. A valid one fills the field, which fires the watcher below and refreshes the
        // submit button.
        iv_express_code.setOnClickListener {
            requireActivity().scanQrCode(
                "请扫描物流单号", false, false
            ) {
                if (it.isNotEmpty()) {
                    if (!RegexUtils.checkLogisticsNumber(it)) {
                        activity?.let {
                            ToastUtils.showToast(it.getString(R.string.please_scan_bar_code))
                        }
                    } else {
                        tv_express_code.visible()
                        et_express_code?.setText(it)
                    }
                }
            }
        }

        // Keeps the submit button state and the floating label in step with the tracking number on
        // every edit, including text set by the scanner.
        et_express_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
                tv_express_code.visibility = if (et_express_code.text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A non-empty remark shows its label and switches the field to bold; clearing it reverts
        // both.
        et_remark_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val isVisibility: Boolean = et_remark_text.text.isNotEmpty()
                tv_remark_text.visibility = if (isVisibility) View.VISIBLE else View.GONE
                et_remark_text.typeface =
                    if (isVisibility) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // A second watcher on the same field that only toggles the clear icon; it ignores focus,
        // while the focus listener below also requires focus.
        et_remark_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                iv_remark_clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Shows the clear icon only when the field has focus and holds text, so it disappears when
        // focus is cleared on keyboard hide.
        et_remark_text.setOnFocusChangeListener { v, hasFocus ->
            iv_remark_clear.visibility =
                if (hasFocus && et_remark_text.text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        et_phone_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val isVisibility: Boolean = et_phone_num.text.isNotEmpty()
                tv_phone_num.visibility = if (isVisibility) View.VISIBLE else View.GONE
                et_phone_num.typeface =
                    if (isVisibility) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        iv_remark_clear.setOnClickListener {
            et_remark_text.setText(null)
        }

        // When the soft keyboard hides, focus is cleared from each of the three inputs; for the
        // remark this also hides its clear icon through the focus listener.
        SoftKeyboardListener.setListener(requireActivity(), object :
            SoftKeyboardListener.OnSoftKeyboardChangedListener {
            override fun onKeyboardShow() {

            }

            override fun onKeyboardHide() {
                et_express_code?.let {
                    if (it.isFocused) {
                        it.clearFocus()
                    }
                }
                et_phone_num?.let {
                    if (it.isFocused) {
                        it.clearFocus()
                    }
                }
                et_remark_text?.let {
                    if (it.isFocused) {
                        it.clearFocus()
                    }
                }
            }
        })
        // A redo (editing an existing shipment) changes the button label; the submit action is the
        // same.
        btn_submit.setMainText(if (fragmentExtra?.redo == true) {
            "确认修改"
        } else {
            getString(R.string.confirm_delivery)
        })
        btn_submit.setOnClickListener { view ->
            SensorSet.trackConfirmSubmit(view)
            doSubmit()
        }
        // The phone-tail row is shown only for the opt type; for other types the field stays
        // empty, which doSubmit accepts.
        ll_phone_area_item.visibility = if(this.type == LogisticType.opt) View.VISIBLE else View.GONE
    }

    // The selection callback sets isSelect so that only the tapped company is marked, stores its
    // id and name, updates the label and refreshes the submit button state.
    private fun getExpressAdapter(): ChangeExpressInfoActivity.ExpressCompanyAdapter {
        return ChangeExpressInfoActivity.ExpressCompanyAdapter(expressCompanyDataList) {

            expressCompanyDataList.forEach { item ->
                item.isSelect = (item.id == it.id)
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }

            tv_express_company?.text = "快递公司：${it.name}"
            selectLogisticsCompanyId = it.id.toInt()
            selectLogisticsCompanyName = it.name

            refreshSubmitButton()
        }
    }

    // Fetches companies only on the first open, with provinceId 0; later opens reuse
    // expressCompanyDataList.
    private fun getLogisticsCompanies() {
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()
        } else {
            showProgressLoading()
            logisticViewModel.getLogisticsCompany(
                LogisticsCompanyReq(
                    provinceId = 0
                )
            )
                .observe(
                    viewLifecycleOwner,
                    safeResultObserver {
                        getLogisticsCompanySuccess(
                            it.data
                        )
                    })
        }
    }

    // Builds both the id-to-name map and the picker list from one response. For example,
    // [{logisticsId=1,name=A},{logisticsId=5,name=B}] gives the map {1:A, 5:B} and two picker
    // items. Null data gives an empty list, yet the picker still opens.
    private fun getLogisticsCompanySuccess(dataModel: List<LogisticsCompanyDataRespModel>?) {
        val allSize = dataModel?.size ?: 0
        for (index in 0 until allSize) {
            val item = dataModel?.get(index)
            logisticsCompanyArray.append(item?.logisticsId ?: 0, item?.name)
        }
        expressCompanyDataList =
            dataModel?.map { ChangeExpressModel(it.name, it.logisticsId) }?.toMutableList()
                ?: mutableListOf()

        showExpressNo()
    }

    // Disabled when no company is chosen or the tracking number is blank. For example, company 5
    // with the text "  " stays disabled.
    private fun refreshSubmitButton() {
        btn_submit?.setButtonDisable(selectLogisticsCompanyId == -1 || et_express_code?.text.toString().isBlank())
    }

    // Builds a new popup and RecyclerView each time, sized to the full screen width. The adapter
    // wraps the current list, so an earlier choice stays marked.
    private fun showExpressNo() {
        expressCompanyAlert = ObneVio(requireContext())
        expressCompanyAlert?.setTitle("请选择物流公司")
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = FixLinearLayoutManager(requireContext())
        recyclerView.adapter = getExpressAdapter()
        expressCompanyAlert?.setContentView(recyclerView)
        recyclerView.layoutParams =
            FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
        expressCompanyAlert?.show(btn_submit)
    }

    // Checks the company choice and the phone tail before confirming, then shows the entered data
    // for the user to verify.
    private fun doSubmit() {
        if (selectLogisticsCompanyName.isNullOrEmpty()) {
            ToastUtils.showToast("物流单号不能为空")
            return
        }
        val phoneNum = et_phone_num?.text?.toString() ?: ""
        // The phone tail may be left empty, otherwise it must be exactly four digits
        if (phoneNum.length in 1..3 || phoneNum.length > 4) {
            ToastUtils.showToast("请输入手机号后四位")
            return
        }
        val logisticsSerialNo = et_express_code.text.toString()
        val remark = et_remark_text.text
        // Only the opt type includes the company name in the confirmation text, since the other
        // types show the tracking number alone.
        val content = if(type == LogisticType.opt) {
            "物流公司：${selectLogisticsCompanyName}\n物流单号:$logisticsSerialNo\n请确认是否准确无误"
        } else {
            "物流单号:$logisticsSerialNo\n请确认是否准确无误"
        }
        PopupAlert(requireActivity()).apply {
            setTitle("确认提醒")
            setMessage(content)
            setConfirm("确认",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        // externalRepair skips the server check and submits directly; every other
                        // type goes through checkSelfDeliver first.
                        if (type == LogisticType.externalRepair) {
                            submitSelfDeliver()
                        } else {
                            checkSelfDeliver()
                        }
                        window?.dismiss()
                    }
                })
            setCancel("取消", object :
                PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter(btn_submit)
        }
    }

    // Builds the delivery request from the inputs, the selected operation centre and the fragment
    // extras, then hands it to the inherited submitLogistics.
    private fun submitSelfDeliver(): Unit {
        val logisticsSerialNo = et_express_code.text.toString()
        val remark = et_remark_text.text ?: ""
        val phoneNum = et_phone_num?.text?.toString() ?: ""
        val req = NSubmitLogisticsReqModel()
        req.supplyOrderNo = fragmentExtra?.supplyOrderNo
        req.logisticsType = FillLogisticsType.LOGISTICS_DELIVERY.type
        req.receiveOperationalCentreId = getCheckOperationCentre()?.operationalCentreId
        req.warehouseId = getCheckOperationCentre()?.warehouseId
        req.logisticsCoop = selectLogisticsCompanyId
        req.logisticsSerialNo = logisticsSerialNo
        req.remarks = remark.toString()
        req.type = fragmentExtra?.orderType
        // The phone tail is attached only when the selected company id equals 1; otherwise
        // phoneLastFour is left unset, even if the user typed a value.
        if (selectLogisticsCompanyId == 1) {
            req.phoneLastFour = phoneNum
        }
        submitLogistics(req)
    }

    // A null result shows the error message and stops. A failed check shows checkMsg and stops. A
    // passed check with no message submits at once. A passed check with a message shows it and
    // submits only if the user confirms.
    private fun afterCheckSelfDeliver(data: CheckSelfDeliverResp?, errorMsg: String = ""): Unit {
        hideProgressLoading()
        if (data == null) {
            ToastUtils.showToast(errorMsg)
            return
        }

        if (!data.checkResult) {
            ToastUtils.showToast(data.checkMsg)
            return
        }

        if (data.checkMsg.isNullOrEmpty()) {
            submitSelfDeliver()
        } else {
            PopupAlert(requireActivity()).apply {

                setTitle("提示")
                setMessage(data.checkMsg)
                setConfirm("确认提交",
                    object : PopupAlert.PopupConfirmListener {
                        override fun onClick(window: PopupWindow?) {
                            submitSelfDeliver()
                            window?.dismiss()
                        }
                    })
                setCancel("取消", object :
                    PopupAlert.PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                showAtCenter(btn_submit)
            }
        }
    }

    // Opens the success screen after the base handling. The company name is looked up in
    // logisticsCompanyArray by the selected id and is null if that id is not in the map. orderType
    // falls back to 3 without extras, and details are hidden for externalRepair.
    override fun jumpAfterSubmit() {
        super.jumpAfterSubmit()
        FillLogisticsSuccessActivity.goIntent(
            requireActivity(), LogisticsSuccessModel(
                logisticsType = FillLogisticsType.LOGISTICS_DELIVERY.type,
                appointmentTime = "",
                contactAddress = getCheckOperationCentre()?.operationalCentreAddress ?: "",
                contactName = getCheckOperationCentre()?.operationalCentreContactName ?: "",
                contactPhone = getCheckOperationCentre()?.operationalCentreContactPhone ?: "",
                expressNo = et_express_code.text.toString(),
                itemCount = fragmentExtra?.itemCount ?: 0,
                supplyOrderNo = fragmentExtra?.supplyOrderNo ?: "",
                orderType = fragmentExtra?.orderType ?: 3,
                expressCompanyName = logisticsCompanyArray[selectLogisticsCompanyId],
                seeDetailUrl = successUrl(),
                type = fragmentExtra?.type,
                hideDetail = (this.type == LogisticType.externalRepair),
                quick = fragmentExtra?.quick == true
            )
        )
    }
}
