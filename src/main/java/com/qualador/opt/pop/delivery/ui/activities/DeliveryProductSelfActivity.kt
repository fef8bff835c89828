/*
 * Collects the details of a shipment the seller sends on their own and submits them: an express
 * company picked from a list loaded from the server, a tracking number typed or scanned, and a
 * logistics cost. It also shows receiver details loaded for the shipment. Each input change
 * re-runs one enable check on the submit button. Submitting asks for confirmation, sends the
 * request through the view model, and on success opens the success page, first showing a
 * settlement-delay dialog when the response carries a message. The screen registers on the
 * EventBus for its whole lifetime and closes itself when a delivery operation event arrives.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.events.DeliveryOperationEvent
import com.qualador.opt.optpublic.base.DefaultTextWatcher as SimpleTextWatcher
import com.qualador.opt.pop.delivery.models.ShipOrReserveModel
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductViewModel
import com.qualador.opt.pop.delivery.ui.data.ReverseDeliverResp
import com.qualador.opt.pop.delivery.ui.data.SelfDeliverReq
import com.qualador.opt.pop.showSettlementDelayDialog
import com.rensalia.button.widget.OptWrapperButton
import org.greenrobot.eventbus.Subscribe

class DeliveryProductSelfActivity : BaseActivity() {

    /**
     * Built once per activity instance by lazy, by calling the factory's create directly instead
     * of going through a ViewModelStore.
     */
    private val viewModel: DeliveryProductViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(
            DeliveryProductViewModel::class.java
        )
    }

    /**
     * Reads the order id under the same literal key that start writes it to. Missing extras give
     * an empty string.
     */
    private val shipmentNo: String by lazy {
        intent.extras?.getString("args_key_order_id", "") ?: ""
    }

    /**
     * -1 stands for no warehouse; submitSelfDeliver sends null in that case.
     */
    private val warehouseId: Int by lazy {
        intent.getIntExtra(ARGS_KEY_WAREHOURSE_ID, -1)
    }

    private val desc: String? by lazy {
        intent.getStringExtra(ARGS_KEY_DESC)
    }

    /**
     * Not used on this screen; it is passed unchanged to the success page.
     */
    private val isBaoMai: Boolean by lazy {
        intent.getBooleanExtra(ARGS_KEY_BAOMAI, false)
    }

    //快递公司列表展示用.
    private var mExpressCorpName: String = ""

    //快递公司id
    private var mExpressCorpId: Int = -1

    //收件人姓名
    private var receiverName: String? = null

    //收件人电话
    private var receiverPhoneNo: String? = null

    //收件人地址
    private var receiverAddress: String? = null

    companion object {
        private const val ARGS_KEY_WAREHOURSE_ID = "ARGS_KEY_WAREHOURSE_ID"
        private const val ARGS_KEY_DESC = "args_key_desc"
        private const val ARGS_KEY_BAOMAI = "ARGS_KEY_BAOMAI"

        /**
         * Puts every argument into the intent, including null values for desc and warehouseId.
         */
        @JvmStatic
        fun start(
            context: Context,
            orderId: String,
            warehouseId: Int? = null,
            desc: String? = null,
            isBaoMai: Boolean = false
        ) {
            context.startActivity(Intent(context, DeliveryProductSelfActivity::class.java).apply {
                putExtra("args_key_order_id", orderId)
                putExtra(ARGS_KEY_WAREHOURSE_ID, warehouseId)
                putExtra(ARGS_KEY_DESC, desc)
                putExtra(ARGS_KEY_BAOMAI, isBaoMai)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any view work and unregistered in onDestroy, so
        // onDeliveryOperationEvent can close this screen at any point while it exists.
        registerEventBus()

        setContentView(R.layout.activity_delivery_product_self)

        // The address request is asynchronous, so its result arrives after initView has already
        // wired the views.
        getSelfAddress()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterEventBus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Disables the button while no company is chosen (id -1). Otherwise any blank field disables
     * it. Example: company chosen, tracking "SF123", cost empty gives disabled; filling the cost
     * enables it.
     */
    private fun checkConfirmBtnEnable() {
        findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(
            if (mExpressCorpId == -1) {
                true
            } else {
                // isBlank treats whitespace-only input as empty, matching the trim applied when
                // the request is built.
                findViewById<EditText>(R.id.edt_logistic_no).text.toString().isBlank() ||
                        findViewById<TextView>(R.id.tv_receive_name).text.isBlank() ||
                        findViewById<TextView>(R.id.tv_receive_phone).text.isBlank() ||
                        findViewById<TextView>(R.id.tv_receive_address).text.isBlank() ||
                        findViewById<EditText>(R.id.edt_logistic_cost).text.isBlank()
            }
        )
    }

    private fun getSelfAddress() {
        showProgressLoading()
        viewModel.getSelfAddress(shipmentNo).observe(
            this@DeliveryProductSelfActivity,
            safeResultObserver({
                ToastUtils.showToast(it.msg)
            }, {
                // On empty data the receiver fields stay null, and toSucceedPage then falls back
                // to the submit response's receiver values.
                if (!it.dataIsEmpty) {
                    receiverName = it.data.receiverName
                    receiverPhoneNo = it.data.receiverPhoneNo
                    receiverAddress = it.data.receiverAddress
                    findViewById<TextView>(R.id.tv_receive_name).text = receiverName
                    findViewById<TextView>(R.id.tv_receive_phone).text = receiverPhoneNo
                    findViewById<TextView>(R.id.tv_receive_address).text =
                        receiverAddress
                }
            })
        )
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_delivery_type_tips).text = desc
        // The tip row is hidden when desc is null or empty.
        findViewById<TextView>(R.id.tv_delivery_type_tips).visibility =
            if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_logistic_name).setOnClickListener {
            loadExpressCorps()
        }

        //快递单号addTextChangedListener
        val logisticNoTextWatcher: TextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkConfirmBtnEnable()
            }
        }
        findViewById<EditText>(R.id.edt_logistic_no)?.addTextChangedListener(logisticNoTextWatcher)

        //物流费用addTextChangedListener
        val logisticCostTextWatcher: TextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkConfirmBtnEnable()
            }
        }
        findViewById<EditText>(R.id.edt_logistic_cost)?.addTextChangedListener(logisticCostTextWatcher)

        findViewById<ImageView>(R.id.iv_scan)?.setOnClickListener {
            hideKeyBoard()
            // The scanned text replaces the tracking field, and the cursor moves to its end. This
            // triggers the watcher, so the button state updates too.
            scanQrCode {
                findViewById<EditText>(R.id.edt_logistic_no)?.apply {
                    setText(it)
                    setSelection(it.length)
                }
            }
        }

        findViewById<OptWrapperButton>(R.id.btn_submit)?.setOnClickListener {
            SensorSet.track(it, "确认提交")
            // The request is sent only from the dialog's confirm callback.
            showAskDialog(msg = "提交后将不能修改，请确认物流信息已正确填写") {
                submitSelfDeliver()
            }
        }

        findViewById<TextView>(R.id.tv_copy)?.setOnClickListener {
            SensorSet.track(it, "复制")
            // Copies the address exactly as it is displayed, which may still be the layout's
            // default text if loading failed.
            findViewById<TextView>(R.id.tv_receive_address).text.toString().clipboard(this)
        }

        // Sets the initial state. With no company chosen yet, the button starts disabled.
        checkConfirmBtnEnable()
    }

    private fun loadExpressCorps() {
        showProgressLoading()
        viewModel.getLogisticsCompanyGet(LogisticsCompanyReq(null, null, 0)).observe(
            this@DeliveryProductSelfActivity,
            safeResultObserver({
                ToastUtils.showToast(it.msg)
            }, {
                if (!it.dataIsEmpty) {
                    // The names keep the order of data, so the clicked index which points back to
                    // the same company element.
                    it.data!!.map {
                        it.name
                    }.toTypedArray().let { list ->
                        AlertDialog.Builder(this@DeliveryProductSelfActivity)
                            .setTitle(R.string.p_delivery_select_express_corp)
                            .setItems(list) { dialog, which ->
                                dialog.dismiss()
                                // Both values are asserted non-null. Storing the id is what lets
                                // checkConfirmBtnEnable move past its first branch.
                                mExpressCorpName = it.data!![which].name!!
                                mExpressCorpId = it.data!![which].logisticsId!!
                                findViewById<TextView>(R.id.tv_logistic_name)?.text = mExpressCorpName
                                checkConfirmBtnEnable()
                            }.show()
                    }
                }
            })
        )
    }

    /**
     * Reads every value from the views at submit time rather than from cached state, except the
     * company id.
     */
    fun submitSelfDeliver() {
        SelfDeliverReq().apply {
            this.expressSerialNo = findViewById<EditText>(R.id.edt_logistic_no).text.toString().trim()
            this.logisticsCoopId = mExpressCorpId
            // Non-numeric text such as "12a" becomes null; blank text cannot reach this point
            // because the button stays disabled.
            this.logisticsCost =
                findViewById<EditText>(R.id.edt_logistic_cost).text.toString().toDoubleOrNull()
            this.shipmentNo = this@DeliveryProductSelfActivity.shipmentNo
            this.warehouseId =
                if (this@DeliveryProductSelfActivity.warehouseId == -1) null else this@DeliveryProductSelfActivity.warehouseId

            showProgressLoading()
            viewModel.submitSelfDeliver(this).observe(
                this@DeliveryProductSelfActivity,
                safeResultObserver({
                    ToastUtils.showToast(it.msg)
                }, {
                    if (!it.dataIsEmpty) {
                        // With a non-blank delay message, the success page opens only from the
                        // dialog callback. Otherwise it opens at once. Both paths pass the same
                        // request and response.
                        if (!it.data!!.delaySettlementMessage.isNullOrBlank()) {
                            showSettlementDelayDialog(this@DeliveryProductSelfActivity, "${it.data!!.delaySettlementMessage}") { dialog, which ->
                                toSucceedPage(this, it)
                            }
                        } else toSucceedPage(this, it)
                    }
                })
            )
        }
    }

    private fun toSucceedPage(req: SelfDeliverReq, it: BaseResponse<ReverseDeliverResp>) {
        // Receiver values loaded by getSelfAddress take precedence. The response's values are used
        // only for those still null.
        ShipOrReserveSucceedActivity.start(
            this@DeliveryProductSelfActivity,
            ShipOrReserveModel(
                96,
                it.data!!.itemCount,
                mExpressCorpName,
                "${req.expressSerialNo}",
                shipmentNo,
                shippingAddress = receiverAddress ?: it.data!!.receiverAddress,
                shippingReceiver = receiverName ?: it.data!!.receiverName,
                shippingTel = receiverPhoneNo ?: it.data!!.receiverPhoneNo
            ),
            isBaoMai
        )
    }

    /**
     * Any DeliveryOperationEvent finishes this screen, whatever the event contains.
     */
    @Subscribe
    fun onDeliveryOperationEvent(evt: DeliveryOperationEvent) {
        finish()
    }
}
