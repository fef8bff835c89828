/*
 * Times a three-step inquiry through a lazily created, synchronized singleton. markFirstStepCreate
 * records the first step's time unless the inquiry is a re-edit. trackLastStep hands that start
 * time and the current time to the given tracker, so markFirstStepCreate must run before it.
 */
package com.qualador.opt

import timber.log.Timber

class PickInfoTracker {

    companion object {
        private val mInstance: PickInfoTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PickInfoTracker()
        }

        fun getInstance(): PickInfoTracker {
            return mInstance
        }
    }

    //三步询价第一步的时间
    private var firstStepStamp: Long? = null
    //标记是否是重编
    private var isReeditPPV = false

    fun markFirstStepCreate(isReeditPPV: Boolean = false) {
        Timber.d("记录三步询价第一次创建是否是重新编辑：$isReeditPPV")
        this.isReeditPPV = isReeditPPV
        if (!isReeditPPV){//重编不记录
            firstStepStamp = System.currentTimeMillis()
        }
    }

    fun trackLastStep(inquiryConfirm: IThreeStepFinishTrack, quoteId: String? = null) {
        if (isReeditPPV) return
        if (quoteId.isNullOrEmpty()) return
        Timber.d("记录三步询价最后一步：$quoteId")
        val currentTimeMillis = System.currentTimeMillis()
        // Needs firstStepStamp set by an earlier non-re-edit markFirstStepCreate; the empty lambda
        // discards the callback.
        inquiryConfirm.trackInquiryFinish(firstStepStamp!!, currentTimeMillis, quoteId) {}
    }

}
