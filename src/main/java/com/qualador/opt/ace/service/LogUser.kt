/*
 * User part of a log entry, holding only the user's id.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogUser(val id: String)
