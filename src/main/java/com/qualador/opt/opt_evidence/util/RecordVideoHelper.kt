/*
 * Styles a buyer-side entry view for recording an evidence video, choosing its texts and example
 * video by whether the item needs bag inspection. setBuyerStyle returns early if the activity is
 * finishing or destroyed or the view is null. It then fills the labels, wires the record button to
 * tracking, the evidence route and the caller's callback, and wires the example link to open
 * PlayerActivity. When showTip is set, a bubble tip is posted to the record button and shown once
 * per view, with the button's tag recording that it was shown.
 */
package com.qualador.opt.opt_evidence.util

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.playerview.PlayerActivity
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.bubbleview.tips.OnOkClickLisetner

object RecordVideoHelper {

    /**
     * 设置买家端录视频入口的样式
     */
    fun setBuyerStyle(
        activity: AppCompatActivity,
        view: View?,
        isBagInspection: Boolean,
        showTip: Boolean,
        clickCaptureListener: () -> Unit
    ) {
        if (activity.isFinishing ||
            activity.isDestroyed ||
            view == null
        ) return

        // These vals have no initial values, so each branch below must assign all five before they
        // are used.
        val tipTitle: String
        val viewTitle: String
        val viewUrl: String
        val videoTitle: String
        val tips: String

        // Both branches set the same example-link label; only the tip, titles, example video and
        // warning text differ.
        if (isBagInspection) {
            view.findViewById<TextView>(R.id.record_video_apply).text =
                "查看示例"
            tipTitle = "申请售后时需提供质检视频，如需拆袋质检，请拍摄拆袋、质检、装袋的完整视频"
            viewTitle = "请拍摄开袋质检视频"
            viewUrl = "https://cdn.example/opt/apps/res/mfd_20210705.mp4"
            videoTitle = "密封袋拍摄示例"
            tips = "售后时举证不规范将导致售后失败，如需拆袋质检，请拍摄完整的拆袋、质检、套袋流程   "
        } else {
            view.findViewById<TextView>(R.id.record_video_apply).text =
                "查看示例"
            tipTitle = "申请售后时需提供开箱验货视频，请使用视频举证工具进行开箱验货视频录制"
            viewTitle = "请拍摄开箱验货视频"
            viewUrl = "https://oss.example/popweb/0af25vwtze4fgdigayaacaqgbahfbuwiydclj4lhayeqcbqeayga.f10002_1655890328525_7on8fvsp47e.mp4"
            videoTitle = "拆箱视频拍摄示例"
            tips = "售后时举证不规范将导致售后失败，请规范拍摄以便您申请售后"
        }
        view.findViewById<TextView>(R.id.tv_content)?.apply {
            setText(viewTitle)
        }

        // If the layout lacks tv_record, anchor is null, and neither the click handler nor the
        // bubble tip is set up.
        val anchor = view.findViewById<TextView>(R.id.tv_record)
        anchor?.apply {
            setOnClickListener {
                SensorSet.trackBuyerProductDetailCapture(this)
                CommonRouter.go2EvidenceEntrance()
                clickCaptureListener.invoke()
            }
        }

        // Unlike tv_content and tv_record, this lookup and the tips_tv one are not null-checked,
        // so the layout must contain both views.
        view.findViewById<TextView>(R.id.record_video_apply)
            .apply {
                visible()
                setOnClickListener { v ->
                    SensorSet.trackBuyerProductDetailStrategy(v, isBagInspection)
                    val intent = Intent(activity, PlayerActivity::class.java)
                    // PlayerActivity receives the chosen URL and title under these extra keys.
                    intent.putExtra("VIDEO_URL", viewUrl)
                    intent.putExtra("VIDEO_TITLE", videoTitle)
                    activity.startActivity(intent)
                }
            }

        view.findViewById<TextView>(R.id.tips_tv).apply {
            visible()
            text = tips
        }
        // Labels and listeners are applied on every call; only the bubble tip depends on showTip.
        if (showTip.not()) {
            return
        }
        // This block runs later on the anchor's message queue rather than during this call.
        anchor?.post {
            // 每次只显示一次气泡文本提示
            if (view.findViewById<TextView>(R.id.tv_record).tag as? Boolean != true) {
                // builder模式 创建提示框
                val builder = Builder().apply {
                    // The sizes are given in dp and converted to pixels, so the tip keeps its size
                    // across screen densities.
                    width = dp2px(306f).toInt()
                    gravity = Gravity.BOTTOM
                    boundOffsetX = dp2px(12f).toInt()
                    floatOffset = dp2px(4f).toInt()
                }
                builder.build().apply {
                    showOkTip(
                        view.findViewById<TextView>(R.id.tv_record),
                        R.drawable.home_icon_robot,
                        tipTitle,
                        "知道了", object : OnOkClickLisetner {
                            override fun onClickOk(view: View, bubbleTips: BubbleTips) {
                                // The OK button only dismisses the tip.
                                bubbleTips.dismiss()
                            }
                        })
                }
                // This marks the button, so a later call with the same view reads the tag back as
                // true and skips the tip.
                view.findViewById<TextView>(R.id.tv_record).tag = true
            }
        }

    }

}
