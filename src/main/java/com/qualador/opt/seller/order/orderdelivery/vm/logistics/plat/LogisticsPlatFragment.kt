/*
 * Builds the platform receive-address section of a logistics child fragment, either as a
 * selectable address list or as a single address card. init picks the layout from quickDelivery(),
 * binds it, adds it and a spacer to the container that the subclass supplies, and then reports the
 * currently checked centre. Whether the grouped warehouse data or the flat centre list is used is
 * decided by useNewVersion(), from the logistic type and the state of logisticViewModel.
 * Subclasses react to selections through onAddressChangeCallback and can limit the V2 list through
 * showAllAddress.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics.plat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.setting.rejectaddress.LogisticType
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.LogisticsEnum
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentreAddress
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.IPlatformAddressAdapter
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.LogisticsChildFragment
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.PlatformAddressAdapter
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.PlatformAddressAdapterV2
import com.qualador.opt.seller.order.orderdelivery.vm.logistics.ShowLogisticsExtraInfo
import com.qualador.pjt.bubbleview.tips.Builder
import com.freddy.silhouette.widget.layout.SleLinearLayout
import com.zhy.view.flowlayout.FlowLayout

abstract class LogisticsPlatFragment : LogisticsChildFragment() {

    /**
     * init adds the inflated address layout and then a spacer into this group, so the group must
     * already exist when init runs.
     */
    abstract fun getPlatformAddressContainer(): ViewGroup

    /**
     * Set only on the list path in bindNewPlatformAddress and stays null when the single card is
     * used.
     */
    private var platformAddressAdapter: IPlatformAddressAdapter? = null

    override fun init() {
        super.init()
        val platformAddressContainer = getPlatformAddressContainer()
        if (quickDelivery()) {
            // The fragment root is passed only so layout params can be built (attachToRoot is
            // false), and the container adds the view. The cast requires the fragment view to
            // exist and be a ViewGroup.
            LayoutInflater.from(context)
                .inflate(R.layout.layout_select_platform_receive_address, view as ViewGroup, false)
                .also { bindNewPlatformAddress(it) }
                .also { platformAddressContainer.addView(it) }
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.item_logisticsinfo_accept_address_layout, view as ViewGroup, false)
                .also { bindOldPlatformAddress(it) }
                .also { platformAddressContainer.addView(it) }
        }
        // 设置空白间距
        Space(context).apply {
            // Gives a 10dp gap below the address section, whichever layout was added.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 10f.dp2px(context).toInt()
            )
        }.also { platformAddressContainer.addView(it) }

        // Reports the preselected centre once after binding, so a subclass sees the default choice
        // without a user tap. Nothing is reported when no centre is checked.
        getCheckOperationCentre()?.let { onAddressChangeCallback(it) }
    }

    private fun bindNewPlatformAddress(view: View) {
        var isMulti = false
        val adapter: IPlatformAddressAdapter = if (useNewVersion()) {
            PlatformAddressAdapterV2().also {
                val logisticsAddressList =
                    logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList
                        ?: ArrayList<DeliverOperationalCentreAddress>()
                logisticsAddressList.run {
                    val listAddress: MutableList<DeliverOperationalCentre> = ArrayList()
                    // Flattens the centres of every warehouse group just to count them. For
                    // example, two groups with one centre each give a count of 2, so isMulti is
                    // true.
                    forEach { bean: DeliverOperationalCentreAddress ->
                        listAddress.addAll(bean.deliverOperationalCentres)
                    }
                    isMulti = listAddress.size > 1
                    // The full group list goes to the adapter, together with the subclass's
                    // showAllAddress() choice.
                    it.setData(logisticsAddressList, showAllAddress())
                }
            }
        } else {
            val deliverOperationalCentres =
                logisticViewModel.toDeliveryResp?.deliverOperationalCentres
                    ?: ArrayList<DeliverOperationalCentre>()
            isMulti = deliverOperationalCentres.size > 1
            PlatformAddressAdapter(deliverOperationalCentres)
        }
        // 赋值
        platformAddressAdapter = adapter
        // Both adapter kinds must also be RecyclerView adapters to be attached to the list below.
        // Any other type ends binding with an exception.
        if (adapter is RecyclerView.Adapter<*>) {
            // Each user selection in the list is forwarded to onAddressChangeCallback, the same
            // hook init uses for the initial centre.
            adapter.setAddressSelectCallback { bean -> onAddressChangeCallback(bean) }

            view.findViewById<RecyclerView>(R.id.recycler_view_platform_address).apply {
                // The list does not run its own nested scrolling inside the enclosing layout.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }

            view.findViewById<TextView>(R.id.tv_delivery_tip_new).apply {
                text = getTips()
            }

            // 显示地址标题
            if (!isMulti) {
                // With zero or one address there is nothing to choose, so the selection title is
                // hidden.
                view.findViewById<LinearLayout>(R.id.ll_address_title_new).isVisible = false
            } else {
                view.findViewById<LinearLayout>(R.id.ll_address_title_new).isVisible = true
                // The prompt asks for an operation centre only when the shipping method's
                // logistics type matches OPERATION_CENTRE. Otherwise it asks for a platform
                // receive address.
                if (shippingMethod?.logisticsType != LogisticsEnum.OPERATION_CENTRE.deliveryType) {
                    // 非运营中心物流显示"请选择平台收货地址"
                    view.findViewById<TextView>(R.id.tv_accept_address_title_new).text =
                        "请选择平台收货地址"
                } else {
                    view.findViewById<TextView>(R.id.tv_accept_address_title_new).text =
                        "请选择运营中心"
                }
            }
        } else {
            throw RuntimeException("platformAddressAdapter must be a instance of RecyclerView.ViewHolder")
        }
    }

    /**
     * Single-card path. It shows only the first address, together with an optional warehouse
     * title, help tip, tags and a copy action.
     */
    private fun bindOldPlatformAddress(view: View) {
        // 取第一个地址项
        val deliverOperationalCentre = if (useNewVersion()) {
            // With grouped data the checked centre of the first group is shown. Otherwise the
            // first flat centre is shown.
            logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList?.firstOrNull()?.getCheckedCentre()
        } else {
            logisticViewModel.toDeliveryResp?.deliverOperationalCentres?.firstOrNull()
        }
        if (useNewVersion()) {
            val warehouse: DeliverOperationalCentreAddress? =
                logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList?.firstOrNull()
            view.findViewById<LinearLayoutCompat>(R.id.ll_house_title).apply {
                isVisible =
                    warehouse?.title.isNullOrEmpty().not() && warehouse?.warehouseCategory != 3
            }
            view.findViewById<AppCompatTextView>(R.id.tv_title).text = warehouse?.title
            view.findViewById<AppCompatImageView>(R.id.iv_help).isVisible = !warehouse?.helpDescription.isNullOrEmpty()
            // The click listener is attached only when there is help text. The tip is anchored to
            // the help icon, placed above it and offset by 12dp.
            if (!warehouse?.helpDescription.isNullOrEmpty()) {
                view.findViewById<LinearLayoutCompat>(R.id.ll_house_title)
                    .setOnClickListener {
                        Builder().apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            boundOffsetX = dp2px(12F).toInt()
                            gravity = Gravity.TOP
                        }.build()
                            .showTip(
                                view.findViewById<AppCompatImageView>(R.id.iv_help),
                                warehouse?.helpDescription ?: ""
                            )
                    }
            }
        } else {
            view.findViewById<LinearLayoutCompat>(R.id.ll_house_title).apply {
                isVisible = false
            }
        }
        // With no centre the whole card is hidden. The copy listener below is still attached.
        if (deliverOperationalCentre == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_addresss).text =
                deliverOperationalCentre.operationalCentreAddress
            view.findViewById<TextView>(R.id.tv_name_phone).text =
                deliverOperationalCentre.operationalCentreContactName + " " + deliverOperationalCentre.operationalCentreContactPhone
            view.findViewById<TextView>(R.id.tv_delivery_tip).text = getTips()

            // This comparison uses the imported rejectaddress LogisticType, while useNewVersion
            // compares against the vm package's LogisticType.
            if (type.type == LogisticType.opt.type) {
                ShowLogisticsExtraInfo().show(
                    requireContext(),
                    deliverOperationalCentre,
                    false,
                    view.findViewById<FlowLayout>(R.id.tag_layout),
                    view.findViewById<SleLinearLayout>(R.id.tv_tips_layout),
                    view.findViewById<AppCompatTextView>(R.id.America_covid_19_influence_tip_tv),
                    view.findViewById<AppCompatTextView>(R.id.tv_tips)
                )
            } else {
                // For other types the tag and tip areas are hidden rather than left empty.
                view.findViewById<FlowLayout>(R.id.tag_layout).gone()
                view.findViewById<SleLinearLayout>(R.id.tv_tips_layout).gone()
            }
        }
        // Copies only the address text shown at tap time, not the contact name or phone.
        view.findViewById<TextView>(R.id.tv_copy_info).setOnClickListener {
            view.findViewById<TextView>(R.id.tv_addresss).text.toString().clipboard(requireContext())
        }
    }

    /**
     * This is evaluated again on each call, so it follows the view model's current response and
     * flag. bindOldPlatformAddress calls it twice.
     */
    private fun useNewVersion(): Boolean {
        val isCompanySend =
            type == com.qualador.opt.seller.order.orderdelivery.vm.LogisticType.opt ||
                type == com.qualador.opt.seller.order.orderdelivery.vm.LogisticType.externalRepair
        val isNotEmpty =
            (logisticViewModel.toDeliveryResp?.deliverOperationalCentreInfoList?.size ?: 0) != 0
        // 外发或外部维修、有仓储地址数据且未使用旧标签时才使用新版
        return isCompanySend && isNotEmpty && !logisticViewModel.useOldInspectionTag
    }

    /**
     * This default does nothing. It is called from init with the checked centre and from the list
     * adapter on each selection.
     */
    open fun onAddressChangeCallback(centre: DeliverOperationalCentre) {
    }

    // 是否展示所有的收货地址
    open fun showAllAddress(): Boolean = true
}
