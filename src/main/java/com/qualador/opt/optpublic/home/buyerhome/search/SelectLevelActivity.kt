/*
 * Shows a screen for picking market levels within a category. onCreate reads the selection passed
 * in the intent, wires the three buttons and then calls initView. initView fetches the levels for
 * the category id and hands them to the LevelFilterView, whose selection the buttons read back
 * later. The caller's callback lives in a companion field that launch sets. The next button passes
 * the chosen markets and levels to that callback, and onPause clears it once the activity is
 * finishing.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.categoryfilter.model.SearchLevel
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

class SelectLevelActivity : BaseActivity() {

    /**
     * Falls back to -1 when the extra is missing, and that -1 is still sent to getHelperLevel.
     */
    private val categoryId: Int by lazy {
        intent.getIntExtra(CATEGORY_ID, -1)
    }

    /**
     * Is null when the intent has no SELECT_DATA. The names derived in onCreate are then null, and
     * tracking sends "" for the category names and the text "null" for brands and products.
     */
    private val selectData: SearchHelperGoods? by lazy {
        intent.getParcelableExtra<SearchHelperGoods>(SELECT_DATA)
    }

    private val viewModel: CategoryFilterViewModel by lazy {
        ViewModelProvider(this).get(CategoryFilterViewModel::class.java)
    }

    /**
     * Shows a loading indicator before the request. The observer builds the market list with a
     * synthetic all-markets entry first, followed by the big product levels.
     */
    private fun initView() {
        showProgressLoading()
        viewModel.getHelperLevel(categoryId).observe(this, safeResultObserver {
            val bigProductLevels = it.data.bigProductLevels
            val smallProductLevels = it.data.smallProductLevels
            val data = mutableListOf<MarketData>()
            // Leading entry that stands for all markets, holding the small product levels
            data.add(object : MarketData() {
                override val id: String
                    get() = "-1"

                override val name: CharSequence
                    get() = "全部"

                // The getter reads the captured smallProductLevels on each access, so a null list
                // always shows as empty.
                override val levels: List<SearchLevel>
                    get() = smallProductLevels ?: emptyList()
            })
            // A null bigProductLevels leaves only the leading entry; two big levels give three
            // markets in all.
            if (bigProductLevels != null) {
                data.addAll(bigProductLevels)
            }

            // The click handlers later read the user's selection back from this view's markets and
            // data.
            findViewById<LevelFilterView>(R.id.level_view).markets = data
        })
    }

    companion object {
        private const val CATEGORY_ID: String = "CATEGORY_ID"
        private const val SELECT_DATA: String = "SELECT_DATA"
        /**
         * Shared by every instance of the activity, so a second launch replaces the callback from
         * an earlier one.
         */
        private var onSelectLevel: ((List<MarketData>?, List<LevelData>?) -> Unit)? = null
        fun launch(
            context: Context,
            categoryId: Int,
            selectData: SearchHelperGoods,
            onSelectLevel: (List<MarketData>?, List<LevelData>?) -> Unit
        ) {
            val intent = Intent(context, SelectLevelActivity::class.java).apply {
                putExtra(CATEGORY_ID, categoryId)
                putExtras(setArguments(selectData))
            }
            context.startActivity(intent)

            // Set after startActivity returns. The callback is read only when the next button is
            // clicked, so it is in place by then.
            this.onSelectLevel = onSelectLevel
        }

        /**
         * Stores goods under SELECT_DATA, the key that selectData reads. A null goods makes
         * selectData null.
         */
        fun setArguments(goods: SearchHelperGoods?): Bundle {
            return Bundle().apply {
                putParcelable(SELECT_DATA, goods)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_level)

        val parentCategory = selectData?.categoryName
        val category = selectData?.subCategoryName
        // Brands skip models with a null brandName. Products flatten the productData of every
        // model into names. Both stay null when modelData is null.
        val brands = selectData?.modelData?.mapNotNull { it.brandName }
        val products = selectData?.modelData?.flatMap {
            it.productData
        }?.map { it.name }

        findViewById<TextView>(R.id.tv_search_helper).setOnClickListener {
            DeepLinkContract.reactNativeSearchHelper().asUri()?.launch()
            // Leaves out isTotal entries, so the all-markets row is never reported as a level
            // name.
            val selectMarkets =
                findViewById<LevelFilterView>(R.id.level_view).data?.filter { it.isSelect && !it.isTotal }
            val levels = selectMarkets?.map { it.name?.toString() }
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                it,
                this::class.java.simpleName,
                arrayOf(
                "parent_category_name" to (parentCategory ?: ""),
                "category_name" to (category ?: ""),
                "brand_name" to brands.toString(),
                "product_name" to products.toString(),
                "level_name" to levels.toString()
                ),
                clickName = "进入找货首页"
            )
        }

        findViewById<LuBanButton>(R.id.tv_search_last).setOnClickListener {
            val selectMarkets =
                findViewById<LevelFilterView>(R.id.level_view).data?.filter { it.isSelect && !it.isTotal }
            val levels = selectMarkets?.map { it.name?.toString() }
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                it,
                this::class.java.simpleName,
                arrayOf(
                "parent_category_name" to (parentCategory ?: ""),
                "category_name" to (category ?: ""),
                "brand_name" to brands.toString(),
                "product_name" to products.toString(),
                "level_name" to levels.toString()
                ),
                clickName = "上一步"
            )
            // Finishing here makes onPause clear the callback without it ever being invoked.
            finish()
        }

        findViewById<LuBanButton>(R.id.tv_search_next).setOnClickListener {
            // Markets come from the view's markets and levels from its data, both without isTotal
            // entries. Either may be null and is passed on as it is.
            val selectMarkets =
                findViewById<LevelFilterView>(R.id.level_view).markets?.filter { it.isSelect && !it.isTotal }

            val selectLevels =
                findViewById<LevelFilterView>(R.id.level_view).data?.filter { it.isSelect && !it.isTotal }

            val levels = selectLevels?.map { it.name?.toString() }

            // Runs the callback before tracking. The activity does not finish here, so the user
            // stays on this screen.
            onSelectLevel?.invoke(selectMarkets, selectLevels)
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                it,
                this::class.java.simpleName,
                arrayOf(
                "parent_category_name" to (parentCategory ?: ""),
                "category_name" to (category ?: ""),
                "brand_name" to brands.toString(),
                "product_name" to products.toString(),
                "level_name" to levels.toString()
                ),
                clickName = "找货"
            )
        }
        // Runs after the listeners are set, so the buttons already work while the levels are
        // loading.
        initView()
    }

    override fun onPause() {
        super.onPause()

        // Clears the callback only when finishing, so a pause caused by another screen on top
        // keeps it for when the user returns.
        if (isFinishing) {
            onSelectLevel = null
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Set in onPostCreate, after onCreate has installed the layout.
        getPjtToolbar()?.setTitle("选择等级(2/2)")
    }

    override fun onResume() {
        super.onResume()
        val name = SelectLevelActivity::class.java.simpleName
        // Reports a screen view on every resume, including each return from another screen.
        SensorsDataTrackUtils2.trackViewScreen(this, name)
    }
}
