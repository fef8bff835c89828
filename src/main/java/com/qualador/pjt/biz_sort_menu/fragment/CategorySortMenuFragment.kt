/*
 * Drives a three-level cascading filter: a horizontal category list, a vertical brand list and a
 * vertical product list, each backed by a mutable list passed to its adapter. Loading flows down
 * the chain: category results pick the first entry and request brands, brand results pick an entry
 * and request products, and product results may get an "all" entry at the front. Requests go
 * through onCategorySortMenuListener, which answers through the callback objects below, and the
 * public update methods feed data into those same callbacks. Confirm sends the chosen category,
 * brand and products to the registered callback, then either animates the panel out or hands
 * hiding to onHideFragmentListener.
 */
package com.qualador.pjt.biz_sort_menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.adapter.BrandSortMenuAdapter
import com.qualador.pjt.biz_sort_menu.adapter.CategorySortMenuAdapter
import com.qualador.pjt.biz_sort_menu.adapter.ProductSortMenuAdapter
import com.qualador.pjt.biz_sort_menu.base.BaseSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryClickCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnCategoryDataCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnDismissListenter
import com.qualador.pjt.biz_sort_menu.listener.OnProductSortMenuDataCallBack
import com.qualador.pjt.biz_sort_menu.model.ProductSortMenuReturnModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 *    desc   : 由三个recycleView构成的组合筛选器 - 不能实现单独复用，必须依赖三个recycleView
 */
class CategorySortMenuFragment : BaseSortMenuFragment() {
    private var productSortMenuAdapter: ProductSortMenuAdapter? = null
    private var onProductSortMenuDataCallBack: OnProductSortMenuDataCallBack? = null
    private var categorySortMenuAdapter: CategorySortMenuAdapter? = null
    private var brandSortMenuAdapter: BrandSortMenuAdapter? = null
    /**
     * These list objects are passed to the adapters in initView, so the callbacks refill them with
     * clear and addAll and then notify the adapter, rather than assigning new lists.
     */
    private var categoryData: MutableList<SortMenuModel> = ArrayList()
    private var brandData: MutableList<SortMenuModel> = ArrayList()
    private var productData: MutableList<SortMenuModel> = ArrayList()

    //当前选中的一级菜单
    private var currentCategory: SortMenuModel? = null

    //当前选中的二级菜单
    private var currentBrand: SortMenuModel? = null

    /**
     * 一级品类请求回调 - 成功
     */
    private var categorySortDataCallBack = object : OnCategoryDataCallBack {
        override fun onCategorySucc(data: List<SortMenuModel>) {
            if (data.isEmpty()) return
            // The first category becomes the selection and is marked checked; an empty result
            // leaves the previous data and selection untouched.
            currentCategory = data[0]
            currentCategory!!.checked = true
            categoryData.clear()
            categoryData.addAll(data)
            categorySortMenuAdapter?.notifyDataSetChanged()
            // Each successful category load requests brands for the newly selected category.
            getBrandData()
        }
    }

    /**
     * 二级品牌请求回调 - 成功
     */
    private var brandSortDataCallBack = object : OnCategoryDataCallBack {
        override fun onCategorySucc(data: List<SortMenuModel>) {
            if (data.isEmpty()) return
            //判断第一个是否小于0，如果小于0则默认选中第二个
            if (data[0].id < 0) {
                currentBrand = data.getOrNull(1) ?: data[0]
                currentBrand!!.checked = true
            } else {
                currentBrand = data[0]
                currentBrand!!.checked = true
            }
            brandData.clear()
            brandData.addAll(data)
            brandSortMenuAdapter?.notifyDataSetChanged()
            getProductData(currentBrand ?: SortMenuModel())
        }
    }

    /**
     * 三级机型请求回调 - 成功
     */
    private var productSortDataCallBack = object : OnCategoryDataCallBack {
        override fun onCategorySucc(data: List<SortMenuModel>) {
            // Unlike the other two callbacks, an empty list is accepted here and simply empties
            // the product list.
            productData.clear()
            productData.addAll(data)
            // The "all" entry is added only when the selected brand has a non-negative id, so a
            // selected brand with a negative id gets no such entry.
            if (currentBrand != null && currentBrand!!.id >= 0) {
                //在列表首位添加一个"全部"默认数据
                productData.add(
                    0,
                    SortMenuModel(id = -1001, name = "全部", checked = false)
                )
            }
            productSortMenuAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 获取二级品牌数据
     */
    private fun getBrandData() {
        // If no category is selected yet, an empty SortMenuModel is sent as the parent; nothing is
        // requested while the listener is null.
        onCategorySortMenuListener?.getBrandSortMenu(
            currentCategory ?: SortMenuModel(),
            brandSortDataCallBack
        )
    }

    /**
     * 获取三级机型数据
     */
    private fun getProductData(parent: SortMenuModel) {
        onCategorySortMenuListener?.getProductSortMenu(parent, productSortDataCallBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_category_sort_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first so the adapters exist when the category callback calls
        // notifyDataSetChanged; otherwise the ?. call would skip the refresh.
        initData()
    }

    private fun initView() {
        categorySortMenuAdapter = CategorySortMenuAdapter(categoryData, object : OnCategoryClickCallBack{
            override fun onItemClick(data: SortMenuModel) {
                //品类ID与上一个不一致时，清空已选机型
                if (currentCategory?.id != data.id) {
                    productSortMenuAdapter?.clearSelect()
                }
                currentCategory = data
                getBrandData()
            }
        })
        brandSortMenuAdapter = BrandSortMenuAdapter(brandData, object : OnCategoryClickCallBack{
            override fun onItemClick(data: SortMenuModel) {
                if (currentBrand?.id != data.id) {
                    productSortMenuAdapter?.clearSelect()
                }
                currentBrand = data
                getProductData(currentBrand  ?: SortMenuModel())
            }
        })
        // The product adapter gets no click callback; its selection is read only through
        // getAllSelectData and cleared through clearSelect.
        productSortMenuAdapter = ProductSortMenuAdapter(productData)
        // Categories scroll horizontally, while brands and products keep the default vertical
        // orientation.
        view!!.findViewById<RecyclerView>(R.id.rv_category_type).run {
            val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = layoutManager
            adapter = categorySortMenuAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rv_brand_type).run {
            this.layoutManager = LinearLayoutManager(context)
            adapter = brandSortMenuAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rv_product).run {
            this.layoutManager = LinearLayoutManager(context)
            adapter = productSortMenuAdapter
        }
        view!!.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            //重置
            reset()
        }
        view!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            //确认
            val selectData = productSortMenuAdapter?.getAllSelectData() ?: ArrayList()
            onProductSortMenuDataCallBack?.onProductSortMenuDataSucc(
                ProductSortMenuReturnModel(
                    currentCategory,
                    currentBrand,
                    if (selectData.isEmpty()) null else selectData.toMutableList()
                )
            )
            // Without an external hide listener, the fragment animates itself out and reports
            // completion after duration milliseconds.
            if (onHideFragmentListener == null) {
                hideFragment()
                //动画结束后通知隐藏完成
                view!!.findViewById<ConstraintLayout>(R.id.cl_content).postDelayed({
                    onFragmentStatusChangeListener?.hideFragmentSucc()
                }, duration)
            } else {
                onHideFragmentListener?.onHide()
            }
        }

        // Tapping the root outside the content takes the same hide path as confirm, but sends no
        // data.
        view!!.findViewById<FrameLayout>(R.id.fl_root).setOnClickListener {
            //隐藏fragment
            if (onHideFragmentListener == null) {
                hideFragment()
                //动画结束后通知隐藏完成
                view!!.findViewById<ConstraintLayout>(R.id.cl_content).postDelayed({
                    onFragmentStatusChangeListener?.hideFragmentSucc()
                }, duration)
            } else {
                onHideFragmentListener?.onHide()
            }
        }
        // Posting queues the show animation on the content view until the current layout pass has
        // run.
        view!!.findViewById<ConstraintLayout>(R.id.cl_content)
            .post {
                //属性动画显示
                animateShow(view!!.findViewById(R.id.cl_content))
            }
    }

    private fun initData() {
        getCategoryData()
    }

    /**
     * 获取初始化品类数据
     */
    private fun getCategoryData() {
        onCategorySortMenuListener?.getCategorySortMenu(categorySortDataCallBack)
    }

    fun setOnProductSortMenuDataCallBack(callBack: OnProductSortMenuDataCallBack) {
        onProductSortMenuDataCallBack = callBack
    }

    /**
     * 重置选择
     */
    fun reset() {
        // Only product selections are cleared; the current category and brand stay as they are.
        productSortMenuAdapter?.clearSelect()
        onProductSortMenuDataCallBack?.onProductSortMenuDataReset()
    }

    /**
     * 使用属性动画隐藏fragment
     */
    fun hideFragment() {
        //属性动画隐藏
        animateDismiss(view!!.findViewById(R.id.cl_content))
    }

    /**
     * 隐藏fragment 并且设置动画消失完后的回调
     */
    fun hideFragmentWithCallBack(dismissListener: OnDismissListenter) {
        // Stores the listener in the base-class field before the dismiss animation starts, this
        // time with an explicit duration.
        onDismissListenter = dismissListener
        animateDismiss(view!!.findViewById(R.id.cl_content), duration)
    }

    fun updateCategoryData(data: List<SortMenuModel>) {
        // External data takes the same path as a listener response, so updating categories also
        // selects the first one and requests brands again.
        categorySortDataCallBack.onCategorySucc(data)
    }

    fun updateBrandSortData(data: List<SortMenuModel>) {
        // Updating brands likewise selects a brand and triggers a product request.
        brandSortDataCallBack.onCategorySucc(data)
    }

    fun updateProductData(data: List<SortMenuModel>) {
        productSortDataCallBack.onCategorySucc(data)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The show animation runs again each time the fragment becomes visible after being hidden.
        if (!hidden) {
            animateShow(view!!.findViewById(R.id.cl_content))
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments; the listeners must be set before the view is
         * created, or the initial category request in initData does nothing.
         */
        fun getInstance(): CategorySortMenuFragment {
            return CategorySortMenuFragment()
        }
    }
}
