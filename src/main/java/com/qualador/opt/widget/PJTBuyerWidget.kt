/*
 * Runs a buyer home-screen app widget. When no refresh token is stored it shows a login layout
 * with one tap target. Otherwise it fetches a merchant summary and binds it into a RemoteViews
 * layout with several deep-link tap targets. updateAppWidget records the display width in
 * widgetWidth, collects the repository flow and stores the buyer part of each successful result in
 * buyerModel, then calls updateWidgetUI and getJumpUrl, which both read that model, so the
 * assignment must come first. Periodic refresh is scheduled as AlarmManager broadcasts to
 * AlarmReceiver, guarded by a shared-preferences flag that onEnabled and onUpdate check and
 * onDisabled clears.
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.R
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.PJTWidgetClickType
import com.qualador.pjt.bubbleview.dp2px

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class PJTBuyerWidget : AppWidgetProvider() {

    /**
     * Both widths are in pixels and only updateAppWidget fills them in; until it runs they are 0.
     */
    private var screenWidth = 0
    private var widgetWidth = 0

    /**
     * Built once per provider instance in init. The system creates a new receiver instance for
     * each broadcast, so neither the repository nor buyerModel carries over from one broadcast to
     * the next.
     */
    private val repository: WidgetRepository
    /**
     * Holds the buyer section of the last successful summary. It starts as an empty model, which
     * getJumpUrl and updateWidgetUI read until the first success replaces it.
     */
    var buyerModel: MerchantBuyerModel

    init {
        val api = MyRetrofit.client.create(WidgetApiService::class.java)
        repository = WidgetRepository(api)
        buyerModel = MerchantBuyerModel()
    }

    /**
     * Renders the recommended quotation's main title, optionally preceded by a tag image, into a
     * bitmap of widgetWidth minus dp2px(164) by dp2px(34) pixels. It therefore needs
     * updateAppWidget to have set widgetWidth first; while widgetWidth is 0 the width is negative
     * and Bitmap.createBitmap throws. The bitmap is then set as an image in the layout.
     */
    private fun createBitmapFromTextView(
        context: Context, model: MerchantBuyerModel, isBeautiful: Boolean
    ): Bitmap {
        val width: Int = this.widgetWidth - dp2px(164)
        val height: Int = dp2px(34)

        // 将 TextView 转换为 Bitmap
        val textView = TextView(context).apply {
            setWidth(width)
            setHeight(height)
            // At most two lines fit the fixed height; longer titles are cut at the end with an
            // ellipsis.
            setMaxLines(2)
            setTextColor(Color.parseColor("#111111"))
            setTextSize(12f)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            ellipsize = TextUtils.TruncateAt.END
        }
        val builder = SpannableStringBuilder()
        if (isBeautiful) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.widget_buyer_beautiful_tag)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // A single space is the placeholder for the image: the ImageSpan covers index 0 to 1,
            // so the drawable replaces that space and the title text follows right after it.
            val txt = " "
            val span = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
            builder.append(txt)
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(model.recommendQuotation?.mainTitle ?: "")
        textView.text = builder

        // 布局并绘制 TextView 到 Bitmap
        textView.layout(0, 0, width, height)

        // The bitmap uses the same width and height as the layout call above, so the whole
        // laid-out text box lands in it; no measure pass is done before layout.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        textView.draw(canvas)

        return bitmap
    }

    /**
     * Builds ¥ followed by price.formatMoney(). The ¥ at index 0 gets 8dp text and the rest 12dp,
     * both in the same red, so the currency sign reads as a smaller prefix. The true flag makes
     * the sizes dip rather than pixels.
     */
    private fun formatPriceSpan(price: Int): SpannableString {
        val txt = "¥${price.formatMoney()}"
        val spanPrice = SpannableString(txt)
        val sizeSpan1 = AbsoluteSizeSpan(8, true)
        spanPrice.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 第一个字符 ¥
        spanPrice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF461E")),
            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val sizeSpan2 = AbsoluteSizeSpan(12, true)
        spanPrice.setSpan(sizeSpan2, 1, spanPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanPrice.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF461E")),
            1, spanPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanPrice
    }

    /**
     * Hides all three body sections first and then shows exactly one, chosen in order: new user
     * shows the reward line, otherwise recommend or VIP shows the title bitmap and price range,
     * otherwise the empty section. The order matters when flags overlap; a new user who is also
     * VIP gets only the reward section. The button label and the three order-count labels are set
     * in every case.
     */
    internal fun updateWidgetUI(context: Context, views: RemoteViews, model: MerchantBuyerModel) {
        views.setTextViewText(R.id.tv_title, model.title ?: "")
        views.setViewVisibility(R.id.ll_reward, View.GONE)
        views.setViewVisibility(R.id.ll_vip, View.GONE)
        views.setViewVisibility(R.id.ll_none, View.GONE)
        if (model.isNewUser() == true) {
            views.setViewVisibility(R.id.ll_reward, View.VISIBLE)
            val actionDesc1 = model.taskDetail?.title ?: ""
            val actionDesc2 = model.taskDetail?.rewardTitle ?: ""
            // Two styled runs are joined: with a title of 4 characters and a reward title of 3,
            // the first spans cover 0 to 4 in dark bold and the second cover 4 to 7 in orange
            // bold.
            val ssb = SpannableStringBuilder()
            ssb.append(actionDesc1)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#111111")),
                0, actionDesc1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0, actionDesc1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(actionDesc2)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF542A")),
                actionDesc1.length, actionDesc1.length + actionDesc2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                actionDesc1.length, actionDesc1.length + actionDesc2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            views.setTextViewText(R.id.tv_reward, ssb)
        } else if (model.isRecommend() == true || model.isVip() == true) {
            views.setViewVisibility(R.id.ll_vip, View.VISIBLE)
            // The tag image is drawn only when the user is VIP; a recommend-only user gets the
            // plain title.
            views.setImageViewBitmap(
                R.id.iv_mainTitle,
                createBitmapFromTextView(context, buyerModel, model.isVip() == true)
            )
            // Shows one price when min equals max, else "min - max". A missing quotation makes
            // both sides null and therefore equal, so a single ¥ with 0 formatted is shown.
            val ssb = SpannableStringBuilder().apply {
                append(formatPriceSpan(model.recommendQuotation?.minSalesPrice ?: 0))
                if (model.recommendQuotation?.minSalesPrice != model.recommendQuotation?.maxSalesPrice) {
                    append(" - ")
                    append(formatPriceSpan(model.recommendQuotation?.maxSalesPrice ?: 0))
                }
            }
            views.setTextViewText(R.id.tv_price, ssb)
        } else {
            views.setViewVisibility(R.id.ll_none, View.VISIBLE)
        }
        val btnDesc = model.taskDetail?.jumpName ?: ""
        // New users see the task's jumpName, which is empty if absent; everyone else sees a fixed
        // label.
        views.setTextViewText(R.id.btn_more, if (model.isNewUser() != true) "更多商品" else btnDesc)

        // Each count is clamped to 99 to keep the label short: 150 shows (99), while 0, a negative
        // value or a missing statistic shows the bare label with no parentheses.
        var waitPayOrderNum = model.buyerOrderStatistics?.waitPayOrderNum ?: 0
        if (waitPayOrderNum > 99) {
            waitPayOrderNum = 99
        }
        views.setTextViewText(
            R.id.tv_buyer_pay,
            if (waitPayOrderNum > 0) "待支付($waitPayOrderNum)" else "待支付"
        )
        var waitReceiveOrderNum = model.buyerOrderStatistics?.waitReceiveOrderNum ?: 0
        if (waitReceiveOrderNum > 99) {
            waitReceiveOrderNum = 99
        }
        views.setTextViewText(
            R.id.tv_buyer_receive,
            if (waitReceiveOrderNum > 0) "待收货($waitReceiveOrderNum)" else "待收货"
        )
        var pendingCount = model.buyerOrderStatistics?.waitHandleOrderNum ?: 0
        if (pendingCount > 99) {
            pendingCount = 99
        }
        views.setTextViewText(
            R.id.tv_buyer_handle,
            if (pendingCount > 0) "待处理($pendingCount)" else "待处理"
        )
    }

    companion object {
        /**
         * Refreshes every placed instance of this widget outside a system update broadcast by
         * creating a fresh provider for each id. Each instance fetches its own summary, so n
         * widgets cause n requests.
         */
        fun updateWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, PJTBuyerWidget::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                PJTBuyerWidget().updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    /**
     * On Android Q and later it checks the active network for the internet capability; below Q it
     * uses the older connected-or-connecting check on activeNetworkInfo. Both paths return false
     * when there is no active network.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }

    /**
     * The interval depends only on the hour at scheduling time. Scheduling at 09:00 repeats every
     * half hour and at 03:00 every hour, and that interval is kept until the alarm is cancelled
     * and set again. The first trigger is immediate. ELAPSED_REALTIME does not wake the device, so
     * an alarm that falls due during sleep is delivered on wake.
     */
    private fun startAlarmManager(context: Context) {
        // 获取当前小时数
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        // 根据时间范围设置闹钟间隔
        val intervalMillis = if (hour in 8..23) {
            // 8点到24点之间，每半个小时更新一次
            AlarmManager.INTERVAL_HALF_HOUR
        } else {
            // 0点到8点之间，每个小时更新一次
            AlarmManager.INTERVAL_HOUR
        }
        // Request code 0 plus an explicit intent to AlarmReceiver is the identity that
        // startAlarmManagerIfNecessary and stopAlarmManager rebuild to find this same
        // PendingIntent.
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime(),
            intervalMillis.toLong(),
            pendingIntent
        )
    }

    /**
     * Treats the alarm as set only if the preference flag is true and FLAG_NO_CREATE finds an
     * existing matching PendingIntent. If the flag says true but the PendingIntent is gone, it
     * schedules again rather than trusting the flag.
     */
    private fun startAlarmManagerIfNecessary(context: Context) {
        val prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        val isAlarmSet = prefs.getBoolean("isAlarmSet", false) && PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null
        if (!isAlarmSet) {
            startAlarmManager(context)
            prefs.edit().putBoolean("isAlarmSet", true).apply()
        }
    }

    /**
     * Rebuilds the PendingIntent with the same request code and target so that cancel matches the
     * scheduled alarm, then clears the flag so a later onEnabled or onUpdate schedules again.
     */
    private fun stopAlarmManager(context: Context) {
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        val prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("isAlarmSet", false).apply()
    }

    /**
     * Called when the last instance of the widget is removed, so the refresh alarm stops only once
     * no widget remains.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // 停止定时任务
        stopAlarmManager(context)
    }

    /**
     * Called when the first instance is placed. onUpdate runs the same guard, so the pair
     * schedules only once.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 启动定时任务
        startAlarmManagerIfNecessary(context)
    }

    /**
     * Delegating to super keeps the standard dispatch of widget broadcasts to onUpdate, onEnabled
     * and onDisabled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

        // 启动定时任务
        startAlarmManagerIfNecessary(context)
    }

    /**
     * Picks the target for the more button from buyerModel, checking new user, then VIP, then
     * recommend, and falling back to the app's home link. New users go to the get-now page when
     * the task status is 0 and to the detail page otherwise, passing the task's activityPlanId
     * (empty string if null) as taskId. A missing task, or a missing quotation for a VIP user,
     * yields an empty URL. VIP targets split on whether gameRound equals 1003.
     */
    fun getJumpUrl(): String {
        if (buyerModel.isNewUser() == true) {
            val taskId = buyerModel.taskDetail ?: return ""
            val clickType =
                if (buyerModel.taskDetail?.status == 0)
                    PJTWidgetClickType.BUYER_GETNOW
                else
                    PJTWidgetClickType.BUYER_KNOW_DETAIL
            return clickType.jumpUrl(mapOf("taskId" to (taskId.activityPlanId ?: "").toString()))
        } else if (buyerModel.isVip() == true) {
            val game = buyerModel.recommendQuotation ?: return ""
            val clickType =
                if (game.gameRound == 1003)
                    PJTWidgetClickType.RETAIL_DIRECT_SUPPLY
                else
                    PJTWidgetClickType.BEAUTIFUL_MACHINE
            return clickType.jumpUrl()
        } else {
            val merchantModel = buyerModel
            if (merchantModel.isRecommend() == true) {
                return PJTWidgetClickType.BEAUTIFUL_MACHINE_SELECTION.jumpUrl()
            } else {
                return "phtapp://main/home"
            }
        }
    }

    @SuppressLint("RemoteViewLayout")
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Reads the full display width in pixels. widgetWidth subtracts dp2px(32) from it and
        // later serves as the base for the title bitmap width.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        screenWidth = displayMetrics.widthPixels
        widgetWidth = screenWidth - dp2px(32)

        // Construct the RemoteViews object
        if (isNotLogin()) {
            // Logged-out users get a static layout whose only tap target opens the login link; no
            // network request is made.
            val views = RemoteViews(context.packageName, R.layout.unloginview_widget)
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PJTWidgetClickType.BUYER_LOGIN.jumpUrl())
            )
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.login_btn, pendingIntent)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        } else {
            // flowOn moves the flow's upstream work to IO, while collect runs on the main thread,
            // where the views are built and pushed.
            val coroutineScope = CoroutineScope(Dispatchers.Main)
            coroutineScope.launch {
                repository.getMerchantSummary(
                    MerchantSummaryReq(listOf(1))
                ).flowOn(Dispatchers.IO).collect {
                    // A new RemoteViews is built for every emission. On an error result nothing
                    // is pushed, so the widget keeps what it showed.
                    val views = RemoteViews(context.packageName, R.layout.buyer_widget)
                    // On Success, buyerModel is replaced before updateWidgetUI and getJumpUrl read
                    // it. A result that is neither Success nor Error still goes on to attach the
                    // click targets and push the layout without bound data.
                    if (it is Result.Success) {
                        Log.d("widget", "update widget success ")
                        val model = it.data.data
                        buyerModel = model.buyerBusinessInfo
                        updateWidgetUI(context, views, buyerModel)
                    } else if (it is Result.Error) {
                        Log.d("widget", "update widget error ")
                        return@collect
                    }

                    // Each tap target is an ACTION_VIEW deep link. The PendingIntents all share
                    // request code 0 and are told apart by their URIs.
                    val jumpScanIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PJTWidgetClickType.BUYER_SCAN.jumpUrl())
                    )
                    val scanIntent = PendingIntent.getActivity(
                        context, 0, jumpScanIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.ll_buyer_scan, scanIntent)

                    val jumpPayIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PJTWidgetClickType.WAIT_PAY.jumpUrl())
                    )
                    val payIntent = PendingIntent.getActivity(
                        context, 0, jumpPayIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.ll_buyer_pay, payIntent)

                    val jumpReceiveIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PJTWidgetClickType.WAIT_RECEIVE.jumpUrl())
                    )
                    val receiveIntent = PendingIntent.getActivity(
                        context, 0, jumpReceiveIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.ll_buyer_receive, receiveIntent)

                    val jumpHandleIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PJTWidgetClickType.WAIT_HANDLE.jumpUrl())
                    )
                    val handleIntent = PendingIntent.getActivity(
                        context, 0, jumpHandleIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.ll_buyer_handle, handleIntent)

                    // Built after updateWidgetUI so that getJumpUrl sees the model from this
                    // emission.
                    val jumpIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getJumpUrl())
                    )
                    val intent = PendingIntent.getActivity(
                        context,
                        0,
                        jumpIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(R.id.btn_more, intent)

                    // Replaces the whole content of this widget id with the freshly built views.
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }

    /**
     * The product is truncated toward zero: 1 dip at density 1.5 gives 1 px.
     */
    private fun dip(context: Context, dip: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dip * density).toInt()
    }

    /**
     * A null or whitespace-only refresh token counts as logged out, which routes updateAppWidget
     * to the login layout.
     */
    private fun isNotLogin(): Boolean {
        val refreshToken = TokenSpUtils.getRefreshToken()
        return refreshToken == null || refreshToken.isBlank()
    }
}
