/*
 * Declares the contract between the delivery address screen and its presenter: the presenter loads
 * regions and reports success or failure, and can pass province, city and district lists back to
 * the view.
 */
package com.qualador.opt.optpublic.setting.buyaddress

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BuyDeliveryAddressContract {

    interface View : BaseView {
        fun loadRegionsSuccess(regions: List<ChildRegion>)
        fun loadRegionFail(throwable: Throwable)
        fun returnRegionAddressMap(provinceList: List<ChildRegion>, cityList: List<List<ChildRegion>>, regionList: List<List<List<ChildRegion>>>)
    }

    interface Presenter : BasePresenter<View> {
        fun getRegions()
        fun returnRegionMap(provinceList: List<ChildRegion>, cityList: List<List<ChildRegion>>, regionList: List<List<List<ChildRegion>>>)
    }
}
