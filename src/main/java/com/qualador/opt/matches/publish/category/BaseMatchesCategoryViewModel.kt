/*
 * Holds three LiveData streams of Result-wrapped category, brand and product lists for the
 * category picking screens. Each stream is backed by one private MutableLiveData and exposed
 * read-only to observers. The fetch and search hooks do nothing here, so nothing is ever posted
 * unless a subclass overrides them and sets the matching stream.
 */
package com.qualador.opt.matches.publish.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualador.opt.matches.publish.model.BrandCommonModel
import com.qualador.opt.matches.publish.model.CategoryCommonModel
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.net.net.Result

open class BaseMatchesCategoryViewModel : ViewModel() {

    /**
     * 品类
     */
    private val _categoryDataList = MutableLiveData<Result<List<CategoryCommonModel>>>()
    val categoryData: LiveData<Result<List<CategoryCommonModel>>>
        get() = _categoryDataList
    /**
     * The brand and product writers are protected, but this mutable view is public, so code
     * outside the view model can also post category results.
     */
    val categoryDataList: MutableLiveData<Result<List<CategoryCommonModel>>>
        get() = _categoryDataList

    /**
     * 品牌
     */
    private val _brandDataList = MutableLiveData<Result<List<BrandCommonModel>>>()
    val brandData: LiveData<Result<List<BrandCommonModel>>>
        get() = _brandDataList
    protected val brandDataList: MutableLiveData<Result<List<BrandCommonModel>>>
        get() = _brandDataList

    /**
     * 品名
     */
    private val _productDataList = MutableLiveData<Result<List<ProductCommonModel>>>()
    val productData: LiveData<Result<List<ProductCommonModel>>>
        get() = _productDataList
    protected val productDataList: MutableLiveData<Result<List<ProductCommonModel>>>
        get() = _productDataList


    open fun fetchCategory() {}

    open fun fetchBrand(categoryID: Int) {}

    open fun fetchProduct(categoryID: Int?, brandID: Int?, mine: Boolean) {}

    open fun searchProduct(keywords: String?) {}

}
