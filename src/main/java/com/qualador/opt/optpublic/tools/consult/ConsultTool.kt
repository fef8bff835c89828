/*
 * Routes a customer-service request for a scene type either to a dedicated consultant or to the
 * generic support screen. Both public functions ask UdeskService for the scene's consultant
 * asynchronously. checkVipService only swaps icons and reports whether a consultant exists.
 * doConsult shows loading, then picks a consultant dialog, a prompt to add the consultant's
 * WeChat, or deep-link navigation, and calls its callback once that path resolves.
 */
package com.qualador.opt.optpublic.tools.consult

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.share.WXShare
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.udesk.UdeskService

object ConsultTool {

  /**
   * Only the generic support navigation reads desc, orderInfo and defaultMessage; sceneType
   * defaults to 3, the same fallback doConsult uses when param is null.
   */
  data class UdeskParam(
      val desc: String? = null, // 默认为空
      val orderInfo: UdeskOrderExtra? = null,
      val defaultMessage: String? = null, // 默认的咨询文本, 默认为空
      val sceneType: Int = 3,
  )

  /**
   * 获取当前场景对应的Udesk客服信息 <BR/>
   * 根据场景参数; 有Vip客服时替换图标并调用回调
   *
   * @param serviceIcon 客服图标; 为null时不修改
   * @param vipRes 为Vip的图标 [serviceIcon]
   * @param serviceMenuItem 客服图标; 为null时不修改; 适用与Toolbar中;
   * @param menuVipRes 为Vip的图标 [serviceMenuItem]
   * @param callback 回调是否有Vip客服
   */
  fun checkVipService(
      sceneType: Int,
      serviceIcon: ImageView? = null,
      @DrawableRes vipRes: Int = R.drawable.service_vip_white_icon,
      serviceMenuItem: MenuItem? = null,
      @DrawableRes menuVipRes: Int = R.drawable.service_vip_white_icon,
      callback: ((Boolean) -> Unit)? = null,
  ) {
    /**
     * The result arrives in a callback, so icons change later; they change only when a consultant
     * is found, and callback reports true or false either way.
     */
    ServiceManager.getService(UdeskService::class.java).getConsultant(sceneType) {
      if (it != null && it.hasConsultant()) {
        serviceIcon?.setImageResource(vipRes)
        serviceMenuItem?.setIcon(menuVipRes)
        callback?.invoke(true)
      } else {
        callback?.invoke(false)
      }
    }
  }

  /**
   * 根据场景参数; 获取Vip客服信息并调用启动回调
   *
   * @param screenshot 是否支持截图
   * @param callback 咨询流程结束后回调获取到的客服信息
   */
  fun doConsult(
      context: Context,
      param: UdeskParam? = null,
      screenshot: Boolean = true,
      callback: ((UdeskConsultant?) -> Unit)? = null,
  ) {
    // The sub-account notice blocks only when context is an Activity; with any other context the
    // check falls through and the consult proceeds.
    if (JdxSubAccountManager.isJdxSubAccount()) {
      if (context is Activity) {
        context.showAskDialog("提示", "子账户暂不支持此功能", null, "我知道了")
        return
      }
    }

    if (context is BaseActivity) {
      context.showProgressLoading()
    }

    val sceneType = param?.sceneType ?: 3
    ServiceManager.getService(UdeskService::class.java).getConsultant(sceneType, false) { consultant ->
      if (context is BaseActivity) {
        // Loading is hidden first, before any branch, so the spinner is dismissed on every
        // outcome.
        context.hideProgressLoading()
      }
      // Falls back to the top activity so that a non-Activity context can still show dialogs.
      val activity = (context as? Activity) ?: ActivityController.getTopActivity()

      if (consultant != null && activity != null) {
        if (consultant.hasConsultant()) {
          if (consultant.isMerchantBindWechat) {
            onBindWechatAndConsultant(consultant, activity, screenshot, callback)
          } else {
            // 没有绑定微信, 提示去添加顾问企业微信
            activity.showAskDialog(
                title = null,
                msg = "添加顾问企业微信，为您提供专属服务",
                cancel = "取消",
                confirm = "去添加",
                click = {
                  callback?.invoke(consultant)
                },
                clickConfirm = {
                  WXShare(context).addConsultantV2(consultant)
                  callback?.invoke(consultant)
                })
          }
        } else {
          // No consultant for this scene, so the user is sent to the generic support screen with
          // the param fields, and callback fires right after navigating.
          DeepLinkContract.navigateToCustomService(
              context, param?.desc, param?.orderInfo, param?.defaultMessage, sceneType)
          callback?.invoke(consultant)
        }
      } else {
        // A null consultant or no available activity shows nothing; callback just receives the
        // consultant, possibly null.
        callback?.invoke(consultant)
      }
    }
  }

  // 展示专属顾问信息, 对话框关闭后回调
  private fun onBindWechatAndConsultant(
      consultant: UdeskConsultant,
      activity: Activity,
      screenshot: Boolean,
      callback: ((UdeskConsultant?) -> Unit)? = null,
  ) {
    val shareConsultantDialog =
        ShareConsultantDialog(activity)
            .setConsultant(consultant)
            .setShareScreenshot(screenshot)

    // Defers callback until the dialog closes, so the caller resumes only after the user leaves
    // the consultant card.
    shareConsultantDialog.setOnDismissListener {
      callback?.invoke(consultant)
    }

    shareConsultantDialog.show()
  }
}
