/*
 * Checks whether the merchant's business scope is set and routes the caller to the matching
 * callback. checkBusinessScope observes the view model's result: a non-empty result with a
 * non-blank areaName counts as set, while an empty result or an error code goes to the not-set
 * path. That path opens the extension web page only once, tracked by a flag in
 * BusinessScopeManager.
 */
package com.qualador.opt.optpublic.login

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.qualador.libservice.lazyService
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.ThirdPartyLoginViewModel
import com.qualador.opt.optpublic.utils.BusinessScopeManager
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.user.OptUserService

class BusinessScopeHelper(val owner: BaseActivity) {
    private val splashViewModel: ThirdPartyLoginViewModel by lazy {
        ViewModelProvider(owner)[ThirdPartyLoginViewModel::class.java]
    }
    private val userService: OptUserService by lazyService(OptUserService::class.java)


    private fun doAfterBusinessNotSet(
        onScopeNotSet: () -> Unit = {},
        onH5Result: () -> Unit = {}
    ) {
        // Pushes the current token and merchant id into the shared web-view config before any page
        // can open.
        WebViewConfig.config.updateUserInfo(userService.getAccessToken(), userService.getMerchantId().toString())

        // 营业范围页面只自动打开一次,之后直接回调
        if (!hasShowBusinessScope()) {
            // The flag is set before launching, so every later call takes the else branch even if
            // the page never returns.
            BusinessScopeManager.setBusinessScopeHasShow(true)
            WebApi.extensionHomeUrl
                .asUri()
                ?.launch(onResult = { onH5Result.invoke() })
        } else {
            onScopeNotSet.invoke()
            onH5Result.invoke()
        }
    }

    /**
     * 检查营业范围
     */
    fun checkBusinessScope(
        onNotEmpty: () -> Unit,
        onEmpty: () -> Unit = { jump2setBusinessScope() }
    ) {
        owner.showProgressLoading()
        // On error, code 10004014 takes the not-set path. On the first visit that path only opens
        // the page and does not call onEmpty. Code 10000205 calls nothing here, and every other
        // code counts as not empty.
        splashViewModel.getBusinessScope().observe(owner, owner.safeResultObserver(
            errorBlock = {
                checkBusinessScopeByCode(it.code, onScopeNotSet = {
                    onEmpty.invoke()
                }) {
                    onNotEmpty.invoke()
                }
            },
            block = {
                if (!it.dataIsEmpty && !it.data.areaName.isNullOrBlank()) {
                    onNotEmpty.invoke()
                } else {
                    // The trailing lambda binds to onH5Result, so onEmpty runs after the page
                    // returns, or at once on later visits.
                    doAfterBusinessNotSet {
                        onEmpty.invoke()
                    }
                }
            }))
    }

    fun checkBusinessScopeByCode(
        code: Int,
        onScopeNotSet: () -> Unit = {},
        onPasswordNeedReset: () -> Unit = {},
        onH5Result: () -> Unit = {},
        onContinue: () -> Unit
    ) {
        when (code) {
            10000205 -> {
                onPasswordNeedReset.invoke()
            }
            10004014 -> {
                doAfterBusinessNotSet(onScopeNotSet, onH5Result)

            }
            else -> {
                onContinue.invoke()
            }
        }
    }

    /**
     * This is the default onEmpty of checkBusinessScope.
     */
    fun jump2setBusinessScope() {
        val intent = Intent(owner, PjtWebActivity::class.java)
        intent.putExtras(
            PjtWebActivity.setArguments(
                "", WebApi.businessAddress,
                false
            )
        )
        owner.startActivity(intent)
    }

    fun hasShowBusinessScope() = BusinessScopeManager.hasShowBusinessScope()

    companion object
}
