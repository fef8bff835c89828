/*
 * Fills a label row and tip texts for one delivery operational centre. show() first collects label
 * strings from the centre's flags, then wraps each label in a padded FrameLayout and appends it to
 * tagLayout. It then sets the visibility and text of the tip views. tipsTv is only touched when
 * receiveAllCategory is true and the centre is a mini operational centre. The tip area and the
 * epidemic tip are updated on every call.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.ofIcon
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre

class ShowLogisticsExtraInfo {
    fun show(
        context: Context,
        data: DeliverOperationalCentre,
        receiveAllCategory: Boolean = true,
        tagLayout: ViewGroup,
        tipsView: View,
        AmericaCovid19InfluenceTipTv: TextView,
        tipsTv: TextView
    ) {
        // Labels keep insertion order: the epidemic label always comes first, followed by at most
        // one category label.
        val labelArray = arrayListOf<String>()
        if (data.isEpidemicCloseWarehouse) {
            labelArray.add("疫情影响")
        }
        // When receiveAllCategory is false, no category label is added and tipsTv keeps its
        // previous state.
        if (receiveAllCategory) {
            if (data.isMiniOperationalCenter) {
                // Joins the names with "/" separators; a null list leaves this empty.
                var categoryNames = ""
                data.categoryNames?.let {
                    it.forEach { name ->
                        categoryNames += "$name/"
                    }
                    // 去掉末尾的分隔符
                    if (categoryNames.isNotEmpty()) {
                        // Example: names ["A","B"] build "A/B/" (length 4), and substring(0, 3)
                        // leaves "A/B".
                        categoryNames = categoryNames.substring(0, categoryNames.length - 1)
                    }
                }
                labelArray.add("离您最近")

                // An empty joined string hides the category tip instead of showing a sentence with
                // no categories.
                if (categoryNames.isNotEmpty()) {
                    tipsTv.visible()
                    tipsTv.text = "仅支持${categoryNames}验货，如有其他品类将被转运"
                } else {
                    tipsTv.gone()
                }

            } else {
                labelArray.add("接收全品类")
            }
        }

        // Converts the dp spacing to pixels, which setPadding needs.
        val endMarginPx = dp2px(8, context).toInt()
        val topMarginPx = dp2px(6, context).toInt()

        labelArray.forEach {
            val textView = buildLabelText(context)
            textView.text = it
            val frameLayout = FrameLayout(context)
            // The spacing is padding on the wrapper rather than on the TextView, so the label
            // background does not stretch over the gap.
            frameLayout.setPadding(0, topMarginPx, endMarginPx, 0)
            frameLayout.addView(textView)
            tagLayout.addView(frameLayout)
        }

        // 提示区域：小站支持品类提示或疫情仓提示
        val showTipsView = (data.isMiniOperationalCenter && !data.categoryNames.isNullOrEmpty()) || data.isEpidemicCloseWarehouse
        tipsView.visibility = if (showTipsView) View.VISIBLE else View.GONE

        // Uses the remotely configured text when the key and its value exist, otherwise the
        // built-in default sentence.
        val remoteTip =
            OptCaseManager.getKeyValue("opt_ship_epidemic_warehouse_tip_android")?.value ?: "该仓目前受疫情影响，收货验货时间可能有延迟"
        AmericaCovid19InfluenceTipTv.visibility = if (data.isEpidemicCloseWarehouse) View.VISIBLE else View.GONE
        AmericaCovid19InfluenceTipTv.text = remoteTip

        // 提示文案前加警告图标
        AmericaCovid19InfluenceTipTv.ofIcon(R.drawable.warning_tip_icon, -1, 12f, 4f)
    }

    /**
     * Creates a label with fixed size, colour and background; it sets no layout params, so the
     * parent FrameLayout's defaults apply.
     */
    private fun buildLabelText(context: Context): TextView {
        val textView = TextView(context)
        textView.setBackgroundResource(R.drawable.label_small_house)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(Color.parseColor("#333333"))
        return textView
    }
}
