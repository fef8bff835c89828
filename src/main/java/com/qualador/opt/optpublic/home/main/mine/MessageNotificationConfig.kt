/*
 * One shared registry of click listeners, created lazily once under a lock and reached only
 * through getInstance. Register and unregister lock on the instance; a listener added twice is
 * stored twice, and unregister removes one copy.
 */
package com.qualador.opt.optpublic.home.main.mine

class MessageNotificationConfig private constructor(){

    private val listeners:ArrayList<OnMessageNotificationClickListener> = ArrayList()

    fun registerObserver(any: OnMessageNotificationClickListener) {
        synchronized(this){
            listeners.add(any)
        }
    }

    fun unregisterObserver(any: OnMessageNotificationClickListener) {
        synchronized(this){
            listeners.remove(any)
        }
    }

    companion object {
        private val _instance:MessageNotificationConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageNotificationConfig()
        }

        fun getInstance(): MessageNotificationConfig {
            return _instance
        }
    }
}
