/*
 * Builds the message center screen: a list of message categories ending with a customer service
 * entry, a rotating notice board, a recommendation card with channel tiles and videos, and a
 * banner that asks the user to turn on notifications. Data comes from the activity-scoped
 * MessageViewModel. onViewCreated sets up the views and observes the category list, while each
 * onResume reloads the recommendation card and the notice board and restarts the rotation. The
 * notice and channel lists are given to their adapters once and refilled in place, so loaders must
 * clear and add to them rather than reassign them. The customer service entry is created again on
 * each list emission and then changed in place when a consultant lookup answers.
 */
package com.qualador.opt.optpublic.home.main.message

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.model.AflJPushBindReq
import com.qualador.opt.net.model.AflMsgBannerReq
import com.qualador.opt.net.model.AflOneReadReq
import com.qualador.opt.net.model.Message
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.main.message.model.MessageCenterItem
import com.qualador.opt.optpublic.home.main.message.model.MessageView
import com.qualador.opt.optpublic.home.main.message.observer.MessageService
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.home.studycenter.merchant.MerchantLearningActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.share.WXShare
import com.qualador.opt.optpublic.udesk.ConsultantInfo
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.unifyroute.OptRoute
import com.qualador.opt.optpublic.utils.DistinctId
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.fragment_messgae.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The fragment is reachable through this route string, and it needs an options menu, the status
 * bar inset and a live view before its loaders run.
 */
@OptRoute(route = ["phtapp://main/message"])
class MessageFragment : BaseFragment() {

    companion object {
        fun newInstance() = MessageFragment()
    }



    private val noticeMsgItems = mutableListOf<Message>()

    /**
     * Holds the notice rotation coroutine. It is cancelled in onPause and again before each
     * restart, so at most one rotation runs.
     */
    private var job: Job? = null
    /**
     * This same list instance is passed to recommendChannelAdapter in initView, so getRecommend
     * clears and refills it instead of assigning a new list.
     */
    private val recommendChannel = mutableListOf<RecommendChannelItem>()
    /** The gap in px between two channel tiles (set in initView). */
    private var channelGap = 0
    var recommendChannelAdapter = RecommendChannelAdapter()
    private lateinit var defMessageView: MessageView
    /**
     * Points at the customer service entry of the latest list emission, so
     * refreshServiceMessageItem can change that entry in place. It stays null until allMessage
     * first emits.
     */
    private var serviceMessageItem :MessageCenterItem? = null
    private var sfeAdvisorInfoDTO: ConsultantInfo? = null

    private val listAdapter by lazy {
        // Each tap is tracked, but only an item whose title equals the literal below opens
        // MessageListActivity. Any other title does nothing more.
        MessageCenterAdapter { view, itemData->
            SensorSet.track(view, itemData.title, MessageFragment::class.java.canonicalName)
            if (itemData.title == "交易物流"){
                startActivity(Intent(activity, MessageListActivity::class.java).apply {
                    putExtras(MessageListActivity.setArgument(1, itemData.title))
                })
            }
        }
    }

    /**
     * A fresh default entry is built on each allMessage emission, so consultant changes made to an
     * earlier entry never carry over.
     */
    private fun defServiceMessageItem() = MessageCenterItem(
        R.drawable.ic_message_customer_service,
        getString(R.string.customer_service_message),
        0,
        getString(R.string.ask_question),
        null,
        getString(R.string.customer_service_message)
    )
    private val viewModel: MessageViewModel by lazy {
        // The ViewModel is scoped to the hosting activity, so other fragments of that activity
        // share this instance and its LiveData.
        ViewModelProvider(requireActivity()).get(MessageViewModel::class.java)
    }
    private val mNoticeVpAdapter: MessageNoticePagerAdapter by lazy {
        // A link opens only when msgAdjustType is 1 and the URL is not blank. Every tapped notice
        // is reported read by its id either way, and the observer ignores the result.
        MessageNoticePagerAdapter(noticeMsgItems){ detail ->
            if (detail.msgAdjustType == 1 && detail.msgAdjustUrl.isNotBlank()){
                detail.msgAdjustUrl.asUri()?.launch()
            }
            viewModel.oneRead(AflOneReadReq(1, detail.id)).observe(viewLifecycleOwner) {

            }
        }
    }

    /**
     * This is the preference key for the user dismissing the notification banner. Once it is
     * stored as true, isOpenNotification reports true and the banner stays hidden.
     */
    private var isUserCloseNotification = "isUserCloseNotification"

    private fun getBannerData(){
        viewModel.rollingQuery(AflMsgBannerReq(1, null, true, 5)).observeKt(viewLifecycleOwner){
            if (it is Result.Success){
                // Each success clears and refills the shared notice list. The indicator appears
                // only with two or more notices, and the pager appears only with at least one.
                hideProgressLoading()
                noticeMsgItems.clear()
                noticeMsgItems.addAll(it.data.data.messages)
                message_notice_vp.visibility = if (noticeMsgItems.size > 0) View.VISIBLE else View.GONE
                message_notice_indicator.setIndicatorCount(it.data.data.messages.size)
                message_notice_indicator.visibility = if (noticeMsgItems.size > 1) View.VISIBLE else View.GONE
                mNoticeVpAdapter.notifyDataSetChanged()
                // A result can arrive after onPause, so rotation restarts only while the fragment
                // is resumed. onPause would not cancel a loop started later.
                if (isResumed) startVpLoop()
                notice_board_no_message.visibility = if (noticeMsgItems.size > 0) View.GONE else View.VISIBLE
                // Counts above 99 are capped for display: 150 shows "99+", 42 shows "42", and 0
                // hides the badge.
                notice_board_update_count.text = if (it.data.data.unreadedNum > 99) "99+" else it.data.data.unreadedNum.toString()
                notice_board_update_count.visibility = if (it.data.data.unreadedNum > 0) View.VISIBLE else View.GONE
            }else if (it is Result.Error){
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun getRecommend() {
        viewModel.getRecommend().observe(this, safeResultObserver({

        }, {
            // The whole card is hidden when the request fails or the server sets show to false.
            // Nothing below runs in that case.
            if (!it.isSuccessful() || !it.data.show) {
                advise_card.gone()
                return@safeResultObserver
            }
            recommend_title.setOnClickListener { v ->
                SensorSet.trackLearningCenterRecommend(v, MessageFragment::class.java.canonicalName)
                MerchantLearningActivity.launch(requireContext())
            }
            recommend_update_tv.visibility = if (it.data.showUpdate) View.VISIBLE else View.GONE

            // The icon and link come from OptCaseManager keys, and a missing key falls back to an
            // empty string. A blank icon hides the title image, and an empty link makes its tap do
            // nothing.
            val img = OptCaseManager.getKeyValue("learn_card_recommand_icon_android")?.value
                ?: "" // 图片
            val imgLink = OptCaseManager.getKeyValue("learn_card_recommand_jump_link_android")?.value
                ?: "" // 链接
            recommend_title_img.visibility = if (img.isNotBlank()) View.VISIBLE else View.GONE
            recommend_title_img.setOnClickListener { v ->
                if (imgLink.isNotEmpty()) {
                    imgLink.asUri()?.launch()
                    SensorSet.trackViewPoint(v, MessageFragment::class.java.canonicalName)
                }
            }

            //            推荐渠道
            it.data.classificationCaseList?.let {

                // Each classification becomes a tile with an empty title and its unread count.
                // Tapping it opens PjtWebActivity on the jumpLink, or on an empty string when the
                // link is null.
                val items = it.map {
                    val icon = it.imageUrl ?: ""
                    RecommendChannelItem(
                        iconUrl = icon,
                        title = "",
                        num = it.unreadCount,
                        clickListener = View.OnClickListener { v ->
                            startActivity(
                                Intent(requireContext(), PjtWebActivity::class.java).apply {
                                    putExtras(
                                        PjtWebActivity.setArguments(
                                            "",
                                            it.jumpLink ?: ""
                                        )
                                    )
                                })
                            SensorSet.trackClick(v, it.classificationName ?: "", MessageFragment::class.java.canonicalName)
                        }
                    )
                }
                // The list is refilled in place because the adapter holds this list from initView.
                // The later notifyDataSetChanged shows the change.
                recommendChannel.clear()
                recommendChannel.addAll(items)
            }

            val recommendCaseViewHelper = RecommendCaseViewHelper()
            // The helper passes a width to this callback. With a width of 1000, a gap of 28 and 4
            // channels, each tile gets 1000 - 28 * 3 = 916 to share. With no channels,
            // coerceAtLeast(0) keeps the width at 1000.
            recommendCaseViewHelper.handle(recommend_title_img, img) {
                // The gaps between the channels come off the width they share, so the last one ends
                // at the screen's edge.
                recommendChannelAdapter.setParentWidth(it - channelGap * (recommendChannel.size - 1).coerceAtLeast(0))
                recommendChannelAdapter.notifyDataSetChanged()
            }

            // The channel row stays visible while it has tiles or while the title image is shown.
            recommend_channel_container.visibility =
                if (recommendChannel.isNotEmpty() || recommend_title_img.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            //            视频
            val recommendList = mutableListOf<RoleRecommendItem>()
            it.data.recyclerAdviceContent?.let {
                // The recycler entry goes in first and is flagged true, then the supplier entry
                // flagged false. Either may be missing.
                recommendList.add(RoleRecommendItem(true, it))
            }

            it.data.supplierAdviceContent?.let {
                recommendList.add(RoleRecommendItem(false, it))
            }


            // A new adapter is set on every load, so the old one and its data are dropped.
            recommend_video_rcv.adapter = RecommendVideoAdapter(viewModel).apply {
                setNewData(recommendList)
            }
        }))
    }

    private fun initListener() {
        ivClose.setOnClickListener {
            // The dismissal is stored so that later checks in showNotification keep the banner
            // hidden.
            SharedPreUtils.getPreference().edit().putBoolean(isUserCloseNotification, true).apply()
            rlOpenMessage.gone()
        }

        notice_board_look_all.setOnClickListener { view ->
            SensorSet.trackCheckAll(view, MessageFragment::class.java.canonicalName)
            startActivity(Intent(activity, MessageListActivity::class.java).apply {
                putExtras(MessageListActivity.setArgument(5, "公告栏通知"))
            })
        }

        tvOpen.setOnClickListener {
            val intent = Intent()
            when {
                // API 26 and up use the official action with EXTRA_APP_PACKAGE. API 21 to 25 use
                // the string action with package and uid extras. Below API 21 no action is set, so
                // the check further down launches nothing.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity?.packageName)
                    intent.putExtra("app_uid", activity?.applicationInfo?.uid)
                }
                else -> {
                }
            }
            if (!intent.action.isNullOrEmpty()) {
                // Request code 0 is what onActivityResult matches, so the banner is checked again
                // when the user returns from settings.
                startActivityForResult(intent, 0)
            }
        }
        btn_action_subscribe_setting.setOnClickListener {
            // The executor is set before generateApi, and the router call it returns is launched
            // right away.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(AccountApi::class.java).getAccountMsgSubscribeRouter().launch()
            // view here is the fragment's root view, not the button that was tapped.
            SensorSet.track(view, "通知设置", MessageFragment::class.java.canonicalName)
        }
    }


    private fun initView() {
        tv_mine_title.text = getString(R.string.message_center)

        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        recycler_view.adapter = listAdapter


        message_notice_vp.adapter = mNoticeVpAdapter
        // The indicator count starts at the adapter's count when the view is built. getBannerData
        // sets it again after each load.
        message_notice_vp.offscreenPageLimit = 1
        message_notice_indicator.setIndicatorCount(mNoticeVpAdapter.count)
        message_notice_indicator.setupWithViewPager(message_notice_vp)

        // This ratio scales layout to the screen width against a 375dp design width.
        val parentWidth = ScreenUtils.getScreenWidth() / 375f.dp2px()

        recommend_video_rcv.addItemDecoration(
            PjtDividerItemDecoration(
                8f.dp2px().toInt()
            )
        )

        recommend_list.layoutManager = FixLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        recommend_list.addItemDecoration(
            PjtDividerItemDecoration(
                (10f.dp2px() * parentWidth).toInt().also { channelGap = it },
                startOffset = 0
            )
        )
        recommend_list.adapter = recommendChannelAdapter.apply {
            setNewData(recommendChannel)
        }

    }

    private fun isOpenNotification(): Boolean {
        val isUserClose = SharedPreUtils.getPreference().getBoolean(isUserCloseNotification, false)
        // It returns true, which hides the banner, when the system allows notifications or when
        // the user has dismissed the banner.
        return NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled() || isUserClose
    }

    /**
     * This method changes nothing until a service entry exists and the fragment is added. It then
     * switches that entry between the consultant's details and the default texts, and updates the
     * icon click listener with it.
     */
    fun refreshServiceMessageItem(consultant: UdeskConsultant?){
        serviceMessageItem?.takeIf { isAdded }?.let {
            if (consultant != null && consultant.hasConsultant()) {
                    val sfeAdvisorInfoDTO = consultant.sfeAdvisorInfoDTO
                    serviceMessageItem?.iconUrl = sfeAdvisorInfoDTO?.avatar
                    serviceMessageItem?.title = "专属顾问-${sfeAdvisorInfoDTO?.name}"
                    serviceMessageItem?.content = "您已享受星河专属顾问服务特权"
                    // The icon tap does nothing when the consultant has no employeeId. Otherwise
                    // it calls WXShare's jumpToWX from the current activity.
                    listAdapter.iconClickListener = View.OnClickListener {
                        if (sfeAdvisorInfoDTO?.employeeId.isNullOrBlank())
                            return@OnClickListener
                        activity?.let { it1 -> WXShare(it1).jumpToWX() }
                    }
                    listAdapter.notifyDataSetChanged()
            } else {
                // Without a consultant, the entry goes back to the default strings and no icon
                // click listener is set.
                serviceMessageItem?.iconUrl = null
                serviceMessageItem?.title = getString(R.string.customer_service_message)
                serviceMessageItem?.content = getString(R.string.ask_question)
                listAdapter.iconClickListener = null
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showNotification() {
        if (isOpenNotification()) {
            rlOpenMessage.gone()
        } else {
            rlOpenMessage.visible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            showNotification()
        }
    }

    override fun onPause() {
        super.onPause()
        // This stops notice rotation while the fragment is not in the foreground.
        job?.cancel()
    }

    private fun startVpLoop(){
        // With no notices there is nothing to rotate, so no job starts. onResume calls this before
        // getBannerData, so it sees the list from the previous load; getBannerData calls it again
        // once new notices arrive, replacing any running loop.
        job?.cancel()
        if (noticeMsgItems.isEmpty()) return

        // The coroutine runs in the fragment's lifecycleScope, not the view's, so it reads the
        // pager through ?. in case the view is gone.
        job = lifecycleScope.launch {
            if (!isActive) return@launch

            delay(3000)
            do {
                val currentItem = message_notice_vp?.currentItem ?: 0
                val tmp = currentItem + 1
                // The pager steps forward and wraps at the end. With 3 notices it moves 0 to 1 to
                // 2 to 0, one step every 3000 ms.
                if (tmp < noticeMsgItems.size) {
                    message_notice_vp?.currentItem = tmp
                } else {
                    message_notice_vp?.currentItem = 0
                }

                if (!isActive) return@launch

                delay(3000)
            }while (true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen checks the banner again and reloads the category list, the
        // recommendation card and the notices.
        showNotification()
        SensorSet.trackFragment(this)
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
        NoticeAlertManager.checkNativePageAlert(this)
        ServiceManager.getService(MessageService::class.java).updateMsgCounts()

        viewModel.refresh()
        getRecommend()
        startVpLoop()
        getBannerData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    // On API 23 and up, the toolbar is pushed below the status bar with an extra 8dp.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val layoutParams = rl_tool_bar.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + ScreenUtils.dip2px(8f)
            rl_tool_bar.layoutParams = layoutParams
        }
        initView()
        initListener()

        viewModel.allMessage.observe(viewLifecycleOwner, Observer {
            if(!isAdded) return@Observer
            defMessageView = it
            val items = mutableListOf<MessageCenterItem>().apply {
                this.addAll(it.msgList)
                // The service entry always goes last, after the server's categories, and is
                // remembered for refreshServiceMessageItem.
                this.add(defServiceMessageItem().also { item -> serviceMessageItem = item })
            }
            // The icon listener is cleared before each consultant lookup, so an old consultant's
            // click cannot stay active until the answer arrives.
            listAdapter.iconClickListener = null
            listAdapter.submitList(items)
            ServiceManager.getService(UdeskService::class.java).getConsultant(3) { consultant ->
                refreshServiceMessageItem(consultant)
            }
        })

        // This runs once per view creation and binds the distinct id to the push registration id.
        // The observer ignores the result.
        viewModel.jpushBind(AflJPushBindReq(
            DistinctId.getDistinctId(requireContext(), false),
            JPushInterface.getRegistrationID(context)
        )).observe(viewLifecycleOwner, Observer { })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_messgae, container, false)


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This menu shows because setHasOptionsMenu(true) is called in onViewCreated.
        inflater.inflate(R.menu.menu_xiaoneng, menu)
    }
}
