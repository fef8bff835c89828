/*
 * Event pairing a zone string with a tab index, both fixed.
 */
package com.qualador.opt.optpublic.eventbus

class PositionHomeListEvent(val zone: String, val tabIndex: Int)
