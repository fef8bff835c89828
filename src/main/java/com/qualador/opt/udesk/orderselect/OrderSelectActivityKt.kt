/*
 * Holds the extra key shared by OrderSelectActivity.open and its lazy reader.
 */
package com.qualador.opt.udesk.orderselect

const val KEY_BOTTOM_TEXT = "key_bottom_text"
