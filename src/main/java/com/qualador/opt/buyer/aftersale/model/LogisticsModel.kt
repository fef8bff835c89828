/*
 * Stores one track point: a location, and a Long time that the adapter formats as a date.
 */
package com.qualador.opt.buyer.aftersale.model

class LogisticsModel(val location: String, val time: Long)
