/*
 * Searches returnable goods by text through a view model and shows the results in a list. The
 * latest input text is stored as it changes, so later refreshes run that query again. These
 * refreshes come after an event-bus success event or after the list's operate-button callbacks.
 * Event-bus registration covers onCreate through onDestroy, not just the view's life.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev1.adapter.OperateButtonClickListener
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsListAdapterV2
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import org.greenrobot.eventbus.Subscribe

class ApplyAfterSaleSearchFragment : BaseFragment(), OnSearchListener {

    /**
     * The factory's create builds the view model directly rather than through
     * ViewModelProvider.get, so it is not kept in a ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(AfterSaleApplyV2ViewModel::class.java)
    }
    private var goodsListAdapter: ReturnGoodsListAdapterV2? = null
    /**
     * Empty until the first text change; only onSearchTextChange updates it.
     */
    private var searchKey = ""

    private fun search(searchKey: String) {
        showProgressLoading()
        viewModel.searchReturnGoods(searchKey)
                .observe(requireActivity(), safeResultObserver {
                    // Results are dropped if the adapter was never made, for example when
                    // onViewCreated ran without an attached activity.
                    goodsListAdapter?.run {
                        footerStatus = FooterStatus.COMPLETE
                        totalCount = -1
                        refreshData(it)
                    }
                })
    }

    @Subscribe
    fun onAfterSaleApplySucceed(event: ApplySucceedEvent) {
        // Only successful applications re-run the search, using the stored key.
        if (event.succeed) {
            search(searchKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.activity_after_sale_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity here, the adapter stays null and later results are not
        // shown.
        goodsListAdapter = activity?.run {
            val adapter = ReturnGoodsListAdapterV2(ArrayList(), activity = requireActivity(), isSearch = true)
            // Each callback re-runs the stored search; the two-argument ones do so only when their
            // flag is true, and errors go to handleError.
            adapter.apply { operateButtonClickListener = (OperateButtonClickListener(requireContext(), requireView().findViewById(R.id.recyclerView), { search(searchKey) }, { _, needShowSuccess -> if (needShowSuccess) search(searchKey) }, { _, needShowSuccess -> if (needShowSuccess) search(searchKey) }, handleError = { handleError(it) }) { search(searchKey) }) }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            // Adds 12dp spacing between items.
            addItemDecoration(PjtDividerItemDecoration(12f.dp2px().toInt()))
            val linearLayoutManager = LinearLayoutManager(this.context)

            layoutManager = linearLayoutManager
            adapter = goodsListAdapter
        }
    }

    /**
     * Back press and auto search do nothing here.
     */
    override fun onBackPressed(searchEditText: View) {

    }

    override fun onAutoSearch(searchText: String) {

    }

    override fun onSearchButtonClick(searchEditText: View, searchText: String) {
        // Searches the given text directly; searchKey has already been kept up to date by
        // onSearchTextChange for later refreshes.
        search(searchText)
    }

    override fun onSearchTextChange(searchText: String) {
        searchKey = searchText
    }
}
