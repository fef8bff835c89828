/*
 * Shows history contracts as a pull-to-refresh list. doRefresh asks ContractListViewModel for the
 * contracts. On success it fills BusinessContractAdapter, and StatusLayout switches between
 * content, empty and error. onViewCreated wires the list, the swipe listener, the empty and error
 * tips (whose retry button calls doRefresh), and a preview click that fetches a URL through
 * BusinessContractViewModel and opens PjtWebActivity. Its last step is the first load.
 */
package com.qualador.opt.optpublic.contract

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.home.main.mine.sign.BusinessContractAdapter
import com.qualador.opt.optpublic.home.main.mine.viewmodel.BusinessContractViewModel
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.widget.StatusLayout
import com.qualador.opt.optpublic.widget.TipsView

class ContractListFragment : BaseFragment() {
    private val viewModel by lazy {
        // Scoped to this fragment, so the view model and its repository outlive configuration
        // changes of the fragment.
        ViewModelProvider(this).get(ContractListViewModel::class.java)
    }
    private val merchantType by lazy {
        // The arguments are the activity's extras, so the same key and the same -1 default apply.
        arguments?.getInt("merchantType", -1) ?: -1
    }
    private val mAdapter by lazy {
        BusinessContractAdapter(arrayListOf())
    }

    /**
     * Called after each successful load; zero items shows the empty tips view, otherwise the list
     * content.
     */
    private fun afterSetData() {
        if (mAdapter.itemCount > 0) {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onContent()
        } else {
            requireView().findViewById<StatusLayout>(R.id.status_layout).onEmpty()
        }
    }

    private fun doRefresh() {
        // Turned on by hand so the spinner also shows for loads not started by a swipe, such as
        // the first load and retry.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        // Negative types become null, so -1 sends null and 2 sends 2. Each call observes a fresh
        // LiveData with the activity as lifecycle owner.
        viewModel.getHistoryContract(merchantType.takeIf { it >= 0 }).observe(requireActivity(), safeResultObserver(
            {
                // On failure the spinner stops, the error view with its retry button appears, and
                // then handleError runs.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                requireView().findViewById<StatusLayout>(R.id.status_layout).onError()
                handleError(it)
            },
            {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                // The whole list is replaced, and notifyDataSetChanged redraws every row.
                mAdapter.dataList = it
                mAdapter.notifyDataSetChanged()
                afterSetData()
            }
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contract_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_contract).apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            doRefresh()
        }
        requireView().findViewById<StatusLayout>(R.id.status_layout).apply {
            setEmptyView(TipsView(requireContext()).apply {
                setTipsImage(com.qualador.opt.optpublic.R.drawable.bg_base_empty)
                setTipsText("暂无合同信息")
            })
            setErrorView(TipsView(requireContext()).apply {
                setTipsImage(com.qualador.opt.optpublic.R.drawable.bg_base_empty)
                setTipsText("加载数据失败")
                setTipsButtonText("重新加载")
                setOnTipsButtonClickListener {
                    doRefresh()
                }
            })
        }
        // Requests the preview URL for the item's signed agreement. It is observed with
        // viewLifecycleOwner, so delivery stops once the view is destroyed.
        mAdapter.setOnPreviewClick { item ->
            ViewModelProvider(this).get(BusinessContractViewModel::class.java).getContractPreviewUrl(item.data.signedInfo?.agreementId
                ?: "").observe(viewLifecycleOwner, safeResultObserver({
                handleError(it)
            }, { previewUrl ->
                val intent = Intent(requireContext(), PjtWebActivity::class.java)
                // The download URL travels with the preview URL as an extra; it is an empty string
                // when the item has no signed info.
                intent.putExtras(PjtWebActivity.setArguments("查看合同", previewUrl, downloadUrl = item.data.signedInfo?.downloadUrl
                        ?: ""))
                startActivity(intent)
            }))
        }
        // The first load runs as soon as the views and listeners are in place.
        doRefresh()
    }

    companion object {

        /**
         * args may be null; merchantType then reads as -1 and the request is sent without a type.
         */
        fun newInstance(args: Bundle?) = ContractListFragment().apply {
            arguments = args
        }
    }
}
