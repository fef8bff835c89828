/*
 * Acts as one app-wide java.util.Observable for message counts. Removing all observers also clears
 * the Rx subscriptions collected in its disposables.
 */
package com.qualador.opt.channelpackgage.channelhome.message.observer

import java.util.Observable

import io.reactivex.disposables.CompositeDisposable

object MessageCountObservable : Observable() {

    val disposables = CompositeDisposable()

    fun obtainMessageCount() {
    }

    override fun deleteObservers() {
        disposables.clear()
        super.deleteObservers()
    }
}
