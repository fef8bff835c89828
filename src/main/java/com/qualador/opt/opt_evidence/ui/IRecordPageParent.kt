/*
 * Lets a record page tell its parent that the start button was clicked.
 */
package com.qualador.opt.opt_evidence.ui

interface IRecordPageParent {
    fun onStartButtonClicked()
}
