/*
 * Holds one return reason: read-only id, name, description, jurisdiction and optional extra info,
 * plus mutable dialog, selection and input state.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming these fields.
 */
@Keep
data class ReturnReason(
        val reasonId: Int = 0,
        val reasonName: String = "",
        val desc: String = "",
        val jurisdiction: Int = 0,
        val additionalInfo: ReturnAdditionalInfo? = null,
        var dialogMessage: String = "",
        var dialog_positive: String = "",
        var action: String = "",
        var isSelected: Boolean = false,
        var reason_input: String = "",
        var repriceIsShow: Boolean = false
)
