/*
 * Carries no data; only the class type itself tells this event apart.
 */
package com.qualador.opt.buyer.aftersalev2.data

class ApplyGreenChannelEvent
