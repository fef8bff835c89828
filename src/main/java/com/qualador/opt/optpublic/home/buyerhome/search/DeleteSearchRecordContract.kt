/*
 * Defines the presenter and view pair for deleting search history. The search activity calls
 * deleteSearchRecord(true) to wipe every record and empties its history tags in
 * deleteSearchRecordSuccess.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface DeleteSearchRecordContract {

    interface Presenter : BasePresenter<View> {
        /**
         * 删除搜索记录
         *
         * @param clearAll 如果 clearAll == true 则为清空所有搜索纪录
         */
        fun deleteSearchRecord(clearAll: Boolean)
    }

    interface View : BaseView {
        /**
         * 删除成功，更新历史列表
         */
        fun deleteSearchRecordSuccess()
    }
}
