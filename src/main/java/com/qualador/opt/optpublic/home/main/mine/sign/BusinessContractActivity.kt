/*
 * Shows the user's business contracts in a list, with pull-to-refresh and a status layout that
 * switches between content, empty and error views. A load runs on every onResume, on each swipe
 * and on the error view's retry button. Each load observes a LiveData returned by the view model
 * and replaces the whole adapter list. Tapping preview on an item fetches a preview URL for that
 * contract's agreement and opens it in a web screen, together with the contract's download link.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.viewmodel.BusinessContractViewModel
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.widget.TipsView
import kotlinx.android.synthetic.main.activity_business_contract.*

class BusinessContractActivity : BaseActivity() {

    // ViewModelProvider scopes the view model to this activity, so it survives configuration
    // changes.
    private val viewModel: BusinessContractViewModel by lazy { ViewModelProvider(this).get(BusinessContractViewModel::class.java) }
    private val mAdapter: BusinessContractAdapter by lazy { BusinessContractAdapter(ArrayList()) }

    // A successful load that returns an empty list lands here with itemCount 0 and shows the empty
    // view.
    private fun afterSetData() {
        if (mAdapter.itemCount > 0) {
            status_layout.onContent()
        } else {
            status_layout.onEmpty()
        }

    }

    // The spinner is turned on here because retry and onResume start a load with no swipe gesture.
    private fun doRefresh() {
        refresh_layout.setRefreshing(true)
        getBusinessContractInfo()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_contract)

        with(recycler_view) {
            layoutManager = LinearLayoutManager(this@BusinessContractActivity)
            adapter = mAdapter
        }


        refresh_layout.setOnRefreshListener {
            getBusinessContractInfo()
        }

        status_layout.apply {
            setEmptyView(TipsView(this@BusinessContractActivity).apply {
                setTipsImage(R.drawable.bg_base_empty)
                setTipsText("暂无合同信息")
            })
        }

        status_layout.apply {
            setErrorView(TipsView(this@BusinessContractActivity).apply {
                setTipsImage(R.drawable.bg_base_empty)
                setTipsText("加载数据失败")
                setTipsButtonText("重新加载")
                setOnTipsButtonClickListener {
                    doRefresh()
                }
            })
        }

        // When signedInfo or agreementId is null, an empty id is sent. The download URL falls back
        // to an empty string in the same way.
        mAdapter.setOnPreviewClick { item ->
            viewModel.getContractPreviewUrl(item.data.signedInfo?.agreementId
                ?: "").observe(this, safeResultObserver({
                handleError(it)
            }, { previewUrl ->
                val intent = Intent(this@BusinessContractActivity, PjtWebActivity::class.java)
                intent.putExtras(PjtWebActivity.setArguments("查看合同", previewUrl, downloadUrl = item.data.signedInfo?.downloadUrl
                        ?: ""))
                startActivity(intent)
            }))
        }
    }

    // Because loading runs on every resume, the list also reloads when the user returns from the
    // preview screen.
    override fun onResume() {
        super.onResume()
        doRefresh()
    }

    private fun getBusinessContractInfo() {
        // Each call registers a new observer bound to this activity's lifecycle. Both outcomes
        // stop the refresh spinner.
        viewModel.getContractInfo().observe(this, safeResultObserver({
            refresh_layout.setRefreshing(false)
            status_layout.onError()
            handleError(it)

        }, {
            refresh_layout.setRefreshing(false)
            // The whole list is replaced, so a full notifyDataSetChanged is used before choosing
            // between the content and empty views.
            mAdapter.dataList = it
            mAdapter.notifyDataSetChanged()
            afterSetData()
        }))
    }
}
