/*
 * Declares an empty singleton object with no members or state.
 */
package com.qualador.opt

object BuyerConfigUrls
