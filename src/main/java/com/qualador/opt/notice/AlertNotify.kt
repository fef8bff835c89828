/*
 * Home notice at scope 20 that fetches alert data, reports loading as successful whatever that
 * data is, and hands display to NoticeAlertManager.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager

class AlertNotify : IHomeNotice {

    override fun getScope(): Int = 20

    override suspend fun loadData(type: Int): Boolean =
        NoticeAlertManager.getNoticeAlertData()
            .let { true }

    override suspend fun notify(activity: FragmentActivity, type: Int) {
        // A true result leaves finishing to the callback; a false result finishes the step right
        // here.
        if (NoticeAlertManager.checkNativePageAlert(activity){
                HomeNoticeManager.finish()
            }.not()) {
            HomeNoticeManager.finish()
        }
    }
}
