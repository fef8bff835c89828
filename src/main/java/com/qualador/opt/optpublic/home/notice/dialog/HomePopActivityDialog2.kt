/*
 * Shows an advert popup whose content stays hidden until its image loads. The dialog is then
 * handed to showBack, and 500 ms later the close controls appear. A positive countDown hides the
 * close icon behind a per-second countdown driven by a java.util.Timer. Every dismissal goes
 * through the overridden dismiss, which records the advert id in PopAdvertCache, calls
 * onDismissCall and stops the timer. The close and link taps also send a tracking event through
 * SensorSet.
 */
package com.qualador.opt.optpublic.home.notice.dialog

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.load
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.recyclerhome.PopAdvertCache
import com.qualador.opt.optpublic.home.notice.model.HomePopAdvert
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.runInMain
import com.freddy.silhouette.widget.button.SleTextButton
import java.util.Timer
import java.util.TimerTask

/**
 * @Description：首页活动弹窗
 */
class HomePopActivityDialog2(context: Context, private val homePopInfo: HomePopAdvert, private val showBack: (Dialog) -> Unit, private val onDismissCall: (() -> Unit)? = null) :
    Dialog(context, R.style.dialogTransparent) {

    private lateinit var popImg: ImageView
    private lateinit var icDelete: ImageView
    /**
     * This holds the running countdown. It is null before the first countdown and after dismiss,
     * and is replaced by startCountdown.
     */
    private var timer: Timer? = null
    private lateinit var countDownLayout: FrameLayout
    private lateinit var countDownTv: SleTextButton
    private lateinit var homePageDialogRoot: LinearLayout

    init {
        init(context, homePopInfo)
    }

    private fun init(context: Context, message: HomePopAdvert) {
        setContentView(R.layout.view_home_page_pop_dialog)
        icDelete = findViewById(R.id.ic_delete)
        homePageDialogRoot = findViewById(R.id.home_page_dialog_root)
        popImg = findViewById(R.id.pop_img)
        countDownLayout = findViewById(R.id.count_down_layout)
        countDownTv = findViewById(R.id.count_down_tv)

        icDelete.setOnClickListener {
            dismiss()
            SensorSet.trackDialog(
                    "关闭",
                    "push_type" to "弹窗",
                    "push_id" to message.advertId,
                    "push_name" to message.title,
            )
        }


        // The root is hidden, not gone, so it keeps its layout space until showControlButton makes
        // it visible.
        homePageDialogRoot.invisible()
        popImg.load(message.advertImage) {
            setPlaceHolderResId(0)
            onLoaded(context, 1000L) {
                showBack(this@HomePopActivityDialog2)
                popImg.postDelayed({
                    showControlButton()
                }, 500L)
            }
        }


        // A null or scheme-less advertUrl makes this tap a no-op, with no dismissal and no
        // tracking.
        popImg.setOnClickListener {
            val uri = message.advertUrl.asUri()
            if (uri?.scheme != null) {
                uri.launch()
                dismiss()
                SensorSet.trackDialog(
                        "确定",
                        "push_type" to "弹窗",
                        "push_id" to message.advertId,
                        "push_name" to message.title,
                )
            }
        }

        setCancelable(false)
    }

    private fun showControlButton() {
        homePageDialogRoot.visible()
        // Example with countDown 3: "3s" shows at once, then "2s" at 1 s and "1s" at 2 s. At 3 s
        // the text becomes "0s" while its layout is hidden, the close icon reappears and the timer
        // is cancelled.
        var second = homePopInfo.countDown
        // A zero or negative countDown skips the timer and shows the close icon right away.
        if (homePopInfo.countDown > 0) {
            icDelete.gone()
            countDownLayout.visible()
            countDownTv.text = "${second}s"
            startCountdown {
                second -= 1
                countDownTv.text = "${second}s"
                if (second <= 0) {
                    icDelete.visible()
                    countDownLayout.gone()
                    timer?.cancel()
                }
            }
        } else {
            icDelete.visible()
            countDownLayout.gone()
        }
    }


    private fun startCountdown(callback: () -> Unit) {
        // Cancelling any earlier timer keeps a second timer from running alongside this one.
        timer?.cancel()
        val t = Timer()
        // The first tick fires after 1000 ms and then every 1000 ms until the timer is cancelled.
        t.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the callback that edits views is
                // passed through runInMain.
                runInMain {
                    callback()
                }
            }
        }, 1000L, 1000L)
        timer = t
    }

    /**
     * The superclass dismiss runs first, then the bookkeeping. Cancelling and clearing the timer
     * here stops the countdown from ticking against views that are no longer shown.
     */
    override fun dismiss() {
        super.dismiss()
        // This records the id on every dismissal, whether it came from the close icon or from the
        // link tap.
        PopAdvertCache.put(homePopInfo.advertId)
        onDismissCall?.invoke()
        timer?.cancel()
        timer = null
    }

}
