/*
 * Lets a seller change the logistics company and tracking number of the supply order whose number
 * arrives in the launch extras. The company list is fetched once through
 * ChangeExpressInfoViewModel, cached, and shown in a popup RecyclerView whose adapter reports the
 * tapped entry back to the activity. The picked company, together with a typed or scanned number,
 * enables the confirm button. Confirming runs a pre-check through
 * LogisticViewModel.checkSelfDeliver and then, if the check passes and any warning is accepted,
 * submits a LogisticsModifyReq. On success the activity posts a refresh event on EventBus and
 * closes; the steps share state through selectExpressModel, expressCompanyDataList and the text
 * fields.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import android.widget.PopupWindow
import app.dialog.PopupAlert

import obnevio.ObneVio

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.net.model.CheckSelfDeliverReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.vm.CheckSelfDeliverResp
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticModelFactory
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticViewModel
import com.qualador.opt.seller.order.orderdetails.data.ChangeExpressInfoViewModel
import com.qualador.opt.seller.order.orderdetails.data.ChangeExpressModel
import com.qualador.opt.seller.order.orderdetails.data.LogisticsModifyReq
import com.rensalia.button.widget.OptWrapperButton

import org.greenrobot.eventbus.EventBus

import kotlinx.android.synthetic.main.activity_change_express.*

class ChangeExpressInfoActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch extras. The key must match the one read by supplyOrderNo, otherwise
         * the order number falls back to an empty string.
         */
        fun setArguments(supplyOrderNo: String) = Bundle().apply {
            putString("supplyOrderNo", supplyOrderNo)
        }
    }

    private var adapter: ExpressCompanyAdapter? = null
    // Keeps the most recently shown company popup so the adapter's selection callback can dismiss
    // it.
    private var expressCompanyAlert: ObneVio? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChangeExpressInfoViewModel::class.java)
    }

    // Built through LogisticModelFactory and used only for the self-delivery pre-check in
    // changeLogisticsModify.
    private val logisticViewModel by lazy {
        ViewModelProvider(
            this,
            LogisticModelFactory(LogisticType.typeOf(0))
        ).get(
            LogisticViewModel::class.java
        )
    }
    // Stays empty until the first fetch returns data. A non-empty list then serves as a cache, so
    // later taps reopen the popup without another request.
    private var expressCompanyDataList: List<ChangeExpressModel> = ArrayList()

    // Lazy, so the intent is read only on first use; a missing extra yields an empty string, which
    // is sent as the order number as is.
    private val supplyOrderNo: String by lazy { intent?.extras?.getString("supplyOrderNo") ?: "" }
    // Holds an empty model until the user picks a company. Its name feeds the confirmation dialog
    // and its id feeds LogisticsModifyReq.
    private var selectExpressModel: ChangeExpressModel = ChangeExpressModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_express)
        initView()
    }

    private fun initView() {
        rl_express?.setOnClickListener {
            getExpress()
        }
        iv_scan?.setOnClickListener {
            // An empty scan result is ignored. A value failing RegexUtils.checkLogisticsNumber
            // only shows a toast and leaves the field unchanged. A valid value replaces the
            // field's text.
            scanQrCode("请扫描物流单号") {
                if (it.isNotEmpty()) {
                    if (!RegexUtils.checkLogisticsNumber(it)) {
                        ToastUtils.showToast(getString(R.string.please_scan_bar_code))
                    } else {
                        tv_express_no.setText(it)
                        changeConfirmStatus()
                    }
                }
            }
        }

        // Re-evaluates the confirm button on every edit, so typing or clearing the number enables
        // or disables it.
        tv_express_no?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeConfirmStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        btn_confirm?.setOnClickListener {
            // The dialog repeats the chosen company and number back to the user, and only
            // accepting it goes on to changeLogisticsModify.
            showAskDialog(
                "确认提醒",
                "物流公司：${selectExpressModel.name}\n物流单号：${tv_express_no.text}\n请确认是否准确无误"
            ) { changeLogisticsModify() }

        }
    }

    // Enabled only when both fields hold non-whitespace text; for example, a number of "  " keeps
    // the button disabled.
    internal fun changeConfirmStatus() {
        if (!tv_express_name.text.isBlank() && !tv_express_no.text.isBlank()) {
            btn_confirm.setButtonDisable(false)
        } else {
            btn_confirm.setButtonDisable(true)
        }

    }

    private fun getExpress() {
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()
        } else {
            // Errors go to handleError. An empty response leaves the list empty, so no popup
            // appears and the next tap requests again.
            viewModel.getLogisticsCompanyGet()
                .observe(this, safeResultObserver(errorBlock = { handleError(it) }, block = {
                    if (!it.dataIsEmpty) {
                        // Each entry keeps only the name and logisticsId; isSelect starts at the
                        // model's default.
                        expressCompanyDataList = it.data.map {
                            ChangeExpressModel(
                                it.name,
                                it.logisticsId
                            )
                        }.toMutableList()
                        showExpressNo()
                    }
                }))
        }

    }

    private fun showExpressNo() {
        // A new popup and adapter are built on every open from the same cached list, so isSelect
        // flags set earlier mark the company already chosen.
        val alert = ObneVio(this)
        alert.setTitle("请选择物流公司")
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = FixLinearLayoutManager(this)
        val adapter = getExpressAdapter()
        recyclerView.adapter = adapter
        alert.setContentView(recyclerView)
        // The list is given the full screen width and fills the popup's height.
        recyclerView.layoutParams = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        alert.show(rl_express)
        expressCompanyAlert = alert
    }

    // The callback marks only the tapped entry as selected by comparing ids across the whole list.
    // It then dismisses the popup, stores the model, shows its name and refreshes the confirm
    // button.
    private fun getExpressAdapter() =
        ExpressCompanyAdapter(expressCompanyDataList) { expressModel ->
            expressCompanyDataList.forEach {
                it.isSelect = it.id == expressModel.id
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }
            selectExpressModel = expressModel
            tv_express_name?.text = expressModel.name
            changeConfirmStatus()

        }

    internal fun changeLogisticsModify() {
        // A phone number, if entered, must be its last four digits
        if (tv_phone_no.text.toString().length in 1..3) {
            showToast("请输入手机号后4位")
            return
        }
        // The pre-check sends only the tracking number and the order number; the company id and
        // phone are sent later by submitLogisticsModify.
        val req = CheckSelfDeliverReq()
        req.logisticsSerialNo = tv_express_no.text.toString()
        req.orderNo = supplyOrderNo
        // The loading indicator shown here is hidden at the start of afterCheckSelfDeliver.
        showProgressLoading()
        logisticViewModel.checkSelfDeliver(req).observe(
            this,
            safeResultObserver(block = {
                afterCheckSelfDeliver(it.data, it.resultMessage ?: "")
            })
        )
    }

    // There are four outcomes. Null data shows the result message as a toast. A failed check shows
    // checkMsg. A passed check with an empty message submits at once. A passed check with a
    // message opens a popup where confirming submits and cancelling only closes it.
    private fun afterCheckSelfDeliver(
        data: CheckSelfDeliverResp?,
        error: String = "",
    ) {
        hideProgressLoading()
        if (data == null) {
            ToastUtils.showToast(error)
            return
        }
        if (!data.checkResult) {
            ToastUtils.showToast(data.checkMsg)
        } else {
            if (data.checkMsg.isNullOrEmpty()) {
                submitLogisticsModify()
            } else {
                val alert = PopupAlert(this)
                alert.setTitle("提示")
                alert.setMessage(data.checkMsg)
                alert.setConfirm("确认提交", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(it: PopupWindow?) {
                        submitLogisticsModify()
                        it?.dismiss()
                    }
                })
                alert.setCancel(
                    "取消", object : PopupAlert.PopupCancelListener {
                    override fun onClick(it: PopupWindow?) { it?.dismiss() }
                })
                alert.showAtCenter(btn_confirm)
            }
        }
    }

    // An empty phone field is sent as null rather than an empty string. Only a non-empty result
    // equal to true counts as success; any other result leaves the screen open for another try.
    private fun submitLogisticsModify() {
        val phone = tv_phone_no.text.toString()
        viewModel.logisticsModify(
            LogisticsModifyReq(
                selectExpressModel.id, tv_express_no.text.toString(),
                supplyOrderNo,
                if (phone.isEmpty()) null else phone
            )
        ).observe(this, safeResultObserver(errorBlock = { handleError(it) }, block = {
            if (!it.dataIsEmpty && it.data == true) {
                ToastUtils.showToast("物流单号已修改")
                // The refresh event is a plain string, so subscribers must match this exact value.
                EventBus.getDefault().post("EVENT_REFRESH_ALL")
                finish()
            }

        }))
    }

    // Holds a reference to the list passed in, so isSelect changes made by the activity's callback
    // are read on the next bind.
    class ExpressCompanyAdapter(
        val data: List<ChangeExpressModel>,
        val selectCall: ((ChangeExpressModel) -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.seller_change_express_item, null)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates MyViewHolder, so every bind passes this check.
            if (holder is MyViewHolder) bindMyHolder(holder)
        }

        private fun bindMyHolder(holder: MyViewHolder) {
            holder.apply {
                val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
                val view_line = itemView.findViewById<View>(R.id.line)
                val itemL = itemView.findViewById<View>(R.id.ll_item)
                // The row's model is read through absoluteAdapterPosition rather than the position
                // parameter.
                val model = data[absoluteAdapterPosition]
                tv_name.text = model.name
                tv_name.setTextColor(
                    if (model.isSelect) {
                        Color.parseColor("#FF542A")
                    } else {
                        Color.parseColor("#333333")
                    }
                )
                // The last row hides its divider. Other rows reset it to visible because a
                // recycled holder may still have it hidden.
                if (absoluteAdapterPosition == data.size - 1) {
                    view_line.gone()
                } else {
                    view_line.visibility = View.VISIBLE
                }
                itemL.setOnClickListener {
                    // Tapping the entry that is already selected does nothing, so the callback
                    // fires only when the selection changes.
                    if (model.isSelect) {
                        return@setOnClickListener
                    }
                    selectCall?.invoke(model)
                }
            }
        }

        override fun getItemCount(): Int = data.size

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    }
}
