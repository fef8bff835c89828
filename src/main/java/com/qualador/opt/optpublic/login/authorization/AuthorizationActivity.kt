/*
 * Handles an incoming authorization jump: it reads a JdxJumpModel from the launch intent, checks
 * or sets up the account link, then forwards to the requested page. onCreate clears the temporary
 * token and calls doCheck. An auth code takes the sub-account path (checkJdxSubAccount,
 * getJdxSubPermission, enterPage). An auth token takes the checkStatus path, and refreshUI turns
 * its result into a bind, rebind or account-switch screen, or a direct enterPage. Pages opened for
 * a result come back through onActivityResult, which either re-runs checkStatus after login or
 * leaves through onBackPressed; jumpModel is the state every step reads.
 */
package com.qualador.opt.optpublic.login.authorization

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.account.R
import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.optpublic.colorOfRes
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.jdx.JdxPageEnter
import com.qualador.opt.optpublic.jdx.JdxPublishViewModel
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.jdx.model.JdxJumpModel
import com.qualador.opt.optpublic.jdx.model.JdxJumpPage
import com.qualador.opt.optpublic.login.authorization.net.JdxCheckResult
import com.qualador.opt.optpublic.utils.ClearUtil
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.ThirdPartyLoginReq

import kotlinx.android.synthetic.main.activity_authorization.*
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class AuthorizationActivity : BaseActivity() {

    companion object {
        /**
         * Compared against String events delivered over EventBus. A match finishes the activity
         * without the deep-link return that onBackPressed performs.
         */
        private const val JDX_STAY_MSG = "JDX_STAY_IN_APP"
        /**
         * Shared request code for every forwarded page and for the associated-account screen. Any
         * result with this code leads to onBackPressed in onActivityResult.
         */
        private const val REQ_PUB_POP = 100
        private const val REQ_JDX_LOGIN = 101

        /**
         * The model goes under the same extra key that jumpModel reads. A null model ends up as a
         * default JdxJumpModel.
         */
        fun start(context: Context, model: JdxJumpModel?) {
            context.startActivity(Intent(context, AuthorizationActivity::class.java).apply {
                putExtra("JDX_JUMP_KEY", model)
            })
        }
    }

    /**
     * The elvis fallback means jumpModel is never null. Without the extra, its auth fields are
     * expected to be empty, and doCheck then reports missing authorization.
     */
    private val jumpModel: JdxJumpModel by lazy {
        intent?.getParcelableExtra("JDX_JUMP_KEY") ?: JdxJumpModel()
    }

    private val authViewModel: JdxAuthViewModel by lazy {
        ViewModelProvider(this).get(JdxAuthViewModel::class.java)
    }

    private val publishViewModel: JdxPublishViewModel by lazy {
        ViewModelProvider(this).get(JdxPublishViewModel::class.java)
    }

    /**
     * Inflated once without a parent and reused as a full-screen overlay whenever enterPage
     * handles the POP publish page.
     */
    private val preloadPopFill by lazy {
        View.inflate(this, R.layout.layout_preload_pop_fill, null)
    }

    private val userService: OptUserService by lazy {
        ServiceManager.getService(OptUserService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)
        // Registration is needed for onStayInApp to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // Runs before doCheck so that no temporary token from an earlier run is present while this
        // check runs.
        reset()
        doCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun reset() {
        JdxSubAccountManager.clearJdxTempToken()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun doCheck() {
        // An auth code takes precedence, and the token is used only when the code is null or
        // empty. If both are empty, the message's confirm leaves through onBackPressed.
        if (!jumpModel.authCode.isNullOrEmpty()) {
            checkJdxSubAccount(jumpModel.authCode!!)
        } else if (!jumpModel.authToken.isNullOrEmpty()) {
            // Login is opened for a result, and onActivityResult continues with checkStatus once
            // the user is logged in.
            if (isNotLogin) {
                JdxPageEnter.enterLogin(this, REQ_JDX_LOGIN)
            } else {
                checkStatus(jumpModel.authToken!!)
            }
        } else {
            showMessage("授权信息为空")
        }

    }

    private fun checkJdxSubAccount(authCode: String) {
        val loginReq = ThirdPartyLoginReq(
            authCode,
            ThirdPartyPlatform.JDX_POP.platformName,
            ThirdPartyPlatform.JDX_POP.clientId
        )
        showProgressLoading()
        authViewModel.jdxLogin(loginReq).observe(this, safeResultObserver(errorBlock = {
            hideProgressLoading()
            showMessage(it.msg)
        }, block = {
            when (it.data.code) {
                // Result code 1: the temporary tokens are stored first, and only then is the page
                // permission checked and the page entered.
                1 -> {
                    // set tmp token
                    JdxSubAccountManager.setJdxTempToken(
                        it.data.merchantAuthTokenApiModel.accessToken,
                        it.data.merchantAuthTokenApiModel.refreshToken
                    )
                    getJdxSubPermission(jumpModel.page) { pass, msg ->
                        if (pass) {
                            enterPage(jumpModel.page)
                        } else {
                            showMessage(msg ?: "")
                        }
                    }
                }
                // Code 2 and any unlisted code show a popup whose confirm finishes the activity
                // instead of returning to the source link.
                2 -> {
                    hideProgressLoading()
                    showMessage("未找到关联的拍货堂账号，请使用主账号完成授权后再上架", isPopUp = true)
                }
                else -> {
                    hideProgressLoading()
                    showMessage(it.resultMessage ?: "", isPopUp = true)
                }
            }
        }))
    }

    /**
     * When isSupportJdxSub rejects the page id, the callback runs at once with false and a
     * message. Otherwise it runs with true and no message each time the merchant info refresh
     * emits, whatever value it emits.
     */
    private fun getJdxSubPermission(pageId: String?, callback: (Boolean, String?) -> Unit) {
        if (!JdxJumpPage.isSupportJdxSub(pageId)) {
            callback.invoke(false, "子账户暂不支持此功能")
            return
        }
        showProgressLoading()
        userService.updateMerchantBaseInfo().observe(this) {
            callback.invoke(true, null)
        }
    }

    @Subscribe
    fun onStayInApp(evt: String) {
        if (evt == JDX_STAY_MSG) {
            finish()
        }
    }

    /**
     * super.onBackPressed finishes the activity. The temporary token is then cleared, and the
     * return deep link is launched only if it parses to a non-null Uri.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reset()
        DeepLinkContract.returnToJdx(jumpModel.sourceUrl).asUri()?.let {
            it.launch()
        }
    }

    /**
     * 校验授权状态并刷新页面
     *
     * @param authToken 授权信息
     */
    fun checkStatus(authToken: String?) {
        // Two requests are chained: jdxCheck is issued only after updateMerchantBaseInfo emits. In
        // the error dialog, retry is offered only for network errors and calls checkStatus again
        // with the same token; cancel goes back.
        if (authToken.isNullOrEmpty()) {
            showMessage("授权信息为空")
            return
        }
        showProgressLoading()
        userService.updateMerchantBaseInfo().observe(this) {
            authViewModel.jdxCheck(authToken).observe(this, safeResultObserver(errorBlock = {
                hideProgressLoading()
                showAskDialog(
                    title = null,
                    msg = it.msg.ifEmpty { "网络请求失败，请稍后重试" },
                    confirm = if (it.isNetworkError) {
                        "重试"
                    } else {
                        null
                    },
                    cancel = "返回",
                    clickConfirm = {
                        checkStatus(authToken)
                    },
                    click = {
                        onBackPressed()
                    }
                )
            }, block = {
                refreshUI(it.data.checkResult, it.data.merchantName)
            }))
        }
    }

    /**
     *
     * 进入页面
     *
     * @param pageId
     */
    fun enterPage(pageId: String?) {
        // Each known page id maps to a helper, and any other id, including null, gets an
        // unsupported-page message.
        when (pageId) {
            JdxJumpPage.PAGE_JDX_AUTH.value -> showMessage("授权成功，点击确定返回机大侠")
            JdxJumpPage.PAGE_POP_PUBLISH.value -> {
                // Detaching the reused overlay from any earlier parent first keeps addContentView
                // from throwing when this page is entered a second time.
                valideView(preloadPopFill)
                addContentView(preloadPopFill, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                publishPopProduct()

            }
            JdxJumpPage.PAGE_POP_DETAIL.value -> enterPopDetail()
            JdxJumpPage.PAGE_BUYER_DETAIL.value -> enterBuyerDetail()
            JdxJumpPage.PAGE_OPT_CREATE_ORDER.value -> {
                // Order creation shows a skeleton under a transparent status bar while
                // publishOptOrder runs.
                StatusBarUtils.setTransparentStatusBar(this)
                SkeletonUtils.addSkeleton(this, SkeletonUtils.SkeletonStyle.ORDER_DETAIL)
                publishOptOrder()
            }
            JdxJumpPage.PAGE_OPT_ORDER_DETAIL.value -> enterOptOrderDetail()
            JdxJumpPage.PAGE_OPT_PRODUCT_DETAIL.value -> enterOptProductDetail()
            JdxJumpPage.PAGE_OPT_SEND_GOODS.value -> enterOptSendProduct()
            else -> showMessage("不支持的page")
        }
    }


    /**
     * 跳转到拍货堂商品详情页
     *
     */
    private fun enterPopDetail() {
        // Each enter helper checks the id it needs and opens its page with REQ_PUB_POP, so
        // returning from that page leaves this activity.
        if (jumpModel.productNo == null) {
            showMessage("缺少productNo参数")
            return
        }
        JdxPageEnter.enterPopDetail(this, REQ_PUB_POP, jumpModel.productNo!!, jumpModel.jdxCode)
    }

    /**
     * 跳转到求购详情页面
     *
     */
    private fun enterBuyerDetail() {
        if (jumpModel.productNo == null) {
            showMessage("缺少productNo参数")
            return
        }
        JdxPageEnter.enterBuyerDetail(this, REQ_PUB_POP, jumpModel.productNo!!)
    }

    /**
     * 跳转到优品订单详情页面
     *
     */
    private fun enterOptOrderDetail() {
        if (jumpModel.orderNo == null) {
            showMessage("缺少orderNo参数")
            return
        }
        JdxPageEnter.enterOptOrderDetail(this, REQ_PUB_POP, jumpModel.orderNo!!)
    }

    /**
     * 跳转到优品商品详情页面
     *
     */
    private fun enterOptProductDetail() {
        if (jumpModel.productNo == null) {
            showMessage("缺少productNo参数")
            return
        }
        JdxPageEnter.enterOptProductDetail(this, REQ_PUB_POP, jumpModel.productNo!!)
    }

    /**
     * 跳转到优品发货页面
     *
     */
    private fun enterOptSendProduct() {
        if (jumpModel.orderNo == null) {
            showMessage("缺少orderNo参数")
            return
        }
        // A missing itemCount is passed as 0.
        JdxPageEnter.enterOptSendProduct(this, REQ_PUB_POP, jumpModel.orderNo!!, jumpModel.itemCount ?: 0)
    }

    private fun publishPopProduct() {
        if (jumpModel.jdxCode == null) {
            showMessage("缺少jdxCode参数")
            return
        }
        showProgressLoading()
        // When existErr is true, only the loading indicator is hidden. A non-empty errMsg is
        // shown, with isLihuJump as isPopUp so that confirm finishes instead of going back. With
        // no message, isLihuJump picks finish over onBackPressed.
        publishViewModel.jdxPopPublish(this, jumpModel.jdxCode!!, REQ_PUB_POP) { existErr, errMsg, isLihuJump ->
            hideProgressLoading()
            if (!existErr) {
                if (!errMsg.isNullOrEmpty()) {
                    showMessage(errMsg, isLihuJump)
                } else {
                    if (isLihuJump) {
                        finish()
                    } else {
                        onBackPressed()
                    }
                }
            }
        }
    }

    private fun publishOptOrder() {
        if (jumpModel.orderNo == null) {
            showMessage("缺少orderNo参数")
            return
        }
        showProgressLoading()
        // The callback is handled the same way as in publishPopProduct.
        publishViewModel.jdxOptCreateOrder(this, jumpModel.orderNo!!, REQ_PUB_POP) { existErr, errMsg, isLihuJump ->
            hideProgressLoading()
            if (!existErr) {
                if (!errMsg.isNullOrEmpty()) {
                    showMessage(errMsg, isLihuJump)
                } else {
                    if (isLihuJump) {
                        finish()
                    } else {
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * The status bar always turns white. Only STATUS_BIND skips showing ll_root and goes straight
     * to enterPage, and a status matching no branch changes nothing else.
     */
    fun refreshUI(status: Int, merchantName: String? = null) {
        this.window.statusBarColor = Color.WHITE
        when (status) {
            JdxCheckResult.STATUS_NO.value -> {
                ll_root.visible()
                needBind()
            }
            JdxCheckResult.STATUS_BIND.value -> {
                enterPage(jumpModel.page)
            }
            JdxCheckResult.STATUS_BIND_OTHER.value -> {
                ll_root.visible()
                needRebind()
            }
            JdxCheckResult.STATUS_OTHER_BIND.value -> {
                ll_root.visible()
                needChangeAccount(merchantName ?: "")
            }
        }
    }

    private fun needBind() {
        tv_tips.text = "同意将拍货堂账户以下信息授权给机大侠"
        tv_title.visible()
        tv_content.visible()
        btn_author.text = "确认授权"
        btn_author.setBackgroundResource(R.drawable.selector_btn_status_delivery)
        btn_author.setTextColor(colorOfRes(R.color.white))
        // The listener reads authToken at click time. A false bind result leaves the screen as it
        // is.
        btn_author.setOnClickListener {
            if (jumpModel.authToken.isNullOrEmpty()) {
                showMessage("授权信息为空")
            } else {
                authViewModel.jdxBind(jumpModel.authToken!!).observe(this, safeResultObserver(block = {
                    if (it.data) {
                        enterPage(jumpModel.page)
                    }
                }))
            }
        }
    }

    private fun needChangeAccount(merchantName: String) {
        val tips = "当前机大侠账号已被拍货堂${merchantName}账号授权，需在该账号授权管理内关闭授权后才可对新账号授权。"
        val tipsSpannable = SpannableString(tips)
        // The fixed prefix before the merchant name is 12 characters, so a 4-character name makes
        // characters 12 to 15 bold. The end index 16 is exclusive.
        tipsSpannable.setSpan(StyleSpan(Typeface.BOLD), 12, 12 + merchantName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tips.text = tipsSpannable
        tv_title.invisible()
        tv_content.gone()
        btn_author.text = "切换账号"
        btn_author.setBackgroundResource(R.drawable.selector_btn_status_gray_thin)
        btn_author.setTextColor(colorOfRes(R.color.black_333))
        btn_author.setOnClickListener {
            showProgressLoading()
            // Success and error both go to logoutOver, so the local user is cleared even when the
            // logout request fails.
            userService.logout().observe(this, safeResultObserver(errorBlock = {
                hideProgressLoading()
                logoutOver()
            }, block = {
                hideProgressLoading()
                logoutOver()
            }))
        }
    }

    /**
     * After clearing, login is opened with REQ_JDX_LOGIN, so a successful login re-runs
     * checkStatus with the same token.
     */
    fun logoutOver() {
        ClearUtil.clearUser()
        JdxPageEnter.enterLogin(this, REQ_JDX_LOGIN)
    }

    private fun needRebind() {
        tv_tips.text = "账号已被其他机大侠账号授权，需在授权管理内关闭授权后才可对新账号授权"
        tv_title.invisible()
        tv_content.gone()
        btn_author.text = "去授权管理"
        btn_author.setBackgroundResource(R.drawable.selector_btn_status_gray_thin)
        btn_author.setTextColor(colorOfRes(R.color.black_333))
        btn_author.setOnClickListener {
            // Opened with REQ_PUB_POP, so returning from account management leaves this activity
            // instead of re-checking.
            ARouter.getInstance().build("/account/associated").navigation(this, REQ_PUB_POP)
        }
    }

    private fun valideView(view: View) {
        if (view.parent != null && view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored. Login success is judged only by isNotLogin, and the two request
        // codes are distinct, so at most one branch runs.
        if (requestCode == REQ_JDX_LOGIN) {
            if (isNotLogin) {
                onBackPressed()
            } else {
                checkStatus(jumpModel.authToken)
            }
        }
        if (requestCode == REQ_PUB_POP) {
            onBackPressed()
        }
    }

    /**
     * isPopUp true finishes without the deep-link return. False goes through onBackPressed, which
     * also clears the token and opens the source link.
     */
    private fun showMessage(msg: String, isPopUp: Boolean = false) {
        showAskDialog(
            title = "提示",
            msg = msg,
            cancel = null,
            confirm = "我知道了",
            clickConfirm = {
                if (isPopUp) {
                    finish()
                } else {
                    onBackPressed()
                }
            }
        )
    }
}
