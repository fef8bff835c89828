/*
 * Supplies a new ArgbEvaluator on each call, for interpolating between two ARGB colours.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.animation.ArgbEvaluator

/**
 * 颜色渐变器
 */
object ArgbEvaluatorFactory : () -> ArgbEvaluator {
    override fun invoke(): ArgbEvaluator {
        return ArgbEvaluator()
    }
}
