/*
 * Settings screen for a user who is not logged in. Its rows open the user agreement and both
 * privacy policy pages in PjtWebActivity, open notification management through an AccountApi
 * router, and launch the about and login deep links. The activity registers on the event bus in
 * onCreate so that a LoginFinishEvent closes it, and the user does not come back to the logged-out
 * settings after logging in.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.content.Intent
import android.os.Bundle
import com.qualador.opt.account.databinding.ActivitySettingNotLoginBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import org.greenrobot.eventbus.Subscribe

class NotLoginSettingActivity : BaseActivity() {
    private val viewBinding by lazy { ActivitySettingNotLoginBinding.inflate(layoutInflater) }
    /**
     * Packs the title and url into the intent extras with PjtWebActivity.setArguments; the three
     * policy rows differ only in these two values.
     */
    private fun gotoWebView(title: String, url: String) {
        val intent = Intent(this, PjtWebActivity::class.java)
        intent.putExtras(PjtWebActivity.setArguments(title, url))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.clUserDelegate.setOnClickListener {
            gotoWebView("示例商城用户协议", WebApi.userDelegateUrl)
        }
        viewBinding.clPrivacyPolicy.setOnClickListener {
            gotoWebView("隐私政策", WebApi.privacyPolicyUrl)
        }
        viewBinding.clPrivacyPolicySimplify.setOnClickListener {
            gotoWebView(
                "隐私政策简要版",
                WebApi.privacyPolicySimpleUrl
            )
        }
        // 通知管理
        viewBinding.clNotificationManager.setOnClickListener {
            // The executor is set right before generateApi so that the generated AccountApi call
            // is handled by RouterExecutor; SettingActivity repeats the same two steps.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(AccountApi::class.java).getAccountMsgSubscribeRouter().launch()
        }
        viewBinding.clAbout.setOnClickListener {
            "phtapp://aboutus".asUri()?.launch()
        }
        viewBinding.btnOpenNow.setOnClickListener {
            it.preventDoubleClick {
                "phtapp://login".asUri()?.launch()
            }
        }
        registerEventBus()
    }

    @Subscribe
    fun observeLogin(event: LoginFinishEvent) {
        finish()
    }


}
