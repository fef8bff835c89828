/*
 * Declares an AFLConstants singleton with no members.
 */
package com.qualador.opt.afl

object AFLConstants
