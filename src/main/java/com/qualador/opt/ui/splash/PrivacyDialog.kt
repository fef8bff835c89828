/*
 * Shows a consent dialog that cannot be cancelled, in one of two layouts picked by the style
 * argument, and wires its buttons either to a callback set by the caller or to leaving the host
 * activity. onCreate sets the no-title style, onCreateView inflates one layout that holds both
 * variants, onViewCreated shows one variant and fills in its text, and onActivityCreated then
 * sizes the window. The body text is built as spannable strings whose link spans open web pages,
 * so the content view needs a link movement method to react to taps.
 */
package com.qualador.opt.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.LazyInitManager
import com.qualador.opt.R
import com.qualador.opt.optpublic.home.main.message.boldText
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.ui.browsemode.BrowseModeMainActivity
import com.qualador.pjt.resource.extension.dip2px

class PrivacyDialog() : DialogFragment() {
    // style and link are kept in the arguments, so the system can rebuild the dialog after a
    // rotation or process restore.
    constructor(style: Int, link: String?) : this() {
        arguments = Bundle().apply {
            putInt("style", style)
            putString("link", link)   //浏览模式入口链接
        }
    }
    /**
     * Throws if the dialog was made with the no-argument constructor and no arguments; a missing
     * style key reads as 0, which initView treats like any value other than 1 and shows the second
     * layout.
     */
    val style: Int get() = requireArguments().getInt("style")
    /**
     * May be null; it is only passed on to the browse-mode screen.
     */
    val link: String? get() = arguments?.getString("link")
    val hostActivity get() = requireActivity()
    /**
     * Kept only on this instance, not in the arguments, so a dialog rebuilt by the system has no
     * callback until setOnAcceptCallback is called again; the accept buttons then only dismiss.
     */
    private var acceptCallback: (() -> Unit)? = null

    fun setOnAcceptCallback(acceptCallback: (() -> Unit)?) {
        this.acceptCallback = acceptCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and its window already exist by this callback, so initWindow can reach them
        // through dialog.
        initWindow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_privacy_agrement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with setCanceledOnTouchOutside in initWindow, this blocks the back key and
        // outside taps, so the dialog closes only through its buttons.
        isCancelable = false
        initView(style)
    }

    private fun initView(style: Int) {
        // Only style 1 shows the first container, which has a decline button; every other value
        // shows the second container, which has a browse-mode entry instead.
        if (style == 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_style_1).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.ll_style_2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_title).text = "服务协议和隐私政策"
            requireView().findViewById<TextView>(R.id.tv_content).text = buildFirstTextSpan()
            // Without this movement method the clickable link spans in the body would not respond
            // to taps.
            requireView().findViewById<TextView>(R.id.tv_content).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<LuBanButton>(R.id.btn_accept).setOnClickListener {
                // The dialog is dismissed first, then the callback runs.
                dismiss()
                acceptCallback?.invoke()
            }
            requireView().findViewById<TextView>(R.id.btn_not_accept).setOnClickListener {
                dismiss()
                hostActivity.finish()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_style_1).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.ll_style_2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_title).text = "隐私协议提示"
            requireView().findViewById<TextView>(R.id.tv_content).text = buildSecondTextSpan()
            requireView().findViewById<TextView>(R.id.tv_content).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.tv_visitor).setOnClickListener {
                // Browse mode is switched on before the browse screen starts; the host is then
                // finished without a dismiss call, so the dialog goes away with its activity.
                LazyInitManager.setBrowseMode(true)
                hostActivity.startActivity(Intent(context, BrowseModeMainActivity::class.java).apply {
                    putExtra("KEY_ARG_LINK",link)
                })
                hostActivity.finish()
            }
            requireView().findViewById<TextView>(R.id.btn_accept_continue).setOnClickListener {
                dismiss()
                acceptCallback?.invoke()
            }
        }
        val scrollView: NestedScrollView = requireView().findViewById(R.id.scroll_view)
        val layoutParams = requireView().findViewById<NestedScrollView>(R.id.scroll_view).layoutParams
        // Sets a fixed height of 300 dp for style 1 and 250 dp otherwise, converted to pixels, so
        // longer text scrolls inside the dialog.
        layoutParams.height = dp2px(if (style == 1) 300f else 250f, hostActivity).toInt()
        scrollView.layoutParams = layoutParams
    }

    private fun initWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // setLayout gives full width and wrapped height; the width is overwritten below, while
            // the wrapped height stays.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val screenWidth = ScreenUtils.getScreenWidth()
            val padding = dip2px(40f, this.context)
            // Leaves a margin of 40 dp in total: on a 1080 px screen where dip2px returns 120, the
            // window is 960 px wide.
            val screenWidthWindow = screenWidth - padding
            val params = attributes
            params.width = screenWidthWindow
            attributes = params
        }
        dialog?.setCanceledOnTouchOutside(false)
    }


    private fun buildFirstTextSpan(): SpannableStringBuilder {
        // boldText receives the range 0 to 83 of this statement.
        val option1 =
            boldText("根据《常见类型移动互联网应用程序必要个人信息范围规定》，本APP属于“本地生活类”，基本功能服务为“二手闲置物品交易”，此功能下必要个人信息为：注册用户移动电话号码。", 0, 83)

        //隐私政策
        val urlPrivacy =
            buildAppWebLinkSpan("《隐私政策》",hostActivity,WebApi.privacyPolicyUrl,"隐私政策")

        //个人信息收集清单
        val urlCollectFile = buildAppWebLinkSpan(
            "《个人信息收集清单》",
            hostActivity,
            WebApi.personalCollectManifestUrl,
            webTitle="个人信息收集清单"
        )

        //个人信息共享清单
        val urlShareFile =
            buildAppWebLinkSpan("《个人信息共享清单》",hostActivity,WebApi.personalShareManifestUrl,"个人信息共享清单")

        // The titles in brackets that are appended as plain strings are not clickable; only the
        // three link spans at the end open pages.
        return SpannableStringBuilder()
            .append("欢迎使用易换集市！\n")
            .append("\n")
            .append(option1).append("\n")
            .append("请您务必审慎阅读、充分理解").append("《隐私政策》")
            .append("各条款，包括但不限于")
            .append(":为了向您提供网上二手电子产品交易、产品信息展示和搜索、交易、支付结算功能等服务并保障账号的安全，我们需要收集您的手机号码等个人信息，详见")
            .append("《个人信息收集清单》").append("。\n")
            .append("\n")
            .append("未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。您可以通过").append("《个人信息共享清单》")
            .append("了解本软件接入的第三方 SDK服务商的具体信息以及其他我们与第三方共享信息的情况。\n")
            .append("\n")
            .append("您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。")
            .append("\n")
            .append("\n")
            .append("如您拒绝本").append("《隐私政策》")
            .append("，您仍能够在无注册/登录状态下使用浏览模式的基本功能。您也可以在后续使用服务过程中单独进行授权。")
            .append("\n")
            .append("\n")
            .append("您可阅读").append(urlPrivacy).append("、")
            .append(urlCollectFile).append("和").append(urlShareFile)
            .append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
    }

    private fun buildSecondTextSpan(): SpannableStringBuilder {
        //隐私政策
        val urlPrivacy = buildAppWebLinkSpan("《隐私政策》",hostActivity,WebApi.privacyPolicyUrl,"隐私政策")
        //用户协议
        val urlServer = buildAppWebLinkSpan("《服务协议》",hostActivity,WebApi.userDelegateUrl,"服务协议")
        // Shorter text for the second layout, ending with links to the privacy policy and the
        // service agreement.
        return SpannableStringBuilder()
            .append("亲爱的用户，您的信息仅用于为您提供服务，易换集市会坚决保障您的隐私信息安全，具体细节也可以查看协议详情。\n")
            .append("\n")
            .append("如您不同意本隐私政策，您仍能够在未注册/登录状态下使用浏览模式了解我们所提供的服务，您也可以在下次使用时重新进行授权。")
            .append("\n")
            .append("\n")
            .append("您可以阅读完整版").append(urlPrivacy).append("和")
            .append(urlServer)
    }
}
