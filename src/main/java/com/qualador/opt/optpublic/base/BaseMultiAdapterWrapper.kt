/*
 * Builds a RecyclerView adapter with several item types from a configuration model, then feeds it
 * paged data. A BaseAdapterBuilder fills a BaseMultiAdapterModel. attachView hands that model to
 * the wrapper, and build then creates a BaseMultiRecyclerAdapter from it. The adapter registers
 * every item type, applies headers, the empty view, load-more settings and a footer, and is bound
 * to the configured RecyclerView. Row binding is delegated to the IAdapterHolder. Wrapper and
 * adapter share one model, so updateData can restore load-more from it after setSkeleton has
 * turned it off.
 */
package com.qualador.opt.optpublic.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * 类说明：Adapter 封装（支持多类型item）
 */
class BaseMultiAdapterWrapper<T : MultiItemEntity, K : BaseViewHolder> constructor(val holder: IAdapterHolder<T, K>) {

    /**
     * Default model with no item types, headers or RecyclerView, so attachView must run before
     * build for a usable adapter.
     */
    private var baseAdapterModel: BaseMultiAdapterModel = BaseMultiAdapterModel()

    /**
     * The adapter starts with an empty ArrayList, and header views are added in list order.
     */
    fun build(context: Context): BaseMultiRecyclerAdapter<T, K> {
        val adapter = BaseMultiRecyclerAdapter<T, K>(holder, ArrayList(), baseAdapterModel)
        with(baseAdapterModel) {
            if (headerViews.isNotEmpty()) {
                for (headerView in headerViews) {
                    adapter.addHeaderView(headerView)
                }
            }

            // Without an empty view, isUseEmpty(false) keeps the adapter from switching to an
            // empty state.
            if (emptyView != null) {
                adapter.emptyView = emptyView
                adapter.isUseEmpty(true)
            } else {
                adapter.isUseEmpty(false)
            }

            adapter.setEnableLoadMore(enableLoadMore)

            // The load-more view and listener are installed only when load-more is enabled.
            if (enableLoadMore) {
                adapter.setLoadMoreView(loadMoreView)
                adapter.setOnLoadMoreListener(loadMoreListener, recyclerView)
            }

            // This depends only on loadMoreView, so the COMPLETE footer is also added while
            // load-more is enabled but no custom view was given.
            if (loadMoreView == null) {
                val footerView = FooterView(context)
                footerView.changeStatus(FooterStatus.COMPLETE)
                adapter.footerView = footerView
            }

            // Keeps headers visible but hides the footer while the empty view is shown.
            adapter.setHeaderFooterEmpty(true, false)

            // With no RecyclerView configured, nothing is bound and the caller must attach the
            // returned adapter itself.
            recyclerView?.run {
                layoutManager = baseAdapterModel.manager
                setAdapter(adapter)
            }
        }
        return adapter
    }

    class BaseMultiRecyclerAdapter<T: MultiItemEntity, K : BaseViewHolder>(
        val holder: IAdapterHolder<T, K>,
        val dataList: List<T>,
        private val multiAdapterModel: BaseMultiAdapterModel
    ) : BaseMultiItemQuickAdapter<T, K>(dataList) {

        /**
         * Each MultiItemType maps an entity's item type to its layout, so items whose type is not
         * listed here have no registered layout.
         */
        init {
            for (entity: MultiItemType in multiAdapterModel.multiLayoutList) {
                addItemType(entity.type, entity.layoutResId)
            }
        }

        override fun convert(helper: K, item: T) {
            holder.convert(helper, item, this)
        }

        /**
         * 骨架屏样式，禁用上拉加载更多
         */
        fun setSkeleton(data: T) {
            // A single placeholder item replaces all data, and load-more stays off until the next
            // updateData restores it from the model.
            setOnLoadMoreListener(null, null)
            setEnableLoadMore(false)
            setNewData(mutableListOf(data))
        }

        /**
         * 对外数据更新的唯一出口
         */
        fun updateData(isFirstPage: Boolean, dataList: List<T>, pageSize: Int = 20) {
            // Turns load-more on from the model whenever it is off, so the first call after
            // setSkeleton, or after building with enableLoadMore false, enables it.
            if (!isLoadMoreEnable) {
                with(multiAdapterModel) {
                    setEnableLoadMore(true)
                    setLoadMoreView(loadMoreView)
                    setOnLoadMoreListener(loadMoreListener, recyclerView)
                }
            }
            // The first page replaces the data and later pages append to it.
            if (isFirstPage) {
                setNewData(dataList)
            } else {
                addData(dataList)
            }
            loadMoreComplete()

            // A short page ends paging. With pageSize 20, a page of 15 calls loadMoreEnd. A full
            // page of 20 keeps load-more open, so a later empty page (0 < 20) ends it.
            if (dataList.size < pageSize) {
                loadMoreEnd()
            }
        }

    }

    /**
     * 附加View
     */
    fun attachView(adapterModel: BaseMultiAdapterModel) {
        // Affects only later build calls, because an adapter that is already built keeps the model
        // it was given.
        this.baseAdapterModel = adapterModel
    }

    interface IAdapterHolder<T : MultiItemEntity, K : BaseViewHolder> {
        /**
         * The adapter is passed in so binding code can reach its data or positions.
         */
        fun convert(viewHolder: K, item: T, adapter: BaseMultiItemQuickAdapter<T, K>)
    }

    class BaseAdapterBuilder {

        /**
         * Every setter writes into this one instance, and buildConfig returns it rather than a
         * copy, so later setter calls also change a model already handed out.
         */
        var adapterModel: BaseMultiAdapterModel = BaseMultiAdapterModel()

        /**
         * 添加加载更多的配置
         */
        fun addLoadMore(
            enableLoadMore: Boolean,
            loadMoreView: LoadMoreView?,
            loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener?
        ) {
            with(adapterModel) {
                this.enableLoadMore = enableLoadMore
                this.loadMoreView = loadMoreView
                this.loadMoreListener = loadMoreListener
            }
        }

        /**
         * 添加 RecyclerView配置
         */
        fun addRecyclerView(
            recyclerView: RecyclerView,
            manager: RecyclerView.LayoutManager
        ) {
            with(adapterModel) {
                this.recyclerView = recyclerView
                this.manager = manager
            }
        }

        /**
         * 添加 空白页配置
         */
        fun addEmptyView(emptyView: View?) {
            adapterModel.emptyView = emptyView
        }

        /**
         * 添加头部View
         */
        fun addHeaderViews(headerViews: List<View>) {
            adapterModel.headerViews = headerViews
        }

        /**
         * 添加Item类型
         */
        fun addMultiLayoutList(multiLayoutList: List<MultiItemType>) {
            adapterModel.multiLayoutList = multiLayoutList
        }

        /**
         * build 配置
         */
        fun buildConfig(): BaseMultiAdapterModel {
            return adapterModel
        }
    }

    data class BaseMultiAdapterModel(
        var manager: RecyclerView.LayoutManager? = null,
        var enableLoadMore: Boolean = false,
        var loadMoreView: LoadMoreView? = null,
        var loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener? = null,
        var recyclerView: RecyclerView? = null,
        var headerViews: List<View> = ArrayList(),
        var multiLayoutList: List<MultiItemType> = ArrayList(),
        var emptyView: View? = null
    )

    /**
     * layoutResId defaults to -1 when only a type is given.
     */
    data class MultiItemType(
        var type: Int,
        var layoutResId: Int = -1
    )

}
