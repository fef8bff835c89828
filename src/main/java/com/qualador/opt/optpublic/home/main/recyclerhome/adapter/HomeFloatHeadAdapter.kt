/*
 * Drives a RecyclerView of home-page sections from a list of RecyclerHomeData, picking a holder by
 * each item's type: a banner, a learning-center entry, an action header, one of fourteen action
 * styles that share one wrapper layout, or an empty view for anything else. Action sections are
 * filled by a binder built for each bind. The adapter hands every binder its startTimer hook,
 * which shortens the countdown by the time since refreshData and registers it with GlobalUITimer
 * under the fragment, keyed in countDownMap by the view's hash code. notifyDataChanged removes all
 * those countdowns before redrawing, so each rebind registers fresh ones. Banner clicks launch a
 * link from a list chosen by AppStatus.isVestBagForAuditors, and the header's sale-count view is
 * kept so setBatchSaleCount can update it later.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadImage
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.databinding.LayoutHomeActionItemWrapperBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeItemHeaderBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeItemLearningCenterBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeRecyclerItemBannerBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.LearningCenter
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.recyclerhome.page.RecyclerHomeFragmentV2
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.GlobalUITimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.TimerTickListener
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleEightModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFiveModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleFourModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew01Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew02Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew03Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNew04Model
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleNineModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleOneModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSevenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleSixModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTenModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleThreeModel
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleTwoModel
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionEightBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionFiveBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionFourBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionHeightNew1And2Binder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionHeightNew3And4Binder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionItemHeader
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionNineBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionOneBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionSevenBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionSixBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionTenBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionThreeBinder
import com.qualador.opt.optpublic.home.main.servicehome.view.HomeActionTwoBinder
import com.qualador.opt.optpublic.home.studycenter.merchant.MerchantLearningActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.TurnTextView
import com.qualador.opt.optpublic.widget.banner.OptBannerAdapter
import com.qualador.opt.optpublic.widget.banner.RectangleIndicator
import com.qualador.opt.optpublic.widget.banner.setBannerPageMargin
import com.qualador.opt.user.OptUserService
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * Keeps the fragment and the list it was given; getItemCount and getItem read that list directly,
 * so a caller that changes its contents must call notifyDataChanged or refreshData afterwards. The
 * fragment is also the owner passed to GlobalUITimer for every countdown.
 */
class HomeFloatHeadAdapter(private val fragment: BaseFragment, private val data: List<RecyclerHomeData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Canonical name of the fragment's class, computed on first use; homeActionClick passes it as
     * the screen name when tracking action-link clicks.
     */
    private val screenName: String by lazy {
        fragment.javaClass.canonicalName
    }

    /**
     * Receives countDownEnd from every action binder when one of its countdowns ends; while it is
     * null those events are dropped.
     */
    var mClickListener: OnItemClickListener? = null

    /**
     * The sale-count view of the header bound most recently; setBatchSaleCount writes to it, and
     * it stays null until an ACTION_HEADER item has been bound.
     */
    private var batchSaleCountText: TurnTextView? = null

    /**
     * Called while an action section binds, with the id and title of each item whose link equals
     * the ClassificationList link, so it fires again every time that section is rebound.
     */
    var pageSensorCallback: ((Int?, String?) -> Unit)? = null

    /**
     * Elapsed-realtime stamp of the last refreshData; while it is 0, parseRealCountDownTime uses
     * countdown values unchanged.
     */
    var previousTime = 0L

    /**
     * Banner images used in place of the server list when AppStatus.isVestBagForAuditors is
     * true. The entry at the same index in vestBagBannerLink is the page's link.
     */
    private val vestBagBannerImg: ArrayList<String> by lazy {
        arrayListOf<String>()
    }

    private val vestBagBannerLink: ArrayList<String> by lazy {
        arrayListOf<String>()
    }

    /**
     * Indexes the list with no bounds check; onBindViewHolder checks the range before it gets
     * here.
     */
    fun getItem(position: Int) = data[position]

    override fun getItemCount() = data.size

    /**
     * The item's own type is the view type, so it has to equal one of the RecyclerDataTypeEnum
     * values handled in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    /**
     * Removes every registered countdown from GlobalUITimer before the full redraw, so the
     * listeners from the previous binding are gone before the rebind registers new ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        clearCountDown()
        notifyDataSetChanged()
    }

    fun refreshData() {
        // Stamped before the redraw so that the countdowns bound from the new data are shortened
        // by the time that passes after this moment.
        previousTime = SystemClock.elapsedRealtime()
        notifyDataChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A view type not listed below gets an EmptyHolder around a bare View, and
        // onBindViewHolder has no branch for it, so such an item takes a position but shows
        // nothing.
        val viewHolder = when {
            viewType == RecyclerDataTypeEnum.BANNER.type -> {
                val binding = LayoutHomeRecyclerItemBannerBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                BannerHolder(binding.root, binding)
            }
            viewType == RecyclerDataTypeEnum.LEARNING_CENTER.type -> {
                val binding = LayoutHomeItemLearningCenterBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                LearningCenterHolder(binding.root, binding)
            }
            viewType == RecyclerDataTypeEnum.ACTION_HEADER.type -> {
                val binding = LayoutHomeItemHeaderBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ActionStyleHeaderHoler(binding.root, binding)
            }
            // All fourteen action styles inflate the same wrapper layout and differ only in the
            // binder used in onBindViewHolder, so a holder can be recycled from one style to
            // another.
            viewType == RecyclerDataTypeEnum.ACTION_STYLE_01.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_02.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_03.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_04.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_05.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_06.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_07.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_08.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_09.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_10.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_01.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_02.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_03.type ||
                    viewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_04.type
                -> {
                val binding = LayoutHomeActionItemWrapperBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ActionStyleZoneHolder(binding.root, binding)
            }
            else -> EmptyHolder(View(viewGroup.context))
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A position outside the current list returns without binding anything.
        if (data.isEmpty() || position < 0 || position >= data.size) {
            return
        }

        val item = getItem(position)
        // Each branch below casts both the holder and the item to the classes its view type
        // implies; an item whose type does not match its class fails with ClassCastException.
        val itemType = getItemViewType(position)

        when (itemType) {
            RecyclerDataTypeEnum.BANNER.type -> {
                val state = holder as BannerHolder
                val bannerModel = item as MBanner
                bindBannerHolder(state, bannerModel, position)
            }
            RecyclerDataTypeEnum.ACTION_HEADER.type -> {
                val state = holder as ActionStyleHeaderHoler
                val headerModel = item as ActionHeaderModel
                bindActionStyleHeaderHoler(state, headerModel, position)
            }

            RecyclerDataTypeEnum.LEARNING_CENTER.type -> {
                val state = holder as LearningCenterHolder
                val headerModel = item as LearningCenter
                bindLearningVideoStyleHeaderHoler(state, headerModel, position)
            }

            // 动作板块样式1
            RecyclerDataTypeEnum.ACTION_STYLE_01.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleOneModel
                bindActionStyleOne(state, actionModel, position)
            }
            // 动作板块样式2
            RecyclerDataTypeEnum.ACTION_STYLE_02.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleTwoModel
                bindActionStyleTwo(state, actionModel, position)
            }
            // 动作板块样式3
            RecyclerDataTypeEnum.ACTION_STYLE_03.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleThreeModel
                bindActionStyleThree(state, actionModel, position)
            }
            // 动作板块样式4
            RecyclerDataTypeEnum.ACTION_STYLE_04.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleFourModel
                bindActionStyleFour(state, actionModel, position)
            }
            // 动作板块样式5
            RecyclerDataTypeEnum.ACTION_STYLE_05.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleFiveModel
                bindActionStyleFive(state, actionModel, position)
            }
            // 动作板块样式6
            RecyclerDataTypeEnum.ACTION_STYLE_06.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleSixModel
                bindActionStyleSix(state, actionModel, position)
            }
            // 动作板块样式7
            RecyclerDataTypeEnum.ACTION_STYLE_07.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleSevenModel
                bindActionStyleSeven(state, actionModel, position)
            }
            // 动作板块样式8
            RecyclerDataTypeEnum.ACTION_STYLE_08.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleEightModel
                bindActionStyleEight(state, actionModel, position)
            }
            // 动作板块样式9
            RecyclerDataTypeEnum.ACTION_STYLE_09.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleNineModel
                bindActionStyleNine(state, actionModel, position)
            }
            // 动作板块样式10
            RecyclerDataTypeEnum.ACTION_STYLE_10.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleTenModel
                bindActionStyleTen(state, actionModel, position)
            }
            // 动作板块样式1（新）
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_01.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleNew01Model
                // NEW_01 and NEW_02 share one bind method and differ only in the 1 or 2 passed as
                // its type.
                bindActionStyleNew1And2(state, actionModel, 1, position)
            }
            // 动作板块样式2（新）
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_02.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleNew02Model
                bindActionStyleNew1And2(state, actionModel, 2, position)
            }

            // 动作板块样式3（新）
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_03.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleNew03Model
                // NEW_03 and NEW_04 share the 3-and-4 bind method the same way, with 1 for NEW_03
                // and 2 for NEW_04.
                bindActionStyleNew3And4(state, actionModel, 1, position)
            }

            // 动作板块样式4（新）
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_04.type -> {
                val state = holder as ActionStyleZoneHolder
                val actionModel = item as ActionStyleNew04Model
                bindActionStyleNew3And4(state, actionModel, 2, position)
            }
        }
    }

    // 最后一个板块使用圆角背景和底部间距，其余板块使用白色背景
    private fun setActionViewBg(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches write the bottom margin, padding and background, so a holder that was last
        // and is recycled into a middle position loses the last-item look.
        val itemView = holder.itemView
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        val horizontalPadding = dp2px(12f).toInt()
        val topPadding = dp2px(8f).toInt()
        // With five items, positions 0 to 3 get 12dp side padding, 8dp top padding and no bottom
        // margin on white; position 4 also gets a 12dp bottom margin, 12dp bottom padding and the
        // bg_home_area_content drawable.
        if (position < data.size - 1) {
            params.bottomMargin = 0
            itemView.setPadding(horizontalPadding, topPadding, horizontalPadding, 0)
            itemView.setBackgroundColor(holder.itemView.context.resources.getColor(android.R.color.white))
        } else {
            params.bottomMargin = horizontalPadding
            itemView.setPadding(horizontalPadding, topPadding, horizontalPadding, horizontalPadding)
            val lastItemView = holder.itemView
            lastItemView.background = lastItemView.context.resources.getDrawable(R.drawable.bg_home_area_content)
        }
    }

    // 动作板块样式1
    private fun bindActionStyleOne(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleOneModel,
        position: Int
    ) {
        setActionViewBg(state, position)
        // A fresh binder is made on every bind and its hooks are set before onViewBind, so any
        // countdown it starts while binding goes through this adapter's startTimer and any end
        // reaches mClickListener.
        val actionOneBinder = HomeActionOneBinder()
        actionOneBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        // The binder chooses the key view; startTimer stores the timer in that view's tag and keys
        // countDownMap by the view's hash code.
        actionOneBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionOneBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleOneItemClick(state, this@HomeFloatHeadAdapter)
        )

        // Runs on every bind after the views are filled, so the ClassificationList report repeats
        // as the list scrolls back to this section.
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式8
    private fun bindActionStyleEight(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleEightModel,
        position: Int
    ) {
        // Same sequence as style 1: background by position, a new binder wired to the countdown
        // hooks, then the ClassificationList report.
        setActionViewBg(state, position)
        val actionEightBinder = HomeActionEightBinder()
        actionEightBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionEightBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionEightBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleEightItemClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式5
    private fun bindActionStyleFive(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleFiveModel,
        position: Int
    ) {
        // Style 5 follows the same order as the other numbered styles, with its own binder and
        // click handler class.
        setActionViewBg(state, position)
        val actionFiveBinder = HomeActionFiveBinder()
        actionFiveBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionFiveBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionFiveBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleFiveItemClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    /**
     * Style 6 follows the same steps; only the binder and the click handler class differ.
     */
    private fun bindActionStyleSix(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleSixModel,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionSixBinder = HomeActionSixBinder()
        actionSixBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionSixBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionSixBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleSixClick(state, this@HomeFloatHeadAdapter)
        )

        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式7
    private fun bindActionStyleSeven(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleSevenModel,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionSevenBinder = HomeActionSevenBinder()
        actionSevenBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionSevenBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionSevenBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleSevenClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式2
    private fun bindActionStyleTwo(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleTwoModel,
        position: Int
    ) {
        // Style 2 uses the same wiring; setActionViewBg runs first so the background is reset on
        // every rebind.
        setActionViewBg(state, position)
        val actionTwoBinder = HomeActionTwoBinder()
        actionTwoBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionTwoBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionTwoBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleTwoClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式3
    private fun bindActionStyleThree(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleThreeModel,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionThreeBinder = HomeActionThreeBinder()
        actionThreeBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionThreeBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionThreeBinder.onViewBind(
            actionModel,
            state.itemView,
            BindActionStyleThreeClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式4
    private fun bindActionStyleFour(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleFourModel,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionFourBinder = HomeActionFourBinder()
        actionFourBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionFourBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionFourBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleFourItemClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    /**
     * Serves ACTION_STYLE_NEW_01 and NEW_02; type arrives as 1 or 2 from onBindViewHolder and goes
     * to the binder's constructor, and the item is handled only as RecyclerHomeActionData.
     */
    private fun bindActionStyleNew1And2(
        state: ActionStyleZoneHolder,
        actionModel: RecyclerHomeActionData,
        type: Int,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionFourBinder = HomeActionHeightNew1And2Binder<RecyclerHomeActionData>(type)
        actionFourBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        // Forwards to startTimer exactly as the numbered styles do, with the lambda's parameter
        // types written out.
        actionFourBinder.startTimer = { key: View, countDownTime: Long, timeEveryChange: (millis: Long) -> Unit, timeFinishCallBack: () -> Unit ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionFourBinder.onViewBind(
            actionModel,
            state.itemView,
            BindActionStyleNew1And2ItemClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    /**
     * Serves ACTION_STYLE_NEW_03 and NEW_04 with type 1 and 2 respectively, in the same order of
     * steps as bindActionStyleNew1And2 but with the 3-and-4 binder.
     */
    private fun bindActionStyleNew3And4(
        state: ActionStyleZoneHolder,
        actionModel: RecyclerHomeActionData,
        type: Int,
        position: Int
    ) {
        setActionViewBg(state, position)
        val actionFourBinder = HomeActionHeightNew3And4Binder<RecyclerHomeActionData>(type)
        actionFourBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionFourBinder.startTimer = { key: View, countDownTime: Long, timeEveryChange: (millis: Long) -> Unit, timeFinishCallBack: () -> Unit ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionFourBinder.onViewBind(
            actionModel,
            state.itemView,
            BindActionStyleNew3And4ItemClick(state, this@HomeFloatHeadAdapter)
        )
        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式9
    private fun bindActionStyleNine(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleNineModel,
        position: Int
    ) {
        // Style 9 uses the same wiring and the same ClassificationList report after binding.
        setActionViewBg(state, position)
        val actionNineBinder = HomeActionNineBinder()
        actionNineBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionNineBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionNineBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleNineItemClick(state, this@HomeFloatHeadAdapter)
        )

        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }
    }

    // 动作板块样式10
    private fun bindActionStyleTen(
        state: ActionStyleZoneHolder,
        actionModel: ActionStyleTenModel,
        position: Int
    ) {
        // Style 10 ends the set of numbered styles with the same wiring as the others.
        setActionViewBg(state, position)
        val actionTenBinder = HomeActionTenBinder()
        actionTenBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        actionTenBinder.startTimer = { key, countDownTime, timeEveryChange, timeFinishCallBack ->
            startTimer(key, countDownTime, timeEveryChange, timeFinishCallBack)
        }
        actionTenBinder.onViewBind(
            actionModel, state.itemView, BindActionStyleTenClick(state, this@HomeFloatHeadAdapter)
        )

        actionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
            }
        }

    }


    private fun bindActionStyleHeaderHoler(
        state: ActionStyleHeaderHoler, headerModel: ActionHeaderModel, position: Int
    ) {
        // Keeping this view lets setBatchSaleCount change the figure without a rebind; once this
        // holder is recycled the field still points at the last header view bound.
        batchSaleCountText = state.binding.tvSaleCount
        val headerBinder = HomeActionItemHeader()
        headerBinder.onViewBind(
            headerModel, state.itemView, BindActionStyleHeaderHolerItemClick(state)
        )
    }

    /**
     * Set to the banner's adapter position on bind and then to the selected page index by the page
     * listener, so after any page change it holds a page index.
     */
    var bannerPosition: Int = -1

    private fun bindBannerHolder(
        holder: BannerHolder, banner: MBanner, position: Int
    ) {
        val mBinding = holder.binding

        bannerPosition = position

        // Only the first background picture is applied on bind; later pages change it through the
        // page listener.
        if (banner.bannerBgPics.isNotEmpty()) {
            cacheHeaderImageBg(banner.bannerBgPics[0], holder)
        }
        // Indicator, adapter, page margin and data are all set again on each bind; the page corner
        // radius and the page margin are both 12dp.
        mBinding.banner.setIndicator(RectangleIndicator(holder.itemView.context))
        (mBinding.banner as Banner<String, OptBannerAdapter>).also {
            it.setAdapter(
                OptBannerAdapter(
                    roundRadiusSize = dp2px(12f).toInt()
                )
            )
            it.setBannerPageMargin(dp2px(12f).toInt())
            // Images come from the alternate list when AppStatus.isVestBagForAuditors is true,
            // and from banner.bannerPics otherwise. The click handler below picks the link list by
            // the same check, so image and link stay paired by index.
            if (AppStatus.isVestBagForAuditors) {
                it.setDatas(vestBagBannerImg)
            } else {
                it.setDatas(banner.bannerPics)
            }
            // A new page listener is added each time this holder is bound.
            it.addOnPageChangeListener(bannerPageChangeListener(banner, this@HomeFloatHeadAdapter, holder))
            // pos is the index of the page shown; titles and ids are read at that index for
            // tracking, and the link is read with getOrNull, so a page with no matching link entry
            // launches nothing, and a link that asUri turns into null launches nothing either.
            it.setOnBannerListener { data, pos ->

                SensorSet.trackHomeBannerClicked(
                    mBinding.banner,
                    RecyclerHomeFragmentV2::class.java.canonicalName,
                    banner.titles[pos],
                    banner.ids[pos]
                )

                (if (AppStatus.isVestBagForAuditors) vestBagBannerLink else banner.skipPaths).getOrNull(
                    pos
                )?.asUri()?.launch()
            }
            // Starts the banner's paging once its data and listeners are in place.
            it.start()
        }
    }

    /**
     * A null or blank path shows the bundled ic_home_banner_bg image; any other path goes to
     * loadImage.
     */
    fun cacheHeaderImageBg(path: String?, holder: BannerHolder) {
        val mBinding = holder.binding
        if (path.isNullOrBlank()) {
            mBinding.ivBannerBg.setImageResource(R.drawable.ic_home_banner_bg)
        } else {
            mBinding.ivBannerBg.loadImage(path, 0, 0)
        }
    }

    // 动作板块样式的点击事件处理
    fun homeActionClick(view: View, item: ActionStyleItem) {
        // Every action click is tracked first, whatever the item's state turns out to be.
        SensorSet.trackHomePageActionLinkClick(view, item.link, screenName)

        // 埋点
        if (item.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
            // A null id becomes 0 and a null title an empty string in the tracked values; user_id
            // is the merchant id read from OptUserService.
            val pairs = arrayOf(
                "id" to "${item.id ?: 0}",
                "name" to "${item.title ?: ""}",
                "user_id" to "${ServiceManager.getService(OptUserService::class.java).getMerchantId()}"
            )

            SensorsDataTrackUtils2.trackCustomDefinedClick(
                view,
                arrayOf<Pair<String, Any?>>(*pairs),
                "\u70b9\u51fb\u7231\u5206\u7c7b\u4e13\u573a\u573a\u6b21"
            )
        }

        // isEnterInWarm equal to 1 opens the link whatever the status: isEnterInWarm 1 with status
        // 2 launches, while isEnterInWarm 0 with status 3 shows the toast and returns.
        if (item.isEnterInWarm == 1) {
            item.link.asUri()?.launch()
            return
        }

        // Statuses 2 and 3 stop with a toast instead of navigating.
        if (item.status == 2 || item.status == 3) {
            ToastUtils.showToast("\u5c1a\u672a\u5f00\u59cb\uff0c\u656c\u8bf7\u671f\u5f85")
            return
        }

        // Any other status opens the link; if asUri gives null, nothing is launched.
        item.link.asUri()?.launch()
    }

    /**
     * Builds the listener that follows the selected banner page and writes bannerPosition and the
     * background through the adapter passed as that.
     */
    private fun bannerPageChangeListener(
        banner: MBanner, that: HomeFloatHeadAdapter, holder: BannerHolder
    ) = object : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            that.bannerPosition = position
            // The check only rules out empty lists; bannerBgPics is then read at the page index,
            // so it needs an entry for every page shown.
            if (banner.bannerPics.isNotEmpty() && banner.bannerBgPics.isNotEmpty()) {
                that.cacheHeaderImageBg(banner.bannerBgPics[position], holder)
            }
        }


        // Scroll offsets and scroll state are not acted on; only page selection matters here.
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun startTimer(
        key: View,
        countDownTime: Long,
        timeEveryChange: (millis: Long) -> Unit,
        timeFinishCallBack: () -> Unit
    ) {
        // A remaining time of 0 calls timeFinishCallBack straight away instead of starting a
        // timer, so a countdown that has already run out still reaches its finished state on bind.
        val realTime = parseRealCountDownTime(countDownTime)
        if (realTime > 0L) {
            addCountDown(key, realTime, timeEveryChange, timeFinishCallBack);
        } else {
            timeFinishCallBack()
        }
    }

    /**
     * Subtracts the time since refreshData and clamps at 0, so countDownTime has to be in
     * milliseconds like elapsedRealtime. Example: 60000 with a refresh 15000 ms ago gives 45000; a
     * refresh 70000 ms ago gives -10000, clamped to 0. Before any refresh previousTime is 0 and
     * the value passes through unchanged.
     */
    private fun parseRealCountDownTime(countDownTime: Long): Long = if (previousTime == 0L) {
        countDownTime
    } else {
        (countDownTime - (SystemClock.elapsedRealtime() - previousTime)).let {
            if (it > 0L) it else 0L
        }
    }

    private fun countDownListener(
        timeEveryChange: (millis: Long) -> Unit, timeFinishCallBack: () -> Unit
    ): OnCountDownListener {
        // Adapts the two lambdas to OnCountDownListener: each tick passes the remaining
        // milliseconds on, and the finish calls the end callback.
        return object : OnCountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                timeEveryChange(millisUntilFinished)
            }

            override fun onFinish() {
                timeFinishCallBack()
            }
        }
    }

    fun addCountDown(
        key: View,
        countDownTime: Long,
        timeEveryChange: (millis: Long) -> Unit,
        timeFinishCallBack: () -> Unit
    ) {
        // The timer and listener are made once per view and kept in its tag; later calls on the
        // same view reuse that pair, so the callbacks given on those calls are not used and the
        // first pair's callbacks keep receiving ticks.
        if (key.tag == null) {
            val myCountDownTimer = MyCountDownTimer()
            val timerListener =
                countDownListener(timeEveryChange, timeFinishCallBack)
            key.tag = Pair(myCountDownTimer, timerListener)
        }

        val tag = key.tag
        // If the tag holds anything other than a Pair, no countdown is started.
        if (tag is Pair<*, *>) {
            // The casts assume a Pair found in the tag was stored by this method.
            val timer = tag.first as MyCountDownTimer
            val listener = tag.second as OnCountDownListener
            // The timer is started against the fragment, so the countdown belongs to that fragment
            // rather than to this adapter, and is kept under the view's hash code so that
            // clearCountDown, cancelAllTimers and removeCountDown reach it.
            countDownMap.put(key.hashCode(), timer.start(fragment, countDownTime, listener))
        }
    }

    /**
     * Removes each listener from GlobalUITimer but leaves the entries in countDownMap;
     * clearCountDown and removeCountDown are the calls that also drop the entries.
     */
    fun cancelAllTimers() {
        if (countDownMap.size() == 0) return
        countDownMap.forEach { _, listener ->
            GlobalUITimer.remove(fragment, listener)
        }
    }

    fun setBatchSaleCount(saleCount: Int) {
        try {
            // formatIntegerMoney gets the count as a Double and the TurnTextView is restarted;
            // with no header bound both calls do nothing, and any exception is caught and ignored
            // so the caller is never interrupted.
            batchSaleCountText?.text = saleCount.toDouble().formatIntegerMoney()
            batchSaleCountText?.start()
        } catch (e: Exception) {

        }
    }

    /**
     * Sets the start-learning click listener again on each bind, replacing the one set on the
     * previous bind of this holder.
     */
    fun bindLearningVideoStyleHeaderHoler(
        holder: LearningCenterHolder, itemData: LearningCenter, position: Int
    ) {
        // 进入商家学习中心入口
        holder.binding.startLearning.setOnClickListener { view ->
            val token = TokenSpUtils.getRefreshToken()

            // A missing or blank refresh token sends the user to the login deep link instead of
            // the learning center.
            if (token.isNullOrBlank()) {
                DeepLinkContract.loginUri().asUri()?.launch()
            } else {
                SensorSet.trackMerchantLearningCenter(view)
                // Opens MerchantLearningActivity from the clicked view's context after the
                // tracking call.
                view.context.startActivity(Intent(view.context, MerchantLearningActivity::class.java))
            }
        }
    }

    // 空的ViewHolder
    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    // header头的ViewHolder
    inner class ActionStyleHeaderHoler(
        view: View, var binding: LayoutHomeItemHeaderBinding
    ) : RecyclerView.ViewHolder(view)

    // 动作板块zone的ViewHolder
    inner class ActionStyleZoneHolder(
        view: View, var binding: LayoutHomeActionItemWrapperBinding
    ) : RecyclerView.ViewHolder(view)

    // banner的ViewHolder
    inner class BannerHolder(view: View, var binding: LayoutHomeRecyclerItemBannerBinding) : RecyclerView.ViewHolder(view)

    // LearningCenter
    inner class LearningCenterHolder(view: View, var binding: LayoutHomeItemLearningCenterBinding) : RecyclerView.ViewHolder(view)

    /**
     * Countdown listeners keyed by the hash code of the view that addCountDown starts them on;
     * removeCountDown and clearCountDown look them up by that key.
     */
    val countDownMap: SparseArray<TimerTickListener> = SparseArray<TimerTickListener>()

    /**
     * Removes the listener for one key (a view's hash code) from GlobalUITimer and from the map.
     */
    fun removeCountDown(key: Int) {
        /**
         * indexOfKey returns a negative value for an absent key, so a key with no listener is
         * ignored instead of removing a null listener.
         */
        if (countDownMap.indexOfKey(key) >= 0) {
            GlobalUITimer.remove(fragment, countDownMap[key])
            countDownMap.remove(key)
        }
    }

    fun clearCountDown() {
        val countDownMap = countDownMap
        // The size is read once and entries are visited by index through keyAt, because
        // countDownMap is keyed by view hash code, not by index. The map is cleared only after
        // every listener has been removed.
        val size = countDownMap.size()
        // An empty map skips the loop and goes straight to the clear.
        if (size > 0) {
            for (i in 0 until size) {
                val key = countDownMap.keyAt(i)
                GlobalUITimer.remove(fragment, countDownMap[key])
            }
        }
        this.countDownMap.clear()
    }

    /**
     * Goes through cancelAllTimers, so the listeners leave GlobalUITimer while their countDownMap
     * entries stay.
     */
    fun clearEvent() {
        cancelAllTimers()
    }

    /**
     * Set by the host through mClickListener so the host can react to events from the action
     * sections.
     */
    interface OnItemClickListener {
        fun onItemClick(status: Int, message: String)
        /**
         * Called from each action binder's countDownEnd hook when one of its countdowns ends.
         */
        fun countDownEnd()
    }


}
