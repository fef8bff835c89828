/*
 * Asks the backend for the package number that belongs to a delivery number and reports the result
 * to a view held through a weak reference. The service call is wrapped by flowAsRxjava and then
 * run through RxUtil.io_main_map. On subscribe, the view shows a loading state and the
 * subscription joins the presenter's disposables. A blank package number sends the tip to the view
 * instead. Loading is hidden after success and after failure.
 */
package com.qualador.opt.optpublic.home.main.mine.presenter

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.buyer.ObtainPkgNoApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.home.main.mine.contract.QrCode2PackageDetailContract

class QrCode2PackageDetailPresenter: DefaultDisposablePresenterImpl<QrCode2PackageDetailContract.View>(), QrCode2PackageDetailContract.Presenter {

    override fun obtainPkgNoByDeliveryNo(deliveryNo: String) {
        flowAsRxjava {
            MyRetrofit.createService(ObtainPkgNoApi::class.java).obtainPkgNo(deliveryNo)
        }.compose(RxUtil.io_main_map<OrderPackageListRespModel>())
            .doOnSubscribe { disposable ->
                mViewReference?.get()?.showLoading()
                // Keeping the subscription in the shared disposables lets the presenter dispose it
                // together with its other requests.
                disposables.add(disposable)
            }
            .subscribe({
                // If the view has already been released, the result is dropped, and hideLoading is
                // not called either.
                mViewReference?.get()?.apply {
                    // isBlank treats whitespace as empty, so a packageNo of "  " takes the tip
                    // branch.
                    if (!it!!.packageNo.isBlank()) {
                        onObtainPkgNoSucceed(it.packageNo)
                    } else {
                        onObtainPkgNoTip(it.packageTip)
                    }
                    hideLoading()
                }
            }, {
                mViewReference?.get()?.apply {
                    onObtainPkgNoFailed(it)
                    hideLoading()
                }
            })
    }
}
