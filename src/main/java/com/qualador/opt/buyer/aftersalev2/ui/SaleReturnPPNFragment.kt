/*
 * Drives the return-reason step of an after-sale request and controls the host activity's confirm
 * button. Loading runs in a chain: initReason fetches the reasons, getNoWorryReturn then fetches
 * the no-worry quota, and initReturnReason stores the list in the shared view model. Picking a
 * reason in the bottom sheet takes one of two routes. An ordinary reason goes through
 * changeReturnReason, then child reasons, then getReasonsPpvs. Reason types 8 and 10 fetch
 * compensation data and embed SaleReturnNextStepFragment inline through attachNextFragmentToThis.
 * All choices are written into ApplyAfterSaleShareViewModel and its applyAfterSaleReq, which the
 * next-step fragment receives as well.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.AfterSaleReason
import com.qualador.opt.buyer.aftersalev1.activity.ListAdapter
import com.qualador.opt.buyer.aftersalev1.entity.ShowCompensationResp
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.adapter.SalesReturnReasonGroupAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleShareViewModel
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonResp
import com.qualador.opt.net.model.aftersale.ChildReason
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.resource.extension.formatSpannableString
import com.qualador.pjt.resource.extension.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SaleReturnPPNFragment : BaseFragment() {
    companion object {
        /**
         * Packs the shared view model into the arguments under "shareViewModel". The lazy
         * shareViewModel reads it back with !!, so a fragment created without this factory fails
         * the first time that property is used.
         */
        fun newInstance(model: ApplyAfterSaleShareViewModel): SaleReturnPPNFragment {
            val fragment = SaleReturnPPNFragment()
            val bundle = Bundle().apply {
                putParcelable("shareViewModel", model)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the last reason sheet shown, so that showBottomSheet can refuse to open a second sheet
     * while this one is still added.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance. The
     * LiveData calls below also observe with the activity as owner.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AfterSaleApplyV2ViewModel::class.java)
    }
    /**
     * Set only when the host implements IAfterSaleView. When it is null, every confirm-button call
     * here silently does nothing through the safe calls.
     */
    private var activityView: IAfterSaleView? = null
    private val shareViewModel: ApplyAfterSaleShareViewModel by lazy {
        requireArguments().getParcelable<ApplyAfterSaleShareViewModel>("shareViewModel")!!
    }
    /**
     * Caches the request held by shareViewModel at first access. Other code reaches the same
     * request through shareViewModel.applyAfterSaleReq.
     */
    private val applyAfterSaleReq: ApplyAfterSaleReq by lazy {
        shareViewModel.applyAfterSaleReq
    }
    /**
     * Casts the host activity to BaseActivity on first use, which happens when getReasonsPpvs
     * builds the property-group adapter.
     */
    private val ppnPpvDescHelper: PpnPpvDescShowHelper by lazy {
        PpnPpvDescShowHelper(requireActivity() as BaseActivity, shareViewModel.orderNo ?: "")
    }
    /**
     * The list shown in the reason sheet, rebuilt each time the sheet opens. The sheet's click
     * callbacks look items up in it by position.
     */
    var returnReasons: ArrayList<AfterSaleReason>? = null
    private var noWorryReturnInfo: NoWorryReturnInfo? = null
    private var saleReturnNextStepFragment: SaleReturnNextStepFragment? = null
    /**
     * True only after attachNextFragmentToThis handles reason type 8. Its value is copied into
     * shareViewModel.isNoWorryReturnGoods.
     */
    private var isNoReasonReturn: Boolean = false
    /**
     * Becomes true once initReturnReason has run. It separates "still loading" from "loaded but
     * empty" when the reason row is tapped.
     */
    private var reasonsLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_sale_return_reason, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IAfterSaleView) {
            activityView = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the reason-loading chain before the row gets its click listener.
        initReason()
        view.findViewById<RelativeLayout>(R.id.rl_return_reason).setOnClickListener {
            // An empty list before loading completes means the reasons are still loading. The
            // sheet opens only once they have arrived.
            if (!shareViewModel.reasonList.isEmpty()) {
                showBottomSheet(shareViewModel.reasonList)
            } else if (!reasonsLoaded) {
                showProgressLoading()
            }
        }
        // The confirm button starts disabled. Later calls to canDoNext decide when to enable it.
        changeButtonStatus(true)
        activityView?.getConfirmBtn()?.let {
            // If a next-step fragment is added and visible, a confirm click is forwarded to that
            // fragment's submit_btn and stops there. Otherwise the click opens the next step
            // through gotoNextStep.
            it.setOnClickListener {
                saleReturnNextStepFragment?.apply {
                    if (isAdded && isVisible) {
                        val submitBtn = this.view?.findViewById<View>(R.id.submit_btn)
                        submitBtn?.callOnClick()
                        return@setOnClickListener
                    }
                }
                gotoNextStep()
            }
        }
    }

    /**
     * Undoes gotoNextStep in one transaction: it shows this fragment again, removes the next-step
     * fragment from the activity's manager and restores the next-step label. The commit is allowed
     * after state is saved.
     */
    fun recovery() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            show(this@SaleReturnPPNFragment)
            saleReturnNextStepFragment?.apply { remove(this) }
            commitAllowingStateLoss()
        }
        saleReturnNextStepFragment = null
        activityView?.getConfirmBtn()?.text = "下一步"
    }

    private fun gotoNextStep() {
        // Without an order number nothing is requested and no loader is shown.
        if (shareViewModel.orderNo == null) {
            return
        }
        showProgressLoading()
        viewModel.showCompensationExpect(shareViewModel.orderNo!!, shareViewModel.selectReasonType).observe(
            requireActivity(),
            safeResultObserver { it ->
                if (it.dataIsEmpty) {
                    return@safeResultObserver
                }
                // This route always clears the no-worry flag, whatever reason type was chosen.
                isNoReasonReturn = false
                shareViewModel.isNoWorryReturnGoods = isNoReasonReturn

                // Adds the next-step fragment to the activity's fragment_room_fl, then hides this
                // fragment and shows the new one in the same transaction. The stored reference
                // lets confirm clicks reach its submit button and lets recovery remove it.
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    val noReasonReturnInfoFragment =
                        SaleReturnNextStepFragment.newInstance(
                            shareViewModel,
                            SaleReturnNextStepFragment.Param(
                                it.data.isShowCompensationExpect,
                                it.data.salePrice
                            )
                        )
                    this@SaleReturnPPNFragment.saleReturnNextStepFragment = noReasonReturnInfoFragment
                    add(R.id.fragment_room_fl, noReasonReturnInfoFragment)
                    saleReturnNextStepFragment?.let {
                        hide(this@SaleReturnPPNFragment).show(it)
                    }
                    commitAllowingStateLoss()
                }
            })
    }

    /**
     * Passing true disables the button and shows the overlay view. Passing false enables the
     * button and makes the overlay invisible, so it keeps its layout space.
     */
    private fun changeButtonStatus(disable: Boolean) {
        activityView?.getConfirmBtn()?.isEnabled = !disable
        if (disable) {
            activityView?.getConfirmDisableView()?.let { visible(it) }
        } else {
            activityView?.getConfirmDisableView()?.let { it.invisible() }
        }
    }

    /**
     * Marks the title as important, then starts the chain getReturnReason → getNoWorryReturn →
     * initReturnReason. The requests run only when orderNo is set.
     */
    private fun initReason() {
        requireView().findViewById<TextView>(R.id.after_sale_return_reason_title)?.let {
            AfterSaleUIHelper.importantText(it, requireContext(),"退货原因")
        }
        showProgressLoading()
        shareViewModel.orderNo?.let { viewModel.getReturnReason(it)?.observe(requireActivity(), safeResultObserver {
            getNoWorryReturn(it)
        }) }
    }

    /**
     * Hides the loader, then fetches no-worry info. Both the error and the success branches call
     * initReturnReason, so the reasons are stored either way. On failure or empty data,
     * noWorryReturnInfo stays null, and showBottomSheet then drops type 8 from the list.
     */
    private fun getNoWorryReturn(response: BaseResponse<out List<ApplyAfterSaleReturnReasonResp>>) {
        hideProgressLoading()
        viewModel.getNoWorryReturn().observe(requireActivity(), safeResultObserver({
            initReturnReason(response)
            handleError(it)
        }) {
            if (!it.dataIsEmpty) {
                noWorryReturnInfo = it.data
            }
            initReturnReason(response)
        })
    }

    /**
     * Stores the fetched reasons and marks loading done. When exactly one reason comes back, it is
     * selected automatically through changeReturnReason. Both branches enable the reason row.
     */
    private fun initReturnReason(response: BaseResponse<out List<ApplyAfterSaleReturnReasonResp>>) {
        shareViewModel.reasonList = response.data
        reasonsLoaded = true
        if (shareViewModel.reasonList.size == 1) {
            val returnReason = shareViewModel.reasonList.first()
            changeReturnReason(returnReason)
            requireView().findViewById<RelativeLayout>(R.id.rl_return_reason).isEnabled =
                true
            checkNoticePageAlert()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_return_reason).isEnabled =
                true
        }
    }

    /**
     * With no child reasons, the divider shows, the child grid hides and the callback runs at once
     * with null, so properties still load without a child id. Otherwise the callback fires only
     * when the user picks a child in the grid.
     */
    private fun initChildReason(childReason: List<ChildReason>?, l: (ChildReason?) -> Unit) {
        if (childReason.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.line0)?.apply { visible(this) }
            requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).apply { gone(this) }
            changeButtonStatus(!canDoNext()) //下不了一步
            l.invoke(null)
        } else {
            setChildReason(childReason, l)
        }
    }

    /**
     * Hides the tips, divider and property list until a child is picked, then shows a three-column
     * grid. A new adapter is built on each call, so any earlier child selection is dropped. The
     * button stays disabled because canDoNext sees the grid visible with nothing selected.
     */
    private fun setChildReason(childReason: List<ChildReason>, l: (ChildReason?) -> Unit) {
        requireView().findViewById<View>(R.id.line0)?.apply { gone(this) }
        requireView().findViewById<TextView>(R.id.sale_return_reason_tips).apply { gone(this) }
        requireView().findViewById<RecyclerView>(R.id.sale_return_reason_properties_rcv).apply { gone(this) }
        requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).apply { visible(this) }.let { rcv ->
            rcv.layoutManager = GridLayoutManager(requireContext(), 3)
            val childReasonList = childReason.toMutableList()
            val adapter = ChildReasonAdapter(childReasonList)
            adapter.onSelectedListener = {
                l.invoke(it)
            }
            rcv.adapter = adapter
        }
        changeButtonStatus(!canDoNext()) //下不了一步
    }

    /**
     * Handles ordinary reasons. It records the reason type, sets isModelMisMatch only for type 10
     * and removes any inline next-step fragment. It then marks only the chosen reason as selected
     * and shows its name with the no-worry description and help hidden. Finally it sets the
     * request's returnReason and loads child reasons.
     */
    internal fun changeReturnReason(returnReason: ApplyAfterSaleReturnReasonResp) {
        shareViewModel.selectReasonType = returnReason.reasonType
        shareViewModel.isModelMisMatch = returnReason.reasonType == 10
        shareViewModel.isNoWorryReturnGoods = isNoReasonReturn

        activityView?.getConfirmBtn()?.apply { visible(this) }
        activityView?.getConfirmBtn()?.text = "下一步"

        checkDeAttachNextFragment()

        shareViewModel.reasonList.forEach {
            it.isSelect = it.reasonId == returnReason.reasonId
        }
        requireView().findViewById<TextView>(R.id.tv_return_reason_name).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<TextView>(R.id.tv_return_reason_name).text = returnReason.reasonName
        requireView().findViewById<TextView>(R.id.tv_return_reason_desc).apply { gone(this) }
        requireView().findViewById<ImageView>(R.id.tv_return_reason_help).apply { gone(this) }

        shareViewModel.applyAfterSaleReq.returnReason = returnReason.reasonId
        // Each child choice, or null, is stored and reloads the property groups. For example,
        // reason 5 with child 12 calls getReasonsPpvs(orderNo, "5", 12).
        initChildReason(returnReason.childReasons) { childReason ->
            shareViewModel.childReason = childReason
            applyAfterSaleReq.childReasonId = childReason?.reasonId
            shareViewModel.orderNo?.let {
                getReasonsPpvs(it, returnReason.reasonId.toString(), childReason?.reasonId)
            }
        }
    }

    /**
     * Used for reason types 8 and 10 once compensation data has arrived. Instead of opening a
     * separate page, it embeds SaleReturnNextStepFragment in this fragment's own container and
     * switches the button to the apply_submit label, enabled. Confirm clicks then go to the
     * embedded submit button.
     */
    internal fun attachNextFragmentToThis(returnReason: ApplyAfterSaleReturnReasonResp, data: ShowCompensationResp) {
        requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).apply { gone(this) }
        shareViewModel.selectReasonType = returnReason.reasonType
        activityView?.getConfirmBtn()?.apply { visible(this) }
        changeButtonStatus(false)
        activityView?.getConfirmBtn()?.text = getString(R.string.apply_submit)
        shareViewModel.reasonList.forEach {
            it.isSelect = it.reasonId == returnReason.reasonId
        }

        // Type 8 turns on the no-worry flag; every other type clears it.
        isNoReasonReturn = returnReason.reasonType == 8
        shareViewModel.isModelMisMatch = returnReason.reasonType == 10
        shareViewModel.isNoWorryReturnGoods = isNoReasonReturn

        shareViewModel.applyAfterSaleReq.returnReason = returnReason.reasonId

        shareViewModel.reasonList.forEach {
            it.isSelect = it.reasonId == returnReason.reasonId
        }
        // The no-worry branch shows the remaining monthly count and a rules link. The !! relies on
        // the sheet listing type 8 only when noWorryReturnInfo is non-null.
        if (shareViewModel.isNoWorryReturnGoods) {
            requireView().findViewById<TextView>(R.id.tv_return_reason_name).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<TextView>(R.id.tv_return_reason_name).text = returnReason.reasonName
            requireView().findViewById<TextView>(R.id.tv_return_reason_desc).apply { visible(this) }
            requireView().findViewById<ImageView>(R.id.tv_return_reason_help).apply { visible(this) }
            requireView().findViewById<ImageView>(R.id.tv_return_reason_help).setOnClickListener {
                AfterSaleUIHelper.showNoWorryRules(requireContext())
            }
            val noWorryReturnInfo =
                noWorryReturnInfo!!
            val text = "本月剩余${noWorryReturnInfo.rest}件"
            // Builds the label from the rest count and passes that number as the part to colour
            // with stress_text. For example, a rest of 3 has its "3" styled.
            requireView().findViewById<TextView>(R.id.tv_return_reason_desc).text = formatSpannableString(
                arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.stress_text))),
                text,
                listOf(noWorryReturnInfo.rest.toString())
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_return_reason_name).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<TextView>(R.id.tv_return_reason_name).text = returnReason.reasonName
            requireView().findViewById<TextView>(R.id.tv_return_reason_desc).apply { gone(this) }
            requireView().findViewById<ImageView>(R.id.tv_return_reason_help).apply { gone(this) }
        }

        // Removes any embedded instance left from an earlier choice before a new one is added.
        checkDeAttachNextFragment()

        requireView().findViewById<LinearLayout>(R.id.sale_return_ppn_containers).apply { gone(this) }
        requireView().findViewById<FrameLayout>(R.id.sale_return_no_reason_return_info_container).apply { visible(this) }
        // commitNow makes the fragment's view exist straight away. The lookups below read that
        // view with !!.
        childFragmentManager.beginTransaction()
            .apply {
                saleReturnNextStepFragment =
                    SaleReturnNextStepFragment.newInstance(shareViewModel, SaleReturnNextStepFragment.Param(data.isShowCompensationExpect, data.salePrice))
                add(R.id.sale_return_no_reason_return_info_container, saleReturnNextStepFragment!!)
            }
            .commitNowAllowingStateLoss()
        // Hides every child of after_sale_ll except the main info container, so the embedded page
        // shows only that section.
        var childCount = saleReturnNextStepFragment?.view?.findViewById<LinearLayout>(R.id.after_sale_ll)!!.childCount
        for (i in 0 until childCount) {
            val childAt = saleReturnNextStepFragment?.view?.findViewById<LinearLayout>(R.id.after_sale_ll)!!.getChildAt(i)
            if (childAt != saleReturnNextStepFragment?.view?.findViewById<LinearLayout>(R.id.after_sale_main_info_container)) {
                gone(childAt)
            }
        }
        // Likewise hides every child of sale_return_root except the scroll view.
        childCount = saleReturnNextStepFragment?.view?.findViewById<LinearLayout>(R.id.sale_return_root)!!.childCount
        for (i in 0 until childCount) {
            val childAt = saleReturnNextStepFragment?.view?.findViewById<LinearLayout>(R.id.sale_return_root)!!.getChildAt(i)
            if (childAt != saleReturnNextStepFragment?.view?.findViewById<NestedScrollView>(R.id.after_sale_nsview)) {
                gone(childAt)
            }
        }
    }

    /**
     * Acts only if the next-step fragment is added. It removes it through the child fragment
     * manager, shows the property containers again, then empties and hides the inline container.
     * The reference itself is not cleared here.
     */
    private fun checkDeAttachNextFragment() {
        if (saleReturnNextStepFragment?.isAdded == true) {
            childFragmentManager.beginTransaction().remove(saleReturnNextStepFragment!!).commitNowAllowingStateLoss()
            requireView().findViewById<LinearLayout>(R.id.sale_return_ppn_containers)?.let { visible(it) }
            requireView().findViewById<FrameLayout>(R.id.sale_return_no_reason_return_info_container).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.sale_return_no_reason_return_info_container).apply { gone(this) }
        }
    }


    /**
     * Loads the price-property groups for a reason and optional child. The tips and divider show
     * only when at least one group exists. Validity changes in the adapter feed back into the
     * confirm button.
     */
    private fun getReasonsPpvs(orderNo: String, returnReason: String, childReason: Int?) {
        showProgressLoading()
        viewModel.getReasonPpvsDetail(orderNo, returnReason, childReason).observe(requireActivity(),
            safeResultObserver {
                if (!it.data?.groupPpns.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.sale_return_reason_tips).apply { visible(this) }
                    requireView().findViewById<View>(R.id.line0).apply { visible(this) }
                } else {
                    requireView().findViewById<TextView>(R.id.sale_return_reason_tips).apply { gone(this) }
                    requireView().findViewById<View>(R.id.line0).apply { gone(this) }
                }
                val adapter =
                    view?.findViewById<RecyclerView>(R.id.sale_return_reason_properties_rcv)?.apply {
                        visible(this)
                        layoutManager = LinearLayoutManager(requireContext())
                    }?.let { rcv ->
                        val groups = mutableListOf<AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel>()
                        groups.addAll(it.data?.groupPpns ?: emptyList())
                        // Sorts groups by pricePropertyGroupId ascending. If there is more than
                        // one group and the first has id 0, that group moves to the end. For
                        // example, ids [3, 0, 1] become [0, 1, 3], then [1, 3, 0]; a single group
                        // [0] stays as it is.
                        groups.sortBy { it.pricePropertyGroupId }
                        if (groups.size > 1 && groups[0].pricePropertyGroupId == 0) {
                            val group = groups[0]
                            groups.remove(group)
                            groups.add(group)
                        }
                        // Across all groups, only the first ppn with showPpnDes gets
                        // isFirstShowPpnDesItem. Within each ppn, its first ppv with showPpvDes is
                        // flagged. For example, two groups that both have description-showing ppns
                        // flag a ppn in the first group only, but a ppv in each of them.
                        val ppnShowDesItemSet: Boolean? = false
                        var ppnShowDesItemSetTemp = ppnShowDesItemSet
                        groups.forEach { group ->
                            group.ppns.forEach { ppn ->
                                ppn.also { ppn ->
                                    if (ppn.showPpnDes && (ppnShowDesItemSetTemp!!.not())) {
                                        ppn.isFirstShowPpnDesItem = true
                                        ppnShowDesItemSetTemp = true
                                    }
                                    for (ppv in ppn.ppvs) {
                                        if (ppv.showPpvDes) {
                                            ppv.isFirstShowPpvDesItem = true
                                            break
                                        }
                                    }
                                }

                            }
                        }
                        SalesReturnReasonGroupAdapter(requireActivity(), activityView, groups, hasDelivery = false, ppnPpvHelper = ppnPpvDescHelper).also {
                            rcv.adapter = it
                        }
                    }
                // Observed with the view lifecycle, so each validity change re-runs canDoNext
                // until the view is destroyed.
                adapter?.checkValid?.observe(viewLifecycleOwner, {
                    changeButtonStatus(!canDoNext()) //下不了一步
                })
            })
    }

    private fun showBottomSheet(reasonList: List<ApplyAfterSaleReturnReasonResp>) {

        // Prevents a second sheet while one is still attached.
        if(bottomSheet!=null && bottomSheet!!.isAdded()){
            return
        }

        if (shareViewModel.reasonList.isNullOrEmpty()) {
            return
        }
        // Wraps each stored reason with whether no-worry info exists and its rest and total
        // counts, which default to 0 when the info is absent.
        val returnReasonList = shareViewModel.reasonList.map { returnReason ->
            AfterSaleReason(returnReason, noWorryReturnInfo != null, noWorryReturnInfo?.rest ?: 0, noWorryReturnInfo?.total ?: 0)
        }.toArrayList()

        returnReasons = returnReasonList
        // When no-worry info did not load, reason type 8 is left out of the sheet.
        if (noWorryReturnInfo == null) {
            returnReasons = returnReasonList.filter {
                it.resp.reasonType != 8
            }.toArrayList()
        }
        // Pre-selects the item whose id matches the request's current returnReason. Nothing is
        // selected before a reason is chosen.
        returnReasons?.forEach { afterSaleReason ->
            val reasonId = afterSaleReason.resp.reasonId
            afterSaleReason.isSelected = shareViewModel.applyAfterSaleReq.returnReason != null && reasonId == shareViewModel.applyAfterSaleReq.returnReason
        }
        val headerView = LayoutInflater.from(activity).inflate(R.layout.header_common_bottom_sheet_1, null)
        headerView.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
        // Keeps a handle on the fragment for use inside the anonymous listener, where this refers
        // to the listener.
        val self: SaleReturnPPNFragment = this
        //UI初始化
        val niceBottomSheet = NiceBottomSheet.newInstance().setUpdateUIHandler {
            // The sheet opens fully expanded and skips the collapsed state. Its list has 16dp side
            // padding and 0.5dp dividers.
            it.setDefaultState(BottomSheetBehavior.STATE_EXPANDED)
            it.setSkipCollapsed(true)
            it.setTitleView(headerView).also { sheet ->
                val recyclerView = RecyclerView(self.requireContext())
                val paddingLeft = dp2px(16f).toInt()
                val paddingRight = dp2px(16f).toInt()
                recyclerView.setPadding(paddingLeft, 0, paddingRight, 0)
                val linearLayoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.layoutManager = linearLayoutManager
                val height = dp2px(0.5f).toInt()
                val color = ContextCompat.getColor(recyclerView.context, R.color.color_efefef)
                recyclerView.addItemDecoration(PjtDividerItemDecoration(height, color))
                recyclerView.adapter =
                    ListAdapter(returnReasons!!, object : ListAdapter.ItemClickListener {
                        // Dismisses the sheet, clears the child id and records the clicked type.
                        // It then fetches compensation and embeds the next step inline. An empty
                        // result leaves the screen unchanged.
                        override fun onClickNoReasonReturn(position: Int) {
                            it.dismiss()
                            clearPreReqParms()
                            shareViewModel.selectReasonType = returnReasons?.getOrNull(position)?.resp?.reasonType
                            viewModel.showCompensationExpect(shareViewModel.orderNo!!, shareViewModel.selectReasonType)
                                .observe(requireActivity(), safeResultObserver {
                                    if (it.dataIsEmpty) {
                                        return@safeResultObserver
                                    }
                                    returnReasons!!.getOrNull(position)?.apply {
                                        if (this.resp != null) {
                                            attachNextFragmentToThis(returnReasons!!.getOrNull(position)?.resp!!, it.data)
                                        }
                                    }
                                })
                        }

                        // Type 10 follows the same compensation and inline route. Every other type
                        // goes through changeReturnReason, which loads child reasons and
                        // properties.
                        override fun onItemClick(position: Int) {
                            it.dismiss()
                            clearPreReqParms()
                            returnReasons!!.getOrNull(position)?.apply {
                                if (this.resp != null) {
                                    shareViewModel.selectReasonType = returnReasons?.getOrNull(position)?.resp?.reasonType
                                    if (this.resp!!.reasonType == 10) {
                                        viewModel.showCompensationExpect(shareViewModel.orderNo!!, shareViewModel.selectReasonType)
                                            .observe(requireActivity(), safeResultObserver {
                                                if (it.dataIsEmpty) {
                                                    return@safeResultObserver
                                                }
                                                returnReasons!!.getOrNull(position)?.apply {
                                                    if (this.resp != null) {
                                                        attachNextFragmentToThis(returnReasons!!.getOrNull(position)?.resp!!, it.data)
                                                    }
                                                }
                                            })
                                        return@apply
                                    }
                                    self.changeReturnReason(returnReasons?.getOrNull(position)!!.resp!!)
                                }
                            }
                        }
                    })
                sheet.setContentView(recyclerView)
            }
        }
        // The header is wired after showing, using the same view instance that was handed to the
        // sheet.
        bottomSheet = niceBottomSheet.showBySelfGrowthTag(requireActivity().supportFragmentManager)

        headerView.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.apply {
            text = "请选择售后原因"
        }
        headerView.findViewById<View>(com.qualador.opt.optpublic.R.id.bottom_sheet_close_btn).setOnClickListener {
            bottomSheet?.dismiss()
        }
    }

    /**
     * Returns false while the child grid is visible and has no selection. If the property adapter
     * is present with no items, it returns true. Otherwise each call rebuilds the request's
     * propertiesModels from every child adapter. Type 2 then passes regardless. Any other type
     * needs both a returnReason and at least one property model.
     */
    internal fun canDoNext(): Boolean {
        if (requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).isVisible()) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.child_return_reason_rcv).adapter
            if (adapter is ChildReasonAdapter && adapter.selected == null) {
                return false
            }
        }
        val adapter = requireView().findViewById<RecyclerView>(R.id.sale_return_reason_properties_rcv).adapter
        if (adapter is SalesReturnReasonGroupAdapter) {
            if (adapter.itemCount != 0) {
                val result = adapter.adapterArray
                shareViewModel.applyAfterSaleReq.propertiesModels.clear()
                for (i in 0 until result.size()) {
                    result.keyAt(i)
                    val childAdapter = result.valueAt(i)
                    if (childAdapter != null) {
                        shareViewModel.applyAfterSaleReq.propertiesModels.addAll(childAdapter.getPropertiesModels())
                    }
                }
            } else {
                return true
            }
        }
        if (shareViewModel.selectReasonType != null) {
            if (shareViewModel.selectReasonType == 2) {
                return true
            }
        }
        return shareViewModel.applyAfterSaleReq.returnReason != null && shareViewModel.applyAfterSaleReq.propertiesModels.isNotEmpty()
    }

    /**
     * Only the child reason id is reset before a new sheet choice; returnReason is overwritten
     * later.
     */
    fun clearPreReqParms() {
        shareViewModel.applyAfterSaleReq.childReasonId = null
    }

    /**
     * True once a reason is set or the next-step fragment reports edits.
     */
    fun isEdited(): Boolean {
        if (applyAfterSaleReq.returnReason != null || saleReturnNextStepFragment?.isEdited() == true) {
            return true
        }
        return false
    }

    /**
     * Has no effect while no next-step fragment is held.
     */
    fun onMediaSelectResult(requestCode: Int, resultCode: Int, data: Intent?) {
        saleReturnNextStepFragment?.onMediaSelectResult(requestCode, resultCode, data)
    }

    /**
     * Checks only whether a reason has been chosen, ignoring any edits in the next-step fragment.
     */
    fun showAlert(): Boolean {
        return shareViewModel.applyAfterSaleReq.returnReason != null
    }
}
