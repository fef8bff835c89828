/*
 * Loads the business address from the API and maps the network model into the screen's model. The
 * request goes through RxUtil.io_main(), and its subscription is stored in disposables. Each view
 * call uses mViewReference.get() with a safe call, so it is skipped when no view is held.
 */
package com.qualador.opt.optpublic.setting.businessaddress

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NBusinessAddressModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.BusinessAddressApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BusinessAddressPresenter : DefaultDisposablePresenterImpl<BusinessAddressContract.View>(),
	BusinessAddressContract.Presenter {

	override fun onStart() {
	}

	override fun loadBusinessAddress() {
        
        flowAsRxjava<NBusinessAddressModel, BaseResponse<NBusinessAddressModel>> {
			MyRetrofit.getClient().create(BusinessAddressApi::class.java).getBusinessAddress()
		}.compose(RxUtil.io_main())
			.doOnSubscribe {
				// Stored before loading shows, so the request can be disposed with the presenter's
				// other subscriptions.
				disposables.add(it)
				mViewReference.get()?.showLoading()
			}
			.subscribe({
				// A delivered response can still carry a failing code, which becomes an
				// ApiException with the server's message.
				if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.loadBusinessAddressSuccess(BusinessAddressModel(areaName = it.data.areaName, provinceAreaCode = it.data.provinceAreaCode, cityAreaCode = it.data.cityAreaCode, districtAreaCode = it.data.districtAreaCode, detailAddress = it.data.detailAddress))
                } else {
					mViewReference.get()?.loadBusinessAddressFail(ApiException(it.code, it.resultMessage))
				}
				// Runs after either branch, so loading ends on success and on a coded failure
				// alike.
				mViewReference.get()?.hideLoading()
			}, {
				// Errors from the stream itself go to the view unchanged.
				mViewReference.get()?.loadBusinessAddressFail(it)
				mViewReference.get()?.hideLoading()
			})
	}

}
