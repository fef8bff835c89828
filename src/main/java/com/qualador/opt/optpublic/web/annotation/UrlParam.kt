package com.qualador.opt.optpublic.web.annotation

/**
 * Kept at runtime so reflection can read it from fields.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UrlParam(val name: String = "")
