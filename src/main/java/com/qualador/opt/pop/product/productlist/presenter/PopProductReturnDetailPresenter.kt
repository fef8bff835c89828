/*
 * Loads the detail of one return note from the pop product API and hands it to the attached view.
 * The request is built in flowAsRxjava and composed with RxUtil.io_main. Its subscription is added
 * to the base class's disposables. The view hears the outcome through loadReturnNotesSuccess or
 * loadReturnNotesFailed.
 */
package com.qualador.opt.pop.product.productlist.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.popproduct.PopProductApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.productlist.contract.PopProductReturnDetailContract

class PopProductReturnDetailPresenter :
    DefaultDisposablePresenterImpl<PopProductReturnDetailContract.View>(),
    PopProductReturnDetailContract.Presenter {
    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadReturnNotes(returnNoteId: String) {//退货单详情
        val flowable = flowAsRxjava {
            MyRetrofit.getClient().create(PopProductApi::class.java).loadreturnNotes(returnNoteId)
        }.compose(RxUtil.io_main())
        flowable.doOnSubscribe {
            disposables.add(it)
        }.subscribe({
            // A non-success code becomes an ApiException with a fixed 500 rather than the server
            // code. Throwing inside onNext makes RxJava route it to the error lambda, so the view
            // gets loadReturnNotesFailed.
            if (ErrorCodeCheck.succeed(it.code)) {
                //成功则获取数据
                val data = it.data
                mViewReference.get()?.loadReturnNotesSuccess(data!!)

            } else {
                throw ApiException(
                    500,
                    "数据为空"
                )
            }
        }, {
            mViewReference.get()?.loadReturnNotesFailed(it)
        })
    }
}
