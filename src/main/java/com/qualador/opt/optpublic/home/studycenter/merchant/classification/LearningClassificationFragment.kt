/*
 * Shows one channel's learning videos, optionally filtered by classification, as a paged,
 * refreshable grid. With tallVideo set, the grid has three columns of portrait cells; otherwise it
 * has two columns of landscape cells. Pages come from the activity-scoped ClassificationViewModel
 * through the binder helper's request callback. A LearningStatusEvent updates the matching item's
 * status in place and redraws the list.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.classification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.databinding.FragmentLearningContentBinding
import com.qualador.opt.optpublic.home.studycenter.event.LearningStatusEvent
import com.qualador.opt.optpublic.home.studycenter.merchant.MarkClickItemListener
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.LandscapeCell
import com.qualador.opt.optpublic.home.studycenter.merchant.cell.PortraitCell
import com.qualador.opt.optpublic.home.studycenter.merchant.view.GridSpacingItemDecoration
import com.qualador.opt.optpublic.home.studycenter.model.ArticleListReq
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.pjt.bubbleview.dp2px
import org.greenrobot.eventbus.Subscribe

class LearningClassificationFragment : BaseFragment() {

    companion object {
        /**
         * The argument keys must match the ones the lazy properties read, including the
         * "CHANEL_ID" spelling.
         */
        fun create(channelId: Int, classificationId: Int, tallVideo: Boolean = false): LearningClassificationFragment {
            val fragment = LearningClassificationFragment()
            val bundle = Bundle()
            bundle.putInt("CHANEL_ID", channelId)
            bundle.putInt("CLASSIFICATION_ID", classificationId)
            bundle.putBoolean("TALL_VIDEO", tallVideo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is scoped to the activity, so every fragment of that activity shares the same
     * ClassificationViewModel instance.
     */
    internal val viewModel by activityViewModels<ClassificationViewModel>()

    /**
     * The value is read from the arguments once; missing arguments give 0.
     */
    internal val channelId by lazy {
        arguments?.getInt("CHANEL_ID", 0) ?: 0
    }

    internal val classificationId by lazy {
        arguments?.getInt("CLASSIFICATION_ID", 0) ?: 0
    }

    internal val tallVideo by lazy {
        arguments?.getBoolean("TALL_VIDEO", false) ?: false
    }

    /**
     * The binding below lives as long as the fragment, so the same RecyclerView comes back when
     * the view is recreated; this flag stops the spacing decoration from being added a second
     * time.
     */
    private var itemDecorationAdded = false

    /**
     * The binding is inflated once per fragment instance, not once per view, and its root is
     * returned on every onCreateView.
     */
    private val viewBinding by lazy { FragmentLearningContentBinding.inflate(layoutInflater) }

    /**
     * This is assigned in onViewCreated before registerEventBus, so updateLearningStatus only runs
     * once it is set.
     */
    private lateinit var recyclerDataBinderHelper: RecyclerDataBinderHelper<Unit, LearningVideoModel, Unit>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!itemDecorationAdded) {
            itemDecorationAdded = true
            if (tallVideo) {
                // The span count here must match the GridLayoutManager's: 3 for tall videos, 2
                // otherwise.
                viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, dp2px(8), dp2px(20), false))
            } else {
                viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, dp2px(8), dp2px(12), false))
            }
        }
        return viewBinding.root
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if (tallVideo) 3 else 2)

        // Only the clicked item is kept; the position is ignored.
        val markClickItemListener = object : MarkClickItemListener {
            override fun onMarkClick(item: LearningVideoModel, position: Int) {
                markClickItem = item
            }
        }

        recyclerDataBinderHelper = RecyclerviewDataBinderHelperBuilder<Unit, LearningVideoModel, Unit>().apply {
            swipeRefreshLayout = viewBinding.swipeRefreshLayout
            recyclerView = viewBinding.recyclerView
            buildList {
                buildAdapter {
                    if (tallVideo) {
                        // Portrait cells go with the three-column layout and landscape cells with
                        // the two-column layout.
                        viewBindingCellManager.registerViewHolderCreator(
                            LearningVideoModel::class.java,
                            PortraitCell(true, markClickItemListener)
                        )
                    } else {
                        viewBindingCellManager.registerViewHolderCreator(
                            LearningVideoModel::class.java,
                            LandscapeCell(true, markClickItemListener)
                        )
                    }
                }

                buildCallbackRequest { page, pageSize, receiver ->
                    val req = ArticleListReq(channelId, if (classificationId == 0) null else classificationId, page, pageSize)
                    // Each page request adds a new observer tied to viewLifecycleOwner, so it
                    // stops when the view is destroyed.
                    viewModel.getArticleList(req).observe(viewLifecycleOwner,
                        safeResultObserver {
                            receiver(Result.success(it.data))
                        })
                }
            }
        }.build()
        // This triggers the first page load.
        recyclerDataBinderHelper.nextPage()
        registerEventBus()
    }

    /**
     * Holds the last item whose mark was clicked, or null before any click.
     */
    var markClickItem: LearningVideoModel? = null

    @Suppress("unused")
    @Subscribe
    fun updateLearningStatus(event: LearningStatusEvent) {
        // The match is by id and only the first one is used. With no match nothing changes, but
        // the list is still redrawn.
        val item = recyclerDataBinderHelper.getData().firstOrNull { event.articleId == it.id }
        item?.learningStatus = event.learningStatus

        recyclerDataBinderHelper.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }
}
