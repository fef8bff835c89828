/*
 * Picks which child fills the entrance area, the import guide or the list, from an activity-scoped
 * view model's imported flag and a stored first-visit preference, and drives the top add-product
 * button. Once the activity is created, the view model is asked to check the import state, and the
 * observer adds the matching child to fl_matches_buy_content. The status bar is set to light on
 * every resume and whenever the fragment is shown again.
 */
package com.qualador.opt.matchesbuy.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.matches.publish.navigateToMatchesPublish
import com.qualador.opt.matchesbuy.guide.MatchesBuyGuideFragment
import com.qualador.opt.matchesbuy.list.MatchesBuyListFragment
import com.qualador.opt.matchesbuy.repository.MatchesBuyViewModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.utils.CustomAdapterBaseWidth

@OptRoute(route = ["phtapp://main/easyBuy"])
class MatchesBuyFragment : BaseViewFragment(), CustomAdapterBaseWidth {

    /**
     * Activity scope means the guide child, which also uses requireActivity(), gets this same view
     * model instance.
     */
    private val matchesBuyViewModel by lazy {
        ViewModelProvider(requireActivity())[MatchesBuyViewModel::class.java]
    }
    private val matchesBuyGuideFragment by lazy {
        MatchesBuyGuideFragment.newInstance()
    }
    private val matchesBuyListFragment by lazy {
        MatchesBuyListFragment.newInstance()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_matches_buy, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requests a fresh imported state; the observer below reacts to whatever value
        // matchesBuyImported holds.
        matchesBuyViewModel.checkMatchesBuyImported()
        matchesBuyViewModel.matchesBuyImported.observe(viewLifecycleOwner) {
            it.let {
                if (it) {
                    // An existing import clears the first-visit flag, so later visits that get a
                    // false result also go straight to the list.
                    SharedPreUtils.saveBoolean("SP_MATCHES_BUY_FIRST", false)
                    // isAdded only covers this lazy instance; the tag lookup also catches a list
                    // that the child manager restored after recreation, so neither path adds a
                    // duplicate.
                    if (!matchesBuyListFragment.isAdded && childFragmentManager.findFragmentByTag(MatchesBuyListFragment::class.java.simpleName) == null)
                        childFragmentManager.beginTransaction()
                            .add(
                                R.id.fl_matches_buy_content,
                                matchesBuyListFragment,
                                MatchesBuyListFragment::class.java.simpleName
                            )
                            .commit()
                } else {
                    // 根据SP判断展示引导页还是列表页
                    if (SharedPreUtils.getPreference().getBoolean("SP_MATCHES_BUY_FIRST", true)) {
                        // Reached only while the preference is unset or true, meaning nothing is
                        // imported and the guide was never left; for example, a first visit shows
                        // the guide.
                        if (!matchesBuyGuideFragment.isAdded && childFragmentManager.findFragmentByTag(MatchesBuyGuideFragment::class.java.simpleName) == null)
                            childFragmentManager.beginTransaction()
                                .add(
                                    R.id.fl_matches_buy_content,
                                    matchesBuyGuideFragment,
                                    MatchesBuyGuideFragment::class.java.simpleName
                                )
                                .commit()
                    } else {
                        if (!matchesBuyListFragment.isAdded && childFragmentManager.findFragmentByTag(MatchesBuyListFragment::class.java.simpleName) == null)
                            childFragmentManager.beginTransaction()
                                .add(
                                    R.id.fl_matches_buy_content,
                                    matchesBuyListFragment,
                                    MatchesBuyListFragment::class.java.simpleName
                                )
                                .commit()
                    }
                }
            }
        }

        // GONE rather than INVISIBLE, so a hidden button frees its layout space.
        matchesBuyViewModel.topAddProductVisible.observe(viewLifecycleOwner) { visible ->
            requireView().findViewById<TextView>(R.id.tv_add_product).visibility = if (visible) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_add_product).setOnClickListener {
            navigateToMatchesPublish(requireContext())
        }

    }

    /**
     * Show and hide transactions don't trigger onResume, so the light status bar is reapplied here
     * when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setLightStatusBar(requireActivity(), true)
        }
    }

    override fun onResume() {
        super.onResume()
        SensorSet.trackFragment(this)
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
        NoticeAlertManager.checkNativePageAlert(this)

    }

    companion object {
        fun newInstance() = MatchesBuyFragment()
    }

}
