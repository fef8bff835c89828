/*
 * Submits the address of an already uploaded image as the avatar. The request is wrapped as an Rx
 * stream, and its subscription is added to the presenter's disposables. The view shows loading
 * from subscribe until a reply or an error arrives.
 */
package com.qualador.opt.optpublic.userinfo

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NUploadAvatarReq
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.UploadAvatarApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

/**
 * 把已上传图片的地址提交为商家头像
 */
class UploadAvatarPresenter : DefaultDisposablePresenterImpl<UploadAvatarContract.View>(), UploadAvatarContract.Presenter {

    override fun uploadAvatar(path: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(UploadAvatarApi::class.java).uploadAvatar(NUploadAvatarReq(path))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                mViewReference.get()?.hideLoading()
                // A reply can come back without an error and still carry a failure code. That case
                // becomes an ApiException with the server's code and message, so the view gets one
                // failure path.
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.UploadAvatarSuccess()
                } else {
                    mViewReference.get()?.UploadAvatarFailed(ApiException(it.code, it.resultMessage))
                }
            }, {
                // Errors also hide loading first. When the view reference is empty, nothing is
                // reported.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.UploadAvatarFailed(it)
            })
    }
}
