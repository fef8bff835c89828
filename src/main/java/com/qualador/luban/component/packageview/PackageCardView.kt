/*
 * Renders a PackageCardModel into the inflated card layout and re-renders every time packageModel
 * is assigned. doRender hides the whole card when the model is null. Otherwise it runs one update
 * overload per model section: status, SKU list, statistics, tips, warnings and bottom bar. Each
 * overload sets its own views' visibility, text, style and click listeners. updateBottomSpace runs
 * last because it reads visibilities those overloads set. Clicks go to nullable callback
 * properties that are read only at click time, so callbacks may be assigned before or after the
 * model.
 */
package com.qualador.luban.component.packageview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.R
import com.qualador.luban.databinding.LubanPackageCardViewBinding

class PackageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, which runs before any packageModel assignment can render into it.
     */
    lateinit var binding: LubanPackageCardViewBinding

    /**
     * Assigning the same model again still re-renders every section.
     */
    var packageModel: PackageCardModel? = null
        set(value) {
            field = value
            doRender(value)
        }

    init {
        binding = LubanPackageCardViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    var onStatisticsAllClick: (() -> Unit)? = null

    var onBottomButtonClick: (() -> Unit)? = null

    var onBottomButton2Click: (() -> Unit)? = null

    var onCopyLabelClick: (() -> Unit)? = null

    var onBottomQuestionClick: (() -> Unit)? = null

    var onProductItemClick: ((PackageCardModel.SkuLevel) -> Unit)? = null

    private fun doRender(model: PackageCardModel?) {
        visibility = if (model == null) GONE else VISIBLE
        if (model == null) return

        with(binding) {
            update(model.status)
            update(model.skuLevel)
            update(model.statistics)
            update(model.tips)
            update(model.warns)
            update(model.bottomStatus)
        }
        // Must follow every update call, since the spacers depend on the final visibility of the
        // tips, warning and bottom views.
        updateBottomSpace()
    }

    private fun getBottomSpaceEnable(): Boolean {
        // True when the tips row or the lower warning is shown and the bottom bar is not. For
        // example, tips visible, warning gone and bottom bar gone gives true. A top-placed warning
        // hides tvWarn, so it does not count.
        return !(binding.tvWarn.visibility == GONE && binding.llTips.visibility == GONE) && binding.layoutBottom.root.visibility != VISIBLE
    }

    private fun update(tips: PackageCardModel.Tips?) {
        // The whole tips row hides only when both texts are null or empty. The logistics views
        // below are still updated either way.
        binding.llTips.visibility =
            if (tips == null || (tips.text.isNullOrEmpty() && tips.preText.isNullOrEmpty())) GONE else VISIBLE

        // 物流
        val trackNodeIconRes = getTrackNodeIcon(tips?.trackNode ?: "")
        if (tips != null && !tips.trackNode.isNullOrBlank()) {
            binding.logisticsIcon.visibility = if (tips.trackNode != null) { View.VISIBLE } else { View.GONE }
            binding.logisticsName.visibility = if (binding.logisticsIcon.visibility == View.VISIBLE) { View.VISIBLE } else { View.GONE }
            binding.logisticsIcon.setImageResource(trackNodeIconRes)
            // Re-hides the icon for labels that getTrackNodeIcon does not map, while the name
            // stays visible. For example, an unmapped label gives resource 0, so only its text
            // shows.
            binding.logisticsIcon.visibility = if (trackNodeIconRes == 0) { View.GONE } else { View.VISIBLE }
            binding.logisticsName.text = tips.trackNode
        } else {
            binding.logisticsIcon.gone()
            binding.logisticsName.gone()
        }

        binding.tvTips.text = tips?.preText
        binding.tvTips2.text = tips?.text
        binding.tvTipsLayout.visibility =
            if (tips?.text.isNullOrEmpty() && tips?.preText.isNullOrEmpty()) GONE else VISIBLE
        binding.tvTips2.visibility = if (tips?.text.isNullOrEmpty()) GONE else VISIBLE
        binding.tvTips.visibility = if (tips?.preText.isNullOrEmpty()) GONE else VISIBLE
        // Tip 1 and tip 2 share the stress color but use different normal colors.
        if (tips?.isTip1StressStyle == true) {
            binding.tvTips.setTextColor(Color.parseColor("#FF542A"))
        } else {
            binding.tvTips.setTextColor(Color.parseColor("#333333"))
        }
        if (tips?.isTip2StressStyle == true) {
            binding.tvTips2.setTextColor(Color.parseColor("#FF542A"))
        } else {
            binding.tvTips2.setTextColor(Color.parseColor("#777777"))
        }
    }

    private fun updateBottomSpace() {
        binding.spaceBottom.visibility = if (getBottomSpaceEnable()) { View.VISIBLE } else { View.GONE }
        // The spacer between the tips and the lower warning appears only when both are visible.
        binding.warnSpace.visibility =
            if (binding.llTips.visibility == View.VISIBLE && binding.tvWarn.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun updateBtnNormalStyle(view: TextView) {
        view.setTextColor(Color.parseColor("#333333"))
        view.setBackgroundResource(R.drawable.luban_btn_outline_normal)
    }

    private fun updateBtnStressStyle(view: TextView) {
        view.setTextColor(Color.parseColor("#FF542A"))
        view.setBackgroundResource(R.drawable.luban_btn_outline_red)
    }

    private fun update(warns: PackageCardModel.Warns?) {
        // In top mode, the divider above is shown even when the text is empty.
        if (warns?.useTop == true) {
            binding.tvWarn.gone()
            binding.lineWarnTop.visible()
            binding.tvWarnTop.visibility = if (warns.text.isNullOrEmpty()) GONE else VISIBLE
            binding.tvWarnTop.text = warns.text
            binding.lineWarn.visibility = GONE
        } else {
            binding.tvWarnTop.gone()
            binding.lineWarnTop.gone()
            binding.tvWarn.visibility = if (warns?.text.isNullOrEmpty()) GONE else VISIBLE
            binding.tvWarn.text = warns?.text
            binding.lineWarn.visibility = if (warns?.text.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    private fun update(status: PackageCardModel.BottomStatus?) {
        // A non-null but empty status hides the bar, yet its views are still filled below.
        binding.layoutBottom.root.visibility = if (status == null || status.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        if (status == null) {
            return
        }
        with(binding.layoutBottom) {
            tvStatus.text = status.text
            // The question icon needs both the flag and non-empty status text.
            ivQuestion.visibility = if (status.enableQuestion && !status.text.isNullOrEmpty()) {
                VISIBLE
            } else {
                GONE
            }
            val button1 = status.button1
            btnOperation.visibility = if (button1?.text.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            btnOperation.text = button1?.text
            // Only an explicit false gets the normal style. A null button or null flag fails this
            // check and falls through to the stress style.
            if (button1?.isStressStyle == false) {
                updateBtnNormalStyle(btnOperation)
            } else {
                updateBtnStressStyle(btnOperation)
            }
            // Listeners are replaced on every render and forward to whatever callback is set when
            // clicked.
            btnOperation.setOnClickListener { onBottomButtonClick?.invoke() }

            val button2 = status.button2
            btnOperation2.visibility = if (button2?.text.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            btnOperation2.text = button2?.text
            btnOperation2.setOnClickListener { onBottomButton2Click?.invoke() }
            if (button2?.isStressStyle == false) {
                updateBtnNormalStyle(btnOperation2)
            } else {
                updateBtnStressStyle(btnOperation2)
            }
            ivQuestion.setOnClickListener { onBottomQuestionClick?.invoke() }
        }
    }

    private fun update(statistics: PackageCardModel.Statistics?) {
        // The divider and the statistics block hide and show together, both keyed only on null.
        binding.lineStatistics.visibility = if (statistics == null) GONE else VISIBLE
        binding.layoutStatistics.root.visibility = if (statistics == null) GONE else VISIBLE
        if (statistics == null) {
            return
        }
        with(binding.layoutStatistics) {
            tvStatistics.text = statistics.statistics
            // The arrow and the "all" label toggle together. The root click listener is set
            // whether or not enableAll is true.
            ivArrow.visibility = if (statistics.enableAll) VISIBLE else GONE
            tvAll.visibility = if (statistics.enableAll) VISIBLE else GONE
            root.apply {
                setOnClickListener {
                    onStatisticsAllClick?.invoke()
                }
            }
        }
    }

    private fun update(list: List<PackageCardModel.SkuLevel>?) {
        binding.lineSku.visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
        binding.recyclerSku.visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
        if (list.isNullOrEmpty()) {
            return
        }
        // Each render builds a new adapter and layout manager, so the previous list state is
        // dropped.
        val itemAdapter = PackageSkuAdapter {
            onProductItemClick?.invoke(it)
        }
        binding.recyclerSku.adapter = itemAdapter
        LinearLayoutManager(binding.root.context).also {
            binding.recyclerSku.layoutManager = it
            // Prefetches as many rows as the list holds. For example, 3 SKUs prefetch 3 items.
            it.initialPrefetchItemCount = list.size
        }
        itemAdapter.submitList(list)
    }

    private fun update(status: PackageCardModel.Status?) {
        if (status == null) {
            binding.llStatus.visibility = GONE
        } else {
            binding.llStatus.visibility = VISIBLE
            binding.tvStatusName.text = status.status
            binding.tvTitleNo.text = status.title
            binding.ivCopy.visibility = if (status.enableCopy) VISIBLE else GONE
            binding.ivCopy.setOnClickListener {
                // Checks the enableCopy of the status captured by this render, so a stale listener
                // cannot copy when copying is disabled.
                if (status.enableCopy) {
                    onCopyLabelClick?.invoke()
                }
            }
        }
    }

}
