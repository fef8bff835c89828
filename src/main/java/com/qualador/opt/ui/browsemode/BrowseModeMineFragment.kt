/*
 * Shows the browse-mode "mine" page and routes its taps to other screens. onCreateView inflates
 * the view binding into a field, and onViewCreated runs after it and wires click listeners that
 * read that field. The settings row swaps the mine list for the settings panel and installs a back
 * handler that swaps them back. The other rows open the about screen, open web pages through
 * gotoWebView, or launch a deep link.
 */
package com.qualador.opt.ui.browsemode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.databinding.FragmentBrowseModeMineBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.ui.splash.AboutUsSimpleActivity
import com.qualador.opt.ui.splash.AppWebViewActivity

internal class BrowseModeMineFragment : Fragment(), AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBrowseModeMineBinding: FragmentBrowseModeMineBinding

    companion object {
        @JvmStatic
        fun newInstance(): BrowseModeMineFragment {
            return BrowseModeMineFragment()
        }
    }

    /**
     * Opens AppWebViewActivity with the url and title as string extras keyed "url" and "title";
     * requireContext throws if the fragment is detached.
     */
    private fun gotoWebView(title: String, url: String) {
        startActivity(Intent(requireContext(), AppWebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", title)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentBrowseModeMineBinding =
            FragmentBrowseModeMineBinding.inflate(inflater, container, false)
        return fragmentBrowseModeMineBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBrowseModeMineBinding.clSettings.setOnClickListener {
            fragmentBrowseModeMineBinding.llMine.visibility = View.GONE
            fragmentBrowseModeMineBinding.llSettingsDetail.visibility = View.VISIBLE
            fragmentBrowseModeMineBinding.tvTitle.text = "设置"
            fragmentBrowseModeMineBinding.ivBack.visibility = View.VISIBLE

            // Re-registered on every settings tap, replacing the previous listener, so the back
            // button only ever restores the mine list and hides itself again.
            fragmentBrowseModeMineBinding.ivBack.setOnClickListener {
                fragmentBrowseModeMineBinding.llMine.visibility = View.VISIBLE
                fragmentBrowseModeMineBinding.llSettingsDetail.visibility = View.GONE
                fragmentBrowseModeMineBinding.tvTitle.text = "我的"
                fragmentBrowseModeMineBinding.ivBack.visibility = View.GONE
            }
        }

        // Full width. The height equals the status bar so the content below starts under it.
        // These params assume a LinearLayoutCompat parent.
        fragmentBrowseModeMineBinding.viewFakeStatusbar.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight())

        /**
         * 点击关于
         */
        fragmentBrowseModeMineBinding.clAbout.setOnClickListener {
            startActivity(Intent(activity, AboutUsSimpleActivity::class.java))
        }

        /**
         * 点击用户协议
         */
        fragmentBrowseModeMineBinding.clUserDelegate.setOnClickListener {
            // Each agreement row opens the same web screen with its own title and WebApi url.
            gotoWebView("示例平台用户协议", WebApi.userDelegateUrl)
        }

        /**
         * 点击隐私政策
         */
        fragmentBrowseModeMineBinding.clPrivacyPolicy.setOnClickListener {
            gotoWebView("隐私政策", WebApi.privacyPolicyUrl)
        }

        /**
         * 点击隐私政策简要版
         */
        fragmentBrowseModeMineBinding.clPrivacyPolicySimple.setOnClickListener {
            gotoWebView("隐私政策简要版", WebApi.privacyPolicySimpleUrl)
        }

        /**
         * 点击开启通知
         */
        fragmentBrowseModeMineBinding.clNotificationManager.setOnClickListener {
            // The safe call skips the launch when asUri returns null.
            DeepLinkContract.loginUri().asUri()?.launch()
        }
    }
}
