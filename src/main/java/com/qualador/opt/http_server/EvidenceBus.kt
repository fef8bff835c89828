/*
 * Process-wide Observable that pushes one shared EvidenceBroadcast to its observers. Each send
 * method updates or replaces that object and then notifies. Observers receive the live object, not
 * a copy, and they are called synchronously on the sender's thread.
 */
package com.qualador.opt.http_server

import java.util.Observable

class EvidenceBus private constructor() : Observable() {
    companion object {
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EvidenceBus() }

        fun get(): EvidenceBus = INSTANCE
    }


    @Volatile
    private var evidenceBroadcast = EvidenceBroadcast()

    /**
     * Ignores its argument and sets the changed flag first, because Observable delivers only while
     * that flag is set; the no-argument notifyObservers also lands here.
     */
    override fun notifyObservers(data: Any?) {
        setChanged()
        super.notifyObservers(evidenceBroadcast)
    }

    fun sendBroadCast(broadcast: EvidenceBroadcast) {
        evidenceBroadcast = broadcast
        notifyObservers()
    }

    fun sendMerchantIdChangeBroadCast(merchantId: String?) {
        // An unchanged id, including null to null, sends nothing.
        if (this.evidenceBroadcast.merchantId!=merchantId){
            this.evidenceBroadcast.merchantId = merchantId
            notifyObservers()
        }
    }

    fun sendServerStatusChangeBroadCast(serverStatus: EvidenceServerStatus) {
        // While connected every status update is broadcast; otherwise only changes are
        if (this.evidenceBroadcast.serverStatus == EvidenceServerStatus.CONNECTED
            || this.evidenceBroadcast.serverStatus!=serverStatus){
            this.evidenceBroadcast.serverStatus = serverStatus
            notifyObservers()
        }
    }

    fun getBroadcast():EvidenceBroadcast{
       return evidenceBroadcast
    }
}
