/*
 * Drives a home-screen widget that shows a seller's state and picks one of four layouts in turn:
 * logged out, audit mode, non-POP merchant, or the live POP view. For a POP merchant it fetches a
 * merchant summary through the repository on a coroutine, stores the summary's
 * popSellerBusinessInfo in sellerPOPModel, and builds the text and click targets from it. The
 * level checks isSLevel and isPVLevel read that field, so updateWidgetUI and getJumpUrl depend on
 * it being set first. A repeating alarm aimed at AlarmReceiver is started on enable and update and
 * cancelled on disable, with a "widget_prefs" flag tracking whether one is set.
 */
package com.qualador.opt.widget

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.libservice.ServiceManager
import com.qualador.opt.R
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.widget.PJTWidgetClickType
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.bubbleview.dp2px

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The framework creates a new instance for each broadcast, and updateWidget creates one per widget
 * id, so the fields below live only as long as a single update.
 */
class PJTSellerPOPWidget : AppWidgetProvider() {
    /**
     * Looked up when the instance is built; only merchantProperties.isPop is read, to choose
     * between the open-POP layout and the live data view.
     */
    private val userService: OptUserService = ServiceManager.getService(OptUserService::class.java)
    private var screenWidth = 0
    private var widgetWidth = 0
    /**
     * Each instance builds its own repository over the shared Retrofit client; the only call made
     * is getMerchantSummary in updateAppWidget.
     */
    private val repository = WidgetRepository(MyRetrofit.client.create(WidgetApiService::class.java))
    /**
     * Starts as an empty default model, so both level checks follow whatever defaults it has until
     * a fetch succeeds; only a Success result replaces it.
     */
    private var sellerPOPModel: MerchantSellerPOPModel = MerchantSellerPOPModel()

    /**
     * The interval is fixed by the hour at scheduling time and is not checked again on later
     * firings. Scheduling at 22:00 gives 1,800,000 ms, and scheduling at 07:00 gives 3,600,000 ms.
     */
    private fun startAlarmManager(context: Context)  {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        // The range is inclusive, so hours 8 through 23 give the shorter interval.
        val interval = if (hour in 8..23) {
            30 * 60 * 1000 // 8:00-23:59 30分钟
        } else {
            60 * 60 * 1000 // 0:00-8:00 60分钟
        }

        val intent = Intent(context, AlarmReceiver::class.java)

        // Request code 0 and an explicit AlarmReceiver intent must match the lookup in
        // startAlarmManagerIfNecessary and the cancel in stopAlarmManager; otherwise they would
        // not refer to the same PendingIntent.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


        // The first trigger is now, so a refresh fires right away. ELAPSED_REALTIME counts from
        // boot and does not wake a sleeping device.
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime(),
            interval.toLong(),
            pendingIntent
        )
    }

    /**
     * Keeps each onUpdate from resetting the alarm's start time; an alarm is scheduled only when
     * none is known to exist.
     */
    private fun startAlarmManagerIfNecessary(context: Context) {
        val sharedPreferences = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        // Both checks must hold. The flag is true and FLAG_NO_CREATE finds an existing matching
        // PendingIntent, which it returns as null when there is none. A stale true flag with no
        // PendingIntent therefore still leads to rescheduling.
        val isAlarmSet = sharedPreferences.getBoolean("isAlarmSet", false) &&
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) != null

        if (!isAlarmSet) {
            startAlarmManager(context)
            // The flag is written only after scheduling, so a failure inside startAlarmManager
            // leaves it false.
            sharedPreferences.edit().putBoolean("isAlarmSet", true).apply()
        }
    }
    /**
     * Rebuilds a PendingIntent equal to the one scheduled, same request code and intent, which
     * AlarmManager.cancel needs to match it.
     */
    private fun stopAlarmManager(context: Context)  {
        val intent = Intent(context, AlarmReceiver::class.java)

        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmManager.cancel(pendingIntent)
        // Clearing the flag makes the next check short-circuit to false, so the next onEnabled
        // schedules again even if the PendingIntent object still exists.
        context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isAlarmSet", false).apply()
    }

    /**
     * All three reward rows are hidden first, then exactly one is shown. The level checks read the
     * sellerPOPModel field, not the model parameter, so the caller must assign the field before
     * calling.
     */
    private fun updateWidgetUI(context: Context, views: RemoteViews,model:MerchantSellerPOPModel) {
        views.setTextViewText(R.id.tv_title, model.title ?: "")
        views.setViewVisibility(R.id.ll_reward_s,View.GONE)
        views.setViewVisibility(R.id.ll_reward_pv,View.GONE)
        views.setViewVisibility(R.id.ll_reward_none,View.GONE)

        if (isSLevel()) {
            views.setViewVisibility(R.id.ll_reward_s,View.VISIBLE)
            val desc: String = model.taskDetail?.title ?: ""
            val cash: String = model.taskDetail?.rewardTitle ?: ""
            // The task title is bold #111111 and the reward is appended in bold #FF542A. For desc
            // "Task" (4) and cash "¥10" (3), the spans cover [0,4) and [4,7). Empty strings give
            // zero-length spans.
            val text =
                SpannableStringBuilder()
            text.append(desc)
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#111111")),
                0,
                desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                desc.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.append(cash)
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF542A")),
                desc.length,
                desc.length + cash.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                desc.length,
                desc.length + cash.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            views.setTextViewText(R.id.tv_reward,text)
        } else if (isPVLevel()) {
            views.setViewVisibility(R.id.ll_reward_pv,View.VISIBLE)
            // Null amounts become 0 before formatting, so the PV row always shows a ¥-prefixed
            // number.
            var advance = (model.advancePaymentAmount ?: 0).formatMoney()
            var remain = (model.remainingAdvancePaymentAmount ?: 0).formatMoney()
            views.setTextViewText(R.id.tv_reward_advance,"¥$advance")
            views.setTextViewText(R.id.tv_reward_remain,"¥$remain")
        } else {
            views.setViewVisibility(R.id.ll_reward_none,View.VISIBLE)
        }

        // The label uses the same precedence as the reward rows (S, then PV, then none), so the
        // label and the visible row always agree.
        views.setTextViewText(
            R.id.btn_more,
            if (isSLevel()) model.taskDetail?.jumpName ?: "" else if(isPVLevel()) "查看权益" else "查看更多"
        )

        // 销售中
        var sellingNum = model.sellerOrderStatistics?.onSaleOrderNum ?: 0
        // Each count is capped at 99 and shown in brackets only when positive. 150 becomes
        // "销售中(99)", while 0 or a negative count shows the bare label. The other two counts follow
        // the same rule.
        sellingNum =
            if (sellingNum > 99) 99 else sellingNum
        views.setTextViewText(
            R.id.tv_buyer_pay,
            if (sellingNum > 0) "销售中($sellingNum)" else "销售中"
        )
        // 待上拍
        var waitAuctionNum = model.sellerOrderStatistics?.waitSaleOrderNum ?: 0
        waitAuctionNum =
            if (waitAuctionNum > 99) 99 else waitAuctionNum
        views.setTextViewText(
            R.id.tv_buyer_receive,
            if (waitAuctionNum > 0) "待上拍($waitAuctionNum)" else "待上拍"
        )
        // 待拣货
        var waitPickNum = model.sellerOrderStatistics?.waitPickOrderNum ?: 0
        waitPickNum =
            if (waitPickNum > 99) 99 else waitPickNum
        views.setTextViewText(
            R.id.tv_buyer_handle,
            if (waitPickNum > 0) "待拣货($waitPickNum)" else "待拣货"
        )
    }
    /**
     * At S level, task status 0 maps to POP_GETTASK and any other status to POP_GODELIVER, with
     * the task's activityPlanId passed as taskId. PV level maps to POP_CHECKRIGHTS, and anything
     * else to the home deep link.
     */
    fun getJumpUrl(): String {
            return if(isSLevel()){
                sellerPOPModel.taskDetail?.let {
                    (if (it.status == 0) PJTWidgetClickType.POP_GETTASK else PJTWidgetClickType.POP_GODELIVER).jumpUrl(
                        parameter = mapOf("taskId" to it.activityPlanId.toString()))
                } ?: "phtapp://main/home"
            }else if(isPVLevel())
                PJTWidgetClickType.POP_CHECKRIGHTS.jumpUrl()
            else
                "phtapp://main/home"
    }

    /**
     * The framework calls this when the last instance of the widget is removed, so the refresh
     * alarm stops with it.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        stopAlarmManager(context)
    }
    /**
     * Called when the first instance is placed; the check avoids scheduling a second alarm.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        startAlarmManagerIfNecessary(context)

    }
    /**
     * Only delegates; AppWidgetProvider's own onReceive dispatches the update, enable and disable
     * broadcasts to the methods here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
    /**
     * Each id is refreshed, then the alarm is ensured, which covers the case where the flag was
     * lost or the alarm cleared.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("YourAppWidgetProvider", "onUpdate called with appWidgetIds: ${appWidgetIds.joinToString()}")

        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        startAlarmManagerIfNecessary(context)
    }

    /**
     * The first three branches push a static layout at once. Only the POP branch is asynchronous,
     * and it pushes later, once for each emission of the flow.
     */
    @SuppressLint("RemoteViewLayout")
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // 获取屏幕宽度
        val metrics = DisplayMetrics()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        display.getMetrics(metrics)

        screenWidth = metrics.widthPixels
        widgetWidth = screenWidth - dp2px(32)

        if (isNotLogin()) {
            val views = RemoteViews(context.packageName, R.layout.unloginview_seller_widget)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.SELLER_LOGIN.jumpUrl()))
            // Every PendingIntent here uses request code 0. Intents with different data URIs still
            // yield separate PendingIntents, so the click targets stay distinct only while their
            // jump URLs differ.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.login_btn, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } else {
            // In audit mode the login layout's button is repointed to the platform-rules link and
            // relabelled.
            if (AppStatus.isVestBagForAuditors) {
                val views = RemoteViews(context.packageName, R.layout.seller_green_mode)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(PJTWidgetClickType.CHECK_PLATFORM_RULES.jumpUrl())
                )
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.login_btn, pendingIntent)
                views.setTextViewText(R.id.login_text, "了解平台规则");
                appWidgetManager.updateAppWidget(appWidgetId, views)
            } else {
                if(!userService.merchantProperties.isPop) {
                    val views = RemoteViews(context.packageName, R.layout.pjt_open_pop_view)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PJTWidgetClickType.OPEN_POP.jumpUrl())
                    )
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.login_btn, pendingIntent)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }else {
                    // 获取数据
                    CoroutineScope(Dispatchers.Main).launch {
                        // Each call launches its own coroutine. Collection runs on the main
                        // thread, while flowOn moves the upstream request to IO. Business type 3
                        // is the only one requested.
                        repository
                            .getMerchantSummary(
                                model = MerchantSummaryReq(businessTypes = listOf(3))
                            )
                            .flowOn(Dispatchers.IO)
                            .collect { state ->
                                val views = RemoteViews(context.packageName, R.layout.seller_pop_widget)
                                when (state) {
                                    is Result.Success -> {
                                        Log.d("widget", "update widget success ")
                                        state.data.data.let {
                                            // Assigning the field before updateWidgetUI and before
                                            // getJumpUrl further down lets both see the new level.
                                            sellerPOPModel = it.popSellerBusinessInfo
                                            updateWidgetUI(context,views,sellerPOPModel)
                                        }
                                    }

                                    is Result.Error -> {
                                        // On error, sellerPOPModel keeps its earlier value and
                                        // nothing is pushed, so the widget keeps what it showed.
                                        Log.d("widget", "update widget error ")
                                        return@collect
                                    }
                                    else -> {}
                                }

                                // The four order-area click targets are fixed deep links and do
                                // not depend on the model.
                                val intentBuyerScan = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(PJTWidgetClickType.POP_QUICKASK.jumpUrl())
                                )
                                val pendingIntentBuyerScan = PendingIntent.getActivity(
                                    context, 0, intentBuyerScan,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                views.setOnClickPendingIntent(R.id.ll_buyer_scan, pendingIntentBuyerScan)

                                val intentBuyerPay = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(PJTWidgetClickType.POP_SELLING.jumpUrl())
                                )
                                val pendingIntentBuyerPay = PendingIntent.getActivity(
                                    context, 0, intentBuyerPay,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                views.setOnClickPendingIntent(R.id.ll_buyer_pay, pendingIntentBuyerPay)
                                val intentBuyerRecei = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(PJTWidgetClickType.POP_WAITAUCTION.jumpUrl())
                                )
                                val pendingIntentBuyerRecei = PendingIntent.getActivity(
                                    context, 0, intentBuyerRecei,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                views.setOnClickPendingIntent(R.id.ll_buyer_receive, pendingIntentBuyerRecei)
                                val intentBuyerHandle = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(PJTWidgetClickType.POP_WAITPICK.jumpUrl())
                                )
                                val pendingIntentBuyerHandle = PendingIntent.getActivity(
                                    context, 0, intentBuyerHandle,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                views.setOnClickPendingIntent(R.id.ll_buyer_handle, pendingIntentBuyerHandle)

                                // Built from the same sellerPOPModel that set the button label, so
                                // the label and its destination match.
                                val intentMore = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getJumpUrl())
                                )
                                val pendingIntentMore = PendingIntent.getActivity(
                                    context, 0, intentMore,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                views.setOnClickPendingIntent(R.id.btn_more, pendingIntentMore)

                                // Runs only for emissions that did not return early from the Error
                                // branch.
                                appWidgetManager.updateAppWidget(appWidgetId, views)
                            }
                    }
                }
            }
        }
    }
    private fun dip(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * 判断是否未登录
     */
    private fun isNotLogin(): Boolean {
        // A null, empty or whitespace-only refresh token counts as logged out.
        return TokenSpUtils.refreshToken.isNullOrBlank()
    }
    fun isPVLevel() :Boolean {
        // Both amounts must be present. Every caller checks isSLevel first, so a model with a task
        // detail is treated as S even when both amounts are set.
        return sellerPOPModel.advancePaymentAmount!=null && sellerPOPModel.remainingAdvancePaymentAmount!=null
    }

    fun isSLevel() :Boolean {
        return sellerPOPModel.taskDetail !=null
    }

    companion object {

        /**
         * Refreshes every placed instance, each through a new provider with its own model and
         * repository; it does not touch the alarm. With no widgets placed, the id array is empty
         * and nothing runs.
         */
        fun updateWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
             val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, PJTSellerPOPWidget::class.java))

            for (appWidgetId in appWidgetIds) {
                val appWidgetProvider = PJTSellerPOPWidget()
                appWidgetProvider.updateAppWidget(context, appWidgetManager,appWidgetId)
            }

        }
    }

}
