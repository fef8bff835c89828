/*
 * Displays the items of one return note. The note id comes from the intent, and
 * PopProductReturnDetailPresenter loads it. Results come back through the contract's View
 * callbacks, which fill the list that the adapter shares. The loading and toast callbacks do
 * nothing here.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.net.model.pop.PopProductReturnDetailResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.adapter.ProductReturnDetailAdapter
import com.qualador.opt.pop.product.productlist.contract.PopProductReturnDetailContract
import com.qualador.opt.pop.product.productlist.presenter.PopProductReturnDetailPresenter

class ProductReturnDetailActivity : BaseActivity(), PopProductReturnDetailContract.View {

    private val popProductReturnDetailPresenter by lazy { PopProductReturnDetailPresenter() }
    /**
     * A missing extra becomes an empty string, which is still passed on to the presenter as the
     * note id.
     */
    private val returnNoteId by lazy { intent.getStringExtra(KEY_PRODUCT_RETURN_DETAIL) ?: "" }
    /**
     * The adapter is built around this same list instance, so rows change only by mutating it and
     * then notifying; assigning a new list would leave the adapter showing the old one.
     */
    private var productList = ArrayList<PopProductReturnDetailResp>()
    private var productReturnDetailAdapter = ProductReturnDetailAdapter(productList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_return_detail)
        // The view is attached before initData starts the load, so the presenter already has this
        // activity to call back.
        popProductReturnDetailPresenter.attachView(this)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rl_product_list).layoutManager = FixLinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.rl_product_list).adapter = productReturnDetailAdapter
    }

    private fun initData() {
        popProductReturnDetailPresenter.loadReturnNotes(returnNoteId)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String?) {

    }

    /**
     * Failures are handed to BaseActivity's handleError; the list is left unchanged.
     */
    override fun loadReturnNotesFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadReturnNotesSuccess(dataList: List<PopProductReturnDetailResp>) {
        // Results are appended, not replaced, so a second successful load would show the earlier
        // rows followed by duplicates.
        productList.addAll(dataList)
        productReturnDetailAdapter.notifyDataSetChanged()
    }


    companion object {
        const val KEY_PRODUCT_RETURN_DETAIL = "KEY_PRODUCT_RETURN_DETAIL"

        /**
         * Stores the note id under the key that returnNoteId reads.
         */
        fun setArguments(returnNoteId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_PRODUCT_RETURN_DETAIL, returnNoteId)
            return bundle
        }
    }
}
