/*
 * MVP contract for avatar upload: the presenter takes a file path and reports back through the
 * view's success or failure callback.
 */
package com.qualador.opt.optpublic.userinfo

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface UploadAvatarContract {
    interface View : BaseView {


        fun UploadAvatarSuccess()

        fun UploadAvatarFailed(error: Throwable)

    }

    interface Presenter : BasePresenter<View> {

        fun uploadAvatar(path: String)

    }
}
