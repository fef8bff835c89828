package com.qualador.opt.ace.upload

/**
 * 数量累计上传
 * @property batchValue Int 累计多少数量后上传 默认20
 */
class BatchMode (val batchValue: Int = 20) : UploadMode(true) {
    private var  eventWaitCount  = 0

    private var upCallback: (()->Unit)? = null

    /**
     *  一次累加 超过batchValue后 回调[upCallback]
     * @param upCallback Function0<Unit>
     */
    fun addCount(upCallback: ()->Unit){
        // The newest callback replaces any earlier one. The no-argument overload reuses it.
        this.upCallback = upCallback
        addCount()
    }

    /**
     * Counts one event. When the count reaches batchValue, the last stored callback runs and the
     * count restarts at zero. With batchValue 20, every 20th call triggers the upload.
     */
    fun addCount(){
        eventWaitCount++
        if (eventWaitCount >= batchValue){
            upCallback?.invoke()
            eventWaitCount = 0 // 回调之后 置0
        }
    }
}
