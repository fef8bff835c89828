/*
 * Runs a product search screen whose query box drives three lazily created presenters, each
 * attached to this activity on first use and stopped in onDestroy. Every text change starts
 * searchByFixed. Its results refill productList and show rv_list, and an empty result hides the
 * list and leaves the history tags in view. Tapping a suggestion logs the click, copies the name
 * into the box and hands the query and row index to the presenter's routeNext. onResume reloads
 * the history tags. A result reported through onClickResult goes to the static callback that
 * launch stored, and that callback is dropped when the screen finishes.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.net.model.pop.SearchGoodsCategoryResultResp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.CustomAdapterBaseWidth
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_buyer_home_search.*

class BuyerHomeSearchActivity : BaseActivity(), SearchRecordContract.View,
    CustomAdapterBaseWidth,
    DeleteSearchRecordContract.View, SearchByFixedContract.View<SearchGoodsCategoryResultResp> {

    // The argument to the constructor is used as given. The lazy block attaches this view on first
    // access.
    private val searchRecordPresenter: SearchRecordContract.Presenter by lazy {
        SearchRecordPresenter(true).also {
            it.attachView(this)
        }
    }
    private val deleteSearchRecordPresenter: DeleteSearchRecordContract.Presenter by lazy {
        DeleteSearchRecordPresenter().also {
            it.attachView(this)
        }
    }
    private val searchByFixedPresenter: SearchByFixedContract.Presenter<SearchGoodsCategoryResultResp> by lazy {
        SearchGoodsPresenter().also {
            it.attachView(this)
        }
    }
    // Backs the tag layout. It is replaced as a whole on each history load and emptied after a
    // successful clear.
    private val searchRecord = arrayListOf<String>()
    // Holds only the product names, in result order, so the row index passed to the click lambda
    // also indexes this list.
    private val productList = arrayListOf<String>()
    private val stringListAdapter = StringListAdapterV2(productList) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            et_search,
            javaClass.simpleName,
            arrayOf(
                "search_content" to et_search.text.toString(),
                "product_name" to productList[it]
            ),
            "搜索"
        )
        // setText fires the text watcher, which starts a new searchByFixed with the chosen name
        // before routeNext runs.
        et_search.setText(productList[it])
        routeNext(it)
    }

    companion object {
        // Receives the chosen result; cleared when the activity finishes
        private var callback: ((resp: SearchGoodsCategoryResultResp) -> Unit)? = null
        fun launch(
            context: Context,
            callback: ((resp: SearchGoodsCategoryResultResp) -> Unit)? = null
        ) {
            context.startActivity(Intent(context, BuyerHomeSearchActivity::class.java))
            // The callback is stored in the companion, so a second launch overwrites whatever an
            // earlier launch left.
            this.callback = callback

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyer_home_search)
        et_search.hint = "请输入商品名称"
        et_search.requestFocus()
        et_search.imeOptions = EditorInfo.IME_ACTION_DONE
        et_search.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                searchByFixedPresenter.searchByFixed(editable.toString())
                // The clear icon shows only for a non-empty query, and a null editable counts as
                // length 0.
                if ((editable?.length ?: 0) > 0) iv_cancel.visible() else iv_cancel.gone()
            }
        })

        iv_back.setOnClickListener {
            finish()
        }
        iv_cancel.setOnClickListener {
            et_search.setText("")
        }
        tv_cancel.setOnClickListener {
            SensorSet.trackCancelSearchClick(it)
            // While suggestions are showing, cancel returns to the history view; otherwise it
            // closes the screen.
            if (rv_list.isVisible) backInputSearch() else finish()
        }
        tv_clear_record.setOnClickListener {
            deleteSearchRecordPresenter.deleteSearchRecord(true)
            SensorSet.trackClearSearchHistory(it)
        }
        rv_list.hasFixedSize()
        rv_list.layoutManager = FixLinearLayoutManager(this)
        rv_list.adapter = stringListAdapter
        tfl_record.adapter = object : TagAdapter<String>(searchRecord) {
            override fun getView(parent: FlowLayout?, position: Int, s: String): View {
                return TextView(this@BuyerHomeSearchActivity).apply {
                    setPadding(
                        ScreenUtils.dip2px(12f),
                        ScreenUtils.dip2px(8f),
                        ScreenUtils.dip2px(12f),
                        ScreenUtils.dip2px(8f)
                    )
                    setTextColor(ContextCompat.getColor(this@BuyerHomeSearchActivity, R.color.black3))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    background = ContextCompat.getDrawable(
                        this@BuyerHomeSearchActivity,
                        R.drawable.shape_corner_gray_search
                    )
                    text = s
                }
            }
        }

        tfl_record.setOnTagClickListener { view, position, parent ->
            et_search.setText(searchRecord[position])
            searchByFixedPresenter.searchByFixed(et_search.text.toString())
            true
        }
    }


    override fun onResume() {
        // Reloads history and hides suggestions on every resume, including a return from a screen
        // opened by routeNext.
        backInputSearch()
        super.onResume()
    }

    private fun backInputSearch() {
        searchRecordPresenter.searchRecord()
        rv_list.gone()
    }

    override fun searchRecordSuccess(searchRecord: List<String>) {
        this.searchRecord.clear()
        this.searchRecord.addAll(searchRecord)
        tfl_record.adapter.notifyDataChanged()
    }

    override fun searchByFixedSuccess(productList: List<SearchGoodsCategoryResultResp>) {
        this.productList.clear()
        // productList is already cleared, so a null or empty result leaves the adapter with zero
        // rows and the history showing.
        if (productList.isNullOrEmpty()) {
            rv_list.gone()
        } else {
            this.productList.addAll(productList.map { it.name })
            rv_list.visible()
        }
        // Passes the current query text to the adapter as highlightStr before it redraws.
        stringListAdapter.highlightStr = et_search.text.toString()
        stringListAdapter.notifyDataSetChanged()

    }

    override fun searchByFixedFailed(e: Throwable) {
        handleError(e)
    }

    override fun deleteSearchRecordSuccess() {
        searchRecord.clear()
        tfl_record.adapter.notifyDataChanged()
    }

    private fun routeNext(integer: Int? = null) {
        // An empty query is never routed.
        if (et_search.text.toString() == "") return
        searchByFixedPresenter.routeNext(this, et_search.text.toString(), integer)
    }


    override fun onDestroy() {
        searchRecordPresenter.onStop()
        deleteSearchRecordPresenter.onStop()
        searchByFixedPresenter.onStop()
        super.onDestroy()
    }

    override fun onClickResult(t: SearchGoodsCategoryResultResp?) {
        // A null result is ignored, so the callback only ever receives a non-null item.
        if(t!=null){
           callback?.invoke(t)
        }
    }

    override fun onBackPressed() {
        if (rv_list.isVisible) backInputSearch() else super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true only when the screen is closing for good. A pause caused by a screen
        // opened on top keeps the callback for onClickResult.
        if(isFinishing){
            callback=null
        }
    }

    override fun hideLoading() {}

    override fun showLoading() {}

    override fun toastMsg(s: String?) {}


}
