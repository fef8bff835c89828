/*
 * Collects the details for a self-sent repair shipment and submits them. The user picks a
 * logistics company from a list that is fetched once and then cached, and types or scans a
 * tracking number. The user can also add a phone tail and a remark. The submit button stays
 * disabled until a company is chosen and the number is not blank. Submitting shows a confirmation
 * popup. For externalRepair it then goes straight to submitSelfDeliver; for other types it first
 * runs a server check through checkSelfDeliver. After a successful submit, jumpAfterSubmit opens
 * the success screen, taking the company name from the id-to-name cache filled during the fetch.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import android.widget.PopupWindow
import app.dialog.PopupAlert

import obnevio.ObneVio

import com.qualador.framelibrary.FixLinearLayoutManager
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

import kotlinx.android.synthetic.main.fragment_logistics_self_send_for_repair.*

class LogisticsSelfSendForRepairFragment : LogisticsPlatFragment() {
    // Cached companies shown in the picker. While it is empty, getLogisticsCompanies fetches from
    // the server; after that it reuses the list. getLogisticsCompanySuccess replaces the whole
    // list on each fetch.
    private var expressCompanyDataList: MutableList<ChangeExpressModel> = mutableListOf()
    // A value of -1 means no company is chosen, and refreshSubmitButton keeps submit disabled in
    // that case. Only the picker's click callback changes it.
    private var selectLogisticsCompanyId = -1
    // Name of the chosen company; doSubmit refuses to continue while it is null or empty.
    private var selectLogisticsCompanyName: String? = null
    // Maps logisticsId to name so jumpAfterSubmit can find the name by the selected id. Each
    // successful fetch appends to it, and null data appends nothing.
    private var logisticsCompanyArray: SparseArray<String> = SparseArray<String>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_logistics_self_send_for_repair, container, false)
    }

    override fun getPlatformAddressContainer(): ViewGroup {
        return fl_platform_container
    }

    // Non-empty base tips win. Otherwise it falls back to the case-manager value under this key,
    // and to an empty string if that lookup yields null.
    override fun getTips(): String {
        var destTips = super.getTips()
        if (destTips.isEmpty()) {
            destTips = OptCaseManager.getKeyValue("opt_logist_selfSend_android")?.value ?: ""
        }
        return destTips
    }

    // Wires all listeners through the synthetic view properties, so it relies on the layout
    // inflated in onCreateView being present.
    override fun init() {
        super.init()
        logisticsCompanyTextView.setOnClickListener {
            getLogisticsCompanies()
        }
        qrCodeImageView.setOnClickListener {
            // A scan result is used only when it is non-empty and passes
            // RegexUtils.checkLogisticsNumber. A failing code shows a toast and leaves the field
            // unchanged. Setting the text fires the watcher below, which refreshes the submit
            // button.
            requireActivity().scanQrCode(
                tips = "请扫描物流单号",
                onResult = {
                    if (it.isNotEmpty()) {
                        // 校验二维码格式
                        if (!RegexUtils.checkLogisticsNumber(it)) {
                            activity?.apply {
                                ToastUtils.showToast(getString(R.string.please_scan_bar_code))
                            }
                            return@scanQrCode
                        }

                        logisticsTextEditText?.setText(it)
                    }
                },
            )
        }
        logisticsTextEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-evaluates the submit button after every edit of the tracking number.
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }
        })

        SoftKeyboardListener.setListener(requireActivity(), object : SoftKeyboardListener.OnSoftKeyboardChangedListener {
            override fun onKeyboardShow() {
            }

            // When the keyboard hides, focus is cleared from whichever input still holds it.
            override fun onKeyboardHide() {
                if (phoneEditText != null && phoneEditText.isFocused) {
                    phoneEditText.clearFocus()
                }
                if (phoneEditText != null && phoneEditText.isFocused) {
                    phoneEditText.clearFocus()
                }
                if (remarkEditText != null && remarkEditText.isFocused) {
                    remarkEditText.clearFocus()
                }
            }

        })

        btn_submit.apply {
            // In redo mode the label reads "确认修改"; otherwise it uses the confirm_delivery string.
            setMainText(if(fragmentExtra?.redo == true) "确认修改" else getString(R.string.confirm_delivery))
            setOnClickListener {
                SensorSet.trackConfirmSubmit(it)
                doSubmit()
            }
        }

        // The phone-tail row is visible only for LogisticType.opt.
        ll_phone_area_item.visibility =
            if (type == LogisticType.opt) ViewGroup.VISIBLE else ViewGroup.GONE
    }

    // Enables the button only if a company id is set and the trimmed number is non-empty. Example:
    // with id 5 and text "  ", isBlank is true, so .not() gives false, the && gives false, and the
    // button is disabled.
    private fun refreshSubmitButton() {
        btn_submit?.apply {

            setButtonDisable(
            !(selectLogisticsCompanyId!=-1  && logisticsTextEditText?.text
                .toString().isBlank()
                .not()))
        }

    }

    // Checks the selected company name, not the number text, before building the message. The
    // company line is included only for LogisticType.opt.
    private fun doSubmit() {
        if (selectLogisticsCompanyName.isNullOrEmpty()) {
            ToastUtils.showToast("物流单号不能为空")
        } else {
            val logisticsNoStr = logisticsTextEditText.text.toString()
            var msgStr = when (type) {
                LogisticType.opt -> "物流公司：$selectLogisticsCompanyName\n物流单号:$logisticsNoStr\n请确认是否准确无误"
                else -> "物流单号:$logisticsNoStr\n请确认是否准确无误"
            }
            PopupAlert(this.requireActivity()).apply {
                setTitle("确认提醒")
                setMessage(msgStr)
                setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(it: PopupWindow?) {
                        // externalRepair skips the server check. The popup is dismissed right
                        // after the request starts.
                        if(type == LogisticType.externalRepair) {
                            //平台维修直接填写物流信息
                            submitSelfDeliver()
                        } else {
                            checkSelfDeliver()
                        }
                        it?.dismiss()
                    }
                })
                setCancel("取消", object : PopupAlert.PopupCancelListener {
                    override fun onClick(it: PopupWindow?) {
                        it?.dismiss()
                    }
                })
                showAtCenter(btn_submit)
            }
        }
    }

    // Shows the loading indicator, which afterCheckSelfDeliver hides. The observer passes the
    // response data along with resultMessage, or "" when that is null.
    private fun checkSelfDeliver() {
        val logisticsNoStr = logisticsTextEditText.text.toString()
        val checkReq = CheckSelfDeliverReq().apply {
            logisticsSerialNo = logisticsNoStr
            orderNo = fragmentExtra?.supplyOrderNo.toString()
        }
        showProgressLoading()
        logisticViewModel.checkSelfDeliver(checkReq)
            .observe(viewLifecycleOwner, safeResultObserver { it ->
                it.data.also { tip ->
                    afterCheckSelfDeliver(tip, it.resultMessage ?: "")
                }
            })
    }

    // Handles four outcomes. A null response toasts errorMsg. A checkResult of false toasts
    // checkMsg and does not submit. A true result with an empty checkMsg submits at once. A true
    // result with a message shows a warning popup and submits only on confirm.
    private fun afterCheckSelfDeliver(resp: CheckSelfDeliverResp?, errorMsg: String = "") {
        hideProgressLoading()
        if (resp == null) {
            ToastUtils.showToast(errorMsg)
        } else if (!resp.checkResult) {
            ToastUtils.showToast(resp.checkMsg)
        } else {
            if (resp.checkMsg.isNullOrEmpty()) {
                submitSelfDeliver()
            } else {
                PopupAlert(this.requireActivity()).apply {
                    setTitle("提示")
                    setMessage(resp.checkMsg)
                    setConfirm("确认提交", object : PopupAlert.PopupConfirmListener {
                        override fun onClick(it: PopupWindow?) {
                            submitSelfDeliver()
                            it?.dismiss()
                        }
                    })
                    setCancel("取消", object : PopupAlert.PopupCancelListener {
                        override fun onClick(it: PopupWindow?) {
                            it?.dismiss()
                        }
                    })
                    showAtCenter(btn_submit)
                }
            }
        }
    }

    // Builds the submit request from the current inputs and the operation centre chosen in the
    // base class, then hands it to submitLogistics.
    private fun submitSelfDeliver() {
        val areaCode = phoneEditText?.text?.toString()?:""
        val logisticsNoStr = logisticsTextEditText.text.toString()
        val remark = remarkEditText.text?.toString()?:""

        NSubmitLogisticsReqModel().apply {
            supplyOrderNo = fragmentExtra?.supplyOrderNo
            logisticsType = FillLogisticsType.LOGISTICS_DELIVERY.type
            receiveOperationalCentreId = getCheckOperationCentre()?.operationalCentreId
            warehouseId = getCheckOperationCentre()?.warehouseId
            logisticsCoop = selectLogisticsCompanyId
            logisticsSerialNo = logisticsNoStr
            this.remarks = remark
            type = fragmentExtra?.orderType

            // 手机尾号只在物流公司 id 为 1 时提交
            if (selectLogisticsCompanyId == 1) {
                phoneLastFour = areaCode
            }
        }.also {
            submitLogistics(it)
        }
    }

    // Requests companies with LogisticsCompanyReq(null, null, 0). If a fetch returns an empty
    // list, the cache stays empty and the next tap fetches again.
    private fun getLogisticsCompanies() {
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()
        } else {
            showProgressLoading()
            logisticViewModel.getLogisticsCompany(LogisticsCompanyReq(null, null, 0)).observe(viewLifecycleOwner, safeResultObserver() {
                getLogisticsCompanySuccess(it.data)
            })
        }
    }

    private var adapter: ChangeExpressInfoActivity.ExpressCompanyAdapter? = null

    // Holds the most recently shown picker so the selection callback can dismiss it.
    private var expressCompanyAlert: ObneVio? = null

    // On a click, only the model whose id matches is marked selected. The picker is dismissed, the
    // id and name are stored, and the button state is refreshed.
    private fun getExpressAdapter(): ChangeExpressInfoActivity.ExpressCompanyAdapter {
        return ChangeExpressInfoActivity.ExpressCompanyAdapter(expressCompanyDataList) {
            expressCompanyDataList.forEach { model ->
                model.isSelect = model.id == it.id
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }

            logisticsCompanyTextView?.text = it.name.toString()
            selectLogisticsCompanyId = it.id
            selectLogisticsCompanyName = it.name

            refreshSubmitButton()
        }
    }

    // Builds a new dialog on every call, with a fresh RecyclerView and adapter over the current
    // list. The list is sized to the screen width and anchored at btn_submit.
    private fun showExpressNo() {
        ObneVio(requireContext()).apply {
            setTitle("请选择物流公司")
            val recyclerView = RecyclerView(requireContext()).apply {
                layoutManager = FixLinearLayoutManager(requireContext())
                adapter = getExpressAdapter()
            }
            setContentView(recyclerView)
            recyclerView.layoutParams =
                FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), FrameLayout.LayoutParams.MATCH_PARENT)
            show(btn_submit)
            expressCompanyAlert = this
        }
    }

    // A missing logisticsId is stored under key 0 in the sparse array. The picker opens even when
    // the returned list is empty.
    private fun getLogisticsCompanySuccess(data: List<LogisticsCompanyDataRespModel>?) {
        for (i in 0 until (data?.size ?: 0)) {
            logisticsCompanyArray.append(data?.get(i)?.logisticsId ?: 0, data?.get(i)?.name)
        }

        expressCompanyDataList =
            data?.mapIndexed { index, logisticsCompanyDataRespModel ->
                ChangeExpressModel(
                    logisticsCompanyDataRespModel.name,
                    logisticsCompanyDataRespModel.logisticsId
                )
            }?.toMutableList() ?: mutableListOf()

        showExpressNo()

    }

    // SparseArray.get returns null when the selected id has no entry, so the company name passed
    // on can be null. The quick flag is false unless the extra is explicitly true.
    override fun jumpAfterSubmit() {
        super.jumpAfterSubmit()
        val operationalCentreAddress = getCheckOperationCentre()?.operationalCentreAddress ?: ""
        val operationalCentreContactName = getCheckOperationCentre()?.operationalCentreContactName ?: ""
        val operationalCentreContactPhone = getCheckOperationCentre()?.operationalCentreContactPhone ?: ""

        // Centre fields missing on getCheckOperationCentre() become empty strings, and a missing
        // orderType defaults to 3.
        FillLogisticsSuccessActivity.goIntent(
            requireActivity(),
            LogisticsSuccessModel(
                FillLogisticsType.LOGISTICS_DELIVERY.type, "",
                operationalCentreAddress,
                operationalCentreContactName,
                operationalCentreContactPhone,
                logisticsTextEditText.text.toString(),
                fragmentExtra?.itemCount ?: 0,
                fragmentExtra?.supplyOrderNo ?: "",
                fragmentExtra?.orderType ?: 3,
                logisticsCompanyArray.get(selectLogisticsCompanyId),
                successUrl(),
                fragmentExtra?.type,
                type == LogisticType.externalRepair,
                fragmentExtra?.quick == true
            )
        )
    }

}
