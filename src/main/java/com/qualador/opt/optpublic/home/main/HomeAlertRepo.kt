/*
 * Exposes the home screen's alert, notice, message and advert calls of HomeAlertApi, mostly as
 * flows built by flowOfResult around one API call each. getPopDataByRoute is the exception: it
 * wraps the route in PopDataByRouteReq and returns the API result directly, without flowOfResult.
 * readHomeMessage similarly wraps its id in MessagePopRead before calling the API.
 */
package com.qualador.opt.optpublic.home.main

import com.qualador.opt.net.net.flowOfResult

class HomeAlertRepo(private val homeAlertApi: HomeAlertApi) {

    //协议确认接口
    fun confirmAgreement(confirmType: Int) = flowOfResult {
        // confirmType, like the ids passed to the other methods here, is forwarded without any
        // validation.
        homeAlertApi.confirmAgreement(confirmType)
    }

    //确认公告已弹框
    fun confirmAnnouncement(noticeId: Int) = flowOfResult {
        homeAlertApi.confirmAnnouncement(noticeId)
    }

    //获取公共弹框信息
    fun getAnnouncementInfo() = flowOfResult {
        homeAlertApi.getAnnouncementInfo()
    }

    //获取是否弹框接口
    fun getDebt() = flowOfResult {
        homeAlertApi.getDebt()
    }

    //获取直发二供弹框
    fun getTargetDialog() = flowOfResult {
        homeAlertApi.getTargetDialog()
    }

    //获取弹框数据
    fun getPopDataByRoute(pageRoute: String) = homeAlertApi.getPopDataByRoute(PopDataByRouteReq(pageRoute))

    //已结算进度
    fun getSettledProgress() = flowOfResult { homeAlertApi.getSettledProgress() }

    //待确认数量和金额
    fun getShangpaiNum() = flowOfResult { homeAlertApi.getShangpaiNum() }

    //获取鉴定报价次数
    fun getSimpleInfo() = flowOfResult { homeAlertApi.getSimpleInfo() }

    //首页消息提醒
    fun loadHomeMessage() = flowOfResult { homeAlertApi.loadHomeMessage() }

    //已读消息
    fun readHomeMessage(id: Int) = flowOfResult { homeAlertApi.readHomeMessage(MessagePopRead(id)) }

    //首页广告
    fun loadHomeAdvert() = flowOfResult { homeAlertApi.loadHomeAdvert() }
}
