/*
 * Shows a bottom sheet that lists the return methods loaded for one product as tabs over a pager,
 * and submits the one picked. onCreate inflates the layout into the sheet's container, seeds
 * currentCheckedCode from the launch intent, and calls refresh, which asks the view model for the
 * list and rebuilds the tabs and pages from it. Tab taps write currentCheckedCode, the one piece
 * of state that both refresh and the confirm button read. Confirming looks up the entry for that
 * code in the pager's adapter and sends a change request, posting a refresh event and closing on
 * success.
 */
package com.qualador.opt.seller.order.returngoods.changemethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.luban.widget.LuBanTabItem
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.model.aftersale.GoodsReturnWayListModel
import com.qualador.opt.net.model.supplyproduct.ChangeReturnMethodReq
import com.qualador.opt.optpublic.base.BottomSheetActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.databinding.LayoutChangeReturnMethodBinding
import com.qualador.opt.seller.databinding.LayoutReturnMethodLogisticsBinding
import com.qualador.opt.seller.databinding.LayoutReturnMethodSelfPickBinding
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

import org.greenrobot.eventbus.EventBus

class ChangeReturnMethodActivity : BottomSheetActivity() {

    companion object {
        /**
         * Launches the sheet only from an Activity context; with any other Context it does
         * nothing. checkCode is the return method to select first. content_wrap_mode is put in the
         * intent but is not read in this class.
         */
        fun start(context: Context, productNo: String, checkCode: Int = 100) {
            if (context is Activity) {
                val intent = Intent(context, ChangeReturnMethodActivity::class.java).apply {
                    putExtra("product_no", productNo)
                    putExtra("check_code", checkCode)
                    putExtra("content_wrap_mode", true)
                }

                context.startActivity(intent)
                // The slide-in animation is set right after startActivity so that it applies to
                // this transition.
                context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.bottom_silent)
            }
        }
    }

    /**
     * 商品编号
     */
    private val productNo: String by lazy { intent.getStringExtra("product_no") ?: "" }

    /**
     * 初始选中项
     */
    private val defaultCheckCode: Int by lazy {
        // Falls back to 100, the same value as the default of start and the initial
        // currentCheckedCode.
        intent.getIntExtra("check_code", 100)
    }

    /**
     * Scoped to this activity, so every refresh and change call uses the same view model instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ChangeReturnMethodViewModel::class.java) }

    /**
     * 选项视图缓存
     */
    private val viewCache = SparseArray<AppCompatCheckedTextView>()

    /**
     * Assigned in onCreate before initView and refresh, which both read it.
     */
    lateinit var contentViewBinding: LayoutChangeReturnMethodBinding

    /**
     * 当前选中项
     */
    var currentCheckedCode = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against a throwaway FrameLayout so layout params are made without attaching;
        // the root is then added to the sheet's container.
        contentViewBinding = LayoutChangeReturnMethodBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.layout_change_return_method, FrameLayout(this), false)
        )
        getContainer().addView(contentViewBinding.root)

        // Set before loading, so the first load selects the passed default when the list has it.
        currentCheckedCode = defaultCheckCode

        initView()
        refresh()
    }

    /**
     * A result with request code 100 and RESULT_OK reloads the list, rebuilding tabs and pages
     * from fresh data; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    /**
     * Each call fetches the list anew and replaces the tabs, the tab listener and the adapter.
     * Example: with codes [100, 200] and currentCheckedCode 200, position is 1, so tab 1 is
     * selected. With currentCheckedCode 300, tab 0 is selected and the code becomes 100. An empty
     * list keeps the old code and shows no tabs.
     */
    private fun refresh() {
        viewCache.clear()
        showProgressLoading()
        viewModel.queryReturnMethods(productNo)
            .observe(this, safeResultObserver(block = {
                val position = it.indexOfFirst { method -> method.returnMethod == currentCheckedCode }
                val index = when {
                    // indexOfFirst gives -1 when the current code is not in the list; that and 0
                    // both select the first tab.
                    position > 0 -> position
                    else -> 0
                }
                currentCheckedCode = it.getOrNull(index)?.returnMethod ?: currentCheckedCode

                contentViewBinding.tabLayout.setItems(it.map { item -> LuBanTabItem(item.returnMethodDesc) }, index)
                contentViewBinding.tabLayout.setOnTabChangeListener { _, newPos, _ ->
                    currentCheckedCode = it[newPos].returnMethod
                    // Tab taps drive the pager. The lambda captures this load's list, so newPos
                    // indexes the same entries that the tabs were built from.
                    contentViewBinding.viewPager.currentItem = newPos
                }

                contentViewBinding.viewPager.adapter = MyAdapter(it)
                contentViewBinding.viewPager.currentItem = index
            }))
    }

    /**
     * Builds one page per return method, in list order. Each page is inflated fresh on every
     * instantiateItem call, and none are reused.
     */
    inner class MyAdapter(val datas: List<GoodsReturnWayListModel>) : PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page object is the view itself, as returned by instantiateItem.
            return view == `object`
        }

        override fun getCount(): Int = datas.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Only code 200 gets the self-pick layout; every other code uses the logistics layout.
            val view = if (datas[position].returnMethod == 200) {
                val inflateView = LayoutInflater.from(container.context).inflate(R.layout.layout_return_method_self_pick, container, false)
                val inflateBinding = LayoutReturnMethodSelfPickBinding.bind(inflateView)
                bindSelfPickView(inflateBinding, position)
                inflateView
            } else {
                val inflateView = LayoutInflater.from(container.context).inflate(R.layout.layout_return_method_logistics, container, false)
                val inflateBinding = LayoutReturnMethodLogisticsBinding.bind(inflateView)
                bindLogisticsView(inflateBinding, position)
                inflateView
            }
            // The adapter must add the page to the container itself, and destroyItem removes that
            // same view.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Leaves the layout's default texts when the entry has no deliverOperationalCentre. The
         * contact line is the name and phone joined by a space, and a null part prints as "null"
         * under String.format.
         */
        private fun bindSelfPickView(binding: LayoutReturnMethodSelfPickBinding, position: Int) {
            with(datas[position]) {
                if (deliverOperationalCentre != null) {
                    binding.tvSelfPickAddressDetail.text = deliverOperationalCentre?.operationalCentreAddress
                    binding.tvSelfPickPersonalInfo.text =
                        String.format("%s %s", deliverOperationalCentre?.operationalCentreContactName,
                            deliverOperationalCentre?.operationalCentreContactPhone)

                    // The tip text is looked up in OptCaseManager by key; if no entry is found,
                    // the text is set to null.
                    binding.tvSelfTips.text = OptCaseManager.getKeyValue("opt_returnmethod_change2selfTip_android")?.value
                }
            }
        }

        private fun bindLogisticsView(binding: LayoutReturnMethodLogisticsBinding, position: Int) {
            with(datas[position]) {
                if (deliverOperationalCentre != null) {
                    // A blank or missing address shows the add-address prompt and hides the
                    // contact line; otherwise both are filled and the contact line is shown.
                    if (!deliverOperationalCentre?.operationalCentreAddress.isNullOrBlank()) {
                        binding.tvLogisticsAddressDetail.text = deliverOperationalCentre?.operationalCentreAddress
                        binding.tvLogisticsPersonalInfo.text =
                            String.format("%s %s", deliverOperationalCentre?.operationalCentreContactName,
                                deliverOperationalCentre?.operationalCentreContactPhone)
                        binding.tvLogisticsPersonalInfo.visibility = View.VISIBLE
                    } else {
                        binding.tvLogisticsAddressDetail.text = "请添加取件地址"
                        binding.tvLogisticsPersonalInfo.visibility = View.GONE
                    }
                }
            }

            // Tapping the address area opens the seller address screen through the router. The
            // page view's context is cast to Activity for the launch.
            binding.llLogisticsDetail.setOnClickListener {
                OptServiceGenerator.apply {
                    setNetExecutor(RouterExecutor())
                }.generateApi(AccountApi::class.java).getAccountSellerAddressRouter(AccountSellerAddress(100))
                    .launch(it.context as Activity)
            }
        }

    }

    private fun initView() {
        // Confirm taps go through NiceClickListener, and changeMethod runs from onNiceClick.
        contentViewBinding.btnConfirm.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                changeMethod()
            }
        })
    }

    private fun changeMethod() {
        // Until refresh has set a MyAdapter there is nothing to submit, so the tap is ignored.
        val adapter = contentViewBinding.viewPager.adapter as? MyAdapter ?: return

        // The entry is found by code rather than by pager position, so it follows the last tab
        // choice. If no entry matches, or it has no operational centre, a toast asks for a return
        // address and no request is sent.
        val item = adapter.datas.firstOrNull { it.returnMethod == currentCheckedCode }
        val deliverOperationalCentre = item?.deliverOperationalCentre
        if (deliverOperationalCentre == null) {
            showToast("请先设置退货地址")
            return
        }

        showProgressLoading()
        // The operational centre id is sent only for code 200; other codes send null, along with
        // the product number and code.
        viewModel.changeReturnMethod(ChangeReturnMethodReq(if (currentCheckedCode == 200) deliverOperationalCentre.operationalCentreId else null,
            productNo, currentCheckedCode))
            .observe(this, safeResultObserver(errorBlock = {
                ToastUtils.showToast("更改失败，请稍后重试")
            }, block = {
                showToast("更改成功")
                EventBus.getDefault().post(ProductListRefreshEvent())
                finish()
            }))
    }

}
