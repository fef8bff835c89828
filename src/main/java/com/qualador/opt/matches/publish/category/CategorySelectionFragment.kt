/*
 * Shows a two-pane picker with brands in one list and the selected brand's products in the other,
 * loaded through a view model class that CategorySelectionHelper looks up by the "from" key.
 * onActivityCreated builds that view model, wires both RecyclerViews and the swipe refresh,
 * requests brands for categoryId, then observes brand and product LiveData. A brand result selects
 * the first brand when none is current and fetches its products. Tapping a brand or pulling to
 * refresh refetches products for currentBrandModel. Tapping a product hands it to the helper,
 * which reports it to the listener registered under the same "from" key.
 */
package com.qualador.opt.matches.publish.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matches.publish.adapter.MatchesBrandAdapter
import com.qualador.opt.matches.publish.adapter.MatchesProductAdapter
import com.qualador.opt.matches.publish.model.BrandCommonModel
import com.qualador.opt.matches.publish.model.CategoryCommonModel
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.mvp.BaseView
import kotlinx.android.synthetic.main.fragment_category_selection.*

class CategorySelectionFragment :
    BaseFragment(), MatchesBrandAdapter.SubCategoryItemClickListener,
    MatchesProductAdapter.ProductItemClickListener, BaseView {

    // Key for both the view model class and the result listener in CategorySelectionHelper; it is
    // -1 only when no arguments bundle is set, because Bundle.getInt itself yields 0 for a missing
    // key.
    private val from: Int by lazy {
        arguments?.getInt(
            "ARGS_FROM"
        ) ?: -1
    }
    private val categoryId: Int by lazy {
        arguments?.getInt(
            "KEY_PRODUCT_CATEGORY_ID"
        ) ?: -1
    }
    // Null until onActivityCreated, and every fetch goes through a safe call, so a fetch made
    // before then does nothing.
    private var categoryViewModel: BaseMatchesCategoryViewModel? = null

    private var sucCategories: List<BrandCommonModel> = mutableListOf()
    // Stays set across brand reloads, so a reloaded list does not reset the selection to the first
    // entry.
    private var currentBrandModel: BrandCommonModel? = null
    // Built lazily from the list present at first access; later brand lists reach it through
    // notifySubCategories.
    private val subCategoryAdapter: MatchesBrandAdapter by lazy {
        MatchesBrandAdapter(
            sucCategories
        )
    }
    private val detailCategoryAdapter: MatchesProductAdapter by lazy {
        MatchesProductAdapter(
            mutableListOf()
        )
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun toastMsg(msg: String?) {
    }

    private fun observeBrandData() {
        categoryViewModel?.brandData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Loading -> {
                    showProgressLoading()
                }
                is Result.Success -> {
                    hideProgressLoading()
                    sucCategories = it.data
                    if (it.data.isNotEmpty()) {
                        // A default brand is chosen only when none is current. With brands [A, B]
                        // and no selection, A becomes current and A's products are fetched; if B
                        // was already current, it stays current and B's products are refetched.
                        if (currentBrandModel == null) {
                            currentBrandModel = sucCategories[0]
                        }

                        subCategoryAdapter.notifyDataSetChanged()
                        currentBrandModel?.apply {
                            fetchProductData(
                                this@CategorySelectionFragment.categoryId,
                                brandId,
                                this.isRecommend
                            )
                        }
                    } else {
                        // An empty brand list clears the selection and the product pane, so no
                        // products from an earlier brand stay visible.
                        currentBrandModel = null
                        detailCategoryAdapter.refreshCategoryDetails(mutableListOf())
                    }
                    subCategoryAdapter.notifySubCategories(sucCategories)
                }
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(it.msg)
                    // After an error no brand is current, so pull-to-refresh only stops its
                    // spinner until brands load again.
                    currentBrandModel = null
                    subCategoryAdapter.notifySubCategories(mutableListOf())
                    detailCategoryAdapter.refreshCategoryDetails(mutableListOf())
                }
            }
        })
    }

    private fun observeProductData() {
        categoryViewModel?.productData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    // The refresh spinner is stopped on both success and error; Loading falls into
                    // the else branch, so this observer shows no progress while products load.
                    swipe_refresh_layout.isRefreshing = false
                    hideProgressLoading()
                    detailCategoryAdapter.refreshCategoryDetails(it.data.toMutableList())
                }
                is Result.Error -> {
                    swipe_refresh_layout.isRefreshing = false
                    hideProgressLoading()
                    ToastUtils.showToast(it.msg)
                }
                else -> {}
            }

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getFetchDataSource throws when jumpToCategorySelection registered no class for this
        // "from" key, so this screen must be opened through that method.
        categoryViewModel =
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
                .create(CategorySelectionHelper.getFetchDataSource(from))

        sub_category_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@CategorySelectionFragment.context)
            adapter = subCategoryAdapter
        }
        detail_category_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@CategorySelectionFragment.context)
            adapter = detailCategoryAdapter
        }
        subCategoryAdapter.clickListener = this
        detailCategoryAdapter.itemClickListener = this

        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        // A refresh reloads products of the current brand only; with no brand selected it just
        // stops the spinner.
        swipe_refresh_layout.setOnRefreshListener {
            currentBrandModel?.apply {
                fetchProductData(
                    this@CategorySelectionFragment.categoryId,
                    brandId,
                    isRecommend
                )
            } ?: run {
                swipe_refresh_layout.isRefreshing = false
            }
        }

        // The fetch starts before the observers attach; LiveData delivers its latest value on
        // observe, so a result set in between is still seen.
        fetchBrandData(categoryId)
        observeBrandData()
        observeProductData()
    }

    override fun onProductItemClickListener(preciseProductModel: ProductCommonModel, view: View) {
        // The host is cast to CategorySelectionActivity, so the fragment must live in that
        // activity or the cast throws; setResult also throws if no listener is registered for
        // from.
        CategorySelectionHelper.setResult(
            requireActivity() as CategorySelectionActivity,
            from,
            preciseProductModel
        )
    }

    override fun onSubCategoryItemClicked(position: Int, view: View) {
        // Positions outside the current brand list are ignored, so a click cannot index past the
        // list.
        if (position in sucCategories.indices) {
            currentBrandModel = sucCategories[position]
            currentBrandModel?.apply {
                fetchProductData(
                    this@CategorySelectionFragment.categoryId,
                    brandId,
                    isRecommend
                )
            }
        }
    }

    companion object {
        /**
         * Stores the category id and name and the "from" key; only the id and "from" are read back
         * here.
         */
        fun newInstance(category: CategoryCommonModel, from: Int) =
            CategorySelectionFragment().apply {
                val args = Bundle()
                args.putInt(
                    "KEY_PRODUCT_CATEGORY_ID",
                    category.categoryId
                )
                args.putString("KEY_PRODUCT_CATEGORY_NAME",
                    category.categoryName
                )

                args.putInt(
                    "ARGS_FROM",
                    from
                )
                arguments = args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_category_selection,
            container,
            false
        )
    }

    private fun fetchBrandData(categoryId: Int) {
        categoryViewModel?.fetchBrand(categoryId)
    }

    private fun fetchProductData(categoryId: Int, brandId: Int, isRecommend: Boolean) {
        categoryViewModel?.fetchProduct(categoryId, brandId, isRecommend)
    }
}
