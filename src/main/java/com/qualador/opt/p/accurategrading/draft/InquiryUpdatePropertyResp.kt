/*
 * Kept from code shrinking; it carries an id plus newCreated and updated flags.
 */
package com.qualador.opt.p.accurategrading.draft

import androidx.annotation.Keep

@Keep
data class InquiryUpdatePropertyResp(val id: Int, val newCreated: Boolean, val updated: Boolean)
