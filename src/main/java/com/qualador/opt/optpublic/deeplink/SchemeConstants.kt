/*
 * Declares an empty singleton object with no members in the deep-link package.
 */
package com.qualador.opt.optpublic.deeplink

object SchemeConstants
