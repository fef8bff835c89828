/*
 * Runtime-visible class annotation carrying one string value, readable through reflection.
 */
package com.qualador.opt.route.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

@Retention(RUNTIME)
@Target(CLASS)
annotation class OptPath(val value: String)
