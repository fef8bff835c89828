/*
 * Shows a one-page list of learning channels with pull-to-refresh, built through a recycler
 * data-binder helper. onCreate registers three cell types and supplies a request callback. That
 * callback observes the view model's home-data LiveData and maps the response into an optional
 * classification group, followed by one portrait or landscape group per top channel, in response
 * order. Mark clicks from the portrait and landscape cells are kept in markClickItem. The helper
 * has to be built and assigned before nextPage starts the first load.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityMerchantLearningVideoBinding
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.ClassificationGroupCell
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.ILearningChannel
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.LandscapeGroup
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.LandscapeGroupCell
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.LearningClassificationGroup
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.PortraitGroup
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.PortraitGroupCell
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.widget.recyclerview.common.EmptyFooterCell
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder

/**
 * 商家学堂
 */
class MerchantLearningActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val viewBinding: ActivityMerchantLearningVideoBinding by lazy { ActivityMerchantLearningVideoBinding.inflate(layoutInflater) }
    /**
     * Assigned only once the builder finishes; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerDataBinderHelper: RecyclerDataBinderHelper<Unit, ILearningChannel, Unit>
    /**
     * Holds only the most recently clicked item; it stays null until a portrait or landscape cell
     * reports a click.
     */
    internal var markClickItem: LearningVideoModel? = null
    internal val viewModel by viewModels<MerchantLearningViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies screenUrl into the companion's screenName, which every instance of this activity
        // shares.
        screenName = screenUrl

        setContentView(viewBinding.root)
        val markClickItemListener = object : MarkClickItemListener {
            override fun onMarkClick(item: LearningVideoModel, position: Int) {
                // The position argument is dropped, so only the item itself is remembered.
                markClickItem = item
            }
        }
        val recyclerviewDataBinderHelperBuilder = RecyclerviewDataBinderHelperBuilder<Unit, ILearningChannel, Unit>().apply {
            activity = this@MerchantLearningActivity
            swipeRefreshLayout = viewBinding.swipeRefreshLayout
            recyclerView = viewBinding.recyclerView
            footerViewCell = EmptyFooterCell()
            buildList {
                pageSize = -1
                buildAdapter {
                    registerCell(ClassificationGroupCell())
                    registerCell(PortraitGroupCell(markClickItemListener))
                    registerCell(LandscapeGroupCell(markClickItemListener))
                }
                // Both leading parameters are ignored, so the first load and every refresh send
                // the same full request.
                buildCallbackRequest { _, _, receiver ->
                    viewModel.getLearningHome().observe(
                        this@MerchantLearningActivity,
                        // A failed request goes to handleError and then to the receiver, so the
                        // list ends its loading and any pull-to-refresh as failed.
                        safeResultObserver({ error ->
                            handleError(error)
                            receiver(error)
                        }) {
                            // If the response is not successful, items stays empty and the
                            // receiver still gets a successful empty list instead of an error.
                            val items = mutableListOf<ILearningChannel>()
                            if (it.isSuccessful()) {
                                if (!it.data.articleChannels.isNullOrEmpty()) {
                                    items.add(
                                        LearningClassificationGroup(
                                            it.data.articleChannels ?: emptyList()
                                        )
                                    )
                                }
                                // The isNullOrEmpty check makes the non-null assertion on the next
                                // line hold for this read.
                                if (!it.data.topChannelArticles.isNullOrEmpty()) {
                                    val articleTypes = it.data.topChannelArticles!!.map { channel ->
                                        if (channel.iconDimension == Ratio.PORTRAIT.type) {
                                            PortraitGroup(
                                                channel.name,
                                                channel.schoolChannelId,
                                                channel.topArticles ?: emptyList()
                                            )
                                        } else {
                                            LandscapeGroup(
                                                channel.name,
                                                channel.schoolChannelId,
                                                channel.topArticles ?: emptyList()
                                            )
                                        }
                                    }
                                    items.addAll(articleTypes)
                                }
                            }
                            // Reached for both successful and unsuccessful responses; only a
                            // failed request takes the error path above.
                            receiver(Result.success(items))
                        }
                    )
                }
            }
        }.build()
        this.recyclerDataBinderHelper = recyclerviewDataBinderHelperBuilder
        // Loads the header first if the built helper has a header controller; the safe call skips
        // it when there is none.
        recyclerviewDataBinderHelperBuilder.headerController?.nextPage()
        // Starts the first list load, which runs the request callback registered above.
        this.recyclerDataBinderHelper.nextPage()
    }

    companion object {
        /**
         * Needs no extras, since the activity reads nothing from its intent.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MerchantLearningActivity::class.java))
        }

        var screenName: String? = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Set after super.onPostCreate; if getPjtToolbar returns null, no title is shown.
        getPjtToolbar()?.setTitle("商家学堂")
    }

}
