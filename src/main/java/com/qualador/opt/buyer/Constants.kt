/*
 * Declares an empty singleton object with no members.
 */
package com.qualador.opt.buyer

object Constants
