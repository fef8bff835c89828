/*
 * Shows a transparent dialog that either previews a capture of the host activity's window for
 * sharing to WeChat or just offers a jump to WeChat, depending on the screenshot flag. The chained
 * setters only store the consultant and the flag. onCreate reads them once, so both must be set
 * before the dialog is first shown. onCreate binds the views and wires the close and
 * add-consultant taps. It then lets setScreenshotVisible choose margins, titles and visibility
 * before attaching the share action that matches the mode.
 */
package com.qualador.opt.optpublic.share

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualador.imageloader.loadCircleImage
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.captcha.utils.ImageUtil
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.pjt.bubbleview.dp2px

/**
 * @description 分享顾问弹窗
 */
class ShareConsultantDialog(val activity: Activity) : Dialog(activity, R.style.dialogTransparent) {
    private lateinit var ivHead: ImageView
    private lateinit var ivTitle: TextView
    private lateinit var ivScreenshot: ImageView
    private lateinit var tvPrompt: TextView
    private lateinit var btShareImg: LuBanButton

    // 是否是分享截图的类型
    private var shareScreenshot: Boolean = true
    /**
     * Supplies the avatar and name for the header. It stays null unless setConsultant is called;
     * then the titles are shown without a name and the add-consultant tap does nothing.
     */
    private var udeskConsultant: UdeskConsultant? = null
    private lateinit var ivClose: ImageView
    private lateinit var tvAddConsultant: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_screenshot)

        tvAddConsultant = findViewById(R.id.tv_add_consultant)
        ivClose = findViewById(R.id.iv_close)
        ivHead = findViewById(R.id.iv_head)
        ivScreenshot = findViewById(R.id.iv_screenshot)
        btShareImg = findViewById(R.id.bt_share_img)

        ivTitle = findViewById(R.id.iv_title)
        tvPrompt = findViewById(R.id.tv_prompt)

        tvAddConsultant.setOnClickListener {
            udeskConsultant?.let {
                // Only a consultant that reports hasConsultant is added; otherwise the tap is
                // ignored and the dialog stays open.
                if (it.hasConsultant()) {
                    WXShare(activity).addConsultantV2(it)
                    dismiss()
                }
            }
        }

        ivClose.setOnClickListener {
            dismiss()
        }

        ivHead.loadCircleImage(udeskConsultant?.sfeAdvisorInfoDTO?.avatar)
        setScreenshotVisible(shareScreenshot)

        if (shareScreenshot) {
            // Captures the host activity's own window, which does not include this dialog's
            // separate window.
            val view = activity.window.decorView
            val bitmap = ImageUtil.createBitmapFromView(view)
            //截取 首屏截图
            if (bitmap != null) {
                // Keeps the top 4:5 area as the preview, so a 1080-wide capture gives 1080×1350.
                // A capture shorter than that is kept at its full height.
                val bitmapFisrtPage =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, minOf((bitmap.width * 1.25).toInt(), bitmap.height))
                ivScreenshot.setImageBitmap(bitmapFisrtPage)
                // The preview shows only the cropped top area, but the full uncropped capture is
                // what gets shared.
                btShareImg.setOnClickListener {
                    WXShare(activity).shareImageToWX(bitmap)
                    dismiss()
                }
            }

        } else {
            btShareImg.setOnClickListener {
                WXShare(activity).jumpToWX()
                dismiss()
            }
        }

    }

    /**
     * Sets the header spacing, title text and button label, and decides whether the prompt and
     * preview show. The casts assume ivHead's layout params carry margins. The consultant name is
     * appended to the title only when it is non-null.
     */
    private fun setScreenshotVisible(visible: Boolean) {
        val name = udeskConsultant?.sfeAdvisorInfoDTO
        if (visible) {
            val layoutParams = (ivHead.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.topMargin = dp2px(0)
            layoutParams.bottomMargin = dp2px(5)
            ivHead.layoutParams = layoutParams
            if (name?.name != null) {
                ivTitle.text = "分享截图给您的顾问-${name.name}"
            } else {
                ivTitle.text = "分享截图给您的顾问"
            }
            btShareImg.text = "去微信分享"
            tvPrompt.visibility = View.VISIBLE
            ivScreenshot.visibility = View.VISIBLE
        } else {
            val layoutParams = (ivHead.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.topMargin = dp2px(20)
            layoutParams.bottomMargin = dp2px(15)
            ivHead.layoutParams = layoutParams
            if (name?.name != null) {
                ivTitle.text = "联系您的顾问-${name.name}"
            } else {
                ivTitle.text = "联系您的顾问"
            }

            btShareImg.text = "前往微信"
            tvPrompt.visibility = View.GONE
            ivScreenshot.visibility = View.GONE
        }

    }

    /**
     * Returns this so calls can be chained before show(). The avatar and title read this value
     * only in onCreate, while the add-consultant tap reads it at click time.
     */
    fun setConsultant(udeskConsultant: UdeskConsultant): ShareConsultantDialog {
        this.udeskConsultant = udeskConsultant
        return this
    }

    /**
     * Defaults to true and is read only in onCreate, so changing it after the first show has no
     * effect on the layout.
     */
    fun setShareScreenshot(shareScreenshot: Boolean): ShareConsultantDialog {
        this.shareScreenshot = shareScreenshot
        return this
    }

}
