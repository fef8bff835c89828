/*
 * Empty no-argument callback, so invoking it has no effect.
 */
package com.qualador.opt.optpublic.home.main.mine

val noOpTips: () -> Unit = {}
