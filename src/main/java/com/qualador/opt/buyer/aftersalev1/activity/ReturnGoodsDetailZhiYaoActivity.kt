/*
 * Shows the delivery form for a batch of returned goods and submits the buyer's shipping details.
 * onCreate first runs the after-sale control check; if it fails or reports the service
 * unavailable, a dialog closes the screen. Otherwise it loads the return center address for
 * returnSerialNo, then builds the product list and totals from the parceled dataList. Logistics
 * companies are loaded on the first tap of the company field and kept while that list is
 * non-empty. Picking a company in the ObneVio popup sets selectLogisticsCompanyId, which submit
 * needs together with a tracking number before it confirms, posts a QuotationReturnDeliverReq and,
 * on success, broadcasts over EventBus and finishes.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.PopupAlert

import obnevio.ObneVio

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.AfterSaleControlApi
import com.qualador.opt.buyer.aftersalev1.RemoteAfterSaleControlRepository
import com.qualador.opt.buyer.aftersalev1.activity.vm.ReturnGoodsDetailViewModel
import com.qualador.opt.buyer.aftersalev1.adapter.ExpressCompanyAdapter
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsAddressProductNumberAdapter
import com.qualador.opt.buyer.aftersalev1.entity.ChangeExpressModel
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsAddressEntity
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.scanImei
import com.qualador.opt.optpublic.utils.sp2px

import kotlinx.android.synthetic.main.activity_return_goods_detail_zhi_yao.*
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ReturnGoodsDetailZhiYaoActivity : BaseActivity() {

    /**
     * 快递公司列表
     */
    private var expressCompanyDataList: List<ChangeExpressModel> = ArrayList()

    /**
     * Built straight from the factory's create, so it is not kept in this activity's
     * ViewModelStore and a new instance comes with each new activity instance.
     */
    internal val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(ReturnGoodsDetailViewModel::class.java)
    }

    /**
     * Holds every center from the last lookup, but only the first one is displayed.
     */
    var returnGoodsAddressEntity: ReturnGoodsAddressEntity? = null

    /**
     * Maps logisticsId to company name; a null id is stored under key 0, and SparseArray.append
     * replaces an existing key, so with duplicate ids the last name wins.
     */
    private val logisticsCompanyArray = SparseArray<String>()

    /*传递过来的RETURN_GOODS_MODEL_LIST*/
    internal val dataList: List<ReturnGoodsListEntity.ReturnGood> by lazy { intent?.extras?.getParcelableArrayList<ReturnGoodsListEntity.ReturnGood>("RETURN_GOODS_MODEL_LIST")?.toMutableList() ?: ArrayList() }

    /*传递过来的RETURN_GOODS_NUMBER*/
    private val returnSerialNo by lazy { intent?.extras?.getString("RETURN_GOODS_NUMBER") ?: "" }

    /**
     * Created in initNumber, which runs only after the return center lookup succeeds.
     */
    private var productNumberAdapter: ReturnGoodsAddressProductNumberAdapter? = null

    companion object {
        @JvmStatic
        fun setArgument(dataList: List<ReturnGoodsListEntity.ReturnGood>,
                        returnSerialNo: String = "", returnDocumentType: Int = -1): Bundle {
            return Bundle().apply {
                putParcelableArrayList("RETURN_GOODS_MODEL_LIST", dataList.toArrayList())
                putString("RETURN_GOODS_NUMBER", returnSerialNo)
                putInt("RETURN_DOCUMENT_TYPE", returnDocumentType)
            }
        }
    }

    /**
     * -1 means no company has been picked, and refreshSubmitButton keeps submit disabled in that
     * state.
     */
    internal var selectLogisticsCompanyId = -1
    private var expressCompanyAlert: ObneVio? = null
    private fun getLogisticsCompanies() {
        // Reuses the cached companies and skips the request whenever a previous load returned at
        // least one entry.
        if (expressCompanyDataList.isNotEmpty()) {
            showExpressNo()
            return
        }

        showProgressLoading()
        viewModel.getLogisticsCompanyV2().observe(this, safeResultObserver {
            getLogisticsCompanySuccess(it.data)
        })
    }

    private fun getLogisticsCompanySuccess(list: List<LogisticsCompanyDataRespModel>?) {
        // A null list gives zero passes, so nothing is added.
        for (i in 0 until (list?.size ?: 0)) {
            logisticsCompanyArray.append(list?.get(i)?.logisticsId ?: 0, list?.get(i)?.name)
        }
        // The index is ignored. A null list yields an empty list, so the next tap requests the
        // companies again.
        expressCompanyDataList = list?.mapIndexed { _, model -> ChangeExpressModel(model.name, model.logisticsId) }?.toMutableList()
                ?: ArrayList()
        showExpressNo()
    }

    private fun getOperationCenter() {
        // Looks up return centers for this screen's single serial number only.
        viewModel.getReturnCenterByOrder(listOf(returnSerialNo))
                .observe(this, safeResultObserver {
                    returnGoodsAddressEntity = ReturnGoodsAddressEntity(it.data.centerModelList.map { model ->
                        ReturnGoodsAddressEntity.ReturnAddress(
                                centerId = model.centerId,
                                title = model.centerName,
                                address = model.centerAddress,
                                name = model.centerDeliverName,
                                phone = model.centerMobile)
                    }.toMutableList())
                    // The first center is the one displayed; with no centers the address block is
                    // hidden.
                    refreshCenterAddress(returnGoodsAddressEntity?.returnAddress?.firstOrNull())
                    // The product list and totals are filled only inside this success callback, so
                    // a failed lookup leaves them empty.
                    initNumber(dataList)
                })
    }

    /**
     * 初始化退货服务单编号的Recyclerview
     */
    private fun initNumber(dataList: List<ReturnGoodsListEntity.ReturnGood>) {
        productNumberAdapter = ReturnGoodsAddressProductNumberAdapter(dataList)
        product_recyclerview.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReturnGoodsDetailZhiYaoActivity)
            adapter = productNumberAdapter
        }

        initProductInfo(dataList)
    }

    private fun initProductInfo(dataList: List<ReturnGoodsListEntity.ReturnGood>?) {
        // Counts list entries, not item quantities.
        val totalCount = dataList?.size ?: 0
        var totalPrice = 0.0

        if (dataList != null) {
            for (returnGood in dataList) {
                // Sums each entry's productPrice; for example, entries priced 12.5 and 30 give
                // 42.5.
                totalPrice += returnGood.productPrice.toDouble()
            }
        }

        tv_total_count.text = SpannableString(getString(R.string.return_goods_detail_totla, totalCount)).apply {
            // The bold span starts at the first occurrence of the count's digits in the formatted
            // string.
            setSpan(StyleSpan(Typeface.BOLD), indexOf(totalCount.toString()), indexOf(totalCount.toString()) + totalCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tv_total_price.text = SpannableString("¥${totalPrice.formatMoney()}").apply {
            // Text before the decimal point, including the ¥ sign, gets 16sp, and the point plus
            // the decimals get 14sp. If formatMoney gives "42.50", "¥42" is 16sp and ".50" is
            // 14sp.
            setSpan(AbsoluteSizeSpan(sp2px(16F).toInt()), 0, indexOf('.'), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(sp2px(14F).toInt()), indexOf('.'), length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }


    private fun refreshCenterAddress(returnAddress: ReturnGoodsAddressEntity.ReturnAddress?) {
        // A null address hides the whole address area, but the text fields below are still set to
        // null.
        ll_address_area.isVisible = returnAddress != null

        //运营中心名称
        tv_operation_center_name.text = returnAddress?.title

        //复制地址信息
        btn_copy_address.setOnClickListener {
            // Copies address, name and phone joined by single spaces; with a null address nothing
            // is copied.
            returnAddress?.run { "$address $name $phone" }?.let {
                it.clipboard(this@ReturnGoodsDetailZhiYaoActivity)
            }
        }

        //详细地址
        tv_user_address_detail.text = returnAddress?.address


        //收件人姓名
        tv_user_address_user_name.text = returnAddress?.name

        //收件人手机
        tv_user_address_user_phone.text = returnAddress?.phone
    }


    private fun refreshSubmitButton() {
        // Disabled until a company is picked and the tracking number has a non-whitespace
        // character.
        btn_submit.setButtonDisable(selectLogisticsCompanyId == -1
                || logisticsTextEditText.text.toString().isBlank())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_goods_detail_zhi_yao)
        // The return center load is chained behind this check, so the address appears only after
        // the check passes.
        checkAfterSaleControl()
        //填写退货信息tips
        tv_description.text = OptCaseManager.getKeyValue("aftersale_detail_valueYao_tips_android")?.value
                ?: ""

        logisticsCompanyTextView.setOnClickListener {
            getLogisticsCompanies()
        }

        qrCodeImageView.setOnClickListener {
            scanImei("请输入物流单号", "请扫描物流单号",
                    "请将取景框对准物流单号", "") {
                // A scanned value that fails the logistics-number pattern is rejected with a
                // toast, and the field keeps its old text.
                if (!RegexUtils.checkLogisticsNumber(it)) {
                    ToastUtils.showToast(getString(R.string.please_scan_bar_code))
                } else {
                    // setText fires the tracking-number TextWatcher, so the submit button state is
                    // refreshed.
                    logisticsTextEditText.setText(it)
                }
            }
        }

        logisticsTextEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        remarkEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content: String = s.toString()
                // Cuts the remark to 150 characters; the setText call fires this watcher again,
                // but at 150 characters it stops.
                if (content.length > 150) {
                    remarkEditText.setText(content.substring(0, 150))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        btn_submit.setOnClickListener {

            // These checks use isEmpty, so whitespace-only text gets past them even though
            // refreshSubmitButton treats it as blank.
            if (logisticsCompanyTextView.text.isEmpty()) {
                ToastUtils.showToast("物流公司不能为空")
                return@setOnClickListener
            }

            if (logisticsTextEditText.text.isEmpty()) {
                ToastUtils.showToast("物流单号不能为空")
                return@setOnClickListener
            }

            val warningDialog = PopupAlert(this)
            warningDialog.setTitle("确认提醒")
            warningDialog.setMessage("物流单号:${logisticsTextEditText.text}\n请确认准确无误").apply {
                setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popupWindow: PopupWindow?) {

                        // Built when the user confirms, from the fields' current values. The
                        // company id is sent as its string form, and one return order number comes
                        // from each entry's returnSerialNo.
                        val quotationReturnDeliverReq = QuotationReturnDeliverReq().apply {
                            expressCompanyName = logisticsCompanyTextView.text.toString()
                            expressCompanyId = selectLogisticsCompanyId.toString()
                            expressNo = logisticsTextEditText.text.toString()
                            remark = remarkEditText.text.toString()
                            attachmentCodes = null
                            returnOrderNos = dataList.map { it.returnSerialNo }.toList()
                            deliverType = 2
                        }

                        viewModel.submitReturnDeliver(quotationReturnDeliverReq)
                                .observe(this@ReturnGoodsDetailZhiYaoActivity, safeResultObserver {
                                    // Success requires non-null data; listeners match the exact
                                    // event string posted here.
                                    if (it.data != null) {
                                        EventBus.getDefault().post("BUYER_AFTER_SALE_RETURN_SUCCESS")
                                        ToastUtils.showToast("发货成功")
                                        finish()
                                    }
                                })

                        // The popup closes right after the request is sent, without waiting for
                        // the response.
                        popupWindow?.dismiss()
                    }
                })

                setCancel("取消", object : PopupAlert.PopupCancelListener {
                    override fun onClick(popupWindow: PopupWindow?) {
                        popupWindow?.dismiss()
                    }
                })

                showAtCenter(btn_submit)
            }
        }
    }

    private fun checkAfterSaleControl() {
        uiScope.launch {
            val afterSaleControlRepository = RemoteAfterSaleControlRepository(MyRetrofit.createService(AfterSaleControlApi::class.java))
            // Error shows its message, and Success with isAvailable false shows the server
            // message. Any other Result case matches no branch, so the return center is never
            // loaded.
            when (val result = afterSaleControlRepository.afterSaleControl(2)) {
                is Result.Error -> {
                    showAfterSaleControlDialog(result.msg)
                }
                is Result.Success -> {
                    if (!result.data.isAvailable)
                        showAfterSaleControlDialog(result.data.msg)
                    else
                        getOperationCenter()
                }
                else -> {}
            }
        }
    }

    private fun showAfterSaleControlDialog(msg: String?) {
        // Showing a dialog on an activity that is finishing or destroyed fails on Android, so the
        // message is dropped.
        if (isDestroyed || isFinishing) {
            return
        }

        AlertDialog.Builder(this).apply {
            // Not cancellable, so the only way out is the button, which finishes the activity.
            setCancelable(false)
            setTitle(R.string.tips)
            setMessage(msg)
            setPositiveButton(R.string.has_konwn) { _, _ ->
                finish()
            }
        }.show()

    }

    private fun getExpressAdapter(): ExpressCompanyAdapter {
        return ExpressCompanyAdapter(expressCompanyDataList) {
            for (model in expressCompanyDataList) {
                // Only the entry whose id matches the clicked one stays selected.
                model.isSelect = model.id == it.id
                adapter?.notifyDataSetChanged()
                expressCompanyAlert?.dismiss()
            }
            // The submit handler reads this text as the company name and the id as the company id.
            logisticsCompanyTextView.text = it.name
            selectLogisticsCompanyId = it.id
            refreshSubmitButton()
        }
    }


    private var adapter: ExpressCompanyAdapter? = null


    /**
     * 展示快递公司
     */
    private fun showExpressNo() {
        // Each call builds a new popup and a new adapter over the cached list, replacing the
        // earlier popup reference.
        expressCompanyAlert = ObneVio(this).apply {
            title = "请选择物流公司"
            val recyclerView = RecyclerView(this@ReturnGoodsDetailZhiYaoActivity).apply {
                layoutManager = FixLinearLayoutManager(this.context)
                adapter = getExpressAdapter()
            }

            setContentView(recyclerView)
            // Applied after setContentView, giving the list full screen width and full height in
            // its frame.
            recyclerView.layoutParams = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), MATCH_PARENT)
            // The popup is shown relative to the submit button.
            show(btn_submit)
        }
    }
}
