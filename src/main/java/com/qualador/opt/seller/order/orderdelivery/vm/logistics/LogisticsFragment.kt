/*
 * Shows a tab row of shipping methods, with one child fragment per method and a tip area under
 * them. The arguments that getInstance sets carry the method list, an extra, the logistic type and
 * a shipping type. onViewCreated settles which method is checked, then builds or recovers the
 * children and shows the checked one. Each tab change then goes through changeUI, which swaps the
 * visible child in one transaction, and checkRadio, which updates the tip. fragmentList and
 * checkedPosition are shared by both, and they are indexed the same way as the method list and the
 * tabs.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.luban.widget.LuBanTabLayout
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.LogisticsEnum
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticType
import com.qualador.opt.seller.order.orderdelivery.vm.LogisticsFragmentExtra
import com.qualador.opt.seller.order.orderdelivery.vm.ShippingMethodResp

class LogisticsFragment : BaseFragment() {

    private val fragmentExtra by lazy {
        arguments?.getParcelable<LogisticsFragmentExtra>("extra_fragment")
    }

    private val dataList by lazy {
        arguments?.getParcelableArrayList<ShippingMethodResp>("ship_method_resp_list")
    }

    /**
     * Index into fragmentList of the child currently shown; -1 means none has been shown yet, so
     * changeUI has nothing to hide first.
     */
    private var checkedPosition = -1
    private var fragmentList = emptyList<Fragment>()

    private val factory = LogisticsFactory()

    /**
     * When arguments are missing, 0 is passed to typeOf rather than the opt default that is used
     * when only the key is missing.
     */
    private val type: LogisticType by lazy {
        LogisticType.typeOf(
            arguments?.getInt(
                "type",
                LogisticType.opt.type
            ) ?: 0
        )
    }
    private val shippingType: Int by lazy {
        arguments?.getInt("shippingType", 0) ?: 0
    }

    companion object {
        fun getInstance(
            extra: LogisticsFragmentExtra,
            data: List<ShippingMethodResp>,
            type: LogisticType,
            shippingType: Int
        ): LogisticsFragment {
            val fragment = LogisticsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("ship_method_resp_list", data.toArrayList())
            bundle.putParcelable("extra_fragment", extra)
            bundle.putInt("type", type.type)
            bundle.putInt("shippingType", shippingType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Hides the previously shown child and any other visible one, then shows the child at
     * position. If that child is not added yet, it is added under the tag that onViewCreated looks
     * up when the view is rebuilt. All steps go into one commit, so the switch happens together.
     */
    private fun changeUI(position: Int) {
        if (position >= 0 && position <= dataList?.size ?: 0) {
            val ft = childFragmentManager.beginTransaction()
            val preFragment =
                if (checkedPosition == -1) null else {
                    fragmentList[checkedPosition]
                }
            if (null != preFragment && preFragment.isAdded) {
                ft.hide(preFragment)
            }
            // Children restored by the child manager may still be visible, so hide every other one.
            fragmentList.forEachIndexed { index, fragment ->
                if (index != position && fragment.isAdded && !fragment.isHidden) {
                    ft.hide(fragment)
                }
            }
            this.checkedPosition = position
            val newFragment = fragmentList[position]
            if (newFragment.isAdded) {
                ft.show(newFragment)
            } else {
                ft.add(R.id.fl_child_container, newFragment, "fragment_tag_$position")
            }
            ft.commit()
        }
    }

    /**
     * For the opt logistic type on a self-delivery method, the tip text comes from the configured
     * key, and the area shows only if that text is non-empty. In every other case the method's
     * remark is shown, or the area is hidden when the remark is null or empty. A null method
     * leaves the tips unchanged.
     */
    private fun checkRadio(resp: ShippingMethodResp?) {
        if (resp == null) {
            return
        }
        if (type == LogisticType.opt && resp.logisticsType == LogisticsEnum.LOGISTICS_DELIVERY.deliveryType) {
            val tip =
                OptCaseManager.getKeyValue("self_delivery_logistics_tip_android")?.value
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_tips_logistics).isVisible =
                tip.isNullOrEmpty().not()
            requireView().findViewById<AppCompatTextView>(R.id.tv_tips_logistics).text = tip
        } else {
            if (resp.remark.isNullOrEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_tips_logistics).isVisible =
                    false
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_tips_logistics).isVisible =
                    true
                requireView().findViewById<AppCompatTextView>(R.id.tv_tips_logistics).text =
                    resp.remark
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_logistics, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("extra_fragment", fragmentExtra)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shippingMethodList = dataList?.toList().orEmpty()
        // Keep only the first checked item checked
        var count = 0
        // Clearing happens before counting, so only the first checked item adds to count: flags
        // false, true, true become false, true, false, with count 1.
        shippingMethodList.forEach {
            if (count > 0) {
                it.isChecked = false
            }
            if (it.isChecked) {
                count++
            }
        }
        // With no item checked, the first method becomes the default selection.
        if (count == 0) {
            val maybe = shippingMethodList.firstOrNull()
            maybe?.isChecked = true
        }
        requireView().findViewById<LuBanTabLayout>(R.id.tab_layout).apply {
            val tabTitles = shippingMethodList.map { LuBanTabItem(it.logisticsName, it.superscript) }
            // After the loop at most one item is checked, so indexOfFirst gives the tab to select
            // at start, or -1 for an empty list.
            this.setItems(tabTitles, shippingMethodList.indexOfFirst { it.isChecked })
            this.setOnTabChangeListener { container, position, tab ->
                SensorSet.track(container, tab.title)
                changeUI(position)
                checkRadio(shippingMethodList.getOrNull(position))
            }
            // A child that the child manager restored under fragment_tag_index is reused instead
            // of creating a duplicate; only the missing ones come from the factory.
            val children =
                shippingMethodList.mapIndexed { index, it ->
                    childFragmentManager.findFragmentByTag("fragment_tag_$index")
                        ?: factory.createLogisticsFragment(
                            it.logisticsType,
                            it,
                            fragmentExtra,
                            type,
                            shippingType
                        )
                }
            fragmentList = children
            if (shippingMethodList.isNotEmpty()) {
                // coerceAtLeast turns a not-found -1 into 0, so the first tab is shown in that
                // case.
                val checkedIndex = shippingMethodList.indexOfFirst { it.isChecked }.coerceAtLeast(0)
                this@LogisticsFragment.changeUI(checkedIndex)
                this@LogisticsFragment.checkRadio(shippingMethodList.getOrNull(checkedIndex))
            }
        }
    }
}
