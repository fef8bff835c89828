/*
 * Describes one menu entry with an optional id, name and icon, plus the action its click runs.
 */
package com.qualador.navigationbar.model

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

data class MenuAction(
        val actionId: Int? = null,
        val actionName: String? = null,
        val actionIconRes: Int? = null,
        val actionIcon: Drawable? = null,
        val onActionClickListener: () -> Unit
) {
    fun getDrawable(context: Context): Drawable? {
        // A set actionIcon wins; otherwise a null, zero or negative actionIconRes yields null
        // without any resource lookup.
        return actionIcon ?: (actionIconRes.takeIf { it ?: 0 > 0 } ?: 0).takeIf { it > 0 }?.let { resId ->
            ContextCompat.getDrawable(context, resId)
        }
    }
}
