/*
 * Drives the screen where a seller applies to return one product. It reads the product serial
 * number and reason from its arguments, then uses four presenters to load the return address, the
 * product details and the available return methods, and to submit the application. The presenters
 * report back through this fragment's View methods. The method callback fills the two tab models,
 * and tab switches copy the chosen model's method and region into returnMethod and regionId. Those
 * fields, along with returnInfoComplete and appointReturn from the other callbacks, are what the
 * confirm button sends, so a submission uses whatever the latest callbacks and tab choice left
 * there.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.model.aftersale.GoodsReturnWayListModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.opt.seller.order.productdetails.contract.ProductDetailContract
import com.qualador.opt.seller.order.productdetails.presenter.ProductDetailPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ApplyReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.QueryReturnMethodContract
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnAddressInfoModel
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnInfoContract
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.ApplyReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.QueryReturnMethodPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.ReturnInfoPresenter
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.fragment_apply_return_goods.*
import org.greenrobot.eventbus.EventBus

class ApplyReturnGoodsFragment : BaseFragment(), ReturnInfoContract.View, ProductDetailContract.View, ApplyReturnGoodsContract.View, QueryReturnMethodContract.View {

    override fun toastMsg(msg: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        /**
         * Stores all three values under fixed keys that the lazy argument fields below read back;
         * reason_input defaults to an empty string, so its key is always present when the fragment
         * is built here.
         */
        fun newInstance(productSerialNo: String, reasonId: String, reason_input: String = "") =
            ApplyReturnGoodsFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_PRODUCT_SERIAL_NO", productSerialNo)
                    putString("KEY_ARG_REASON_ID", reasonId)
                    putString("KEY_RETURN_REASON_ID", reason_input)
                }
            }
    }

    private val screenName = ApplyReturnGoodsFragment::class.java.simpleName

    private val returnInfoPresenter: ReturnInfoContract.Presenter by lazy { ReturnInfoPresenter() }
    private val applyReturnPresenter: ApplyReturnGoodsContract.Presenter by lazy { ApplyReturnGoodsPresenter() }
    private val productDetailPresenter: ProductDetailContract.Presenter by lazy { ProductDetailPresenter() }
    private val queryReturnMethodPresenter: QueryReturnMethodContract.Presenter by lazy { QueryReturnMethodPresenter() }

    /**
     * The !! throws if the fragment was created without these arguments, which newInstance
     * prevents; each value is read once, on first use.
     */
    private val productSerialNo by lazy { requireArguments().getString("KEY_PRODUCT_SERIAL_NO")!! }
    private val reasonId by lazy { requireArguments().getString("KEY_ARG_REASON_ID")!! }
    private val reason_input by lazy { requireArguments().getString("KEY_RETURN_REASON_ID")!! }

    /**
     * Starts as the express method, so a submit before the method query returns still sends a
     * value; regionId stays 0 unless the self-pickup tab supplies an operational centre.
     */
    private var returnMethod = 100
    private var regionId = 0
    /**
     * Set only by loadReturnInfoSuccess; while it is false, the confirm button shows a toast
     * instead of submitting.
     */
    private var returnInfoComplete = false

    private var expressWayModel: GoodsReturnWayListModel? = null
    private var selfWayModel: GoodsReturnWayListModel? = null

    /**
     * Copied from the product detail response and passed unchanged with the application; it stays
     * false if the details have not arrived before the user confirms.
     */
    private var appointReturn: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenters are created lazily on first access here and must be attached before
        // onResume triggers their loads, since their results come back through this fragment's
        // View methods.
        returnInfoPresenter.attachView(this)
        productDetailPresenter.attachView(this)
        applyReturnPresenter.attachView(this)
        queryReturnMethodPresenter.attachView(this)

        // Opens the seller address page through the router executor, the same route the
        // missing-address dialog uses; the address is fetched again on the next onResume.
        ll_express_detail.setOnClickListener {
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSellerAddressRouter(AccountSellerAddress()).launch()
        }

        btn_confirm_return.setOnClickListener(object :NiceClickListener(){
            override fun onNiceClick(v: View?) {
                if (returnInfoComplete) {
                    applyReturnPresenter.applyReturnGoods(productSerialNo, reasonId, returnMethod, regionId, reason_input,appointReturn)
                } else {
                    ToastUtils.showToast(R.string.receive_info_no_complete)
                }
            }
        })

        // Shows the express panel by default; at this point expressWayModel is still null, so
        // returnMethod keeps its initial 100.
        onExpressTabClick()

        // Position 0 is always express; position 1 exists only when getReturnMethodSuccess found a
        // self-pickup method.
        tab_layout.setOnTabChangeListener { _, position, _ ->
            when (position) {
                0 -> {
                    onExpressTabClick()
                }
                1 -> {
                    onSelfTabClick()
                }
            }
        }
        tv_self_copy.setOnClickListener {
            tv_self_fetch_address.text.toString().clipboard(requireContext())
        }

        SensorsDataTrackUtils2.trackCustomDefinedPage(
            screenName,
            "productSerialNo" to productSerialNo,
            "returnReasonId" to reasonId
        )
    }

    override fun onResume() {
        super.onResume()
        // All three loads run on every resume, so the address, product and method data are
        // refreshed after returning from another screen such as the address page.
        returnInfoPresenter.loadReturnInfo()
        productDetailPresenter.loadProductDetailsInfo(productSerialNo)
        queryReturnMethodPresenter.queryReturnMethod(productSerialNo)
    }

    override fun onStop() {
        super.onStop()
        // Each presenter is stopped when the fragment stops, including applyReturnPresenter, which
        // is not loaded in onResume.
        returnInfoPresenter.onStop()
        productDetailPresenter.onStop()
        applyReturnPresenter.onStop()
        queryReturnMethodPresenter.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_apply_return_goods, container, false)

    /**
     * Failures from every presenter are handed to the base class's handleError.
     */
    override fun loadReturnInfoFailed(throwable: Throwable) {
        handleError(throwable)
    }

    override fun loadReturnInfoSuccess(info: ReturnAddressInfoModel) {
        // Complete only if all four fields are non-empty; for example, a receiver and phone with
        // an empty returnAddress still count as incomplete.
        returnInfoComplete = info.receiver.isNotEmpty() && info.contactNumber.isNotEmpty() && info.returnRegion.isNotEmpty() && info.returnAddress.isNotEmpty()
        if (returnInfoComplete) {
            tv_express_receive_person.text = info.receiver + ' ' + info.contactNumber
            tv_express_receive_address.text = info.returnRegion + ' ' + info.returnAddress
            tv_express_receive_person.visibility = View.VISIBLE
        } else {
            tv_express_receive_address.text = "请添加取件地址"
            tv_express_receive_person.visibility = View.GONE
        }
        // Every successful load with incomplete info shows this dialog again, and onResume
        // requests a load each time, so it reappears until the address is filled in.
        if (!returnInfoComplete)
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.no_receive_info)
                .setPositiveButton(R.string.add) { dialog, _ ->
                    OptServiceGenerator.setNetExecutor(RouterExecutor())
                    OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSellerAddressRouter(AccountSellerAddress()).launch()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    override fun applyReturnGoodsFailed(throwable: Throwable) {
        handleError(throwable)
    }

    override fun applyReturnGoodsSuccess() {
        ToastUtils.showToast(R.string.apply_return_succeed)
        // Posts the removal and refresh events before finishing the host activity so listening
        // lists can update; the plain string event reaches only subscribers that accept a String.
        EventBus.getDefault().post(RemoveOrderItem(productSerialNo))
        EventBus.getDefault().post(RefreshOrderList())
        EventBus.getDefault().post("EVENT_REFRESH_ALL")
        EventBus.getDefault().post(ProductListRefreshEvent())
        activity?.finish()
    }

    override fun loadProductDetailsInfoSuccess(productDetailsInfo: ProductItem) {
        if (productDetailsInfo.skuName.isBlank()) {
            tv_sku_name.gone()
            tv_product_no.text = "物品编号 ${productDetailsInfo.productSerialNo}"
        } else {
            tv_sku_name.visible()
            tv_sku_name.text = productDetailsInfo.skuName
        }
        tv_name.setSkuLevelAndProduct(
            productDetailsInfo.levelName,
            productDetailsInfo.productName,
            maxLines = 1
        )
        tv_product_no.text = productDetailsInfo.productSerialNo
        tv_imei_number.text = productDetailsInfo.imei

        // Read when the confirm button is pressed, so the flag sent matches the most recent
        // product detail response.
        appointReturn = productDetailsInfo.needAppointmentOperator
    }

    override fun loadProductDetailsInfoFailed(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onExpressTabClick() {
        ll_express_detail.visible()
        ll_self_fetch_detail.gone()
        fl_tip_area.gone()
        // Once the method query has returned an express entry, switching to this tab resets
        // regionId to 0, dropping any centre chosen via the self-pickup tab.
        expressWayModel?.let { model ->
            returnMethod = model.returnMethod
            regionId = 0
        }
    }

    private fun onSelfTabClick() {
        ll_express_detail.gone()
        ll_self_fetch_detail.visible()
        fl_tip_area.visible()
        tv_tip.text = Html.fromHtml("<font color='#666666'>收到自提码后，您可携带<b>本人身份证、自提码、周转设备</b>到提货地址取走您的退货物品</font>")
        selfWayModel?.let { model ->
            returnMethod = model.returnMethod
            // Falls back to 0 when the self-pickup entry has no operational centre.
            regionId = model.deliverOperationalCentre?.operationalCentreId ?: 0
        }
    }

    override fun getReturnMethodSuccess(result: List<GoodsReturnWayListModel>) {
        var hasSelf = false
        // 100: express delivery, 200: self pickup
        result.forEach {
            // Entries with any other method are ignored, and a later entry with the same method
            // overwrites an earlier one.
            when (it.returnMethod) {
                100 -> expressWayModel = it
                200 -> {
                    selfWayModel = it
                    tv_self_fetch_address.text = it.deliverOperationalCentre?.operationalCentreAddress
                    tv_self_fetch_person.text = "${it.deliverOperationalCentre?.operationalCentreContactName} ${it.deliverOperationalCentre?.operationalCentreContactPhone}"
                    hasSelf = true
                }
            }
        }
        // Only the tab titles are replaced here; returnMethod and regionId change only when one of
        // the tab click handlers runs.
        if (hasSelf) {
            tab_layout.setItems(
                tabTitleArr = listOf(
                    LuBanTabItem("快递"),
                    LuBanTabItem("自提")
                )
            )
        } else {
            tab_layout.setItems(
                tabTitleArr = listOf(
                    LuBanTabItem("快递")
                )
            )
        }

    }

    override fun getReturnMethodFailed(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Shows the given message in a popup centred on the confirm button; confirming opens the
     * wallet deep link when it converts to a URI, and closes the popup either way.
     */
    override fun needRechargePay(message: String) {
        PopupAlert.Factory.create(requireContext())
            .setTitle("退货申请失败!")
            .setMessage(message)
            .setConfirm("知道了", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    DeepLinkContract.reactNativeWallet().asUri()?.launch()
                    window?.dismiss()
                }
            })
            .showAtCenter(btn_confirm_return)

    }

}
