/*
 * Lets the seller deliver a return shipment by self-delivery: pick a delivery method tab, show the
 * return address and a list of operational centres, then submit the request. The host activity,
 * when it implements IRefreshDeliveryInfo, pushes shipment data into setShipmentInfo. That call
 * rebuilds the tabs, address and centre list and then re-checks whether submit is allowed. submit
 * builds a ReverseDeliverReq from the chosen method, the stored model and the selected centre. On
 * success it may show a settlement-delay dialog, then opens the success page. Returning OK from
 * the address editor re-fetches the shipment through the host and posts a change event.
 */
package com.qualador.opt.pop.delivery.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.showSettlementDelayDialog
import com.qualador.opt.pop.databinding.FragmentSelfDeliveryPopBinding
import com.qualador.opt.pop.delivery.events.DeliveryMerchantInfoChangedEvent
import com.qualador.opt.pop.delivery.models.ShipOrReserveModel
import com.qualador.opt.pop.delivery.ui.activities.IRefreshDeliveryInfo
import com.qualador.opt.pop.delivery.ui.activities.ShipOrReserveSucceedActivity
import com.qualador.opt.pop.delivery.ui.data.DeliveryDirectionType
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductViewModel
import com.qualador.opt.pop.delivery.ui.data.ReturnDeliveryAddress
import com.qualador.opt.pop.delivery.ui.data.ReverseDeliverReq
import com.qualador.opt.pop.delivery.ui.data.ReverseDeliverResp
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentreAddress
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.PlatformAddressAdapterV2
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.WareHouseModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import org.greenrobot.eventbus.EventBus

class SelfDeliveryFragment : BaseFragment() {
    companion object

    /**
     * Set only when the address has name, phone and merged address, so it gates the submit button.
     */
    private var deliveryAddress: ReturnDeliveryAddress? = null
    private var deliveryModel: DeliveryProductModelResp? = null
    private var refresher: IRefreshDeliveryInfo? = null
    /**
     * Kept across setShipmentInfo calls so a refresh can keep the same tab, matched by type.
     */
    private var selectMethod: DeliveryProductModelResp.DeliveryMethod? = null

    /**
     * Read once from arguments; an empty string when absent. It is sent as the request's shipment
     * number and shown as orderId on the success page.
     */
    private val shipmentNo: String by lazy { arguments?.getString("args_key_shipment_no", "")?:"" }
    private val isReschedule: Boolean by lazy { arguments?.getBoolean("args_key_isReschedule")?:false }
    /**
     * Inflated without a parent and held by the fragment, so onCreateView hands back the same root
     * each time.
     */
    private val viewBinding: FragmentSelfDeliveryPopBinding by lazy { FragmentSelfDeliveryPopBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Built directly by the factory rather than fetched from a ViewModelProvider owner, so it is
     * not kept in a ViewModelStore and each fragment instance creates its own.
     */
    private val viewModel: DeliveryProductViewModel by lazy { ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(DeliveryProductViewModel::class.java) }

    /**
     * Filled from the host's getSelfDeliveryTypes, not from deliveryModel.deliveryMethods, which
     * submit sends as the supported types.
     */
    private var deliveryTypeList = mutableListOf<DeliveryProductModelResp.DeliveryMethod>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until setShipmentInfo supplies both an address and a selected centre.
        viewBinding.btnSubmit.setButtonDisable(true)

        // Without this host, refresher stays null: tabs get an empty list and the refresh after
        // editing the address does nothing.
        if (activity is IRefreshDeliveryInfo) {
            this.refresher = (activity as IRefreshDeliveryInfo)
        }

        viewBinding.addressSelector.setOnClickListener { openEditAddress() }
        viewBinding.btnSubmit.setOnClickListener { submit() }
    }

    /**
     * 详情返回数据
     */
    fun setShipmentInfo(it: BaseResponse<DeliveryProductModelResp>) {
        this.deliveryModel = it.data
        this.deliveryTypeList.clear()
        val selfDeliveryTypes = this.refresher?.getSelfDeliveryTypes()?: emptyList()
        this.deliveryTypeList.addAll(selfDeliveryTypes)

        // 设置送货tab
        setDeliveryTab(this.deliveryTypeList)

        // 设置地址信息
        refreshAddress(it.data.returnDeliveryAddress)

        refreshOperationalCenter(it.data.deliverOperationalCentreInfoList)

        // Runs last because it reads deliveryAddress and the centre adapter, both set by the two
        // calls above.
        checkButtonStatus()
    }

    private fun checkButtonStatus() {
        // getSelectCenter gives null when the centre section is hidden, so an empty centre list
        // keeps submit disabled.
        if (deliveryAddress!=null && getSelectCenter()!=null) {
            viewBinding.btnSubmit.setButtonDisable(false)
        } else {
            viewBinding.btnSubmit.setButtonDisable(true)
        }
    }

    private fun setDeliveryTab(list: List<DeliveryProductModelResp.DeliveryMethod>?) {
        if (list.isNullOrEmpty()) {
            viewBinding.tabLayout.gone()
            return
        }

        viewBinding.tabLayout.visible()
        // Example: selectMethod type 2 with list types [1, 2] gives index 1. A null selectMethod
        // or an unknown type gives indexOf(null) = -1, so the first method is chosen and its tip
        // is shown.
        val index = deliveryTypeList.indexOf(deliveryTypeList.firstOrNull { it.type == selectMethod?.type })
        val select = if (index == -1) {
            selectMethod = deliveryTypeList[0]
            setReceiveTip()
            0
        } else {
            index
        }
        viewBinding.tabLayout.setItems(deliveryTypeList.map { LuBanTabItem(it.name) }, select)
        // A new listener replaces the old one on each refresh; switching tabs updates selectMethod
        // and refreshes the tip.
        viewBinding.tabLayout.setOnTabChangeListener { _, position, _ ->
            selectMethod = deliveryTypeList[position]
            setReceiveTip()
        }
    }

    private fun setReceiveTip() {
        // Tip text comes from the configurable case key and is hidden when null or blank.
        val tip = OptCaseManager.getKeyValue("pop_delivery_self_send_tip_android")?.value
        viewBinding.tvReceiveNote.setText(tip)
        viewBinding.tvReceiveNote.visibility = if (tip.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * 提交
     */
    private fun submit() {
        val directType = selectMethod?.type.toString()// 送货方式
        // A method without a type is sent as 0; the list is null when the model or its methods are
        // null.
        val supportType = deliveryModel?.deliveryMethods?.map { it.type ?: 0 } // 支持的送货方式
        // appointmentType falls back to the REVERSE direction type when the method gives none.
        val targetRequest = ReverseDeliverReq(
            shipmentNo,
            appointmentType = selectMethod?.appointmentType ?: DeliveryDirectionType.REVERSE.type,
            deliveryType = directType,
            deliveryTypes = supportType,
            returnDeliveryAddress = deliveryModel?.returnDeliveryAddress,
            isReschedule = isReschedule,
            warehouseId = getSelectCenter()?.warehouseId
        )
        showProgressLoading()
        viewModel.submitDeliveryBySelf(targetRequest).observe(
            viewLifecycleOwner, safeResultObserver({
                handleError(it)
            }, {
                // A success with empty data opens nothing.
                if (!it.dataIsEmpty) {
                    val delaySettlementMessage = it.data.delaySettlementMessage
                    // The success page opens from the dialog callback whichever button is pressed,
                    // because `which` is not checked.
                    if (delaySettlementMessage?.isNotBlank() == true) {
                        // 显示延迟结算dialog
                        showSettlementDelayDialog(requireContext(), delaySettlementMessage) { dialog, which ->
                            openSucceedPage(it)
                        }
                    } else {
                        openSucceedPage(it)
                    }
                }
            }
        ))
    }

    /**
     * 成功后跳转
     */
    private fun openSucceedPage(result: BaseResponse<ReverseDeliverResp>) {
        // Maps response fields onto the success model; the string templates turn the serial number
        // and appointment time into text, and deliveryName is the method selected when the result
        // arrives.
        ShipOrReserveSucceedActivity.start(
            requireContext(),
            ShipOrReserveModel(
                currentType = 99,
                productCount = result.data.itemCount,
                logisticsName = result.data.logisticsCompanyName,
                logisticsNo = "${result.data.expressSerialNo}",
                pickUpTime = "${result.data.appointmentDt}",
                orderId = shipmentNo,
                shippingAddress = result.data.receiverAddress,
                shippingReceiver = result.data.receiverName,
                shippingTel = result.data.receiverPhoneNo,
                deadline = result.data.receiverDeadlineTimeTip,
                deliveryName = selectMethod?.name
            ),
            isBaomai = false
        )
    }

    private fun getSelectCenter(): DeliverOperationalCentre? {
        // A selection counts only while the centre section is visible and the list uses
        // PlatformAddressAdapterV2.
        return if (viewBinding.platformAddress.visibility == View.VISIBLE && viewBinding.recyclerViewPlatformAddress.adapter is PlatformAddressAdapterV2) {
            (viewBinding.recyclerViewPlatformAddress.adapter as PlatformAddressAdapterV2).getSelectItem()
        } else {
            null
        }
    }

    /**
     * 获取当前tab显示标题
     */
    private fun getCurTitle(): String {
        // Falls back to the fixed label when no method is selected.
        return selectMethod?.name ?: "运营中心"
    }

    /**
     * 数据刷新
     */
    private fun getShipmentInfo(shipmentNo: String) {
        // Goes through the host; its callback reruns setShipmentInfo, which keeps the current tab
        // by type.
        refresher?.getShipmentInfo(shipmentNo) {
            //设置shipment 回显信息
            setShipmentInfo(it)
        }
    }

    /**
     * 刷新寄（收）件信息
     */
    private fun refreshAddress(address: ReturnDeliveryAddress?) {
        // An incomplete address is cleared below, and checkButtonStatus checks it for null. So the
        // button stays disabled while the selector shows the empty state.
        deliveryAddress = address
        // Completeness is judged on mergeAddressTrim, but the text shown joins mergeAddress and
        // returnAddress.
        if (address?.mergeAddressTrim?.isNotEmpty() == true
            && address.contactName.isNotEmpty() == true
            && address.contactPhone.isNotEmpty() == true
        ) {
            viewBinding.addressSelector.setAddress(
                address = "${address.mergeAddress}${address.returnAddress}",
                phone = "${address.contactName} ${address.contactPhone}"
            )
        } else {
            deliveryAddress = null
            viewBinding.addressSelector.empty()
        }
    }

    /**
     * 运营中心信息
     */
    private fun refreshOperationalCenter(
        deliverOperationalCentreInfoList: List<DeliverOperationalCentreAddress>?,
    ) {
        // An empty or null list hides the section, which makes getSelectCenter return null.
        viewBinding.platformAddress.visibility = if (deliverOperationalCentreInfoList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.recyclerViewPlatformAddress.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = PlatformAddressAdapterV2(true)
            // Marks the first centre of the first group checked before handing the data over, so a
            // default selection exists; a new adapter on each refresh resets the choice to that
            // first centre.
            deliverOperationalCentreInfoList?.firstOrNull()?.deliverOperationalCentres?.firstOrNull()?.checked = true
            adapter.setData(deliverOperationalCentreInfoList ?: ArrayList(), true)
            this.adapter = adapter
        }
    }

    /**
     * 打开地址编辑页
     */
    private fun openEditAddress() {
        // The shared generator gets a router executor first, so the generated API call opens a
        // page instead of making a network request.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSellerWarehouseAddressRouter(
            WareHouseModel(101)
        ).launch(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the same value passed in WareHouseModel when the editor was opened; on OK the
        // shipment is re-fetched and other listeners are told the merchant info changed.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getShipmentInfo(shipmentNo)
            EventBus.getDefault().post(DeliveryMerchantInfoChangedEvent(true))
        }
    }
}
