/*
 * Deletes a buyer delivery address by its id through the delivery address API and reports the
 * result to the attached view, which shows a loading state while the request runs.
 */
package com.qualador.opt.optpublic.setting.buyaddress.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressDeleteContract
import com.qualador.opt.optpublic.setting.buyaddress.net.DeliveryAddressApi

class BuyerDeliveryAddressDeletePresenter : DefaultDisposablePresenterImpl<BuyerDeliveryAddressDeleteContract.View>(),
    BuyerDeliveryAddressDeleteContract.Presenter {

    override fun deleteBuyerDeliveryAddress(did: Int) {
        flowAsRxjava {
            MyRetrofit.getClient().create(DeliveryAddressApi::class.java)
                .deleteAddress(did)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                mViewReference.get()?.showLoading()
                // Registering the subscription with the presenter's disposables lets it be
                // cancelled along with the presenter's other requests.
                disposables.add(it)
            }
            .subscribe({
                // A reply counts as success only when its code passes the check and its data flag
                // is true; RxJava routes an exception thrown here to the error handler below.
                if (!ErrorCodeCheck.succeed(it.code) || !it.data) {
                    throw ApiException(it.code, it.resultMessage)
                }

                mViewReference.get()?.deleteBuyerDeliveryAddressSuccess()
                mViewReference.get()?.hideLoading()
            }, {
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.deleteBuyerDeliveryAddressFailed(it)
            })
    }
}
