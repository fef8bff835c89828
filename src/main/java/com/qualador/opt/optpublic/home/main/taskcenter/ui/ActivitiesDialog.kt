/*
 * Shows a full-screen transparent dialog with a cash amount, a coupon amount and a list of
 * PaidAward rows, then stores when it was shown. Callers must set awards, coupon and money before
 * the dialog is first shown, because onCreate reads them only once. The cash and coupon sections
 * are hidden unless their strings parse to a positive number. The list rows are bound by
 * ActivitiesDialogAdapter. The companion keeps the last-shown timestamp per merchant in shared
 * preferences, and isSameDayInCache compares its date part with today's.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.DialogActivitiesBinding
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.dealtask.net.PaidAward
import com.qualador.opt.user.OptUserService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivitiesDialog(context: Context): Dialog(context, R.style.dialogTransparent) {
    /**
     * Inflated on first access, which happens in init, so the views exist before onCreate runs.
     */
    val viewBinding by lazy { DialogActivitiesBinding.inflate(layoutInflater) }

    var awards: List<PaidAward> = emptyList()
    var coupon: String? = null
    var money: String? = null


    init {
        setContentView(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        viewBinding.icDelete.setOnClickListener {
            dismiss()
        }
        // A null or non-numeric string gives null here and hides the section. For example, "0"
        // also hides it, while "12.5" shows it.
        val moneyD = money.let { it?.toDoubleOrNull() }
        if (moneyD != null && moneyD > 0) {
            viewBinding.crash.visible()
            val builder = SpannableStringBuilder()

            val start = builder.length
            builder.append("¥")
            val end = builder.length
            // The half-size span covers only the ¥ sign (start 0, end 1), so the symbol renders
            // smaller than the amount that follows.
            val rel = RelativeSizeSpan(.5f)
            builder.setSpan(rel, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(money ?: "0")
            viewBinding.money.text = SpannedString(builder)

        } else {
            viewBinding.crash.gone()
        }
        // Uses the same positive-number rule as cash, so "0", "" or null hides the coupon block.
        val couponD = coupon.let { it?.toDoubleOrNull() }
        if (couponD != null && couponD > 0) {
            viewBinding.couponLayout.visible()
            val builder = SpannableStringBuilder()

            val start = builder.length
            builder.append("¥")
            val end = builder.length
            val rel = RelativeSizeSpan(.5f)
            builder.setSpan(rel, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(coupon ?: "0")
            viewBinding.coupon.text = SpannedString(builder)
        } else {
            viewBinding.couponLayout.gone()
        }
        showAwards()
        cacheNowDt()
    }

    private fun showAwards() {
        val recyclerview = viewBinding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(context)
        val adapter = ActivitiesDialogAdapter()
        adapter.setNewData(awards)
        recyclerview.adapter = adapter


        // Stays invisible until the list has been laid out once, so the list never shows at its
        // unclamped height.
        viewBinding.root.invisible()
        val maxHeight = dp2px(225f)
        // post runs after layout, when height is known. A list taller than 225dp is pinned to that
        // height, so a 300dp list becomes 225dp and scrolls.
        recyclerview.post {
            if (recyclerview.height > maxHeight) {
                val p = recyclerview.layoutParams
                p.height = maxHeight.toInt()
                recyclerview.layoutParams = p
            }
            viewBinding.root.visible()
        }
    }

    companion object {
        /**
         * The key includes the merchant id, so each merchant on the device keeps its own
         * timestamp. The format must match the 10-character date prefix read by isSameDayInCache.
         */
        fun cacheNowDt() {
            val service = ServiceManager.getService(OptUserService::class.java)
            val uid = service.merchantBaseInfo.merchantId
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val string = format.format(Date())
            SharedPreUtils.getPreference().edit().putString("${uid}_TASK_RECORD_DATE_KEY",string).apply()
        }

        fun getStartDate():String? {
            val service = ServiceManager.getService(OptUserService::class.java)
            val uid = service.merchantBaseInfo.merchantId
            return SharedPreUtils.getPreference().getString("${uid}_TASK_RECORD_DATE_KEY", null)
        }

        /**
         * Compares only the first 10 characters, the yyyy-MM-dd part, so any earlier time on the
         * same calendar day counts. A missing or empty record returns false.
         */
        fun isSameDayInCache(): Boolean {
            val startd = ActivitiesDialog.getStartDate()
            if (startd.isNullOrEmpty()) {
                return false
            }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val curt = format.format(Date())
            return startd.substring(0,10) == curt.substring(0,10)
        }
    }

}
