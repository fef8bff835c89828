/*
 * Fragment that shows a product's trace records in a vertical list. newInstance stores the serial
 * number in the arguments, and onCreateView inflates the layout. onActivityCreated reads the
 * number back, prepares the RecyclerView and starts a TraceRecordPresenter, which reports back
 * through traceRecordLoadSuccess or traceRecordLoadFailed. A successful load replaces the adapter
 * on the UI thread, and errors go to handleError.
 */
package com.qualador.opt.seller.order.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.net.model.supplyorder.TraceRecord
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.adapter.TraceRecordAdapter
import com.qualador.opt.seller.order.productdetails.contract.TraceRecordContract
import com.qualador.opt.seller.order.productdetails.presenter.TraceRecordPresenter
import kotlinx.android.synthetic.main.fragment_trace_record.*

/**
 * 追踪记录列表
 */
class TraceRecordFragment : BaseFragment(), TraceRecordContract.View {
    companion object {
        /**
         * Create the fragment through this method: onActivityCreated requires the serial number
         * argument and throws a NullPointerException through !! if it is absent.
         */
        fun newInstance(productSerialNo: String): Fragment {
            val fragment = TraceRecordFragment()
            with(Bundle()) {
                putString("ARG_KEY_PRODUCT_SERIAL_NO", productSerialNo)
                fragment.arguments = this
            }
            return fragment
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val productNum =
            arguments!!.getString("ARG_KEY_PRODUCT_SERIAL_NO")!!

        recycler_view.isNestedScrollingEnabled = false

        recycler_view.layoutManager = LinearLayoutManager(context)

        // The presenter is not kept in a field, so a new one is created and attached each time
        // onActivityCreated runs.
        with(TraceRecordPresenter()) {
            attachView(this@TraceRecordFragment)
            loadTraceRecords(productNum)
        }
    }

    override fun traceRecordLoadFailed(e: Throwable) {
        handleError(e)
    }

    override fun traceRecordLoadSuccess(traceRecords: List<TraceRecord>?) {
        // If the fragment is no longer attached, activity is null and the result is dropped.
        activity?.runOnUiThread {
            // A null list shows as an empty adapter, which still replaces any adapter set earlier.
            recycler_view.adapter = TraceRecordAdapter(traceRecords ?: emptyList())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trace_record, container, false)
    }

    // The loading and toast callbacks are empty, so this fragment shows no progress indicator or
    // messages.
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String?) {
    }
}
