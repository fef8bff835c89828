/*
 * A test-only activity that shows the current API environment and lets a tester switch it. Picking
 * an API in ChangeApiDialogFragment refreshes the label, then logs out through OptUserService.
 * Whether the logout succeeds or fails, it calls restartApp, which clears the stored token, ACache
 * and the WebView headers, then restarts the process with ProcessPhoenix. The right toolbar action
 * flips a debug-tool preference flag and shows a toast asking the tester to relaunch the process.
 */
package com.qualador.opt.optpublic

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.edit

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.ACache
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.optpublic.base.toolbar.CommonToolbarActivity
import com.qualador.opt.optpublic.test.ChangeApiDialogFragment
import com.qualador.opt.optpublic.test.ProcessPhoenix
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.libservice.ServiceManager
import com.qualador.opt.user.OptUserService

import kotlinx.android.synthetic.main.activity_test_center.*

/**
 *     desc   : 测试专用
 */
class TestHelpActivity : CommonToolbarActivity() {

    fun restartApp() {
        // The session and cached data are cleared before the rebirth, so the new process does not
        // start with values from the previous environment.
        TokenSpUtils.clear()
        ACache.get(FrameCore.getContext()).clear()
        WebViewConfig.config.clearHeader()
        showProgressLoading()
        // The loading indicator shown just above is hidden only in the callback passed to
        // triggerRebirth.
        ProcessPhoenix.triggerRebirth(applicationContext) {
            hideProgressLoading()
        }
    }

    // The label reads ApiConstant's current mode, so it must be refreshed after each switch.
    fun setApiText() {
        tv_current_api_service.text = "当前环境：${ApiConstant.getApiModeEnum().modeName}"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_center)
        toolbar.setSkuLevelName("A+")
        setApiText()
        btn_change_api.setOnClickListener {
            val df = ChangeApiDialogFragment.newInstance()
            df.setOnChangeApiCallback {
                setApiText()
                showProgressLoading()
                // errorBlock and block both call restartApp, so a failed logout still restarts the
                // app.
                ServiceManager.getService(OptUserService::class.java).logout().observe(
                    this,
                    safeResultObserver(
                        errorBlock = {
                            restartApp()
                        },
                        block = {

                            restartApp()
                        })
                )
            }
            df.show(supportFragmentManager, "change_api_df")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.public_menu_toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_toolbar_right_action -> {
                // It reads the flag with a default of false and writes the opposite value, so the
                // first press turns the debug tool on and the next one turns it off.
                if (SharedPreUtils.getPreference().getBoolean("show_debug_tool_2.10.0", false)) {
                    SharedPreUtils.getPreference().edit {
                        putBoolean("show_debug_tool_2.10.0", false)
                    }
                } else {
                    SharedPreUtils.getPreference().edit {
                        putBoolean("show_debug_tool_2.10.0", true)
                    }
                }
                ToastUtils.showToast("请退出应用进程重新进入应用")
            }
        }
        // The right-action branch does not return true, so it still falls through to super.
        return super.onOptionsItemSelected(item)
    }
}
