/*
 * Declares an empty singleton object holding no members or state.
 */
package com.qualador.opt.ace

object AceConfig
