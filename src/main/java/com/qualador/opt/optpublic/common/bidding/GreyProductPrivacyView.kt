/*
 * Privacy-notice row with a checkbox, inflated from its binding during construction. The text and
 * link come from OptCaseManager entries. Each time the view is set visible, it shows a bubble tip
 * on the checkbox asking the user to confirm the risk notice.
 */
package com.qualador.opt.optpublic.common.bidding

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.databinding.ViewGreyProductPrivacyBinding
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.setSpannableSb

class GreyProductPrivacyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating attaches the layout to this view; init reads it, so inflation happens during
     * construction.
     */
    val viewBinding by lazy {
        ViewGreyProductPrivacyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val prefix = OptCaseManager.getKeyValue("confirm_sale_privacy_prefix_android")?.value ?: ""
        // Without the configured entry, the empty fallback leaves only the prefix, with nothing
        // highlighted or linked.
        val privacy = OptCaseManager.getContent("confirm_sale_privacy_name_android") ?: ShowGreyProductPrivacyDialog.createEmptyContent()
        viewBinding.bottomTipsTv.setSpannableSb(
            ForegroundColorSpan(Color.parseColor("#1DB6F0")),
            prefix + privacy.direction.orEmpty(),
            privacy.direction.orEmpty()
        )
        viewBinding.bottomTipsTv.setOnClickListener {
            // Tapping anywhere on the text opens the configured keyValue as a URI.
            privacy.keyValue?.asUri()?.launch()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Posted so the check runs on a later main-thread pass, after the change is applied; if
        // the view was hidden again by then, no tip is shown.
        post {
            if (getVisibility() == View.VISIBLE) {
                val tips = Builder().apply {
                    boundOffsetX = 0
                    floatOffset = 4f.dp2px().toInt()
                }.build()
                tips.showTip(viewBinding.checkbox, "请确认风险提示")
            }
        }
    }

    fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener){
        viewBinding.checkbox.setOnCheckedChangeListener(listener)
    }

}
