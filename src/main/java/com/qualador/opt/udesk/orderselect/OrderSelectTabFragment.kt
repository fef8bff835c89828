/*
 * Shows one tab and one child page for each status of the passed document, and reports each tab
 * view to SensorSet. newInstance puts the document in the arguments, and the lazy document
 * property reads it back. When the view is ready, initView builds the tab titles and the child
 * fragments from the same status list, so tab i and page i match. It then links the
 * SlidingTabLayout to the ViewPager. Every tab selection and the first tab on open send one
 * tracking event.
 */
package com.qualador.opt.udesk.orderselect

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.opt.optpublic.base.BaseLayoutFragment
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.UDeskDocument
import com.qualador.opt.udesk.orderselect.adapter.PjtPagerAdapter
import kotlinx.android.synthetic.main.fragment_udesk_order_select_tab.*
import timber.log.Timber

class OrderSelectTabFragment : BaseLayoutFragment() {

    companion object {

        fun newInstance(document: UDeskDocument): OrderSelectTabFragment {

            val args = bundleOf("document_type" to document)

            val fragment = OrderSelectTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once on first use, from the arguments set in newInstance; null if the fragment was
     * created without them.
     */
    private val document by lazy {
        arguments?.getParcelable<UDeskDocument>("document_type")
    }

    override fun getLayoutId(): Int = R.layout.fragment_udesk_order_select_tab

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val titles = document?.getStatus()?.map { it.name }.orEmpty()
        val fragments: List<Fragment> = document?.getStatus().orEmpty().map { status: DocumentStatus -> OrderSelectChildFragment.newInstance(document, status) }
        Timber.d("${titles.toTypedArray().contentToString()}")
        // A limit equal to the page count keeps every child fragment alive instead of rebuilding
        // pages as the user swipes.
        view_pager_tab.offscreenPageLimit = fragments.size
        view_pager_tab.adapter = PjtPagerAdapter(childFragmentManager, fragments)
        tab.setViewPager(view_pager_tab, titles.toTypedArray())
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Exactly one of the two blocks below runs: with a document the event name is
                // prefixed, e.g. name "Buy" and title "Pending" give "Buy-Pending"; without one it
                // is just "Pending".
                document?.apply {
                    SensorSet.track(tab, "$name-${titles[position]}")
                }
                document ?: let {
                    SensorSet.track(tab, titles[position])
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // No select callback fires for the page shown at start, so the first tab's view is tracked
        // here by hand, in the same format.
        document?.apply {
            SensorSet.track(tab, "$name-${titles[0]}")
        }
        document ?: let {
            SensorSet.track(tab, titles[0])
        }
    }
}
