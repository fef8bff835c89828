/*
 * Builds a home screen in a RecyclerView from a list of typed items: a banner carousel, a header,
 * a learning-center card and fourteen styles of action zones. onCreateViewHolder and
 * onBindViewHolder both switch on each item's type value, and a type with no branch gets an empty
 * placeholder view that is never bound. Each action-zone bind creates a fresh binder and passes it
 * two callbacks. Taps go to homeActionClick, and countdown requests go to startTimer, which takes
 * off the time elapsed since refreshData and registers the timer with GlobalUITimer under the
 * view's hash code in countDownMap. Rebinding through refreshData or notifyDataChanged first
 * unregisters and drops the existing timers; cancelAllTimers and clearEvent unregister them but
 * keep the map entries.
 */
package com.qualador.opt.afl.adapter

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
import com.qualador.opt.afl.AFLActionItemHeader
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.databinding.LayoutHomeActionItemWrapperBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeItemHeaderAflBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeItemLearningCenterBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeRecyclerItemBannerBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.LearningCenter
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeActionData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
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
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * The list is read by position for the item count, the view types and binding, so its size must
 * only change together with a notify call. The fragment is passed as owner to every timer start
 * and every GlobalUITimer.remove in this adapter.
 */
class AFLHomeFloatHeadAdapter(
    private val fragment: BaseFragment,
    private val data: List<RecyclerHomeData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The canonical name of the fragment's class, computed on first access; Java gives null here
     * for classes without a canonical name, such as anonymous ones.
     */
    private val screenName by lazy { fragment::class.java.canonicalName }
    /**
     * Every action-zone binder is given a countDownEnd callback that forwards to this listener;
     * while it is null those calls are dropped.
     */
    var mClickListener: OnItemClickListener? = null
    /**
     * Elapsed-realtime stamp in milliseconds, set by refreshData. While it is 0,
     * parseRealCountDownTime returns countdown times unchanged.
     */
    var previousTime = 0L
    /**
     * Filled by the header binder's setBatchSale callback and written by setBatchSaleCount; it
     * stays null until a header item has been bound.
     */
    private var batchSaleCountText: TurnTextView? = null
    /**
     * Receives the id and title of each action entry whose link equals the classification-list
     * link, once per match on every bind of its zone, so rebinds while scrolling report again.
     */
    var pageSensorCallback: ((Int?, String?) -> Unit)? = null

    /**
     * Wraps a bare View for view types the adapter does not handle; onBindViewHolder has no branch
     * for those types and binds nothing to it.
     */
    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BannerHolder(view: View, var binding: LayoutHomeRecyclerItemBannerBinding) : RecyclerView.ViewHolder(view)

    /**
     * Shared by all fourteen action-style types. The bind routines pass its itemView to a
     * type-specific binder, and its click listeners route taps through the same holder.
     */
    inner class ActionStyleZoneHolder(view: View, var binding: LayoutHomeActionItemWrapperBinding) : RecyclerView.ViewHolder(view)

    inner class ActionStyleHeaderHoler(view: View, var binding: LayoutHomeItemHeaderAflBinding) : RecyclerView.ViewHolder(view)

    inner class LearningCenterHolder(view: View, var binding: LayoutHomeItemLearningCenterBinding) : RecyclerView.ViewHolder(view)

    /**
     * Host callbacks. countDownEnd is what the action-zone binders' countDownEnd lambdas call
     * through mClickListener.
     */
    interface OnItemClickListener {
        fun countDownEnd()
        fun onItemClick(id: Int, title: String)
    }


    /**
     * Returns the item's own type value. Both onCreateViewHolder and onBindViewHolder match it
     * against RecyclerDataTypeEnum, so the item's type and model class have to agree for the casts
     * in binding to succeed.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData = getItem(position)
        return itemData.type
    }

    /**
     * Clears every timer before the full rebind, so listeners registered for the old bindings are
     * removed from GlobalUITimer and the map starts empty; the binds that follow register new
     * ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        clearCountDown()
        this.notifyDataSetChanged()
    }

    /**
     * Casts both the holder and the item before calling the matching bind routine. The holder cast
     * holds because onCreateViewHolder maps the same type to that holder class. The item cast
     * needs the data to carry the model class named in each branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns for an empty list or a position outside the data, so getItem is only reached
        // with a valid index.
        if (data.isNullOrEmpty() || position < 0 || position >= data.size) {
            return
        }
        val itemData = getItem(position)
        val itemViewType = getItemViewType(position)

        // A type not listed in this chain, such as one that received an EmptyHolder, falls through
        // every branch and gets no binding.
        if (itemViewType == RecyclerDataTypeEnum.BANNER.type) {
            val bannerHolder = holder as BannerHolder
            bindBannerHolder(bannerHolder, itemData as MBanner, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_HEADER.type) {
            val actionStyleHeaderHoler = holder as ActionStyleHeaderHoler
            bindActionStyleHeaderHoler(actionStyleHeaderHoler, itemData as ActionHeaderModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.LEARNING_CENTER.type) {
            val learningCenterHolder = holder as LearningCenterHolder
            bindLearningVideoStyleHeaderHoler(learningCenterHolder, itemData as LearningCenter, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_01.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleOne(actionStyleZoneHolder, itemData as ActionStyleOneModel, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_02.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleTwo(actionStyleZoneHolder, itemData as ActionStyleTwoModel, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_03.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleThree(actionStyleZoneHolder, itemData as ActionStyleThreeModel, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_04.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleFour(actionStyleZoneHolder, itemData as ActionStyleFourModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_05.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleFive(actionStyleZoneHolder, itemData as ActionStyleFiveModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_06.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleSix(actionStyleZoneHolder, itemData as ActionStyleSixModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_07.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleSeven(actionStyleZoneHolder, itemData as ActionStyleSevenModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_08.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleEight(actionStyleZoneHolder, itemData as ActionStyleEightModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_09.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleNine(actionStyleZoneHolder, itemData as ActionStyleNineModel, position)
        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_10.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleTen(actionStyleZoneHolder, itemData as ActionStyleTenModel, position)

        }else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_01.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleNew1And2(actionStyleZoneHolder, itemData as ActionStyleNew01Model,1, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_02.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleNew1And2(actionStyleZoneHolder, itemData as ActionStyleNew02Model,2, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_03.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleNew3And4(actionStyleZoneHolder, itemData as ActionStyleNew03Model,1, position)

        } else if (itemViewType == RecyclerDataTypeEnum.ACTION_STYLE_NEW_04.type) {
            val actionStyleZoneHolder = holder as ActionStyleZoneHolder
            bindActionStyleNew3And4(actionStyleZoneHolder, itemData as ActionStyleNew04Model, 2,position)

        }
    }

    /**
     * Inflates a binding without attaching it to the parent, since RecyclerView attaches item
     * views itself. All fourteen action-style types share the wrapper layout and the
     * ActionStyleZoneHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            RecyclerDataTypeEnum.BANNER.type -> {
                val binding =
                    LayoutHomeRecyclerItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerHolder(binding.root, binding)
            }
            RecyclerDataTypeEnum.LEARNING_CENTER.type -> {
                val binding = LayoutHomeItemLearningCenterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LearningCenterHolder(binding.root, binding)
            }
            RecyclerDataTypeEnum.ACTION_HEADER.type -> {
                val binding = LayoutHomeItemHeaderAflBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActionStyleHeaderHoler(binding.root, binding)
            }
            RecyclerDataTypeEnum.ACTION_STYLE_01.type,
            RecyclerDataTypeEnum.ACTION_STYLE_02.type,
            RecyclerDataTypeEnum.ACTION_STYLE_03.type,
            RecyclerDataTypeEnum.ACTION_STYLE_04.type,
            RecyclerDataTypeEnum.ACTION_STYLE_05.type,
            RecyclerDataTypeEnum.ACTION_STYLE_06.type,
            RecyclerDataTypeEnum.ACTION_STYLE_07.type,
            RecyclerDataTypeEnum.ACTION_STYLE_08.type,
            RecyclerDataTypeEnum.ACTION_STYLE_09.type,
            RecyclerDataTypeEnum.ACTION_STYLE_10.type,
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_01.type,
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_02.type,
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_03.type,
            RecyclerDataTypeEnum.ACTION_STYLE_NEW_04.type,
            -> {
                val binding =
                    LayoutHomeActionItemWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionStyleZoneHolder(binding.root, binding)
            }
            else -> {
                // An unlisted type still gets a holder, so view creation does not throw for types
                // the adapter does not handle.
                EmptyHolder(View(parent.context))
            }
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A new AFLActionItemHeader fills the item view from the model on every bind. Its setBatchSale
     * callback hands back the text view that setBatchSaleCount writes to, replacing any view
     * stored by an earlier bind.
     */
    private fun bindActionStyleHeaderHoler(
        holer: ActionStyleHeaderHoler,
        actionTopModel: ActionHeaderModel,
        position: Int
    ) {


        val headerBinding = holer.binding
        val optActionItemHeader = AFLActionItemHeader()
        optActionItemHeader.onViewBind(
            actionTopModel,
            holer.itemView,
            object : AFLActionItemHeader.HomeHeaderActionListener {

                override fun setBatchSale(turnTextView: TurnTextView?) {
                    batchSaleCountText = turnTextView
                }
            }
        )
    }

    fun bindLearningVideoStyleHeaderHoler(
        holder:  LearningCenterHolder,
        itemData:  LearningCenter,
        position: Int
    ) {
        // Checks login on each click, not at bind time. With no stored refresh token, or a blank
        // one, the login deep link is launched. Otherwise the click is tracked and
        // MerchantLearningActivity is started from the clicked view's context.
        holder.binding.startLearning.setOnClickListener {
            val refreshToken = TokenSpUtils.getRefreshToken()
            if (refreshToken.isNullOrBlank()) {
                DeepLinkContract.loginUri().asUri()?.launch()
                // Leaving here skips both the tracking call and the navigation for a user without
                // a token.
                return@setOnClickListener
            }
            SensorSet.trackMerchantLearningCenter(it)
            val intent = Intent(it.context, MerchantLearningActivity::class.java)
            it.context.startActivity(intent)
        }
    }


    /**
     * Forwards a tapped entry of a style-one zone to homeActionClick together with the holder's
     * item view; each of the listener classes below has the same body for its own style.
     */
    private inner class ActionStyleOneBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {

        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleTwoBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {

        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleThreeBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleFourBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleFiveBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleSixBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleSevenBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleEightBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    private inner class ActionStyleNineBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {

        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    /**
     * The type parameter only matches the listener to the generic new-style binder's model type;
     * the forwarding is the same as in the other listeners.
     */
    private inner class ActionStyleNew1And2BindListener<T : RecyclerHomeActionData>(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ):(ActionStyleItem) -> Unit{
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }

    }

    private inner class ActionStyleNew3And4BindListener<T : RecyclerHomeActionData>(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }

    }

    private inner class ActionStyleTenBindListener(
        private val holder: ActionStyleZoneHolder,
        private val adapter: AFLHomeFloatHeadAdapter
    ) : (ActionStyleItem) -> Unit {
        override fun invoke(actionStyleItem: ActionStyleItem) {
            homeActionClick(holder.itemView, actionStyleItem)
        }
    }

    /**
     * Creates a fresh binder for each bind and wires its countdown-end callback to mClickListener
     * and its timer requests to startTimer. It then binds the model to the item view with a
     * listener that routes taps to homeActionClick.
     */
    private fun bindActionStyleOne(
        holder: ActionStyleZoneHolder,
        actionStyleOneModel: ActionStyleOneModel,
        position: Int
    ) {
        val homeActionOneBinder = HomeActionOneBinder()
        homeActionOneBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        // The binder supplies the view to key the timer by, the raw countdown time, and its tick
        // and finish callbacks. startTimer adjusts the time and either registers the timer or
        // finishes at once.
        homeActionOneBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionOneBinder.onViewBind(
            actionStyleOneModel,
            holder.itemView,
            ActionStyleOneBindListener(holder, this)
        )
        // Report every entry that links to the classification list page
        actionStyleOneModel.items.forEach {
            // return@forEach ends only the current iteration, so the scan goes on and a zone with
            // two matching entries reports twice.
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Same wiring as bindActionStyleOne, using the style-two binder and listener, followed by the
     * same scan for classification-list entries.
     */
    private fun bindActionStyleTwo(
        holder: ActionStyleZoneHolder,
        actionStyleTwoModel: ActionStyleTwoModel,
        position: Int
    ) {
        val homeActionTwoBinder = HomeActionTwoBinder()
        homeActionTwoBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionTwoBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionTwoBinder.onViewBind(
            actionStyleTwoModel,
            holder.itemView,
            ActionStyleTwoBindListener(holder, this)
        )

        actionStyleTwoModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-three binder and listener.
     */
    private fun bindActionStyleThree(
        holder: ActionStyleZoneHolder,
        actionStyleThreeModel: ActionStyleThreeModel,
        position: Int
    ) {
        val homeActionThreeBinder = HomeActionThreeBinder()
        homeActionThreeBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionThreeBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionThreeBinder.onViewBind(
            actionStyleThreeModel,
            holder.itemView,
            ActionStyleThreeBindListener(holder, this)
        )
        actionStyleThreeModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }

    }


    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-four binder and listener.
     */
    private fun bindActionStyleFour(
        holder: ActionStyleZoneHolder,
        actionStyleFourModel: ActionStyleFourModel,
        position: Int
    ) {
        val homeActionBinder = HomeActionFourBinder()
        homeActionBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionBinder.onViewBind(
            actionStyleFourModel,
            holder.itemView,
            ActionStyleFourBindListener(holder, this)
        )
        actionStyleFourModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }


    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-five binder and listener.
     */
    private fun bindActionStyleFive(
        holder: ActionStyleZoneHolder,
        actionFiveBinderModel: ActionStyleFiveModel,
        position: Int
    ) {
        val homeActionBinder = HomeActionFiveBinder()
        homeActionBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionBinder.onViewBind(
            actionFiveBinderModel,
            holder.itemView,
            ActionStyleFiveBindListener(holder, this)
        )
        actionFiveBinderModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-six binder and listener.
     */
    private fun bindActionStyleSix(
        holder: ActionStyleZoneHolder,
        actionStyleSixModel: ActionStyleSixModel,
        position: Int
    ) {
        val binder = HomeActionSixBinder()

        binder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        binder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        binder.onViewBind(
            actionStyleSixModel,
            holder.itemView,
            ActionStyleSixBindListener(holder, this)
        )
        actionStyleSixModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }

    }

    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-seven binder and listener.
     */
    private fun bindActionStyleSeven(
        holder: ActionStyleZoneHolder,
        sevenActionModel: ActionStyleSevenModel,
        position: Int
    ) {
        val binder = HomeActionSevenBinder()

        binder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        binder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        binder.onViewBind(
            sevenActionModel,
            holder.itemView,
            ActionStyleSevenBindListener(holder, this)
        )
        sevenActionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }

    }

    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-eight binder and listener;
     * the parameter keeps the name sevenActionModel.
     */
    private fun bindActionStyleEight(
        holder: ActionStyleZoneHolder,
        sevenActionModel: ActionStyleEightModel,
        position: Int
    ) {
        val binder = HomeActionEightBinder()

        binder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        binder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        binder.onViewBind(
            sevenActionModel,
            holder.itemView,
            ActionStyleEightBindListener(holder, this)
        )
        sevenActionModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }

    }


    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-nine binder and listener.
     */
    private fun bindActionStyleNine(
        holder: ActionStyleZoneHolder,
        actionStyleNineModel: ActionStyleNineModel,
        position: Int
    ) {
        val homeActionNineBinder = HomeActionNineBinder()
        homeActionNineBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionNineBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionNineBinder.onViewBind(
            actionStyleNineModel,
            holder.itemView,
            ActionStyleNineBindListener(holder, this)
        )
        actionStyleNineModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Generic over the model type so the NEW_01 and NEW_02 models share one binder. style is 1 for
     * NEW_01 and 2 for NEW_02, as chosen in onBindViewHolder.
     */
    private fun <T : RecyclerHomeActionData> bindActionStyleNew1And2(
        holder: ActionStyleZoneHolder,
        actionStyleNewModel: T,
        style: Int,
        position: Int
    ) {
        val homeActionNewBinder = HomeActionHeightNew1And2Binder<T>(style)
        homeActionNewBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionNewBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionNewBinder.onViewBind(
            actionStyleNewModel,
            holder.itemView,
            ActionStyleNew1And2BindListener<T>(holder, this)
        )
        // The bound on T gives access to items here, so the same classification-list scan runs for
        // both model classes.
        actionStyleNewModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Same as bindActionStyleNew1And2 but with the other generic binder, used for NEW_03 with
     * style 1 and NEW_04 with style 2.
     */
    private fun <T : RecyclerHomeActionData> bindActionStyleNew3And4(
        holder: ActionStyleZoneHolder,
        actionStyleNewModel: T,
        style: Int,
        position: Int
    ) {
        val homeActionNewBinder = HomeActionHeightNew3And4Binder<T>(style)
        homeActionNewBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionNewBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionNewBinder.onViewBind(
            actionStyleNewModel,
            holder.itemView,
            ActionStyleNew3And4BindListener<T>(holder, this)
        )
        actionStyleNewModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }


    /**
     * Same wiring and reporting as bindActionStyleOne, using the style-ten binder and listener.
     */
    private fun bindActionStyleTen(
        holder: ActionStyleZoneHolder,
        actionStyleTenModel: ActionStyleTenModel,
        position: Int
    ) {
        val homeActionTenBinder = HomeActionTenBinder()
        homeActionTenBinder.countDownEnd = {
            mClickListener?.countDownEnd()
        }
        homeActionTenBinder.startTimer = { view, countDownTime, onCountDownTick, onCountDownTickFinish ->
            startTimer(view, countDownTime, onCountDownTick, onCountDownTickFinish)
        }
        homeActionTenBinder.onViewBind(
            actionStyleTenModel,
            holder.itemView,
            ActionStyleTenBindListener(holder, this)
        )
        actionStyleTenModel.items.forEach {
            if (it.link == "phtapp://reactnative?component=doraemon&page=ClassificationList") {
                pageSensorCallback?.invoke(it.id, it.title)
                return@forEach
            }
        }
    }

    /**
     * Binds the carousel. It sets the initial header background, installs an indicator and a
     * rounded image adapter with a page margin, loads bannerPics, and hooks page changes to the
     * background and clicks to tracking and navigation before starting the carousel.
     */
    private fun bindBannerHolder(holder: BannerHolder, banner: MBanner, bannerPosition: Int) {
        val binding = holder.binding
        // Stores this banner's list position in the public bannerPosition field.
        this.bannerPosition = bannerPosition
        // With no background pictures, the image view keeps whatever it showed until a page is
        // selected. At that point getOrNull yields null and the default drawable is set.
        if (banner.bannerBgPics.isNotEmpty()) {
            cacheHeaderImageBg(banner.bannerBgPics[0], holder)
        }
        binding.banner.setIndicator(RectangleIndicator(holder.itemView.context))
        // The cast is unchecked; it types the banner so that setAdapter and setDatas accept the
        // string-based adapter.
        @Suppress("UNCHECKED_CAST")
        val bannerView = binding.banner as Banner<String, OptBannerAdapter>
        // 12f.dp2px() converts 12 dp to pixels for the screen density, for example 36 px at
        // density 3, truncated to Int for both the corner radius and the page margin.
        val imageAdapter = OptBannerAdapter(roundRadiusSize = 12f.dp2px().toInt())
        bannerView.setAdapter(imageAdapter)
        bannerView.setBannerPageMargin(12f.dp2px().toInt())
        bannerView.setDatas(banner.bannerPics)
        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Switch the header background to the page now shown
            override fun onPageSelected(position: Int) {
                // Through getOrNull the background list may be shorter than the picture list: for
                // bannerPics of size 3 and bannerBgPics of size 1, pages 1 and 2 get the default
                // drawable.
                cacheHeaderImageBg(banner.bannerBgPics.getOrNull(position), holder)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The tracked index is one-based, so the first page reports index 1. The id is read from
        // ids at the same page position.
        bannerView.setOnBannerListener { _, position ->
            SensorsDataTrackUtils2.trackCustomDefinedClick(binding.banner, "AFLHomePage",
                arrayOf(
                    "id" to banner.ids[position],
                    "index" to position + 1
                ),
                "home_click_banner"
            )
            // A page without a skip path, or one whose asUri result is null, does nothing when
            // clicked.
            banner.skipPaths.getOrNull(position)?.asUri()?.launch()
        }
        bannerView.start()
    }

    /**
     * Shows the bundled default background for a null or blank URL, and otherwise loads the URL
     * into the same image view. It runs on bind and again on each page selection.
     */
    internal fun cacheHeaderImageBg(bgImageUrl: String?, holder: BannerHolder) {
        val binding = holder.binding
        if (bgImageUrl.isNullOrBlank()) {
            binding.ivBannerBg.setImageResource(R.drawable.ic_home_banner_bg)
            return
        }
        binding.ivBannerBg.loadImage(bgImageUrl, 0, 0)
    }

    /**
     * -1 until a banner item has been bound, then the position of the most recently bound banner.
     */
    var bannerPosition = -1

    /**
     * The keys are the hash codes of the views that addCountDown starts timers on, and each value
     * is handed to GlobalUITimer.remove when the map is cancelled or cleared.
     */
    val countDownMap = SparseArray<TimerTickListener>()

    /**
     * Direct index access into the list; callers must pass a position from 0 up to data.size - 1.
     */
    fun getItem(position: Int): RecyclerHomeData {
        return data[position]
    }

    /**
     * An entry with isEnterInWarm 1 opens its link whatever its status. Otherwise, status 2 or 3
     * shows a toast and opens nothing, and any other status opens the link. For example,
     * isEnterInWarm 0 with status 3 only shows the toast.
     */
    internal fun homeActionClick(itemView: View, actionItem: ActionStyleItem) {
        if (actionItem.isEnterInWarm == 1) {
            actionItem.link.asUri()?.launch()
            return
        }
        if (actionItem.status == 2 || actionItem.status == 3) {
            ToastUtils.showToast("尚未开始，敬请期待")
            return
        }
        // A link whose asUri result is null is ignored without feedback.
        actionItem.link.asUri()?.launch()
    }

    // Subtracts the time elapsed since the last refresh from the server countdown
    private fun parseRealCountDownTime(time: Long): Long {
        // Before the first refreshData the stamp is 0, so the server value is used as given.
        if (previousTime == 0L) return time
        // For example, a time of 60000 with the refresh 15000 ms ago gives 45000.
        val realTime = time - (SystemClock.elapsedRealtime() - previousTime)
        // Clamps overdue countdowns: a time of 60000 with 70000 ms elapsed would be -10000 and
        // becomes 0.
        return if (realTime > 0) realTime else 0
    }

    /**
     * A countdown that has already run out is never registered; onFinish runs straight away,
     * during the bind that requested it.
     */
    private fun startTimer(
        view: View,
        time: Long,
        onTick: (time: Long) -> Unit,
        onFinish: () -> Unit
    ) {
        val realTime = parseRealCountDownTime(time)
        if (realTime > 0) {
            addCountDown(view, realTime, onTick, onFinish)
        } else {
            onFinish()
        }
    }

    /**
     * The timer and listener are built only when the view's tag is null, and are then stored in
     * the tag. Later calls for the same recycled view reuse them, so the onTick and onTickFinish
     * from the first call stay the ones invoked. A tag holding something other than a Pair gets no
     * timer.
     */
    fun addCountDown(key: View, time: Long, onTick: (time: Long) -> Unit, onTickFinish: () -> Unit) {
        if (key.tag == null) {
            val timer = MyCountDownTimer()
            val listener = object : OnCountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    onTick.invoke(millisUntilFinished)
                }

                override fun onFinish() {
                    onTickFinish.invoke()
                }
            }
            // From here on the view's tag belongs to this countdown pair, so other code must not
            // store anything else in the tag of these views.
            key.tag = Pair(timer, listener)
        }
        (key.tag as? Pair<*, *>)?.let {
            val timer = it.first as MyCountDownTimer
            val listener = it.second as OnCountDownListener
            // The timer is started against the fragment, which is also the owner passed to
            // GlobalUITimer.remove elsewhere, and kept under the view's hash code so that
            // clearCountDown, cancelAllTimers and removeCountDown reach it.
            countDownMap.put(key.hashCode(), timer.start(fragment, time, listener))
        }
    }

    /**
     * Unregisters every stored listener from GlobalUITimer but leaves the entries in countDownMap.
     * A later removeCountDown for one of those keys therefore still finds it and removes it again.
     */
    fun cancelAllTimers() {
        if (countDownMap.size() == 0) return
        countDownMap.forEach { _, view ->
            GlobalUITimer.remove(fragment, view)
        }
    }

    /**
     * Unregisters every stored listener, then empties the map. notifyDataChanged calls it before
     * each full rebind.
     */
    fun clearCountDown() {
        countDownMap.forEach { _, view ->
            GlobalUITimer.remove(fragment, view)
        }
        countDownMap.clear()
    }

    /**
     * Sets the stamp before rebinding. Countdowns started by this rebind, and by later binds while
     * scrolling, then subtract only the time since this refresh from their model times.
     */
    fun refreshData() {
        previousTime = SystemClock.elapsedRealtime()
        notifyDataChanged()
    }

    /**
     * Delegates to cancelAllTimers, so the timers are unregistered but the map keeps its keys.
     */
    fun clearEvent() {
        cancelAllTimers()
    }

    /**
     * A key (a view's hash code) with no entry is ignored. Otherwise its timer is unregistered and
     * then the key is removed from the map.
     */
    fun removeCountDown(key: Int) {
        countDownMap.run {
            if (indexOfKey(key) >= 0) {
                // The listener is fetched and unregistered before its key is removed, because get
                // would return null once the entry is gone.
                GlobalUITimer.remove(fragment, get(key))
                remove(key)
            }
        }
    }

    /**
     * Formats t through formatIntegerMoney into the header's turn text view and calls its start.
     * Nothing happens while no header has been bound, and any exception from formatting or the
     * view is caught and dropped.
     */
    fun setBatchSaleCount(t: Int) {
        try {
            batchSaleCountText?.text = t.toDouble().formatIntegerMoney()
            batchSaleCountText?.start()
        } catch (e: Exception) {
        }
    }
}
