package com.qualador.opt.optpublic.captcha.model

import androidx.annotation.Keep

/**
 * 拼图滑块校验坐标
 */
@Keep
data class Point(val x: Double, val y: Double)
