/*
 * MVP contract for the four filter option lists: each presenter method takes its own request
 * model, and each success callback gets an ArrayList of SortMenuModel. Brand, category, product
 * and level results are all converted to this shared menu type before reaching the view.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.index.model.AbiBrandDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiLevelDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiProductDataReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import java.util.ArrayList

interface AbiPickContract {
    interface View : BaseView {
        fun getAbiBrandSuccess(success: ArrayList<SortMenuModel>)
        fun getAbiBrandFail(error: Throwable)

        fun getAbiCategorySuccess(success: ArrayList<SortMenuModel>)
        fun getAbiCategoryFail(error: Throwable)

        fun getAbiProductSuccess(success: ArrayList<SortMenuModel>)
        fun getAbiProductFail(error: Throwable)

        /**
         * Levels arrive from the server as plain strings yet still reach the view as SortMenuModel
         * items.
         */
        fun getAbiAdviseLevelSuccess(success: ArrayList<SortMenuModel>)
        fun getAbiAdviseLevelFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getAbiBrand(req: AbiBrandDataReq)
        fun getAbiCategory(req: AbiCategoryDataReq)
        fun getAbiProduct(req: AbiProductDataReq)
        fun getAbiAdviseLevel(req: AbiLevelDataReq)
    }
}
