/*
 * Debug screen that edits the x-version request header: it shows the value stored by
 * TestEnvironmentHelper, and on confirm it saves the edited text and applies it before closing.
 */
package com.qualador.opt.optpublic.debug

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.TestEnvironmentHelper
import com.qualador.opt.optpublic.base.toolbar.CommonToolbarActivity
import com.qualador.opt.optpublic.web.support.WebViewConfig

/**
 * 请求头测试界面
 */
class HeaderTestActivity : CommonToolbarActivity() {

    private val etXVersion by lazy { findViewById<EditText>(R.id.et_xversion) }
    private val btConfirm by lazy { findViewById<Button>(R.id.bt_confirm) }

    private val evn by lazy { TestEnvironmentHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_activity_header_test)
        etXVersion.setText(evn.xVersion)
        btConfirm.setOnClickListener {
            val xversion = etXVersion.text.toString()
            evn.xVersion = xversion
            // A non-empty value is set on both MyRetrofit and the web view config; an empty one
            // clears the stored value and is removed only from MyRetrofit.
            if (xversion.isNotEmpty()) {
                MyRetrofit.addHeader("x-version", xversion)
                WebViewConfig.getConfig().updateHeader("x-version", xversion)
            } else {
                MyRetrofit.removeHeader("x-version")
            }
            finish()
        }
    }

}
