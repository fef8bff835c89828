/*
 * Declares a target position as an IntArray and a callback for when an animation finishes.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

interface AnimationAttacher {
    val targetLocationInWindow: IntArray
    fun onAnimationFinish()
}
