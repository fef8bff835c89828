package com.qualador.opt.optpublic.home.main.message.observer

import androidx.lifecycle.LiveData
import com.qualador.libservice.IService

/**
 * Holds the count of unread messages shown on the message tab.
 */
interface MessageService : IService {

    val msgCounts: LiveData<Int>

    fun updateMsgCounts()
}
