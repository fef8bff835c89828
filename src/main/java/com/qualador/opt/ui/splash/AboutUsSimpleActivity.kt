/*
 * Shows the installed app's version name and wires three text links to addresses supplied by
 * WebApi. The company-profile link chooses its route by privacy consent. The license link always
 * opens inside AppWebViewActivity with a fixed title. The filings link is passed to launch only
 * when asUri yields a non-null value.
 */
package com.qualador.opt.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qualador.opt.LazyInitManager
import com.qualador.opt.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi

class AboutUsSimpleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_simple)
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.tv_version_num).text = "Version ${packageInfo.versionName}"
        findViewById<TextView>(R.id.tv_company_profile).setOnClickListener {
            // With consent, the visitor URL is handed to launch, and a null result from asUri
            // makes the tap do nothing. Without consent, the same URL is loaded in the in-app web
            // view instead.
            if (LazyInitManager.isPrivacyAgreed()) {
                val url = WebApi.getVisitorUrl(false)
                val uri = url.asUri()
                uri?.also { it.launch() }
            } else {
                startActivity(Intent(this, AppWebViewActivity::class.java).apply {
                    putExtra("url", WebApi.getVisitorUrl(false))
                })
            }
        }
        findViewById<TextView>(R.id.tv_license).setOnClickListener {
            startActivity(Intent(this, AppWebViewActivity::class.java).apply {
                putExtra("url", WebApi.getLicenseUrl())
                putExtra("title", "示例商城证照信息")
            })
        }
        findViewById<TextView>(R.id.tv_filings).setOnClickListener {
            WebApi.getFilingsUrl().asUri()?.run {
                launch(this@AboutUsSimpleActivity)
            }
        }
    }
}
