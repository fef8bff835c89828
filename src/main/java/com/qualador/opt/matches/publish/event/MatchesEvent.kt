/*
 * Wraps one MatchesPropertyListItem so it can travel as an event.
 */
package com.qualador.opt.matches.publish.event

import androidx.annotation.Keep
import com.qualador.opt.matches.publish.model.MatchesPropertyListItem

@Keep
data class MatchesEvent(val data: MatchesPropertyListItem)
