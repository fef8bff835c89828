/*
 * Lets a buyer pick a category, brand and products, either from the category filter or from a
 * keyword search, and packs that choice into a SearchHelperGoods. enterLevel passes the goods to
 * SelectLevelActivity. When that screen returns the chosen levels, they are written onto the same
 * goods object, and a React Native search-helper deep link is launched with it. The next button is
 * enabled only while getSelectData yields a result. enterLevel uses a goods object built from a
 * search result in preference to the filter selection.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.SearchHelperBrand
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.deeplink.model.SearchHelperLevel
import com.qualador.opt.optpublic.deeplink.model.SearchHelperProduct
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import kotlinx.android.synthetic.main.activity_select_category.*

class SelectCategoryActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SelectCategoryActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)

        // A search result bypasses the filter: its single brand and product become the goods, and
        // the sub-category is left null.
        fl_search.setOnClickListener {
            BuyerHomeSearchActivity.launch(this) {
                keywordProduct = SearchHelperGoods(
                    categoryId = it.categoryId,
                    subCategoryId = null,
                    modelData = mutableListOf(
                        SearchHelperBrand(
                            brandId = it.brandId,
                            productData = mutableListOf(
                                SearchHelperProduct(
                                    id = it.id, name = it.name
                                )
                            )
                        )
                    )
                )
                // enterLevel reads keywordProduct, so the field must be set first. The level
                // callback captures the object itself, so clearing the field afterwards does not
                // affect that callback, and later next clicks fall back to the filter selection.
                enterLevel()
                keywordProduct = null
            }

        }
        tv_search_helper.setOnClickListener {
            DeepLinkContract.reactNativeSearchHelper().asUri()?.launch()
        }

        tv_search_next.setOnClickListener {
            enterLevel()
        }

        // Only clicks at level 1 re-evaluate the next button; clicks at other levels leave its
        // state as it was.
        category_filter.setOnItemClickedListener { level, _ ->
            when (level) {
                1 -> {
                    tv_search_next.isEnabled = getSelectData() != null
                }
            }
        }
        category_filter.setOnCategoryChangeListener { data, name, id ->
            tv_search_next.isEnabled = getSelectData() != null
        }
    }


    // Non-null only during the enterLevel call made from a search result, and null the rest of the
    // time.
    private var keywordProduct: SearchHelperGoods? = null


    // Both branches do the same work. The first runs only when keywordProduct is set; otherwise
    // the filter selection is used, and nothing happens if neither exists.
    private fun enterLevel() {
        keywordProduct?.let {
            // Levels are looked up by sub-category when one exists, else by category. Each
            // returned level id that is missing or not numeric becomes 0, and a missing name
            // becomes an empty string.
            SelectLevelActivity.launch(this, it.subCategoryId ?: it.categoryId, it) { levelList, totalList ->
                it.marketLevelList = levelList?.mapTo(mutableListOf()) { data -> SearchHelperLevel(data.id?.toIntOrNull() ?: 0, data.name?.toString() ?: "") }
                it.levelList = totalList?.mapTo(mutableListOf()) { data -> SearchHelperLevel(data.id?.toIntOrNull() ?: 0, data.name?.toString() ?: "") }
                DeepLinkContract.reactNativeSearchHelper(it).asUri()?.launch()
            }
        } ?: getSelectData()?.let {
            val categoryId = it.subCategoryId ?: it.categoryId
            SelectLevelActivity.launch(this, categoryId, it) { levelList, totalList ->
                it.marketLevelList = levelList?.mapTo(mutableListOf()) { data -> SearchHelperLevel(data.id?.toIntOrNull() ?: 0, data.name?.toString() ?: "") }
                it.levelList = totalList?.mapTo(mutableListOf()) { data -> SearchHelperLevel(data.id?.toIntOrNull() ?: 0, data.name?.toString() ?: "") }
                DeepLinkContract.reactNativeSearchHelper(it).asUri()?.launch()
            }
        }
    }

    // Returns null when no top tab is selected or there is no brand data. An empty brand list
    // still yields a goods object, so the next button can be enabled with no brands chosen.
    private fun getSelectData(): SearchHelperGoods? {
        val filter = category_filter.getSelectTab() ?: return null
        val tabs = filter.tabs()?.find { it.isSelected } as? FilterCategoryTab
        return category_filter.getAllSelectBrandData()?.map { brand ->
            brand as FilterBrandsItem
            // Total and group rows are dropped, so only concrete selected products are sent. For
            // example, a brand whose total row and two products are selected yields two entries.
            val products = (brand.nodes() ?: listOf())
                .filter { it.isSelected && !it.isTotal && !it.isGroup }
                .map { products ->
                    products as FilterProductsItem
                    SearchHelperProduct(id = products.id.toIntOrNull() ?: -1, name = products.name.toString())
                }
            // A brand or product id that is not numeric becomes -1, unlike the 0 used for level
            // ids.
            SearchHelperBrand(brandId = brand.id.toIntOrNull() ?: -1, brandName = brand.name.toString(), productData = products.toMutableList())
        }?.let { brands ->
            SearchHelperGoods(
                categoryId = filter.categoryId,
                subCategoryId = tabs?.categoryId,
                categoryName = filter.categoryName,
                subCategoryName = tabs?.categoryName,
                modelData = brands.toMutableList()
            )
        }

    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle("选择型号(1/2)")
    }


    override fun onResume() {
        super.onResume()
        // The screen view is reported on every resume, not only on first creation.
        SensorsDataTrackUtils2.trackViewScreen(this, SelectCategoryActivity::class.java.simpleName)
    }
}
