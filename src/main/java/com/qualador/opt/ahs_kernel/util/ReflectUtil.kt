/*
 * Holds a ReflectUtil singleton with one no-argument method that returns Unit.
 */
package com.qualador.opt.ahs_kernel.util

object ReflectUtil {
    fun getGenericType() {
    }
}
