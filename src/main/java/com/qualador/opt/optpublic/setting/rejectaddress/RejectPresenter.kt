/*
 * Runs the return (reject) address settings screen by calling four backend endpoints and handing
 * each result to the view. Every request is wrapped with flowAsRxjava and composed with
 * RxUtil.io_main, and its disposable goes into one shared CompositeDisposable that onStop clears.
 * A request counts as successful only when ErrorCodeCheck accepts the code and, where data is
 * expected, the data is non-null; other outcomes reach the view as an ApiException or the raw
 * Throwable. getRegions caches the region response, and getReturnInfo reads that cache to turn
 * region ids into text, so the region text stays empty unless getRegions has succeeded first.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import android.util.SparseArray
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.GetOperationCentreAllRespModel
import com.qualador.opt.net.model.NSaveReturnInfoReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.FoundationApi
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import com.qualador.opt.optpublic.utils.RegionUtils
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RejectPresenter : DefaultPresenterImpl<RejectAddressContract.View>(), RejectAddressContract.Presenter {
    /**
     * Holds the subscription of every request started here, so a single clear in onStop cancels
     * all pending calls and their callbacks never reach the view.
     */
    private val comDis = CompositeDisposable()

    override fun getRegions() {

        flowAsRxjava { MyRetrofit.getClient().create(FoundationApi::class.java).foundationRegionAllGet() }
            .compose(RxUtil.io_main())
            .subscribe(object : Observer<BaseResponse<List<ChildRegion>>> {
                // Registering the disposable here lets onStop cancel the region request.
                override fun onSubscribe(d: Disposable) {
                    comDis.add(d)
                }

                override fun onComplete() {
                    //empty
                }

                override fun onNext(responseModel: BaseResponse<List<ChildRegion>>) {
                    // Only a successful result code with data goes into the selector bean.
                    if (ErrorCodeCheck.succeed(responseModel.code)) {
                        // A success code with null data is still reported as a failure, using code
                        // 500.
                        if (responseModel.data != null) {
                            // getRegionsBean also stores this response, and getReturnRegion later
                            // reads it to resolve names.
                            mViewReference?.get()?.regionGotSuccess(getRegionsBean(responseModel))
                        } else {
                            mViewReference?.get()?.regionGetFailed(ApiException(500, "Response data is null"))
                        }
                    } else {
                        // The server's own code and message are passed on, so the view can show
                        // the backend reason.
                        mViewReference?.get()?.regionGetFailed(ApiException(responseModel.code, responseModel.resultMessage))
                    }
                }

                // Transport errors and errors thrown while building the bean end here, and the
                // view receives the Throwable unchanged.
                override fun onError(e: Throwable) {
                    mViewReference?.get()?.regionGetFailed(e)
                }
            })


    }

    override fun onStart() {

    }

    override fun onStop() {
        // clear disposes the current subscriptions but leaves the composite usable, so requests
        // made after a later restart can still be added.
        comDis.clear()
    }

    override fun getReturnInfo() {
        flowAsRxjava { MyRetrofit.getClient().create(SupplierApi::class.java).getReturnInfoGetSync() }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d ->
                comDis.add(d)
                // Each showLoading here is matched by a hideLoading at the end of the success
                // handler, whatever the branch, and in the error handler.
                mViewReference.get()?.showLoading()
            }
            .subscribe({ response: BaseResponse<ReturnInfoDataModel> ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    val data = response.data
                    if (data != null) {
                        mViewReference.get()?.let {
                            // The region string comes from the cached region tree. If getRegions
                            // has not succeeded yet, or the ids do not match, it is an empty
                            // string while the raw ids are still passed through.
                            it.getReturnInfoSuccess(
                                    ReturnAddressInfoModel(
                                            data.returnLogisticsType,
                                            data.operationalAddress,
                                            data.operationalCentreName,
                                            data.operationalCentreId,
                                            getReturnRegion(
                                                    data.provinceRegionId,
                                                    data.cityRegionId,
                                                    data.districtRegionId
                                            ),
                                            data.returnAddress,
                                            data.provinceRegionId,
                                            data.cityRegionId,
                                            data.districtRegionId,
                                            data.contactName,
                                            data.contactPhone,
                                            data.isNeedSupplyAddress
                                    )
                            )
                        }
                    } else {
                        mViewReference.get()?.getReturnInfoFailed(
                                ApiException(
                                        500,
                                        "Response data is null"
                                )
                        )
                    }
                } else {
                    mViewReference.get()?.getReturnInfoFailed(
                            ApiException(
                                    response.code,
                                    response.resultMessage
                            )
                    )
                }
                // Reached after every branch above, so the loading indicator is always dismissed
                // on a completed response.
                mViewReference.get()?.hideLoading()
            },
                    { t: Throwable? ->
                        mViewReference.get()?.getReturnInfoFailed(t!!)
                        mViewReference.get()?.hideLoading()
                    })
    }

    override fun getSelfCollectionCenter() {
        // A new id-to-name map is built on each call. SparseArray.put replaces any earlier value,
        // so a duplicate centre id keeps the name that comes last in the list.
        val map = SparseArray<String>()
        flowAsRxjava { MyRetrofit.getClient().create(SupplierApi::class.java).getOperationCentreAllGet() }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d ->
                comDis.add(d)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ response: BaseResponse<List<GetOperationCentreAllRespModel>> ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    val data = response.data
                    if (data != null) {
                        // Centres are copied in list order. An empty list gives an empty map,
                        // which is still reported as success.
                        for (i in data.indices) {
                            map.put(data[i].operationCentreId, data[i].operationCentreName)
                        }
                        // The view receives the centres keyed by operationCentreId, so a chosen id
                        // maps straight back to its name.
                        mViewReference?.get()?.selfCollectionCentersGotSuccess(map)

                    } else {
                        mViewReference.get()?.selfCollectionCenterGetFailed(
                                ApiException(
                                        500,
                                        "Response data is null"
                                )
                        )
                    }
                } else {
                    mViewReference.get()?.selfCollectionCenterGetFailed(
                            ApiException(
                                    response.code,
                                    response.resultMessage
                            )
                    )
                }
                mViewReference.get()?.hideLoading()
            },
                    { t: Throwable? ->
                        mViewReference.get()?.selfCollectionCenterGetFailed(t!!)
                        mViewReference.get()?.hideLoading()
                    })
    }

    override fun submitReturnInfo(saveReturnInfoReq: NSaveReturnInfoReqModel) {
        // The request model is sent as given, with no check made here.
        flowAsRxjava { MyRetrofit.getClient().create(SupplierApi::class.java).saveReturnInfo(saveReturnInfoReq) }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d ->
                comDis.add(d)
                mViewReference.get()?.showLoading()

            }
            .subscribe({ response: BaseResponse<Any> ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    // Only the result code decides success here. Any response data is ignored.
                    mViewReference.get()?.submitReturnInfoSucceed()

                } else {
                    mViewReference.get()
                            ?.submitReturnInfoFailed(ApiException(response.code, response.resultMessage))
                }
                mViewReference.get()?.hideLoading()
            },
                    { t: Throwable? ->
                        mViewReference.get()?.submitReturnInfoFailed(t!!)
                        mViewReference.get()?.hideLoading()
                    })
    }

    //region Supplements

    private var regionsResponseModel: BaseResponse<List<ChildRegion>>? = null

    /**
     * Caches the full response, then builds the three picker levels: provinces, cities per
     * province, and areas per city per province.
     */
    private fun getRegionsBean(regionsResponseModel: BaseResponse<List<ChildRegion>>): RegionResponseBean {
        this.regionsResponseModel = regionsResponseModel
        val regionSelectorModel = RegionResponseBean()
        val provinceModels = RegionUtils.getProvinceList(regionsResponseModel.data!!)
        val cityNames = RegionUtils.getCityList(regionsResponseModel.data!!)
        val areaNames = RegionUtils.getAreaList(regionsResponseModel.data!!)
        regionSelectorModel.options1Items.addAll(provinceModels)
        // These casts need RegionUtils to return ArrayList instances. Any other List
        // implementation makes them throw ClassCastException.
        regionSelectorModel.options2Items = cityNames as ArrayList<ArrayList<String>>
        regionSelectorModel.options3Items = areaNames as ArrayList<ArrayList<ArrayList<String>>>
        return regionSelectorModel
    }

    /**
     * A provinceId or districtId of -1 means unset. For example, province 1 "A", city 2 "B" and
     * districtId -1 give "A B", while a matching district "C" gives "A B C".
     */
    private fun getReturnRegion(provinceId: Int, cityId: Int, districtId: Int): String {
        if (provinceId == -1) return ""
        regionsResponseModel?.let {
            // Walks the cached tree from province to city to district. The first full match
            // returns at once.
            for (p in it.data!!) {
                if (p.id == provinceId) {
                    val cities = p.childCity!!
                    for (c in cities) {
                        if (c.id == cityId) {
                            // A matched city with no district returns the two-level name without
                            // reading the city's children.
                            if (districtId == -1) {
                                return p.name + " " + c.name
                            }
                            val districts = c.childCity!!
                            for (d in districts) {
                                if (districtId == d.id) {
                                    return p.name + " " + c.name + " " + d.name
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when there is no cache or when no id path matches, so the caller gets an empty
        // string rather than a partial name.
        return ""
    } //private fun getReturnRegion
    //endregion
} //class:RejectPresenter
