/*
 * Renders the "mine" tab: a RecyclerView of MineViewItem entries supplied by AppMineViewModelV2,
 * plus fixed header views for scanning, settings, order shortcuts, VIP level and wallet balance.
 * Each onResume calls appMineViewModel.refresh(). The mineItems LiveData then delivers the list,
 * which goes to MineAdapter and is also read for UserCard entries that drive header text, skin and
 * stored preferences. Taps on adapter items and header views mostly launch deep links or observe a
 * view-model LiveData request behind a progress dialog. Skin changes arrive as EventBus
 * ChangeSkinEvent, are sent through applyTheme, observed with observeForever, and that observer is
 * removed in onDestroy; flags such as isRefreshByHand, showLoading, isPreLogin and hasNewVersion
 * carry state between lifecycle callbacks and observers.
 */
package com.qualador.opt.optpublic.home.main.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.numberFormat
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadImage
import com.qualador.libservice.ServiceManager
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.databinding.FragmentPublicMainV3Binding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.VipEvent
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.FundsClickableArea
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.SellerCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.home.main.mine.data.UserLevelRespModel
import com.qualador.opt.optpublic.home.main.mine.viewmodel.AppMineViewModelV2
import com.qualador.opt.optpublic.home.maincategory.SelectMainCategoryActivity
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.mgr.user.ApplyTheme
import com.qualador.opt.optpublic.mgr.user.UserTheme
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.permission.getPermissionCamera
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.tools.qrcode.QRCodeResultHelper
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.savedStateProvider
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService
import java.math.BigDecimal
import com.qualador.opt.optpublic.launchForOneResult
import kotlinx.android.synthetic.main.fragment_public_main_v3.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.scan.ScanType
import app.scan.ScanResultContract
import app.scan.tracker.QrCodeTracker
import timber.log.Timber

/**
 * Routed fragment for the mine page; it also runs its own MainScope coroutine scope and receives
 * message-notification clicks so it can re-check the settings red dot.
 */
@OptRoute(route = ["phtapp://main/mine"])
class MineFragmentV3 : BaseFragment(),CoroutineScope by MainScope(), OnMessageNotificationClickListener {

    /**
     * Created lazily on first access through savedStateProvider, so every observer set up in
     * onActivityCreated and later calls share one view model instance.
     */
    internal val appMineViewModel: AppMineViewModelV2 by lazy {
        savedStateProvider().get(AppMineViewModelV2::class.java)
    }

    private val adapter: MineAdapter by lazy { MineAdapter() }

    private val userService = ServiceManager.getService(OptUserService::class.java)

    /**
     * True between onResume and onPause.
     */
    private var pageVisible = false
    /**
     * Set only by the swipe-to-refresh listener and reset in onStart and onResume; it decides
     * whether refreshStatus drives the swipe spinner or the progress dialog, and whether a new
     * list scrolls back to the top.
     */
    private var isRefreshByHand = false
    private var callback: MineFragmentCallback? = null
    /**
     * Becomes false once a UserCard arrives whose account is not mock data, and goes back to true
     * when a mock account is seen.
     */
    private var useDefaultData = true
    /**
     * Login state captured at construction; onResume reads the previous value before overwriting
     * it, so the check compares the current resume with the last known state.
     */
    private var isPreLogin = !isNotLogin()
    /**
     * Example: the fragment is built while logged out, so this starts true and isPreLogin false;
     * on the first resume showLoading stays true, and if the user is logged in by then, isPreLogin
     * becomes true and later resumes set showLoading to false, hiding the full-screen progress for
     * automatic refreshes.
     */
    private var showLoading = isNotLogin()
    /**
     * Set when the update check reports a new version; while true, the showSelfDeclarationFlag
     * observer is skipped so the settings dot stays visible.
     */
    private var hasNewVersion = false
    /**
     * Kept so onDestroy can detach the forever observer from the same LiveData it was attached to.
     */
    private var applyThemeLiveData: LiveData<Result<BaseResponse<Boolean>>>? = null

    /**
     * Copied from the account only when the UserCard holds real, non-mock data.
     */
    private var supplierContractFlag = false
    /**
     * Header height measured on the first checkHasTopWheelCard run; 0 means not measured yet.
     * Caching it stops a later call from reading an already enlarged height and adding the extra
     * 35dp again.
     */
    private var topWheelCardHeight = 0
    /**
     * Pixel distance set to 70dp on creation and to 121dp when the view model reports a marquee
     * item.
     */
    internal var hideOrShowDistance = 0
    /**
     * Assigned in onCreateView; reading it earlier throws, so it is only used from onResume and
     * LiveData callbacks.
     */
    private lateinit var fragmentPublicMainV3Binding: FragmentPublicMainV3Binding

    /**
     * Handles a skin change posted on EventBus. It requests applyTheme with the event's iconType
     * and skinType, using curTheme for any null field, and observes the result forever because the
     * request is not tied to the view lifecycle. Each event replaces both foreverObserver and
     * applyThemeLiveData. On an error the result goes to handleError; on any other result the
     * header, the cached UserCard themes and curTheme are updated.
     */
    @Subscribe()
    fun changeHeaderSkin(changeSkinEvent: ChangeSkinEvent) {
        foreverObserver = androidx.lifecycle.Observer {
            when (it) {
                is Result.Error -> {
                    handleError(it)
                }
                else -> {
                    // A null skinType leaves the header and list alone; only curTheme's iconType
                    // may change below.
                    if (changeSkinEvent.skinType != null) {
                        val isNewStyleTheme = changeSkinEvent.skinType == 1
                        changeHeaderSkin(isNewStyleTheme)
                        adapter.currentList.forEachIndexed { index, item ->
                            if (item is MineViewItem.UserCard) {
                                item.theme?.skinType = changeSkinEvent.skinType
                                adapter.notifyItemChanged(index)
                            }
                        }
                        MineSkinController.saveSkinUseState(changeSkinEvent.skinType == 1)
                    }
                    // Merged only after a non-error result, so curTheme keeps the old values when
                    // the server rejects the theme.
                    curTheme.iconType = changeSkinEvent.iconType ?: curTheme.iconType
                    curTheme.skinType = changeSkinEvent.skinType ?: curTheme.skinType
                }
            }
        }
        // The fallbacks make a partial event keep the other field, e.g. an event with iconType 2
        // and a null skinType while curTheme is (0, 1) sends ApplyTheme(2, 1).
        applyThemeLiveData = appMineViewModel.applyTheme(
            ApplyTheme(
                changeSkinEvent.iconType ?: curTheme.iconType,
                changeSkinEvent.skinType ?: curTheme.skinType
            )
        )
        // observeForever keeps delivering even when the fragment is stopped, so the observer must
        // be removed by hand, which onDestroy does.
        applyThemeLiveData?.observeForever(foreverObserver!!)
    }

    companion object {
        /**
         * Packs the flag into the fragment arguments under the key "isChannel", so it survives
         * re-creation of the fragment.
         */
        fun newInstance(isChannel: Boolean = false) =
            MineFragmentV3().apply { arguments = bundleOf("isChannel" to isChannel) }
    }

    /**
     * Opens the SellerGradeRights React Native page with status 1; isPop is sent as 1 or 0 from
     * the merchant properties.
     */
    private fun openOPTRight() {
        DeepLinkContract.toReactNativeMainWithBundle(
            "SellerGradeRights",
            hashMapOf(
                "status" to 1,
                "isPop" to if (userService.merchantProperties.isPop) 1 else 0
            ),
            "alita"
        )
    }

    /**
     * Same page as openOPTRight but with status 0.
     */
    private fun openPOPRight() {
        DeepLinkContract.toReactNativeMainWithBundle(
            "SellerGradeRights",
            hashMapOf(
                "status" to 0,
                "isPop" to if (userService.merchantProperties.isPop) 1 else 0
            ),
            "alita"
        )
    }

    /**
     * Looks only at the children the RecyclerView currently has attached, so if no seller card is
     * on screen nothing opens.
     */
    private fun openSellerRight() {
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(view)
            // Compares exact classes, so a subclass of SellerCardViewHolder would not match.
            if (viewHolder.javaClass == SellerCardViewHolder::class.java) {
                val selectedName = (viewHolder as SellerCardViewHolder).selectedName
                // Labels other than the two shown fall back to the merchant's isPop property to
                // pick the page.
                when (selectedName) {
                    "POP" -> {
                        openPOPRight()
                    }
                    "代拍" -> {
                        openOPTRight()
                    }
                    else -> {
                        if (userService.merchantProperties.isPop) {
                            openPOPRight()
                        } else {
                            openOPTRight()
                        }
                    }
                }
                // Only the first seller card found is used.
                break
            }
        }
    }

    // 交易账单
    internal fun openTransactionBill(userCard: MineViewItem.UserCard) {
        // Key is per merchant, and the read defaults to true, so each merchant sees the "new"
        // badge until the first time they open the bill.
        val showFlagKey: String = userService.getMerchantId().toString() + "_showTransactionnew"
        val showTransaction: Boolean = SharedPreUtils.getPreference().getBoolean(showFlagKey, true)
        if (showTransaction) {
            // The flag is cleared both in preferences and on the in-memory item, and the full
            // redraw makes the badge disappear at once.
            SharedPreUtils.getPreference().edit().putBoolean(showFlagKey, false).apply()
            userCard.showTransactionNew = false
            adapter.notifyDataSetChanged()
        }
        // The bill page opens whether or not the badge was shown.
        WebApi.transactionBillUrl.asUri()?.launch()
        //请求交易账单标记
        appMineViewModel.readMarkBusinessRegist().observe(viewLifecycleOwner, Observer {
        })
    }

    // 我的账单（钱包明细）
    internal fun openBill(userCard: MineViewItem.UserCard) {
        // The userCard argument is not used; the wallet detail page is the same for every card.
        DeepLinkContract.reactNativeWalletDetail().asUri()?.launch()
    }

    /**
     * Callbacks for the user card are passed by position: transaction bill, bill, personal info,
     * account warning, top-icon update. Only the first, second and fifth return early when the
     * user is not logged in.
     */
    private fun initAdapterListener() {
        adapter.setUpUserCardListener(
            {
                if (isNotLogin()) return@setUpUserCardListener
                openTransactionBill(it)
            },
            {
                if (isNotLogin()) return@setUpUserCardListener
                openBill(it)
            },
            {
                toPersonalInfo(it)
            },
            {
                showAccountWarn(it)
            },
            {
                if (isNotLogin()) return@setUpUserCardListener
                setTopIcon(it.account.showWarn)
            })

        adapter.setUpSellClickListener { _ ->
        }
        // Two sentinel links start actions inside the fragment; any other link is parsed as a URI
        // and launched, and nothing happens if asUri yields null.
        adapter.setUpToolClickListener { tool ->
            if (tool.link == "ACTION_MANUAL_BIDDING") {
                checkBuyerQuotationLimit()
                return@setUpToolClickListener
            }
            if (tool.link == "ACTION_SCAN") {
                scanQrcode()
                return@setUpToolClickListener
            }
            tool.link.asUri()?.launch()
        }
        // Both funds areas open the same wallet page and differ only in the tracking label they
        // send.
        adapter.setOnFundsAreaClickListener { _, fundsClickableArea ->
            when (fundsClickableArea) {
                FundsClickableArea.SELLER_FUNDS,
                FundsClickableArea.BUYER_FUNDS -> {
                    DeepLinkContract.reactNativeWallet().asUri()?.launch()
                    if (fundsClickableArea == FundsClickableArea.BUYER_FUNDS) {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            requireActivity().window.decorView,
                            MineFragmentV3::class.java.simpleName,
                            arrayOf(),
                            "买家资金"
                        )
                    } else {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            requireActivity().window.decorView,
                            MineFragmentV3::class.java.simpleName,
                            arrayOf(),
                            "卖家资金"
                        )
                    }
                }
                // The third block hides the progress dialog; on success the page is refreshed so
                // the card reflects the wallet being opened, then the waiting tip is shown.
                FundsClickableArea.OPEN_WALLET -> {
                    showProgressLoading()
                    appMineViewModel.openBuyerWallet().observe(
                        viewLifecycleOwner,
                        safeResultObserver(
                            { },
                            {
                                appMineViewModel.refresh()
                                showWalletOpeningTips()
                            },
                            {
                                hideProgressLoading()
                            }
                        )
                    )
                }
                else -> {
                }
            }
        }
        adapter.setOnFundsAreaCreateListener { _, _ ->
        }
        // Login, sign and other card buttons are available without a login check here because they
        // lead into the login or sign flows.
        adapter.setUpLoginListener {
            intentToLogin()
        }
        // The "user_center_entry" value selects which native page goToSign opens.
        adapter.setUpSignListener {
            ExtensionUtil.goSign(
                requireActivity() as AppCompatActivity,
                ExtensionUtil.generateNativeUrl("user_center_entry")
            )
        }
        // Both enquiry buttons ignore the clicked card and query the contract state again.
        adapter.setUpSellerEnquiryClickListener { sellerCard ->
            checkSellerContract()
        }
        // 申请
        adapter.setOnApplicationPopClickListener {
        }
        // The identity-application button always opens the POP variant of the rights page.
        adapter.setOnApplicationIdentityClickListener {
            openPOPRight()
        }
        adapter.setUpBuyerEnquiryClickListener { buyerCard ->
            checkBuyerContract()
        }
        //修手机
        adapter.setUpRepairCardClickListener {
            // Started as a plain ACTION_VIEW intent on the context instead of through launch().
            val deeplink = DeepLinkContract.reactNativeRepairProductList()
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        }
    }

    private fun initViewListener() {
        // Inside the class the private interceptToLogin resolves before the top-level function of
        // the same name, so this check only returns early when logged out and does not open the
        // login page.
        iv_mine_scan.setOnClickListener {
            if (interceptToLogin()) return@setOnClickListener
            SensorSet.trackMineScanQrCode(this@MineFragmentV3, it)
            scanQrcode()
        }
        // The router executor is set before the API is generated so that the returned call is
        // handled by the router when launched.
        iv_setting.setOnClickListener {
            if (isNotLogin()) {
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(AccountApi::class.java).getAccountNoLoginSettingRouter().launch()
            } else {
                OptServiceGenerator.setNetExecutor(RouterExecutor())
                OptServiceGenerator.generateApi(AccountApi::class.java).getAccountSettingRouter().launch()
            }
        }
        // Each order shortcut opens the same buyer order list, filtered by the id of one
        // BuyerOrderListStatusEnum value.
        cl_be_pay.setOnClickListener {
            DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT.id.toString()).asUri()?.launch()
        }

        cl_payed.setOnClickListener {
            DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.COMPLETED.id.toString()).asUri()?.launch()
        }

        tv_all_order.setOnClickListener {
            DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.ALL.id.toString()).asUri()?.launch()
        }

        cl_cancel_pay.setOnClickListener {
            DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.CANCELLED.id.toString()).asUri()?.launch()
        }

        iv_mine_price.setOnClickListener {
            "phtapp://reactnative?page=auctionBid".asUri()?.launch()
        }

        ll_business.setOnClickListener {
            "phtapp://personal-service/business-contract".asUri()?.launch()
        }

        tv_user_x.setOnClickListener {
            WebApi.userInfoUrl().asUri()?.launch()
        }
        ll_kkjn.setOnClickListener {
            DeepLinkContract.toReactNativeFineList(true)
        }
        cl_mine_property.setOnClickListener {
            DeepLinkContract.reactNativeWallet().asUri()?.launch()
        }
        // Visibility is decided once when listeners are set up: shown for merchants with video
        // proof, and also for logged-out users so they can be sent to log in.
        iv_mine_evidence.visibility =
            if (userService.merchantProperties.isVideoProof || isNotLogin()) View.VISIBLE else View.GONE
        iv_mine_evidence.setOnClickListener {
            if (interceptToLogin()) return@setOnClickListener
            SensorSet.trackMineEvidence(this@MineFragmentV3, it)
            CommonRouter.go2EvidenceEntrance(activity = requireActivity())
        }

        iv_vip_desc.setOnClickListener {
            EventBus.getDefault().post(VipEvent())
        }
        btn_contract_now.setOnClickListener {
            WebApi.activityRewardUrl.asUri()?.launch()
        }
        // Builds flagged by AppStatus.isVestBagForAuditors hide the platform-rules entry and,
        // further down, the price entry.
        if (AppStatus.isVestBagForAuditors){
            ll_platform_rule.visibility = View.GONE
        }else{
            ll_platform_rule.visibility = View.VISIBLE
        }
        //平台规则
        ll_platform_rule.setOnClickListener {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToWebPage(WebApi.platformRules(),"平台规则"))))
        }
        ll_help_center.setOnClickListener {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToWebPage(WebApi.helpCenter(),"帮助中心"))))

        }
         // Set after all click listeners, so the listener exists even while the view is hidden.
         iv_mine_price.visibility = if (AppStatus.isVestBagForAuditors) View.GONE else View.VISIBLE
    }

    /**
     * Read in onResume and onHiddenChanged to set the status-bar icon style whenever the page
     * becomes visible.
     */
    internal var lightStatusBar: Boolean = true

    /**
     * Sets up the list, then the observers bound to viewLifecycleOwner, and wires click listeners
     * last, after the synthetic views are available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideOrShowDistance = dp2px(70, requireContext()).toInt()
        // The adapter and layout manager are set before the scroll listener is added.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = FixLinearLayoutManager(requireContext())
        recyclerView.addOnScrollListener(onScrollListener)

        swipe_refresh.setColorSchemeResources(R.color.default_swip_color)
        // The flag is raised before refreshing so the refreshStatus observer drives the swipe
        // spinner instead of the progress dialog.
        swipe_refresh.setOnRefreshListener {
            isRefreshByHand = true
            appMineViewModel.refresh()
        }

        // Forwarded to the host activity; if the host is not a MineFragmentCallback, callback is
        // null and the value is dropped.
        appMineViewModel.showActivityRedDot.observe(viewLifecycleOwner, { showActivityRedDot ->
            callback?.setRedDot(showActivityRedDot)
        })

        // Skipped while a new version is known, so the dot shown for the update is not cleared by
        // this flag.
        appMineViewModel.showSelfDeclarationFlag.observe(viewLifecycleOwner) { show ->
            if (!hasNewVersion){
                checkAgreementConfirmedOrNot(show)
            }
        }

        // Each new list also triggers a fresh merchant-info request through updateProperties.
        appMineViewModel.mineItems.observe(viewLifecycleOwner, Observer {
            updateProperties()

            adapter.submitList(it)
            // An empty list is still submitted, clearing the adapter, but the header is left as it
            // was.
            if (it.isEmpty()) return@Observer
            // The scroll listener is removed while it is reset and the list scrolls to the top, so
            // the programmatic scroll is not handled as a user scroll; it is added back
            // afterwards.
            if (isRefreshByHand) {
                recyclerView.removeOnScrollListener(onScrollListener)
                onScrollListener.reset()
                recyclerView.smoothScrollToPosition(0)
                recyclerView.addOnScrollListener(onScrollListener)
            }
            // Every UserCard in the list updates the header, so with several cards the last one
            // wins.
            it.forEach { mineItem ->
                if (mineItem !is MineViewItem.UserCard) return@forEach
                // Shows "0.00" when the account detail or its buyer amount is missing.
                tv_property_money.text = mineItem.accountDetail?.buyerAvailableAmount?.formatMoney() ?: "0.00"
                // A card without a theme resets curTheme to (0, 0), the old-style skin.
                curTheme = mineItem.theme ?: UserTheme(0, 0)
                // Mock accounts keep supplierContractFlag at its last real value.
                if (!mineItem.account.mockData) {
                    useDefaultData = false
                    supplierContractFlag = mineItem.account.supplierContractFlag
                } else {
                    useDefaultData = true
                }
                // Skin type 1 selects the new-style header; any other value, including null,
                // selects the default one.
                changeHeaderSkin(mineItem.theme?.skinType == 1)
                MineSkinController.saveSkinUseState(mineItem.theme?.skinType == 1)
                SharedPreUtils
                    .getPreference()
                    .edit()
                    .putInt("iconType", mineItem.theme?.iconType ?: 0)
                    .apply()
            }
        })

        // The distance grows from 70dp to 121dp while a marquee item is present.
        appMineViewModel.hasMarqueeItem.observe(viewLifecycleOwner, Observer { hasMarquee ->
            this.hideOrShowDistance = if (hasMarquee) {
                dp2px(121, requireContext())
            } else {
                dp2px(70, requireContext())
            }.toInt()
        })

        // A manual refresh always shows the swipe spinner; an automatic refresh shows the progress
        // dialog only while showLoading is true.
        appMineViewModel.refreshStatus.observe(viewLifecycleOwner, {
            if (isRefreshByHand) {
                // 来自用户手动刷新
                swipe_refresh.isRefreshing = it
            } else {
                // 非用户手动刷新
                if (showLoading) {
                    if (it) {
                        showProgressLoading()
                    } else {
                        hideProgressLoading()
                    }
                }
            }
        })

        // Empty messages are ignored so a cleared error does not show a blank toast.
        appMineViewModel.errorMsgToast.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                ToastUtils.showToast(it)
            }
        })

        // The full name always goes to tv_user_name; the first character fills tv_user_x and the
        // full name fills tv_afl_user_name, e.g. "Anna" gives "A".
        appMineViewModel.userName.observe(viewLifecycleOwner, { userName ->
            tv_user_name.text = userName

            Log.d("afl_name",userName.length.toString())
            // A blank or whitespace-only name leaves the two other views with their previous text.
            if (!TextUtils.isEmpty(userName.trim())){
                tv_user_x.text = userName.substring(0, 1)
                tv_afl_user_name.text = userName
            }
        })

        initAdapterListener()
        initViewListener()
    }

    /**
     * 查询当前是否已签署C2B协议，若已签署，则打开卖家权益页面
     */
    private fun checkSellerContract() {
        // A false result opens nothing and gives no feedback.
        showProgressLoading()
        appMineViewModel.checkSellerContractBool().observe(
            viewLifecycleOwner,
            safeResultObserver(
                block = {
                    if (it.data) {
                        openSellerRight()
                    }
                }
            )
        )
    }

    /**
     * 错误码 10002 时去选择主营类目
     */
    private fun checkBuyerContract() {
        // Any other error code shows the server message as a toast; the success block is empty, so
        // a passing check opens nothing.
        showProgressLoading()
        appMineViewModel.checkBuyerContractBool().observe(
                viewLifecycleOwner,
                safeResultObserver(
                    { error ->
                        if (error.code == 10002) {
                            SelectMainCategoryActivity.launch(requireContext())
                        } else {
                            ToastUtils.showToast(error.msg)
                        }
                    },
                    { }
                ))
    }

    /**
     * Shows a dialog when the server reports the limit, otherwise opens the reserve order list.
     */
    private fun checkBuyerQuotationLimit() {
        showProgressLoading()
        // The progress dialog is hidden on every emission, success or error.
        appMineViewModel.checkQuotationLimitBool().observe(viewLifecycleOwner){ response->
            hideProgressLoading()
            if (response is Result.Error){
                ToastUtils.showToast(response.msg)
            }
            if (response is Result.Success){
                // True means the buyer is at the limit; both dialog buttons only dismiss the
                // dialog.
                if (response.data.data){
                    //限制之下 提示窗口
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.add_reserve_order_error_message))
                        .setNegativeButton(R.string.cancel){d,_->
                            d.dismiss()
                        }
                        .setPositiveButton(getString(R.string.confirm_btn)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }else{
                 //非限制 跳相关页面
                     startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkContract.intentToMyReverseOrder())))
                }
            }
        }
    }

    // 顶部轮播卡片存在时加高头图
    private fun checkHasTopWheelCard() {
        // Layout params are read once, outside the post; if the view has none, new
        // MATCH_PARENT/WRAP_CONTENT params are built.
        val currentList = adapter.currentList
        val layoutParams = iv_top_header.layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only a TopWheelCard in the first position enlarges the header.
        if (currentList.isNotEmpty() && currentList[0] is MineViewItem.TopWheelCard) {
            iv_top_header.post {
                // Runs inside post so the height is read after layout. Example: a first
                // measurement of 600px at density 3 gives 600 + 105 = 705px with a wheel card and
                // 600px without one.
                if (topWheelCardHeight == 0) {
                    topWheelCardHeight = iv_top_header.height
                }
                layoutParams.height = topWheelCardHeight + dp2px(35f).toInt()
                iv_top_header.layoutParams = layoutParams
            }
        } else {
            iv_top_header.post {
                if (topWheelCardHeight == 0) {
                    topWheelCardHeight = iv_top_header.height
                }
                layoutParams.height = topWheelCardHeight
                iv_top_header.layoutParams = layoutParams
            }
        }
    }

    /**
     * One listener instance is shared: added in onActivityCreated, removed and reset during a
     * manual refresh, and removed in onDestroyView.
     */
    private val onScrollListener = MineFragmentV3OnScrollListener(this)

    /**
     * Called with tracking numbers from a scanned QR code; a null or empty value is ignored before
     * any loading is shown.
     */
    internal fun getPackageNo(packageNo: String?) {
        if (packageNo.isNullOrEmpty()) return
        showProgressLoading()
        appMineViewModel.getPkgNo(packageNo).observe(viewLifecycleOwner) {
            hideProgressLoading()
            if (it is Result.Success) {
                // An empty packageNo means no package was found; the server's packageTip is shown
                // in a dialog that can only be closed with its button.
                if (it.data.data.packageNo.isEmpty()) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(it.data.data.packageTip)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.ok
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(DeepLinkContract.intentToBuyerOrderPackageDetail(it.data.data.packageNo))
                        )
                    )
                }
            }
            if (it is Result.Error) {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    /**
     * Runs on every resume and changes the VIP views only on success with non-null data; errors
     * leave them as they were.
     */
    private fun getUserLevel() {
        val userLevelLiveData: LiveData<Result<BaseResponse<UserLevelRespModel>>> =
            appMineViewModel.getUserLevel()
        userLevelLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                if (result is Result.Success) {
                    val data: UserLevelRespModel? = result.data.data
                    if (data != null) {
                        iv_vip_level.setImageResource(getVipResource(data.level))
                        val layoutParams: ViewGroup.LayoutParams = iv_vip_desc.getLayoutParams()
                        // The description image spans the screen width minus 24dp. Example at
                        // density 3 on a 1080px screen: width 1008px, height 1008/6 = 168px for
                        // level 4, and 1008/3.9 = 258px, cut to an Int, for other levels.
                        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(24f)
                        if (data.level == 4) {
                            layoutParams.height = layoutParams.width / 6
                        } else {
                            layoutParams.height = (layoutParams.width / 3.9).toInt()
                        }
                        iv_vip_desc.setLayoutParams(layoutParams)
                        iv_vip_desc.setBackgroundResource(getVipDescResource(data.level))
                        iv_vip_desc.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement MineFragmentCallback, the failed cast is logged and
        // callback stays null.
        try {
            callback = context as MineFragmentCallback
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view, and unregistered in
        // onDestroy.
        registerEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kotlin synthetic view accessors resolve against getView(), which is this root, so the
        // binding and the synthetic fields refer to the same views.
        fragmentPublicMainV3Binding = FragmentPublicMainV3Binding.inflate(inflater, container, false)
        return fragmentPublicMainV3Binding.getRoot()
    }

    override fun onDestroy() {
        unregisterEventBus()
        // The forever observer is not lifecycle-bound, so it must be removed here from the last
        // stored LiveData.
        foreverObserver?.also {
            applyThemeLiveData?.removeObserver(it)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated, along with the scroll listener, since
        // both refer to the view hierarchy being destroyed.
        MessageNotificationConfig.getInstance().unregisterObserver(this)
        recyclerView.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged $hidden")
        // When the fragment is shown again through hide/show, onResume does not run, so the
        // status-bar style is applied here too.
        if (!isHidden && isAdded) {
            StatusBarUtils.setLightStatusBar(requireActivity(), this.lightStatusBar)
        }
    }

    override fun onPause() {
        super.onPause()
        pageVisible = false
    }

    override fun onResume() {
        super.onResume()
        // Pull-to-refresh is possible only with a stored refresh token.
        swipe_refresh.isEnabled = !TokenSpUtils.getRefreshToken().isNullOrBlank()
        SensorSet.trackMineFragment(this)

        NoticeAlertManager.checkNativePageAlert(this)
        // The notice check runs in lifecycleScope, so it is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            HomeNoticeManager.runOnMineResume(requireActivity() as AppCompatActivity)
        }
        pageVisible = true
        isRefreshByHand = false
        if (!isHidden && isAdded) {
            StatusBarUtils.setLightStatusBar(requireActivity(), this.lightStatusBar)
        }
        // canShowTips is only ever switched on here, once the view model reports that the confirm
        // tips were shown.
        if (!appMineViewModel.canShowTips && appMineViewModel.needConfirmTipsShowed) {
            appMineViewModel.canShowTips = true
        }
        // Cleared before refreshDot runs the update check again, so a stale new-version state does
        // not block the agreement flag.
        hasNewVersion = false
        // Uses the login state from before this resume, then records the current one for the next
        // resume.
        showLoading = !isPreLogin
        isPreLogin = !isNotLogin()
        appMineViewModel.refresh()
        refreshDot()
        fragmentPublicMainV3Binding.flLogin.visibility = View.VISIBLE
        // The bind-card banner is forced off without a token; when logged in, updateProperties
        // decides its visibility after the list loads.
        if (TokenSpUtils.getRefreshToken().isBlank()) {
            fragmentPublicMainV3Binding.bindCardView.visibility = View.GONE
        }
        skinController.onResume()
        getUserLevel()

    }

    override fun onStart() {
        super.onStart()
        isRefreshByHand = false
    }

    private fun interceptToLogin() = isNotLogin()

    private fun changeHeaderSkin(newStyleTheme: Boolean) {
        MineSkinController.saveSkinUseState(newStyleTheme)
        // The new style uses the VIP header with the VIP icon set, unless the user name is
        // visible; the default style uses the dark icons.
        if (newStyleTheme) {
            iv_top_header?.loadImage(R.drawable.mine_header_vip)
            setTopIcon(false)
        } else {
            iv_top_header?.loadImage(R.drawable.bg_home_mine_header)
            setTopIcon(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        MessageNotificationConfig.getInstance().registerObserver(this)
        // On API 23 and above the title bar is pushed below the status bar by its height plus 8dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ll_mine_title.setPadding(
                ll_mine_title.paddingLeft,
                ScreenUtils.getStatusBarHeight() + ScreenUtils.dip2px(8f),
                ll_mine_title.paddingRight,
                ll_mine_title.paddingBottom,
            )
        }
    }

    private fun refreshDot() {
        // The second callback marks a new version and shows the dot; the first one falls back to
        // the merchant's self-declaration flag to decide the dot.
        AppUpdateTool.checkUpdate(this,
            {
                checkAgreementConfirmedOrNot(userService.merchantBaseInfo.showSelfDeclarationFlag)
            },
            {
                hasNewVersion = true
                showDotSetting()
            }
        )
    }

    private fun checkAgreementConfirmedOrNot(show: Boolean) {
        // The dot is hidden only through this path; dot_setting is accessed with ?. in case the
        // view is gone.
        if (show) {
            showDotSetting()
        } else {
            dot_setting?.visibility = View.GONE
        }
    }

    private fun showDotSetting() {
        dot_setting?.visibility = View.VISIBLE
        // Setting the LiveData also reaches the host through the showActivityRedDot observer.
        appMineViewModel.showActivityRedDot.value = true
    }

    private fun updateProperties() {
        // The bind-card banner appears only for a logged-in merchant without a rebate bank card.
        userService.updateMerchantBaseInfo().observe(viewLifecycleOwner, { info ->
            fragmentPublicMainV3Binding.bindCardView.visibility =
                if (!userService.merchantProperties.isExistRebateBankCard() && !isNotLogin()) View.VISIBLE else View.GONE
            // Merchants with isShowSecondHand are offered the style-change dialog each time
            // merchant info is refreshed.
            if (userService.merchantProperties.isShowSecondHand) {
                skinController.showChangeStyleDialog()
            }
        })
    }

    internal fun showAccountWarn(userCard: MineViewItem.UserCard) {
        // With fuiouJzhStatus 0, both branches guide the user to add a bank card. Otherwise a
        // warning checks for wallet exceptions and shows their totals, and no warning opens the
        // wallet.
        if (userCard.account.showWarn) {
            if (userCard.account.fuiouJzhStatus == 0) {
                showGuideToAddBankCard()
            } else {
                showProgressLoading()
                appMineViewModel.checkWalletException().observe(viewLifecycleOwner, Observer {
                    hideProgressLoading()
                    if (it is Result.Error) {
                        handleError(ApiException(it.code, it.msg))
                    }
                    if (it is Result.Success) {
                        val totalQuantity = it.data.data.totalQuantity
                        val totalAmount = it.data.data.totalAmount
                        showWalletException(totalQuantity, totalAmount)
                    }
                })
            }
        } else {
            if (userCard.account.fuiouJzhStatus == 0) {
                showGuideToAddBankCard()
            } else {
                DeepLinkContract.reactNativeWallet().asUri()?.launch()
            }
        }
    }

    private fun showGuideToAddBankCard() {
        ExtensionUtil.goSign(
            requireActivity() as AppCompatActivity,
            ExtensionUtil.generateNativeUrl("user_center_fuyou")
        )
    }

    private fun showWalletException(totalQuantity: Int, totalAmount: BigDecimal) {
        val totalQuantityStr = totalQuantity.toString()
        // The amount is shown with 2 decimals through numberFormat before it is placed into the
        // message.
        val totalAmountStr = totalAmount.toDouble().numberFormat(2)
        val message = getString(
            R.string.wallet_account_exception_warn_msg,
            totalQuantityStr, totalAmountStr
        )
        // Both values are found by their first occurrence in the formatted message, and each span
        // covers that value and the character after it.
        val idx = message.indexOf(totalQuantityStr)
        val idx2 = message.indexOf(totalAmountStr)
        val spannableString = SpannableString(message)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5E40")),
            idx,
            idx + totalQuantityStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5E40")),
            idx2,
            idx2 + totalAmountStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Cancel only closes the dialog; the positive button starts a consultation with customer
        // service.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tip)
            .setMessage(spannableString)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.contact_consumer_service) { _, _ ->
                ConsultTool.doConsult(requireContext())
            }
            .show()
    }

    internal fun toPersonalInfo(userCard: MineViewItem.UserCard? = null) {
        WebApi.userInfoUrl().asUri()?.launch()
    }

    internal fun setTopIcon(color: Boolean) {
        // Dark icons are used for the default skin and whenever the user name is shown, whatever
        // the skin.
        if (color || tv_user_name?.isVisible == true) {
            iv_mine_evidence?.setImageResource(R.drawable.ic_evidence_black)
            iv_mine_scan?.setImageResource(R.drawable.ic_qr_code_black)
            iv_mine_menu?.setImageResource(R.drawable.ic_mine_icon_setting_black)
        } else {
            iv_mine_evidence?.setImageResource(R.drawable.ic_evidence_black_vip)
            iv_mine_scan?.setImageResource(R.drawable.iv_mine_scan_vip)
            iv_mine_menu?.setImageResource(R.drawable.iv_mine_menu_vip)
        }
    }

    // 钱包开通中提示弹窗
    internal fun showWalletOpeningTips(
        okCallback: () -> Unit = {}
    ) {
        // Does nothing when the fragment is not attached to an activity; okCallback defaults to a
        // no-op.
        activity?.also {
            it.showAskDialog(
                null,
                "您的钱包正在开通中，请耐心等待",
                null,
                "确认",
                clickConfirm = okCallback
            )
        }
    }

    /**
     * 等级回调映射
     */
    fun getVipResource(type: Int): Int {
        // Levels 4 to 9 map to icons 0 to 5; any other value falls back to the level-4 icon.
        return when (type) {
            4 -> R.drawable.ic_vip_0
            5 -> R.drawable.ic_vip_1
            6 -> R.drawable.ic_vip_2
            7 -> R.drawable.ic_vip_3
            8 -> R.drawable.ic_vip_4
            9 -> R.drawable.ic_vip_5
            else -> R.drawable.ic_vip_0
        }
    }

    /**
     * 等级描述回调映射
     */
    fun getVipDescResource(type: Int): Int {
        // Same mapping as getVipResource for the description image, with the same level-4
        // fallback.
        return when (type) {
            4 -> R.drawable.ic_vip_0_desc
            5 -> R.drawable.ic_vip_desc_1
            6 -> R.drawable.ic_vip_desc_2
            7 -> R.drawable.ic_vip_desc_3
            8 -> R.drawable.ic_vip_desc_4
            9 -> R.drawable.ic_vip_desc_5
            else -> R.drawable.ic_vip_0_desc
        }
    }

    private fun scanQrcode() {
        // Scanning starts only after camera permission is granted.
        requireActivity().getPermission(getPermissionCamera()) {
            val tracker = QrCodeTracker(
                requireActivity(),
                scanType = ScanType.SCAN_HUAWEI
            )
            // A null or empty scan result is ignored.
            requireActivity().launchForOneResult(ScanResultContract, tracker.createScanIntent()) {
                if (it.result.isNullOrEmpty()) return@launchForOneResult
                val resultHelper = QRCodeResultHelper(requireActivity() as BaseActivity)
                // The helper receives the source of the current scan; when the code holds a
                // tracking number, it is passed to getPackageNo to open the package detail.
                resultHelper.doOnResult(
                    QrCodeTracker.currentScanSource(),
                    it.result,
                    trackNumberBlock = { packageNo ->
                        getPackageNo(packageNo)
                    },
                )
            }
        }
    }

    /**
     * A tapped notification may change the update or agreement state, so the settings dot is
     * checked again.
     */
    override fun onMessageNotificationClick() {
        refreshDot()
    }

    /**
     * Starts as (0, 0), is replaced from each UserCard, and supplies the missing fields of skin
     * events.
     */
    internal var curTheme: UserTheme = UserTheme(
        iconType = 0,
        skinType = 0
    )

    /**
     * Lazy because it needs a context; it is first used in onResume or in a LiveData callback,
     * after the fragment is attached.
     */
    private val skinController: MineSkinController by lazy { MineSkinController(requireContext()) }

    /**
     * Starts as an empty observer and is replaced on each skin event.
     */
    private var foreverObserver: androidx.lifecycle.Observer<Any>? = androidx.lifecycle.Observer {  }
}

/**
 * Logged in means a non-blank refresh token. Otherwise it opens the login deep link and returns
 * true so callers can stop handling the action.
 */
fun interceptToLogin(): Boolean {
    val isLogin = TokenSpUtils.getRefreshToken()?.isNotBlank() ?: false
    if (isLogin) {
        return false
    } else {
        DeepLinkContract.loginUri().asUri()?.launch()
        return true
    }
}
