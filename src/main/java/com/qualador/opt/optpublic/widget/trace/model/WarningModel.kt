/*
 * Kept warning payload: optional text plus a required list of buttons, which may be empty.
 */
package com.qualador.opt.optpublic.widget.trace.model

import androidx.annotation.Keep

@Keep
data class WarningModel (val warningText: String? = null, val buttons: List<WarningButton>)
