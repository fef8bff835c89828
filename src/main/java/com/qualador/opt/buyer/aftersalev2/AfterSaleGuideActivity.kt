/*
 * Runs a one-time coach-mark overlay as its own activity on top of the calling page. The static
 * starters check and clear a preference flag, store weak references to the target views (and, for
 * the apply page, the scroll container and slot positions) in the companion, then launch the
 * activity. The activity reads that companion state: showStep scrolls to and measures the current
 * target through prepareTarget and binds the images, and onConfirm posts the step's event and
 * advances. finishGuide clears the shared references, so a starter must run before each launch.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.ActivityAfterSaleGuideBinding
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * 售后新手引导：盖在页面上方，逐步高亮传入的view，每步确认后发出对应的引导事件.
 * 每种引导只展示一次.
 */
class AfterSaleGuideActivity : AppCompatActivity() {

    /**
     * The preference flags default to true and are set to false before launching, so each guide is
     * shown at most once even if it never completes.
     */
    companion object {
        private const val KEY_GOOD_LIST_GUIDE = "after_sale_good_list_guide_show"
        private const val KEY_APPLY_PAGE_GUIDE = "after_sale_apply_page_guide_show"
        private const val EXTRA_APPLY_PAGE = "apply_page"

        // The view passed i-th to the apply page guide posts APPLY_EVENTS[i] when its step is confirmed.
        private val APPLY_EVENTS = arrayOf("apply_edit_evidence", "apply_edit_make_diff")

        /**
         * Weak references keep the overlay from holding the caller's views. A collected view makes
         * prepareTarget return null, which ends the guide.
         */
        private var scrollViewRef: WeakReference<NestedScrollView>? = null
        private var targets: List<WeakReference<View>> = emptyList()
        // Position in the passed views of each apply page target.
        private var targetSlots: List<Int> = emptyList()

        /**
         * 售后列表页引导：高亮第一个可申请售后的操作区域.
         */
        fun startGoodListPageGuide(view: View) {
            if (!SharedPreUtils.getPreference().getBoolean(KEY_GOOD_LIST_GUIDE, true)) return
            SharedPreUtils.getPreference().edit { putBoolean(KEY_GOOD_LIST_GUIDE, false) }
            // With no scroll container, prepareTarget only measures the view and does not scroll.
            scrollViewRef = null
            targets = listOf(WeakReference(view))
            // The launch is posted so it runs after the view's pending layout.
            view.post {
                view.context.startActivity(Intent(view.context, AfterSaleGuideActivity::class.java))
            }
        }

        /**
         * 申请售后页引导：依次滚动到各个可见的view并高亮. 引导已展示过时直接回调onFinish，
         * 否则收尾由各步的引导事件完成.
         */
        fun startApplyPageGuide(scrollView: NestedScrollView?, vararg views: View?, onFinish: () -> Unit) {
            // Null and hidden views get no step. When nothing remains, or the guide was already
            // shown, onFinish runs right away.
            val visibleViews = views.filterNotNull().filter { it.visibility == View.VISIBLE }
            if (scrollView == null || visibleViews.isEmpty() ||
                !SharedPreUtils.getPreference().getBoolean(KEY_APPLY_PAGE_GUIDE, true)
            ) {
                onFinish()
                return
            }
            SharedPreUtils.getPreference().edit { putBoolean(KEY_APPLY_PAGE_GUIDE, false) }
            scrollViewRef = WeakReference(scrollView)
            targets = visibleViews.map { WeakReference(it) }
            // Records where each shown view sat in the passed views. Example: views (a hidden, b
            // visible) give targets [b] and targetSlots [1], so b's step uses the make-diff image
            // and posts APPLY_EVENTS[1].
            targetSlots = views.indices.filter { views[it]?.visibility == View.VISIBLE }
            scrollView.post {
                scrollView.context.startActivity(
                    Intent(scrollView.context, AfterSaleGuideActivity::class.java)
                        .putExtra(EXTRA_APPLY_PAGE, true)
                )
            }
        }

        /**
         * 滚动到目标view（若有滚动容器），返回它在屏幕上的区域.
         */
        private fun prepareTarget(index: Int): RectF? {
            // Returns null for an index past the last target or a collected view.
            val view = targets.getOrNull(index)?.get() ?: return null
            val location = IntArray(2)
            scrollViewRef?.get()?.let { scrollView ->
                val scrollLocation = IntArray(2)
                scrollView.getLocationOnScreen(scrollLocation)
                view.getLocationOnScreen(location)
                // Leave room above the view for the top tip image.
                val offset = location[1] - scrollLocation[1] + scrollView.scrollY - 120.dp2px(view.context).toInt()
                scrollView.scrollTo(0, offset.coerceAtLeast(0))
            }
            // Measured again after the scroll, so the rectangle matches the view's new place.
            view.getLocationOnScreen(location)
            return RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                (location[0] + view.width).toFloat(),
                (location[1] + view.height).toFloat()
            )
        }
    }

    private lateinit var binding: ActivityAfterSaleGuideBinding
    private val isApplyPage by lazy { intent?.getBooleanExtra(EXTRA_APPLY_PAGE, false) ?: false }
    /**
     * step indexes both targets and targetSlots.
     */
    private var step = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables the open animation here and the close animation in finishGuide.
        overridePendingTransition(0, 0)
        window.setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
        binding = ActivityAfterSaleGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener { onConfirm() }
        // Posted so guideView has been laid out before its screen position is read in showStep.
        binding.guideView.post { showStep() }
    }

    private fun showStep() {
        val rectF = prepareTarget(step)
        if (rectF == null) {
            finishGuide()
            return
        }
        // Screen coordinates are turned into the guide view's own coordinates.
        val location = IntArray(2)
        binding.guideView.getLocationOnScreen(location)
        rectF.offset(-location[0].toFloat(), -location[1].toFloat())
        if (isApplyPage) {
            binding.guideView.bindData(
                if ((targetSlots.getOrNull(step) ?: step) == 0) R.drawable.after_sale_guide_evidence_top else R.drawable.after_sale_guide_make_diff_top,
                R.drawable.after_sale_guide_area_bottom,
                rectF
            )
        } else {
            binding.guideView.bindData(R.drawable.after_sale_guide_good_list_top, R.drawable.after_sale_guide_area_bottom, rectF)
        }
        // The last step's button label differs from the others'.
        binding.btnConfirm.text = if (step < targets.size - 1) "下一步" else "我知道了"
        val areaBottom = binding.guideView.getNewRectF()?.bottom ?: rectF.bottom
        // The button sits 16dp below the highlighted area, using the guide view's adjusted
        // rectangle when it returns one.
        binding.btnConfirm.translationY = areaBottom + 16.dp2px(this)
    }

    private fun onConfirm() {
        if (isApplyPage) {
            // The event is posted before step advances and is chosen by the target's slot. A slot
            // with no entry in APPLY_EVENTS posts nothing.
            APPLY_EVENTS.getOrNull(targetSlots.getOrNull(step) ?: step)?.let { EventBus.getDefault().post(it) }
        }
        step++
        if (step < targets.size) {
            showStep()
        } else {
            finishGuide()
        }
    }

    private fun finishGuide() {
        // Runs after the last step and also when a target is gone, so a later guide starts from
        // freshly stored references.
        scrollViewRef = null
        targets = emptyList()
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // The guide is left only through its confirm button, so every step's event is posted.
    }
}
