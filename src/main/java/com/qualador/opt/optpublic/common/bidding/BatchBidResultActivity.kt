/*
 * Shows a progress screen after a batch listing request, started only through launch(), which
 * packs desc and an optional checker creator into a Param bundle entry. A 20-second countdown runs
 * while the checker built from that creator reports status. Whichever finishes first, the
 * countdown or a true report from the checker, switches the screen to its done state. The back
 * button posts BiddingActionEvent(0) before that point and BiddingActionEvent(1) after it, then
 * closes the activity.
 */
package com.qualador.opt.optpublic.common.bidding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.pjt.bubbleview.dp2px

import kotlinx.android.synthetic.main.activity_batch_handle_shangpai.*
import kotlinx.parcelize.Parcelize

import org.greenrobot.eventbus.EventBus

class BatchBidResultActivity : BaseActivity() {

    /**
     * 上拍处理是否已完成
     */
    private var handleFinish = false

    /**
     * Despite its name, this holds the checker produced by the creator. It is null when launch()
     * got no creator.
     */
    private var biddingStatusCheckerCreator: IBidStatusChecker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_handle_shangpai)

        // 20 * 1000L gives a 20000 ms countdown.
        countingDownView.start(duration = 20 * 1000L)
        countingDownView.onFinishListener = (object : OnFinishListener {
            override fun onFinish() {
                batchBiddingFinish()
            }
        })
        backToBackground.setOnClickListener {
            if (handleFinish.not()) {
                EventBus.getDefault().post(BiddingActionEvent(0))
            } else {
                EventBus.getDefault().post(BiddingActionEvent(1))
            }

            finish()
        }

        biddingStatusCheckerCreator =
            param?.biddingStatusCheckerCreator?.onCreateChecker(this@BatchBidResultActivity)
        // Only a true result ends the wait; a false result leaves the countdown running.
        biddingStatusCheckerCreator?.onCheckStatus {
            if (it) {
                batchBiddingFinish()
            }
        }
    }

    /**
     * Both the countdown and the checker can lead here, so both are stopped before the views
     * switch to the done state.
     */
    private fun batchBiddingFinish() {
        biddingStatusCheckerCreator?.stop()
        handleFinish = true
        countingDownView.stop()
        countingDownView.gone()
        doneImgv.visible()
        handleStatusTv.text = "操作完成"
        // Without a Param the status still reads done, but the description and the button restyle
        // are skipped.
        val param = param ?: return
        handleInfoTv.setTextColor(getColor(R.color.color_333333))
        handleInfoTv.text = param.desc


        backToBackground.text = "完成"
        // The done button gets 46 dp of horizontal and 13 dp of vertical padding, converted to
        // pixels.
        val horizontalPadding = dp2px(46)
        val verticalPadding = dp2px(13)
        backToBackground.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    interface IBidStatusChecker {
        fun onCheckStatus(callback: (finish: Boolean) -> Unit)
        fun stop()
    }

    /**
     * 创建一个上拍状态检查器，用于检测上拍结束之前的状态检测
     */
    interface BiddingStatusCheckerCreator : Parcelable {
        /**
         * The creator is Parcelable so it can travel in the Intent. onCreate calls it once with
         * this activity to get the checker.
         */
        fun onCreateChecker(activity: BaseActivity): IBidStatusChecker
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    private data class Param(
        val desc: String? = null,
        val biddingStatusCheckerCreator: BiddingStatusCheckerCreator? = null
    ) : Parcelable

    /**
     * Read lazily from the extra keyed by Param's simple name; null if the extra is missing or is
     * not a Param.
     */
    private val param: Param? by lazy {
        intent.getParcelableExtra<Parcelable>(Param::class.java.simpleName) as? Param
    }

    companion object {
        fun launch(
            context: Context,
            desc: String? = null,
            biddingStatusCheckerCreator: BiddingStatusCheckerCreator? = null
        ) {
            val intent = Intent(context, BatchBidResultActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(
                    Param::class.java.simpleName,
                    Param(
                        desc = desc,
                        biddingStatusCheckerCreator = biddingStatusCheckerCreator
                    )
                )
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
