/*
 * Caches whether pop publishing is closed. The value is recomputed during async init, after each
 * login and on each updateSwitch call. A case value of 0 forces true; otherwise the merchant API
 * answer is used, taken as the first result of a flow.
 */
package com.qualador.opt.optpublic.switch_

import android.app.Application
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.MerchantApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SwitchServiceImpl : SwitchService {

    private val api: MerchantApi by lazy {
        MyRetrofit.getClient().create(MerchantApi::class.java)
    }

    /**
     * Refreshes launched here can overlap, and whichever finishes last sets the field.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    /**
     * Null until the first refresh completes, and null again after a refresh whose request fails.
     */
    private var closePopPublic: Boolean? = null


    override suspend fun onAsyncInit(application: Application) {
        super.onAsyncInit(application)
        closePopPublic = getClosePopPublic()
    }

    override fun onInit(application: Application) {
        super.onInit(application)
    }

    override fun onActivityChanged(oldActivity: Class<*>?, newActivity: Class<*>) {
        super.onActivityChanged(oldActivity, newActivity)


    }


    override fun onAppInBackground() {
        super.onAppInBackground()


    }


    override fun onAppInFront() {
        super.onAppInFront()


    }


    override fun onUserBaseInfoChanged() {
        super.onUserBaseInfoChanged()


    }


    override fun onLoginStatusChanged(loggedIn: Boolean) {

        if (loggedIn) {


            scope.launch {
                closePopPublic = getClosePopPublic()
            }

        }

    }


    override fun updateSwitch() {

        scope.launch {
            closePopPublic = getClosePopPublic()
        }


    }


    private fun getCasePopClose(): Boolean {

        // True only when the key exists and its value parses to exactly 0. A missing key, a
        // non-numeric value or any other number gives false; for example "1" gives false.
        return OptCaseManager.getKeyValue("pop_publish_enable_android")?.value?.toIntOrNull() == 0


    }


    private suspend fun getClosePopPublic(): Boolean? {

        if (getCasePopClose()) {
            return true
        }

        // first() takes only the first emitted Result; any result other than Success leads to
        // null.
        val result = flowOfResult {
            api.isPopPublishClose()
        }.first()

        if (result is Result.Success) {
            return result.data.data
        }

        return null

    }


    override fun popPublishOpen(): Boolean {

        return false
    }


}
