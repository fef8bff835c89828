/*
 * Fetches an HTML description for a ppn, or for one of its ppv values, and shows it in an ObneVio
 * built around a scrolling WebView. Both click methods start progress loading and make the request
 * through the AfterSaleApplyV2ViewModel scoped to the activity. They observe the result with
 * safeResultObserver and pass its data to showBottomDialog.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import obnevio.ObneVio
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.AfterSalePropDescriptionReq
import com.qualador.opt.buyer.databinding.ViewTextScrollBinding
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.HtmlWebViewClient

class PpnPpvDescShowHelper(val activity: BaseActivity, val orderNo: String) {

    private val viewModel by lazy {
        ViewModelProvider(activity)[AfterSaleApplyV2ViewModel::class.java]
    }

    private fun showBottomDialog(title: String?, htmlContent: String?) {
        // Empty content, or an activity that is finishing or destroyed, shows nothing, which
        // guards against results that arrive late.
        if (htmlContent.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) return
        val obneVio = ObneVio(activity).apply {
            setTitle(title.orEmpty())
            setCompactTitle(true)
        }
        val viewBind = ViewTextScrollBinding.inflate(LayoutInflater.from(activity))

        // setDividerVisible gets true once scrollY passes 30 pixels and false when it is back at
        // 30 or less.
        viewBind.scrollBox.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            obneVio.setDividerVisible(scrollY > 30f)
        })

        viewBind.webContent.apply {
            settings.defaultTextEncodingName = "utf-8"
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webViewClient = HtmlWebViewClient()
            // Registers HtmlJSInterface under imagelistner so page script can call openImage,
            // which only works because javaScriptEnabled is set above.
            addJavascriptInterface(HtmlJSInterface(context), "imagelistner")
            loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        }
        obneVio.setContentView(viewBind.root)
        obneVio.show(activity.window.decorView)
    }

    fun ppnHelpClick(ppnId: String, ppnName: String) {
        activity.showProgressLoading()
        // Type 1 with only ppnId asks for a ppn description; ppvHelpClick adds ppvId and uses type
        // 2.
        val ld = viewModel.queryGraphicsStrategyDescription(
            AfterSalePropDescriptionReq(
                orderNo = orderNo, ppnId = ppnId,
                type = 1
            )
        )
        ld.observe(activity, activity.safeResultObserver { showBottomDialog(ppnName, it.data) })
    }

    fun ppvHelpClick(ppn: AfterSalePpnGroupResp.AfterSalePpn, ppv: AfterSalePpnGroupResp.AfterSalePpv) {
        activity.showProgressLoading()
        val ld = viewModel.queryGraphicsStrategyDescription(
            AfterSalePropDescriptionReq(
                orderNo = orderNo, ppnId = ppn.ppnId,
                ppvId = ppv.ppvId, type = 2
            )
        )
        ld.observe(activity, activity.safeResultObserver { showBottomDialog(ppv.ppvName, it.data) })
    }

}
