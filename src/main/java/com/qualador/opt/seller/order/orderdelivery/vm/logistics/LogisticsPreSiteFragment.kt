/*
 * Shows the send-to-site shipping option: lists the pre-site stations from the shipping method,
 * tracks the station the user picked, and submits a logistics request naming that station. init
 * sets the tips text and the submit button, requests the logistics companies, and fills the
 * station list. Each check or uncheck in the list updates selectedPreSite and turns the button on
 * or off. After a successful submit, jumpAfterSubmit opens the success screen, built from the
 * chosen station's address, names and phones. Every step looks up views through requireView, so it
 * must run only after onCreateView has built the layout.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsSuccessActivity
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsSuccessModel
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingDeliveryAdapter
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingDeliveryInfo
import com.rensalia.button.widget.OptWrapperButton

/**
 * 寄件到站
 */
class LogisticsPreSiteFragment : LogisticsChildFragment() {

    /**
     * Builds the request with the send-to-site type and sets warehouseId to null explicitly. The
     * submit button stays disabled while no station id is picked, so preSiteId is normally set
     * when this runs.
     */
    private fun doSubmit() {
        val model = NSubmitLogisticsReqModel()
        model.supplyOrderNo = fragmentExtra?.supplyOrderNo
        model.logisticsType = FillLogisticsType.SEND_TO_SITE.type
        val operationCentre = getCheckOperationCentre()
        model.receiveOperationalCentreId = operationCentre?.operationalCentreId
        model.warehouseId = null
        model.preSiteId = selectedPreSite?.preSiteId
        model.type = fragmentExtra?.orderType

        submitLogistics(model)
    }

    private fun refreshButton() {
        val submitButton = requireView().findViewById<OptWrapperButton>(com.qualador.opt.seller.R.id.btn_submit)

        // The button is disabled both when nothing is picked and when the picked station has a
        // null preSiteId.
        submitButton.setButtonDisable(selectedPreSite?.preSiteId == null)
    }

    /**
     * Holds the station currently checked in the adapter, or null. doSubmit, refreshButton and
     * jumpAfterSubmit all read it.
     */
    private var selectedPreSite: ShippingDeliveryInfo? = null
    private fun setPreSite() {
        // Falls back to an empty list when there is no shipping method or no station list, so the
        // adapter and the size check below still work.
        val preSite =
            shippingMethod?.shippingDeliveryInfos ?: mutableListOf()
        val recyclerView = requireView().findViewById<RecyclerView>(com.qualador.opt.seller.R.id.recyclerViewStation)
        recyclerView.layoutManager = FixLinearLayoutManager(requireActivity())
        recyclerView.adapter = ShippingDeliveryAdapter(
            preSite,
            object : ShippingDeliveryAdapter.OnItemChooseListener {
                override fun onItemSelect(item: ShippingDeliveryInfo) {
                    // The listener fires on both check and uncheck. A checked item is kept;
                    // otherwise the selection goes back to null.
                    selectedPreSite = if (item.isChecked) {
                        item
                    } else {
                        null
                    }
                    refreshButton()
                }
            })

        val stationTitle = requireView().findViewById<LinearLayout>(com.qualador.opt.seller.R.id.rl_station_title)
        // The title row shows only when there are two or more stations. For example, 2 stations
        // shows it, while 1 or 0 hides it.
        stationTitle.visibility = if (preSite.size > 1) View.VISIBLE else View.GONE
        // Sets the starting button state: with nothing chosen yet, the button is disabled.
        refreshButton()
    }

    override fun init() {
        super.init()
        // tips
        val recyclerView = requireView().findViewById<TextView>(com.qualador.opt.seller.R.id.tv_logistics_pre_site_tips)
        // The tip text comes from a key-value lookup; if no entry is found, the text is set to
        // null.
        val kv = OptCaseManager.getKeyValue("opt_logist_sendState_android")
        recyclerView.text = kv?.value
        // In redo mode the button shows the modify label instead of the confirm-delivery string.
        requireView().findViewById<OptWrapperButton>(com.qualador.opt.seller.R.id.btn_submit)
            .setMainText(
                if (fragmentExtra?.redo == true) {
                    "确认修改"
                } else {
                    getString(com.qualador.opt.seller.R.string.confirm_delivery)
                }
            )
        requireView().findViewById<OptWrapperButton>(com.qualador.opt.seller.R.id.btn_submit).setOnClickListener {
            SensorSet.trackConfirmSubmit(it)
            doSubmit()
        }
        // Asks the shared view model for the logistics company list before the station list is
        // filled.
        logisticViewModel.getLogisticsCompany(LogisticsCompanyReq(null, null, 0))
        setPreSite()
    }

    override fun jumpAfterSubmit() {
        super.jumpAfterSubmit()
        // The success screen gets the send-to-site type, the station address, both station names,
        // a combined phone string and order details. The order type defaults to 3 when no extra is
        // present.
        FillLogisticsSuccessActivity.goIntent(
            requireActivity(),
            LogisticsSuccessModel(
                FillLogisticsType.SEND_TO_SITE.type,
                "",
                selectedPreSite?.address ?: "",
                "${selectedPreSite?.name} ${selectedPreSite?.name2}",
                (selectedPreSite?.telePhone ?: "")
                    .run {
                        // Combines the phones: if the first is empty, the second (or empty) is
                        // used; if both are present, they are joined. For example, "123" and "456"
                        // give "123 / 456", and "123" with an empty second gives "123".
                        if (isNullOrEmpty()) {
                            selectedPreSite?.telePhone2 ?: ""
                        } else {
                            selectedPreSite?.telePhone2.let {
                                if (it.isNullOrEmpty()) {
                                    this
                                } else {
                                    "$this / $it"
                                }
                            }
                        }
                    },
                "", fragmentExtra?.itemCount ?: 0,
                fragmentExtra?.supplyOrderNo ?: "",
                fragmentExtra?.orderType ?: 3,
                seeDetailUrl = successUrl(),
                type = fragmentExtra?.type,
                hideDetail = type == LogisticType.externalRepair,
                quick = fragmentExtra?.quick == true
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, which the fragment framework adds itself.
        return inflater.inflate(com.qualador.opt.seller.R.layout.fragment_logistics_pre_site, container, false)
    }
}
