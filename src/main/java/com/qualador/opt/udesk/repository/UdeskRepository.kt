/*
 * Wraps each UdeskApi call in flowOfResult, so callers get a flow of Result rather than calling
 * the API directly.
 */
package com.qualador.opt.udesk.repository

import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.udesk.api.UdeskApi

class UdeskRepository(private val api: UdeskApi) {

    fun getConsultant(scene: Int?) = flowOfResult {
        // A null scene is sent as 3.
        api.getConsultant(scene ?: 3)
    }

    fun getGroupId(questionId: String) = flowOfResult {
        api.getGroupId(questionId)
    }

    fun searchCopyWriting(type: String, status: String) = flowOfResult {
        api.searchCopyWriting(type, status)
    }
}
