/*
 * Reports user-interface analytics to the Sensors Data SDK, either through SensorsDataTrackUtils2
 * or through SensorsDataAPI's track call with a "CustomDefined" event. Most public methods are
 * thin wrappers that fix a click name, and sometimes a screen name, then hand off to track or
 * trackClick. Those two choose between a page event and a click event from which arguments are
 * non-empty. The register methods instead use reflection to swap a view's existing click listener
 * for OnClickListenerProxy, so each later click runs the original handler and then sends a click
 * event. The object holds no state of its own.
 */
package com.qualador.opt.optpublic.sensor

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.home.main.view.OptBottomNavigationView
import com.qualador.opt.optpublic.home.studycenter.merchant.MerchantLearningActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorSet {

    /**
     * Wraps a listener taken from a view by hookOnClickListener. eventName is the click name to
     * report, and an empty one lets a TextView's text stand in.
     */
    class OnClickListenerProxy(val originOnClickLister: View.OnClickListener, val eventName: String) :
        View.OnClickListener {

        // 代理
        override fun onClick(v: View?) {
            // The original handler runs first, so app behaviour is unchanged and the report is
            // sent after it. An exception thrown by the original handler also stops the report.
            originOnClickLister.onClick(v)
            // A null view produces no report.
            v?.also {
                // The text is read at click time, so a label changed after hooking is reported
                // with its new value, and null text becomes an empty name. A view that is not a
                // TextView with an empty eventName goes to the else branch and is reported with an
                // empty name.
                if (v is TextView && eventName.isEmpty()) {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(v, arrayOf(), v.text?.toString() ?: "")
                } else {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(v, arrayOf(), eventName)
                }
            }
        }
    }

    /**
     * Replaces the view's click listener in place through reflection on non-public View members.
     * It must run after setOnClickListener, because a view with no listener is left untouched. A
     * later setOnClickListener discards the proxy. Hooking the same view twice wraps the proxy in
     * another proxy and reports each click twice. Any reflection failure, such as a missing member
     * or refused access, is caught and printed, and the original listener stays in place.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun hookOnClickListener(view: View, eventName: String = "") {
        // The View's ListenerInfo object. Its mOnClickListener field is read from and written back
        // into it.
        var listenerInfoInstance: Any? = null
        try {
            //1、得到 mListenerInfo 对象
            val listenerInfo = View::class.java.getDeclaredMethod("getListenerInfo")
            listenerInfo.isAccessible = true
            listenerInfoInstance = listenerInfo.invoke(view)

            //2、得到 mOnClickListener 对象
            val listenerInfoClazz = Class.forName("android.view.View\$ListenerInfo")
            val mOnClickListener = listenerInfoClazz.getDeclaredField("mOnClickListener")
            mOnClickListener.isAccessible = true
            // Indexing a Field with the owning instance reads that field's value through Kotlin's
            // get operator on Field.
            val mOnClickListenerInstance = mOnClickListener[listenerInfoInstance]

            //3、用自定义的 OnClickListenerProxy 替换掉系统的 mOnClickListener
            val onClickListener = mOnClickListenerInstance as? View.OnClickListener
            // The as? cast yields null both when no listener is set and when the field holds
            // something else, so both cases skip the swap.
            if (onClickListener != null) {
                // Writing back through the same Field object stores the proxy into this view's
                // ListenerInfo.
                mOnClickListener[listenerInfoInstance] =
                    OnClickListenerProxy(onClickListener, eventName)
            } else {
                println("埋点使用过早")
            }
        } catch (e: Exception) {
            println("埋点失败， ${e.message}")
        }
    }

    /**
     * Hooks the view with a click name taken from its text at registration time, not at click
     * time. For text "X", isGrade true gives "X_底部" and false gives "X".
     */
    fun registerRemindExamineGoods(view: TextView, isGrade: Boolean) {
        if (isGrade) {
            hookOnClickListener(view, "${view.text}_底部")
        } else {
            hookOnClickListener(view, "${view.text}")
        }
    }

    /**
     * Returns four key/value pairs that can be spread into the vararg of track or trackPage. Only
     * the two business type values depend on the flag, and the quotation type pairs are the same
     * in both cases.
     */
    fun getBeautyParams(isBeauty: Boolean) = arrayOf(
        "document_business_type_id" to if (isBeauty) "23" else "24",
        "document_business_type_name" to if (isBeauty) "拍货堂精选靓机" else "拍货堂精选成色机",
        "quotation_document_type_id" to "200",
        "quotation_document_type_name" to "拍货堂精选"
    )

    /**
     * Fixed four-pair property set with the same keys as getBeautyParams.
     */
    fun getNoviceHotParams() = arrayOf(
        "document_business_type_id" to "270",
        "document_business_type_name" to "新人超值爆款",
        "quotation_document_type_id" to "150",
        "quotation_document_type_name" to "定价专场"
    )

    /**
     * Picks the event kind from which arguments are present, and logs any exception by its message
     * instead of rethrowing it. With a view, an empty eventName plus a screen name sends a page
     * event with the parameters. With a view and no screen name, it sends a click with an empty
     * property array, so parameterNames are dropped. Otherwise it sends a click carrying the
     * screen name and parameters. Without a view, any non-null screen name, even an empty one,
     * becomes a page event, and with neither nothing is sent. For example, track(v, "编辑") takes
     * the second branch.
     */
    fun track(
        view: View? = null,
        eventName: String = "",
        screenName: String? = null,
        vararg parameterNames: Pair<String, String>
    ) {
        try {
            when {
                view != null -> {
                    if (eventName.isEmpty() && !screenName.isNullOrEmpty()) {
                        // This branch sends no click even though a view was given.
                        SensorsDataTrackUtils2.trackCustomDefinedPage(screenName, *parameterNames)
                    } else if (screenName.isNullOrEmpty()) {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            view,
                            arrayOf(),
                            eventName
                        )
                    } else {
                        // The String pairs are copied into an Array<Pair<String, Any?>> because
                        // this click overload takes Any? values.
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            view,
                            screenName,
                            arrayOf<Pair<String, Any?>>(*parameterNames),
                            eventName
                        )
                    }
                }
                // Reached only when view is null.
                screenName != null ->
                    SensorsDataTrackUtils2.trackCustomDefinedPage(screenName, *parameterNames)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Always sends a page event, and unlike track's page branches it has no try/catch, so
     * exceptions propagate.
     */
    fun trackPage(screenName: String, vararg parameterNames: Pair<String, String>) {
        SensorsDataTrackUtils2.trackCustomDefinedPage(screenName, *parameterNames)
    }

    /**
     * Tells the SDK to skip automatic page tracking for this activity class, so the manual page
     * event below is not doubled. The page is named by the class's canonical name, or by an empty
     * string for local and anonymous classes, whose canonical name is null.
     */
    fun trackScreenPage(activity: Activity, vararg parameterNames: Pair<String, String>) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity.javaClass)
        trackPage(activity.javaClass.canonicalName ?: "", *parameterNames)
    }

    /**
     * Unlike track, it always sends a click event and keeps the parameters whether or not a screen
     * name is given. It has no try/catch, so exceptions propagate. A null or empty screenName
     * selects the overload without a screen name.
     */
    fun trackClick(
        view: View,
        eventName: String = "",
        screenName: String? = null,
        vararg parameterNames: Pair<String, String>
    ) {
        screenName.let {
            if (screenName.isNullOrEmpty()) {
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf<Pair<String, Any?>>(*parameterNames), eventName)
            } else {
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    view,
                    screenName,
                    arrayOf<Pair<String, Any?>>(*parameterNames),
                    eventName
                )
            }
        }
    }

    /**
     * canonicalName is forced non-null, so an anonymous or local Fragment subclass throws
     * NullPointerException here instead of being tracked.
     */
    fun trackFragment(fragment: Fragment) {
        SensorsDataTrackUtils2.trackCustomDefinedPage(fragment.javaClass.canonicalName!!)
    }

    /**
     * Builds a "CustomDefined" event whose properties are flattened into a JSON string under one
     * key. Only two kinds of value are kept: Strings that are non-blank and not the literal text
     * "null", and Ints above zero. Longs, Booleans, nulls and other types are dropped. For ("a" to
     * "x", "b" to 0, "c" to "null", "d" to 3), only a and d are kept.
     */
    fun trackDialog(clickName: String, vararg parameterNames: Pair<String, Any?>) {
        try {
            val properties = JSONObject()
                .also {
                    // event_type is set first, so a parameter with the same key overwrites it,
                    // since JSONObject.put replaces an existing value.
                    it.put("event_type", "click")
                }
            parameterNames.forEach {
                val item = it.second
                when {
                    item is String && item.isNotBlank() && item != "null" ->
                        properties.put(it.first, it.second)
                    item is Int && item > 0 ->
                        properties.put(it.first, it.second)
                }
            }
            // These two keys are put after the parameters, so they replace any parameter with the
            // same key.
            properties.put("sensors_click_name", clickName)
            properties.put("sensors_screen_name", "com.qualador.opt.optpublic.AnalysisActivity")
            SensorsDataAPI.sharedInstance().track(
                "CustomDefined",
                JSONObject()
                    .apply {
                        // The escaped dollar sign stays a literal character in the key. The
                        // properties go in as a string, not as a nested object.
                        put("\$properties_ext", properties.toString())
                    }
            )
        } catch (e: Exception) {
            // Failures while building the JSON or tracking are logged by message and not rethrown.
            LogUtils.e(e.message)
        }
    }

    /**
     * Uses the same filtering and event layout as trackDialog, but with a fixed click name instead
     * of one supplied by the caller.
     */
    fun trackPushClick(vararg parameterNames: Pair<String, Any?>) {
        try {
            val properties = JSONObject()
                .also {
                    it.put("event_type", "click")
                }
            parameterNames.forEach {
                val item = it.second
                when {
                    item is String && item.isNotBlank() && item != "null" ->
                        properties.put(it.first, it.second)
                    item is Int && item > 0 ->
                        properties.put(it.first, it.second)
                }
            }
            properties.put("sensors_click_name", "确定")
            properties.put("sensors_screen_name", "com.qualador.opt.optpublic.AnalysisActivity")
            SensorsDataAPI.sharedInstance().track(
                "CustomDefined",
                JSONObject()
                    .apply {
                        put("\$properties_ext", properties.toString())
                    }
            )
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    fun trackNotice(view: View, vararg parameterNames: Pair<String, Any?>) {
        // Sends a click with a fixed screen name and click name through the Any?-valued overload.
        // Values are passed through unfiltered, unlike in trackDialog, and there is no exception
        // handling.
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view,
            "com.qualador.opt.optpublic.AnalysisActivity",
            arrayOf(*parameterNames),
            "确定"
        )
    }

    fun trackMineFragment(fragment: Fragment) {
        trackFragment(fragment)
    }

    fun trackMineAvatar(view: View) {
        // With both a click name and a screen name, track takes its third branch and sends a click
        // tied to that screen with no extra properties.
        track(view, "头像", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineName(view: View) {
        track(view, "名称", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineScanQrCode(fragment: Fragment, view: View) {
        // The screen name is the fragment's canonical name. If that is null for a local or
        // anonymous class, track falls back to a click without a screen name.
        track(view, "扫一扫", fragment.javaClass.canonicalName)
    }

    fun trackMineSetting(fragment: Fragment, view: View) {
        track(view, "设置", fragment.javaClass.canonicalName)
    }

    fun trackMineBuyerFund(view: View) {
        track(view, "买家资金", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineSellerFund(view: View) {
        track(view, "卖家资金", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineSignContract(view: View) {
        track(view, "去签约", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineOpenWallet(view: View) {
        track(view, "开通钱包", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineDealStatistics(view: View) {
        track(view, "交易数据", "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackMineEvidence(fragment: Fragment, view: View) {
        track(view, "视频录制", fragment.javaClass.canonicalName)
    }

    fun trackMineSegment(view: View, name: String) {
        track(view, name, "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3")
    }

    fun trackHomeClicked(view: View) {
        // The bottom navigation view's class name serves as the screen name for all five tab
        // clicks.
        track(view, "首页", OptBottomNavigationView::class.java.canonicalName)
    }

    fun trackMessageClicked(view: View) {
        track(view, "消息", OptBottomNavigationView::class.java.canonicalName)
    }

    fun trackPublishClicked(view: View) {
        track(view, "发布", OptBottomNavigationView::class.java.canonicalName)
    }

    fun trackAwardsClicked(view: View) {
        track(view, "赚奖励", OptBottomNavigationView::class.java.canonicalName)
    }

    fun trackMineClicked(view: View) {
        track(view, "我的", OptBottomNavigationView::class.java.canonicalName)
    }

    fun tracKHomeScanQrCodeClicked(view: View, screenName: String?) {
        // A null or empty screenName makes track send the click without a screen name.
        track(view, "扫一扫", screenName = screenName)
    }

    fun tracKHomeSearchClicked(view: View, screenName: String?) {
        track(view, "搜索", screenName = screenName)
    }

    fun trackHomeTrolleyClicked(view: View, screenName: String?) {
        track(view, "购物车", screenName = screenName)
    }

    fun trackHomeBannerClicked(
        view: View,
        screenName: String?,
        name: String,
        id: String
    ) {
        // Because a screen name is given, track keeps the three push_* pairs as properties of the
        // click.
        track(
            view, "轮播", "com.qualador.opt.optpublic.AnalysisActivity",
            "push_type" to "banner",
            "push_name" to name,
            "push_id" to id
        )
    }

    fun trackCheckDetail(view: View) {
        // With no screen name, track sends a plain click whose name is the given text and whose
        // property array is empty.
        track(view, "查看详情")
    }

    fun trackReRank(view: View) {
        track(view, "重新定级")
    }

    fun trackPopProductDelivery(view: View) {
        track(view, "去发货")
    }

    fun trackPopProductAfterSaleDetailClick(view: View) {
        track(view, "售后详情")
    }

    fun trackShangMenTime(view: View) {
        track(view, "上门时间")
    }


    fun trackPopProductBid(view: View) {
        track(view, "上拍")
    }

    fun trackBatchBid(view: View, sensorPrefix: String = "", screenName: String?) {
        // The prefix is prepended without a separator, so with the default empty prefix the name
        // is just "吸底上拍".
        track(view, sensorPrefix + "吸底上拍", screenName = screenName)
    }

    fun trackCellBidClick(view: View, sensorPrefix: String = "", screenName: String?) {
        track(view, sensorPrefix + "卡片上拍", screenName = screenName)
    }

    fun trackMoreClick(view: View, sensorPrefix: String = "", screenName: String?) {
        track(view, sensorPrefix + "更多", screenName = screenName)
    }

    fun trackPrivacyDialogClick(view: View, sensorPrefix: String = "", screenName: String?, source: String, action: String) {
        // source and action are sent only when screenName is non-empty. With a null or empty
        // screen name, track's second branch drops them.
        track(view, sensorPrefix + "隐私弹窗", screenName, "source" to source, "action" to action)
    }

    fun trackCellReturnGoodsClick(view: View, sensorPrefix: String = "", screenName: String?) {
        track(view, sensorPrefix + "退货", screenName = screenName)
    }

    fun trackSelectAllClick(view: View, sensorPrefix: String = "", screenName: String?) {
        track(view, sensorPrefix + "全选", screenName = screenName)
    }

    fun trackConfirmSubmit(view: View) {
        track(view, "确认提交")
    }

    fun trackPopProductDetailAfterSaleDetailClick(view: View) {
        track(view, "售后详情")
    }

    fun trackPopProductDetailCompensationClick(view: View) {
        track(view, "补差详情")
    }

    fun trackPopProductDetailDelivery(view: View) {
        track(view, "去发货")
    }

    fun trackPopProductDetailReShelfClick(view: View) {
        track(view, "重新上架")
    }

    fun trackPopProductDetailSoldOut(view: View) {
        track(view, "下架")
    }

    fun trackPopProducDetailtBid(view: View) {
        track(view, "上拍")
    }

    fun trackCheckDetailClick(view: View) {
        track(view, "查看详情")
    }

    fun trackAllProductsSearch(view: View) {
        track(view, "去查询")
    }

    fun trackAllProductsScanQRCode(view: View) {
        track(view, "扫一扫")
    }

    fun trackAllProductPackageDetail(view: View) {
        track(view, "包裹详情")
    }

    fun trackAllProductOrderDetail(view: View) {
        track(view, "订单详情")
    }

    fun trackAllProductCancalAfterSale(view: View) {
        track(view, "取消售后")
    }

    fun trackAllProductPay(view: View) {
        track(view, "支付")
    }

    fun trackHitShelfLaterClick(view: View) {
        track(view, "稍后上架")
    }

    fun trackHitShelfClick(view: View) {
        track(view, "立刻上架")
    }

    fun trackAllProductAppealAfterSale(view: View) {
        track(view, "申请售后")
    }

    fun trackPopProductDetialModifyPrice(view: View) {
        track(view, "修改价格")
    }

    fun trackPopProductModifyPrice(view: View) {
        track(view, "修改价格")
    }

    fun trackPopFillProductDetailInfoReEdit(view: View) {
        track(view, "重新编辑")
    }

    fun trackAcceptFixedPriceProductDetail(
        view: View,
        isPop: Boolean,
        tag: String,
        screenName: String?
    ) {
        // Example: isPop true and tag "T" give "POP议价-T-去议价详情", while isPop false gives the
        // "代拍议价-" prefix instead.
        track(
            view,
            "${if (isPop) "POP议价-" else "代拍议价-"}${tag}-去议价详情",
            screenName = screenName
        )
    }

    fun trackWaitHandleFixedPriceProductDetail(
        view: View,
        isPop: Boolean,
        tag: String,
        screenName: String?
    ) {
        track(
            view,
            "${if (isPop) "POP议价-" else "代拍议价-"}${tag}-去物品详情",
            screenName = screenName
        )
    }

    fun trackPickUpGoodsClick(view: View) {
        track(view, "去拣货")
    }

    fun trackJdShangMen(view: View) {
        track(view, "京东上门")
    }

    fun trackQuickAskPrice(view: View) {
        track(view, "快速询价")
    }

    fun trackAskPrice(view: View) {
        track(view, "常用询价")
    }

    fun trackPopWaitConfirmProduct(
        view: View,
        titles: List<String>,
        i: Int,
        screenName: String
    ) {
        // i must be a valid index into titles. Otherwise the list throws before track is reached,
        // outside track's try/catch.
        track(view, titles[i], screenName)
    }

    fun trackPopBatchBid(view: View, screenName: String?) {
        track(view, "上拍", screenName)
    }

    fun trackPopAcceptYiJia(view: View) {
        track(view, "POP议价-已接受-去物品详情")
    }

    fun trackCloseFixedPriceBidding(view: View) {
        track(view, "关闭一口价")
    }

    fun trackCloseDarkBidding(view: View) {
        track(view, "关闭暗拍")
    }

    fun trackSellInstantlyPopupWindowSell(view: View, screenName: String) {
        track(view, "立即出售", screenName = screenName)
    }

    fun trackSellInstantlyPopupWindowCancel(view: View, screenName: String) {
        track(view, "取消", screenName = screenName)
    }

    fun trackPlatformScope(view: View) {
        track(view, "平台经营范围")
    }

    fun trackChangeReceiveAddress(view: View) {
        track(view, "修改取件地址")
    }

    fun trackChangeDelivery(view: View) {
        track(view, "改为快递")
    }

    fun trackChangePickupBySelf(view: View) {
        track(view, "改为自提")
    }

    fun trackChangeReceiver(view: TextView) {
        // The text is read now. An empty label yields an empty click name with no screen name,
        // which track still sends as a click.
        track(view, view.text.toString())
    }

    fun trackCopyAddress(view: View) {
        track(view, "复制地址")
    }

    fun trackDeliveryEdit(view: View) {
        track(view, "编辑")
    }

    fun trackDone(view: View) {
        track(view, "完成")
    }

    fun trackOrderlogistics(view: View) {
        track(view, "查看物流")
    }

    fun trackConfirmBook(view: View) {
        track(view, "确认预约")
    }

    fun trackSearchOptProduct(view: View) {
        track(view, "顶部搜索")
    }

    fun trackSearchOrder(view: View) {
        track(view, "顶部搜索")
    }

    fun trackSearchOrderGoods(view: View) {
        track(view, "顶部搜索")
    }

    fun trackOptSearch(view: View, screenName: String?) {
        track(view, "OPT顶部检索", screenName)
    }

    fun trackCancelPaySelectGoods(view: View) {
        track(view, "选择物品")
    }

    fun trackCheckDel(view: View) {
        track(view, "删除")
    }

    fun trackDraft(view: View) {
        track(view, "草稿箱")
    }

    fun trackClosePublish(view: View) {
        track(view, "关闭")
    }

    fun trackCancelSearchClick(view: View) {
        track(view, "取消")
    }

    fun trackOrderSelectAll(view: View) {
        track(view, "查看全部")
    }

    fun trackOrderSelectAskOtherQuestion(view: View) {
        track(view, "咨询非物品/订单问题")
    }

    fun trackOrderFilterClick(view: View) {
        track(view, "时间选择")
    }

    fun trackCancelFilterLevel(view: View) {
        track(view, "筛选-等级")
    }

    fun trackCancelFilterModel(view: View) {
        track(view, "筛选-品类型号")
    }

    fun trackCancelOrder(view: View) {
        track(view, "取消订单")
    }

    fun trackCancelOrder1(view: View) {
        track(view, "取消订单")
    }

    fun trackOrderDetailCheckFundDetail(view: View) {
        track(view, "查看资金明细")
    }

    fun trackCancelPay(view: View) {
        track(view, "取消支付")
    }

    fun trackOrderDetailCancelGoods(view: View) {
        track(view, "取消物品")
    }

    fun trackToBuy(view: View) {
        track(view, "去下单")
    }

    fun trackToDelivery(view: View) {
        track(view, "去发货")
    }

    fun trackCheckAftersale(view: View) {
        track(view, "查看售后")
    }

    fun trackSelectReceiverAdd(view: View) {
        track(view, "新增提货人")
    }

    fun trackSelectReceiverConfirm(view: View) {
        track(view, "确认")
    }

    fun trackSelectReceiverDel(view: View) {
        track(view, "删除提货人")
    }

    fun trackSelectReceiverToolbarAdd(view: View) {
        track(view, "新增")
    }

    fun trackSelectShangMenTime(view: View) {
        track(view, "选择上门时间")
    }

    fun trackAddSellerAddress(view: View) {
        track(view, "添加上门取件地址")
    }

    fun trackOpenHotRanking(view: View) {
        track(view, "保卖排行榜总量")
    }

    fun trackBuyerProductDetailExchangeNew(view: View) {
        track(view, "焕新机")
    }

    fun trackBuyerProductDetailPackaegDetail(view: View) {
        track(view, "包裹详情")
    }

    fun trackBuyerProductDetailToPay(view: View) {
        track(view, "去支付")
    }

    fun trackBuyerProductDetailReportImage(view: View) {
        track(view, "查看质检图")
    }

    fun trackBuyerProductDetailCheckProductImage(view: View) {
        track(view, "查看主图")
    }

    fun trackBuyerProductDetailCapture(view: View) {
        track(view, "去拍摄")
    }

    fun trackBuyerProductService(view: View) {
        track(view, "去客服")
    }

    fun trackBuyerProductDetail(view: View) {
        track(view, "去规则")
    }

    fun trackBuyerProductDetailStrategy(view: View, isBag: Boolean) {
        if (isBag) {
            track(view, "查看开袋验货攻略")
        } else {
            track(view, "查看开箱验货攻略")
        }
    }

    fun trackBuyerProductDetailOrderDetail(view: View) {
        track(view, "订单详情")
    }

    fun trackGoodsDetailGoods(view: View) {
        track(view, "去物品")
    }

    fun trackBuyerProductDetailSellerCertification(view: View) {
        track(view, "查看商家资质")
    }

    fun trackOrderDetailSearch(view: View) {
        track(view, "去查询")
    }

    fun trackGoodsDetail(view: View) {
        track(view, "查看物品详情")
    }

    fun trackOrderDetailStatus(view: View) {
        track(view, "物品筛选-状态")
    }

    fun trackOrderDetailLevel(view: View) {
        track(view, "物品筛选-等级")
    }

    fun trackOrderDetailKinds(view: View) {
        track(view, "物品筛选-品类型号")
    }

    fun trackOrderDetailService(view: View) {
        track(view, "去客服")
    }

    fun trackOrderDetailChangeAddress(view: View) {
        track(view, "修改地址-待支付")
    }

    fun trackOrderDetailDelayPay(view: View) {
        track(view, "延时支付")
    }

    fun trackOrderDetailMoreDetail(view: View) {
        track(view, "更多信息")
    }

    fun trackOrderPackageDetailConfirmReceive(view: View) {
        track(view, "确认收货")
    }

    fun trackOrderPackageDetailItemGoodsDetail(view: View) {
        track(view, "去物品")
    }

    fun trackOrderPackageDetailItemOrderDetail(view: View) {
        track(view, "去订单")
    }

    fun trackOrderPackageDetailOrderDetail(view: View) {
        track(view, "订单详情")
    }

    fun trackOrderPackageDetailSearch(view: View) {
        track(view, "去查询")
    }

    fun trackOrderPackageDetailService(view: View) {
        track(view, "去客服")
    }

    fun trackCheckAll(view: View, screenName: String?) {
        track(view, "公告栏查看全部", screenName = screenName)
    }

    fun trackPublishToOther(view: View) {
        track(view, "苹果原厂真品屏幕换新服务_去下单")
    }

    fun trackUploadEvLog(view: View, screenName: String?) {
        // Goes through trackClick, so the click is sent even if screenName is null or empty, just
        // without a screen name.
        trackClick(view, "上传日志", screenName)
    }

    fun trackViewPoint(view: View, screenName: String?) {
        trackClick(view, "总裁观点", screenName)
    }

    fun trackLearningCenterRecommend(view: View, screenName: String?) {
        trackClick(view, "学堂推荐", screenName)
    }

    fun trackMerchantLearningCenter(view: View) {
        trackClick(view, "商家学堂", MerchantLearningActivity.screenName)
    }

    fun trackLearningCenterMoreClick(view: View, channelId: Int?) {
        // A null channelId becomes the string "null" through Kotlin's nullable toString, and
        // trackClick keeps it as a property because it does no filtering.
        trackClick(view, "频道更多内容", MerchantLearningActivity.screenName, "channelId" to channelId.toString())
    }

    fun trackLearningCenterChannel(view: View, channelId: Int?) {
        trackClick(view, "频道icon", MerchantLearningActivity.screenName, "channelId" to channelId.toString())
    }

    fun trackLearningItemClick(view: View, articalId:Int?, isLearningClassificationPage:Boolean) {
        // The screen name is picked by the flag. A null canonical name falls back to an empty
        // string, which makes trackClick send the click without a screen name. A null articalId is
        // sent as the text "null".
        trackClick(
            view,
            "打开内容",
            if (isLearningClassificationPage)
                LearningClassificationsActivity::class.java.canonicalName ?: ""
            else
                MerchantLearningActivity.screenName,
            "articalId" to articalId.toString()
        )
    }

    fun trackStableSaleDetail(view: View, screenName: String?) {
        track(view, "了解保卖任务", screenName)
    }

    fun trackStableSaleRankingTab(view:View, categoryName: String) {
        track(view, "保卖排行榜-$categoryName")
    }

    fun trackStableSaleRankingTab(view:View, categoryName: String, isHighGrade: Boolean) {
        // Example: category "C" with isHighGrade true yields "保卖排行榜-C-高等级". The two-argument
        // overload omits the grade suffix.
        var grad = if (isHighGrade) "高等级" else "低等级"
        track(view, "保卖排行榜-$categoryName-$grad")
    }

    fun trackTaskDetail(view: View, screenName: String?) {
        track(view, "查看任务详情", screenName)
    }

    fun trackTaskAccept(view: View, activityId: String, screenName: String?) {
        // activityPlanId is kept only when screenName is non-empty, because track's second branch
        // drops parameters.
        track(view, "领任务", screenName,"activityPlanId" to activityId)
    }

    fun trackSubmit(view: View) {
        track(view, "确认提交")
    }

    fun trackZiXingSongHuo(view: View) {
        track(view, "自行送货")
    }

    fun trackZiJiaoWuLiu(view: View) {
        track(view, "自叫物流")
    }

    fun trackReceiveAddress(view: View) {
        track(view, "发货地址")
    }

    fun trackClear(view: View) {
        track(view, "清空")
    }

    fun trackAddImei(view: View) {
        track(view, "添加imei号")
    }

    fun trackCloudCheck(view: View) {
        track(view, "云仓质检")
    }

    fun trackMerchantCheck(view: View) {
        track(view, "商家自检")
    }

    fun trackBatchSell(view: View) {
        track(view, "批量出售")
    }

    fun trackBatchDel(view: View) {
        track(view, "批量删除")
    }

    fun trackCollect(view: View) {
        track(view, "保存到常用")
    }

    fun trackEdit(view: View) {
        track(view, "编辑")
    }

    fun trackDraftMange(view: View) {
        track(view, "草稿箱管理")
    }

    fun trackOrderPay(view: View) {
        track(view, "支付")
    }

    fun trackReCharge(sensorPrefix: String?, view: View) {
        // sensorPrefix is nullable and joined with Kotlin's String?.plus, so a null prefix
        // produces "null-去充值".
        track(view, sensorPrefix + "-去充值")
    }

    fun trackCheckOrderDetail(sensorPrefix: String?, view: View) {
        track(view, sensorPrefix + "订单-查看订单详情")
    }

    fun trackOrder(sensorPrefix: String?, textView: TextView) {
        // The click name uses the label text at call time, so prefix "P" and text "T" give
        // "P订单-T".
        track(textView, sensorPrefix + "订单-" + textView.text)
    }

    fun trackPackageListConfirmReceiver(view: View, tabName: String) {
        // The tab name is prepended directly, so "T" gives "T包裹列表-确认收货".
        track(view, tabName + "包裹列表-确认收货")
    }

    fun trackPackageListHandleAbnormal(view: View, tabName: String) {
        track(view, tabName + "包裹列表-处理异常")
    }

    fun trackPackageListCheckDetail(view: View, tabName: String) {
        track(view, tabName + "包裹列表-去包裹详情")
    }

    fun trackPackageListSearch(view: View, tabname: String) {
        track(view, tabname + "包裹列表-去查询")
    }

    fun trackPackageListScanCode(view: View, tabname: String) {
        track(view, tabname + "包裹列表-扫一扫")
    }

    fun trackPersonalInfoCertification(view: View) {
        track(view, "身份认证")
    }

    fun trackPersonalInfoBuyerAddress(view: View) {
        track(view, "买家收货地址")
    }

    fun trackPersonalInfoSellerAddress(view: View) {
        track(view, "卖家收货地址")
    }

    fun trackPersonalInfoDeliveryAddress(view: View) {
        track(view, "卖家发货仓地址")
    }

    fun trackProtectPrice(view: View) {
        track(view, "保价")
    }

    fun trackClearSearchHistory(view: View) {
        track(view, "清空历史")
    }

    fun registerClicked(view: View) {
        // Hooks the view rather than tracking directly, so it must be called once, after the
        // view's click listener is set. Each later click then reports "注册".
        hookOnClickListener(view, "注册")
    }

    fun registerAccountSecurityChangeMobile(view: View) {
        hookOnClickListener(view, "修改手机号")
    }

    fun registerAccountSecurityChangePassword(view: View) {
        hookOnClickListener(view, "修改密码")
    }

    fun registerAccountSecurityClose(view: View) {
        hookOnClickListener(view, "注销账号")
    }

    fun registerAccountSecurityFaceLiveness(view: View) {
        hookOnClickListener(view, "人脸识别")
    }

    fun registerAccountSecurityRelated(view: View) {
        hookOnClickListener(view, "账号绑定管理")
    }

    fun registerSettingAboutUs(view: View) {
        hookOnClickListener(view, "关于拍货堂")
    }

    fun registerSettingAccountSercurity(view: View) {
        hookOnClickListener(view, "账户与安全")
    }

    fun registerSettingAppShare(view: View) {
        hookOnClickListener(view, "分享拍货堂")
    }

    fun registerSettingCacheClear(view: View) {
        hookOnClickListener(view, "清除缓存")
    }

    fun registerSettingLogout(view: View) {
        hookOnClickListener(view, "退出登录")
    }

    fun registerSettingMessageNotify(view: View) {
        hookOnClickListener(view, "消息通知")
    }

    fun registerSettingPermissionExpl(view: View) {
        hookOnClickListener(view, "应用权限说明")
    }

    fun registerSettingUserInfo(view: View) {
        hookOnClickListener(view, "账户设置页")
    }

    fun registerSettingUserInfoGetHistory(view: View) {
        hookOnClickListener(view, "个人信息收集清单")
    }

    fun registerSettingUserInfoShareHistory(view: View) {
        hookOnClickListener(view, "个人信息共享清单")
    }

    fun trackHomePageActionLinkClick(view: View, link: String, screenName: String?) {
        // The link must match one of the six listed strings exactly. A matching link sends two
        // clicks, first the mapped label and then the raw link. Any other link, including one that
        // differs only in parameter order, sends just the raw link. A null or empty screenName
        // makes both clicks go out without a screen name.
        when (link) {
            "phtapp://reactnative?component=batman&page=PrettyAuctionList" -> {
                track(view, "靓机场", screenName = screenName)
            }
            "phtapp://reactnative?page=blindAuction&come_from=ap" -> {
                track(view, "全货专场", screenName = screenName)
            }
            "phtapp://reactnative?component=batman&page=MultipleAuctionList" -> {
                track(view, "京东备件库", screenName = screenName)
            }
            "phtapp://reactnative?component=batman&page=publicAuction" -> {
                track(view, "京东帮卖", screenName = screenName)
            }
            "phtapp://reactnative?component=batman&page=LuxuryAuction" -> {
                track(view, "二手奢侈品", screenName = screenName)
            }
            "phtapp://reactnative?component=batman&page=UnifyGoodsRevelryList" -> {
                track(view, "工作机批发", screenName = screenName)
            }
        }
        // the link itself is always tracked as well
        track(view, link, screenName = screenName)
    }
}
