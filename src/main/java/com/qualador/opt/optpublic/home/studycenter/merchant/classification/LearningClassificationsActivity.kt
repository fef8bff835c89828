/*
 * Shows one channel's learning content as swipeable tabs: a leading "全部" tab whose fragment is
 * created with classification id 0, then one tab per classification loaded from the view model.
 * The launch helper packs the title, channel id, portrait flag and an optional preselected
 * classification into the intent, and lazy fields read them back. When the list arrives, titles,
 * fragments and TabModel entries are built in the same order, so a position means the same
 * classification in the pager, the tab strip and the category dialog. Tab selection updates
 * currentTabIndex, which the dialog highlights, and a pick in the dialog moves the tab strip.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.classification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.qualador.luban.categoryfilter.CategoryDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityAllLearningVideosBinding
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.model.TabModel
import com.qualador.opt.optpublic.home.studycenter.model.Classification
import com.qualador.opt.optpublic.sensor.SensorSet
import com.rensalia.tablayout.TabLayout

class LearningClassificationsActivity : BaseActivity() {

    /**
     * Read once on first use; 0 if the extra is absent.
     */
    private val schoolChannelId: Int by lazy { intent.getIntExtra(CHANNEL_ID, 0) }
    private val portraitVideo: Boolean by lazy { intent.getBooleanExtra(PORTRAIT_VIDEO, false) }
    /**
     * -1 when absent, which matches launch's default, so no tab is preselected unless a loaded
     * classification has this id.
     */
    private val classificationId by lazy { intent.getIntExtra(CLASSIFICATION_ID, -1) }
    private val viewModel: ClassificationViewModel by viewModels()
    private val viewBinding: ActivityAllLearningVideosBinding by lazy {
        ActivityAllLearningVideosBinding.inflate(layoutInflater)
    }
    private lateinit var classifications: List<Classification>
    /**
     * Kept parallel to fragments: index 0 is the "全部" tab and index i+1 is classifications[i].
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<LearningClassificationFragment>()
    /**
     * Position last reported by a tab selection listener; the category dialog uses it as the
     * selected item.
     */
    private var currentTabIndex = 0
    /**
     * Stays null until a non-empty classification list has been loaded.
     */
    private var tabList: List<TabModel>? = null

    companion object {
        const val TITLE = "TITLE"
        const val CLASSIFICATION_ID = "CLASSIFICATION_ID"
        const val CHANNEL_ID = "CHANNEL_ID"
        const val PORTRAIT_VIDEO = "PORTRAIT_VIDEO"

        /**
         * With the defaults, portrait is off and classificationId is -1, so the first tab stays
         * selected.
         */
        fun launch(
            context: Context,
            title: String?,
            channelId: Int,
            portraitVideo: Boolean = false,
            classificationId: Int = -1
        ) {
            val intent = Intent(context, LearningClassificationsActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(CHANNEL_ID, channelId)
            intent.putExtra(PORTRAIT_VIDEO, portraitVideo)
            intent.putExtra(CLASSIFICATION_ID, classificationId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Every tab-related structure is built inside this observer. Until data arrives, or when
        // data is null or the list is empty, the pager has no adapter and tabList stays null.
        viewModel.getClassification(schoolChannelId)
            .observe(this, safeResultObserver {
                it.data?.let { classifications ->
                    if (classifications.isNotEmpty()) {
                        this.classifications = classifications
                        titles.add("全部")
                        titles.addAll(classifications.map { s -> s.name ?: "" })
                        // Id 0 stands for the "全部" page, and the classification ids follow in list
                        // order.
                        fragments.add(
                            LearningClassificationFragment.create(
                                schoolChannelId,
                                0,
                                portraitVideo
                            )
                        )
                        fragments.addAll(classifications.map { classification ->
                            LearningClassificationFragment.create(
                                schoolChannelId,
                                classification.id,
                                portraitVideo
                            )
                        })
                        val tempList = mutableListOf<TabModel>()
                        tempList.add(TabModel("0", "全部"))
                        // Example: with ids [5, 9, 12] and classificationId 9, the match is at
                        // index 1, so this becomes 2 because tab 0 is "全部". With no match it stays
                        // 0, and if ids repeat, the last match wins.
                        var defValidatePosition = 0
                        classifications.forEachIndexed { index, classification ->
                            if (classification.id == classificationId) {
                                defValidatePosition = index + 1
                            }
                            tempList.add(TabModel(classification.id.toString(), classification.name ?: ""))
                        }
                        tabList = tempList
                        viewBinding.viewpager.run {
                            // All fragment instances exist before the adapter is set, and the
                            // adapter hands them out by index.
                            adapter = LearningPageAdapter(fragments, supportFragmentManager)
                            viewBinding.slidingTabLayout.setViewPager(
                                this,
                                titles.toTypedArray()
                            )
                        }
                        viewBinding.slidingTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTagSelected(position: Int) {
                                currentTabIndex = position
                                // canonicalName can be null, hence orEmpty. The page key is the
                                // same for every tab, and only channelId tells the tabs apart.
                                val pageKey = LearningClassificationFragment::class.java.canonicalName
                                SensorSet.trackPage(pageKey.orEmpty(), Pair("channelId", schoolChannelId.toString()))
                            }
                        })
                        // The first tab is selected explicitly before any deferred jump below.
                        viewBinding.slidingTabLayout.setCurrentTab(0)
                        if (0 != defValidatePosition) {
                            // Jump to the requested classification once the tabs are laid out
                            viewBinding.slidingTabLayout.run {
                                post {
                                    this.setViewPagerItem(defValidatePosition, true)
                                }
                            }
                        }
                    }
                }
            })
        // Registered immediately in onCreate, before the observer has built any tabs. It only
        // records the position and makes no tracking call.
        viewBinding.slidingTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTagSelected(position: Int) {
                currentTabIndex = position
            }
        })
        viewBinding.ivDialog.setOnClickListener {
            val dialog = CategoryDialog(this, "全部")
            // tabList and currentTabIndex use the tab strip's indexing, so the dialog can
            // highlight the current tab and a clicked position maps straight to a tab.
            dialog.setData(tabList, currentTabIndex)
            dialog.show()
            dialog.setOnItemClickListener { _, position, _ ->
                viewBinding.slidingTabLayout.setCurrentTab(position)
                dialog.dismiss()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val title = intent.getStringExtra(TITLE)
        // Falls back to the fixed title when the extra is missing or empty.
        getPjtToolbar()?.setTitle(if (!title.isNullOrEmpty()) title else "商家学堂")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the screen is shown.
        SensorSet.trackScreenPage(this, Pair("channelId", schoolChannelId.toString()))
    }
}
