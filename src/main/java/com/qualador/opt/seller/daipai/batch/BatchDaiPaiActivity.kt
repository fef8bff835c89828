/*
 * Screen for publishing a batch order from a quantity and a price, with the submit button enabled
 * only while both fields hold acceptable values. Submit first checks the quantity limit and then
 * asks optContentViewModel whether a confirmation is needed. It then calls
 * presenter.checkMerchantInfo, whose success either submits at once or first shows a warning
 * dialog. A successful submit opens OrderDetailActivity for the returned order number, and
 * failures go to handleError or ConfirmLimitChecker.
 */
package com.qualador.opt.seller.daipai.batch

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.BatchOrderCreateReq
import com.qualador.opt.net.model.supplyorder.CheckMerchantInfoRsp
import com.qualador.opt.net.model.supplyorder.CreateOrderNotificationRsp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import com.qualador.opt.seller.order.sellerenum.OrderTypeEnum
import com.qualador.opt.seller.sellerpublish.PlatformBusinessScopeFragment
import com.qualador.opt.seller.vm.OptContentViewModel
import com.rensalia.button.widget.OptWrapperButton

class BatchDaiPaiActivity : BaseActivity(), BatchDaiPaiContract.View {

    /**
     * Set by the text watchers; submit is enabled only when numOk and priceOk are both true.
     */
    private var numOk = false
    private var priceOk = false

    /**
     * Created on first use and attached to this activity, so presenter callbacks arrive here.
     */
    private val presenter: BatchDaiPaiContract.Presenter by lazy {
        BatchDaiPaiPresenter().apply { this.attachView(this@BatchDaiPaiActivity) }
    }

    /**
     * Checked on submit: 500 is allowed and 501 is rejected with a toast.
     */
    private val maxNum: Int = 500

    override fun hideLoading() = hideProgressLoading()
    override fun showLoading() = showProgressLoading()
    override fun toastMsg(msg: String?) = ToastUtils.showToast(msg)

    override fun checkMerchantInfoFail(e: Throwable) = handleError(e)

    // 是否大于最大数
    private fun isMaxNum(): Boolean =
            try {
                // Input that fails to parse as an Int, such as an empty field, counts as not over
                // the limit, and the emptiness check on submit handles the empty case.
                if (findViewById<EditText>(R.id.et_num).text.toString().toInt() > maxNum) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }

    override fun checkMerchantInfoSuccess(checkMerchantInfoRsp: CheckMerchantInfoRsp) {
        // With placeOrderWarning set, the server's warning text is shown and continuePlaceOrder
        // decides whether OK submits the order or only closes the dialog; without it the order is
        // submitted directly.
        if (checkMerchantInfoRsp.placeOrderWarning) {

            //显示下单确认弹框
            val builder = AlertDialog.Builder(this@BatchDaiPaiActivity)
            builder.setTitle(R.string.tip)
            builder.setMessage(checkMerchantInfoRsp.placeOrderWarningDesc)
            if (checkMerchantInfoRsp.continuePlaceOrder) {
                builder.setPositiveButton(R.string.ok) { dialog, _ ->
                    val price = findViewById<EditText>(R.id.et_price).text.toString().toInt()
                    val num = findViewById<EditText>(R.id.et_num).text.toString().toInt()
                    // The values are read from the fields when OK is tapped, not taken from the
                    // checkMerchantInfo call.
                    val bean = BatchOrderCreateReq(startPrice = price, totalQuantity = num)

                    //创建订单
                    presenter.submitAndRelease(bean)
                    dialog.dismiss()
                }
                builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            } else {
                // Without continuePlaceOrder the dialog only informs and no order is created.
                builder.setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            builder.show()

        } else {
            val price = findViewById<EditText>(R.id.et_price).text.toString().toInt()
            val num = findViewById<EditText>(R.id.et_num).text.toString().toInt()
            val bean = BatchOrderCreateReq(startPrice = price, totalQuantity = num)

            //创建订单
            presenter.submitAndRelease(bean)
        }
    }

    private val optContentViewModel: OptContentViewModel by lazy {
        ViewModelProvider(this).get(OptContentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_daipai)
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_business_scope, PlatformBusinessScopeFragment.newInstance())
                .commit()

        findViewById<EditText>(R.id.et_num).addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Quantity must be positive: 0 keeps submit disabled, while 1 enables it if the
                // price is also valid.
                numOk = !TextUtils.isEmpty(s.toString()) && s.toString().toInt() > 0
                findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(!(numOk && priceOk))
            }
        })
        findViewById<EditText>(R.id.et_price).addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Unlike the quantity, a price of 0 counts as valid.
                priceOk = !TextUtils.isEmpty(s.toString()) && s.toString().toInt() >= 0
                findViewById<OptWrapperButton>(R.id.btn_submit).setButtonDisable(!(numOk && priceOk))
            }
        })
        findViewById<OptWrapperButton>(R.id.btn_submit).setOptShapClick l@{
            // The limit is checked before the empty check, so an empty quantity passes here and is
            // stopped by the condition below.
            if (isMaxNum()) {
                //超过最大限制
                toastMsg("物品数量上线" + maxNum + "件")
                return@l
            }
            val price = findViewById<EditText>(R.id.et_price).text.toString()
            val num = findViewById<EditText>(R.id.et_num).text.toString()

            //不为空才可以下单
            if (price.isNotEmpty() && num.isNotEmpty()){
                // Merchant info is checked inside the lambda given to checkIfNeedConfirm, so
                // whether and when it runs depends on that call.
                optContentViewModel.checkIfNeedConfirm(this) {
                    //下单前校验逻辑
                    presenter.checkMerchantInfo(num.toInt(), price.toInt())
                }
            }

        }
    }

    override fun getScreenUrl(): String = "phtapp://seller/publish/batch"

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun submitAndReleaseSuccess(supplyOrderNo: String, code: Int) {
        // An empty or whitespace-only order number shows a toast instead of opening the detail
        // screen.
        if (!supplyOrderNo.isBlank()) {
            val intent = Intent(this@BatchDaiPaiActivity, OrderDetailActivity::class.java)
            val arguments = OrderDetailActivity.setArgument(supplyOrderNo, OrderTypeEnum.BATCH.int, javaClass.simpleName)
            intent.putExtras(arguments)
            startActivity(intent)
        } else {
            toastMsg(getString(R.string.send_goods_info_string))
        }
    }

    override fun submitAndReleaseFail(e: Throwable) {
        // Submit errors are wrapped in Result.error and passed to ConfirmLimitChecker.sellerCheck
        // rather than to handleError.
        ConfirmLimitChecker.sellerCheck(this, Result.error(e))
    }

    /**
     * Both notification callbacks do nothing on this screen.
     */
    override fun createOrderNotificationSuccess(createOrderNotificationRsp: CreateOrderNotificationRsp) {

    }

    override fun createOrderNotificationFail(e: Throwable) {
    }

}
