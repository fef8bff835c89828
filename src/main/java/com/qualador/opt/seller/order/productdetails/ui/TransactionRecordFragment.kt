/*
 * Shows a product's records in a list. newInstance packs the product item and a record type into
 * the fragment arguments, and onActivityCreated reads them back. It then picks a presenter by that
 * type, attaches this fragment as the presenter's view, and asks it to load records by the
 * product's serial number. A successful load replaces the list adapter on the UI thread, and a
 * failure goes to handleError. The toast and loading callbacks do nothing.
 */
package com.qualador.opt.seller.order.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.adapter.TransactionRecordAdapter
import com.qualador.opt.seller.order.productdetails.contract.TransactionRecordContract
import com.qualador.opt.seller.order.productdetails.model.ProductTransactionRecordModel
import com.qualador.opt.seller.order.productdetails.presenter.StartPriceRecordPresenter
import com.qualador.opt.seller.order.productdetails.presenter.TransactionRecordPresenter
import kotlinx.android.synthetic.main.fragment_transaction_record.*

/**
 * 成交记录
 */
class TransactionRecordFragment : BaseFragment(), TransactionRecordContract.View {

    companion object {
        private const val ARG_KEY_PRODUCT_INFO_DETAILS = "ARG_KEY_PRODUCT_INFO_DETAILS" //产品item
        private const val ARG_KEY_RECORD_TYPE = "ARG_KEY_RECORD_TYPE" //记录类型

        /**
         * Both values travel in the arguments Bundle rather than in fields, so onActivityCreated
         * can read them whenever it runs.
         */
        fun newInstance(recordType: Int, productDetailInfoModel: ProductItem): Fragment = TransactionRecordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_KEY_PRODUCT_INFO_DETAILS, productDetailInfoModel)
                putInt(ARG_KEY_RECORD_TYPE, recordType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_record, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertions require the fragment to come from newInstance; without that
        // product argument this line throws.
        val productItem = arguments!!.getParcelable<ProductItem>(ARG_KEY_PRODUCT_INFO_DETAILS)!!
        // A missing type defaults to 1, which selects TransactionRecordPresenter.
        val recordType = arguments!!.getInt(ARG_KEY_RECORD_TYPE, 1)
        // With nested scrolling off, a scrolling parent layout handles the scrolling rather than
        // this list.
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.layoutManager = LinearLayoutManager(context)
        // Type 1 gives TransactionRecordPresenter, and any other value, such as 2 or 0, gives
        // StartPriceRecordPresenter.
        val presenter: TransactionRecordContract.Presenter =
                if (recordType == 1) TransactionRecordPresenter() else StartPriceRecordPresenter()
        // The view is attached before the load starts so that the result callbacks have a target.
        presenter.attachView(this)
        presenter.loadTransactionRecords(productItem.productSerialNo)
    }

    override fun toastMsg(msg: String) {

    }

    override fun showLoading() {

    }

    override fun transactionRecordLoadSuccess(transactionRecords: List<ProductTransactionRecordModel>) {
        // If the fragment is no longer attached, activity is null and the result is dropped.
        activity?.runOnUiThread {
            // Each success builds a new adapter, which replaces the whole list rather than
            // appending to it.
            val transactionRecordAdapter = TransactionRecordAdapter(transactionRecords)
            recycler_view.adapter = transactionRecordAdapter
        }
    }

    override fun transactionRecordLoadFailed(e: Throwable) {
        handleError(e)
    }

    override fun hideLoading() {

    }

}
