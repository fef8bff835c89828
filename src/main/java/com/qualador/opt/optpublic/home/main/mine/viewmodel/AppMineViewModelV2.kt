/*
 * Builds the card list for a merchant's personal page from five requests that all re-run whenever
 * refresh() emits on one shared trigger. Each request stream checks login first, drops failed
 * results, starts with a placeholder error and is shared lazily in viewModelScope. All streams
 * except the unread count also post failures to errorMsgToast. combine hands the latest value of
 * each stream to combineResult, which assembles the marquee, user, tool, buyer, seller and service
 * cards and also writes side LiveData such as userName and showActivityRedDot. Until the first
 * combined list exists, mineItems shows a default user card with tools and an empty service card,
 * and a set of one-shot helpers maps repository flows straight to LiveData.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.net.model.buyer.needSign
import com.qualador.opt.net.model.buyer.supplierNotAvailable
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.mine.data.AppMineApiService
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineBuyerOrderCountRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineRepairData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineSellerOrderAndProductNumRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineSellerPopProductOrderCountResp
import com.qualador.opt.optpublic.home.main.mine.data.OrderCellItem
import com.qualador.opt.optpublic.home.main.mine.data.OrderSegmentItem
import com.qualador.opt.optpublic.home.main.mine.data.PopScore
import com.qualador.opt.optpublic.home.main.mine.data.ToolCell
import com.qualador.opt.optpublic.home.main.mine.data.UserAccountCell
import com.qualador.opt.optpublic.home.main.mine.model.MarqueeItem
import com.qualador.opt.optpublic.home.main.mine.model.PersonalServerItem
import com.qualador.opt.optpublic.home.main.mine.repository.AppMineInfoRepository
import com.qualador.opt.optpublic.mgr.user.AccountService
import com.qualador.opt.optpublic.mgr.user.ApplyTheme
import com.qualador.opt.optpublic.mgr.user.NMerchantEntryRespData
import com.qualador.opt.optpublic.mgr.user.NMineMergeData
import com.qualador.opt.optpublic.mgr.user.PaiPaiStatistic
import com.qualador.opt.optpublic.mgr.user.PlgCount
import com.qualador.opt.optpublic.mgr.user.RecyclerLogisticsEquityInfo
import com.qualador.opt.optpublic.mgr.user.UnReadTaskCount
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail
import com.qualador.opt.optpublic.mgr.user.isHasContract
import com.qualador.opt.optpublic.mgr.user.isMerchantNeedSign
import com.qualador.opt.optpublic.mgr.user.UserPeriodType
import com.qualador.opt.optpublic.mgr.user.UserTheme
import com.qualador.opt.optpublic.mgr.user.VipEquityResp
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.user.OptUserService
import com.qualador.optcase.OptCaseService

import java.math.BigDecimal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Screen state holder; the SavedStateHandle is read once, only for the "isChannel" argument that
 * decides which cards mineItems removes.
 */
class AppMineViewModelV2(handle: SavedStateHandle) : ViewModel() {

    companion object

    var canShowTips = false

    /**
     * Repository built directly from two Retrofit services; every request stream and every
     * one-shot helper below goes through it.
     */
    internal val repo: AppMineInfoRepository = AppMineInfoRepository(
        MyRetrofit.client.create(AppMineApiService::class.java),
        MyRetrofit.client.create(AccountService::class.java)
    )
    /**
     * A missing or null "isChannel" argument counts as false, so all cards are kept unless the
     * caller passes true.
     */
    private val isChannelFragment: Boolean = handle.get<Boolean>("isChannel") ?: false
    /**
     * Refresh signal shared by all five request streams. It has no replay and one extra slot that
     * drops the oldest value, so tryEmit never fails and a burst of refresh calls collapses. An
     * emission sent before the request streams are subscribed (that is, before mineItems is first
     * collected) reaches no one and is lost.
     */
    private val _refreshTrigger: MutableSharedFlow<Boolean> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * combineResult resets this to the default title on every build and overwrites it from
     * merchantBaseInfo when the merged response has one.
     */
    val userName = MutableLiveData<String>()
    /**
     * True only while the contract marquee card is in the list; it is updated only when the merged
     * data request has succeeded, so a failure keeps the previous value.
     */
    val hasMarqueeItem = MutableLiveData(false)
    /**
     * Starts true and keeps that value until the first successful merged data result, which
     * recomputes it from showMineRedDot() or the self-declaration flag.
     */
    val showActivityRedDot = MutableLiveData(true)
    val showSelfDeclarationFlag = MutableLiveData(false)
    private val userService: OptUserService by lazyService(OptUserService::class.java)
    private val switchService: SwitchService by lazyService(SwitchService::class.java)
    /**
     * Receives the message of every failed request except the unread task count; successes never
     * touch it.
     */
    val errorMsgToast: MutableLiveData<String> = MutableLiveData()
    /**
     * Tied only to the merged data request: set true when a trigger starts that request and false
     * once its result arrives, whether it succeeded or failed.
     */
    val refreshStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts true and is set false by the tip callback of the pending-listing cell in the 代拍
     * seller segment.
     */
    var needConfirmTipsShowed = true
    /**
     * Passed to the merged data request only while it is true; it is cleared after the first
     * result of that request, success or failure, so later refreshes pass false.
     */
    internal var firstLoaded = true

    // 每次刷新重新拉取，出错时提示，只把成功结果向下传递
    private val _mineMergeData: SharedFlow<Result<BaseResponse<NMineMergeData>>> = _refreshTrigger.flatMapLatest {
        // Runs for every trigger. If a newer trigger arrives before the request finishes,
        // flatMapLatest cancels the old request and this line runs again, so the indicator stays
        // on until the latest request ends.
        showLoading(true)
        // Login is checked when the trigger arrives, not when the stream is created; logging in
        // afterwards has no effect until the next refresh.
        loadOnLogin { repo.getMineMergeData(firstLoaded) }
    }.onEach { mergeData ->
        if (mergeData is Result.Success) {
            // Overwrites this field on the received object before any later stage or combineResult
            // reads it, so every reader downstream sees "0" instead of the server value.
            mergeData.data.data.merchantProperties.recyclerFreightEquity = "0"
        }
    }.onEach {
        // Runs after every result, failed ones included, but only while logged in.
        if (isLogin()) switchService.updateSwitch()
    }.onEach {
        // Only failed results set errorMsgToast; this includes the logged-out substitute from
        // loadOnLogin, since that is a Result.Error too.
        toastError(it)
    }.onEach {
        // Placed before the filter on purpose: a failed request must still clear the loading flag
        // and the first-load marker, which would not happen after errorFilter drops it.
        firstLoaded = false
        showLoading(false)
    }.filter {
        // Drops failures. combine keeps the last value it got from this stream, so a failed
        // refresh leaves the previous successful data, or the startup placeholder, on screen.
        errorFilter(it)
    }.onStart {
        // The placeholder is emitted after the filter, so it skips both the toast and errorFilter
        // and gives combine a first value at once; combineResult then treats this stream as failed
        // until a real success arrives. shareIn keeps no replay, so only the first subscriber, the
        // combine below, sees it.
        emit(Result.Error(-1, ""))
    }.shareIn(
        viewModelScope,
        SharingStarted.Lazily
    )

    /**
     * Same pipeline as the merged data stream minus the loading, switch and mutation steps: check
     * login, toast failures, keep successes, start with a placeholder.
     */
    private val _curTheme: SharedFlow<Result<BaseResponse<UserTheme>>> = _refreshTrigger.flatMapLatest {
        loadOnLogin { repo.getCurrentTheme() }
    }.onEach {
        toastError(it)
    }.filter {
        errorFilter(it)
    }.onStart {
        emit(Result.Error(-1, ""))
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Account detail stream; each success replaces the value the user card reads its balances
     * from.
     */
    private val _accountDetail: SharedFlow<Result<BaseResponse<UserCenterAccountDetail>>> = _refreshTrigger.flatMapLatest {
        loadOnLogin { repo.getPersonCenterAccountDetail() }
    }.onEach {
        toastError(it)
    }.filter {
        errorFilter(it)
    }.onStart {
        emit(Result.Error(-1, ""))
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Unlike the other streams, failures here are not toasted, only dropped; the message count
     * then stays at the last successful value, or 0 while only the placeholder has arrived.
     */
    private val _unreadTaskCount: SharedFlow<Result<BaseResponse<UnReadTaskCount>>> = _refreshTrigger.flatMapLatest {
        loadOnLogin { repo.getUnReadTaskCount() }
    }.filter {
        errorFilter(it)
    }.onStart {
        emit(Result.Error(-1, ""))
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    private val _vipEquity: SharedFlow<Result<BaseResponse<VipEquityResp>>> = _refreshTrigger.flatMapLatest {
        loadOnLogin { repo.getVipEquity() }
    }.onEach {
        toastError(it)
    }.filter {
        errorFilter(it)
    }.onStart {
        emit(Result.Error(-1, ""))
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * combine emits only after each of the five streams has produced one value, and the
     * placeholders make that immediate. After that, every new success from any stream re-runs
     * combineResult with the latest value of all five. The result is shared in viewModelScope and
     * exposed as LiveData.
     */
    val mineItems: LiveData<List<MineViewItem>> = combine(
        _accountDetail,
        _mineMergeData,
        _unreadTaskCount,
        _vipEquity,
        _curTheme
    ) { accountDetailResultBase, mineMergeDataResultBase, unreadTaskCountResultBase, vipEquityResultBase, curThemeResultBase ->
        combineResult(
            accountDetailResultBase,
            mineMergeDataResultBase,
            unreadTaskCountResultBase,
            vipEquityResultBase,
            curThemeResultBase
        ).filterNot {
            // In the channel variant the seller, personal service and tool cards are removed; the
            // marquee, user, buyer, repair and space cards stay.
            isChannelFragment && (it is MineViewItem.SellerCard || it is MineViewItem.PersonalServiceCard || it is MineViewItem.ToolsCard)
        }.toList()
    }.onStart {
        // Shown before combine produces anything: a default user card followed by the tool card
        // and an empty personal service card from createDefaultData.
        emit(
            listOf(
                MineViewItem.UserCard(
                    null,
                    "尊贵的示例平台商家",
                    UserAccountCell(null),
                    null
                )
            ) + createDefaultData()
        )
    }.shareIn(viewModelScope, SharingStarted.Lazily).asLiveData()

    /**
     * Signals all five request streams at once; see _refreshTrigger for when the signal is merged
     * with others or lost.
     */
    fun refresh() {
        _refreshTrigger.tryEmit(true)
    }

    /**
     * Each helper below wraps a repository flow in a new LiveData that collects while it is
     * observed; nothing in this class caches or shares those results between calls.
     */
    fun openBuyerWallet() =
        repo.openBuyerWallet().asLiveData()
    fun checkWalletException() =
        repo.getWalletExceptionStatus().asLiveData()

    fun readMarkBusinessRegist() = repo.readMarkBusinessRegist().asLiveData()
    fun getUserLevel() = repo.getUserLevel().asLiveData()
    fun getCurrentTheme() = repo.getCurrentTheme().asLiveData()
    fun applyTheme(param: ApplyTheme) = repo.applyCurrentTheme(param).asLiveData()

    //需弹出签约弹窗
    fun checkSellerContractBool() = repo.checkSellerContractBool().asLiveData()
    fun checkBuyerContractBool() = repo.checkBuyerContractBool().asLiveData()
    fun checkQuotationLimitBool() = repo.checkQuotationLimitBool().asLiveData()

    fun getPkgNo(no: String) = repo.getPkgNo(no).asLiveData()

    /**
     * When logged out, no request is made: one Result.Error(-1, "") is emitted instead and cast to
     * the caller's flow type. Every caller in this class asks for a flow of Result values, which
     * is what the substitute is.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> loadOnLogin(block: () -> Flow<T>): Flow<T> {
        return (if (isLogin()) {
            block()
        } else {
            flowOf(Result.Error(-1, "") as Result<BaseResponse<NMineMergeData>>)
        }) as Flow<T>
    }

    /**
     * Login is judged only by the stored refresh token being non-empty, and it is read again on
     * every call, including inside combineResult.
     */
    private fun isLogin(): Boolean {
        return TokenSpUtils.refreshToken.isNotEmpty()
    }

    /**
     * Writes LiveData.value directly, so it must run on the main thread; viewModelScope uses the
     * main dispatcher, where the streams above are collected.
     */
    private fun showLoading(f: Boolean) {
        refreshStatus.value = f
    }

    /**
     * Builds the full list from the latest five results. Logged out, all results are ignored and
     * fixed sample cards are used. Logged in, the order is: optional contract marquee, user card,
     * tool card, then the buyer card, seller card and personal service card when merged data
     * succeeded. A space card always closes the list. It also writes userName, hasMarqueeItem,
     * showSelfDeclarationFlag and showActivityRedDot along the way.
     */
    private fun combineResult(
        accountDetailResultBase: Result<BaseResponse<UserCenterAccountDetail>>,
        mineMergeDataResultBase: Result<BaseResponse<NMineMergeData>>,
        unreadTaskCountResultBase: Result<BaseResponse<UnReadTaskCount>>,
        vipEquityResultBase: Result<BaseResponse<VipEquityResp>>,
        curThemeResultBase: Result<BaseResponse<UserTheme>>
    ): List<MineViewItem> = mutableListOf<MineViewItem>().apply {
        if (!isLogin()) {
            addAll(notLoginFakeData())
        } else {
            if (mineMergeDataResultBase is Result.Success) {
                val contractTips = mutableListOf<MarqueeItem>()
                val merchantContractStatusV2 =
                    mineMergeDataResultBase.data.data.merchantContractStatusV2
                // The marquee entry is added only when the contract status reports that signing is
                // needed and AppStatus.isVestBagForAuditors is false; a null status list adds
                // nothing.
                if (merchantContractStatusV2?.needSign() == true && !AppStatus.isVestBagForAuditors) {
                    contractTips.add(
                        MarqueeItem(
                            "您有未签约的业务合同",
                            "phtapp://personal-service/business-contract"
                        )
                    )
                }
                // Added before the user card, so the marquee is always the first item when
                // present.
                if (contractTips.isNotEmpty()) {
                    add(MineViewItem.TopWheelCard(contractTips))
                }
                hasMarqueeItem.value = contractTips.isNotEmpty()
            }
            // Starts with the default title and an empty account cell, and the steps below fill it
            // from whichever results succeeded. It is added to the list before it is filled; this
            // works because the list holds a reference to the same object.
            val newCard = MineViewItem.UserCard(
                null,
                "尊贵的示例平台商家",
                UserAccountCell(null),
                null
            )
            userName.value = "尊贵的示例平台商家"

            add(newCard)
            // This is also true for the startup placeholder, so the bank flag stays set until the
            // first successful account detail arrives.
            if (accountDetailResultBase is Result.Error) {
                newCard.account.isShowBank = true
            }
            if (accountDetailResultBase is Result.Success) {
                newCard.accountDetail = accountDetailResultBase.data.data
                // Per-merchant preference whose key is the merchant id followed by
                // "_showTransactionnew"; a missing entry counts as true.
                newCard.showTransactionNew =
                    SharedPreUtils.getPreference().getBoolean(
                        userService.getMerchantId().toString() + "_showTransactionnew",
                        true
                    )
            }

            if (curThemeResultBase is Result.Success) {
                newCard.theme = curThemeResultBase.data.data
            }

            // Sum of buyer and seller unread counts, with null read as 0: for example 3 buyer and
            // null seller give 3. A failed or placeholder result gives 0.
            val totalMsgCount =
                if (unreadTaskCountResultBase is Result.Success) {
                    val taskCount = unreadTaskCountResultBase.data.data
                    (taskCount.buyerUnreadNum ?: 0) + (taskCount.sellerUnreadNum ?: 0)
                } else {
                    0
                }

            // When merged data failed, a tool card is still added with zero coupon and contract
            // counts, so the tools stay visible.
            val error = mineMergeDataResultBase is Result.Error
            if (error) {
                add(createTools(couponCount = 0, notSignedCount = 0, unreadMsgCount = totalMsgCount))
            }

            // Everything below reads fields of the merged response through with, so bare names
            // such as couponCount, merchantEntryInfo and popCreditScore refer to that response.
            if (mineMergeDataResultBase is Result.Success) {
                with(mineMergeDataResultBase.data.data) {
                    // Null coupon and quota counts become 0 before the tool card is built.
                    val couponCount = couponCount ?: 0
                    val notSignedCount =
                        myQuotaCount ?: 0
                    add(createTools(couponCount = couponCount, notSignedCount = notSignedCount, unreadMsgCount = totalMsgCount))

                    // Sign and contract states are derived from the three entry flags, and null
                    // entry info passes nulls to both helpers. isMerchantNeedSign takes the
                    // recycler flag second, while isHasContract takes the supplier flag second.
                    newCard.account.isNeedSign = isMerchantNeedSign(
                        merchantEntryInfo?.qualifactionFlag,
                        merchantEntryInfo?.recyclerContractFlag,
                        merchantEntryInfo?.supplierContractFlag
                    )
                    newCard.account.needPrompt = needPrompt
                    newCard.account.supplierContractFlag = merchantEntryInfo?.supplierContractFlag ?: false
                    // Marks the account cell as built from real data.
                    newCard.account.mockData = false
                    newCard.account.hasContract = isHasContract(
                        merchantEntryInfo?.qualifactionFlag,
                        merchantEntryInfo?.supplierContractFlag,
                        merchantEntryInfo?.recyclerContractFlag
                    )
                    newCard.account.sellerPopIdentityType = merchantBaseInfo?.sellerPopIdentityType

                    // Chooses the POP score on the user card. Trace: a POP status other than 1,
                    // together with a contract list whose supplierNotAvailable() is false, gives
                    // the apply-for-POP entry. Status 1, or a null contract list, falls through to
                    // the entry check, where pop == true leads to the credit score card and
                    // anything else clears popScore. Only the true branch reaches the takeIf/let
                    // that builds the credit score.
                    userService.merchantProperties.getPopStatus().run {
                        val status = this
                        val supplierNotAvailableStatus = mineMergeDataResultBase.data.data.merchantContractStatusV2?.supplierNotAvailable()
                        if (status != 1 && supplierNotAvailableStatus == false) {
                            newCard.popScore = PopScore(popScoreDesc = "申请入驻POP", isApplicationPop = true)
                            false
                        } else {
                            val entry = merchantEntryInfo
                            if (entry?.pop == true) {
                                true
                            } else {
                                newCard.popScore = null
                                false
                            }
                        }
                    }.takeIf { it }?.let {
                        val popCreditScore = mineMergeDataResultBase.data.data.popCreditScore
                        newCard.popScore = PopScore(
                            popScoreDesc = "信誉分",
                            popNovice = popCreditScore?.getEnumType() == UserPeriodType.NEW_HANDLE,
                            popScore = popCreditScore?.creditPoint
                        )
                    }

                    // A failed or placeholder VIP result leaves vipEquity null.
                    val vipEquityResp =
                        if (vipEquityResultBase is Result.Success) {
                            vipEquityResultBase.data.data
                        } else null
                    newCard.vipEquity = vipEquityResp
                    // AppStatus.isVestBagForAuditors clears the VIP equity even after a successful
                    // request.
                    if (AppStatus.isVestBagForAuditors) {
                        newCard.vipEquity = null
                    }
                    // Null credit score info gives period type 0.
                    newCard.userPeriodType = popCreditScore?.userPeriodType ?: 0
                    // When base info is present, it replaces the default title in both the card
                    // and userName, and also sets the avatar and identity type; otherwise the
                    // defaults stay.
                    merchantBaseInfo?.let { baseInfo ->
                        newCard.name = baseInfo.merchantName
                        userName.value = baseInfo.merchantName
                        newCard.avatar = baseInfo.avatar
                        newCard.account.personType = baseInfo.qualification.identityType
                    }

                    // Returns a buyer card followed by a seller card; both are appended after the
                    // tool card.
                    val sellerBuyerItem = createSellBuyerItems(
                        merchantEntry = merchantEntryInfo,
                        sellerCount = supplierPopCount,
                        supplierOrderCount = supplierOrderCount,
                        buyerCount = recyclerOrderCount,
                        merchantContractStatusListV2 = mineMergeDataResultBase.data.data.merchantContractStatusV2,
                        paipaiStatistic = mineMergeDataResultBase.data.data.paipaiCount,
                        plgStatistic = mineMergeDataResultBase.data.data.plgCount,
                        repairInfo = repairInfo,
                        logisticsEquityInfo = recyclerLogisticsEquityInfo,
                    )

                    // A null base info or a null flag counts as no self-declaration.
                    val hasSelfDeclaration =
                        mineMergeDataResultBase.data.data.merchantBaseInfo?.showSelfDeclarationFlag
                            ?: false

                    showSelfDeclarationFlag.value =
                        hasSelfDeclaration

                    // The dot is on if either source asks for it: showMineRedDot() false with the
                    // flag true still lights it.
                    showActivityRedDot.value = mineMergeDataResultBase.data.data.showMineRedDot()
                        || hasSelfDeclaration

                    addAll(sellerBuyerItem)

                    // A null service list gives an empty card rather than no card, so a personal
                    // service card is always present after a merged data success.
                    val personalServiceListData = mineMergeDataResultBase.data.data.personalServiceInfo ?: emptyList()
                    val personalServiceData: List<PersonalServerItem> =
                        personalServiceListData.map {
                            PersonalServerItem(
                                iconRes = it.iconUrl,
                                iconTextRes = it.name,
                                link = it.link
                            )
                        }

                    add(MineViewItem.PersonalServiceCard(personalServiceData))
                }
            }
        }
        // Appended in every branch, so the space card is always the last item.
        add(MineViewItem.SpaceCard)
    }

    /**
     * Posts only error messages; a success leaves errorMsgToast unchanged.
     */
    internal suspend fun <T> toastError(it: Result<T>) {
        if (it is Result.Error) {
            errorMsgToast.value = it.msg
        }
    }

    /**
     * Used as the filter predicate, so only successes move on to combine.
     */
    internal suspend fun <T> errorFilter(it: Result<T>) = it is Result.Success

    /**
     * Cells for the 批量求购 segment. A null statistic or any null field counts as 0, so a missing
     * response still yields the full layout with zeros.
     */
    private fun createBatchPurchaseItems(batchPurchaseCount: PlgCount?): List<OrderCellItem> {
        val batchPurchaseWaitConfirmCount = batchPurchaseCount?.productStatistics?.waitConfirmCount ?: 0
        val batchPurchaseManageReturningCount = batchPurchaseCount?.productStatistics?.returningCount ?: 0

        val orderWaitDeliverCount = batchPurchaseCount?.orderStatistics?.waitDeliverCount ?: 0
        val orderWaitReceiveCount = batchPurchaseCount?.orderStatistics?.waitReceiveCount ?: 0
        val orderSellingCount = batchPurchaseCount?.orderStatistics?.sellingCount ?: 0

        val productInspectCount = batchPurchaseCount?.productStatistics?.inspectCount ?: 0
        val productOnShelvesCount = batchPurchaseCount?.productStatistics?.toOptCount ?: 0
        val productAuctionCount = batchPurchaseCount?.productStatistics?.saleCount ?: 0
        // Three groups: items awaiting action (with no all link), supply orders and supply items.
        // Each all link passes status -1, while the other cells pass a fixed status to the same
        // deep link builder. The first cell of the first two groups is highlighted when its count
        // is positive.
        return listOf(
            OrderCellItem(
                title = "等待处理",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = batchPurchaseWaitConfirmCount,
                        title = "供货待确认",
                        link = "phtapp://batch-purchase/confirmList",
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = batchPurchaseManageReturningCount,
                        title = "退货中",
                        link = DeepLinkContract.reactNativeBatchReList(index = 2)
                    )
                )
            ),
            OrderCellItem(
                title = "供货单",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = orderWaitDeliverCount,
                        title = "待发货",
                        link = DeepLinkContract.reactToBatchPurchaseOrderList(status = 10),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = orderWaitReceiveCount,
                        title = "已发货",
                        link = DeepLinkContract.reactToBatchPurchaseOrderList(status = 20)
                    ),
                    OrderCellItem.Cell(
                        count = orderSellingCount,
                        title = "销售中",
                        link = DeepLinkContract.reactToBatchPurchaseOrderList(status = 40)
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部订单",
                    link = DeepLinkContract.reactToBatchPurchaseOrderList(status = -1)
                )
            ),
            OrderCellItem(
                title = "供货物品",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = productInspectCount,
                        title = "已验货",
                        link = DeepLinkContract.reactToBatchPurchaseProductList(status = 20)
                    ),
                    OrderCellItem.Cell(
                        count = productOnShelvesCount,
                        title = "已转代拍",
                        link = DeepLinkContract.reactToBatchPurchaseProductList(status = 70)
                    ),
                    OrderCellItem.Cell(
                        count = productAuctionCount,
                        title = "销售中",
                        link = DeepLinkContract.reactToBatchPurchaseProductList(status = 30)
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部物品",
                    link = DeepLinkContract.reactToBatchPurchaseProductList(status = -1)
                )
            )
        )
    }

    /**
     * Cells for the 代拍 segment: an order group (to ship, to receive, received) and an item group
     * (pending listing, selling, returning), each with an all link built with -1.
     */
    private fun createDaipaiSellerItems(
        needConfirmNum: Int,
        waitConfirmNum: Int,
        pendingDeliveryNum: Int,
        pendingReceiveNum: Int,
        tradingNum: Int,
        examineNum: Int,
        inspectedNum: Int,
        returningNum: Int,
        onSaleNum: Int,
        fixSaleNum: Int,
        receivedGoodsNum: Int
    ): List<OrderCellItem> {
        return mutableListOf(
            OrderCellItem(
                title = "代拍订单",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = pendingDeliveryNum,
                        title = "待发货",
                        subTitle = null,
                        link = DeepLinkContract.intentToSellerOrderActivity(2),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = pendingReceiveNum,
                        title = "待收货",
                        subTitle = null,
                        link = DeepLinkContract.intentToSellerOrderActivity(4)
                    ),
                    OrderCellItem.Cell(
                        count = receivedGoodsNum,
                        title = "已收货",
                        subTitle = null,
                        link = DeepLinkContract.intentToSellerOrderActivity(832)
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部订单",
                    link = DeepLinkContract.intentToSellerOrderActivity(-1)
                )
            ),
            OrderCellItem(
                title = "代拍物品",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = needConfirmNum,
                        title = "待上拍",
                        subTitle = null,
                        link = DeepLinkContract.intentToOptConfirmingItems(0),
                        highlightWhenPositive = true
                    ).apply {
                        // Callback run when this cell's tip is shown; it sets
                        // needConfirmTipsShowed to false, so later reads of that field see false.
                        onTipShowAction = {
                            needConfirmTipsShowed = false
                        }
                    },
                    OrderCellItem.Cell(
                        count = onSaleNum,
                        title = "销售中",
                        subTitle = null,
                        link = DeepLinkContract.intentToProductActivity(3200)
                    ),
                    OrderCellItem.Cell(
                        count = returningNum,
                        title = "退货中",
                        subTitle = null,
                        link = DeepLinkContract.intentToProductActivity(4096)
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部物品",
                    link = DeepLinkContract.intentToProductActivity(-1)
                )
            )
        )
    }

    /**
     * Builds the buyer card, then one seller card whose segments come in a fixed order: POP (only
     * when the entry's pop is true), 代拍 (always), 拍拍代卖 (only for Paipai suppliers) and 批量求购
     * (unless it is hidden remotely).
     */
    private fun createSellBuyerItems(
        merchantEntry: NMerchantEntryRespData?,
        sellerCount: NAppMineSellerPopProductOrderCountResp?,
        supplierOrderCount: NAppMineSellerOrderAndProductNumRespData?,
        buyerCount: List<NAppMineBuyerOrderCountRespData>?,
        merchantContractStatusListV2: List<ContractInfoModel>?,
        paipaiStatistic: PaiPaiStatistic?,
        plgStatistic: PlgCount?,
        repairInfo: NAppMineRepairData?,
        logisticsEquityInfo: RecyclerLogisticsEquityInfo?,
    ): List<MineViewItem> {
        return mutableListOf<MineViewItem>().apply {
            // A null buyer list is treated as empty, so every buyer count below falls back to 0.
            val buyer = buyerCount.orEmpty()
            // find takes the first entry with a matching status id; any later entry with the same
            // status is ignored.
            val pendingPayment =
                buyer.find { it.status == BuyerOrderListStatusEnum.PENDING_PAYMENT.id }
            val waitReceive =
                buyer.find { it.status == BuyerOrderListStatusEnum.PENDING_RECEIVE.id }
            val waitServerRefund =
                buyer.find { it.status == BuyerOrderListStatusEnum.AFTER_SALE_STATUS.id }
            // This count also picks the after-sale link: 0 opens the default list, and any other
            // count opens it with status 2.
            val refundCount =
                waitServerRefund?.count ?: 0

            // Passed as the BuyerCard's second argument; it is taken from the TAKE_BY_SELF status
            // entry and is 0 when that entry is missing.
            val awaitEvaluate =
                buyer.find { it.status == BuyerOrderListStatusEnum.TAKE_BY_SELF.id }
                    ?.count
                    ?: 0

            // One untitled group of three buyer cells; only the payment cell is highlighted when
            // positive.
            val buyerCellItems = listOf(
                OrderCellItem(
                    title = null,
                    cells = listOf(
                        OrderCellItem.Cell(
                            count = pendingPayment?.count ?: 0,
                            title = "待支付",
                            subTitle = "订单",
                            link = DeepLinkContract.intentToBuyerOrderList(BuyerOrderListStatusEnum.PENDING_PAYMENT.id.toString()),
                            highlightWhenPositive = true
                        ),
                        OrderCellItem.Cell(
                            count = waitReceive?.count ?: 0,
                            title = "待收货",
                            subTitle = "包裹",
                            link = DeepLinkContract.intentToBuyerOrderPackageList(0)
                        ),
                        OrderCellItem.Cell(
                            count = refundCount,
                            title = "待处理",
                            subTitle = "售后",
                            link = if (refundCount == 0) DeepLinkContract.intentToBuyerAfterSaleProductList() else DeepLinkContract.intentToBuyerAfterSaleProductList(
                                status = 2
                            )
                        )
                    ),
                    allCell = OrderCellItem.AllCell(
                        name = "全部物品",
                        link = "phtbuyer://myAllOrderProducts"
                    ),
                )
            )
            // The logistics savings amount is null when the equity info is missing.
            add(MineViewItem.BuyerCard(buyerCellItems, awaitEvaluate,
                logisticsEquityInfo?.saveAmount
            ))

            // Every segment collected here goes into a single SellerCard at the end; that card is
            // added even when only the 代拍 segment exists.
            val sellerCellItems = mutableListOf<OrderSegmentItem>()

            // A null or false pop flag skips the POP segment entirely.
            merchantEntry?.pop.takeIf { it ?: false }?.let {

                // Red dot when pending-listing items plus items to pick plus items to ship exceed
                // 0: for example 0 + 2 + 0 = 2 lights it. A null sellerCount gives no dot.
                val hasPopOrderAndProduct =
                    sellerCount?.run {
                        itemConfirming + shipmentPicking + shipmentPending > 0
                    } ?: false

                val popItemTrading = sellerCount?.itemTrading ?: 0
                val popItemDelisted = sellerCount?.itemDelisted ?: 0
                val popItemConfirming = sellerCount?.itemConfirming ?: 0
                val popShipmentPicking = sellerCount?.shipmentPicking ?: 0
                val popShipmentPickingUp = sellerCount?.shipmentPickingUp ?: 0
                val popShipmentPending = sellerCount?.shipmentPending ?: 0
                // Arguments below are positional; note that shipmentReturned feeds the 售后管理 count
                // of the POP item group.
                val popShipmentReturned = sellerCount?.shipmentReturned ?: 0
                //pop
                val popItems = createPopSellerItems(
                    popItemConfirming,
                    sellerCount?.shipmentWaitConfirm ?: 0,
                    popShipmentReturned,
                    popItemTrading,
                    popItemDelisted,
                    popShipmentPicking,
                    popShipmentPending,
                    popShipmentPickingUp,
                    sellerCount?.tradingFixPriceOnlyCount ?: 0
                )
                val popItem = OrderSegmentItem(
                    segmentName = "POP",
                    cells = popItems,
                    extentItem = OrderSegmentItem.ExtentItem(
                        name = "POP卖家信誉分",
                        action = ""
                    ),
                    showRedDot = hasPopOrderAndProduct
                )
                sellerCellItems.add(popItem)
            }
            // The 代拍 segment is built for every merchant, with all counts at 0 when
            // supplierOrderCount or any part of it is null.
            run {
                // Red dot when orders to ship plus items awaiting listing exceed 0: 1 + 0 lights
                // it, 0 + 0 does not.
                val hasDaipaiOrderAndProduct =
                    (supplierOrderCount?.supplierOrdersNums?.pendingDeliveryNum ?: 0) +
                        (supplierOrderCount?.supplierProductsNums?.needConfirmNum ?: 0) > 0

                val pendingReceive =
                    supplierOrderCount?.supplierOrdersNums?.run {
                        pendingReceiveNum
                    }
                        ?: 0
                val tradingNum = supplierOrderCount?.supplierOrdersNums?.tradingNum ?: 0
                val receivedGoodsNum = supplierOrderCount?.supplierOrdersNums?.receivedGoodsNum
                    ?: 0

                // Eleven counts are passed in the order createDaipaiSellerItems declares them; a
                // null anywhere on a path becomes 0.
                val daipaiSellerItems = createDaipaiSellerItems(
                    supplierOrderCount?.supplierProductsNums?.needConfirmNum ?: 0,
                    supplierOrderCount?.supplierProductsNums?.waitConfirmNum ?: 0,
                    supplierOrderCount?.supplierOrdersNums?.pendingDeliveryNum ?: 0,
                    pendingReceive,
                    tradingNum,
                    supplierOrderCount?.supplierProductsNums?.examineNum ?: 0,
                    supplierOrderCount?.supplierProductsNums?.inspectedNum ?: 0,
                    supplierOrderCount?.supplierProductsNums?.returningNum ?: 0,
                    supplierOrderCount?.supplierProductsNums?.onSaleNum ?: 0,
                    supplierOrderCount?.supplierProductsNums?.fixSaleNum ?: 0,
                    receivedGoodsNum
                )
                // waitReturnDestCount falls back to 0 when product numbers are missing.
                sellerCellItems.add(
                    OrderSegmentItem(
                        segmentName = "代拍",
                        cells = daipaiSellerItems,
                        extentItem = null,
                        sensorPrefix = "代拍",
                        showRedDot = hasDaipaiOrderAndProduct,
                        waitReturnDestCount = supplierOrderCount?.supplierProductsNums?.waitReturnDestCount
                            ?: 0
                    )
                )
            }

            //拍拍代卖
            if (userService.merchantProperties.isPaipaiSupply) {
                // Red dot when items awaiting confirmation plus orders to ship exceed 0.
                val hasPaiPaiOrderAndProduct =
                    (paipaiStatistic?.productStatistics?.waitConfirmCount ?: 0) +
                        (paipaiStatistic?.orderStatistics?.waitDeliverCount ?: 0) > 0
                val paipaiSellerItems = createPaipaiItems(paipaiStatistic)

                OrderSegmentItem(
                    segmentName = "拍拍代卖",
                    cells = paipaiSellerItems,
                    showRedDot = hasPaiPaiOrderAndProduct
                ).also { sellerCellItems.add(it) }
            }


            // Remote key-value switch: only a value that String.toBoolean reads as true ("true" in
            // any case) hides the segment; a missing key, a null value or any other text keeps it.
            val hideBatchItem =
                ServiceManager.getService(OptCaseService::class.java)
                        .getKeyValue("batch_purchase_hide_entry_android")
                    ?.value
                    ?.toBoolean()
                    ?: false
            if (!hideBatchItem) {
                //供应链批量求购
                val batchPurchaseItems =
                    (plgStatistic?.productStatistics?.waitConfirmCount ?: 0) +
                        (plgStatistic?.orderStatistics?.waitDeliverCount ?: 0) > 0
                val batchPurchase = createBatchPurchaseItems(plgStatistic)
                OrderSegmentItem(
                    segmentName = "批量求购",
                    cells = batchPurchase,
                    sensorPrefix = "批量求购",
                    showRedDot = batchPurchaseItems
                ).also { sellerCellItems.add(it) }
            }
            add(MineViewItem.SellerCard(sellerCellItems))
        }
    }

    /**
     * Cells for the 拍拍代卖 segment, in the same three-group layout as batch purchase but with Paipai
     * links. The two selling cells carry their own sensorName, so their tracking names differ from
     * each other.
     */
    private fun createPaipaiItems(paipaiStatistic: PaiPaiStatistic?): List<OrderCellItem> {
        val paipaiWaitConfirmCount = paipaiStatistic?.productStatistics?.waitConfirmCount ?: 0
        val paipaiReturningCount = paipaiStatistic?.productStatistics?.returningCount ?: 0
        val orderWaitDeliverCount = paipaiStatistic?.orderStatistics?.waitDeliverCount ?: 0
        val orderWaitReceiveCount = paipaiStatistic?.orderStatistics?.waitReceiveCount ?: 0
        val orderSellingCount = paipaiStatistic?.orderStatistics?.sellingCount ?: 0
        val productInspectCount = paipaiStatistic?.productStatistics?.inspectCount ?: 0
        val productOnShelvesCount = paipaiStatistic?.productStatistics?.toOptCount ?: 0
        val productAuctionCount = paipaiStatistic?.productStatistics?.saleCount ?: 0
        return listOf(
            OrderCellItem(
                title = "等待处理",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = paipaiWaitConfirmCount,
                        title = "代卖待确认",
                        link = "phtapp://paipai/confirmList",
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = paipaiReturningCount,
                        title = "退货中",
                        link = DeepLinkContract.reactNativePaiPaiReturnList()
                    )
                )
            ),
            OrderCellItem(
                title = "代卖订单",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = orderWaitDeliverCount,
                        title = "待发货",
                        link = DeepLinkContract.reactToPPdOrderList(status = 10),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = orderWaitReceiveCount,
                        title = "已发货",
                        link = DeepLinkContract.reactToPPdOrderList(status = 20)
                    ),
                    OrderCellItem.Cell(
                        count = orderSellingCount,
                        title = "销售中",
                        link = DeepLinkContract.reactToPPdOrderList(status = 40),
                        sensorName = "拍拍代卖_销售中_代卖订单"
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部订单",
                    link = DeepLinkContract.reactToPPdOrderList(status = -1)
                )
            ),
            OrderCellItem(
                title = "代卖物品",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = productInspectCount,
                        title = "已验货",
                        link = DeepLinkContract.reactToPPdProductList(status = 20)
                    ),
                    OrderCellItem.Cell(
                        count = productOnShelvesCount,
                        title = "已转代拍",
                        link = DeepLinkContract.reactToPPdProductList(status = 70)
                    ),
                    OrderCellItem.Cell(
                        count = productAuctionCount,
                        title = "销售中",
                        link = DeepLinkContract.reactToPPdProductList(status = 30),
                        sensorName = "拍拍代卖_销售中_代卖物品"
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部物品",
                    link = DeepLinkContract.reactToPPdProductList(status = -1)
                )
            )
        )
    }

    /**
     * Cells for the POP segment: an item group (pending listing, selling, after-sale) and a
     * shipment group (to pick, to ship, to be picked up). Unlike the other segments, both all
     * links here use 0, not -1.
     */
    private fun createPopSellerItems(
        popItemConfirming: Int,
        popWaitConfirm: Int,
        popAfterSale: Int,
        popItemTrading: Int,
        popRejectNum: Int,
        popShipmentPicking: Int,
        popShipmentPending: Int,
        popShipmentPickingUp: Int,
        popAuctionSale: Int
    ): List<OrderCellItem> {
        return mutableListOf<OrderCellItem>(
            OrderCellItem(
                title = "POP物品",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = popItemConfirming,
                        title = "待上拍",
                        subTitle = null,
                        link = DeepLinkContract.intentToPopConfirmingItems(0),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = popItemTrading,
                        title = "销售中",
                        subTitle = null,
                        link = DeepLinkContract.intentToPopProductList(productStatusFlag = 1)
                    ),
                    OrderCellItem.Cell(
                        count = popAfterSale,
                        title = "售后管理",
                        subTitle = null,
                        link = DeepLinkContract.reactNativePopAfterSaleList(),
                        highlightWhenPositive = true
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部物品",
                    link = DeepLinkContract.intentToPopProductList(productStatusFlag = 0)
                )
            ),
            OrderCellItem(
                title = "POP发货单",
                cells = listOf(
                    OrderCellItem.Cell(
                        count = popShipmentPicking,
                        title = "待拣货",
                        subTitle = null,
                        link = DeepLinkContract.intentToDeliveryManagement(1),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = popShipmentPending,
                        title = "待发货",
                        subTitle = null,
                        link = DeepLinkContract.intentToDeliveryManagement(2),
                        highlightWhenPositive = true
                    ),
                    OrderCellItem.Cell(
                        count = popShipmentPickingUp,
                        title = "待取件",
                        subTitle = null,
                        link = DeepLinkContract.intentToDeliveryManagement(3)
                    )
                ),
                allCell = OrderCellItem.AllCell(
                    name = "全部发货单",
                    link = DeepLinkContract.intentToDeliveryManagement(0)
                )
            )
        )
    }

    /**
     * Tool card with three fixed entries; the second entry's link is the plain string
     * ACTION_MANUAL_BIDDING rather than a phtapp URI.
     */
    private fun createTools(
        couponCount: Int,
        notSignedCount: Int,
        unreadMsgCount: Int? = null
    ): MineViewItem =
        MineViewItem.ToolsCard(
            tools = listOf(
                ToolCell(
                    name = "找货助手",
                    icon = R.drawable.find_goods_icon,
                    link = DeepLinkContract.reactNativeSearchHelper()
                ),
                ToolCell(
                    name = "自动出价",
                    icon = R.drawable.ic_bid_auto,
                    link = "ACTION_MANUAL_BIDDING"
                ),
                ToolCell(
                    name = "我的出价",
                    icon = R.drawable.ic_bid_by_hand,
                    link = "phtapp://reactnative?page=auctionBid"
                )
            )
        )

    /**
     * Tail of the first mineItems emission: a tool card and an empty personal service card.
     */
    private fun createDefaultData() =
        mutableListOf<MineViewItem>().apply {
            add(
                createTools(couponCount = 0, notSignedCount = 0)
            )
            add(
                MineViewItem.PersonalServiceCard(listOf())
            )
        }

    /**
     * Sample list for logged-out users: a user card with zero balances, tools, a zeroed buyer
     * card, a POP-only seller card with zeros, a repair card with only its all link, and ten
     * personal service entries with local icons. combineResult appends the space card after it.
     */
    private fun notLoginFakeData() =
        mutableListOf<MineViewItem>().apply {
            // The card has no name, but it carries a zero-amount account detail.
            val newCard = MineViewItem.UserCard(
                null,
                null,
                UserAccountCell(null, mockData = false),
                null,
                accountDetail = UserCenterAccountDetail(
                    BigDecimal.ZERO,
                    null,
                    null,
                    BigDecimal.ZERO,
                    true,
                    true
                )
            )
            // Sets the display name even though the card's own name stays null.
            userName.value = "尊贵的示例平台商家"
            add(newCard)

            add(
                createTools(couponCount = 0, notSignedCount = 0)
            )

            //买家逻辑
            val buyerCellItems = listOf(
                OrderCellItem(
                    title = null,
                    cells = listOf(
                        OrderCellItem.Cell(
                            count = 0,
                            title = "待支付",
                            subTitle = "订单",
                            link = "",
                            highlightWhenPositive = true
                        ),
                        OrderCellItem.Cell(
                            count = 0,
                            title = "待收货",
                            subTitle = "包裹",
                            link = DeepLinkContract.intentToBuyerOrderPackageList(tabIndex = 0)
                        ),
                        OrderCellItem.Cell(
                            count = 0,
                            title = "待处理",
                            subTitle = "售后",
                            link = ""
                        )
                    ), allCell = OrderCellItem.AllCell(
                        name = "全部物品",
                        link = "phtbuyer://myAllOrderProducts"
                    )
                )
            )
            // Zero awaiting count and zero logistics savings.
            add(MineViewItem.BuyerCard(buyerCellItems,
                0,
                BigDecimal.ZERO
            ))

            //卖家逻辑
            val sellerCards = mutableListOf<OrderSegmentItem>()
                .also { list ->
                    val popItems = createPopSellerItems(
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0
                    )
                    val popItem = OrderSegmentItem(
                        segmentName = "POP",
                        cells = popItems,
                        extentItem = OrderSegmentItem.ExtentItem(
                            name = "POP卖家信誉分",
                            action = ""
                        ), showRedDot = false
                    )
                    list.add(popItem)
                }
            add(
                MineViewItem.SellerCard(segmentItems = sellerCards)
            )

            //维修逻辑
            add(
                MineViewItem.RepairCard(
                    cells = listOf(
                        OrderCellItem(
                            title = "维修物品",
                            cells = listOf(),
                            allCell = OrderCellItem.AllCell(
                                name = "全部物品",
                                link = DeepLinkContract.reactNativeRepairProductList()
                            )
                        )
                    )
                )
            )

            // Entries use local drawables with empty remote icons and empty links; only their
            // titles and icons differ.
            val personalServiceData: List<PersonalServerItem> =
                listOf(
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "红包卡券",
                        link = "",
                        localIcon = R.drawable.hongbaokaquan
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "平台规则",
                        link = "",
                        localIcon = R.drawable.pingtaiguize
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "帮助中心",
                        link = "",
                        localIcon = R.drawable.bangzhuzhongxin
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "知识产权",
                        link = "",
                        localIcon = R.drawable.zhishichanquan
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "业务签约",
                        link = "",
                        localIcon = R.drawable.yequqianyue
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "扣款/补偿",
                        link = "",
                        localIcon = R.drawable.koukuanbuchang
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "活动奖励",
                        link = "",
                        localIcon = R.drawable.huodongjiangli
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "发票管理",
                        link = "",
                        localIcon = R.drawable.fapiaoguanli
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "违规记录",
                        link = "",
                        localIcon = R.drawable.weiguijilu
                    ),
                    PersonalServerItem(
                        iconRes = "",
                        iconTextRes = "商家学堂",
                        link = "",
                        localIcon = R.drawable.shangjiaxuetang
                    )
                )
            add(MineViewItem.PersonalServiceCard(personalServiceData))
        }
}
