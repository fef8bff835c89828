/*
 * Polls the POP confirmation status and reports through a callback once it becomes true.
 * onCheckStatus requests the status from an activity-scoped PopConfirmViewModelV2 and observes the
 * result. On an error or a non-true value, loopCheck waits about a second and repeats unless
 * stop() has run. The nested creator is Parcelable, so it can be passed along and later build a
 * checker bound to a given activity.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatchStatusChecker(val activity: BaseActivity) : BatchBidResultActivity.IBidStatusChecker {

    /**
     * The ViewModel is scoped to the activity, so it is shared with anything else in that activity
     * that uses the same ViewModel class.
     */
    private val viewModel: PopConfirmViewModelV2 by lazy { ViewModelProvider(activity).get(PopConfirmViewModelV2::class.java) }

    /**
     * This is checked only before the next poll is scheduled, so a request already in flight can
     * still call status(true).
     */
    var isStop = false

    override fun onCheckStatus(status: (finish: Boolean) -> Unit) {
        val result = viewModel.checkConfirmStatus(WaitConfirmType.POP.reqType)
        // Each poll observes a fresh result with a new observer tied to the activity's lifecycle.
        result.observe(activity, activity.safeResultObserver(errorBlock = { loopCheck(status) }, block = {
            if (it.data != true) {
                loopCheck(status)
            } else {
                status(true)
            }
        }))
    }

    private fun loopCheck(status: (finish: Boolean) -> Unit) {
        activity.uiScope().launch {
            // The check waits 1000 ms after each reply, then switches back to Main so
            // onCheckStatus registers its observer on the main thread.
            withContext(Dispatchers.Default) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (!isStop) {
                        onCheckStatus(status)
                    }
                }
            }
        }
    }

    override fun stop() {
        this.isStop = true
    }

    class BatchStatusCheckerCreator : BatchBidResultActivity.BiddingStatusCheckerCreator {

        override fun onCreateChecker(activity: BaseActivity): BatchBidResultActivity.IBidStatusChecker {
            return BatchStatusChecker(activity)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This writes one placeholder int because the creator holds no state; createFromParcel
            // must read exactly one int back to stay in step.
            out.writeInt(1)
        }


        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BatchStatusCheckerCreator> {

                override fun createFromParcel(`in`: Parcel): BatchStatusCheckerCreator {
                    `in`.readInt()
                    return BatchStatusCheckerCreator()
                }

                override fun newArray(size: Int): Array<BatchStatusCheckerCreator?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }
}
