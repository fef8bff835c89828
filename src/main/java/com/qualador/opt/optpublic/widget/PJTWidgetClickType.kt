package com.qualador.opt.optpublic.widget

import com.qualador.opt.optpublic.web.WebApi
import java.net.URLEncoder

/**
 * rawValue runs from 0 to 27, one distinct value per constant in declaration order, and is the
 * code written into links and read back by fromRawValue; clickSensorName is a per-constant label
 * string.
 */
enum class PJTWidgetClickType(val rawValue:Int,val clickSensorName:String) {
    BUYER_SCAN(0, "买家扫一扫"), //买家扫一扫
    WAIT_PAY(1, "买家待支付"), //待支付
    WAIT_RECEIVE(2, "买家待收货"), //待收货
    WAIT_HANDLE(3, "买家待处理"), //待处理
    POP_QUICKASK(4, "POP快速询价"),//POP快速询价
    POP_SELLING(5, "POP销售中"),//POP销售中
    POP_WAITAUCTION(6, "POP待上拍"),//POP待上拍
    POP_WAITPICK(7, "POP待拣货"),//pop待拣货
    OPT_QUICKASK(8, "OPT快速询价"), //opt快速询价
    OPT_SELLING(9, "OPT销售中"),//opt销售中
    OPT_WAITAUCTION(10, "OPT待上拍"), //opt待上拍
    OPT_RECEIVED(11, "OPT已收货"),//opt已收货
    BUYER_LOGIN(12, "买家登录"),
    SELLER_LOGIN(13, "卖家登录"),
    RETAIL_DIRECT_SUPPLY(14, "零售直供靓机更多商品"),//零售直供靓机更多商品
    BEAUTIFUL_MACHINE(15, "靓机超值爆款更多商品"),
    BEAUTIFUL_MACHINE_SELECTION(16, "精选靓机更多商品"),//精选靓机更多商品
    BUYER_GETNOW(17, "买家任务立即领取"),
    BUYER_KNOW_DETAIL(18, "买家任务了解详情"),
    OPT_GETTASK(19, "OPT领任务"),
    OPT_GODELIVER(20, "OPT任务去发货"),
    POP_CHECKRIGHTS(21, "POP查看权益"),
    POP_GETTASK(22, "POP领任务"),
    POP_GODELIVER(23, "POP去发货"),
    CHECK_PLATFORM_RULES(24, "查看平台规则"),
    CHECK_COMMON_PROBLEM(25, "查看常见问题"),
    OPEN_POP(26, "开通POP"),
    GET_REWARDS(27, "赚奖励");

    companion object {
        /**
         * Linear search over all constants; any integer outside 0–27 returns null, so callers must
         * handle an unknown code.
         */
        fun fromRawValue(value: Int): PJTWidgetClickType? {
            return values().find { it.rawValue == value }
        }
    }

    fun jumpUrl(parameter:Map<String,String> = mapOf()):String{
        // Every constant has a branch below, so url is non-empty before the suffix is added; a new
        // constant added without a branch would leave it empty and yield a link that is only the
        // "?source=..." suffix.
        var url = ""
        when(this){
            PJTWidgetClickType.BUYER_SCAN->{
                url = "phtapp://pjtwidget/scancode"
            }
            PJTWidgetClickType.WAIT_PAY->{
                url = "phtapp://pjtwidget/recycler/orderlist?status=10"
            }
            PJTWidgetClickType.WAIT_RECEIVE->{
                url = "phtapp://pjtwidget/recycler/packagelist?status=1"
            }
            PJTWidgetClickType.WAIT_HANDLE->{
                url = "phtapp://pjtwidget/recycler/aftersalelist?status=2"
            }
            PJTWidgetClickType.POP_QUICKASK->{
                url = "phtapp://pjtwidget/inquiry/product-select?pageType=1"
            }
            PJTWidgetClickType.POP_SELLING->{
                url = "phtapp://pjtwidget/seller/pop-product-list?status=1"
            }
            PJTWidgetClickType.POP_WAITAUCTION->{
                url = "phtapp://pjtwidget/seller/waitConfirm?type=1"
            }
            PJTWidgetClickType.POP_WAITPICK->{
                url = "phtapp://pjtwidget/seller/pop/delivery-manage?status=1"
            }
            // Same path as POP_QUICKASK; only sourceType (8 here, 4 there) lets the target page
            // distinguish them.
            PJTWidgetClickType.OPT_QUICKASK->{
                url = "phtapp://pjtwidget/inquiry/product-select?pageType=1"
            }
            PJTWidgetClickType.OPT_SELLING->{
                url = "phtapp://pjtwidget/seller/product-list?status=3200"
            }
            PJTWidgetClickType.OPT_WAITAUCTION->{
                url = "phtapp://pjtwidget/seller/waitConfirm?type=2"
            }
            PJTWidgetClickType.OPT_RECEIVED->{
                url = "phtapp://pjtwidget/seller/orderActivity?orderTypeFlag=832"
            }
            PJTWidgetClickType.BUYER_LOGIN,PJTWidgetClickType.SELLER_LOGIN->{
                url = "phtapp://pjtwidget/login"
            }
            PJTWidgetClickType.RETAIL_DIRECT_SUPPLY,PJTWidgetClickType.BEAUTIFUL_MACHINE,PJTWidgetClickType.BEAUTIFUL_MACHINE_SELECTION->{
                url = "phtapp://pjtwidget/enterSaleList"
            }
            // Six task constants share one path, so the receiving page can tell them apart only by
            // the sourceType value added below.
            PJTWidgetClickType.BUYER_GETNOW,PJTWidgetClickType.BUYER_KNOW_DETAIL,PJTWidgetClickType.OPT_GETTASK,PJTWidgetClickType.OPT_GODELIVER,PJTWidgetClickType.POP_GETTASK,PJTWidgetClickType.POP_GODELIVER->{
                url = "phtapp://pjtwidget/taskdetail"
            }
            PJTWidgetClickType.POP_CHECKRIGHTS->{
                url = "phtapp://pjtwidget/popCheckRights"
            }
            // A web address that carries its own query text is encoded, so that text stays inside
            // the link value.
            PJTWidgetClickType.OPEN_POP->{
                url = "phtapp://pjtwidget/webview?link=" + URLEncoder.encode(WebApi.getHDTestDomainHost() + "/pop-ruzhu?hasTitle=false&immersiveStatusBar=true", "UTF-8")
            }
            PJTWidgetClickType.CHECK_PLATFORM_RULES->{
                url = "phtapp://pjtwidget/webview?link=" + WebApi.getHDTestDomainHost() + "/platform-rules-pjt/platform-config"
            }
            PJTWidgetClickType.CHECK_COMMON_PROBLEM->{
                url = "phtapp://pjtwidget/webview?link=" + URLEncoder.encode(WebApi.getHDTestDomainHost() + "/help-center?hasTitle=false&immersiveStatusBar=true", "UTF-8")
            }
            PJTWidgetClickType.GET_REWARDS->{
                url = "phtapp://pjtwidget/main/easyBuy"
            }
        }
        // Picks the separator, "&" when the base already has a query and "?" otherwise; BUYER_SCAN
        // gives ".../scancode?source=PJTWidget&sourceType=0", while for OPEN_POP the inner "?" was
        // encoded to %3F, so the source pair attaches to the outer link.
        if (url.isNotEmpty() && url.contains("?")) {
            url += "&source=PJTWidget&sourceType=${rawValue}"
        } else {
            url += "?source=PJTWidget&sourceType=${rawValue}"
        }

        // Joining with "&" is valid here because the step above guarantees the link already
        // contains a "?".
        parameter.forEach { (k, v) ->
            url += "&${k}=${v}"
        }

        return url
    }
}
