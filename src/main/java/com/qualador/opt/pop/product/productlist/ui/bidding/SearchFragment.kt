/*
 * Shows a search page inside a ViewPager holding a single bidding search page, picking the POP or
 * OPT variant from the fragment arguments. After the view is created, it observes an
 * activity-scoped shared view model. Each new value carries a page index and a search number, and
 * the pager moves to that page. The tab strip is bound to the pager but hidden.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.PriceMatchFragment
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity
import com.qualador.opt.pop.product.productlist.vm.SharedSearchViewModel
import com.rensalia.tablayout.TabLayout

class SearchFragment :Fragment(){

    /**
     * POP only when arguments exist and "UNCONFIRMED" reads 0. Since getInt returns 0 for a
     * missing key, a bundle without that key also gives POP, while null arguments give OPT.
     */
    private val unconfirmedType: WaitConfirmType by lazy {
        if (arguments?.getInt("UNCONFIRMED") == 0)
            WaitConfirmType.POP
        else
            WaitConfirmType.OPT
    }

    /**
     * Page shown first; 0 when the key or the whole bundle is absent.
     */
    private val selectIndex: Int by lazy {
        arguments?.getInt("select_index", 0) ?: 0
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * notifications.
     */
    private val sharedSearchViewModel: SharedSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedSearchViewModel::class.java)
    }

    private val priceMatchFragment: PriceMatchFragment by lazy {
        PriceMatchFragment.newInstance(unconfirmedType, true)
    }

    /**
     * Created once per fragment instance, so a recreated view reuses the same child page.
     */
    private val biddingFragment: Fragment by lazy {
        when (unconfirmedType) {
            WaitConfirmType.POP -> PopBiddingSearchFragment()
            WaitConfirmType.OPT -> OptBiddingSearchFragment()
            else -> OptBiddingSearchFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bidding_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Titles and pages are matched by position, so this list must stay in the same order as
        // fragmentList.
        val arr = mutableListOf(
                resources.getString(R.string.shangpai_tab_title)
        )
        val fragmentList: MutableList<Fragment> = ArrayList()

        fragmentList.add(biddingFragment)

        requireView().findViewById<ViewPager>(R.id.unconformed_products_vp).adapter = ProductUnconfirmedActivity.ProductAdapter(fragmentList, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.unconformed_products_vp).offscreenPageLimit = 0
        requireView().findViewById<TabLayout>(R.id.sliding_tab_layout).setViewPager(requireView().findViewById(R.id.unconformed_products_vp), arr.toTypedArray())
        requireView().findViewById<TabLayout>(R.id.sliding_tab_layout).visibility = View.GONE
        requireView().findViewById<ViewPager>(R.id.unconformed_products_vp).currentItem = selectIndex

        // Local to this view, so a recreated view starts with no search number and handles the
        // replayed latest value again.
        var preSearchNo: String? = null

        sharedSearchViewModel.hasDataType.observe(viewLifecycleOwner, Observer { dataJson ->
            val data = SharedSearchViewModel.getData(dataJson!!)
            // Fewer than two entries means the value is ignored.
            if(data.size > 1) {
                val index = data[0]
                val searchNo = data[1]
                // Skip repeated notifications for the same search
                if (preSearchNo == searchNo) {
                    return@Observer
                }
                if (index == "0") {
                    requireView().findViewById<ViewPager>(R.id.unconformed_products_vp).setCurrentItem(0)
                } else if (index == "1") {
                    requireView().findViewById<ViewPager>(R.id.unconformed_products_vp).setCurrentItem(1)
                }

                // Set even when the index is neither "0" nor "1". For example, ("2","A") followed
                // by ("0","A") leaves the page unchanged.
                preSearchNo = searchNo
            }
        })
    }


}
