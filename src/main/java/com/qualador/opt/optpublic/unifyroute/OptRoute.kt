/*
 * Runtime class annotation carrying the route strings that getAnnotationRoute reads by reflection.
 */
package com.qualador.opt.optpublic.unifyroute

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OptRoute(val route: Array<String>)
