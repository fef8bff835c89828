/*
 * Batch-verifies IMEIs for a product and reports the result to the view. The request runs as an Rx
 * stream on io and is delivered on main. On subscribe it is added to disposables and loading is
 * shown. A success code sends the view the indexes of unqualified items, any other outcome ends in
 * multiVerifyImeiFailed, and loading is hidden either way.
 */
package com.qualador.opt.seller.daipai.precise.confirmquantity.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMultiVerifyImeiReq
import com.qualador.opt.net.model.NMultiVerifyImeiResp
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.PreciseSubmitApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.precise.confirmquantity.contract.MultiImeiVerifyContract

class MultiImeiVerifyPresenter : DefaultDisposablePresenterImpl<MultiImeiVerifyContract.View>(),
    MultiImeiVerifyContract.Presenter {


    @SuppressLint("CheckResult")
    override fun multiVerifyImei(imeiList: List<String>, productId: String) {
            flowAsRxjava {
               MyRetrofit.getClient().create(PreciseSubmitApi::class.java).multiVerifyImei(
                   NMultiVerifyImeiReq(imeiList, productId)
               )
            }.compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    // report the indexes of the IMEIs that failed verification
                    mViewReference.get()?.multiVerifyImeiSuccess(
                        it.data.filter {
                            // For example, if the item with index 0 is qualified and the item with
                            // index 2 is not, the view receives [2].
                            !it.qualifiedFlag
                        }.map {
                            it.index
                        },
                        it.resultMessage.orEmpty()
                    )
                } else {
                    // Throwing inside the success handler routes a non-success code to the error
                    // handler, which reports the failure and hides loading; the hideLoading call
                    // below is then skipped.
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference.get()?.hideLoading()
            }, {
                mViewReference.get()?.run {
                    multiVerifyImeiFailed(it)
                }
                mViewReference.get()?.hideLoading()
            })
    }



    override fun onStart() {

    }
}
