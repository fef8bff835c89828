/*
 * Repeatedly asks the view model for the confirm status of the OPT request type and reports
 * `status(true)` once the result data is true. `onCheckStatus` observes the returned status, and
 * `loopCheck` waits one second before calling `onCheckStatus` again, so the two methods form a
 * polling loop. The loop ends only when true arrives or `stop` has set `isStop`. The nested
 * creator is a stateless `Parcelable` factory that builds a checker for a given activity.
 */
package com.qualador.opt.seller.order.waitconfirm

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity
import com.qualador.opt.seller.order.waitconfirm.vm.WaitConfirmViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatchStatusChecker(private val activity: BaseActivity) : BatchBidResultActivity.IBidStatusChecker {
    private val viewModel: WaitConfirmViewModel by lazy {
        ViewModelProvider(activity).get(WaitConfirmViewModel::class.java)
    }
    /**
     * Every call to `onCheckStatus` resets this to false, so after `stop` a new `onCheckStatus`
     * call starts polling again.
     */
    private var isStop: Boolean = false


    override fun onCheckStatus(status: (Boolean) -> Unit) {
        isStop = false
        // Each round makes a fresh request and adds a new observer bound to the activity's
        // lifecycle.
        val checkStatus = viewModel.checkConfirmStatus(WaitConfirmType.OPT.reqType)
        // Both callbacks lead back into polling, except the second one when it receives true data.
        checkStatus.observe(activity, activity.safeResultObserver({
            loopCheck(status)
        }, {
            if (!it.data!!) {
                activity.uiScope().launch {
                    loopCheck(status)
                }
            } else {
                // Only true is ever passed to `status`; a false result just schedules another
                // round.
                status(true)
            }
        }))
    }

    private fun loopCheck(status: (Boolean) -> Unit) {
        activity.uiScope().launch {
            withContext(Dispatchers.Default) {
                // The one-second wait runs on `Dispatchers.Default`, and work then returns to
                // Main, where `LiveData.observe` must be called.
                delay(1000L)
                withContext(Dispatchers.Main) {
                    // Checked after the delay, so `stop` called during the wait prevents the next
                    // round.
                    if (!isStop) {
                        onCheckStatus(status)
                    }
                }
            }
        }
    }

    fun getActivity(): BaseActivity {
        return activity
    }

    override fun stop() {
        isStop = true
    }

    class BatchStatusCheckerCreator() : BatchBidResultActivity.BiddingStatusCheckerCreator {

        override fun onCreateChecker(activity: BaseActivity): BatchBidResultActivity.IBidStatusChecker {
            return BatchStatusChecker(activity)
        }

        override fun describeContents(): Int {
            return  0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a single int that `createFromParcel` reads and discards, because the creator
            // carries no state.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<BatchStatusCheckerCreator> {
            override fun createFromParcel(parcel: Parcel): BatchStatusCheckerCreator {
                parcel.readInt()
                return BatchStatusCheckerCreator()
            }

            override fun newArray(size: Int): Array<BatchStatusCheckerCreator?> {
                return arrayOfNulls(size)
            }
        }


    }
}
