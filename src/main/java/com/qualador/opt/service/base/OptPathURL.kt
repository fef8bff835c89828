/*
 * A runtime-retained annotation whose value resolveRequest reads from a proxied interface method
 * and uses as the request url.
 */
package com.qualador.opt.service.base

import java.lang.annotation.Inherited

@Inherited
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OptPathURL(val value: String)
