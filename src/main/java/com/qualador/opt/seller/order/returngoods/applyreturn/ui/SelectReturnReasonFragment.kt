/*
 * Shows the return reasons for one product and sends the seller either to a repricing or
 * re-inspection screen, or on to the next return step. The fragment gets the product and serial
 * number from its arguments and asks ReturnReasonPresenter for the reasons. The presenter answers
 * through returnReasonsSuccess, which adds dialog texts to each reason and fills the list. A row
 * tap records selectedId and selectedModel, and the Next button uses them to pick one of three
 * dialogs. Each dialog's "继续退货" button posts a SwitchReturnFragmentEvent with the chosen reason id
 * and typed text.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.toBoolean
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.model.supplyorder.CellSensorEnumUtils
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ReasonIdEnum
import com.qualador.opt.net.model.supplyorder.ReturnReason
import com.qualador.opt.net.model.supplyorder.ReturnReasonResp
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.alert.AlertButtonData
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.confirmsale.AppointmentMethod
import com.qualador.opt.optpublic.confirmsale.SelfNormalMethod
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel
import com.qualador.opt.seller.order.appeal.ui.ProductAppealReasonSelectActivity
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnReasonContract
import com.qualador.opt.seller.order.returngoods.applyreturn.model.SwitchReturnFragmentEvent
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.ReturnReasonPresenter
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import com.qualador.opt.seller.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_apply_return_select_reason.*

class SelectReturnReasonFragment : BaseFragment(), ReturnReasonContract.View {

    // Created in initRecycler, so returnReasonsSuccess must not run before initView; touching a
    // lateinit property before it is set throws.
    private lateinit var mAdapter: BaseQuickAdapter<ReturnReason, BaseViewHolder>

    // Holds -1 until a row is tapped. The dialogs' "继续退货" callbacks post the switch event only
    // when it is not -1.
    private var selectedId = -1

    // The row model last tapped. Its reason_input is read when the switch event is posted, so text
    // typed into that row travels with the event.
    private var selectedModel: ReturnReason? = null

    // Stays true until the server response replaces it. It chooses between the "确认出售" and "取消退货"
    // dialogs when the reason dialog is not shown.
    private var canSale = true

    private val screenName: String = SelectReturnReasonFragment::class.java.simpleName

    // Can be null when the argument is missing; every use goes through a safe call and falls back
    // to "" or false.
    private val model by lazy {
        arguments?.getParcelable<ProductItem>("KEY_INFO_MODEL_ID")
    }

    // Read lazily from the arguments set in newInstance. Uses in onActivityCreated assume it is
    // non-null, which holds when the fragment was built through newInstance with a non-null
    // String.
    private val productSerialNo by lazy { arguments?.getString("KEY_ARG_PRODUCT_SERIAL_NO") }

    private val returnReasonPresenter by lazy { ReturnReasonPresenter() }

    companion object {
        /**
         * Both values go into the arguments Bundle, so they survive the fragment being recreated.
         * item may be null; productSerialNo may not.
         */
        fun newInstance(
                productSerialNo: String, item: ProductItem?): SelectReturnReasonFragment {
            val fragment = SelectReturnReasonFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ARG_PRODUCT_SERIAL_NO", productSerialNo)
            bundle.putParcelable("KEY_INFO_MODEL_ID", item)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_apply_return_select_reason, container,
            false)
    }

    // Order: attach the view, fire the reasons request, build the views, then log the page view.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before returnReasons so that the presenter's success, failure and loading
        // callbacks can reach this fragment.
        returnReasonPresenter.attachView(this)
        returnReasonPresenter.returnReasons(productSerialNo ?: "")
        initView()
        // Maps the product status to a label for the page event. For example, STATUS_IN_STOCK
        // gives "库存中", and any status other than the two listed gives "". The `!!` on
        // productSerialNo throws if the argument is absent.
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenName,
                "itemStatus" to when (model?.status) {
                    ProductStatusEnum.STATUS_HAD_INSPECTED.status -> "已验货"
                    ProductStatusEnum.STATUS_IN_STOCK.status -> "库存中"
                    else -> ""
                }, "productSerialNo" to productSerialNo!!)
    }

    // Binds the product header, builds the list, and wires the Next button. The list adapter
    // exists only after this returns.
    private fun initView() {
        initSkuData(model)
        initRecycler()
        // Next reads only selectedModel. If no row was tapped, reasonId is null, both `when`
        // blocks fall through, and nothing happens beyond hiding the keyboard and a click event
        // with an empty label.
        next_tv.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                requireActivity().hideKeyBoard()
                // The tracking label depends on the chosen reason. The two "other reason" ids
                // share one label.
                trackSensor(next_tv,
                    when (selectedModel?.reasonId) {
                        ReasonIdEnum.TYPE_CHECK_RESULT.id -> "点击质检结果不满意-下一步"
                        ReasonIdEnum.TYPE_PRICE.id -> "点击价格不满意-下一步"
                        ReasonIdEnum.TYPE_TURNOVER.id -> "点击周转效率不理想-下一步"
                        ReasonIdEnum.TYPE_PRICE_LOW.id -> "点击流拍后价格过低-下一步"
                        ReasonIdEnum.TYPE_OTHER_REASON.id, ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> "点击其他原因-下一步"
                        else -> ""
                    })
                // All six known reason ids take the same path. Any other id does nothing.
                when (selectedModel?.reasonId) {
                    ReasonIdEnum.TYPE_CHECK_RESULT.id,
                    ReasonIdEnum.TYPE_PRICE.id,
                    ReasonIdEnum.TYPE_TURNOVER.id,
                    ReasonIdEnum.TYPE_PRICE_LOW.id,
                    ReasonIdEnum.TYPE_OTHER_REASON.id,
                    ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> {
                        // The per-reason dialog needs three things: the product can be sold, a row
                        // is selected, and that row's jurisdiction flag is true. Its button text
                        // and message come from the row fields filled in by returnReasonsSuccess,
                        // and the id is passed so the confirm action uses the id from when the
                        // dialog opened.
                        if (canSale && selectedModel != null && selectedModel!!.jurisdiction.toBoolean()) {
                            showDialog(selectedModel?.dialog_positive ?: "",
                                selectedModel?.dialogMessage ?: "",
                                selectedId)
                        } else {
                            // Without the per-reason dialog there are two cases. If the product
                            // can be sold, the seller is offered a plain confirm-sale dialog.
                            // Otherwise the only way out other than continuing is leaving the
                            // screen.
                            if (canSale) {
                                showTwiceDialogConfirm()
                            } else {
                                showTwiceDialogCancel()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 商品详情跳转
     */
    private fun initSkuData(item: ProductItem?) {
        // A null item leaves the header views as laid out, but the details click is still wired.
        item?.let {
            tv_name.setSkuLevelAndProduct(
                it.levelName, it.productName,
                textSize = 16f
            )
            tv_sku_name.text = it.skuName
            // The text is always formatted. An empty IMEI uses invisible rather than gone, so the
            // row keeps its space.
            tv_imei.text = String.format(resources.getString(R.string.imei), it.imei)
            if (it.imei.isNotEmpty()) {
                tv_imei.visible()
            } else {
                tv_imei.invisible()
            }

        }
        // Opens the product detail screen using the serial number of the passed item, not the
        // fragment's productSerialNo argument. A null item sends "".
        tv_goods_details.setOnClickListener {
            context?.let { context ->
                val intent = Intent(it.context, ProductDetailActivity::class.java)
                intent.putExtras(
                    ProductDetailActivity.setArguments(item?.productSerialNo
                        ?: ""))
                context.startActivity(intent)
            }
        }
    }

    // Presenter success callback. It saves canSale, then changes each reason in place before
    // handing the list to the adapter.
    override fun returnReasonsSuccess(reasonResp: ReturnReasonResp) {
        canSale = reasonResp.canSale
        val data = reasonResp.returnReasonList
        // Sets the dialog message and confirm-button text that showDialog later uses. The action
        // field is the label shown on the pricing cell and the reprice button. Only TYPE_PRICE,
        // TYPE_TURNOVER and TYPE_PRICE_LOW set action. The two "other reason" ids and any unknown
        // ids keep whatever action the server sent, and unknown ids also get no dialog text.
        data.forEach {
            when (it.reasonId) {
                ReasonIdEnum.TYPE_CHECK_RESULT.id -> {
                    it.dialogMessage = "老板，对机器质检结果不满意，您可申请复检。确认仍要退货吗？"
                    it.dialog_positive = getString(R.string.apply_appeal_opt)
                }
                ReasonIdEnum.TYPE_PRICE.id -> {
                    it.dialogMessage = "老板，机器价格不满意，可自主定更高价"
                    it.dialog_positive = "定更高价"
                    it.action = "定更高价"
                }
                ReasonIdEnum.TYPE_OTHER_REASON.id -> {
                    it.dialogMessage = "老板，您可自主定更高价"
                    it.dialog_positive = "定更高价"
                }
                ReasonIdEnum.TYPE_TURNOVER.id -> {
                    it.dialogMessage = "老板，物品周转不理想，可降价实现速卖"
                    it.dialog_positive = "速卖"
                    it.action = "速卖"
                }
                ReasonIdEnum.TYPE_PRICE_LOW.id -> {
                    it.dialogMessage = "流拍后价格过低"
                    it.dialog_positive = "定更高价"
                    it.action = "定更高价"
                }
                ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> {
                    it.dialogMessage = "老板，您可自主定更高价"
                    it.dialog_positive = "定更高价"
                }
            }
        }
        // Replaces the whole list. Any earlier selection is lost from the adapter, but selectedId
        // and selectedModel are not reset here.
        mAdapter.replaceData(data)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    // Passed to the base fragment's shared error handling.
    override fun returnReasonsFailed(e: Throwable) {
        handleError(e)
    }

    override fun toastMsg(show: String?) {
        ToastUtils.showToast(show)
    }

    // Sets up the reason list. Each row is drawn from its model's isSelected, repriceIsShow,
    // jurisdiction, desc and additionalInfo, and all state changes go through the models before a
    // rebind.
    private fun initRecycler() {
        rl_reason_list.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so the list scrolls together with its parent.
        rl_reason_list.isNestedScrollingEnabled = false
        rl_reason_list.setHasFixedSize(true)
        // convert redraws a row entirely from its ReturnReason. Because rows are reused, every
        // view it may show for one reason must be set again for another, which is why each branch
        // sets most views' visibility explicitly.
        mAdapter = object : BaseQuickAdapter<ReturnReason, BaseViewHolder>(
                R.layout.item_confirm_return_reason) {
            override fun convert(helper: BaseViewHolder, itemModel: ReturnReason) {
                helper.setText(R.id.reason_tv, itemModel.reasonName)
                // A rebound row drops the watcher of its last bind first, so neither this setText
                // nor typing reaches another row's model or the Next state.
                val editText = helper.getView<TextView>(R.id.item_et_reason)
                (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                helper.setText(R.id.item_et_reason, itemModel.reason_input)
                // Default visibility before the per-reason branches. The reprice button appears
                // only if the row is marked for it and the seller has pricing rights. Branches
                // below may override this.
                helper.setGone(R.id.tv_re_price,
                        itemModel.repriceIsShow && itemModel.jurisdiction.toBoolean())
                helper.setGone(R.id.item_tv_re_price_inner, itemModel.jurisdiction.toBoolean())
                // Selected rows get the highlighted background and orange text, and show the lower
                // cell area. Several branches below hide that area again.
                if (itemModel.isSelected) {
                    helper.setBackgroundRes(R.id.container_ll, R.drawable.shape_rounded_edges_18)
                    helper.setTextColor(R.id.reason_tv, Color.parseColor("#FF542A"))
                    helper.setGone(R.id.item_fl_cell, true)
                } else {
                    helper.setBackgroundRes(R.id.container_ll, R.drawable.shape_rounded_edges_17)
                    helper.setTextColor(R.id.reason_tv, Color.parseColor("#333333"))
                    helper.setGone(R.id.item_fl_cell, false)
                }
                // Per-reason layout. The "other reason" rows show only the free-text field; the
                // rest hide it and show a report, pricing or guaranteed-sale cell instead.
                when (itemModel.reasonId) {
                    //质检结果不满意
                    ReasonIdEnum.TYPE_CHECK_RESULT.id -> {
                        helper.setGone(R.id.item_et_reason, false)
                        helper.setGone(R.id.item_cell_price, false)
                        helper.setGone(R.id.item_cell_stable_sale, false)
                        // Without pricing rights, a marked check-result row shows the reprice
                        // button relabelled "查看报告"; a tap on it opens the report (see the
                        // tv_re_price click). The cell area stays hidden either way.
                        if (!itemModel.jurisdiction.toBoolean()) {//无定价权
                            if (itemModel.repriceIsShow) {
                                helper.setGone(R.id.tv_re_price, true)
                                helper.setText(R.id.tv_re_price, "查看报告")
                                helper.setGone(R.id.item_fl_cell, false)
                            } else {
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setGone(R.id.item_fl_cell, false)
                            }
                        } else {
                            // With pricing rights, the check-result cell follows repriceIsShow,
                            // which a tap on this row sets to true.
                            if (itemModel.repriceIsShow) {
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setGone(R.id.item_cell_check_result, true)
                            } else {
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setGone(R.id.item_cell_check_result, false)
                            }
                        }
                    }
                    //周转率不理想
                    ReasonIdEnum.TYPE_TURNOVER.id -> {
                        // Turnover rows always show the pricing cell, with action as its label and
                        // desc as the reference price text.
                        helper.setGone(R.id.item_et_reason, false)
                        helper.setGone(R.id.item_cell_price, true)
                        helper.setGone(R.id.item_cell_stable_sale, false)
                        helper.setGone(R.id.item_cell_check_result, false)
                        helper.setText(R.id.item_tv_re_price_inner, itemModel.action)//定价
                        helper.setText(R.id.item_tv_today_price, itemModel.desc)
                        // With no reference price, the reprice button replaces the cell area. It
                        // shows only on the selected row, labelled with action.
                        if (itemModel.desc.isEmpty()) {
                            if (itemModel.isSelected) {
                                helper.setGone(R.id.item_fl_cell, false)
                                helper.setGone(R.id.tv_re_price, true)
                                helper.setText(R.id.tv_re_price, itemModel.action)
                            } else {
                                helper.setGone(R.id.item_fl_cell, false)
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setText(R.id.tv_re_price, "定更高价")
                            }
                        } else {
                            helper.setGone(R.id.tv_re_price, false)
                            helper.setText(R.id.tv_re_price, "定更高价")
                        }
                        // No pricing rights hides the reprice button, whatever the branches above
                        // decided.
                        if (!itemModel.jurisdiction.toBoolean()) {
                            helper.setGone(R.id.tv_re_price, false)
                        }
                    }
                    //流拍后价格过低
                    ReasonIdEnum.TYPE_PRICE_LOW.id -> {
                        // Price-too-low rows choose between a guaranteed-sale cell and the pricing
                        // cell, based on additionalInfo.
                        helper.setGone(R.id.item_et_reason, false)
                        helper.setGone(R.id.item_cell_check_result, false)
                        helper.setGone(R.id.tv_re_price, false)
                        val additionalInfo = itemModel.additionalInfo
                        // A missing additionalInfo or price counts as 0.0, which leads to the
                        // pricing cell.
                        val guaranteedSalePrice = additionalInfo?.guaranteedSalePrice ?: 0.0

                        // Any positive price shows the guaranteed-sale cell with Double's string
                        // form plus "元". For example, 1200.0 shows "1200.0元".
                        if (guaranteedSalePrice > 0.0) {
                            helper.setGone(R.id.item_cell_stable_sale, true)
                            helper.setText(R.id.item_tv_stable_sale_price,
                                "${guaranteedSalePrice}元")
                        } else {
                            helper.setGone(R.id.item_cell_price, true)
                            helper.setText(R.id.item_tv_re_price_inner, itemModel.action)//定价
                            helper.setText(R.id.item_tv_today_price, itemModel.desc)
                            // The specific "no reference price" text counts the same as an empty
                            // desc, so the selected row falls back to the reprice button.
                            if (itemModel.desc.isEmpty() || itemModel.desc == "今日参考价:￥暂无") {
                                if (itemModel.isSelected) {
                                    helper.setGone(R.id.item_fl_cell, false)
                                    helper.setGone(R.id.tv_re_price, true)
                                    helper.setText(R.id.tv_re_price, itemModel.action)
                                } else {
                                    helper.setGone(R.id.item_fl_cell, false)
                                    helper.setGone(R.id.tv_re_price, false)
                                    helper.setText(R.id.tv_re_price, "定更高价")
                                }
                            } else {
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setText(R.id.tv_re_price, "定更高价")
                            }

                            if (!itemModel.jurisdiction.toBoolean()) {

                                helper.setGone(R.id.tv_re_price, false)
                            }
                        }
                    }
                    //价格不满意
                    ReasonIdEnum.TYPE_PRICE.id -> {
                        // Same layout rules as the price-too-low branch, keyed on TYPE_PRICE.
                        helper.setGone(R.id.item_et_reason, false)
                        helper.setGone(R.id.item_cell_check_result, false)
                        helper.setGone(R.id.tv_re_price, false)
                        val additionalInfo = itemModel.additionalInfo
                        val guaranteedSalePrice = additionalInfo?.guaranteedSalePrice ?: 0.0

                        // The text is built by concatenation, which gives the same "1200.0元" form
                        // as the template above.
                        if (guaranteedSalePrice > 0.0) {
                            helper.setGone(R.id.item_cell_stable_sale, true)
                            helper.setText(R.id.item_tv_stable_sale_price,
                                guaranteedSalePrice.toString() + "元")
                        } else {
                            helper.setGone(R.id.item_cell_price, true)
                            helper.setText(R.id.item_tv_re_price_inner, itemModel.action)//定价
                            helper.setText(R.id.item_tv_today_price, itemModel.desc)
                            if (itemModel.desc.isEmpty() || itemModel.desc == "今日参考价:￥暂无") {
                                if (itemModel.isSelected) {
                                    helper.setGone(R.id.item_fl_cell, false)
                                    helper.setGone(R.id.tv_re_price, true)
                                    helper.setText(R.id.tv_re_price, itemModel.action)
                                } else {
                                    helper.setGone(R.id.item_fl_cell, false)
                                    helper.setGone(R.id.tv_re_price, false)
                                    helper.setText(R.id.tv_re_price, "定更高价")
                                }

                            } else {
                                helper.setGone(R.id.tv_re_price, false)
                                helper.setText(R.id.tv_re_price, "定更高价")
                            }

                            if (!itemModel.jurisdiction.toBoolean()) {

                                helper.setGone(R.id.tv_re_price, false)
                            }
                        }
                    }
                    //其他原因
                    ReasonIdEnum.TYPE_OTHER_REASON.id, ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> {
                        // Both "other reason" ids show only the text field and hide every cell.
                        helper.setGone(R.id.item_et_reason, true)
                        helper.setGone(R.id.item_cell_price, false)
                        helper.setGone(R.id.item_cell_stable_sale, false)
                        helper.setGone(R.id.item_cell_check_result, false)
                    }
                }
                // Kept in the tag so the next bind of this view can remove it. It captures this
                // bind's itemModel, so edits always go to the row currently shown.
                editText.tag = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString()
                        // At exactly 50 characters a toast is shown as well. The input is
                        // stored on the row model, so it survives rebinding.
                        if (text != null && text.length == 50) {
                            showToast("最多只能输入50个字")
                        }
                        // Blank text on the selected row disables Next; any other change
                        // re-enables it. This includes typing in an unselected row.
                        if (text.isNullOrBlank() && itemModel.isSelected) {
                            next_tv.isEnabled = false
                            next_tv.isClickable = false
                        } else {
                            next_tv.isEnabled = true
                            next_tv.isClickable = true
                        }
                        // A null Editable is stored as "".
                        itemModel.reason_input = text ?: ""
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                                   after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                               count: Int) {
                    }
                }
                // Added only after setText above, so the text restored from the model does not
                // trigger the watcher.
                editText.addTextChangedListener(editText.tag as TextWatcher)
                // These register the child views whose clicks go to the item-child listener below,
                // keyed by view id.
                helper.addOnClickListener(R.id.container_ll)
                helper.addOnClickListener(R.id.item_ll_report)
                helper.addOnClickListener(R.id.item_ll_complain)
                helper.addOnClickListener(R.id.tv_re_price)
                helper.addOnClickListener(R.id.item_cell_price)
                helper.addOnClickListener(R.id.item_cell_stable_sale)
            }
        }
        rl_reason_list.adapter = mAdapter
        // One handler for all row children; the clicked view's id decides the action.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.container_ll) {
                // Selection is single: every row is cleared and loses its reprice marker before
                // the tapped row is marked.
                mAdapter.data.forEach {
                    it.isSelected = false
                    it.repriceIsShow = false
                }
                mAdapter.data[position].isSelected = true
                // The selection is stored by id and by model, so Next and the dialogs can read it
                // after the list is rebuilt.
                selectedId = mAdapter.data[position].reasonId
                selectedModel = mAdapter.data[position]
                requireActivity().hideKeyBoard()
                trackSensor(view,
                    CellSensorEnumUtils.findClickNameById(selectedId))
                // Next is always enabled for check-result. It depends on the stored text for the
                // inventory "other reason". It is enabled for the rest, including
                // TYPE_OTHER_REASON, whose blank text only disables Next once the watcher fires.
                // For example, selecting the inventory reason with reason_input "" disables Next.
                when {
                    selectedId == ReasonIdEnum.TYPE_CHECK_RESULT.id ->{
                        next_tv.isEnabled = true
                        next_tv.isClickable = true
                        selectedModel?.repriceIsShow = true
                    }
                    selectedId == ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> {
                        if(mAdapter.data[position].reason_input.isBlank()) {
                            next_tv.isEnabled = false
                            next_tv.isClickable = false
                        }else{
                            next_tv.isEnabled = true
                            next_tv.isClickable = true
                        }
                        selectedModel?.repriceIsShow = true
                    }
                    else -> {
                        // Every reason other than check-result and the inventory "other reason"
                        // loses its reprice marker when selected.
                        next_tv.isEnabled = true
                        next_tv.isClickable = true
                        selectedModel?.repriceIsShow = false
                    }
                }
                // Rebinds all rows so the cleared and new selection states and markers are
                // redrawn.
                mAdapter.notifyDataSetChanged()

            } else if (view.id == R.id.item_ll_report) {
                trackSensor(view, "点击质检结果不满意-查看质检报告")
                // The report link in the check-result cell opens the product detail in report
                // mode.
                reviewport()
            } else if (view.id == R.id.item_ll_complain) {
                trackSensor(view, "点击质检结果不满意-申请复检")
                toComplain()
            } else if (view.id == R.id.tv_re_price) {
                // The tracking label comes from the clicked row's reason. Check-result rows
                // instead open the report and stop here, which matches the "查看报告" label given to
                // this button in that branch.
                val desc = if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_CHECK_RESULT.id) {
                    trackSensor(view, "点击质检结果不满意-查看质检报告")
                    reviewport()
                    return@setOnItemChildClickListener
                } else if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_TURNOVER.id) {
                    "点击周转效率不理想-速卖"
                } else if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_PRICE.id) {
                    "点击价格不满意-定更高价"
                } else if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_PRICE_LOW.id) {
                    "点击流拍后价格过低-定更高价"
                } else {
                    "点击其他原因-定更高价"
                }
                trackSensor(view, desc)
                // The pricing mode follows selectedId, not the clicked row: SELF_LOWER only when
                // the selected reason is turnover, SELF_HIGHER otherwise.
                enterOptConfirmSale(if (selectedId != ReasonIdEnum.TYPE_TURNOVER.id) {
                    SelfNormalMethod.SELF_HIGHER
                } else {
                    SelfNormalMethod.SELF_LOWER
                })

            } else if (view.id == R.id.item_cell_price) {
                // Tapping the pricing cell goes to the same tracking and pricing mode as the
                // reprice button. Reasons other than turnover and price-too-low are tracked as
                // price dissatisfaction.
                val desc = if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_TURNOVER.id) {
                    "点击周转效率不理想-速卖"
                } else if (mAdapter.data[position].reasonId == ReasonIdEnum.TYPE_PRICE_LOW.id) {
                    "点击流拍后价格过低-定更高价"
                } else {
                    "点击价格不满意-定更高价"
                }
                trackSensor(view, desc)
                enterOptConfirmSale(if (selectedId != ReasonIdEnum.TYPE_TURNOVER.id) {
                    SelfNormalMethod.SELF_HIGHER
                } else {
                    SelfNormalMethod.SELF_LOWER
                })

            } else if (view.id == R.id.item_cell_stable_sale) {
                // The guaranteed-sale cell always opens the sale screen in stable-sale mode, with
                // no tracking event.
                enterOptConfirmSale(SelfNormalMethod.OPT_STABLE_SALE)
            }

        }
    }

    // The selectedId parameter hides the field of the same name, so the confirm action uses the id
    // captured when Next was tapped.
    private fun showDialog(btnText: String, msg: String, selectedId: Int) {
        showCenterDialog(btnText, msg) {
            // Check-result confirmation opens the re-inspection appeal flow. The five other
            // reasons open the sale screen.
            when (selectedId) {
                ReasonIdEnum.TYPE_CHECK_RESULT.id -> {
                    toComplain()
                    // The tracked view is taken from a newly inflated copy of the dialog layout,
                    // not from the dialog on screen.
                    val dialogView = LayoutInflater.from(context).inflate(
                        com.rensalia.lib_alertdialog.R.layout.lib_alert_popup_window, null, false
                    )
                    val btnConfirm = dialogView.findViewById<View>(R.id.tv_confirm)
                    trackSensor(btnConfirm, "点击二次确认时申请复检")
                }
                ReasonIdEnum.TYPE_PRICE.id,
                ReasonIdEnum.TYPE_OTHER_REASON.id,
                ReasonIdEnum.TYPE_TURNOVER.id,
                ReasonIdEnum.TYPE_PRICE_LOW.id,
                ReasonIdEnum.TYPE_OTHER_REASON_INVENTORY.id -> {
                    // Turnover maps to SELF_LOWER and the other four reasons map to SELF_HIGHER,
                    // matching the tracking label chosen just below.
                    enterOptConfirmSale(if (selectedId != ReasonIdEnum.TYPE_TURNOVER.id) {
                        SelfNormalMethod.SELF_HIGHER
                    } else {
                        SelfNormalMethod.SELF_LOWER
                    })
                    val dialogView = LayoutInflater.from(context).inflate(
                        com.rensalia.lib_alertdialog.R.layout.lib_alert_popup_window, null, false
                    )
                    val btnConfirm = dialogView.findViewById<View>(R.id.tv_confirm)
                    trackSensor(
                        btnConfirm, if (selectedId != ReasonIdEnum.TYPE_TURNOVER.id) {
                        "点击二次确认时定更高价"
                    } else {
                        "点击二次确认时速卖"
                    }
                    )
                }
            }
        }
    }

    /**
     * 跳转到出售页面
     */
    private fun enterOptConfirmSale(self_normal_method: SelfNormalMethod) {
        // Opens the sale screen for this product's serial with the given pricing mode. The
        // appointment type comes from the product model.
        val intent = Intent(requireContext(), OptConfirmSaleV2Activity::class.java)
        // A null model or a false or missing flag counts as no appointment.
        val appointment = if (model?.needAppointmentOperator == true) {
            AppointmentMethod.RETURN_APPOINTMENT.type
        } else {
            AppointmentMethod.NO_APPOINTMENT.type
        }
        // A null serial is sent as "".
        intent.putExtras(OptConfirmSaleV2Activity.setArgument(productSerialNo ?: "", 0,
            self_normal_method, appointment))
        startActivity(intent)
    }

    // Two-button dialog with an empty title. The confirm button runs confirmBlock. The grey "继续退货"
    // button keeps the return going by posting the switch event.
    private fun showCenterDialog(btnText: String, msg: String, confirmBlock: () -> Unit) {
        val data = AlertWindowData("", msg,
                object : AlertButtonData(R.color.btn_confirm) {
                    override val buttonText: String = btnText
                    override val callback: (() -> Unit) = { confirmBlock() }
                }, object : AlertButtonData(R.color.black9E) {
            override val buttonText: String = "继续退货"
            // With nothing selected (selectedId still -1), this button only closes the dialog and
            // nothing is posted.
            override val callback: (() -> Unit) = {
                if (selectedId != -1) {
                    val dialogView = LayoutInflater.from(context).inflate(
                        com.rensalia.lib_alertdialog.R.layout.lib_alert_popup_window, null, false
                    )
                    val textView = dialogView.findViewById<View>(R.id.tv_cancel)
                    trackSensor(textView, "点击二次确认时继续退货")
                    // Posted to the default EventBus. The current selection's id and typed text
                    // are carried to whatever subscriber moves on to the next step; a null model
                    // sends "".
                    EventBus.getDefault().post(SwitchReturnFragmentEvent(reasonId = selectedId, input_reason = selectedModel?.reason_input
                            ?: ""))
                }
            }

        })
        // The dialog is shown on the host activity, so requireActivity throws if the fragment is
        // detached.
        data.show(requireActivity())
    }

    // Same layout and "继续退货" behaviour as showCenterDialog. Only the confirm action differs.
    private fun showTwiceCenterDialog(btnText: String, msg: String, twiceConfirmBlock: () -> Unit) {
        val data = AlertWindowData("", msg,
                object : AlertButtonData(R.color.btn_confirm) {
                    override val buttonText: String = btnText
                    override val callback: (() -> Unit) = { twiceConfirmBlock() }
                }, object : AlertButtonData(R.color.black9E) {
            override val buttonText: String = "继续退货"
            // Reads the fields at click time, so the event carries the selection current when the
            // button is tapped.
            override val callback: (() -> Unit) = {
                if (selectedId != -1) {
                    val dialogView = LayoutInflater.from(context).inflate(
                        com.rensalia.lib_alertdialog.R.layout.lib_alert_popup_window, null, false
                    )
                    val textView = dialogView.findViewById<View>(R.id.tv_cancel)
                    trackSensor(textView, "点击二次确认时继续退货")
                    EventBus.getDefault().post(SwitchReturnFragmentEvent(reasonId = selectedId, input_reason = selectedModel?.reason_input
                            ?: ""))
                }
            }

        })
        data.show(requireActivity())
    }

    /**
     * 确认出售Dialog
     */
    private fun showTwiceDialogConfirm() {
        // Shown when the product can be sold but the per-reason dialog is not offered. Confirming
        // opens the sale screen with only the serial and appointment type, leaving the other
        // arguments at their defaults.
        showTwiceCenterDialog(
                "确认出售", "老板，再考虑一下呗，距离成交只差一步") {
            val dialogView = LayoutInflater.from(context).inflate(
                com.rensalia.lib_alertdialog.R.layout.lib_alert_popup_window, null, false
            )
            val textView = dialogView.findViewById<View>(R.id.tv_confirm)
            trackSensor(textView, "点击二次确认时确认出售")
            startActivity(Intent(requireContext(), OptConfirmSaleV2Activity::class.java).apply {
                val appointment = if (model?.needAppointmentOperator == true) {
                    AppointmentMethod.RETURN_APPOINTMENT.type
                } else {
                    AppointmentMethod.NO_APPOINTMENT.type
                }
                // Same appointment rule and "" fallback as enterOptConfirmSale.
                putExtras(OptConfirmSaleV2Activity.setArgument(productSerialNo ?: "", appointmentMethod = appointment))
            })
        }
    }

    /**
     * 取消退货Dialog
     */
    private fun showTwiceDialogCancel() {
        // Shown when the product cannot be sold. The positive button closes the host activity,
        // ending the return flow.
        showTwiceCenterDialog("取消退货",
                "老板，再考虑一下呗，距离成交只差一步") {
            // Finishes the whole activity, not just this fragment.
            requireActivity().finish()
        }
    }

    /**
     * 查看报告
     */
    private fun reviewport() {
        // Does nothing when the fragment has no context. Otherwise it opens the product detail for
        // the model's serial with three fixed flags.
        context?.let {
            val intent = Intent(requireContext(), ProductDetailActivity::class.java)
            intent.putExtras(
                ProductDetailActivity.setArguments(model?.productSerialNo
                    ?: "", false, false, true))
            it.startActivity(intent)
        }
    }

    /**
     * 申请复检
     */
    private fun toComplain() {
        // Builds the appeal input from the product model. Missing text fields become "" and the
        // two permission flags become false.
        ProductAppealReasonSelectActivity.start(requireContext(), ProductAppealApplyModel(
                model?.productSerialNo ?: "",
                model?.productName ?: "",
                model?.skuName ?: "",
                model?.levelName ?: "",
                model?.canRecheck?.toBoolean() ?: false,
                model?.canRePhoto?.toBoolean() ?: false
        ), 0x01)
    }

    /**
     * 神策埋点
     * @param view View
     * @param event String
     */
    private fun trackSensor(view: View, event: String) {
        // Sends one click event for the view, with no extra properties and the label as the click
        // name.
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, emptyArray(), clickName = event)
    }

    // Tells the presenter the fragment has stopped.
    override fun onStop() {
        super.onStop()
        returnReasonPresenter.onStop()
    }
}
