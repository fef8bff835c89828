package com.qualador.picpicker

/**
 * 宽高比
 *
 */
data class AspectRatio(val ratioX: Int, val ratioY: Int)
