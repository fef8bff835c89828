/*
 * Declares the feedback screen's contract: the view receives submit success, errors and an
 * id-to-label map of types, while the presenter submits feedback and loads the types.
 */
package com.qualador.opt.optpublic.setting.feedback

import android.util.SparseArray
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface FeedBackContract {
    interface View : BaseView {
        fun feedBackSubmitSucceed()

        fun netWorkError(e: Throwable)

        fun feedBackTypeLoaded(types: SparseArray<String>)
    }

    interface Presenter : BasePresenter<View> {
        fun feedBackSubmit(feedBackReqModel: FeedBackReqModel)

        fun loadFeedBackTypeList()
    }
}
