/*
 * Tracking event carrying the message of an evidence database error.
 */
package com.qualador.opt.ahs_kernel.tracking

import androidx.annotation.Keep

@Keep
data class EvidenceDatabaseError(val errorMsg: String): ITrackEvent {
}
