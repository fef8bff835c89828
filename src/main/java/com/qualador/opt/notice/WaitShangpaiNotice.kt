/*
 * Decides whether the home screen should show a once-per-day reminder about items waiting to be
 * listed, and shows it. loadData fetches counts from HomeAlertRepo and keeps them in resultData
 * only when their total is positive. notify reads that same resultData, so loadData must run
 * first. notify suspends until the tip dialog is dismissed, or resumes at once if it already ran
 * today, and then stores today's date under spKey.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.WaitShangpaiUtils
import com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view.WaitShangpaiTipDialog
import com.qualador.opt.optpublic.home.main.servicehome.bean.WaitConfirmResponse
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.safeResume
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

//待上拍提示
class WaitShangpaiNotice: IHomeNotice {
    /**
     * Set by loadData and read by notify; null means nothing to show, and each loadData call
     * clears it first so an earlier result never carries into the next round.
     */
    internal var resultData:WaitConfirmResponse.Data? = null
    private val repo: HomeAlertRepo by lazy { HomeAlertRepo(MyRetrofit.getClient().create(HomeAlertApi::class.java)) }
    /**
     * Preference key holding the last day, formatted yyyy-MM-dd, on which notify finished.
     */
    private val spKey = "notice_show_shangpai_dialog"

    override fun getScope(): Int = 28

    /**
     * Returns true unless the stored day string equals today's; the empty default never matches a
     * formatted date, so the first run shows the dialog.
     */
    private fun checkCanShowShangpaiDialog(): Boolean {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).let {
            SharedPreUtils.getPreference().getString(spKey, "") != it.format(Date())
        }
    }

    override suspend fun loadData(type:Int): Boolean {
        resultData = null
        // Without a refresh token no request is made and nothing is shown.
        return if (TokenSpUtils.getRefreshToken().isBlank()) {
             false
        } else {
            // Takes only the first emission of the flow, suspending until it arrives.
            val pair = repo.getShangpaiNum().first()
                pair.onError { resultData = null }
                pair.onSuccess {
                    if (it.data.total() > 0) {
                        resultData = it.data
                    }
                }
                resultData!=null
        }
    }

    override suspend fun notify(activity: FragmentActivity,type:Int) {
        if(resultData == null){
            return
        }
        resultData?.run {
            val total = this.total()
            // Keeps notify suspended until the dialog's dismiss listener resumes it, so the caller
            // cannot move on while the dialog is open.
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (checkCanShowShangpaiDialog()) {
                    // The callback records a click event and passes the three waiting counts to
                    // WaitShangpaiUtils.doShangpai.
                    WaitShangpaiTipDialog(activity, total) {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(
                            activity.window.decorView,
                            activity.javaClass.simpleName,
                            arrayOf(),
                            "首页首次上拍提醒"
                        )
                        WaitShangpaiUtils.doShangpai(
                            activity,
                            this.optWaitConfirmCount,
                            this.paipaiWaitConfirmCount,
                            this.popWaitConfirmCount
                        )
                    }.setOnDismissListener {
                        continuation.safeResume(true)
                    }
                } else {
                    continuation.safeResume(true)
                }
            }
        }
        // Runs after the suspension ends whether or not the dialog was shown, so any later notify
        // on the same day resumes at once.
        SharedPreUtils.getPreference().edit()
            .putString(spKey, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
            .apply()
    }
}
