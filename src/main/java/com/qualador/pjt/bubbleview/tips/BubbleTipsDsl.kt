/*
 * DSL marker: stops implicit use of outer receivers in nested builder scopes.
 */
package com.qualador.pjt.bubbleview.tips

@Retention(AnnotationRetention.RUNTIME)
@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class BubbleTipsDsl
