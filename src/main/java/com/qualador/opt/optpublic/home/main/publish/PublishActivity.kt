/*
 * Builds a publish screen that lists entry buttons for sending goods, shows hot ranking lists per
 * category in a pager, and shows coupon, ad and hint banners fed by several view models. Each
 * LiveData observer started in onCreate updates one part of the screen when its result arrives, so
 * the banners may fill in any order. A MotionLayout switches between a collapsed and an expanded
 * state, and every live ranking page is kept in recyclerViewList so that scrolling can be switched
 * on and off for all pages together. The collapsed height comes from measuring the space left
 * under the last fully visible ranking row. Entry buttons depend on merchant properties and a
 * switch service, and they lead into coroutine flows for the deposit, draft, contract and fine
 * checks.
 */
package com.qualador.opt.optpublic.home.main.publish

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.net.model.CategoryHikeItem
import com.qualador.opt.net.model.MiniOperationalCenterQueryRsp
import com.qualador.opt.net.model.buyer.getContractInfoModel
import com.qualador.opt.net.model.sjapi.MerchantEntryCheckReq
import com.qualador.opt.net.model.sjapi.MerchantEntrySceneId
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialogSync
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.QueryMiniOperationCenterViewModel
import com.qualador.opt.optpublic.base.viewmodel.SettlementViewModel
import com.qualador.opt.optpublic.base.viewmodel.SupplyCouponViewModel
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.adapter.HotProductAdapter
import com.qualador.opt.optpublic.home.main.publish.adapter.PublishBottomAdapter
import com.qualador.opt.optpublic.home.main.publish.adapter.PublishBottomItem
import com.qualador.opt.optpublic.home.main.publish.data.HotAdItem
import com.qualador.opt.optpublic.home.main.publish.data.PublishViewModel
import com.qualador.opt.optpublic.home.main.publish.viewmodel.HotAdViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.optpublic.utils.SettledType
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.ToggleableRecyclerView
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.MerchantProperties
import com.qualador.optcase.OptCaseService
import androidx.viewpager.widget.PagerAdapter
import kotlinx.android.synthetic.main.activity_publish_v3.*
import kotlinx.android.synthetic.main.layout_publish_bottom_v3.*
import kotlinx.android.synthetic.main.publish_inquiry_layout_v3.*
import kotlinx.android.synthetic.main.publish_value_added_service.*
import kotlinx.coroutines.launch
import java.math.BigDecimal
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.google.android.material.transition.platform.MaterialContainerTransform

/**
 * Screen for publishing goods. Its views come from synthetic layout accessors, so no view may be
 * touched before setContentView in onCreate.
 */
class PublishActivity : BaseActivity() {

    private val userService: OptUserService by lazyService(OptUserService::class.java)

    /**
     * Holds the bottom entries of the opt row; the pop row has its own adapter in popAdapter, so
     * each grid keeps its own list.
     */
    private val optAdapter: PublishBottomAdapter by lazy {
        PublishBottomAdapter()
    }
    private val popAdapter: PublishBottomAdapter by lazy {
        PublishBottomAdapter()
    }

    private val appRankingViewModel by lazy {
        ViewModelProvider(this).get(HotAdViewModel::class.java)
    }
    private val supplyViewModel by lazy {
        ViewModelProvider(this).get(SupplyCouponViewModel::class.java)
    }
    internal val settlementViewModel by lazy {
        ViewModelProvider(this).get(SettlementViewModel::class.java)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(PublishViewModel::class.java)
    }

    private val queryMiniOperationCenterViewModel by lazy {
        ViewModelProvider(this).get(QueryMiniOperationCenterViewModel::class.java)
    }

    /**
     * Ranking pages the pager has created and not yet destroyed; ll_expand walks this list to
     * switch scrolling on or off for every page together.
     */
    internal val recyclerViewList = arrayListOf<ToggleableRecyclerView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because window features have to be requested before any
        // content is set.
        setUpTransition()
        super.onCreate(savedInstanceState)
        fullscreen()
        // The layout must be inflated here, before setUpMotion and initView reach the synthetic
        // views.
        setContentView(R.layout.activity_publish_v3)
        setUpMotion()
        initView()

        // Each ranking category becomes one pager tab once the categories arrive.
        appRankingViewModel.getRankCategory().observe(this, safeResultObserver<BaseResponse<List<CategoryHikeItem>>> {
            initViewPage(it.data)
        })

        appRankingViewModel.hotAdContent.observe(this) {
            // A null ad hides the image; a non-null ad loads its image, and tapping it opens its
            // link when that link parses to a URI.
            image_ad.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                GlideLoader.load(this, image_ad, it.image)
                image_ad.setOnClickListener { _ ->
                    it.link?.asUri()?.launch()
                }
            }
        }

        supplyViewModel.userMaxCoupon.observe(this, safeResultObserver<BaseResponse<BigDecimal>> {
            // BigDecimal.toInt drops the fraction, so 9.8 shows as 9 and 0.5 becomes 0, which
            // leaves the label hidden.
            val amount = it.data?.toInt() ?: 0
            if (amount > 0) {
                tv_coupon_opt.visible()
                tv_coupon_opt.text = "加价券最高再加${amount}元"
                tv_coupon_opt.setOnClickListener {
                    "phtapp://personal-service/myCouponList".asUri()?.launch()
                }
            }
        })

        supplyViewModel.getPopCouponSupplier.observe(this, safeResultObserver<BaseResponse<BigDecimal>> {
            val amount = it.data?.toInt() ?: 0
            if (amount > 0) {
                // A pop coupon takes the place of the mini operation center hint. The hint
                // observer below also checks this label's visibility, so whichever response
                // arrives first, the coupon wins.
                tv_coupon_pop.visible()
                tv_have_min_opertaional_center_hint.gone()
                tv_coupon_pop.text = "加价券最高再加${amount}元"
                tv_coupon_pop.setOnClickListener {
                    "phtapp://personal-service/myCouponList".asUri()?.launch()
                }
            }
        })

        // Builds the entries from the cached properties first, then builds them again when the
        // refreshed merchant info arrives.
        setUpPublishItem(userService.merchantProperties)

        userService.updateMerchantBaseInfo().observe(this) {
            setUpPublishItem(userService.merchantProperties)
        }

        queryMiniOperationCenterViewModel.queryMiniOperationCenterPublish(-1).observe(
            this, safeResultObserver<BaseResponse<MiniOperationalCenterQueryRsp>> {
                val miniOperationalCenterQueryRsp = it.data
                // With no mini operation center the hint stays hidden. With one, the hint shows
                // the configured tip only if no pop coupon is showing and the tip is not blank.
                if (miniOperationalCenterQueryRsp!!.hasMiniOperationalCenter) {
                    if (tv_coupon_pop.visibility == View.VISIBLE) {
                        tv_have_min_opertaional_center_hint.gone()
                    } else {
                        val tip =
                            OptCaseManager.getKeyValue("pop_goodsHouse_tip_android")?.value ?: ""
                        if (tip.isNotBlank()) {
                            tv_have_min_opertaional_center_hint?.text = tip
                            tv_have_min_opertaional_center_hint?.visible()
                        } else {
                            tv_have_min_opertaional_center_hint?.gone()
                        }
                    }
                } else {
                    tv_have_min_opertaional_center_hint.gone()
                }
            })
    }

    /**
     * A null list leaves the pager untouched. Each page is a vertical ranking list for one
     * category, and it loads its items through setHotRankingItems.
     */
    private fun initViewPage(list: List<CategoryHikeItem>?) {
        list ?: return
        view_pager.adapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = list[position]

                val rv = ToggleableRecyclerView(container.context).apply {
                    layoutManager =
                        LinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = HotProductAdapter(onAdClick = HotProductAdapterCallback)
                    setHotRankingItems(this, item.categoryId ?: 0)
                    // Any relayout of a page measures it again, so the collapsed height follows
                    // the page's real content.
                    addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                        updateShowHeight(this)
                    }
                }

                container.addView(rv)
                // Registers the page so the expand and collapse handlers can reach it; destroyItem
                // takes it out again.
                recyclerViewList.add(rv)
                return rv
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                if (`object` is ToggleableRecyclerView) {
                    recyclerViewList.remove(`object`)
                    container.removeView(`object`)
                }
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page view itself, so comparing identity is enough
                // here.
                return view == obj
            }
        }

        view_pager.adapter?.notifyDataSetChanged()
        if (list.isNotEmpty()) {
            // Tab titles follow the category order, and a missing name becomes an empty title.
            sliding_tab_layout.setViewPager(view_pager, list.map { it.categoryName.orEmpty() }.toTypedArray())
            sliding_tab_layout.setOnTabSelectListener(object :
                SlidingTabLayout.OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    SensorSet.trackStableSaleRankingTab(
                        sliding_tab_layout.getTitleView(position),
                        list.getOrNull(position)?.categoryName ?: ""
                    )
                }

                override fun onTabReselect(position: Int) {}
            })

            // Records the first tab once at setup; later selections are recorded by the listener
            // above.
            SensorSet.trackStableSaleRankingTab(
                sliding_tab_layout.getTitleView(0),
                list.getOrNull(0)?.categoryName ?: ""
            )
        }
        // After 500 ms, measures the first created page. If no page exists yet, nothing is posted,
        // and the layout listener on each page handles sizing later.
        recyclerViewList.firstOrNull()?.let {
            it.postDelayed({
                updateShowHeight(it)
            }, 500)
        }
    }

    /**
     * Fills a ranking list from rankingCacheMap or from the view model. The key is
     * "categoryId-typeId" when a type is given, so category 5 with type 2 gives "5-2", and
     * category 5 alone gives "5".
     */
    internal fun setHotRankingItems(rv: RecyclerView, categoryId: Int, typeId: Int? = null) {
        val adapter = rv.adapter
        if (adapter is HotProductAdapter) {
            val key = if (typeId != null) "$categoryId-$typeId" else categoryId.toString()
            // Only non-empty results are cached. An empty or null result leaves the key missing,
            // so the next call sends a new request and adds a new observer.
            if (rankingCacheMap[key].isNullOrEmpty())
                appRankingViewModel.getHotRankingItems(categoryId, typeId)
                    .observe(this, {
                        it?.let {
                            if (it.isNotEmpty()) {
                                rankingCacheMap[key] = it
                                adapter.submitList(it)
                            }
                        }
                    })
            else adapter.submitList(rankingCacheMap[key])
        }
    }

    /**
     * Ranking lists cached by the key built in setHotRankingItems. They live only as long as this
     * activity instance.
     */
    private val rankingCacheMap = linkedMapOf<String, List<HotAdItem>>()

    private fun initView() {
        // The title comes from a config key and falls back to the built-in text when the key or
        // its value is missing.
        val string = OptCaseManager.getKeyValue("publish_repair_description")?.value ?: "焕新维修"
        tv_title_renewal_repair.text = string
    }

    private fun gotoBp() {
        // Shows the loading indicator, then sends the merchant entry check for the
        // contract-signing scene.
        showProgressLoading()
        settlementViewModel.checkMerchantEntry(
            MerchantEntryCheckReq(
                sceneId = MerchantEntrySceneId.SIGN_CONTRACT_OPT.sceneId
            )
        ).observe(this, safeResultObserver<Any> {
        })

    }

    /**
     * Shows a row only if it has items. Adapters and grid managers are attached once, the first
     * time a row has items, so later calls just send new lists and span rules.
     */
    private fun setUpBottom(
        optItems: List<PublishBottomItem>,
        popItems: List<PublishBottomItem>,
    ) {
        rv_publish.apply {
            ll_opt.visibility = if (optItems.isEmpty()) View.GONE else View.VISIBLE
            ll_pop.visibility = if (popItems.isNotEmpty()) View.VISIBLE else View.GONE
            if (rv_opt.adapter == null && optItems.isNotEmpty()) {
                rv_opt.adapter = optAdapter
                // The grid is 12 spans wide, which divides evenly into rows of 1, 2, 3, 4 or 6
                // items.
                rv_opt.layoutManager = GridLayoutManager(context, 12)
            }
            if (rv_pop.adapter == null && popItems.isNotEmpty()) {
                rv_pop.adapter = popAdapter
                rv_pop.layoutManager = GridLayoutManager(context, 12)
            }

            if (optItems.isNotEmpty()) {
                val itemSize = optItems.size
                setUpLookUpSize(itemSize, rv_opt.layoutManager as GridLayoutManager)
            }

            if (popItems.isNotEmpty()) {
                val itemSize = popItems.size
                setUpLookUpSize(itemSize, rv_pop.layoutManager as GridLayoutManager)
            }

            optAdapter.submitList(optItems)
            popAdapter.submitList(popItems)
        }
    }

    /**
     * Sets how many of the 12 spans each item takes. Up to four items share one row equally: 3
     * items take 4 spans each, and 1 item takes all 12. A count of zero or less leaves the lookup
     * unchanged.
     */
    private fun setUpLookUpSize(i: Int, manager: GridLayoutManager) {
        if (i <= 0) return

        if (i <= 4) {
            manager.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 12 / i
                    }
                }
            }
        } else {
            manager.apply {
                // With more than four items, whole groups of three sit three to a row and each
                // leftover item fills a row alone. For 5 items, num is 3, so positions 0 to 2 take
                // 4 spans and positions 3 and 4 take 12 each.
                val num = i / 3 * 3
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position < num) 4 else 12
                    }
                }
            }
        }

        return
    }

    private fun setUpMotion() {
        iv_close.setOnClickListener {
            SensorSet.trackClosePublish(it)
            onBackPressed()
        }
        tv_see_more.setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(it, emptyArray(), clickName = "查看更多")
            WebApi.jiajiaUrl.asUri()?.launch()
        }
        ll_price_query.setOnClickListener {
            // 如果精准提交走的就是pop逻辑
            SensorSet.trackQuickAskPrice(it)
            // Pop merchants go to the pop category chooser only while the pop publish switch is
            // on; everyone else goes to precise inquiry.
            val isPop = userService.merchantProperties.isPop
            val popPublishOpen = ServiceManager.getService(
                SwitchService::class.java
            ).popPublishOpen()
            val goPop = isPop && popPublishOpen
            if (goPop) (DeepLinkContract.intentToPopCategoryChoose(true)).launch()
            else DeepLinkContract.intentToPreciseDaiPaiActivity(
                1,
                sensorStartFrom = SensorStartFrom.BEGINNING,
                sensorInquiryFrom = SensorInquiryFrom.QUICK
            ).asUri()?.launch()
        }
        ll_common.setOnClickListener {
            SensorSet.trackAskPrice(it)
            DeepLinkContract.intentToQuickInquiryListActivity(SensorInquiryFrom.FREQUENCY.value)
                .asUri()?.launch()
        }
        include_value_added_service.apply {
            setOnClickListener {
                SensorSet.trackPublishToOther(it)
                DeepLinkContract.intentToOrderRepairActivity().asUri()?.launch()
            }
        }

        ll_expand.setOnClickListener {
            // Expanding lets the ranking lists scroll. Collapsing stops scrolling and returns
            // every list to its top. While the state is neither start nor end, a tap does nothing.
            if (motion_base.currentState == R.id.start) {
                motion_base.transitionToEnd()
                recyclerViewList.forEach {
                    it.setScrollingEnabled(true)
                }
            } else if (motion_base.currentState == R.id.end) {
                motion_base.transitionToStart()
                recyclerViewList.forEach {
                    it.setScrollingEnabled(false)
                    it.scrollToPosition(0)
                }
            }
        }

        // A tap on this view only ever collapses the panel.
        motion.setOnClickListener {
            motion_base.transitionToStart()
        }

        motion_base.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == R.id.end) {
                    // Tracks the label as it was before it changes, so the click name is the
                    // action the user just took.
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        ll_expand,
                        emptyArray(),
                        clickName = tv_expand.text.toString()
                    )
                    tv_expand.text = "收起"
                    // The arrow rotation runs 1 ms later, posted on ll_expand, instead of inside
                    // the completion callback.
                    ll_expand.postDelayed({
                        iv_expand.rotation = 180f
                    }, 1)
                } else if (currentId == R.id.start) {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        ll_expand,
                        emptyArray(),
                        clickName = tv_expand.text.toString()
                    )
                    tv_expand.text = "展开"
                    ll_expand.postDelayed({
                        iv_expand.rotation = 0f
                    }, 1)
                }
            }
        })
    }

    /**
     * Decides which entries appear. When goPop is true, pop gets one precise entry and opt gets
     * precise plus quick. Otherwise, only opt gets those two and its title is set here. The batch
     * purchase entry may be added to opt after that.
     */
    private fun setUpPublishItem(properties: MerchantProperties) {
        val merchantBaseInfo = userService.merchantBaseInfo
        print(merchantBaseInfo)
        val isPop = properties.isPop
        val popPublishOpen = ServiceManager.getService(SwitchService::class.java)
            .popPublishOpen()
        val goPop = isPop && popPublishOpen
        val alreadyPaiMerchant = properties.isPaipaiSupply
        val popItems = arrayListOf<PublishBottomItem>()
        val optItems = arrayListOf<PublishBottomItem>()
        if (goPop) {
            popItems.add(
                PublishBottomItem(
                    "精准发布",
                    "自主验货发货",
                    R.drawable.ic_pop_precise
                ) {
                    goToPrecise(pop = true)
                }
            )
            optItems.add(
                PublishBottomItem(
                    "精准发货",
                    "精准询价提交",
                    R.drawable.ic_opt_precise
                ) {
                    goToPrecise(pop = false)
                }
            )
            optItems.add(
                PublishBottomItem(
                    "快速发货",
                    "1件起发",
                    R.drawable.ic_opt_batch
                ) {
                    goToBatch(pop = false)
                }
            )
        } else {
            optItems.add(
                PublishBottomItem(
                    "精准发货",
                    "精准询价提交",
                    R.drawable.ic_opt_precise
                ) {
                    goToPrecise(pop = false)
                }
            )
            optItems.add(
                PublishBottomItem(
                    "快速发货",
                    "1件起发",
                    R.drawable.ic_opt_batch
                ) {
                    goToBatch(pop = false)
                }
            )
            tv_opt_title.text = "物品发布"
        }

        // String?.toBoolean is true only for the text "true", ignoring case, so a missing key or
        // value still shows the batch purchase entry.
        if (ServiceManager.getService(OptCaseService::class.java)
                .getKeyValue("batch_purchase_hide_entry_android")?.value.toBoolean().not()
        ) {
            optItems.add(
                PublishBottomItem(
                    "批量求购",
                    "定向供货",
                    R.drawable.ic_batch_purchase
                ) {
                    gotoBp()
                }
            )
        }

        setUpBottom(optItems, popItems)
    }

    private fun goToPrecise(pop: Boolean = false, fromHome: Boolean = false) {
        // Only launches from home pass the contract check; the flow itself is in GoToPrecise.kt.
        uiScope.launch {
            goToPrecise(skipContract = !fromHome, isPopClick = pop)
        }
    }

    /**
     * Picks the follow-up for a settlement code. A null model or any other code does nothing, and
     * nextAction runs only through the deposit path.
     */
    internal fun checkExtensionForPop(
        model: SettledExtensionModel?,
        checkDraft: Boolean,
        nextAction: (() -> Unit)? = null,
    ) {
        when (model?.code) {
            SettledType.NEED_CONFIRM_COMBO.type -> {
                popDepositCheck(checkDraft, nextAction)
            }
            SettledType.HAS_UNPAID_FINE.type -> {
                go2payFine()
            }
            SettledType.HAS_DRAFT.type -> {
                DeepLinkContract.intentToPopCategoryChoose().launch()
            }
        }
    }

    /**
     * Runs the steps in order: load deposit info, confirm an old offline deposit if there is one,
     * then check for drafts, then run nextAction. A null result from loading deposit info or from
     * the agree call ends the coroutine, so nextAction is skipped.
     */
    private fun popDepositCheck(checkDraft: Boolean, nextAction: (() -> Unit)? = null) {
        uiScope.launch {
            showProgressLoading()
            val it = viewModel.getDepositInfo().suspendResultAsSuccess() ?: return@launch
            // Only old pop merchants see the dialog. Declining it does not stop the flow; it just
            // skips the agree call.
            if (it.data.isOldPop) {
                val text = it.data
                val sequence = SpannableStringBuilder().apply {
                    append("您之前通过户名")
                    append(text.name, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(",")
                    append(
                        text.desc,
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("，线下缴纳的")
                    // The amount is formatted as money and shown in the highlight color, while the
                    // name and description are bold.
                    append(
                        text.amount.toDouble().formatIntegerMoney(),
                        ForegroundColorSpan(
                            ContextCompat.getColor(this@PublishActivity, R.color.color_ff5e40)
                        ),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("元保证金，已经转移到线上，请确认：\n1、缴纳银行信息和之前一致；\n2、缴纳金额与线下缴纳一致；\n3、退钱会退还到您的拍货堂钱包中，不会原路退回；\n\n如有任何疑问，可到个人中心-我的客服咨询；")
                }.let {
                    SpannedString(it)
                }
                val agree = showAskDialogSync("温馨提示", msg = sequence)
                if (agree) {
                    showProgressLoading()
                    viewModel.agreeDeposit().suspendResultAsSuccess() ?: return@launch
                }
            }
            // Existing drafts send the user to the pop category chooser and skip nextAction. A
            // null draft result counts as no draft.
            if (checkDraft) {
                showProgressLoading()
                val repData =
                    viewModel.getDraft().suspendResultAsSuccess()
                val data = repData?.data
                if (data != null && data.isHaveDraft && data.draftNum > 0) {
                    DeepLinkContract.intentToPopCategoryChoose().launch()
                    return@launch
                }
            }
            nextAction?.invoke()
        }
    }


    /**
     * Returns -1 when the contract request gives no result. It returns 0 when there is no type-2
     * contract with status 2, or when the dialog returns false. It returns 1 only when the dialog
     * returns true for such a contract.
     */
    internal suspend fun checkSupplierContract(): Int {
        showProgressLoading()
        return viewModel.getContractInfoSync().suspendResultAsSuccess()
            ?.let {
                val contract =
                    it.data.getContractInfoModel(2)
                if (contract != null && contract.status == 2) {
                    // 供方合同
                    if (showAskDialogSync(
                            msg = "检测到您的合同将于${contract.signedInfo?.endDt}过期，请续签合同",
                            confirm = "继续下单",
                            cancel = "前往续签"
                        )
                    ) {
                        1
                    } else {
                        0
                    }
                } else 0
            } ?: -1
    }

    private fun goToBatch(pop:Boolean,fromHome: Boolean = false) {
        // Only launches from home pass the contract check; the flow itself is in GoToBatch.kt.
        uiScope.launch {
            goToBatch(skipContract = !fromHome, isPopClick = pop)
        }
    }

    private fun go2payFine() {
        // Opens the wallet only when the dialog returns true. The cancel button's text comes from
        // a resource here.
        uiScope.launch {
            //跳转FUIOU缴纳罚款
            val title =
                getString(R.string.punishment_alert_msg)
            val cancel =
                getString(R.string.to_fuiou_recharge)
            val accept = showAskDialogSync(
                msg = title,
                cancel = cancel
            )
            if (accept)
                DeepLinkContract.reactNativeWallet().asUri()?.launch()
        }
    }

    /**
     * Returns the empty space below the last fully visible item, or 0 if there is none. For a list
     * 800 px high whose last full item ends at 650, the result is 150. A non-linear manager, or no
     * fully visible item, also gives 0.
     */
    private fun getLastVisibleItemExposureHeight(view: RecyclerView): Int {
        val manager = view.layoutManager as? LinearLayoutManager ?: return 0
        val lastCompletelyVisibleItemView =
            manager.findViewByPosition(manager.findLastCompletelyVisibleItemPosition()) ?: return 0
        if (view.height > lastCompletelyVisibleItemView.bottom) {
            return view.height - lastCompletelyVisibleItemView.bottom
        }
        return 0

    }

    /**
     * Sets the spacer height in the collapsed constraint set to that empty space, so the collapsed
     * panel ends where the last full row ends. A zero result keeps the previous height.
     */
    private fun updateShowHeight(currentRv: ToggleableRecyclerView) {
        val currentShowHeight = getLastVisibleItemExposureHeight(currentRv)
        if (currentShowHeight <= 0) return
        val set = motion_base.getConstraintSet(R.id.start)
        set.constrainHeight(R.id.view_spacing, currentShowHeight)
        set.applyTo(motion_base)
    }

    private fun fullscreen() {
        // Lets the content lay out under the status bar, which is made transparent and drawn by
        // the window.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

        window.addFlags(flagTranslucentStatus)

        window.statusBarColor = Color.TRANSPARENT
        StatusBarUtil.setStatusTextColor(false, this)
    }

    private fun setUpTransition() {
        // 打开关闭的过渡动画
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // This transition name has to match the shared element name used by the launching screen
        // for the container transform to pair the two views.
        findViewById<View>(android.R.id.content).transitionName = "shared_element_container"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.apply {
            // Enter lasts 250 ms; the return transition below is 250 / 5 * 4, which is 200 ms.
            val speed100 = 1000 / 4L
            val transition = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                duration = speed100
            }
            sharedElementEnterTransition = transition
            val transitionRe = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                duration = speed100 / 5 * 4
            }
            sharedElementReturnTransition =
                transitionRe
        }
    }
}
