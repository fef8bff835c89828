/*
 * Binds each PaidAward to one row of the activities dialog list. Coupon rewards get the coupon
 * background and an orange amount, and every other reward type gets the default background and
 * red. The amount is prefixed with a half-size ¥ sign. The multiple label wraps the coefficient in
 * bold between fixed prefix and suffix text. It is shown only when the coefficient is present and
 * parses to a positive number.
 */
package com.qualador.opt.optpublic.home.main.taskcenter.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.dealtask.net.PaidAward
import com.qualador.opt.optpublic.widget.dealtask.net.TaskDetailModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ActivitiesDialogAdapter(): BaseQuickAdapter<PaidAward, BaseViewHolder>(R.layout.activities_dialog_item) {

    override fun convert(helper: BaseViewHolder, item: PaidAward) {
        val red = Color.parseColor("#F33326")
        val iv = helper.getView<View>(R.id.item)
        if (item.rewardType == TaskDetailModel.RrewardType.COUPON) {
            //显示优惠券背景
            iv.setBackgroundResource(R.drawable.activities_dialog_item2)
        } else {
            iv.setBackgroundResource(R.drawable.activities_dialog_item)
        }
        val color = if (item.rewardType == TaskDetailModel.RrewardType.COUPON) Color.parseColor("#FF9736") else red
        val amount = helper.getView<TextView>(R.id.amount)
        amount.setTextColor(color)
        val builder = SpannableStringBuilder()

        val start = builder.length
        builder.append("¥")
        val end = builder.length
        val rel = RelativeSizeSpan(.5f)
        builder.setSpan(rel, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(item.rewardAmount)
        amount.text = SpannedString(builder)


        val multiple = helper.getView<TextView>(R.id.multiple)
        // A null coefficient hides the label and skips building its text.
        if (item.periodCoefficientCoefficient == null) {
            multiple.gone()
        } else {
            multiple.visible()
            val coe = try {
                val periodCoefficientCoefficient = item.periodCoefficientCoefficient
                periodCoefficientCoefficient?.toDouble()
            } catch (e: Exception) {
                0.toDouble()
            }

            // This overrides the visible() call above. For example, "1.5" keeps the label shown,
            // while "0" or "x" hides it, though its text is still set.
            multiple.visibility = if(coe != null && coe > 0.0) View.VISIBLE else View.GONE

            val builder = SpannableStringBuilder()
            builder.append("已膨胀")
            val start = builder.length
            builder.append(item.periodCoefficientCoefficient)
            val end = builder.length
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("倍")
            multiple.text = SpannedString(builder)
        }
        val title = helper.getView<TextView>(R.id.title)
        title.text = item.activityPlanName
        val desc = helper.getView<TextView>(R.id.desc)
        desc.text = item.rewardDistributionModeDesc

    }
}
