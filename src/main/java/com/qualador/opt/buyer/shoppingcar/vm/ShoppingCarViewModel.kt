/*
 * Turns the server's shopping-cart items into a flat list of UI rows and exposes the cart's
 * network requests as LiveData. mapRespToUiModelFromResponse rebuilds dataProducts in place:
 * usable items come first, then, only if there are unusable ones, a head row with their count,
 * those items, and a foot row. The checked set and quantity map passed in let a rebuild keep what
 * the user already picked. productAllChecked reads the same list, so it reflects only the most
 * recent rebuild.
 */
package com.qualador.opt.buyer.shoppingcar.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.buyer.shoppingcar.model.SCProduct
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalid
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalidFoot
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalidHead
import com.qualador.opt.buyer.shoppingcar.model.SCTags
import com.qualador.opt.buyer.shoppingcar.model.ShoppCarData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.ShoppingCarDeleteReq
import com.qualador.opt.net.model.buyer.ShoppingCarProductResponse
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.buyer.ShoppingCarApi

class ShoppingCarViewModel : ViewModel() {
    /**
     * Built once on first use and then reused by every request method below.
     */
    private val api: ShoppingCarApi by lazy {
        MyRetrofit.createService(ShoppingCarApi::class.java)
    }
    /**
     * Holds rows of several ShoppCarData subtypes in display order; it is cleared and refilled by
     * mapRespToUiModelFromResponse, so any caller holding this list sees each rebuild.
     */
    val dataProducts = mutableListOf<ShoppCarData>()

    private fun mapRespToUiModelSCProduct(
        response: ShoppingCarProductResponse,
        checkedSet: Set<String>,
        selectQuantityMap: HashMap<String, Int>
    ): ShoppCarData {
        // A negative value means "no local choice". For example, a map holding 3 for this
        // platformItemNo gives 3, while a missing key falls back to the server's selectQuantity,
        // or 0 if that is null. A stored negative value also falls back.
        var selectQuantity = selectQuantityMap[response.platformItemNo] ?: -1

        if (selectQuantity < 0) {
            selectQuantity = response.selectQuantity ?: 0
        }

        // Null price and quantity become 0.0 and 0, and null tags become an empty list, so rows
        // never carry nulls for these fields.
        return SCProduct(
            skuId = response.skuId,
            skuName = response.skuName,
            levelId = response.levelId,
            levelName = response.levelName,
            productId = response.productId,
            productName = response.productName,
            platformItemNo = response.platformItemNo,
            goodsCode = response.goodsCode,
            goodsNo = response.goodsNo,
            saleGoodsNo = response.saleGoodsNo,
            itemClusterNo = response.itemClusterNo,
            imgUrl = response.imgUrl,
            price = response.price?.toDouble() ?: 0.0,
            quantity = response.quantity ?: 0,
            isCuspProduct = response.isCuspProduct,
            tags = response.tags?.map {
                SCTags(
                    code = it.code,
                    name = it.name,
                    type = it.type,
                    order = it.order,
                    tagSorted = it.tagSorted
                )
            } ?: mutableListOf(),
            isInvalid = response.isInvalid,
            invalidExplain = response.invalidExplain,
            selectQuantity = selectQuantity,

            isChecked = checkedSet.contains(response.platformItemNo)
        )
    }

    /**
     * Unusable items ignore the checked set and the local quantity map, taking selectQuantity only
     * from the server, or 0 if it is null.
     */
    private fun mapRespToUiModelSCProductInvalid(
        response: ShoppingCarProductResponse,
    ): SCProductInvalid {
        return SCProductInvalid(
            skuId = response.skuId,
            skuName = response.skuName,
            levelId = response.levelId,
            levelName = response.levelName,
            productId = response.productId,
            productName = response.productName,
            platformItemNo = response.platformItemNo,
            goodsCode = response.goodsCode,
            goodsNo = response.goodsNo,
            saleGoodsNo = response.saleGoodsNo,
            itemClusterNo = response.itemClusterNo,
            imgUrl = response.imgUrl,
            price = response.price?.toDouble() ?: 0.0,
            quantity = response.quantity ?: 0,
            isCuspProduct = response.isCuspProduct,
            tags = response.tags?.map {
                SCTags(
                    code = it.code,
                    name = it.name,
                    type = it.type,
                    order = it.order,
                    tagSorted = it.tagSorted
                )
            } ?: mutableListOf(),
            isInvalid = response.isInvalid,
            invalidExplain = response.invalidExplain,

            selectQuantity = response.selectQuantity ?: 0
        )
    }


    /**
     * The set holds the platformItemNo values to show as checked, and the map holds the quantities
     * to keep across the rebuild.
     */
    fun mapRespToUiModelFromResponse(
        data: List<ShoppingCarProductResponse>,
        set: Set<String>,
        selectQuantityMap: HashMap<String, Int>
    ) {
        dataProducts.clear()
        val dataSCProduct = mutableListOf<ShoppCarData>()
        val dataSCProductInvalid = mutableListOf<ShoppCarData>()

        data.forEach {
            // Items whose isInvalid is neither 0 nor 1 match no branch and are left out of the
            // list.
            when (it.isInvalid) {
                0 -> { //无效
                    dataSCProductInvalid.add(mapRespToUiModelSCProductInvalid(it))
                }
                1 -> //有效
                    dataSCProduct.add(mapRespToUiModelSCProduct(it, set, selectQuantityMap))
            }
        }
        if (dataSCProduct.isNotEmpty()) {
            //购物车有效宝贝
            dataProducts.addAll(dataSCProduct)
        }

        // For example, 2 usable and 3 unusable items give 2 + 1 + 3 + 1 = 7 rows. With no unusable
        // items, neither the head row nor the foot row is added.
        if (dataSCProductInvalid.isNotEmpty()) {
            //购物车失效宝贝
            dataProducts.add(SCProductInvalidHead(dataSCProductInvalid.size))
            dataProducts.addAll(dataSCProductInvalid)
            dataProducts.add(SCProductInvalidFoot("清空所有已失效宝贝"))
        }
    }

    /**
     * Only SCProduct rows are tested, so an empty list, or one with only unusable rows, returns
     * true.
     */
    fun productAllChecked(): Boolean {
        dataProducts.forEach {
            if (it is SCProduct) {
                if (!it.isChecked) {
                    return false
                }
            }
        }
        return true
    }

    fun getShoppingCarClearInvalid(): LiveData<Result<BaseResponse<Any>>> {
        // Each call builds a new flow. asLiveData runs the request once the returned LiveData
        // gains an active observer.
        return flowOfResult {
            api.getShoppingCarClearInvalid()
        }.asLiveData()
    }

    fun postShoppingCarDelete(
        req: ShoppingCarDeleteReq
    ): LiveData<Result<BaseResponse<Any>>> {
        return flowOfResult {
            api.postShoppingCarDelete(request = req)
        }.asLiveData()
    }

    fun postShoppingCarList(): LiveData<Result<BaseResponse<List<ShoppingCarProductResponse>>>> {
        return flowOfResult {
            api.postShoppingCarList()
        }.asLiveData()
    }
}
