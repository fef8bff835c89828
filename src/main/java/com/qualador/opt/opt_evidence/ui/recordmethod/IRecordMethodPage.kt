/*
 * Declares how a record-method page reports whether its start-record button is enabled.
 */
package com.qualador.opt.opt_evidence.ui.recordmethod

interface IRecordMethodPage {

    fun startRecordButtonEnabled(): Boolean
}
