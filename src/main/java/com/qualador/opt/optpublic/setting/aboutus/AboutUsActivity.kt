/*
 * Shows the about-us screen: it loads the logo and version label, then wires each row to an
 * action. The actions are a manual update check, the current version's intro link, the history
 * list, web pages for the license, filings and company profile, and the privacy list. The update
 * check reports through two callbacks, and each one hides the loading indicator before branching
 * to the update tip, the up-to-date dialog or the shared error handler.
 */
package com.qualador.opt.optpublic.setting.aboutus

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.qualador.imageloader.loadImage
import com.qualador.opt.account.R
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.UpdateRsp
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.mine.viewmodel.AppUpdateViewModel
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.setting.historyversion.HistoryVersionActivity
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.update.ShowUpdateTip
import com.qualador.opt.optpublic.utils.BigPictureTool
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {

    companion object

    // Built on first use by calling create on the application factory directly, so the instance is
    // not kept in this activity's ViewModelStore.
    private val appUpdateViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AppUpdateViewModel::class.java)
    }

    // Read from the launching intent; a missing extra gives false, which keeps every row visible.
    private val hideNeedLoginComponent by lazy {
        intent.getBooleanExtra("hide_need_login_component", false)
    }

    override fun getScreenUrl(): String = "AboutUsActivity"

    private val showUpdateTip by lazy { ShowUpdateTip(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        iv_logo
                .loadImage(
                    BigPictureTool.getBigPictureUrl("public_icon_about_logo.webp"),
                    placeholder = R.drawable.place_holder,
                    failure = R.drawable.place_holder
                )

        val versionName = ActivityController.VERSION_NAME
        tv_version_num.text = "Version $versionName"

        btn_check_version.setOnClickListener {
            //点击检查更新按钮
            showProgressLoading()
            // The first callback receives the failure and the second receives the update response;
            // both hide the loading indicator first, so it closes whichever one runs.
            AppUpdateTool.checkUpdate(this, {
                hideProgressLoading()
                // An ApiException is taken to mean no update is needed and shows the up-to-date
                // dialog; any other throwable goes to handleError.
                if (it is ApiException) {
                    notNeedUpdate()
                } else {
                    handleError(it)
                }
            }, {
                hideProgressLoading()
                needUpdate(it)
            })
        }

        // Opens the visitor page; if the URL does not convert to a Uri, the click does nothing.
        tv_company_profile.setOnClickListener {
            //公司简介
            WebApi.getVisitorUrl(false).asUri()?.let { it.launch() }

        }

        tv_current_version_intro.setOnClickListener {
            showProgressLoading()
            // Each click starts a new load and adds another observer bound to this activity's
            // lifecycle; the description link opens only when asUri returns a non-null Uri.
            appUpdateViewModel.loadCurrentVersionInfo()
                    .observe(this, safeResultObserver {
                        it.data!!.updateDescriptionLink.asUri()?.launch()
                    })
            // The click is tracked on every tap, whatever the load returns.
            SensorsDataTrackUtils2.trackCustomDefinedClick(
                tv_current_version_intro,
                arrayOf(),
                "本期功能介绍"
            )
        }

        tv_history_version.setOnClickListener {
            startActivity(Intent(this, HistoryVersionActivity::class.java))
        }

        tv_license.setOnClickListener {
            //软件许可协议
            WebApi.getLicenseUrl().asUri()?.launch(this)
        }
        privacy_list.setOnClickListener {
            PrivacyListActivity.launch(this)
        }
        // When the extra is true, the current-version intro and privacy rows are hidden along with
        // their dividers; their click listeners are still set above.
        if (hideNeedLoginComponent) {
            tv_current_version_intro.isVisible = false
            divider_current_version_intro.isVisible = false
            privacy_list.isVisible = false
            divider_privacy_list.isVisible = false
        }
        tv_filings.setOnClickListener {
            WebApi.getFilingsUrl().asUri()?.launch(this)
        }
    }

    private fun needUpdate(updateRsp: UpdateRsp) {
        // Type 3 is passed on as 1 and every other value unchanged, so 3 gives 1 and 2 stays 2;
        // the other response fields go to the tip as they are.
        val updatedType = if (updateRsp.updatedType == 3) {
            1
        } else {
            updateRsp.updatedType
        }
        showUpdateTip.showUpdate(
                updatedType, updateRsp.updatedUrl, updateRsp.updatedRemark, updateRsp.appVersion,
                updateRsp.updatedMd5, 1, updateRsp.usedMinAppVersion, updateRsp.updatedRemarkUrl
        )
    }

    // Shown when the check fails with an ApiException; its single button only dismisses the
    // dialog.
    private fun notNeedUpdate() {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.version_has_last))
                .setPositiveButton("我知道了") { di, _ ->
                    di.dismiss()
                }
                .show()
    }
}
