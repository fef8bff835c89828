/*
 * Kept model for one warning action, carrying only its button label.
 */
package com.qualador.opt.optpublic.widget.trace.model

import androidx.annotation.Keep

@Keep
data class WarningButton(val buttonText: String)
