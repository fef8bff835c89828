/*
 * Lets the user narrow a product cluster by picking property values, shows the matching goods
 * codes, and returns the chosen code and the selected value ids to the caller. The companion start
 * packs the cluster number, current goods number and earlier value ids into the intent and
 * registers a one-shot result callback. onCreate loads the cluster's properties and applies the
 * passed ids through refreshView. onPropertyChange then queries goods for the selected values and
 * fills the horizontal code list, the count text and the page indicator. Each value tap or reset
 * re-runs that query, and the scroll listener keeps the indicator in step with pages of five
 * codes.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.net.model.recyclerapi.InspectionProperty
import com.qualador.opt.net.model.recyclerapi.InspectionPropertyStatus
import com.qualador.opt.net.model.recyclerapi.ReportApiModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.buyerhome.productdetail.adapter.GoodsCodeAdapter
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.SimpleActivityContract
import com.youth.banner.config.IndicatorConfig
import kotlinx.android.synthetic.main.activity_product_property_selection.*
import com.qualador.framelibrary.utils.StatusBarUtil
import timber.log.Timber

class ProductPropertyActivity : BaseActivity() {

    companion object {

        /**
         * The callback gets the raw result code, so the caller can tell a picked code (RESULT_OK)
         * from a back press (RESULT_CANCELED) and still read the value ids in both cases.
         */
        fun start(
            activity: AppCompatActivity,
            clusterNo: String? = null,
            goodsNo: String? = null,
            valueIds: ArrayList<Int>? = null,
            onResult: (Int, String?, ArrayList<Int>?) -> Unit
        ) {
            val intent = Intent(activity, ProductPropertyActivity::class.java)
            intent.putExtra("cluster_no", clusterNo)
            intent.putExtra("goods_no", goodsNo)
            intent.putIntegerArrayListExtra("value_ids", valueIds)
            // onResult is skipped entirely when the result comes back without a data intent.
            activity.launchForOneResult(SimpleActivityContract(), intent) { result ->
                result.data?.let {
                    val resultGoodsNo = it.getStringExtra("result_goods_no")
                    val resultValueIds =
                        it.getIntegerArrayListExtra("value_ids")
                    onResult(
                        result.resultCode,
                        resultGoodsNo,
                        resultValueIds
                    )
                }
            }
            // The slide-in animation here pairs with the slide-out applied in finish.
            activity.overridePendingTransition(R.anim.slide_from_left, 0)
        }
    }

    private val viewModel: ProductDetailViewModel by lazy {
        ViewModelProvider(this).get(ProductDetailViewModel::class.java)
    }

    private val clusterNo by lazy {
        intent.getStringExtra("cluster_no")
    }

    /**
     * Falls back to an empty list when no ids were passed, so refreshView then leaves every value
     * normal; it is read only for the first load.
     */
    private val selectIds by lazy {
        intent.getIntegerArrayListExtra("value_ids") ?: arrayListOf<Int>()
    }

    /**
     * Holds the code the screen was opened with; onPropertyChange compares each returned item
     * against it to highlight that code.
     */
    private var goodsNo: String? = null

    /**
     * Assigned at the start of onCreate, before any listener or back press can read it.
     */
    private lateinit var propertyAdapter: ProductPropertyAdapter

    private var goodsCodeAdapter = GoodsCodeAdapter()

    /**
     * Replaced on each property load; refreshView and the adapter change the status of its values
     * in place.
     */
    private var propertyList: List<InspectionProperty> = emptyList()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_to_left)
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("result_goods_no", goodsNo)
        // Back still hands over the current value ids, so the caller can keep the filter even
        // though no code was chosen.
        intent.putExtra("value_ids", propertyAdapter.getSelectedIds().toArrayList())
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_property_selection)
        StatusBarUtil.setStatusBarColor(this, -1)
        goodsNo = intent.getStringExtra("goods_no")
        trackSensor()
        // Within the tapped property, a normal value becomes selected and its siblings disabled,
        // while a selected value returns all siblings to normal. For example, with A, B and C all
        // normal, tapping B sets A and C to disable; tapping B again sets all three back to
        // normal. A tap on a disabled value changes no status but still redraws, tracks and
        // re-queries.
        propertyAdapter = ProductPropertyAdapter(arrayListOf()) { property, value ->
            val mStatus = value.mStatus
            if (mStatus == InspectionPropertyStatus.normal) {
                property.inspectionPropertyValues?.forEach {
                    if (it == value) {
                        it.mStatus = InspectionPropertyStatus.selected
                    } else {
                        it.mStatus = InspectionPropertyStatus.disable
                    }
                }
            } else if (mStatus == InspectionPropertyStatus.selected) {
                property.inspectionPropertyValues?.forEach {
                    if (it == value) {
                        it.mStatus = InspectionPropertyStatus.normal
                    } else {
                        it.mStatus = InspectionPropertyStatus.normal
                    }
                }
            }
            propertyAdapter.notifyDataSetChanged()
            // 埋点
            val name = value.inspectionPropertyValueName ?: ""
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                recycler_view_property,
                arrayOf("property_value_name" to name),
                clickName = "筛选选项点击"
            )
            onPropertyChange()
        }
        // Choosing a code ends the screen with RESULT_OK, returning that code's goods number
        // rather than the one passed in.
        goodsCodeAdapter.setClickListener {
            val intent1 = Intent()
            intent1.putExtra("result_goods_no", it.goodsNo)
            intent1.putExtra("value_ids", propertyAdapter.getSelectedIds().toArrayList())
            setResult(Activity.RESULT_OK, intent1)
            finish()
        }
        empty_view.setOnClickListener {
            onBackPressed()
        }
        btn_reset.setOnClickListener {
            propertyAdapter.reset()
            onPropertyChange()
        }
        recycler_view_property.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = propertyAdapter
        }
        recycler_view_codes.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = goodsCodeAdapter
            it.addOnScrollListener(onPageScrollListener)
        }
        showProgressLoading()
        viewModel.getSkuDiffProperty(clusterNo)
            .observe(this, safeResultObserver {
                propertyList = it.data
                // An empty property list swaps the content for the empty layout, but the goods
                // query below still runs.
                if (propertyList.isEmpty()) {
                    include_empty.visible()
                    ll_content.gone()
                } else {
                    include_empty.gone()
                    ll_content.visible()
                }
                // Statuses must be applied before onPropertyChange so that getSelectedValues
                // already sees the ids passed at start.
                refreshView(selectIds)
                onPropertyChange()
            })
    }

    private fun onPropertyChange() {
        val values = propertyAdapter.getSelectedValues()
        // Clearing lastPage makes the next scroll event repaint the indicator for the new list.
        onPageScrollListener.reset()
        viewModel.getSkuDiffGoods(clusterNo, values)
            .observe(this, safeResultObserver{
                val goodList = it.data
                var selectIndex = -1
                val showList = mutableListOf<ReportApiModel>()
                // If several items match goodsNo, selectIndex ends on the last of them.
                goodList.forEach { item ->
                    showList.add(item)
                    // 设置当前码
                    item.selected = item.goodsNo == goodsNo
                    if (item.selected == true) {
                        selectIndex = showList.size - 1
                    }
                }
                goodsCodeAdapter.setData(showList)
                if (selectIndex >= 0) {
                    recycler_view_codes.smoothScrollToPosition(selectIndex)
                }
                val pageCount = getPageCount(showList.size)
                // Pages hold five codes, so a selected index of 7 falls on page 1; with no match
                // the indicator starts on page 0.
                val selectPage = if (selectIndex >= 0) selectIndex / 5 else 0
                var allCount = 0
                // A null quantity counts as zero in the total.
                showList.forEach { good ->
                    allCount += (good.goodsQuantity ?: 0)
                }
                val config = indicator.indicatorConfig
                config.indicatorSpace = 0
                config.gravity = IndicatorConfig.Direction.LEFT
                config.selectedColor = Color.parseColor("#FF724C")
                config.normalColor = Color.parseColor("#00000000")
                config.selectedWidth = dp2px(8.0, this).toInt()
                // The 36dp track is split evenly between pages, so 3 pages give a 12dp segment
                // each.
                config.normalWidth = dp2px(36.0 / pageCount, this).toInt()
                config.radius = dp2px(4.0, this).toInt()
                // A single page needs no indicator.
                indicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
                indicator.onPageChanged(pageCount, selectPage)
                // Shows the number of codes and the summed piece count.
                tv_product_code_count.text = "(${showList.size}款 共${allCount}件)"
            })
    }

    private fun refreshView(ids: ArrayList<Int>? = null) {
        onPageScrollListener.reset()
        propertyList.forEach { property ->
            val selectedValue = property.inspectionPropertyValues?.findLast {
                ids?.contains(
                    it.inspectionPropertyValueId
                ) == true
            }
            property.inspectionPropertyValues?.forEach {
                // A property with no matching id is fully normal; otherwise its one selected value
                // locks the others as disabled, the same state a tap produces.
                if (selectedValue == null) {
                    // 都改成normal状态
                    it.mStatus = InspectionPropertyStatus.normal
                } else {
                    if (it == selectedValue) {
                        it.mStatus = InspectionPropertyStatus.selected
                    } else {
                        it.mStatus = InspectionPropertyStatus.disable
                    }
                }
            }
        }
        propertyAdapter.refreshData(propertyList)
    }

    private fun getPageCount(size: Int): Int {
        // Rounds up: 12 codes give 2 + 1 = 3 pages, 10 give 2, and 0 gives 0.
        return size / 5 + if (size % 5 > 0) 1 else 0
    }

    /**
     * 列表滚动listener
     */
    private val onPageScrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at -1 so the first scroll after a reset always updates the indicator.
        private var lastPage = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Timber.d("onScrollStateChanged----> newState = $newState")
            indicator.onPageScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Timber.d("onScrolled----> dx = $dx，dy = $dy")
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            // The page is taken from the last fully visible item divided by five, except that a
            // fully visible first item pins it to page 0. For example, if items 5 to 9 are fully
            // visible, the page is 9 / 5 = 1.
            val page = if (first == 0) {
                0
            } else {
                (last / 5)
            }
            // The page count is recomputed from the adapter so it matches the list currently
            // shown.
            if (page != lastPage) {
                indicator.onPageChanged(
                    this@ProductPropertyActivity.getPageCount(
                        this@ProductPropertyActivity.goodsCodeAdapter.itemCount
                    ), page
                )
            }
            lastPage = page
        }

        fun reset() {
            lastPage = -1
        }
    }

    private fun trackSensor() {
        val name = this.getScreenUrl()
        // Reports a page view under the screen URL with properties built from the launching
        // intent.
        val pS = SensorsPublishExt.createSensorPublishExt(true, this.intent).toTypedArray()
        SensorsDataTrackUtils2.trackCustomDefinedPage(name, *pS)
    }

    override fun onDestroy() {
        // Detaches the listener so it does not keep driving the indicator after the activity is
        // destroyed.
        recycler_view_codes.removeOnScrollListener(onPageScrollListener)
        super.onDestroy()
    }
}
