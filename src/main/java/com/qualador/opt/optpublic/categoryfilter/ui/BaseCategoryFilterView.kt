/*
 * Hosts a category, brand and product picker and feeds it data from the view model supplied by a
 * subclass. On first layout it loads category tabs unless setData has already supplied them.
 * Brands and products are fetched lazily through the picker's item-data callback, and the default
 * ids set by callers pick the initial selections. The view remembers the selected category and
 * brand, so commit, restore and the selection getters all act on the tab the user last chose.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.categoryfilter.IItemData
import com.qualador.luban.categoryfilter.ITabData
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BaseFilterViewModel

/**
 * Subclasses supply the view model through createViewModel and configure the picker in
 * settingFilterView. That method is called from init, which runs before the subclass's own
 * property initializers.
 */
abstract class BaseCategoryFilterView<T : BaseFilterViewModel> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * When this is null, setCategoryTabs does nothing, and the brand and product loaders answer
     * the picker with nulls.
     */
    protected val viewModel: T? by lazy { createViewModel() }
    /**
     * The first access throws if the view was inflated with a context that is not a BaseActivity.
     */
    protected val activity: BaseActivity by lazy { getBaseActivity() }

    private var categoryTabs: List<FilterCategoryTab>? = null
    private var selectCategoryData: FilterCategoryTab? = null
    private var selectBrandData: FilterBrandsItem? = null

    private val category: CategoryFilterView by lazy {
        findViewById<CategoryFilterView>(R.id.baseCategoryFilterView)
    }
    /**
     * This is the same view as category, but accessing it first runs initFilterView. That happens
     * during init, so the picker listeners are installed before any data arrives.
     */
    private val categoryFilter: CategoryFilterView by lazy { initFilterView() }

    /**
     * The arguments are the mainTab flag, the top-level tab and the selected sub tab; the sub tab
     * is null when a main tab was picked.
     */
    private var onCategoryChangeListener: ((Boolean, FilterCategoryTab?, FilterCategoryTab?) -> Unit)? =
            null

    /**
     * A value of -1 means no default is set. defaultProductIds maps a brand id to the product ids
     * that start out selected.
     */
    private var defaultCategoryId = -1
    private var defaultSubCategoryId = -1
    private val defaultProductIds = HashMap<Int, List<Int>>()

    init {
        initContentView()
    }

    open fun getBaseActivity(): BaseActivity {
        if (context !is BaseActivity) throw RuntimeException("context must is BaseActivity")
        return context as BaseActivity
    }

    abstract fun settingFilterView(view: CategoryFilterView)

    private fun initContentView() {
        LayoutInflater.from(context).inflate(R.layout.layout_category_filter_base, this)

        settingFilterView(categoryFilter)

        // The fetch is deferred until after construction so callers can set defaults or call
        // setData first. If categoryTabs is already set, no fetch happens.
        post {
            if (categoryTabs == null) {
                setCategoryTabs()
            }
        }
    }

    private var onPickDataListener: ((Boolean, List<IPickerData>?) -> Boolean?)? = null
    fun setOnPickDataListener(result: (Boolean, List<IPickerData>?) -> Boolean?) {
        this.onPickDataListener = result
    }

    fun setOnItemClickedListener(result: (Int, IPickerData) -> Unit) {
        category.setOnItemClickedListener(result)
    }

    fun setOnCategoryChangeListener(result: (Boolean, FilterCategoryTab?, FilterCategoryTab?) -> Unit) {
        onCategoryChangeListener = result
    }

    open fun setCategoryTabs() {
        viewModel?.getCategory()?.observe(activity, activity.safeResultObserver({ error ->
            activity.handleExceptionToast(error.exception ?: Throwable(error.msg))
        }) { responseResult ->
            responseResult.data.also { data ->
                if (defaultCategoryId != -1) {
                    // With defaultCategoryId 5 and tab ids [3, 5], tab 5 is selected. If no id
                    // matches, no top-level tab is selected here.
                    data.firstOrNull { it.categoryId == defaultCategoryId }?.isSelected = true
                } else {
                    data.firstOrNull()?.isSelected = true
                }
                data.forEach { tab ->
                    if (defaultSubCategoryId != -1) {
                        // Each top-level tab gets its own sub-tab selection, using the same rule:
                        // the matching default id, otherwise the first sub tab.
                        tab.tabs()
                                ?.firstOrNull { it is FilterCategoryTab && it.categoryId == defaultSubCategoryId }
                                ?.isSelected = true
                    } else {
                        tab.tabs()?.firstOrNull()?.isSelected = true
                    }
                }
                categoryTabs = data
                categoryFilter.setTabData(data)
            }
        })
    }

    /**
     * Level 0 is a category tab and level 1 is a brand. Returning true means loading was handed to
     * setBrandsItems or setProductsItems, which answer through callBack; returning false leaves
     * the node's existing children in place.
     */
    private fun initFilterView(): CategoryFilterView {
        category.also { categoryFilter ->
            categoryFilter.setOnItemSetDataListener { data, level, callBack ->
                if (level == 0 && data is FilterCategoryTab) {
                    // When the user switches to a different category, restore is called on the
                    // products of the previously selected category, so its uncommitted picks are
                    // not carried over.
                    if (data != selectCategoryData) {
                        selectCategoryData?.nodes()?.forEach { tab ->
                            tab.nodes()?.forEach { products ->
                                if (products is FilterProductsItem) {
                                    products.restore()
                                }
                            }
                        }
                    }
                    selectCategoryData = data

                    if (data.mainTab) {
                        onCategoryChangeListener?.invoke(
                                data.mainTab,
                                data,
                                null
                        )
                    } else {
                        onCategoryChangeListener?.invoke(
                                data.mainTab,
                                categoryFilter.getSelectTab() as? FilterCategoryTab,
                                data
                        )
                    }
                }
                if (level == 1 && data is FilterBrandsItem) {
                    selectBrandData = data
                }
                // Children are fetched only when the node has none yet, so revisiting a category
                // or brand reuses the data already loaded.
                if (data?.nodes().isNullOrEmpty()) {
                    if (level == 0 && data is FilterCategoryTab) {
                        setBrandsItems(data, callBack)
                        return@setOnItemSetDataListener true
                    } else if (level == 1 && data is FilterBrandsItem) {
                        setProductsItems(data, callBack)
                        return@setOnItemSetDataListener true
                    }
                } else if (level == 1 && data is FilterBrandsItem) {
                    // The brand's products are already loaded, so only its remembered series
                    // position is reapplied.
                    categoryFilter.setSeriesDefaultIndex(selectBrandData?.seriesPosition ?: -1)
                }
                return@setOnItemSetDataListener false
            }
            categoryFilter.setOnPickDataListener { result, pickData ->
                if (categoryFilter.isKeepPickCount()) {
                    // In keep-pick-count mode the listener receives the picks from every brand of
                    // the selected category instead of only the picker's own list; that list is
                    // null when nothing is picked.
                    onPickDataListener?.invoke(result, getAllSelectProductId()) ?: false
                } else {
                    onPickDataListener?.invoke(result, pickData) ?: false
                }
            }
            categoryFilter.setOnSeriesTabSelectListener { data ->
                selectBrandData?.seriesPosition = data
            }
        }
        return category
    }

    /**
     * Brands are loaded for the chosen category. On error, a toast is shown and callBack receives
     * nulls.
     */
    open fun setBrandsItems(lastData: FilterCategoryTab, callBack: CategoryFilterView.OnItemDataCallBack) {


        viewModel?.getBrand(lastData.categoryId)?.observe(activity, activity.safeResultObserver({ error ->
            activity.handleExceptionToast(error.exception ?: Throwable(error.msg))
            callBack.onGetItemData(null, null)
        }) { responseResult ->
            responseResult.data.also { product ->
                if (defaultProductIds.isNotEmpty()) {
                    // The brand column is single-select, so only the first listed brand whose id
                    // is a key of defaultProductIds is selected, and callBack fires once.
                    val brandId = product.firstOrNull { defaultProductIds.containsKey(it.brandId) }?.brandId
                    // With defaults {7: [...]} and brands [4, 7, 9], only brand 7 is selected. If
                    // no brand id is a key, every brand ends up deselected.
                    product.forEach {
                        it.isSelected = it.brandId == brandId
                    }
                    callBack.onGetItemData(lastData, product)
                } else {
                    product.firstOrNull()?.isSelected = true
                    callBack.onGetItemData(lastData, product)
                }
            }
        }) ?: run {
            // This branch runs when there is no view model or the call returned null, so the
            // picker still receives a reply.
            callBack.onGetItemData(null, null)
            return
        }
    }


    open fun setProductsItems(lastData: FilterBrandsItem, callBack: CategoryFilterView.OnItemDataCallBack) {
        viewModel?.getProducts(lastData.isRecommend, lastData.categoryId, lastData.brandId)?.observe(activity, activity.safeResultObserver({ error ->
            activity.handleExceptionToast(error.exception ?: Throwable(error.msg))
            callBack.onGetItemData(null, null)
        }) { responseResult ->
            responseResult.data.also {
                // Preselection applies only to brands listed in defaultProductIds. Each product is
                // committed after it is marked, so the default picks become the state that restore
                // returns to.
                if (defaultProductIds.containsKey(lastData.brandId)) {
                    (defaultProductIds[lastData.brandId] ?: emptyList()).also { ids ->
                        it.forEach { item ->
                            item.isSelected = ids.contains(item.productId)
                            item.commit()
                        }
                    }
                }
                callBack.onGetItemData(lastData, responseResult.data)
                // The stored series position is reapplied after the products are handed to the
                // picker.
                category.setSeriesDefaultIndex(selectBrandData?.seriesPosition ?: -1)
            }
        }) ?: run {
            callBack.onGetItemData(null, null)
            return
        }
    }

    /**
     * Setting categoryTabs here stops the posted fetch in initContentView if setData runs before
     * that fetch.
     */
    fun setData(categoryTabs: List<FilterCategoryTab>?) {
        categoryFilter.setTabData(categoryTabs)
        this.categoryTabs = categoryTabs
        selectCategoryData = getSelectTab()
    }

    fun getSelectTab(): FilterCategoryTab? {
        return categoryFilter.getSelectTab() as? FilterCategoryTab
    }

    fun getSelectedBrandData() = selectBrandData

    fun getSelectedCategoryData() = selectCategoryData

    fun getAllCategoryData() = categoryTabs


    /**
     * Commits the picks of the selected tab and clears the picks of every other tab and sub tab.
     */
    fun commitData() {
        // Nothing is committed or cleared when no category has been selected.
        val selectData = getSelectedCategoryData() ?: run {
            return
        }
        // tempList gathers every sub tab of every top-level tab. Together with the top-level tabs,
        // it lets the loop below visit every tab at both levels.
        val tempList: ArrayList<ITabData> = arrayListOf()
        getAllCategoryData()?.also { allData ->
            tempList.addAll(allData.filter { it.tabs() != null }
                    .let {
                        arrayListOf<ITabData>().apply {
                            it.forEach { tab ->
                                addAll(tab.tabs()!!)
                            }
                        }
                    })
        }
        val categoryData = ArrayList<ITabData>().apply {
            getAllCategoryData()?.also { addAll(it) }
            addAll(tempList)
        }
        categoryData.forEach { tab ->
            if (tab == selectData) {
                tab.nodes()?.forEach { brand ->
                    brand.nodes()?.forEach { products ->
                        if (products is FilterProductsItem) {
                            (products).commit()
                        }
                    }
                }
                // The committed tab is pushed back to the picker so that the view reflects the
                // stored picks.
                categoryFilter.setTabSelectData(tab)
            } else {
                tab.nodes()?.forEach { brand ->
                    brand.nodes()?.forEach { products ->
                        if (products is FilterProductsItem) {
                            // Picks in every tab except the selected one are cleared and
                            // committed, so only the selected tab keeps product selections.
                            products.isSelected = false
                            products.commit()
                        }
                    }
                }
            }
        }
    }

    abstract fun createViewModel(): T?

    fun reset() {
        selectCategoryData = null
        selectBrandData = null
        categoryTabs = null
        setCategoryTabs()
    }

    /**
     * restore is called on the products of the selected category only, and the tab is then pushed
     * back to the picker.
     */
    fun restoreData() {
        getSelectedCategoryData()?.also { tab ->
            tab.nodes()?.forEach { brand ->
                brand.nodes()?.forEach { products ->
                    if (products is FilterProductsItem) {
                        (products).restore()
                    }
                }
            }
            categoryFilter.setTabSelectData(tab)
        }
    }

    fun setDefaultCategoryId(id: Int) {
        defaultCategoryId = id
    }

    fun setDefaultSubCategoryId(id: Int) {
        defaultSubCategoryId = id
    }

    fun setDefaultProductIds(brandId: Int, ids: List<Int>) {
        // A second call for the same brand replaces its list. For example, [3, -1, 8] is stored as
        // [3, 8].
        defaultProductIds[brandId] = ids.filter { it != -1 }
    }

    fun clearSelect() {
        category.resetPicker()
    }

    fun addPromptView(promptView: View) {
        categoryFilter.addPromptView(promptView)
    }

    fun getAllSelectProductId(): ArrayList<IPickerData>? {
        val resultList = arrayListOf<IPickerData>()
        // In keep-pick-count mode the result includes selected products from all brands of the
        // selected category; otherwise it includes only those of the selected brand.
        if (category.isKeepPickCount()) {
            getSelectedCategoryData()?.nodes()?.forEach { brand ->
                brand.nodes()?.takeIf { it.isNotEmpty() }?.forEach { products ->
                    if (products.isSelected) {
                        resultList.add(products)
                    }
                }
            }
        } else {
            getSelectedBrandData()?.nodes()?.forEach { products ->
                if (products.isSelected) {
                    resultList.add(products)
                }
            }
        }
        // An empty selection is returned as null rather than as an empty list.
        return if (resultList.isEmpty()) null else resultList
    }

    fun getAllSelectBrandData(): ArrayList<IItemData>? {
        val resultList = arrayListOf<IItemData>()
        if (category.isKeepPickCount()) {
            getSelectedCategoryData()?.nodes()?.forEach { brand ->
                if (brand.nodes()?.any { it.isSelected } == true) {
                    resultList.add(brand)
                }
            }
        } else {
            getSelectedBrandData()?.also {
                resultList.add(it)
            }
        }
        return if (resultList.isEmpty()) null else resultList
    }
}
