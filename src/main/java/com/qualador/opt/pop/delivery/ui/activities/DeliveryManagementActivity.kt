/*
 * Runs the delivery-management screen: a ViewPager of status tabs tied to a TabLayout, an options
 * menu for search and rules, and a filter overlay that takes the action bar's place. onCreate
 * builds the pager and tabs from the shared sTabs list, then may preselect a tab from the "index"
 * extra that start supplies. Each onResume reloads per-status counts through the view model and
 * shows them as badges on the tabs at positions 1 to 3. The tab order in sTabs and the
 * status-to-position mapping in getDeliveryNum must therefore stay in step.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.model.popdelivery.DeliveryStatusCount
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.toDeliveryRuleWeb
import com.qualador.opt.pop.delivery.adapters.DeliveryManagementPagerAdapter
import com.qualador.opt.pop.delivery.models.DeliveryManagementTabModel
import com.qualador.opt.pop.delivery.repository.DeliveryDetailViewModel
import com.rensalia.tablayout.TabLayout

class DeliveryManagementActivity : BaseActivity() {

    /**
     * Lazy, so it is first built when onCreate assigns it; it shares sTabs with the tab titles,
     * which keeps page and title positions aligned.
     */
    private val mPagerAdapter: DeliveryManagementPagerAdapter by lazy {
        DeliveryManagementPagerAdapter(supportFragmentManager, sTabs)
    }

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance
     * survives configuration changes.
     */
    private val viewModel: DeliveryDetailViewModel by lazy {
        ViewModelProvider(this).get(DeliveryDetailViewModel::class.java)
    }

    /**
     * Hides the action bar, shows filterLayout and returns that view. The chained let runs even
     * without an action bar because it is not a safe call; hideFilterView does the reverse.
     */
    fun showFilterView() = supportActionBar?.hide().let { findViewById<View>(R.id.filterLayout).visibility = View.VISIBLE }.let { return@let findViewById<View>(R.id.filterLayout) }
    fun hideFilterView() = supportActionBar?.show().let { findViewById<View>(R.id.filterLayout)?.visibility = View.GONE }.let { return@let findViewById<View>(R.id.filterLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_management)
        findViewById<ViewPager>(R.id.delivery_management_pager)?.apply {
            offscreenPageLimit = 1
            adapter = mPagerAdapter
        }
        // Titles come from sTabs in order, so tab i of the strip matches page i of the adapter.
        findViewById<TabLayout>(R.id.delivery_management_tab)?.setViewPager(findViewById(R.id.delivery_management_pager), sTabs.map { it.tabName }.toArrayList().toTypedArray())

        // Out-of-range values give no selection: with six tabs, an extra of 6 or -1 becomes null
        // and the pager stays on its first page.
        val tabIndex = intent.getIntExtra("index", 0).let { if (it < 0 || it >= sTabs.size) null else it }
        tabIndex?.apply {
            // Posted to the tab view's message queue so the selection runs after onCreate returns
            // rather than during setup.
            findViewById<TabLayout>(R.id.delivery_management_tab)?.post {
                findViewById<TabLayout>(R.id.delivery_management_tab)?.selectTab(this, false)
            }
        }
        // Tapping the overlay closes it the same way hideFilterView does.
        findViewById<View>(R.id.filterLayout).setOnClickListener {
            supportActionBar?.show()
            findViewById<View>(R.id.filterLayout)?.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.p_delivery_menu_search, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Counts are refreshed on every resume, without animation, so coming back from search or
        // another screen updates the badges.
        getDeliveryNum(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.p_delivery_action_search) {
            DeliverySearchActivity.start(this)
            return true
        }
        if (item.itemId == R.id.p_delivery_action_rules) {
            toDeliveryRuleWeb(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * List order sets page order, title order and the badge positions used in getDeliveryNum;
         * each model pairs a status code with a title.
         */
        private val sTabs = arrayListOf(
                DeliveryManagementTabModel(9999, "全部"),
                DeliveryManagementTabModel(2, "待拣货"),
                DeliveryManagementTabModel(1, "待发货"),
                DeliveryManagementTabModel(3, "待取件"),
                DeliveryManagementTabModel(4, "已发货"),
                DeliveryManagementTabModel(5, "已取消"))

        /**
         * Static for Java callers; index picks the first tab to show and defaults to position 0.
         */
        @JvmStatic
        fun start(context: Context, index: Int = 0) {
            context.startActivity(Intent(context, DeliveryManagementActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }

    /**
     * Observes the view model's status counts with this activity as lifecycle owner. Errors go to
     * handleError, and each result redraws the badges of the three counted tabs. showAnimation
     * affects only the second showMsg call.
     */
    fun getDeliveryNum(showAnimation: Boolean = false) {
        viewModel.getStatusCount().observe(this, safeResultObserver(errorBlock = {
            handleError(it)
        }, block = {
            with(it.data.toArrayList()) {
                // Add zero counts for missing statuses so their badges get cleared
                val has2 = it.data.any { it.status == 2 }
                val has1 = it.data.any { it.status == 1 }
                val has3 = it.data.any { it.status == 3 }
                if (!has2) {
                    this.add(DeliveryStatusCount(0, 2))
                }
                if (!has1) {
                    this.add(DeliveryStatusCount(0, 1))
                }
                if (!has3) {
                    this.add(DeliveryStatusCount(0, 3))
                }
                // Each status code maps to a tab by its place in sTabs: status 2 goes to tab 1,
                // status 1 to tab 2 and status 3 to tab 3. For example, a quantity of 7 for status
                // 1 gives showMsg(2, -1) and then showMsg(2, 7), while zero or less hides badge 2.
                // Other statuses are ignored.
                this.forEach {
                    when (it.status) {
                        2 -> if (it.quantity > 0) {
                            findViewById<TabLayout>(R.id.delivery_management_tab).apply {
                                // For every positive count, a -1 call without animation comes
                                // before the real quantity.
                                showMsg(1, -1, animate = false)
                                showMsg(1, it.quantity, animate = showAnimation)
                            }

                        } else {
                            findViewById<TabLayout>(R.id.delivery_management_tab).hideBadge(1)
                        }
                        1 -> if (it.quantity > 0) {
                            findViewById<TabLayout>(R.id.delivery_management_tab).apply {
                                showMsg(2, -1, animate = false)
                                showMsg(2, it.quantity, animate = showAnimation)
                            }

                        } else {
                            findViewById<TabLayout>(R.id.delivery_management_tab).hideBadge(2)
                        }
                        3 -> if (it.quantity > 0) {
                            findViewById<TabLayout>(R.id.delivery_management_tab).apply {
                                showMsg(3, -1, animate = false)
                                showMsg(3, it.quantity, animate = showAnimation)
                            }
                        } else {
                            findViewById<TabLayout>(R.id.delivery_management_tab).hideBadge(3)
                        }
                    }
                }
            }
        }))
    }
}
