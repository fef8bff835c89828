/*
 * Defines the MVP contract for loading order product filter options: status, brand, model,
 * category and level. Each presenter loader takes request parameters and an integer type. The view
 * has a success and a failure callback for each option. Brand and model successes also carry a
 * total, and category has a second success callback that takes the BuyerOrderProductCategoryResp
 * list.
 */
package com.qualador.opt.buyer.orderproduct.contracts

import com.qualador.opt.buyer.orderproduct.models.OrderProductBrandModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductCategoryModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductStatusModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp

interface OrderProductsFilterContract {
    /**
     * All five loaders share one signature, and each passes the integer type along with the
     * parameters.
     */
    interface Presenter : BasePresenter<View> {
        /** 加载筛选项-订单状态 */
        fun loadOrderProductStatus(params: Map<String, Any?>, type: Int)

        /** 加载筛选项-货品品牌 */
        fun loadBrand(params: Map<String, Any?>, type: Int)

        /** 加载筛选项-货品型号 */
        fun loadProductType(params: Map<String, Any?>, type: Int)

        /** 加载筛选项-货品品类 */
        fun loadCategory(params: Map<String, Any?>, type: Int)

        /** 加载筛选项-货品等级 */
        fun loadLevel(params: Map<String, Any?>, type: Int)
    }

    /**
     * Category results can arrive through either onLoadOrderCategorySucceed or
     * onLoadAllOrderCategorySucceed, but both share the single onLoadOrderCategoryFailed, so an
     * implementer must handle both success paths.
     */
    interface View : BaseView {
        /** 加载筛选项(订单状态)成功 */
        fun onLoadOrderProductStatusSucceed(statuses: ArrayList<OrderProductStatusModel>)

        /** 加载筛选项(订单品牌)成功 */
        fun onLoadOrderBrandSucceed(total: Int, brands: ArrayList<OrderProductBrandModel>)

        /** 加载筛选项(货品型号)成功 */
        fun onLoadOrderProductModelSucceed(total: Int, types: ArrayList<OrderProductTypeModel>)

        /** 加载筛选项(订单品类)成功 */
        fun onLoadOrderCategorySucceed(categories: ArrayList<OrderProductCategoryModel>)

        /** 加载筛选项(订单品类-新)成功 */
        fun onLoadAllOrderCategorySucceed(categories: ArrayList<BuyerOrderProductCategoryResp>)

        /** 加载筛选项(货品等级)成功 */
        fun onLoadOrderLevelSucceed(levels: ArrayList<OrderProductLevelModel>)

        /** 加载筛选项(订单状态)失败 */
        fun onLoadOrderProductStatusFailed(error: Throwable)

        /** 加载筛选项(订单品牌)失败 */
        fun onLoadOrderBrandFailed(error: Throwable)

        /** 加载筛选项(货品型号)失败 */
        fun onLoadOrderProductModelFailed(error: Throwable)

        /** 加载筛选项(订单品类)失败 */
        fun onLoadOrderCategoryFailed(error: Throwable)

        /** 加载筛选项(货品等级)失败 */
        fun onLoadOrderLevelFailed(error: Throwable)
    }
}
