/*
 * Lets a host push video status codes to a recording page.
 */
package com.qualador.opt.opt_evidence.ui.fragment

interface IRecordPage {
    fun onVideoStatusChange(videoStatus: Int)
}
