/*
 * Event object carrying an integer bidding action code.
 */
package com.qualador.opt.optpublic.common.bidding

class BiddingActionEvent(val action: Int)
