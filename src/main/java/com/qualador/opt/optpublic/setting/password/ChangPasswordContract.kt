/*
 * Pairs a view and presenter for changing a password: the presenter sends a verification message
 * and submits a ModifyPasswordModel, and reports each outcome back to the view.
 */
package com.qualador.opt.optpublic.setting.password

import com.qualador.opt.net.model.ModifyPasswordModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ChangPasswordContract {
    interface View : BaseView {
        fun changPasswordSendMessageSuccess()
        fun changPasswordSendMessageFailed(throwable: Throwable)
        fun startTimeDown()
        fun modifyPasswordSuccess()
        fun modifyPasswordFailed(throwable: Throwable)
        fun stopTimeDown()
    }

    /**
     * BasePresenter binds this presenter to the contract's View above.
     */
    interface Presenter : BasePresenter<View> {
        fun changPasswordSendMessage()
        fun modifyPassword(model: ModifyPasswordModel)
    }
}
