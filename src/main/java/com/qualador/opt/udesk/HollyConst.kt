/*
 * Declares an empty singleton object that has no members.
 */
package com.qualador.opt.udesk

object HollyConst
