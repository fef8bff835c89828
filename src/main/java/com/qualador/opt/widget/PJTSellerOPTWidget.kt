/*
 * Runs a home-screen app widget that shows a seller's order counts and current task. On each
 * update, updateAppWidget redraws every widget id with one of three layouts. It shows a login
 * prompt when no refresh token is stored, and a fixed help layout when
 * AppStatus.isVestBagForAuditors is set. Otherwise it fills a data layout from a merchant summary
 * request collected on the main thread. updateWidgetUI writes texts and visibility from the
 * fetched model, and jumpUrl reads the same sellerOPTModel field, so that field must be assigned
 * before the "more" intent is built. A repeating alarm aimed at AlarmReceiver is scheduled on
 * enable or update and cancelled on disable, with a shared-preferences flag recording that it is
 * set.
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
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import com.qualador.opt.R
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.widget.PJTWidgetClickType
import com.qualador.pjt.bubbleview.dp2px
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class PJTSellerOPTWidget : AppWidgetProvider() {
    /**
     * Starts as a default model and is replaced on every successful fetch; jumpUrl reads it, so a
     * fresh instance that has not fetched yet links to the fallback home URL.
     */
    var sellerOPTModel: MerchantSellerOPTModel
    private var screenWidth = 0
    private var widgetWidth = 0
    private val repository: WidgetRepository
    /**
     * Every provider instance builds its own API service and repository, including the one
     * instance per widget id that updateWidget creates.
     */
    init {
        val widgetApiService = MyRetrofit.client.create(WidgetApiService::class.java)
        repository = WidgetRepository(widgetApiService)
        sellerOPTModel = MerchantSellerOPTModel()
    }
    /**
     * The interval is fixed once, from the hour at scheduling time, and kept until the alarm is
     * cancelled and set again. The first trigger is the current elapsed time, so AlarmReceiver
     * fires almost at once. ELAPSED_REALTIME does not wake a sleeping device.
     */
    private fun startAlarmManager(context: Context) {
        val currentTime = SystemClock.elapsedRealtime()
        val cal: Calendar = Calendar.getInstance()
        val currentHour = cal.get(Calendar.HOUR_OF_DAY)
        val intervalMills: Int
        // Hours 8 through 23 give 1,800,000 ms and hours 0 through 7 give 3,600,000 ms; for
        // example, scheduling at 07:59 keeps hourly refreshes even during the day.
        intervalMills = if (8 <= currentHour && currentHour < 24) {
            30 * 60 * 1000 // 8:00 - 24:00，30分钟刷新一次
        } else {   // 24:00 - 次日的8:00,刷新间隔为60分钟
            60 * 60 * 1000
        }
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent: PendingIntent
        // Request code 0 with this explicit intent is the same identity that
        // startAlarmManagerIfNecessary probes with FLAG_NO_CREATE and that stopAlarmManager
        // cancels, so all three must keep matching.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, currentTime, intervalMills.toLong(), pendingIntent)
    }
    /**
     * Reschedules only when needed, so repeated onUpdate calls do not restart the period. The
     * alarm counts as set only if the flag is true and the PendingIntent still exists. If the flag
     * says true but the PendingIntent is gone, the alarm is scheduled again.
     */
    private fun startAlarmManagerIfNecessary(context: Context) {
        val sharedPreferences = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        val isAlarmSet = sharedPreferences.getBoolean("isAlarmSet", false) && PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null
        if (!isAlarmSet) {
            startAlarmManager(context)
            sharedPreferences.edit().putBoolean("isAlarmSet", true).apply()
        }
    }
    /**
     * Cancelling works by building an equal PendingIntent (same code, same intent), not by holding
     * the one that was scheduled. The flag is reset so a later enable schedules the alarm afresh.
     */
    private fun stopAlarmManager(context: Context) {
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent: PendingIntent
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        val sharedPreferences = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("isAlarmSet", false).apply()
    }
    /**
     * Converts by plain truncation, so density 2.75 and 15 dp give 41 rather than 41.25 rounded.
     */
    private fun dip(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
    /**
     * A null, empty or whitespace-only refresh token counts as logged out.
     */
    private fun isNotLogin(): Boolean {
        return TokenSpUtils.refreshToken.isNullOrBlank()
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
    /**
     * Redraws every requested id first, then makes sure the periodic alarm exists.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        startAlarmManagerIfNecessary(context)
    }
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        startAlarmManagerIfNecessary(context)
    }
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        stopAlarmManager(context)
    }
    /**
     * The checks run in order, so a logged-out user sees the login layout even when the audit flag
     * is set. In the data branch, the method returns before the widget changes, because the
     * request runs in a new coroutine scope that is not tied to this receiver.
     */
    @SuppressLint("RemoteViewLayout")
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        widgetWidth = screenWidth - dp2px(32)
        if (isNotLogin()) {
            val views = RemoteViews(context.packageName, R.layout.unloginview_seller_widget)
            //点击事件
            val loginIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.SELLER_LOGIN.jumpUrl()))
            // Every activity PendingIntent here uses request code 0. They stay distinct only
            // because their Intent data URIs differ; two equal URIs would share one PendingIntent
            // under FLAG_UPDATE_CURRENT.
            val pendingLoginIntent = PendingIntent.getActivity(context,
                0,
                loginIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.login_btn, pendingLoginIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } else if (AppStatus.isVestBagForAuditors) {
            val greenView = RemoteViews(context.packageName, R.layout.seller_green_mode)
            val commonProblemIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.CHECK_COMMON_PROBLEM.jumpUrl()))
            val pendingProblemIntent = PendingIntent.getActivity(context,
                0,
                commonProblemIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            greenView.setOnClickPendingIntent(R.id.login_btn, pendingProblemIntent)
            greenView.setTextViewText(R.id.login_text, "了解常见问题")
            appWidgetManager.updateAppWidget(appWidgetId, greenView)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                // flowOn moves the request upstream onto IO, while collect and all RemoteViews
                // work stay on Main.
                repository.getMerchantSummary(
                    MerchantSummaryReq(
                        listOf(
                            2
                        )
                    )
                ).flowOn(Dispatchers.IO).collect {
                    // A fresh RemoteViews is built for each emission. On Result.Error nothing is
                    // pushed, so the widget keeps what it showed.
                    val views = RemoteViews(context.packageName, R.layout.seller_opt_widget)
                    // A Result subtype other than Success or Error, if one is emitted, skips
                    // updateWidgetUI but still reaches the intent wiring below, so the layout is
                    // pushed with its XML default texts.
                    when (it) {
                        is Result.Success -> {
                            Log.d("widget", "update widget success ")
                            val model = it.data.data
                            // Storing the model in the field, and not just passing it along, is
                            // what lets jumpUrl pick the task-specific link for btn_more further
                            // down.
                            sellerOPTModel = model.optSellerBusinessInfo
                            updateWidgetUI(context, views, sellerOPTModel)
                        }
                        is Result.Error -> {
                            Log.d("widget", "update widget error ")
                            return@collect
                        }
                        else -> {}
                    }

                    //我来卖
                    val scanIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.OPT_QUICKASK.jumpUrl()))
                    val pendingScanIntent = PendingIntent.getActivity(context, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(R.id.ll_buyer_scan, pendingScanIntent)
                    //销售中
                    val saleIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.OPT_SELLING.jumpUrl()))
                    val pendingSaleIntent = PendingIntent.getActivity(context, 0, saleIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(R.id.ll_buyer_pay, pendingSaleIntent)
                    //待上拍
                    val waitIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.OPT_WAITAUCTION.jumpUrl()))
                    val pendingWaitIntent = PendingIntent.getActivity(context, 0, waitIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(R.id.ll_buyer_receive, pendingWaitIntent)
                    //已收货
                    val solveIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.OPT_RECEIVED.jumpUrl()))
                    val pendingSolveIntent = PendingIntent.getActivity(context, 0, solveIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(R.id.ll_buyer_handle, pendingSolveIntent)
                    //查看更多
                    val moreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
                    val pendingMoreIntent = PendingIntent.getActivity(context, 0, moreIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    views.setOnClickPendingIntent(R.id.btn_more, pendingMoreIntent)
                    //领取奖励
                    val rewardIntent = Intent(Intent.ACTION_VIEW, Uri.parse(PJTWidgetClickType.GET_REWARDS.jumpUrl()))
                    val pendingRewardIntent = PendingIntent.getActivity(context,
                        0,
                        rewardIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    // ll_empty_view is visible only when the model has no taskDetail, so this
                    // reward link is reachable only in that state.
                    views.setOnClickPendingIntent(R.id.ll_empty_view, pendingRewardIntent)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }
    /**
     * Toggles between the task panel and the empty panel, builds a two-part styled reward line,
     * and writes the three order labels.
     */
    fun updateWidgetUI(context: Context, views: RemoteViews, model: MerchantSellerOPTModel) {
        if (model.taskDetail != null) {
            views.setViewVisibility(R.id.ll_task_view, View.VISIBLE)
            views.setViewVisibility(R.id.ll_empty_view, View.GONE)
            val title = model.title ?: ""
            views.setTextViewText(R.id.tv_title, title)
            val rewardTitle = model.taskDetail?.title ?: ""
            val rewardDes = model.taskDetail?.rewardTitle ?: ""
            //将文字设置为不同的颜色
            val ssb = SpannableStringBuilder()
            ssb.append(rewardTitle)
            // Both parts are bold, the title in dark grey and the description in orange. With
            // title "Sell 1" (6 chars) and description "+20" (3 chars), the spans cover [0,6) and
            // [6,9). EXCLUSIVE_EXCLUSIVE keeps the first span from growing over text appended at
            // its end.
            var colorSampleSpan = ForegroundColorSpan(Color.parseColor("#111111"))
            ssb.setSpan(colorSampleSpan, 0, rewardTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            var fontSpan = StyleSpan(Typeface.BOLD)
            ssb.setSpan(fontSpan, 0, rewardTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(rewardDes)
            colorSampleSpan = ForegroundColorSpan(Color.parseColor("#FF542A"))
            ssb.setSpan(colorSampleSpan, rewardTitle.length, rewardTitle.length + rewardDes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fontSpan = StyleSpan(Typeface.BOLD)
            ssb.setSpan(fontSpan, rewardTitle.length, rewardTitle.length + rewardDes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            views.setTextViewText(R.id.tv_reward, ssb)
        } else {
            views.setViewVisibility(R.id.ll_task_view, View.GONE)
            views.setViewVisibility(R.id.ll_empty_view, View.VISIBLE)
        }
        // With no task, the "more" button text is set to an empty string.
        val jumpName = model.taskDetail?.jumpName ?: ""
        views.setTextViewText(R.id.btn_more, jumpName)
        // Counts are capped at 99 and the number is dropped when it is zero or missing: 150 gives
        // "销售中(99)", 7 gives "销售中(7)", and 0 or null gives "销售中".
        val onSaleOrderNum = model.sellerOrderStatistics?.onSaleOrderNum ?: 0
        val shownOnSaleNum = if (onSaleOrderNum > 99) 99 else onSaleOrderNum
        views.setTextViewText(R.id.tv_buyer_pay,
            if (shownOnSaleNum > 0) "销售中($shownOnSaleNum)" else "销售中")
        val waitSaleOrderNum = model.sellerOrderStatistics?.waitSaleOrderNum ?: 0
        // Uses the same 99 cap as the other two labels, written inline.
        views.setTextViewText(R.id.tv_buyer_receive,
            if (waitSaleOrderNum > 99) "待上拍(99)" else if (waitSaleOrderNum > 0) "待上拍($waitSaleOrderNum)" else "待上拍")
        val receivedOrderNum = model.sellerOrderStatistics?.receivedOrderNum ?: 0
        val shownReceivedNum = if (receivedOrderNum > 99) 99 else receivedOrderNum
        views.setTextViewText(R.id.tv_buyer_handle,
            if (shownReceivedNum > 0) "已收货($shownReceivedNum)" else "已收货")
    }
    /**
     * With a task, status 0 selects OPT_GETTASK and any other status, including null, selects
     * OPT_GODELIVER. Both pass activityPlanId as taskId, and a null id becomes the string "null".
     * Without a task, the link is a fixed home deep link.
     */
    val jumpUrl: String
        get() {
            if (sellerOPTModel.taskDetail != null) {
                val taskType = if (sellerOPTModel.taskDetail?.status == 0) PJTWidgetClickType.OPT_GETTASK else PJTWidgetClickType.OPT_GODELIVER
                return taskType.jumpUrl(mapOf("taskId" to sellerOPTModel.taskDetail?.activityPlanId.toString()))
            }
            return "phtapp://main/home"
        }
    companion object {
        /**
         * Redraws every placed instance of this widget from outside a broadcast. Each id gets a
         * new provider, with its own repository and a default model. If no widget is placed, the
         * id array is empty and nothing happens.
         */
        fun updateWidget(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            //widgetProvider是我的widget的广播类
            val widgetIds = manager.getAppWidgetIds(ComponentName(context, PJTSellerOPTWidget::class.java))
            for (id in widgetIds) {
                //调用updateAppWidget()方法更新
                val widgetProvider = PJTSellerOPTWidget()
                widgetProvider.updateAppWidget(context, manager, id)
            }
        }
    }
}
