/*
 * A runtime-retained annotation that attaches a string name to a function parameter.
 */
package com.qualador.opt.service.base

import java.lang.annotation.Inherited

@Inherited
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Param(val value: String)
