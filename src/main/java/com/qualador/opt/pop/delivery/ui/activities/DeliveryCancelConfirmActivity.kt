/*
 * Screen where the user confirms cancelling the delivery of one product, passed in as a parcelable
 * extra. On creation it shows the product, asks the view model for the cancel penalty and writes
 * the fee into the penalty text. Tapping the reason field loads reasons through the reason
 * presenter the first time; the success callback reopens the picker bottom sheet. Picking a reason
 * fills the shared request map, which the confirm presenter sends after the user accepts a dialog.
 * On success it opens the result screen with the stored fee and finishes.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.numberFormat
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.adapters.DeliveryCancelReasonAdapter
import com.qualador.opt.pop.delivery.contracts.DeliveryCancelConfirmContract
import com.qualador.opt.pop.delivery.contracts.DeliveryCancelReasonContract
import com.qualador.opt.pop.delivery.models.DeliveryCancelReasonModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import com.qualador.opt.pop.delivery.models.DeliveryPunishModel
import com.qualador.opt.pop.delivery.presenters.DeliveryCancelConfirmPresenter
import com.qualador.opt.pop.delivery.presenters.DeliveryCancelReasonPresenter
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensalia.button.widget.OptWrapperButton

class DeliveryCancelConfirmActivity :
    BaseActivity(),
    BaseQuickAdapter.OnItemClickListener,
    DeliveryCancelReasonContract.View,
    DeliveryCancelConfirmContract.View {
    companion object {

        @JvmStatic
        fun start(context: Context, productInfo: DeliveryDetailProductModel) {
            val intent = Intent(context, DeliveryCancelConfirmActivity::class.java)
            intent.putExtra("args_key_product_info", productInfo)
            context.startActivity(intent)
        }

    }

    /**
     * Kept so the sheet can be dismissed when a reason is picked and when the activity is
     * destroyed.
     */
    private var mReasonBottomSheet: NiceBottomSheet? = null

    /**
     * Stays null until a reason is picked; updateUi disables the commit button while it is null.
     */
    private var mSelectedReason: DeliveryCancelReasonModel? = null

    /**
     * The unchecked cast throws on first access if the extra is absent or has another type.
     */
    private val mProductInfo: DeliveryDetailProductModel by lazy {
        intent.getParcelableExtra<Parcelable>("args_key_product_info") as DeliveryDetailProductModel
    }

    /**
     * Item clicks go to this activity's onItemClick; load-more is off because reasons arrive in a
     * single call.
     */
    private val mReasonAdapter: DeliveryCancelReasonAdapter by lazy {
        DeliveryCancelReasonAdapter(R.layout.delivery_cancel_reason_item_layout).apply {
            setEnableLoadMore(false)
            this.setOnItemClickListener(this@DeliveryCancelConfirmActivity)
        }
    }


    /**
     * Stays empty until the check response sets it; the confirm dialog and the result screen read
     * it later.
     */
    private var mPunishFee: String = ""

    private val mReasonPresenter: DeliveryCancelReasonPresenter by lazy {
        DeliveryCancelReasonPresenter().also { it.attachView(this) }
    }

    /**
     * onItemClick fills it with cancelReason and itemNo, and it is sent unchanged on confirm.
     */
    private val mCancelConfirmReqParams = HashMap<String, Any>()

    private val mCancelConfirmPresenter: DeliveryCancelConfirmPresenter by lazy {
        DeliveryCancelConfirmPresenter().also { it.attachView(this) }
    }

    private val viewModel: DeliveryProductViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application)
            .create(DeliveryProductViewModel::class.java)
    }

    override fun handleError(error: Result.Error, shouldToast: Boolean) {
        // For this one code, a dialog with only a dismiss button is shown and the click closes the
        // screen; every other error goes to the base handling.
        if (error.code == 32101400){
            showAskDialog(msg = error.msg,
                confirm = null,
                cancel = "我知道了",
                click = { finish() })
        }else{
            super.handleError(error, shouldToast)
        }
    }

    private fun checkCancelInfo() {
        // Errors show a notice dialog; success rewrites the penalty text and stores the formatted
        // fee.
        viewModel.checkCancelDelivery(itemNo = mProductInfo.itemNo)
            .observe(this, safeResultObserver(
                { error ->
                    showAskDialog("温馨提示", error.msg,
                        cancel = "我知道了", confirm = null)
                },
                { response: BaseResponse<DeliveryPunishModel> ->
                    findViewById<TextView>(R.id.delivery_cancel_punish_amount)?.let {
                        val builder = SpannableStringBuilder()
                        mPunishFee = response.data.punishFeeInfo?.punishPrice.numberFormat()
                        builder.append(getString(R.string.p_delivery_cancel_punish_amount, mPunishFee))
                        // The span covers the last fee.length + 2 characters. For example, with
                        // fee "12.50" (5 characters) in a 20-character string it covers 13 to 20.
                        // This relies on the string resource putting the fee and two more
                        // characters at its end.
                        builder.setSpan(
                            RelativeSizeSpan(1.25f),
                            builder.length - mPunishFee.length - 2,
                            builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Colours the same range that was enlarged above.
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF542A")),
                            builder.length - mPunishFee.length - 2,
                            builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.text = builder
                    }
                }))
    }


    private fun inflateProductInfo() {
        findViewById<TextView>(R.id.delivery_cancel_product_name)?.let {
            it.setSkuLevelAndProduct(
                mProductInfo.levelName,
                mProductInfo.productName
            )
        }
        findViewById<TextView>(R.id.delivery_cancel_product_sku)?.let { it.text = mProductInfo.skuName }
    }

    private fun showReasonSelect() {
        // With no reasons yet, it fetches and returns. onLoadDeliveryCancelReasonSucceed calls
        // back here only when the list is non-empty, so an empty result opens no sheet and does
        // not loop.
        if (mReasonAdapter.data.isEmpty()) {
            mReasonPresenter.loadDeliveryCancelReason()
            return
        }
        // A new RecyclerView is inflated on each open but reuses the same adapter, so the loaded
        // reasons are kept.
        val recyclerView = LayoutInflater.from(this)
            .inflate(R.layout.delivery_cancel_reason_list_layout, null, false) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mReasonAdapter
        mReasonBottomSheet =
            NiceBottomSheet.newInstance().setUpdateUIHandler {
                it.configDefaultTitleView { _, titleView, _ ->
                    titleView.text = getString(R.string.p_delivery_cancel_reason_select_title)
                }
                    .setContentView(recyclerView)
            }.showBySelfGrowthTag(supportFragmentManager)

    }

    /**
     * Shows the chosen reason name, or blank if none, and enables the commit button only once a
     * reason is set.
     */
    private fun updateUi() {
        findViewById<TextView>(R.id.delivery_cancel_reason)?.let {
            it.text = mSelectedReason?.name ?: ""
        }
        findViewById<OptWrapperButton>(R.id.delivery_cancel_commit)?.let {
            it.setButtonDisable(mSelectedReason == null)
        }

    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_cancel_confirm)
        inflateProductInfo()
        checkCancelInfo()
        findViewById<TextView>(R.id.delivery_cancel_reason)?.let {
            it.setOnClickListener { showReasonSelect() }
        }
        findViewById<OptWrapperButton>(R.id.delivery_cancel_commit)?.let {
            it.setOnClickListener {
                // The confirmation message embeds the formatted fee and colours the first place it
                // occurs.
                val builder = SpannableStringBuilder()
                val fee = getString(R.string.p_delivery_format_cost, mPunishFee)
                builder.append(getString(R.string.p_delivery_cancel_alert_msg, fee))
                builder.indexOf(fee).let { start ->
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF542A")),
                        start,
                        start + fee.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val negativeButton = R.string.p_delivery_cancel_negative_button
                val positiveButton = R.string.p_delivery_cancel_positive_button
                // The dialog title reuses the positive button's string.
                AlertDialog.Builder(this)
                    .setTitle(positiveButton)
                    .setMessage(builder)
                    .setNegativeButton(negativeButton, null)
                    .setPositiveButton(positiveButton) { dialog, _ ->
                        dialog.dismiss()
                        // The first argument is true only when businessTagCode equals 3; the map
                        // carries the picked reason and item number.
                        mCancelConfirmPresenter.deliveryCacncelConfirm(
                            mProductInfo.businessTagCode == 3,
                            mCancelConfirmReqParams
                        )
                    }
                    .show()
            }
        }

    }

    /**
     * Shows the exception message, or its toString when the message is null, in a dismiss-only
     * dialog.
     */
    override fun onDeliveryCancelConfirmFailed(e: Throwable) {
        showAskDialog("温馨提示", e.message ?: e.toString(),
            cancel = "我知道了", confirm = null)
    }

    override fun onDeliveryCancelConfirmSucceed(isSuccess: Boolean) {
        // The result screen gets the item number, the success flag and the fee from the check
        // response.
        DeliveryCancelResultActivity.start(this, mProductInfo.itemNo, isSuccess, mPunishFee)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the sheet if it is still showing so it does not outlive the activity.
        mReasonBottomSheet?.dismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks from the reason adapter are handled.
        if (adapter is DeliveryCancelReasonAdapter) {
            mReasonBottomSheet?.dismiss()
            adapter.getItem(position)?.let {
                mSelectedReason = it
                // The reason id and item number are overwritten on each pick, so the request holds
                // only the latest choice.
                mCancelConfirmReqParams["cancelReason"] = it.id
                mCancelConfirmReqParams["itemNo"] = mProductInfo.itemNo
            }
            updateUi()
        }
    }

    override fun onLoadDeliveryCancelReasonSucceed(result: List<DeliveryCancelReasonModel>?) {
        // Replaces any earlier list; the sheet reopens only if the new list has items.
        mReasonAdapter.setNewData(result)
        if (mReasonAdapter.data.isNotEmpty()) {
            showReasonSelect()
        }
    }


    override fun onLoadDeliveryCancelReasonFailed(e: Throwable) {
        // Sends load failures to the base handling, which the override above intercepts for its
        // special code.
        handleError(e)
    }

    override fun showLoading() {
        // Presenter loading callbacks map to the base activity's progress indicator.
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
        // Presenter messages are shown as a plain toast.
        ToastUtils.showToast(msg)
    }
}
