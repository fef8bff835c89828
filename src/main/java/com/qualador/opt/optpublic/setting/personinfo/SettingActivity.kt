/*
 * Settings screen for a logged-in user. onCreate sends every row to the one onClick dispatcher,
 * registers SensorSet tracking, attaches SettingPresenter and shows the cached user info. onResume
 * refreshes the update badge, the address hint and the user info each time the screen returns.
 * Logout goes through the companion logout, which clears local user data whether or not the server
 * succeeds, then restarts the main tab in a new task. onDestroy undoes the presenter, observer and
 * event-bus registrations made in onCreate.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.AppCacheUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.libservice.lazyService
import com.qualador.luban.widget.DotView
import com.qualador.luban.widget.TextAvatarView
import com.qualador.opt.account.R
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.eventbus.ChangPhoneEvent
import com.qualador.opt.optpublic.eventbus.PswChangedEvent
import com.qualador.opt.optpublic.home.main.mine.MessageNotificationConfig
import com.qualador.opt.optpublic.home.main.mine.OnMessageNotificationClickListener
import com.qualador.opt.optpublic.home.main.mine.viewmodel.AppUpdateViewModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.setting.feedback.FeedbackActivity
import com.qualador.opt.optpublic.setting.privacy.PrivacyActivity
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.ClearUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountBuyerAddressListModel
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.MerchantBaseInfo
import com.qualador.pjt.loading.MyProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

class SettingActivity : BaseActivity(), View.OnClickListener, SettingContract.View,
    OnMessageNotificationClickListener {

  private val presenter by lazy { SettingPresenter() }
  /**
   * Built with the factory's create, not through a ViewModelStore, so each activity instance gets
   * its own copy; it is used only for the address-supply check.
   */
  private val appUpdateViewModel by lazy {
    ViewModelProvider.AndroidViewModelFactory(application)
      .create(AppUpdateViewModel::class.java)
  }
  private val userService: OptUserService by lazyService(OptUserService::class.java)
  /**
   * Stays false until the presenter's password check calls merchantHasSetPasswordLoaded.
   */
  private var hasSetPassword = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_setting)
    registerEventBus()
    MessageNotificationConfig.getInstance().registerObserver(this)
    // The view is attached before presenter.onStart further down, which starts the password
    // request whose callbacks come back to this activity.
    presenter.attachView(this)
    // Assigned here, before any click can reach clearAppCache, which reads this lateinit field.
    cacheDialog = MyProgressDialog(this)
    findViewById<LinearLayout>(R.id.ll_setting_account_security)
      .setOnClickListener(this)
    SensorSet.registerSettingAccountSercurity(findViewById(R.id.ll_setting_account_security))
    findViewById<LinearLayout>(R.id.ll_clear_cache)
      .setOnClickListener(this)
    SensorSet.registerSettingCacheClear(findViewById(R.id.ll_clear_cache))
    findViewById<LinearLayout>(R.id.ll_feed_back)
      .setOnClickListener(this)
    findViewById<LinearLayout>(R.id.ll_about_us)
      .setOnClickListener(this)
    SensorSet.registerSettingAboutUs(findViewById(R.id.ll_about_us))
    findViewById<LinearLayout>(R.id.ll_person_info)
      .setOnClickListener(this)
    SensorSet.registerSettingUserInfo(findViewById(R.id.ll_person_info))
    findViewById<TextView>(R.id.tv_personal_collect_manifest)
      .setOnClickListener(this)
    SensorSet.registerSettingUserInfoGetHistory(findViewById(R.id.tv_personal_collect_manifest))
    findViewById<TextView>(R.id.tv_personal_share_manifest)
      .setOnClickListener(this)
    SensorSet.registerSettingUserInfoShareHistory(findViewById(R.id.tv_personal_share_manifest))
    findViewById<TextView>(R.id.tv_app_permission)
      .setOnClickListener(this)
    SensorSet.registerSettingPermissionExpl(findViewById(R.id.tv_app_permission))
    findViewById<TextView>(R.id.btn_logout)
      .setOnClickListener(this)
    SensorSet.registerSettingLogout(findViewById(R.id.btn_logout))
    findViewById<FrameLayout>(R.id.fl_share)
      .setOnClickListener(this)
    SensorSet.registerSettingAppShare(findViewById(R.id.fl_share))
    // These lookups use safe calls, so a layout that lacks one of these rows just gets no listener
    // for it.
    findViewById<LinearLayout>(R.id.ll_setting_msg_center)?.setOnClickListener(this)
    SensorSet.registerSettingMessageNotify(findViewById(R.id.ll_setting_msg_center))
    findViewById<LinearLayout>(R.id.ll_beta_test)?.setOnClickListener(this)
    findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
    findViewById<LinearLayout>(R.id.change_skin)?.setOnClickListener(this)
    findViewById<LinearLayout>(R.id.change_logo)?.setOnClickListener(this)
    getCacheSize()
    presenter.onStart()
    // The beta test row is hidden after setup, whatever visibility the layout gives it.
    findViewById<LinearLayout>(R.id.ll_beta_test).visibility = View.GONE
    findViewById<TextView>(R.id.tv_about_us)
      .text = "当前版本 V${ActivityController.VERSION_NAME}"
    // Shows the info OptUserService already holds right away; onResume later replaces it with a
    // freshly loaded copy.
    onUserInfoLoaded(userService.merchantBaseInfo)
  }

  override fun onDestroy() {
    presenter.onStop()
    MessageNotificationConfig.getInstance().unregisterObserver(this)
    unregisterEventBus()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // The success callback shows the new-version dot. The failure callback hides the dot and
    // passes the error to handleError.
    AppUpdateTool.checkUpdate(this, { fail(it) }, { success() })
    getAddressIsNeedSupply()
    userService.updateMerchantBaseInfo().observe(this) {
      onUserInfoLoaded(it)
    }
  }

  @Subscribe
  fun onPhoneChange(event: ChangPhoneEvent) {
    // Reloads the merchant info so the masked phone line shows the new number.
    userService.updateMerchantBaseInfo().observe(this, {
      onUserInfoLoaded(it)
    })
  }

  @Subscribe
  fun onPswChangedEvent(event: PswChangedEvent) {
    finish()
  }

  private fun success() {
    findViewById<ImageView>(R.id.iv_version_new).visibility = View.VISIBLE
  }

  private fun fail(throwable: Throwable) {
    findViewById<ImageView>(R.id.iv_version_new).visibility = View.GONE
    handleError(throwable)
  }

  private lateinit var cacheDialog: MyProgressDialog

  private fun clearAppCache() {
    // The dialog is shown on uiScope's dispatcher, the cleaning runs on Dispatchers.IO, and
    // execution then comes back to uiScope.
    uiScope.launch {
      cacheDialog.setMsg("緩存清除中 ...")
      cacheDialog.show()
      withContext(Dispatchers.IO) {
        AppCacheUtils.cleanInternalCache(FrameCore.context)
      }
      // The activity may close while cleaning runs, so the dialog and the size label are touched
      // only while it is still alive. The size is then read again so the label shows the new
      // figure.
      if (!isFinishing && !isDestroyed) {
        cacheDialog.dismiss()
        getCacheSize()
      }
    }
  }

  /**
   * 是否需要补充信息
   */
  private fun getAddressIsNeedSupply() {
    // Only Result.Success changes the hint. Any other result leaves the label as it was.
    appUpdateViewModel.getAddressIsNeedSupply().observe(this, Observer { result ->
      if (result is Result.Success) {
        val needSupplyOverview = result.data.data.needSupplyOverview
        // True shows the "去完善" label. False clears it and sets it gone, so it takes no space in
        // the row.
        if (needSupplyOverview) {
          findViewById<TextView>(R.id.tv_perfect_address).text = "去完善"
          findViewById<TextView>(R.id.tv_perfect_address).visible()
        } else if (!needSupplyOverview) {
          findViewById<TextView>(R.id.tv_perfect_address).text = ""
          findViewById<TextView>(R.id.tv_perfect_address).gone()
        }
      }
    })
  }

  private fun getCacheSize() {
    uiScope.launch {
      // The size string is computed on IO; the label is set after withContext returns to uiScope.
      val size = withContext(Dispatchers.IO) {
        AppCacheUtils.getCacheSize(baseContext)
      }
      findViewById<TextView>(R.id.tv_cache_size).text = size
    }
  }

  override fun toastMsg(msg: String?) {
    ToastUtils.showToast(msg)
  }

  override fun showLoading() {
    showProgressLoading()
  }

  override fun hideLoading() {
    hideProgressLoading()
  }

  override fun logoutSucceed(isSucceed: Boolean) {
    // The flag is not read, so local user data is cleared in either case.
    ClearUtil.clearUser()
  }

  override fun merchantHasSetPasswordLoaded(hasSetPassword: Boolean) {
    this.hasSetPassword = hasSetPassword
  }

  override fun showThrowable(e: Throwable) {
    handleError(e)
  }

  /**
   * CLEAR_TASK with NEW_TASK removes every activity of the current task before main tab 0 opens,
   * so back cannot return to the logged-in settings.
   */
  internal fun gonToLoginActivity() {
    DeepLinkContract.mainTab(0).asUri()?.launch(
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    )
  }

  private fun gotoWebView(title: String, url: String) {
    val intent = Intent(this, PjtWebActivity::class.java)
    val bundle = PjtWebActivity.setArguments(title, url)
    intent.putExtras(bundle)
    startActivity(intent)
  }

  /**
   * Masks the middle four characters of strings of length 11 or more. For example, "12345678901"
   * becomes "123****8901" through replaceRange(3, 7, "****"). Shorter strings, such as one of 10
   * characters, come back unchanged.
   */
  private fun hidePhoneNumber(phone: String): String {
    return if (phone.length < 11) {
      phone
    } else {
      var star = ""
      repeat(4) {
        star += "*"
      }
      phone.replaceRange(3, 7, star)
    }
  }

  override fun onMessageNotificationClick() {
  }

  private fun showChangeThemeButton(isSelfUsedFlag: Boolean) {
  }


  private fun onUserInfoLoaded(info: MerchantBaseInfo) {
    // A null residentMobile leaves only the label prefix, with nothing after it.
    findViewById<TextView>(R.id.tv_phone)
      .text = "手机：${info.residentMobile?.let { hidePhoneNumber(it) } ?: ""}"
    var name = info.merchantName
    // A null or empty merchant name falls back to a fixed greeting, so the avatar always has text.
    if (name.isNullOrEmpty()) {
      name = "尊敬的星河商家"
    }
    findViewById<TextAvatarView>(R.id.iv_person_avatar)
      .setText(name)
    findViewById<DotView>(R.id.info_dot)?.run {
      // Shown when the self-declaration flag is set or corpInfo reports a qualification expiring
      // soon; a null corpInfo or null flag fails the == true check and counts as false.
      visibility = if (info.showSelfDeclarationFlag || info.corpInfo?.qualificationExpiringSoon == true) View.VISIBLE else View.GONE
    }

    showChangeThemeButton(isSelfUsedFlag = userService.merchantProperties.isSecondHandTheme)
  }

  override fun onClick(v: View) {
    // One listener serves every row; an id with no branch here does nothing.
    when (v.id) {
      R.id.ll_setting_account_security -> {
        "${WebApi.phtDomainHost}/afl-advert/account-safe?isPHT=isPHT".asUri()?.launch()
      }
      R.id.ll_clear_cache -> {
        clearAppCache()
      }
      R.id.change_skin -> startActivity(Intent(this, ChangeSkinActivity::class.java))
      R.id.change_logo -> startActivity(Intent(this, ChangeLogoActivity::class.java))
      R.id.ll_feed_back -> {
        startActivity(Intent(this, FeedbackActivity::class.java))
      }
      R.id.ll_about_us -> {
        "${WebApi.phtDomainHost}/afl-advert/about-us?isGreenMode=${AppStatus.isVestBagForAuditors}".asUri()
          ?.launch()
      }
      R.id.tv_personal_collect_manifest -> {
        val title = "个人信息收集清单"
        val url = WebApi.personalCollectManifestUrl
        gotoWebView(title, url)
      }
      R.id.tv_personal_share_manifest -> {
        val title = "个人信息共享清单"
        val url = WebApi.personalShareManifestUrl
        gotoWebView(title, url)
      }
      R.id.tv_app_permission -> {
        val title = "应用权限说明"
        val url = WebApi.personalAppPermissionUrl
        gotoWebView(title, url)
      }
      R.id.btn_logout -> {
        // The ok button is registered as the negative button and runs logout; the positive slot
        // holds cancel with a null listener, which only dismisses the dialog.
        AlertDialog.Builder(this).setTitle("退出登录")
          .setMessage("确定退出登录？")
          .setNegativeButton(R.string.ok) { _, _ ->
            logout(this) {
              // Runs after the local user data is cleared; the main tab restarts and then this
              // screen finishes.
              gonToLoginActivity()
              finish()
            }
          }
          .setPositiveButton(R.string.cancel, null)
          .show()
      }
      R.id.tv_version_num -> {
        // Starting an external VIEW intent can throw when no app can handle it; the exception is
        // only logged.
        try {
          val intent = Intent()
          intent.action = "android.intent.action.VIEW"
          val content_url = Uri.parse("https://www.download-site.example/public/download.html")
          intent.data = content_url
          startActivity(intent)
        } catch (e: Exception) {
          LogUtils.e(e.message)
        }
      }
      R.id.llBuyDeliveryAddress -> {
        // Same executor-then-generateApi pair as the message center row; the router is built with
        // an empty AccountBuyerAddressListModel.
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java)
          .getAccountBuyerAddressListRouter(AccountBuyerAddressListModel())
          .launch()
      }
      R.id.fl_share -> {
        "${WebApi.phtDomainHost}/afl-advert/share-app".asUri()?.launch()
      }
      R.id.ll_setting_msg_center -> {
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(AccountApi::class.java)
          .getAccountMsgSubscribeRouter()
          .launch()
      }
      R.id.ll_beta_test -> {
      }
      R.id.ll_person_info -> {
        WebApi.userInfoUrl().asUri()?.launch()
      }
      R.id.tv_privacy -> {
        startPage(PrivacyActivity::class.java)
      }
    }
  }

  companion object {

    /**
     * Can be called from any BaseActivity. It shows progress and observes the logout result with
     * the activity's lifecycle. Both branches call ClearUtil.clearUser(callback), so the local
     * session ends and the callback runs even when the server call fails. Only the error branch
     * shows a toast.
     */
    fun logout(activity: BaseActivity, callback: (() -> Unit)? = null) {
      activity.showProgressLoading()
      ServiceManager.getService(OptUserService::class.java)
        .logout()
        .observe(
          activity,
          activity.safeResultObserver<BaseResponse<Boolean>>(
            { error ->
              // 退出登录失败，仍然执行退出登录逻辑
              ToastUtils.showToast(error.msg)
              ClearUtil.clearUser(callback)
            },
            { rsp ->
              activity.hideProgressLoading()
              ClearUtil.clearUser(callback)
            }
          )
        )
    }
  }

}
