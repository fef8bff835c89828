/*
 * Shows a category's brands in one list and the selected brand's products in a second list, with
 * presenters doing the loading. onActivityCreated wires both adapters and requests brands. A brand
 * result picks a brand and loads its products. Tapping a brand or pulling to refresh reloads the
 * products for the current brand. Tapping a product stores it and runs a risk check, whose result
 * shows an alert or navigates to quick inquiry (from == 1) or to the grading route. Presenters are
 * attached in onCreate and stopped in onDestroy.
 */
package com.qualador.opt.seller.daipai.precise.category.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.category.DetectTool
import com.qualador.opt.seller.daipai.precise.category.adapter.PreciseBrandAdapter
import com.qualador.opt.seller.daipai.precise.category.adapter.PreciseProductAdapter
import com.qualador.opt.seller.daipai.precise.category.contract.DetectContract
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseBrandContract
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseProductContract
import com.qualador.opt.seller.daipai.precise.category.presenter.PreciseBrandPresenter
import com.qualador.opt.seller.daipai.precise.category.presenter.PreciseProductPresenter
import com.qualador.opt.seller.daipai.precise.category.presenter.DetectPresenter
import com.qualador.opt.seller.daipai.precise.model.OrderInfoModel
import com.qualador.opt.seller.daipai.precise.model.PreciseBrandModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel
import com.qualador.opt.seller.daipai.precise.model.PreciseProductModel
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

import kotlinx.android.synthetic.main.fragment_daipai_category_content.*

class PreciseProductListFragment : BaseFragment(), PreciseBrandContract.View, PreciseProductContract.View,
    PreciseBrandAdapter.SubCategoryItemClickListener, PreciseProductAdapter.ProductItemClickListener, DetectContract.View {

    // Is -1 only when there are no arguments; a bundle without the key yields Bundle.getInt's
    // default of 0.
    private val categoryId by lazy {
        arguments?.getInt(KEY_PRODUCT_CATEGORY_ID) ?: -1
    }

    // Is -1 when absent. The value 1 sends product navigation to quick inquiry; any other value
    // sends it to the grading route.
    private val from by lazy { arguments?.getInt(KEY_ARG_FROM, -1) ?: -1 }

    private val brandPresenter: PreciseBrandContract.Presenter by lazy { PreciseBrandPresenter() }
    private val productPresenter: PreciseProductContract.Presenter = PreciseProductPresenter()

    // Backs the brand list. It is replaced wholesale in preciseBrandSuccess, and click positions
    // are bounds-checked against it.
    private var sucCategories: MutableList<PreciseBrandModel> = mutableListOf()

    // The brand whose products are shown. Swipe refresh reloads for it; null means refresh has
    // nothing to load.
    private var currentBrandModel: PreciseBrandModel? = null

    // Built once with the initial list; later lists reach the adapter through notifySubCategories,
    // because sucCategories is reassigned.
    private val subCategoryAdapter: PreciseBrandAdapter by lazy { PreciseBrandAdapter(sucCategories) }

    private val detailCategoryAdapter: PreciseProductAdapter by lazy { PreciseProductAdapter(mutableListOf()) }

    // 风险检测
    private val detectPresenter: DetectContract.Presenter by lazy { DetectPresenter() }

    // Kept so the confirm callback and onDestroy can dismiss the risk alert.
    private var dialog: AlertDialog? = null

    // Its orderNum becomes preOrderNo on the grading route; it may stay null.
    private var orderInfoModel: OrderInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderInfoModel = arguments?.getParcelable(KEY_ARG_ORDER_INFO)
        // Attached here, before onActivityCreated issues the first load, so results have a view to
        // return to.
        brandPresenter.attachView(this)
        productPresenter.attachView(this)
        detectPresenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_daipai_category_content, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sub_category_recycler_view.layoutManager = LinearLayoutManager(context)
        sub_category_recycler_view.adapter = subCategoryAdapter

        val detailRecycleLayoutManager = LinearLayoutManager(context)
        detail_category_recycler_view.layoutManager = detailRecycleLayoutManager
        detail_category_recycler_view.adapter = detailCategoryAdapter

        subCategoryAdapter.clickListener = this
        detailCategoryAdapter.itemClickListener = this

        swipe_refresh_layout?.let {
            it.setColorSchemeResources(R.color.colorPrimary)
        }
        // With no brand selected nothing is requested, so the spinner is switched off at once;
        // otherwise it would keep spinning.
        swipe_refresh_layout?.setOnRefreshListener {
            this@PreciseProductListFragment.currentBrandModel?.let {
                productPresenter.loadPreciseProduct(categoryId, it)
            } ?: run {
                swipe_refresh_layout?.isRefreshing = false
            }
        }

        // Only the category id is filled in; the name is left empty.
        brandPresenter.loadPreciseBrand(PreciseCategoryModel(categoryId, ""))
    }

    // Presenters are stopped before super, and any open alert is dismissed and dropped.
    override fun onDestroy() {
        productPresenter.onStop()
        brandPresenter.onStop()
        detectPresenter.onStop()
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onSubCategoryItemClicked(position: Int, view: View) {
        // Ignores positions outside the current brand list, for example a click arriving after the
        // list shrank.
        if (position < 0 || position >= sucCategories.size) {
            return
        }
        currentBrandModel = sucCategories[position]
        swipe_refresh_layout?.isRefreshing = true
        productPresenter.loadPreciseProduct(categoryId, sucCategories[position])
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String) {
    }

    override fun preciseBrandSuccess(categories: List<PreciseBrandModel>) {
        // Copies the result into a new list, so later changes to the presenter's list do not
        // affect it.
        sucCategories = categories.toMutableList()
        if (categories.isNotEmpty()) {
            // A brand chosen before a reload is kept; only the first load defaults to the first
            // entry. For example, with [A, B] and nothing selected, A is selected and A's products
            // are requested.
            if (currentBrandModel == null) {
                currentBrandModel = categories[0]
            }
            subCategoryAdapter.notifyDataSetChanged()
            swipe_refresh_layout?.isRefreshing = true
            productPresenter.loadPreciseProduct(categoryId, currentBrandModel?: categories[0])
        } else {
            // An empty result clears both the selection and the product list.
            this.currentBrandModel = null
            detailCategoryAdapter.refreshCategoryDetails(mutableListOf())
        }
        // Runs in both branches, so the brand adapter always receives the latest list, even when
        // it is empty.
        subCategoryAdapter.notifySubCategories(sucCategories)
    }

    // Both lists are emptied after the error is handled, so stale data does not stay on screen.
    override fun preceiseBrandFailed(e: Throwable) {
        handleError(e)
        currentBrandModel = null
        subCategoryAdapter.notifySubCategories(mutableListOf())
        detailCategoryAdapter.refreshCategoryDetails(mutableListOf())
    }

    override fun preciseProductSuccess(categoryPrecises: List<PreciseProductModel>) {
        swipe_refresh_layout?.isRefreshing = false
        detailCategoryAdapter.refreshCategoryDetails(categoryPrecises)
    }

    // The spinner is stopped and the product list emptied before the error is handled.
    override fun preciseProductFailed(e: Throwable) {
        swipe_refresh_layout?.isRefreshing = false
        detailCategoryAdapter.refreshCategoryDetails(mutableListOf())
        handleError(e)
    }

    override fun onProductItemClickListener(preciseProductModel: PreciseProductModel, view: View) {
        // Remembers the tapped product; the risk-check callbacks and both navigation methods read
        // it from the field.
        preciseProductModel.apply {
            this@PreciseProductListFragment.preciseProductModel = this
        }
        // The check is keyed by the product id as a string, with null for the second argument.
        val parameter = DetectTool.buildRequestParameter(preciseProductModel.id.toString(), null)
        detectPresenter.riskDetect(parameter)
    }

    override fun riskDetectSuccess(detectModelRep: DetectModelRep?) {
        // A null response carries no risk info, so navigation goes ahead if a product is stored.
        if (detectModelRep == null) {
            preciseProductModel?.let {
                if (from == 1) {
                    intentToQuickInquiry()
                } else {
                    jump2GradingPage()
                }
            }
            return
        }
        // Level 1 shows an alert and stops there; confirming only closes it. Level 10 navigates.
        // Any other level does nothing.
        if (detectModelRep.level == 1) {
            // Without a context the dialog stays null, and show is skipped.
            dialog = context?.let { ctx ->
                DetectTool.buildAlert(ctx, detectModelRep.message, object : DetectTool.DetectConfirm {
                    override fun detectConfirm() {
                        dialog?.dismiss()
                    }
                })
            }
            dialog?.show()
        } else if (detectModelRep.level == 10) {
            preciseProductModel?.let {
                if (context == null) {
                    // Returns from riskDetectSuccess itself, not only from the let block.
                    return
                }
                if (from == 1) {
                    intentToQuickInquiry()
                } else {
                    jump2GradingPage()
                }
            }
        }
    }

    // A failed check still navigates, but always to grading, whatever from is.
    override fun riskDetectFailed(e: Throwable) {
        jump2GradingPage()
    }

    private var preciseProductModel: PreciseProductModel? = null

    // Falls back to 0 and an empty name when no product is stored; if asUri gives null, nothing is
    // launched.
    private fun intentToQuickInquiry() {
        DeepLinkContract.intentToQuickInquiry(
            preciseProductModel?.id?:0,
            preciseProductModel?.name?:"",
            preciseProductModel?.categoryId?:0).asUri()?.launch()
    }


    companion object {
        private const val KEY_PRODUCT_CATEGORY_ID = "KEY_PRODUCT_CATEGORY_ID"

        private const val KEY_PRODUCT_CATEGORY_NAME = "KEY_PRODUCT_CATEGORY_NAME"

        private const val KEY_ARG_ORDER_INFO = "KEY_ARG_ORDER_INFO"

        private const val KEY_ARG_FROM = "KEY_ARG_FROM"

        /**
         * from defaults to -1 and orderInfoModel to null. The category name is stored in the
         * bundle but never read back by this class.
         */
        fun newInstance(preciseCategory: PreciseCategoryModel, orderInfoModel: OrderInfoModel ?= null, from : Int = -1): PreciseProductListFragment {

            val productCategoryListFragment = PreciseProductListFragment()

            val bundle = Bundle()
            bundle.putInt(KEY_PRODUCT_CATEGORY_ID, preciseCategory.id)
            bundle.putString(KEY_PRODUCT_CATEGORY_NAME, preciseCategory.name)
            bundle.putParcelable(KEY_ARG_ORDER_INFO, orderInfoModel)
            bundle.putInt(KEY_ARG_FROM, from)
            productCategoryListFragment.arguments = bundle
            return productCategoryListFragment
        }
    }

    private fun jump2GradingPage() {
        // Does nothing without a stored product. requireActivity throws if the fragment is no
        // longer attached.
        preciseProductModel?.let {
            val info = StepGradingExt.createOptRoute(
                productName = it.name, sourceOrderId = it.id,
                intent = requireActivity().intent, fromStatus = it.categoryId, preOrderNo = orderInfoModel?.orderNum
            )
            // The router executor is installed right before generateApi, so the report route is
            // generated after that setting is in place.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(StepGradingRoute::class.java)
                .getReportRouter(info).launch(requireActivity())
        }
    }
}
