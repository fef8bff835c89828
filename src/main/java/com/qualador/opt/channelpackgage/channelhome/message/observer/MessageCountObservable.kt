package com.qualador.opt.channelpackgage.channelhome.message.observer

import java.util.Observable

import disposal.DisposableGroup

object MessageCountObservable : Observable() {

    val disposables = DisposableGroup()

    fun obtainMessageCount() {
    }

    override fun deleteObservers() {
        disposables.disposeAll()
        super.deleteObservers()
    }
}
