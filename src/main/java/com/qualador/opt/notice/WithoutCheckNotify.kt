/*
 * Prompts the user about an unpaid balance on the home screen, at most once per object and at most
 * once a day after being ignored. loadData fetches the debt from HomeAlertRepo only when a refresh
 * token exists, isDeptShowd is unset and the saved timestamp is zero or at least a day old. notify
 * reads the resulting resultData and asks the user. On a true answer it opens the fine list and
 * clears the timestamp; otherwise it saves the current time.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.showAskDialogSync
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.home.main.DebtResp
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import kotlinx.coroutines.flow.first

class WithoutCheckNotify: IHomeNotice {
    /**
     * Set by the first notify that gets past its null check; afterwards both loadData and notify
     * return early for the life of this object.
     */
    private var isDeptShowd = false
    internal var resultData:DebtResp? = null
    private val repo: HomeAlertRepo by lazy { HomeAlertRepo(MyRetrofit.getClient().create(HomeAlertApi::class.java)) }
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000
    override fun getScope(): Int {
        return 20;
    }
    override suspend fun loadData(type:Int):Boolean {
        resultData = null
        return if (TokenSpUtils.getRefreshToken().isBlank()) {
            false
        } else if(isDeptShowd) {
            false
        } else {
            val debtTimeStamp = SharedPreUtils.getPreference().getLong("withoutCheckTimeStamp",0)
            // Example: if the prompt was ignored at time T, a load at T plus 23 hours is skipped
            // and one at T plus 24 hours fetches again.
            if (debtTimeStamp == 0L || System.currentTimeMillis() - debtTimeStamp >= day) {
                val pair = repo.getDebt().first()
                pair.onError { resultData = null }
                pair.onSuccess {res->
                    if (res.data != null && res.data.total().toDouble() > 0.0) {
                        resultData = res.data
                    }
                }
                resultData!=null
            } else {
                false
            }
        }
    }

    override suspend fun notify(activity: FragmentActivity,type:Int) {
        resultData?:return
        if(isDeptShowd) {
            return
        }
        // Set before the total check and the dialog, so even a non-positive total or an ignored
        // prompt counts as shown.
        isDeptShowd = true
        resultData?.run {
            if (total().toDouble() <= 0.0) {
                return
            }
            // The amount is printed with trailing zeros removed and no exponent, so 12.50 becomes
            // 12.5.
            val showOr = activity.showAskDialogSync("提示","余额不足，待缴纳金额：¥${total().stripTrailingZeros().toPlainString()}","忽略","去处理")
            if (showOr) {
                // Tracking failures are only logged, so they cannot stop the navigation below.
                try {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(activity.window.decorView,"首页弹窗", arrayOf(),"付款扣款去处理")

                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
                CommonRouter.go2fineList(true)
                // Zero makes the next loadData skip the one-day wait.
                SharedPreUtils.saveLong("withoutCheckTimeStamp",0)
            } else {
                SharedPreUtils.saveLong("withoutCheckTimeStamp",System.currentTimeMillis())
            }
        }
        return
    }
}
