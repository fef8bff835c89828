/*
 * Shows a tabbed pager of precise categories, optionally tied to an order number taken from the
 * launching intent. onCreate builds the adapter over an empty list, wires tabs and clicks, then
 * attaches and starts the presenter. Loaded categories come back through the contract callbacks
 * into the adapter, and errors go to the base activity's handler. The order info and origin code
 * read from the intent are passed to both the adapter and the search screen. The screen closes
 * when a PreciseFinishEvent is posted on the event bus, whose registration is paired with
 * unregistration in onDestroy.
 */
package com.qualador.opt.seller.daipai.precise.category.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.category.adapter.PreciseCategoryAdapter
import com.qualador.opt.seller.daipai.precise.category.contract.PreciseCategoryContract
import com.qualador.opt.seller.daipai.precise.category.presenter.PreciseCategoryPresenter
import com.qualador.opt.seller.daipai.precise.model.OrderInfoModel
import com.qualador.opt.seller.daipai.precise.model.PreciseCategoryModel
import com.qualador.opt.seller.daipai.precise.search.ui.SearchActivity
import com.qualador.opt.seller.daipai.precise.sku.ui.PreciseFinishEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe

class PreciseCategoryActivity : BaseActivity(), PreciseCategoryContract.View, View.OnClickListener {


    companion object {

        /**
         * Builds the extras this screen reads: a null or empty order number is left out, so
         * orderNo later reads null, and from is -1 when the caller gives no origin.
         */
        fun setArguments(orderNo: String?, from: Int = -1): Bundle {
            val bd = Bundle()
            if (!orderNo.isNullOrEmpty()) {
                bd.putString("order_no", orderNo)
            }
            bd.putInt("KEY_ARG_FROM", from)
            return bd
        }
    }

    private lateinit var adapter: PreciseCategoryAdapter

    /**
     * Set only when an order number was passed; otherwise null is handed to the adapter and to the
     * search screen.
     */
    private var orderInfo: OrderInfoModel? = null

    private val presenter by lazy {
        PreciseCategoryPresenter()
    }

    /**
     * Read lazily on first use, falling back to -1 when the extra or the intent is missing.
     */
    private val from by lazy {
        intent?.getIntExtra("KEY_ARG_FROM", -1) ?: -1
    }

    private val orderNo by lazy {
        intent?.getStringExtra("order_no")
    }

    /**
     * The adapter receives this empty list at creation; categories loaded later go in through
     * notifyCategory, not by replacing this field.
     */
    private var categoryModels: List<PreciseCategoryModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daipai_precise_filter)
        registerEventBus()

        if (!orderNo.isNullOrEmpty()) {
            // The non-null assertion holds because the emptiness check above already excludes
            // null.
            orderInfo = OrderInfoModel(orderNo!!)
        }
        findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        adapter = PreciseCategoryAdapter(categoryModels, supportFragmentManager, orderInfo, from)

        findViewById<ViewPager>(R.id.viewpager).adapter = adapter

        // 标题
        findViewById<Toolbar>(R.id.tool_bar)?.setNavigationOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_search)?.setOnClickListener(this)

        // Attaching before onStart gives the presenter a view to report loading, success or
        // failure to.
        presenter.attachView(this)
        presenter.onStart()

        findViewById<ImageView>(R.id.iv_menu)?.setOnClickListener(this)

        trackSensor()
    }

    private fun trackSensor() {
        // Records a custom page view for screenUrl, using sensor extras built from the launching
        // intent.
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            screenUrl,
            *SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray()
        )
    }

    override fun onDestroy() {
        // The presenter is stopped before the base teardown, and the bus is unregistered last.
        presenter.onStop()
        super.onDestroy()
        unregisterEventBus()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun preciseCategorySuccess(categories: List<PreciseCategoryModel>) {
        // adapter is created in onCreate before the presenter starts, so this callback can reach
        // it.
        adapter.notifyCategory(categories)
    }

    override fun preciseCategoryFailed(e: Throwable) {
        handleError(e)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> { // 搜索
                val intent = Intent(this, SearchActivity::class.java)
                // Copies sensor extras from this screen's intent, then forwards the same order
                // info and origin so the search screen keeps this context.
                SensorsPublishExt.putToIntent(SensorsPublishExt.createSensorPublishExt(false, this.intent), intent)
                intent.putExtras(SearchActivity.setArguments(orderInfo, from))
                startActivity(
                    intent
                )
            }
        }
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }


    @Subscribe
    fun onFinishEvent(event: PreciseFinishEvent) {
        finish()
    }
}
