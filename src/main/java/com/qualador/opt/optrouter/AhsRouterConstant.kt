/*
 * Declares an empty singleton object that defines no members.
 */
package com.qualador.opt.optrouter

object AhsRouterConstant
