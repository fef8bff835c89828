/*
 * Builds the RecyclerView adapter for the version history list and binds each row. provideAdapter
 * fills a BaseAdapterBuilder with the row layout, a load-more footer wired to the caller's
 * listener, an empty view showing the given message, and the recycler with its layout manager. It
 * then attaches that config to a BaseAdapterWrapper and returns the built adapter, whose convert
 * callback hands every row to convertView.
 */
package com.qualador.opt.optpublic.setting.historyversion

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.account.R
import com.qualador.opt.net.model.optcontent.AppVersionInfo
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.MyLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.public_recycler_item_app_version.view.*
import java.util.Date

class HistoryVersionAdapterProvider {

    fun provideAdapter(
        recyclerView: RecyclerView,
        emptyMsg: String,
        loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener
    ):
            BaseAdapterWrapper.BaseRecyclerAdapter<AppVersionInfo, BaseViewHolder> {
        // The anonymous holder ignores its adapter argument and binds each row only through
        // convertView.
        val wrapper = BaseAdapterWrapper(object :
            BaseAdapterWrapper.IAdapterHolder<AppVersionInfo, BaseViewHolder> {
            override fun convert(
                viewHolder: BaseViewHolder, item: AppVersionInfo,
                adapter: BaseQuickAdapter<AppVersionInfo, BaseViewHolder>,
            ) {
                convertView(viewHolder, item)

            }

        })
        val baseAdapterBuilder = BaseAdapterWrapper.BaseAdapterBuilder()
        baseAdapterBuilder.addLayoutResId(R.layout.public_recycler_item_app_version)
        baseAdapterBuilder.addLoadMore(true, MyLoadMoreView(), loadMoreListener)
        // The FrameLayout is a throwaway parent used only to resolve layout params. attachToRoot
        // is false, so the view stays detached until the builder installs it as the empty view.
        val errorView = LayoutInflater.from(recyclerView.context)
            .inflate(
                R.layout.product_code_base_list_empty_layout,
                FrameLayout(recyclerView.context),
                false
            )
        val tipView = errorView.findViewById<TextView>(R.id.base_empty_tip_msg)
        tipView.text = emptyMsg
        // Places the empty-state drawable above the tip text, and the zeros leave the other sides
        // without a drawable.
        tipView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.bg_base_empty,
            0,
            0
        )
        baseAdapterBuilder.addEmptyView(errorView)
        baseAdapterBuilder.addRecyclerView(recyclerView, FixLinearLayoutManager(recyclerView.context))
        // buildConfig runs only after every add call, so the config carries the layout, load-more,
        // empty view and recycler together.
        wrapper.attachView(baseAdapterBuilder.buildConfig())
        return wrapper.build()
    }

    fun convertView(viewHolder: BaseViewHolder, item: AppVersionInfo) {
        val itemView = viewHolder.itemView
        itemView.tv_title.text = item.semVersion
        // item.date goes to the Date constructor, so it is read as milliseconds since the epoch.
        itemView.tv_date.text =
            TimeUtils.getDateFormat(Date(item.date), "yyyy年MM月dd日")
        itemView.setOnClickListener {
            // When asUri returns null nothing is launched, but the click is still tracked with the
            // version string.
            item.updateDescriptionLink.asUri()?.launch()
            SensorsDataTrackUtils2.trackCustomDefinedClick(itemView.tv_title, arrayOf(), item.semVersion)
        }
    }
}
