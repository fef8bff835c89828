/*
 * A privacy settings screen with three entries. The two policy entries open the web screen with a
 * title and a URL taken from WebApi, and the third opens the permission list screen. gotoWebView
 * packs the title and URL into intent extras through PjtWebActivity.setArguments before starting
 * that screen.
 */
package com.qualador.opt.optpublic.setting.privacy

import android.content.Intent
import android.os.Bundle

import com.qualador.opt.account.databinding.ActivityPrivacyBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi

class PrivacyActivity : BaseActivity() {
    private lateinit var vb: ActivityPrivacyBinding

    private fun gotoWebView(title: String, url: String) {
        val intent = Intent(this, PjtWebActivity::class.java)
        intent.putExtras(
            PjtWebActivity.setArguments(
                title,
                url
            )
        )
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // Both policy entries share gotoWebView and differ only in their title and the WebApi
        // method that supplies the URL.
        vb.llPrivacyPolicy.setOnClickListener {
            gotoWebView("隐私政策", WebApi.getPrivacyPolicyUrl())
        }

        vb.llPrivacyPolicySimple.setOnClickListener {
            gotoWebView("隐私政策简要版", WebApi.getPrivacyPolicySimpleUrl())
        }

        vb.llPermissionManage.setOnClickListener {
            startPage(PermissionManageActivity::class.java)
        }
    }
}
