/*
 * An alert button whose text color resource follows isPositive: color_1DB6F0 when positive,
 * color_9e9e9e otherwise.
 */
package com.qualador.opt.optpublic.base.alert

import androidx.annotation.Keep
import com.qualador.opt.optpublic.R

@Keep
data class AlertButton(
    override val buttonText: String? = null,
    val isPositive: Boolean = true,
    override val callback: (() -> Unit)? = null
) : AlertButtonData(
        textColor = if (isPositive) R.color.color_1DB6F0 else R.color.color_9e9e9e
)
