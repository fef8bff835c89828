/*
 * Shows the screen after a product publish succeeds. It announces completion over EventBus and
 * offers buttons to keep publishing, view the published item or close. Callers build its extras
 * with setArguments. itemNo and fromJdxApp are read lazily from the launching intent, and
 * fromJdxApp rewires the continue button to launch a deep link.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import org.greenrobot.eventbus.EventBus

class PopInspectSucceedActivity : BaseActivity() {

    companion object {
        /**
         * If fromJdxApp is not passed here it defaults to true, but the activity reads false when
         * the extra is missing entirely.
         */
        fun setArguments(
            itemNo: String?, levelName: String,
            productName: String, skuName: String,
            fromJdxApp: Boolean = true
        ): Bundle = Bundle().apply {
            putString("KEY_ITEM_NO", itemNo)
            putString("KEY_LEVEL_NAME", levelName)
            putString("KEY_PRODUCT_NAME", productName)
            putString("KEY_SKU_NAME", skuName)
            putBoolean("KEY_FROM_JDX_APP", fromJdxApp)
        }
    }

    private val itemNo: String?
            by lazy { intent?.extras?.getString("KEY_ITEM_NO") }
    private val fromJdxApp: Boolean
        by lazy { intent?.extras?.getBoolean("KEY_FROM_JDX_APP") ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_inspect_succeed)

        // Posts a plain String, so subscribers must take String events. It runs on every onCreate,
        // recreation included.
        EventBus.getDefault().post("PopProductPublishFinishEvent")

        findViewById<Button>(R.id.btn_continue_publish).setOnClickListener {
            finish()
        }
        val btnViewDetail = findViewById<Button>(R.id.btn_view_detail)
        btnViewDetail.setOnClickListener {
            if (itemNo != null) {
                // The !! is needed because a lazy delegated property cannot be smart-cast after
                // the null check.
                PopProductDetailActivity.start(this, itemNo!!)
            }
            finish()
        }

        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            finish()
        }

        // Replaces the earlier listener on this button. For sub-accounts the text is reset, but a
        // click still launches the return link before finishing.
        if (fromJdxApp) {
            findViewById<Button>(R.id.btn_continue_publish).text = "返回机大侠"
            findViewById<Button>(R.id.btn_continue_publish).setOnClickListener {
                DeepLinkContract.returnToJdx().asUri()?.launch()
                finish()
            }
            if (JdxSubAccountManager.isJdxSubAccount()) {
                btnViewDetail.visibility = View.GONE
                findViewById<Button>(R.id.btn_continue_publish).text = "继续发布"
            }
        }
    }
}
