/*
 * Shows the business area and detail address on a screen. onCreate sets the layout, then asks the
 * presenter to load. The presenter answers through the view callbacks: it toggles the progress
 * indicator, then either fills the two text fields or passes the error to the base activity's
 * handleError.
 */
package com.qualador.opt.optpublic.setting.businessaddress

import android.os.Bundle
import android.widget.TextView
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_business_address.*

class BusinessAddressActivity : BaseActivity(), BusinessAddressContract.View {

    // Built on first access, which also attaches this activity as the presenter's view before any
    // load runs.
    private val addressPresenter: BusinessAddressPresenter by lazy {
        BusinessAddressPresenter().apply {
            attachView(this@BusinessAddressActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_address)
        initData()
    }

    private fun initData() {
        addressPresenter.loadBusinessAddress()
    }

    override fun loadBusinessAddressSuccess(businessAddressModel: BusinessAddressModel) {
        tvBusinessArea.text = businessAddressModel.areaName
        evBusinessAddress.text = businessAddressModel.detailAddress
    }

    override fun toastMsg(s: String?) {
    }

    override fun loadBusinessAddressFail(e: Throwable) {
        handleError(e)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

}
