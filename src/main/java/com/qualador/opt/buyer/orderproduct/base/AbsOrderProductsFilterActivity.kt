/*
 * Drives three filter popups over an order product list: category/brand/product, level and status.
 * prepare2ShowFilterPopupWindow installs the pick listeners, then either dismisses the open popup
 * or asks the presenter for its data. The presenter's success callbacks fill the popup, and most
 * of them call showFilterPopupWindow, which waits for the list to stop scrolling before showing
 * one popup and dismissing the other two. Each pick writes into mProductsReqParams, resets
 * mCurrentPage and reloads products. The request maps and the remembered category tabs and levels
 * stay alive between openings, so one round's choices shape the next round's loads.
 */
package com.qualador.opt.buyer.orderproduct.base

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderproduct.contracts.OrderProductsFilterContract
import com.qualador.opt.buyer.orderproduct.models.OrderProductBrandModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductCategoryModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductStatusModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.buyer.orderproduct.presenters.OrderProductsFilterPresenter
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.ui.OrderCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.StatusFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Registered as the dismiss listener of all three popups, and attached as the view of the filter
 * presenter.
 */
abstract class AbsOrderProductsFilterActivity : AbsOrderProductsActivity(),
        OrderProductsFilterContract.View, PopupWindow.OnDismissListener {

    /**
     * Set only by the category-selected listener and read by the brand listener and the product
     * pick listener. While it is null, product picks are ignored.
     */
    private var mainCategoryTab: FilterCategoryTab? = null
    private var subCategoryTab: FilterCategoryTab? = null

    /**
     * Each of these is called once, on first access to the matching lazy request map below.
     */
    abstract fun initCategoryReqParams(): HashMap<String, Any>
    abstract fun initBrandReqParams(): HashMap<String, Any>
    abstract fun initProductTypeReqParams(): HashMap<String, Any>
    abstract fun initLevelReqParams(): HashMap<String, Any>
    abstract fun initStatusReqParams(): HashMap<String, Any>
    /**
     * Called after a category/product pick with the chosen category or subcategory name, the brand
     * name and only the picked items that are OrderProductTypeModel.
     */
    abstract fun updateCategoryFilterUI(categoryName: String, brandName: String,
                                        models: ArrayList<OrderProductTypeModel>)

    abstract fun updateLevelFilterUI(names: ArrayList<String>)
    abstract fun updateStatusFilterUI(statusName: String)
    /**
     * type is 4 (category/product), 5 (level) or 6 (status), the same codes used by
     * realShowFilterPopupWindow.
     */
    abstract fun afterFilterPopupWindowShow(type: Int)
    abstract fun preFilterPopupWindowShow()
    /**
     * A result of zero or less shows the popup at once; a positive result makes
     * showFilterPopupWindow poll until the list is idle.
     */
    abstract fun scroll2Top(): Int
    abstract fun getFilterPopupWindowAnchor(): View

    /**
     * The subclass map is copied into a mutable map that accepts null values, such as a missing
     * subCategoryId. Later puts change only this copy, and values written in one round stay for
     * the next load.
     */
    private val mCategoryReqParams: HashMap<String, Any?> by lazy { HashMap<String, Any?>(initCategoryReqParams()) }
    private val mBrandReqParams: HashMap<String, Any?> by lazy { HashMap<String, Any?>(initBrandReqParams()) }
    private val mProductModelReqParams: HashMap<String, Any?> by lazy { HashMap<String, Any?>(initProductTypeReqParams()) }
    private val mLevelReqParams: HashMap<String, Any?> by lazy { HashMap<String, Any?>(initLevelReqParams()) }
    private val mStatusReqParams: HashMap<String, Any?> by lazy { HashMap<String, Any?>(initStatusReqParams()) }

    /**
     * Created on first use and attached to this activity; onDestroy stops it.
     */
    private val mFilterPresenter: OrderProductsFilterPresenter by lazy {
        OrderProductsFilterPresenter().apply { attachView(this@AbsOrderProductsFilterActivity) }
    }

    protected val mOrderCategoryFilterView: OrderCategoryFilterView by lazy {
        OrderCategoryFilterView(this@AbsOrderProductsFilterActivity)
    }

    protected val mCategoryFilterPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(mOrderCategoryFilterView).apply { setOnDismissListener(this@AbsOrderProductsFilterActivity) }
    }

    protected val mLevelFilterPopupWindow: LevelFilterPopupWindow by lazy {
        LevelFilterPopupWindow(this).apply {
            // Multi-select, so onLevelFiltered receives a list that can hold several levels.
            setSingleSelect(false)
            setOnDismissListener(this@AbsOrderProductsFilterActivity)
        }
    }

    protected val mStatusFilterPopupWindow: StatusFilterPopupWindow by lazy {
        StatusFilterPopupWindow(this).apply { setOnDismissListener(this@AbsOrderProductsFilterActivity) }
    }

    /**
     * The pending wait-until-idle subscription. It is disposed before a new one starts and in
     * onDestroy, so at most one poll runs at a time.
     */
    private var mShowPopupWindowDisposable: Disposable? = null

    /**
     * Empties all three filter UIs when a refresh starts; the load callbacks fill them again.
     */
    override fun onRefreshStart() {
        mOrderCategoryFilterView.setData(arrayListOf())
        mLevelFilterPopupWindow.setData(arrayListOf())
        mStatusFilterPopupWindow.setData(arrayListOf())
    }

    override fun onLoadAllOrderCategorySucceed(categoryModels: ArrayList<BuyerOrderProductCategoryResp>) {

        // Each top category becomes a main tab holding its subcategory tabs, and the first
        // subcategory is marked selected. A missing id becomes -1 and a missing top name becomes
        // "".
        val categoryTabs = categoryModels.map { categoryResp ->
            val categoryId = categoryResp.topCategory?.id ?: -1
            val categoryName = categoryResp.topCategory?.name ?: ""
            FilterCategoryTab(true, categoryId, categoryName).apply {
                val subCategories = categoryResp.subCategories?.mapIndexed { index, subCategoryResp ->
                    FilterCategoryTab(
                            false,
                            subCategoryResp.id ?: -1,
                            subCategoryResp.name
                    ).apply {
                        isSelected = index == 0
                    }
                }
                tabs = subCategories?.toArrayList()
            }
        }.toArrayList().apply { lastOrNull()?.isSelected = true }

        // Keeps the category from the previous round. With none (-1), it falls back to the first
        // top category in the response; for example, with no prior selection and a first top id of
        // 12, both maps get 12 and the first subcategory id of category 12.
        val selectData = mOrderCategoryFilterView.getSelectedCategoryData()

        val selectCategoryId = (if (selectData != null)
            selectData.categoryId
        else
            -1).let {
            //优先选择上次选择的品类，如果没有则选择第一个大类
            if (it == -1 && categoryModels.isNotEmpty())
                categoryModels[0].topCategory?.id ?: -1
            else
                it
        }
        // A negative id means no category was found, so subCategoryId is written as null.
        val selectSubCategoryId: Int? = if (selectCategoryId >= 0) {
            val selectTopCategory = categoryModels.firstOrNull { it.topCategory?.id == selectCategoryId }
            selectTopCategory?.subCategories?.firstOrNull()?.id
        } else {
            null
        }
        // The product-type and brand maps get the same ids, so the next brand and product-type
        // loads are scoped to one category.
        mProductModelReqParams.apply {
            put("categoryId", selectCategoryId)
            put("topCategoryId", selectCategoryId)
            put("subCategoryId", selectSubCategoryId)
        }
        mBrandReqParams.apply {
            put("categoryId", selectCategoryId)
            put("topCategoryId", selectCategoryId)
            put("subCategoryId", selectSubCategoryId)
        }

        // Tabs are reset only after both maps are updated.
        mOrderCategoryFilterView.resetCategoryTabs(categoryTabs)
    }

    /**
     * Flat variant with no subcategories: only categoryId is written, using the same fallback to
     * the first model.
     */
    override fun onLoadOrderCategorySucceed(models: ArrayList<OrderProductCategoryModel>) {
        val categoryTabs = models.map { categoryModel ->
            FilterCategoryTab(true, categoryModel.categoryId, categoryModel.categoryName)
        }.toArrayList().apply { lastOrNull()?.isSelected = true }

        val selectData = mOrderCategoryFilterView.getSelectedCategoryData()

        val selectCategoryId = (if (selectData != null)
            selectData.categoryId
        else
            -1).let {
            //优先选择上次选择的品类，如果没有则选择第一个大类
            if (it == -1 && models.isNotEmpty())
                models[0].categoryId
            else
                it
        }
        mProductModelReqParams.put("categoryId", selectCategoryId)
        mBrandReqParams.put("categoryId", selectCategoryId)

        mOrderCategoryFilterView.resetCategoryTabs(categoryTabs)
    }

    /**
     * A failed category or brand load also closes the category popup.
     */
    override fun onLoadOrderCategoryFailed(error: Throwable) {
        handleError(error)
        mCategoryFilterPopupWindow.dismiss()
    }

    private fun onCategoryModelFiltered(
            mainCategoryTab: FilterCategoryTab,
            subCategoryTab: FilterCategoryTab?,
            brandModel: FilterBrandsItem,
            treeData: List<IPickerData>
    ) {

        // Picker ids are parsed as ints, and any id that cannot be parsed becomes -1, the same id
        // used by the "all" product item.
        val productIds = treeData.map {
            it.id.toIntOrNull() ?: -1
        }.toArrayList()

        // A subcategory tab, when present, wins over the main tab for the displayed name and the
        // categoryId sent.
        val selectedCategoryTab = subCategoryTab ?: mainCategoryTab
        // Restarts paging so the filtered list loads from its first page.
        mCurrentPage = 0
        updateCategoryFilterUI(
                selectedCategoryTab.categoryName,
                brandModel.brandName,
                treeData.map {
                    when (it) {
                        is OrderProductTypeModel -> it
                        else -> null
                    }
                }.filterNotNull().toArrayList()
        )
        // An empty pick drops every category, brand and product key, leaving the list unfiltered
        // by them.
        if (productIds.isEmpty()) {
            mProductsReqParams.apply {
                remove("categoryId")
                remove("topCategoryId")//顶级分类id
                remove("subCategoryId")//二级分类id
                remove("brandId")
                remove("productIds")
            }
        } else {
            mProductsReqParams.apply {
                // -1 stands for "none" here, so the key is removed rather than sent as -1.
                if (selectedCategoryTab.categoryId != -1)
                    put("categoryId", selectedCategoryTab.categoryId)
                else
                    remove("categoryId")
                if (mainCategoryTab.categoryId != -1) {
                    put("topCategoryId", mainCategoryTab.categoryId)
                } else {
                    remove("topCategoryId")
                }
                val subCateId: Int? = subCategoryTab?.categoryId
                if (subCateId != null && subCateId != -1) {
                    put("subCategoryId", subCateId)
                } else {
                    remove("subCategoryId")
                }

                // Brand -1 is the "all" brand item prepended in onLoadOrderBrandSucceed and clears
                // both brand and product ids. For a real brand, the first -1 ("all" product) entry
                // is dropped; ids [-1, 7, 9] with brand 3 send brandId 3 and productIds [7, 9].
                if (brandModel.brandId != -1) {
                    put("brandId", brandModel.brandId)
                    if (productIds.contains(-1)) {
                        productIds.remove(-1)
                    }
                    put("productIds", productIds)
                } else {
                    remove("brandId")
                    remove("productIds")
                }
            }
        }
        doLoadProducts(false)
    }

    /**
     * 记录选中的Level ID/Name
     */
    private val levelDataSelected: ArrayList<LevelData> = arrayListOf()

    private fun onLevelFiltered(selectedData: List<LevelData>) {
        // Replaced on every pick. Entries flagged isTotal are neither remembered nor sent, and an
        // empty name list removes levelNames from the request.
        levelDataSelected.clear()
        mCurrentPage = 0
        val levelNames: ArrayList<String> = arrayListOf()
        selectedData.forEach {
            if (!it.isTotal) {
                levelNames.add(it.name.toString())
                levelDataSelected.add(it)
            }
        }
        mProductsReqParams.apply {
            if (levelNames.isNotEmpty()) {
                put("levelNames", levelNames)
            } else {
                remove("levelNames")
            }
        }
        updateLevelFilterUI(levelNames)
        doLoadProducts(false)
    }

    override fun onLoadOrderLevelSucceed(models: ArrayList<OrderProductLevelModel>) {
        // An "all" row is prepended at index 0. It is checked only when the remembered count
        // equals the number of real levels; with 3 levels loaded and 3 remembered, it is checked.
        models.add(0, OrderProductLevelModel(getString(R.string.order_package_all)))

        //Set models if selected before
        models[0].isSelect = levelDataSelected.size == models.size - 1
        // A remembered level checks a row by matching id; failing that, it checks a row by
        // matching name, and only the name match also calls commit().
        levelDataSelected.forEach { levelData ->
            models.forEach { levelModel ->
                when {
                    levelData.id != null && levelData.id == levelModel.id -> levelModel.isSelect =
                            true
                    levelData.name != null && levelData.name == levelModel.name -> {
                        levelModel.isSelect = true
                        levelModel.commit()
                    }
                }
            }
        }
        mLevelFilterPopupWindow.setData(models)
        showFilterPopupWindow(5)
    }

    override fun onLoadOrderLevelFailed(error: Throwable) {
        handleError(error)
    }

    /**
     * The subcategory id, when given, becomes categoryId, and the top id is sent separately. Only
     * the product-type map changes, and its load success shows popup 4.
     */
    fun onBrandItemClicked(categoryId: Int?, subCategoryId: Int?, brandId: Int) {
        val selectedCategoryId = subCategoryId ?: categoryId
        mProductModelReqParams.apply {
            put("categoryId", selectedCategoryId)
            put("topCategoryId", categoryId)
            put("subCategoryId", subCategoryId)
            put("brandId", brandId)
        }
        doLoadProductModel()
    }

    /**
     * Updates both the product-type and brand maps, then loads brands for the new category.
     */
    fun onCategoryItemClicked(topCategoryId: Int?, subCategoryId: Int?) {
        val selectCategoryId = subCategoryId ?: topCategoryId
        mProductModelReqParams.apply {
            put("categoryId", selectCategoryId)
            put("topCategoryId", topCategoryId)
            put("subCategoryId", subCategoryId)
        }
        mBrandReqParams.apply {
            put("categoryId", selectCategoryId)
            put("topCategoryId", topCategoryId)
            put("subCategoryId", subCategoryId)
        }
        doLoadBrand()
    }

    /**
     * The last real brand is marked selected before the "all" item (brandId -1) is inserted at
     * index 0.
     */
    override fun onLoadOrderBrandSucceed(categoryId: Int, brandModels: ArrayList<OrderProductBrandModel>) {
        val brandItems = brandModels.map {
            FilterBrandsItem(categoryId, it.brandId, it.brandName)
        }.toArrayList()
        brandItems.lastOrNull()?.isSelected = true
        brandItems.add(
                0,
                FilterBrandsItem(
                        categoryId,
                        -1,
                        getString(R.string.order_package_all)
                )
        )

        // Uses the brand currently selected in the view, else the first brand whose id is not -1,
        // else -1.
        mProductModelReqParams.apply {
            put(
                    "brandId",
                    mOrderCategoryFilterView.getSelectedBrandData()?.brandId ?: brandModels.find { it.brandId != -1 }?.brandId
                    ?: -1
            )
        }

        mOrderCategoryFilterView.resetBrandsItems(categoryId, brandItems)
    }

    override fun onLoadOrderBrandFailed(error: Throwable) {
        handleError(error)
        mCategoryFilterPopupWindow.dismiss()
    }

    override fun onLoadOrderProductModelSucceed(
            categoryId: Int, models: ArrayList<OrderProductTypeModel>
    ) {

        val productsItems = models.map {
            FilterProductsItem(it.productId, it.productName)
        }.toArrayList()

        // An "all" item with id -1 is always prepended; when categoryId is -1, its label also
        // carries the current category name.
        if (categoryId == -1) {
            val curCategory = mOrderCategoryFilterView.getSelectedCategoryData()
            val curCategoryName = curCategory?.categoryName
            productsItems.add(
                    0,
                    FilterProductsItem(
                            -1,
                            "${getString(R.string.order_package_all)}$curCategoryName"
                    )
            )
        } else {
            productsItems.add(
                    0,
                    FilterProductsItem(
                            -1,
                            getString(R.string.order_package_all)
                    )
            )
        }

        mOrderCategoryFilterView.resetProductsItems(categoryId, productsItems)

        // This callback, not the category or brand callbacks, opens the category popup.
        showFilterPopupWindow(4)
    }

    override fun onLoadOrderProductModelFailed(error: Throwable) {
        handleError(error)
    }

    private fun onStatusFiltered(selectedData: OrderProductStatusModel) {
        mCurrentPage = 0
        updateStatusFilterUI(selectedData.statusName)
        mProductsReqParams.apply {

            // The entry whose name is "全部" clears productStatus; any other status sends its
            // statusValue.
            if (getProductsListType() != 4) { // list type 4 skips the status filter
                if (selectedData.getName() == "全部") {
                    remove("productStatus")
                } else
                    put("productStatus", selectedData.statusValue)
            }

        }
        // Only status values 20 and 30 load statistics; any other value hides the statistics view.
        if (selectedData.statusValue == 20
                || selectedData.statusValue == 30
        ) {
            doLoadProductStatisticsInfo(selectedData.statusValue)
        } else {
            getStatisticsInfoView()?.visibility =
                    View.GONE
        }
        doLoadProducts(false)
    }

    override fun onLoadOrderProductStatusSucceed(models: ArrayList<OrderProductStatusModel>) {
        // The "all" entry is prepended and set as the default selection before the data is handed
        // over.
        val allModel = OrderProductStatusModel(0, getString(R.string.order_package_all), -1)
        models.add(0, allModel)
        mStatusFilterPopupWindow.setDefaultSelectedStatus(allModel)
        mStatusFilterPopupWindow.setData(models)
        showFilterPopupWindow(6)
    }

    override fun onLoadOrderProductStatusFailed(error: Throwable) {
        handleError(error)
    }

    // type: 4 = category/product filter, 5 = level filter, 6 = status filter
    private fun realShowFilterPopupWindow(type: Int) {
        val anchor = getFilterPopupWindowAnchor()
        when (type) {
            4 -> {
                if (mCategoryFilterPopupWindow.isShowing) return
                mLevelFilterPopupWindow.dismiss()
                mStatusFilterPopupWindow.dismiss()
                preFilterPopupWindowShow()
                anchor.post {
                    mCategoryFilterPopupWindow.showAsDropDown(anchor)
                    afterFilterPopupWindowShow(4)
                }
            }
            5 -> {
                if (mLevelFilterPopupWindow.isShowing) return
                mCategoryFilterPopupWindow.dismiss()
                mStatusFilterPopupWindow.dismiss()
                preFilterPopupWindowShow()
                anchor.post {
                    mLevelFilterPopupWindow.showAsDropDown(anchor)
                    afterFilterPopupWindowShow(5)
                }

            }
            6 -> {
                if (mStatusFilterPopupWindow.isShowing) return
                mCategoryFilterPopupWindow.dismiss()
                mLevelFilterPopupWindow.dismiss()
                preFilterPopupWindowShow()
                anchor.post {
                    mStatusFilterPopupWindow.showAsDropDown(anchor)
                    afterFilterPopupWindowShow(6)
                }
            }
        }
    }

    /**
     * When scrolling is needed, the recycler view's scroll state is checked every 10 ms from the
     * start, on the main thread. The first idle reading (0) stops the poll and shows the popup,
     * and an error in the stream shows it at once. Disposing any earlier poll first means only the
     * latest type gets shown.
     */
    private fun showFilterPopupWindow(type: Int) {
        if (scroll2Top() <= 0) {
            realShowFilterPopupWindow(type)
            return
        }
        mShowPopupWindowDisposable?.dispose()
        // poll until the list has stopped scrolling, then show the popup
        mShowPopupWindowDisposable = io.reactivex.Observable
                .interval(0, 10, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (getRecyclerView()?.scrollState == 0) { // 0: idle
                        mShowPopupWindowDisposable?.dispose()
                        realShowFilterPopupWindow(type)
                    }
                }, {
                    mShowPopupWindowDisposable?.dispose()
                    realShowFilterPopupWindow(type)
                })
    }

    /**
     * Cancels the pending poll, closes every popup and stops the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mShowPopupWindowDisposable?.dispose()
        mCategoryFilterPopupWindow.dismiss()
        mLevelFilterPopupWindow.dismiss()
        mStatusFilterPopupWindow.dismiss()
        mFilterPresenter.onStop()
    }

    private fun doLoadCategory() {
        mFilterPresenter.loadCategory(
                mCategoryReqParams,
                getProductsListType()
        )
    }

    private fun doLoadBrand() {
        mFilterPresenter.loadBrand(
                mBrandReqParams,
                getProductsListType()
        )
    }

    private fun doLoadProductModel() {
        mFilterPresenter.loadProductType(
                mProductModelReqParams,
                getProductsListType()
        )
    }

    private fun doLoadLevel() {
        mFilterPresenter.loadLevel(
                mLevelReqParams,
                getProductsListType()
        )
    }

    private fun doLoadStatus() {
        mFilterPresenter.loadOrderProductStatus(
                mStatusReqParams,
                getProductsListType()
        )
    }

    protected fun prepare2ShowFilterPopupWindow(type: Int) {
        // Listeners are set again on every call, replacing the earlier ones.
        mOrderCategoryFilterView.setOnCategorySelectedListener {
            mainCategoryTab = mOrderCategoryFilterView.getSelectTab()
            // The subcategory is the first selected child tab of the newly selected main tab, or
            // null.
            subCategoryTab = mainCategoryTab?.tabs()?.firstOrNull { it.isSelected } as? FilterCategoryTab
            onCategoryItemClicked(mainCategoryTab?.categoryId, subCategoryTab?.categoryId)
        }
        mOrderCategoryFilterView.setOnBrandSelectedListener {
            val mainCategoryId = mainCategoryTab?.categoryId
            val subCategoryId = subCategoryTab?.categoryId
            onBrandItemClicked(mainCategoryId, subCategoryId, it.brandId)
        }
        // A pick is ignored unless a brand is selected in the view, a main tab was recorded and
        // the picked data is non-null.
        mCategoryFilterPopupWindow.setOnPickDataListener { treeData: List<IPickerData>? ->
            val brandModel = mOrderCategoryFilterView.getSelectedBrandData() ?: return@setOnPickDataListener
            val mainCategoryTab = this.mainCategoryTab ?: return@setOnPickDataListener
            if (treeData == null) return@setOnPickDataListener
            onCategoryModelFiltered(mainCategoryTab, subCategoryTab, brandModel, treeData)
        }

        mLevelFilterPopupWindow.setOnPickCallback { selectedData ->
            if (selectedData == null) return@setOnPickCallback
            onLevelFiltered(selectedData)
        }

        mStatusFilterPopupWindow.setOnPickCallback { selectedData ->
            if (selectedData is OrderProductStatusModel)
                onStatusFiltered(selectedData)
        }
        // Works as a toggle: an open popup is dismissed, while a closed one starts a load whose
        // success callback shows it. The category load itself does not show the popup.
        when (type) {
            4 -> {
                if (mCategoryFilterPopupWindow.isShowing) {
                    mCategoryFilterPopupWindow.dismiss()
                } else {
                    doLoadCategory()
                }
            }
            5 -> {
                if (mLevelFilterPopupWindow.isShowing) {
                    mLevelFilterPopupWindow.dismiss()
                } else {
                    doLoadLevel()
                }
            }
            6 -> {
                if (mStatusFilterPopupWindow.isShowing) {
                    mStatusFilterPopupWindow.dismiss()
                } else {
                    doLoadStatus()
                }
            }
        }
    }

    /**
     * Returns null for a null view or when getLocationOnScreen throws. Otherwise the Rect is built
     * from the screen position plus the view's size; a 100x40 view at (10, 200) gives left 10, top
     * 200, right 110, bottom 240.
     */
    protected fun locateViewOnScreen(view: View?): Rect? {
        view ?: return null

        val loc = IntArray(2)
        try {
            view.getLocationOnScreen(loc)
        } catch (e: Exception) {
            return null
        }

        return Rect().apply {
            left = loc[0]
            top = loc[1]
            right = left + view.width
            bottom = top + view.height
        }
    }

    companion object
}
