/*
 * Builds a BaseQuickAdapter-based list adapter from a configuration model. BaseAdapterBuilder
 * fills a BaseAdapterModel, which is passed to attachView before build() is called. build() then
 * reads that model to add headers, the empty view and load-more, and attaches the adapter and
 * layout manager to the RecyclerView if one was given. Item binding goes to an IAdapterHolder, so
 * callers supply only the convert logic. updateData replaces or appends a page and ends load-more
 * once a page comes back short or the total is reached.
 */
package com.qualador.opt.optpublic.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * @Desc: Adapter构造器
 */
class BaseAdapterWrapper<T, K : BaseViewHolder>(val holder: IAdapterHolder<T, K>) {

    /**
     * 承载配置的容器
     */
    private var baseAdapterModel = BaseAdapterModel()

    /**
     * 装配配置，返回Adapter
     */
    fun build(): BaseRecyclerAdapter<T, K> {
        // Uses whatever model attachView stored last; without attachView the default model
        // applies, with layoutResId -1 and no RecyclerView.
        val adapter = BaseRecyclerAdapter(baseAdapterModel.layoutResId, holder)

        baseAdapterModel.headerViews.forEach {
            adapter.addHeaderView(it)
        }
        // Keeps header views visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true)
        adapter.setUpFetchEnable(false)

        // The empty view is switched on only when one was configured, so an empty list otherwise
        // shows nothing extra.
        if (baseAdapterModel.emptyView != null) {
            adapter.emptyView = baseAdapterModel.emptyView
            adapter.isUseEmpty(true)
        } else {
            adapter.isUseEmpty(false)
        }

        adapter.setEnableLoadMore(baseAdapterModel.enableLoadMore)
        // The view and listener are applied only when load-more is enabled; the listener is tied
        // to the model's recyclerView, which stays null unless addRecyclerView was called.
        if (baseAdapterModel.enableLoadMore) {
            adapter.setLoadMoreView(baseAdapterModel.loadMoreView)
            adapter.setOnLoadMoreListener(
                baseAdapterModel.loadMoreListener,
                baseAdapterModel.recyclerView
            )
        }
        // Without a configured RecyclerView the caller must attach the returned adapter itself;
        // the layout manager is set before the adapter.
        baseAdapterModel.recyclerView?.let {
            it.layoutManager = baseAdapterModel.manager
            it.adapter = adapter
        }
        return adapter
    }

    /**
     * 绑定附加信息
     */
    fun attachView(adapterModel: BaseAdapterModel) {
        // Replaces the whole model rather than merging, so this must run before build() to take
        // effect.
        baseAdapterModel = adapterModel
    }

    data class BaseAdapterModel(
        /**
         * 列表item layout
         */
        var layoutResId: Int = -1,

        /**
         * 列表布局类型 线性or网格
         */
        var manager: RecyclerView.LayoutManager? = null,

        /**
         * 是否需要加载更多
         */
        var enableLoadMore: Boolean = false,

        /**
         * 加载更多视图
         */
        var loadMoreView: LoadMoreView? = null,

        /**
         * 上拉加载更多监听
         */
        var loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener? = null,

        /**
         * RecyclerView
         */
        var recyclerView: RecyclerView? = null,
        /**
         * 头部视图
         */
        var headerViews: List<View> = mutableListOf(),

        /**
         * 空视图
         */
        var emptyView: View? = null,

        /**
         * 最大值
         */
        var maxSize: Int = 20
    )

    /**
     * All add calls mutate one model, and buildConfig returns that same instance, so later add
     * calls still change a model already handed out.
     */
    class BaseAdapterBuilder {
        var adapterModel = BaseAdapterModel()

        /**
         * 是否需加载更多视图
         */
        fun addLoadMore(
            enable: Boolean,
            loadMoreView: LoadMoreView,
            listener: BaseQuickAdapter.RequestLoadMoreListener?
        ) {
            adapterModel.enableLoadMore = enable
            adapterModel.loadMoreView = loadMoreView
            adapterModel.loadMoreListener = listener
        }

        fun addRecyclerView(
            recyclerView: RecyclerView,
            manager: RecyclerView.LayoutManager
        ) {
            adapterModel.recyclerView = recyclerView
            adapterModel.manager = manager
        }

        fun addEmptyView(emptyView: View?) {
            adapterModel.emptyView = emptyView
        }

        fun addHeaderViews(headerViews: List<View>) {
            adapterModel.headerViews = headerViews
        }

        fun addLayoutResId(layoutResId: Int) {
            adapterModel.layoutResId = layoutResId
        }

        fun buildConfig(): BaseAdapterModel {
            return adapterModel
        }
    }

    /**
     * Also receives the adapter so bind code can reach its data or other state.
     */
    interface IAdapterHolder<T, K : BaseViewHolder> {
        fun convert(item: K, t: T, adapter: BaseQuickAdapter<T, K>)
    }

    class BaseRecyclerAdapter<T, K : BaseViewHolder>(
        @LayoutRes layoutResId: Int,
        val holder: IAdapterHolder<T, K>
    ) :
        BaseQuickAdapter<T, K>(layoutResId) {

        fun updateData(
            isRefresh: Boolean,
            dataList: List<T>,
            pageSize: Int = 20,
            total: Int = 0
        ) {
            // Clears the loading state first so the next scroll can trigger another load.
            this.loadMoreComplete()
            if (isRefresh) {
                setNewData(dataList)
            } else {
                this.addData(dataList)
            }
            // Example with pageSize 20: a page of 12 items ends load-more; with total 40, a second
            // full page of 20 makes data.size 40 and also ends it.
            if (dataList.size < pageSize || this.data.size == total) {
                this.loadMoreEnd()
            }
        }

        /**
         * Forwards each bind to the holder passed in at construction.
         */
        override fun convert(item: K, t: T) {
            holder.convert(item, t, this)
        }
    }
}
