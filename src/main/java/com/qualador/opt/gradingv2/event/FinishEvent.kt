/*
 * Declares an empty singleton object with no fields or methods.
 */
package com.qualador.opt.gradingv2.event

object FinishEvent {
}
