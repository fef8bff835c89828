/*
 * First step of re-applying for after-sale: it shows the reason of the last application, lets the
 * buyer pick a child reason and the property values, then opens the evidence step. Two loads start
 * from onViewCreated: the last application goes into shareViewModel.reApplyRespData, and the
 * appeal detail sets the reason. It then either shows the no-worry next step inline or shows child
 * reasons and property groups, cached in groupReasonsMap under reasonsKey. canDoNext both refills
 * reApplyReq.propertiesModels and decides whether the host's confirm button is enabled.
 * gotoNextStep hides this page behind the next-step fragment in the activity's container, and
 * recovery undoes that.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.adapter.SalesReturnReasonGroupAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ReApplyAfterSaleShareViewModel
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.pjt.resource.extension.formatSpannableString
import com.qualador.pjt.resource.extension.isVisible
import kotlinx.coroutines.launch

/**
 * 重新申请售后第一步：展示上次的退货原因，选择子原因和问题属性，之后进入填写凭证的下一步.
 */
class ReApplyAfterSalePPNFragment : BaseFragment() {

    companion object {
        /**
         * The share view model travels as a Parcelable argument and is read back by
         * shareViewModel.
         */
        fun newInstance(
            orderNo: String,
            serialNo: String,
            delivery: Boolean,
            shareViewModel: ReApplyAfterSaleShareViewModel
        ): ReApplyAfterSalePPNFragment {
            return ReApplyAfterSalePPNFragment().apply {
                arguments = Bundle().apply {
                    putString("orderNo", orderNo)
                    putString("returnSerialNo", serialNo)
                    putBoolean("ARG_DELIVERY", delivery)
                    putParcelable("shareViewModel", shareViewModel)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AfterSaleApplyV2ViewModel::class.java)
    }
    internal val shareViewModel: ReApplyAfterSaleShareViewModel by lazy {
        // The !! makes the argument required: a fragment created without it throws on first
        // access.
        requireArguments().getParcelable<ReApplyAfterSaleShareViewModel>("shareViewModel")!!
    }
    private val orderNo: String by lazy { arguments?.getString("orderNo", "") ?: "" }
    private val returnSerialNo: String by lazy { arguments?.getString("returnSerialNo", "") ?: "" }
    private val hasDelivery: Boolean by lazy { arguments?.getBoolean("ARG_DELIVERY") ?: false }
    private val ppnPpvDescHelper: PpnPpvDescShowHelper by lazy {
        // The order number here comes from shareViewModel, not from this fragment's orderNo
        // argument.
        PpnPpvDescShowHelper(requireActivity() as BaseActivity, shareViewModel.orderNo ?: "")
    }
    /**
     * Set only when the host implements IAfterSaleView; otherwise every confirm-button call below
     * does nothing.
     */
    private var activityView: IAfterSaleView? = null
    /**
     * Set by gotoNextStep and attachNextFragmentToThis, and cleared by recovery.
     */
    private var nextStepFragment: ReApplyAfterSaleNextFragment? = null

    internal var noWorryReturnInfo: NoWorryReturnInfo? = null

    /**
     * The property groups of the last application, as returned for the appeal. Shown again when
     * the same reason (and a child needing ppvs) is picked, so the last picks stay marked.
     */
    internal var latestAfterSalePpnGroupResp: AfterSalePpnGroupResp? = null

    /**
     * Property groups already loaded, keyed by reasonsKey(reason, child).
     */
    internal val groupReasonsMap = HashMap<String, AfterSalePpnGroupResp>()

    /**
     * The host scrolls for this page only while it is the one showing.
     */
    val canScroll: Boolean
        get() = isVisible

    /**
     * Example: reasonsKey("12", 3) gives "12_3", and a null child gives "12_".
     */
    internal fun reasonsKey(reasonId: String, childReasonId: Int?): String = "${reasonId}_${childReasonId ?: ""}"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reapply_aftersale_ppn, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IAfterSaleView) {
            activityView = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.return_reason_title)?.let {
            AfterSaleUIHelper.importantText(it, requireContext(), "退货原因")
        }
        // The reason of the last application is kept, so the row is not a picker here.
        view.findViewById<View>(R.id.tv_right)?.gone()
        // The button starts disabled until the reason and picks allow the next step.
        changeButtonStatus(true)
        activityView?.getConfirmBtn()?.let {
            it.text = "下一步"
            // While the next step is added and visible, the tap is forwarded to its submit button.
            // Otherwise it tries to open the next step.
            it.setOnClickListener {
                nextStepFragment?.apply {
                    if (isAdded && isVisible) {
                        this.view?.findViewById<View>(R.id.submit_btn)?.callOnClick()
                        return@setOnClickListener
                    }
                }
                gotoNextStep()
            }
        }
        loadLatest()
        loadLastReason()
    }

    private fun loadLatest() {
        showProgressLoading()
        lifecycleScope.launch {
            // Success stores the last application for the next step to read. An error stores null
            // and reports the failure.
            when (val result = viewModel.getReturnLastest(returnSerialNo)) {
                is Result.Success -> shareViewModel.reApplyRespData.value = result.data
                is Result.Error -> {
                    hideProgressLoading()
                    shareViewModel.reApplyRespData.value = null
                    handleError(result)
                }
                else -> hideProgressLoading()
            }
        }
    }

    private fun loadLastReason() {
        viewModel.getAppealPpnsDetail(returnSerialNo).observe(viewLifecycleOwner, safeResultObserver { response: BaseResponse<AfterSalePpnGroupResp> ->
            if (response.dataIsEmpty) {
                return@safeResultObserver
            }
            val data = response.data
            latestAfterSalePpnGroupResp = data
            // The last application's reason becomes the reason of the new request.
            shareViewModel.reApplyReq.returnReason = data.reasonId
            requireView().findViewById<TextView>(R.id.tv_return_reason_name).apply {
                setTextColor(Color.parseColor("#333333"))
                text = data.reasonName
            }
            // On error the no-worry step is still attached inline. A success goes to
            // LastReasonNoWorryHandler.
            if (shareViewModel.isNoWorryReturnGoods) {
                // The no-worry flow has no properties to pick: its next step is shown inline.
                viewModel.getNoWorryReturn().observe(viewLifecycleOwner, safeResultObserver({
                    attachNextFragmentToThis(data.reasonName, data.reasonId)
                    handleError(it)
                }, LastReasonNoWorryHandler(this, response)))
            } else {
                // The last response is cached under the reason with no child, so showing that key
                // marks the earlier picks without a request.
                groupReasonsMap[reasonsKey(data.reasonId.toString(), null)] = data
                initChildReason(response)
            }
        })
    }

    private fun initChildReason(response: BaseResponse<AfterSalePpnGroupResp>) {
        val childReasons = response.data.childReasons
        val rcv = requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv)
        // Without child reasons the property groups are shown at once. Otherwise a three-column
        // grid lets the buyer pick one, and LastReasonChildHandler handles the pick.
        if (childReasons.isNullOrEmpty()) {
            rcv.gone()
            showReasons(response.data.reasonId.toString(), null)
        } else {
            rcv.visible()
            rcv.layoutManager = GridLayoutManager(requireContext(), 3)
            val adapter = ChildReasonAdapter(childReasons.toMutableList())
            adapter.onSelectedListener = LastReasonChildHandler(this, response)
            rcv.adapter = adapter
            // The button stays disabled until a child is picked, because canDoNext returns false
            // while selected is null.
            changeButtonStatus(!canDoNext())
        }
    }

    /**
     * Loads the property groups of a reason and child, from the cache when they were loaded
     * before.
     */
    internal fun getReasonsPpvs(orderNo: String, returnReason: String, childReason: Int?) {
        // A cache hit shows the groups without a request or a loading dialog.
        if (groupReasonsMap.containsKey(reasonsKey(returnReason, childReason))) {
            showReasons(returnReason, childReason)
            return
        }
        showProgressLoading()
        viewModel.getReasonPpvsDetail(orderNo, returnReason, childReason).observe(viewLifecycleOwner, safeResultObserver {
            // Null data is cached as an empty response, so the same key is not requested again and
            // showReasons hides the tips.
            groupReasonsMap[reasonsKey(returnReason, childReason)] = it.data ?: AfterSalePpnGroupResp()
            showReasons(returnReason, childReason)
        })
    }

    /**
     * Shows the cached property groups of a reason and child.
     */
    internal fun showReasons(returnReason: String, childReason: Int?) {
        val data = groupReasonsMap[reasonsKey(returnReason, childReason)]
        val tips = requireView().findViewById<TextView>(R.id.reapply_aftersale_reason_tips)
        val line = requireView().findViewById<View>(R.id.top_line)
        // The tips and the divider line show only when the reason has property groups.
        if (!data?.groupPpns.isNullOrEmpty()) {
            tips.visible()
            line.visible()
        } else {
            tips.gone()
            line.gone()
        }
        val rcv = requireView().findViewById<RecyclerView>(R.id.reapply_aftersale_reason_properties_rcv)
        rcv.visible()
        rcv.layoutManager = LinearLayoutManager(requireContext())
        val groups = mutableListOf<AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel>()
        groups.addAll(data?.groupPpns ?: emptyList())
        // Ordered by group id, with group 0 moved to the end, as on the apply page.
        groups.sortBy { it.pricePropertyGroupId }
        // Example: group ids [0, 2, 5] become [2, 5, 0]. A lone group 0 stays where it is.
        if (groups.size > 1 && groups[0].pricePropertyGroupId == 0) {
            val group = groups[0]
            groups.remove(group)
            groups.add(group)
        }
        // Only the first ppn showing a description across all groups, and the first such ppv in
        // each ppn, are marked as the first tip item.
        var ppnShowDesItemSet = false
        groups.forEach { group ->
            group.ppns.forEach { ppn ->
                if (ppn.showPpnDes && !ppnShowDesItemSet) {
                    ppn.isFirstShowPpnDesItem = true
                    ppnShowDesItemSet = true
                }
                // Only the first ppv with showPpvDes in each ppn is marked; the break skips the
                // rest.
                for (ppv in ppn.ppvs) {
                    if (ppv.showPpvDes) {
                        ppv.isFirstShowPpvDesItem = true
                        break
                    }
                }
            }
        }
        // A new adapter is built on every call, replacing the one shown for the previous reason or
        // child.
        val adapter = SalesReturnReasonGroupAdapter(requireActivity(), activityView, groups, hasDelivery = hasDelivery, ppnPpvHelper = ppnPpvDescHelper)
        rcv.adapter = adapter
        // Each change of the picks rechecks the button, and the call after this one sets its first
        // state.
        adapter.checkValid.observe(viewLifecycleOwner) {
            changeButtonStatus(!canDoNext())
        }
        changeButtonStatus(!canDoNext())
    }

    /**
     * Shows the no-worry next step inside this page, under the reason.
     */
    internal fun attachNextFragmentToThis(reasonName: String, reasonId: Int) {
        requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).gone()
        // The inline flow takes the reason from the last application, and the child-reason grid is
        // hidden.
        shareViewModel.reApplyReq.returnReason = reasonId
        requireView().findViewById<TextView>(R.id.tv_return_reason_name).apply {
            setTextColor(Color.parseColor("#333333"))
            text = reasonName
        }
        // The remaining-count line and the help icon are shown only once noWorryReturnInfo has
        // been set.
        noWorryReturnInfo?.let { info ->
            requireView().findViewById<TextView>(R.id.tv_return_reason_desc).apply {
                visible()
                val text = "本月剩余${info.rest}件"
                this.text = formatSpannableString(
                    arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.stress_text))),
                    text,
                    listOf(info.rest.toString())
                )
            }
            requireView().findViewById<ImageView>(R.id.tv_return_reason_help).apply {
                visible()
                setOnClickListener { AfterSaleUIHelper.showNoWorryRules(requireContext()) }
            }
        }
        // false enables the button here, since the inline next step needs no property picks.
        changeButtonStatus(false)
        // The property groups are hidden and the container for the inline step is shown.
        requireView().findViewById<LinearLayout>(R.id.reapply_aftersale_ppn_containers).gone()
        requireView().findViewById<FrameLayout>(R.id.reapply_aftersale_no_reason_return_info_container).visible()
        // An earlier inline step is removed first, so only one is attached. commitNow runs each
        // transaction before the next line.
        nextStepFragment?.let { childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        val fragment = ReApplyAfterSaleNextFragment.newInstance(orderNo, returnSerialNo, hasDelivery, shareViewModel)
        nextStepFragment = fragment
        childFragmentManager.beginTransaction()
            .add(R.id.reapply_aftersale_no_reason_return_info_container, fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * Opens only when canDoNext allows it, which also fills the request's properties. The next
     * step is added to the activity's container, and this page is hidden in the same transaction.
     */
    private fun gotoNextStep() {
        if (!canDoNext()) {
            return
        }
        val fragment = ReApplyAfterSaleNextFragment.newInstance(orderNo, returnSerialNo, hasDelivery, shareViewModel)
        nextStepFragment = fragment
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(R.id.buyer_product_fragment_container_fl, fragment)
            hide(this@ReApplyAfterSalePPNFragment).show(fragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * Undoes gotoNextStep: shows this page again and drops the next step.
     */
    fun recovery() {
        // Shows this page again and removes the next step, then resets the button label and its
        // enabled state.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            show(this@ReApplyAfterSalePPNFragment)
            nextStepFragment?.let { remove(it) }
            commitAllowingStateLoss()
        }
        nextStepFragment = null
        activityView?.getConfirmBtn()?.text = "下一步"
        changeButtonStatus(!canDoNext())
    }

    /**
     * true disables the button and shows the overlay view. false enables the button and makes the
     * overlay invisible, so it keeps its layout space.
     */
    private fun changeButtonStatus(disable: Boolean) {
        activityView?.getConfirmBtn()?.isEnabled = !disable
        if (disable) {
            activityView?.getConfirmDisableView()?.visible()
        } else {
            activityView?.getConfirmDisableView()?.invisible()
        }
    }

    /**
     * Refills reApplyReq.propertiesModels from the current picks, then tells whether the next step
     * may open.
     */
    private fun canDoNext(): Boolean {
        // A visible child-reason grid with nothing picked blocks the next step.
        val childRcv = requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv)
        if (childRcv.isVisible()) {
            val adapter = childRcv.adapter
            if (adapter is ChildReasonAdapter && adapter.selected == null) {
                return false
            }
        }
        val adapter = requireView().findViewById<RecyclerView>(R.id.reapply_aftersale_reason_properties_rcv).adapter
        if (adapter is SalesReturnReasonGroupAdapter) {
            // An adapter with no items allows the next step without touching propertiesModels.
            if (adapter.itemCount == 0) {
                return true
            }
            // propertiesModels is rebuilt from every non-null entry of adapterArray, so a changed
            // pick replaces the earlier ones.
            shareViewModel.reApplyReq.propertiesModels.clear()
            val result = adapter.adapterArray
            for (i in 0 until result.size()) {
                result.valueAt(i)?.let {
                    shareViewModel.reApplyReq.propertiesModels.addAll(it.getPropertiesModels())
                }
            }
        }
        // reasonType 2 allows the next step whatever the reason and properties are, though the
        // properties were still refilled above.
        if (shareViewModel.reasonType == 2) {
            return true
        }
        // In every other case a reason and at least one property are required.
        return shareViewModel.reApplyReq.returnReason != null && shareViewModel.reApplyReq.propertiesModels.isNotEmpty()
    }

    /**
     * Media results go to the next step when it exists and are dropped otherwise.
     */
    fun onMediaSelectResult(requestCode: Int, resultCode: Int, data: Intent?) {
        nextStepFragment?.onMediaSelectResult(requestCode, resultCode, data)
    }
}
