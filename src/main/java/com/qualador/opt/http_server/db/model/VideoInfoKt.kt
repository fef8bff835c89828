/*
 * Parses duration as a Long, giving 0 for empty or non-numeric text.
 */
@file:JvmName("VideoInfoKt")

package com.qualador.opt.http_server.db.model

fun VideoInfo.durationInt() = duration.isNullOrEmpty().run { if (this) 0L else duration.toLongOrNull() ?: 0L }
